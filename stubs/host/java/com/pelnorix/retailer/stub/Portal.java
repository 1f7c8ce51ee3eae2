package com.pelnorix.retailer.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
* The backend stand-in's store and endpoints (served by {@link BackendStub}). JSON field names are the app's model
* property names (models/**). Rules worth knowing in tests: the Aadhaar OTP is the last six digits of the Aadhaar
* number; approving a loan spends one key (balance = credits - debits in the keys history); a device command shows
* executed once {@link #EXEC_DELAY_MS} has passed; pages hold {@link #PAGE} rows and a page past the last is empty.
* Device feature fields (device/get-features data): is_device_locked, is_location_on, is_wifi_on,
* is_network_on, is_outgoing_calls_disabled, is_social_apps_blocked, is_camera_disabled, is_usb_file_transfer_disabled,
* is_wallpaper_set, wallpaper, is_lock_on_sim_remove, is_factory_reset_disabled, commands_history.
*/
final class Portal {
  static final String LOGIN_ID = "9876543210", PASSWORD = "Retail@123";
  static int PAGE = 10;
  static long EXEC_DELAY_MS = 2000;

  // ---- plumbing
  static final class Fail extends RuntimeException { Fail(String m) { super(m); } }
  record Upload(String name, String type, byte[] data) {}
  record Reply(int code, String type, byte[] body) {}
  interface H { Object h(Req r) throws Exception; }
  record Route(boolean auth, H h) {}

  static final class Req {
    String method, path, token, ip;
    final Map<String, String> q = new HashMap<>();
    final Map<String, Upload> f = new HashMap<>();
    JsonElement json;

    String s(String k) { String v = q.get(k); return v == null || v.isBlank() ? null : v.trim(); }
    String need(String k, String msg) { String v = s(k); if (v == null) throw new Fail(msg); return v; }
    int id(String k) {
      String v = need(k, k + " is required");
      try { return Integer.parseInt(v); } catch (NumberFormatException e) { throw new Fail(k + " is not valid"); }
    }
    Upload file(String k) { Upload u = f.get(k); return u == null || u.data().length == 0 ? null : u; }
  }

  /** A stored row: keys are the model's field names; keys starting with '_' are internal and never sent. */
  static final class Rec extends LinkedHashMap<String, Object> {
    Rec set(Object... kv) { for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]); return this; }
    String s(String k) { Object v = get(k); return v == null ? null : v.toString(); }
    int i(String k) { Object v = get(k); return v == null ? 0 : ((Number) v).intValue(); }
    boolean b(String k) { return Boolean.TRUE.equals(get(k)); }
    Rec view() { Rec r = new Rec(); forEach((k, v) -> { if (!k.startsWith("_")) r.put(k, v); }); return r; }
  }

  static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
  static final DateTimeFormatter D = DateTimeFormatter.ofPattern("dd-MM-yyyy"),
      TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
      SHOW = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH);

  static Rec rec(Object... kv) { return new Rec().set(kv); }
  static <T> T or(T v, T dflt) { return v == null ? dflt : v; }
  static Rec env(String status, String message, Object data, String action) {
    return rec("action", action, "data", data, "message", message, "status", status);
  }
  static Rec ok(String message, Object data) { return env("success", message, data, null); }
  static Fail fail(String m) { return new Fail(m); }
  static void need(boolean ok, String m) { if (!ok) throw new Fail(m); }
  static Reply json(int code, Object o) { return new Reply(code, "application/json; charset=utf-8",
      GSON.toJson(o).getBytes(UTF_8)); }
  static String now() { return TS.format(LocalDateTime.now()); }
  static String ago(long minutes) { return TS.format(LocalDateTime.now().minusMinutes(minutes)); }
  static LocalDateTime at(Rec r) { return LocalDateTime.parse(r.s("created_at"), TS); }
  static String str(long n) { return Long.toString(n); }
  static Rec find(List<Rec> l, int id, String what) {
    return l.stream().filter(x -> x.i("id") == id).findFirst().orElseThrow(() -> fail(what + " not found"));
  }
  static int nextId(List<Rec> l) { return l.stream().mapToInt(x -> x.i("id")).max().orElse(0) + 1; }
  static <T> List<T> newestFirst(List<T> l) { List<T> c = new ArrayList<>(l); Collections.reverse(c); return c; }

  // ---- store
  final String base;
  String password = PASSWORD;
  final Rec me = new Rec();
  Rec frp;
  final Map<String, String> tokens = new HashMap<>(); // token -> device_id
  final List<Rec> logins = new ArrayList<>(), customers = new ArrayList<>(), loans = new ArrayList<>(),
      installments = new ArrayList<>(), keyRequests = new ArrayList<>(), keysHistory = new ArrayList<>(),
      notifications = new ArrayList<>(), sent = new ArrayList<>(), feedback = new ArrayList<>(),
      states = new ArrayList<>(), cities = new ArrayList<>(), brands = new ArrayList<>(), models = new ArrayList<>(),
      banners = new ArrayList<>(), videos = new ArrayList<>();
  final Map<Integer, Rec> devices = new HashMap<>();
  final List<Upload> files = new ArrayList<>();
  final Map<String, Route> routes = new HashMap<>();

  Portal(String base) {
    this.base = base;
    routes();
    seed();
  }

  synchronized Reply dispatch(Req r) {
    try {
      if (r.path.startsWith("files/")) return file(r.path.substring(6));
      if (r.path.startsWith("docs/") || r.path.equals("/download-consent-form")) return doc(r);
      Route rt = routes.get(r.method + " " + r.path);
      if (rt == null) return json(404, env("failed", "No such endpoint: " + r.method + " " + r.path, null, null));
      if (rt.auth() && (r.token == null || !tokens.containsKey(r.token)))
        return json(401, env("failed", "Unauthenticated: please log in again", null, null));
      Object o = rt.h().h(r);
      return o instanceof Reply x ? x : json(200, o);
    } catch (Fail e) {
      return json(200, env("failed", e.getMessage(), null, null));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void on(String route, H h) { routes.put(route, new Route(true, h)); }

  void routes() {
    routes.put("POST auth/login", new Route(false, this::login));
    routes.put("GET other/get-customer-support-guest", new Route(false, r -> ok("Customer support", support())));
    on("POST auth/logout", this::logout);
    on("GET user/get-logins", r -> ok("Logged-in devices", newestFirst(logins)));
    on("POST customer/create", this::createCustomer);
    on("GET customer/get-all-customers", this::customers);
    on("GET customer/get-customer", r -> ok("Customer details", cview(find(customers, r.id("customer_id"), "Customer"))));
    on("POST customer/update", this::updateCustomer);
    on("DELETE customer/delete", this::deleteCustomer);
    on("GET customer/get-approval-status", this::approvalStatus);
    on("POST customer/approve-kyc-by-retailer", this::approveKyc);
    on("POST customer/submit-passbook-and-photo", this::passbookAndPhoto);
    on("POST customer/submit-pan-kyc", this::panKyc);
    on("POST customer/submit-aadhaar-kyc", this::aadhaarKyc);
    on("POST customer/verify-aadhaar-otp", this::verifyOtp);
    on("GET loan/get-mobile-brands", r -> ok("Mobile brands", brands));
    on("GET loan/get-mobile-models", r -> {
      int b = find(brands, r.id("mobile_brand_id"), "Brand").i("id");
      return ok("Mobile models", models.stream().filter(m -> m.i("mobile_brand_id") == b).toList());
    });
    on("GET loan/get-terms-and-conditions", r -> ok("Terms and conditions", rec("terms_and_conditions", TERMS)));
    on("POST loan/create", this::createLoan);
    on("POST loan/update", this::updateLoan);
    on("GET loan/get-loans", this::loans);
    on("GET loan/get-loan-info", r -> ok("Loan details", lview(loan(r))));
    on("POST loan/approve-loan-by-retailer", this::approveLoan);
    on("POST loan/reject-loan-by-retailer", this::rejectLoan);
    on("POST loan/upload-loan-bill", this::uploadBill);
    on("POST loan/download-loan-agreement", r -> {
      Rec l = loan(r);
      need(List.of("Active", "Closed").contains(l.s("status")), "The agreement is ready once the loan is approved");
      return ok("Loan agreement", rec("download_url", base + "docs/agreement?loan_id=" + l.i("id")));
    });
    on("GET loan/get-loan-installments", r -> ok("Installments",
        newestFirst(paidOf(loan(r))).stream().map(Rec::view).toList()));
    on("POST loan/create-loan-installment", this::payEmi);
    on("POST loan/foreclose-loan", this::foreclose);
    on("GET device/get-features", this::features);
    on("POST device/send-command", this::sendCommand);
    on("GET device/get-phone-numbers", r -> ok("SIM numbers", device(loan(r)).get("_sims")));
    on("GET device/get-contacts-list", r -> ok("Contacts", device(loan(r)).get("_contacts")));
    on("GET device/get-device-locations", r -> ok("Locations", newestFirst(list(device(loan(r)), "_locations"))));
    on("GET device/get-offline-unlock-key", this::unlockKey);
    on("POST device/bulk-lock-devices", r -> bulk(r, true));
    on("POST device/bulk-unlock-devices", r -> bulk(r, false));
    on("POST key-requests/create", this::requestKeys);
    on("GET key-requests/get", r -> ok("Key requests", page(newestFirst(keyRequests).stream().map(this::kview).toList(), r)));
    on("GET key-requests/get-keys-history", r -> ok("Keys history", page(newestFirst(keysHistory).stream().map(h -> h.view()
        .set("formatted_created_at", SHOW.format(at(h)))).toList(), r)));
    on("GET other/get-states", r -> ok("States", states));
    on("GET other/get-cities", r -> {
      int s = find(states, r.id("state_id"), "State").i("id");
      return ok("Cities", cities.stream().filter(c -> c.i("state_id") == s).toList());
    });
    on("GET other/get-installation-videos", r -> ok("Installation videos", videos));
    on("GET other/get-customer-support", r -> ok("Customer support", support()));
    on("GET other/get-settings", r -> ok("Settings", rec("customer_app_qr", me.s("_app_qr"),
        "customer_running_app_qr", me.s("_running_qr"), "id", 1)));
    on("POST other/save-feedback", r -> {
      feedback.add(rec("id", nextId(feedback), "feedback", r.need("feedback", "Enter your feedback"), "created_at", now()));
      return ok("Thank you for your feedback", null);
    });
    on("POST other/send-notification", this::sendNotification);
    on("GET user/get-profile", r -> ok("Profile", uview()));
    on("POST user/update-profile", this::updateProfile);
    on("GET user/get-notifications", r -> ok("Notifications", newestFirst(notifications)));
    on("POST user/mark-notifications-read", r -> {
      long n = notifications.stream().filter(x -> !x.b("is_readed")).count();
      notifications.forEach(x -> x.set("is_readed", true));
      return ok(n + " notification(s) marked as read", null);
    });
    on("GET page/get-dashboard", this::dashboard);
    on("POST user/change-password", this::changePassword);
    on("POST user/update-bank-details", this::bankDetails);
    on("POST user/update-documents", this::documents);
    on("GET frp-email/get", r -> ok(frp == null ? "No FRP email linked" : "FRP email", frp));
    on("POST frp-email/link", this::linkFrp);
    on("POST frp-email/unlink", r -> {
      need(frp != null, "No FRP email is linked");
      frp = null;
      return ok("FRP email unlinked", null);
    });
  }

  // ---- auth
  Object login(Req r) {
    String id = r.need("login_id", "Enter your login id"), pw = r.need("password", "Enter your password");
    need(id.equals(me.s("login_id")) && pw.equals(password), "Invalid login id or password");
    String dev = or(r.s("device_id"), "unknown-device");
    logins.removeIf(l -> dev.equals(l.s("device_id")));
    tokens.values().removeIf(dev::equals);
    String token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
    tokens.put(token, dev);
    String t = now();
    logins.add(rec("id", nextId(logins), "device_id", dev, "device_name",
        or(r.s("device_name"), "Unknown device"), "ip_address", r.ip, "is_active", true,
        "retailer_id", me.i("id"), "created_at", t, "updated_at", t));
    return ok("Logged in successfully", rec("access_token", token, "retailer_id", me.s("id"), "token_type", "Bearer"));
  }

  Object logout(Req r) {
    String dev = r.need("device_id", "device_id is required");
    boolean self = dev.equals(tokens.get(r.token));
    need(logins.removeIf(l -> dev.equals(l.s("device_id"))), "This device is not logged in");
    tokens.values().removeIf(dev::equals);
    return ok(self ? "Logged out successfully" : "The device was logged out", null);
  }

  // ---- customers
  static final Map<String, String[]> CST = Map.of(
      "PENDING_AADHAAR_KYC", new String[]{"Pending Aadhaar KYC", "#FF9800"},
      "PENDING_PAN_KYC", new String[]{"Pending PAN KYC", "#FF9800"},
      "PENDING_DOCUMENT_UPLOAD", new String[]{"Pending Document Upload", "#FFC107"},
      "PENDING_APPROVAL", new String[]{"Pending Approval", "#2196F3"},
      "REJECTED", new String[]{"Rejected", "#F44336"},
      "ACTIVE", new String[]{"Active", "#4CAF50"});

  /** KYC moves on as submissions arrive: Aadhaar (+OTP) -> PAN -> documents (passbook) -> approval -> active. */
  static String cstatus(Rec c) {
    if (c.get("kyc_reject_reason") != null) return "REJECTED";
    if (!c.b("_aadhaar_ok")) return "PENDING_AADHAAR_KYC";
    if (c.get("pan_card_number") == null) return "PENDING_PAN_KYC";
    if (c.get("customer_passbook_photo") == null) return "PENDING_DOCUMENT_UPLOAD";
    return c.b("_approved") ? "ACTIVE" : "PENDING_APPROVAL";
  }

  Rec cview(Rec c) {
    String st = cstatus(c);
    List<Rec> own = loans.stream().filter(l -> l.i("customer_id") == c.i("id")).toList();
    return c.view().set("customer_photo", or(c.s("customer_photo"), ""), "customer_full_address",
        join(c.s("customer_address"), c.s("customer_city"), c.s("customer_state")), "active_loans",
        (int) own.stream().filter(l -> "Active".equals(l.s("status"))).count(), "customer_status", rec("color",
        CST.get(st)[1], "display", CST.get(st)[0], "status", st), "is_aadhaar_card_verified", c.b("_aadhaar_ok") ? 1 : 0,
        "is_active", 1, "is_deleted", 0, "is_kyc_rejected", "REJECTED".equals(st) ? 1 : 0, "is_kyc_verified",
        c.b("_approved") ? 1 : 0, "is_kyc_verified_by_retailer", c.b("_approved") ? 1 : 0, "is_pan_card_verified",
        c.get("pan_card_number") != null ? 1 : 0, "retailer_id", me.i("id"), "is_aadhaar_kyc_enabled", true,
        "is_pan_kyc_enabled", true, "is_loan_form_mandatory", false, "is_digital_signature_enabled", true,
        "is_kyc_mandatory", true, "is_customer_deletable", own.isEmpty());
  }

  static String join(String... parts) {
    String s = Arrays.stream(parts).filter(p -> p != null && !p.isBlank()).collect(Collectors.joining(", "));
    return parts[0] == null || parts[0].isBlank() ? null : s;
  }

  Rec cust(Req r) { return find(customers, r.id("customer_id"), "Customer"); }
  void touch(Rec x) { x.set("updated_at", now()); }

  void checkMobile(String m, int except) {
    // Any ten digits pass here, including a leading 0 to 5, though Indian mobile numbers begin
    // with 6, 7, 8 or 9.
    need(m.matches("\\d{10}"), "Customer mobile number must be 10 digits");
    need(customers.stream().noneMatch(c -> c.i("id") != except && m.equals(c.s("customer_mobile"))),
        "A customer with this mobile number already exists");
  }

  Object createCustomer(Req r) {
    String name = r.need("customer_name", "Customer name is required"), mobile = r.need("customer_mobile",
        "Customer mobile number is required");
    checkMobile(mobile, 0);
    String t = now();
    Upload p = r.file("customer_photo");
    Rec c = rec("id", nextId(customers), "customer_name", name, "customer_mobile", mobile, "customer_photo",
        p == null ? null : put(p), "created_at", t, "updated_at", t);
    customers.add(c);
    return ok("Customer added successfully", rec("customer_id", c.i("id")));
  }

  Object customers(Req r) {
    String st = or(r.s("status"), "All").toUpperCase().replace(' ', '_'), q = r.s("search");
    return ok("Customers", page(newestFirst(customers).stream().filter(c -> st.equals("ALL") || st.equals(cstatus(c)))
        .filter(c -> q == null || has(q, c.s("customer_name"), c.s("customer_mobile"), c.s("id"))).map(this::cview).toList(), r));
  }

  static boolean has(String q, String... fields) {
    String l = q.toLowerCase();
    return Arrays.stream(fields).anyMatch(f -> f != null && f.toLowerCase().contains(l));
  }

  Object updateCustomer(Req r) {
    Rec c = cust(r);
    String name = r.s("customer_name"), mobile = r.s("customer_mobile"), addr = r.s("customer_address");
    need(name != null || mobile != null || addr != null || r.s("other_info") != null, "Nothing to update");
    if (mobile != null) checkMobile(mobile, c.i("id"));
    if (addr != null) {
      c.set("customer_address", addr, "customer_state", r.need("customer_state", "Customer state is required"),
          "customer_city", r.need("customer_city", "Customer city is required"));
    }
    if (name != null) c.set("customer_name", name);
    if (mobile != null) c.set("customer_mobile", mobile);
    if (r.s("other_info") != null) c.set("other_info", r.s("other_info"));
    touch(c);
    return ok(addr != null && name == null ? "Address updated successfully" : "Customer updated successfully",
        rec("customer_id", c.i("id")));
  }

  Object deleteCustomer(Req r) {
    Rec c = cust(r);
    need(loans.stream().noneMatch(l -> l.i("customer_id") == c.i("id")), "This customer has loans and can't be deleted");
    customers.remove(c);
    return ok("Customer deleted successfully", null);
  }

  Object approvalStatus(Req r) {
    Rec c = cust(r);
    int score = 620 + Math.floorMod((c.s("customer_mobile") + c.s("aadhaar_number")).hashCode(), 230);
    return ok("Approval status", rec("cibil_score", score, "customer", cview(c), "show_approve_btn",
        me.i("kyc_approval_by_retailer") == 1 && "PENDING_APPROVAL".equals(cstatus(c)), "show_cibil_score",
        c.b("_aadhaar_ok")));
  }

  Object approveKyc(Req r) {
    Rec c = cust(r);
    String st = cstatus(c);
    need(st.equals("PENDING_APPROVAL"), "KYC can't be approved now: " + CST.get(st)[0]);
    c.set("_approved", true, "kyc_verified_by_user", me.s("owner_name"), "kyc_verified_time", now());
    touch(c);
    return ok("KYC approved successfully", null);
  }

  Rec kycCustomer(Req r) {
    Rec c = cust(r);
    need(c.get("kyc_reject_reason") == null, "KYC was rejected: " + c.s("kyc_reject_reason"));
    return c;
  }

  Object aadhaarKyc(Req r) {
    Rec c = kycCustomer(r);
    need(!c.b("_aadhaar_ok"), "Aadhaar KYC is already complete");
    String no = r.need("aadhaar_number", "Aadhaar number is required").replace(" ", "");
    // Only the length is checked. The Verhoeff check digit that ends a real Aadhaar number is not
    // verified, so any twelve digits pass.
    need(no.matches("\\d{12}"), "Aadhaar number must be 12 digits");
    Upload fr = r.file("aadhaar_card_front_photo"), bk = r.file("aadhaar_card_back_photo");
    need(fr != null, "Aadhaar front image is required");
    need(bk != null, "Aadhaar back image is required");
    // The stored OTP is fixed by the number itself, whereas the real Aadhaar service sends a
    // random one-time code by SMS to the linked mobile.
    c.set("aadhaar_card_front_photo", put(fr), "aadhaar_card_back_photo", put(bk), "_aadhaar_pending", no, "_otp",
        no.substring(6));
    touch(c);
    return env("success", "OTP sent to the mobile number linked with Aadhaar XXXX XXXX " + no.substring(8), null,
        "verify_aadhaar");
  }

  Object verifyOtp(Req r) {
    Rec c = kycCustomer(r);
    need(c.get("_otp") != null, "Submit the Aadhaar details first");
    need(c.s("_otp").equals(r.need("otp", "Enter the OTP")), "Invalid OTP");
    c.set("aadhaar_number", c.remove("_aadhaar_pending"), "_aadhaar_ok", true).remove("_otp");
    touch(c);
    return ok("Aadhaar verified successfully", null);
  }

  Object panKyc(Req r) {
    Rec c = kycCustomer(r);
    String pan = r.need("pan_card_number", "PAN number is required").toUpperCase();
    // Only the shape is checked. The holder-type fourth letter and the final check letter of a
    // real PAN are not verified.
    need(pan.matches("[A-Z]{5}\\d{4}[A-Z]"), "PAN number is not valid");
    Upload p = r.file("pan_card_photo");
    need(p != null, "PAN card image is required");
    c.set("pan_card_number", pan, "pan_card_photo", put(p));
    touch(c);
    return ok("PAN KYC submitted successfully", null);
  }

  Object passbookAndPhoto(Req r) {
    Rec c = cust(r);
    Upload photo = r.file("customer_photo"), book = r.file("customer_passbook_photo");
    need(photo != null || book != null, "Choose an image to upload");
    if (photo != null) c.set("customer_photo", put(photo));
    if (book != null) c.set("customer_passbook_photo", put(book));
    touch(c);
    return ok(book == null ? "Photo updated successfully" : "Bank passbook uploaded successfully", null);
  }

  // ---- loans
  Rec loan(Req r) { return find(loans, r.id("loan_id"), "Loan"); }
  List<Rec> paidOf(Rec l) { return installments.stream().filter(x -> x.i("customer_loan_id") == l.i("id")).toList(); }
  static List<Rec> list(Rec r, String k) { @SuppressWarnings("unchecked") List<Rec> l = (List<Rec>) r.get(k); return l; }

  static LocalDate plus(LocalDate d, String freq, long n) {
    return switch (freq) {
      case "Daily" -> d.plusDays(n);
      case "Weekly" -> d.plusWeeks(n);
      case "Yearly" -> d.plusYears(n);
      default -> d.plusMonths(n);
    };
  }

  static LocalDate parseDate(String s) {
    for (String p : new String[]{"d MMM yyyy", "dd-MM-yyyy", "yyyy-MM-dd", "dd/MM/yyyy", "d MMMM yyyy"}) {
      for (Locale loc : new Locale[]{Locale.ENGLISH, Locale.UK, Locale.getDefault()}) {
        try {
          return LocalDate.parse(s, new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(p).toFormatter(loc));
        } catch (RuntimeException ignored) { /* next format */ }
      }
    }
    throw fail("Date is not valid: " + s);
  }

  static int num(Req r, String k, String label, boolean required) {
    String v = r.s(k);
    if (v == null) { need(!required, label + " is required"); return 0; }
    try {
      int n = (int) Math.round(Double.parseDouble(v));
      need(n >= 0, label + " is not valid");
      return n;
    } catch (NumberFormatException e) { throw fail(label + " is not valid"); }
  }

  /** Reads and checks the loan form into l (schedule fields only while no EMI is paid), then computes the amounts. */
  void loanForm(Rec l, Req r) {
    boolean fixed = !paidOf(l).isEmpty(), activated = l.b("is_customer_app_activated");
    if (!activated) {
      String type = r.need("installation_on", "Installation type is required");
      need(type.equals("New Device") || type.equals("Old Device"), "Installation type must be New Device or Old Device");
      String i1 = r.need("imei_number_1", "IMEI number 1 is required"), i2 = or(r.s("imei_number_2"), "");
      // Only the length is checked. The last IMEI digit is a Luhn check digit, which is not
      // verified here, and IMEI 2 gets the same length-only check.
      need(i1.matches("\\d{15}"), "IMEI number 1 must be 15 digits");
      need(i2.isEmpty() || i2.matches("\\d{15}"), "IMEI number 2 must be 15 digits");
      need(loans.stream().noneMatch(o -> o != l && List.of("Pending", "Active").contains(o.s("status"))
          && (i1.equals(o.s("imei_number_1")) || i1.equals(o.s("imei_number_2")))),
              "IMEI " + i1 + " is already on a running loan");
      l.set("installation_on", type, "imei_number_1", i1, "imei_number_2", i2);
    }
    l.set("mobile_brand", r.need("mobile_brand", "Mobile brand is required"), "mobile_model", r.need("mobile_model",
        "Mobile model is required"), "description", r.s("description"), "financier", r.s("financier"), "autolock_device",
        Boolean.parseBoolean(r.s("autolock_device")));
    if (fixed) return;
    int price = num(r, "mobile_price", "Mobile price", true), fees = num(r, "processing_fees", "Processing fees", false),
        down = num(r, "down_payment", "Down payment", false), n = num(r, "installments", "Number of EMIs", false);
    need(price > 0, "Mobile price is not valid");
    need(down < price, "Down payment can't be more than or equal to the mobile price");
    double rate;
    try { rate = Double.parseDouble(or(r.s("interest_rate"), "0")); } catch (NumberFormatException e) { throw fail("Interest rate is not valid"); }
    String fq = r.s("frequency_of_collection"), freq = null;
    for (String f : List.of("Daily", "Weekly", "Monthly", "Yearly")) if (f.equalsIgnoreCase(fq)) freq = f;
    need(fq == null || freq != null, "Frequency of collection must be Daily, Weekly, Monthly or Yearly");
    need(n == 0 || freq != null, "Frequency of collection is required");
    if (freq == null) freq = "Monthly";
    String start = r.s("emi_start_date");
    l.set("mobile_price", str(price), "processing_fees", str(fees), "down_payment", str(down), "interest_rate", rate,
        "installments", n, "frequency_of_collection", freq, "_start",
        start != null ? parseDate(start) : plus(LocalDate.now(), freq, 1));
    compute(l);
  }

  /** Simple interest over the loan's length in years (n EMIs / EMIs a year); the fee earns none; EMI = amount / n. */
  static void compute(Rec l) {
    int n = l.i("installments"), principal = Integer.parseInt(l.s("mobile_price")) - Integer.parseInt(l.s("down_payment"));
    int perYear = switch (l.s("frequency_of_collection")) { case "Daily" -> 365; case "Weekly" -> 52; case "Yearly" -> 1; default -> 12; };
    double interest = principal * (((Number) l.get("interest_rate")).doubleValue() / 100) * ((double) n / perYear);
    long amount = Math.round(principal + Integer.parseInt(l.s("processing_fees")) + interest);
    l.set("loan_amount", str(amount), "emi_amount", str(n > 0 ? amount / n : 0));
  }

  Object createLoan(Req r) {
    Rec c = find(customers, r.id("customer_id"), "Customer");
    need("ACTIVE".equals(cstatus(c)), "Complete the customer's KYC before creating a loan");
    String t = now();
    Rec l = rec("id", nextId(loans), "customer_id", c.i("id"), "status", "Pending", "reject_reason", null,
        "is_device_locked", false, "is_customer_app_activated", false, "loan_bill", null, "loan_approved_by_user", "",
        "loan_approved_time", "", "created_at", t, "updated_at", t);
    loanForm(l, r);
    Upload rs = r.file("retailer_digital_signature"), cs = r.file("customer_digital_signature");
    l.set("retailer_digital_signature", rs == null ? null : put(rs), "customer_digital_signature", cs == null ? null : put(cs));
    loans.add(l);
    return ok("Loan created successfully", rec("loan_id", l.i("id")));
  }

  Object updateLoan(Req r) {
    Rec l = loan(r);
    need(List.of("Pending", "Active").contains(l.s("status")), "A " + l.s("status").toLowerCase() + " loan can't be edited");
    loanForm(l, r);
    touch(l);
    return ok("Loan updated successfully", rec("loan_id", l.i("id")));
  }

  /** Days until the next EMI (negative when overdue), or null when nothing is due. */
  Long dueIn(Rec l) {
    int n = l.i("installments"), paid = (int) paidOf(l).stream().filter(x -> !x.b("_foreclosure")).count();
    if (n == 0 || paid >= n || !List.of("Pending", "Active").contains(l.s("status"))) return null;
    return ChronoUnit.DAYS.between(LocalDate.now(), plus((LocalDate) l.get("_start"), l.s("frequency_of_collection"), paid));
  }

  Rec lview(Rec l) {
    List<Rec> paid = paidOf(l);
    long paidSum = paid.stream().mapToLong(x -> Long.parseLong(x.s("amount_paid"))).sum(),
        amount = Long.parseLong(l.s("loan_amount"));
    int n = l.i("installments"), count = (int) paid.stream().filter(x -> !x.b("_foreclosure")).count();
    LocalDate start = (LocalDate) l.get("_start");
    Long due = dueIn(l);
    Rec next = due == null ? null : rec("color", due < 0 ? "#F44336" : due <= 3 ? "#FF9800" : "#4CAF50", "count",
        due == 0 ? "Due today" : due > 0 ? "In " + due + (due == 1 ? " day" : " days") : -due + (due == -1 ? " day" : " days") + " overdue", "date", D.format(plus(start, l.s("frequency_of_collection"), count)));
    boolean done = List.of("Active", "Closed").contains(l.s("status"));
    Rec c = find(customers, l.i("customer_id"), "Customer");
    return l.view().set("customer", cview(c), "installments_paid", count, "paid_amount", str(paidSum), "left_amount",
        str(Math.max(0, amount - paidSum)), "emi_start_date", D.format(start), "emi_end_date", n > 0 ? D.format(plus(start,
        l.s("frequency_of_collection"), n - 1)) : "", "is_full_loan", n > 0, "next_emi_status", next,
        "is_loan_approved_by_retailer", done ? 1 : 0, "show_loan_approval_btn",
        me.i("loan_application_approval_by_retailer") == 1, "is_payment_collection_enabled", true, "agreement_url",
        done ? base + "docs/agreement?loan_id=" + l.i("id") : "");
  }

  Predicate<Rec> byStatus(String st) {
    return switch (st) {
      case "all" -> l -> true;
      case "upcoming_emi" -> l -> "Active".equals(l.s("status")) && dueIn(l) != null && dueIn(l) <= 7;
      case "active_devices" -> l -> "Active".equals(l.s("status")) && l.b("is_customer_app_activated");
      case "not_active_devices" -> l -> "Active".equals(l.s("status")) && !l.b("is_customer_app_activated");
      case "deactivated_devices" -> l -> "Closed".equals(l.s("status"));
      case "locked_devices" -> l -> "Active".equals(l.s("status")) && l.b("is_device_locked");
      default -> l -> st.equalsIgnoreCase(l.s("status"));
    };
  }

  Object loans(Req r) {
    String type = r.s("installation_on"), q = r.s("search");
    Integer cid = r.s("customer_id") == null ? null : r.id("customer_id");
    return ok("Loans", page(newestFirst(loans).stream().filter(byStatus(or(r.s("status"), "all")))
        .filter(l -> cid == null || l.i("customer_id") == cid).filter(l -> type == null || type.equals(l.s("installation_on")))
        .map(this::lview).filter(l -> q == null || has(q, l.s("id"), l.s("mobile_brand"), l.s("mobile_model"),
            l.s("imei_number_1"),
            l.s("imei_number_2"), ((Rec) l.get("customer")).s("customer_name"),
                ((Rec) l.get("customer")).s("customer_mobile"))).toList(), r));
  }

  int keys() { return keysHistory.stream().mapToInt(h -> h.s("transaction_type").startsWith("+") ? h.i("keys") : -h.i("keys")).sum(); }
  void keyEntry(int keys, boolean credit, String at) {
    keysHistory.add(rec("id", nextId(keysHistory), "keys", keys, "transaction_type",
        credit ? "+ Credit" : "- Debit", "created_at", at));
  }

  Object approveLoan(Req r) {
    Rec l = loan(r);
    need("Pending".equals(l.s("status")), "Only a pending loan can be approved");
    need(keys() > 0, "Not enough keys: request keys to approve this loan");
    keyEntry(1, false, now());
    l.set("status", "Active", "loan_approved_by_user", me.s("owner_name"), "loan_approved_time", now());
    touch(l);
    return ok("Loan approved successfully. 1 key used", null);
  }

  Object rejectLoan(Req r) {
    Rec l = loan(r);
    need("Pending".equals(l.s("status")), "Only a pending loan can be rejected");
    l.set("status", "Rejected", "reject_reason", r.need("reason", "Reject reason is required"));
    touch(l);
    return ok("Loan rejected", null);
  }

  Object uploadBill(Req r) {
    Rec l = loan(r);
    Upload f = r.file("file");
    need(f != null, "Choose the bill file to upload");
    l.set("loan_bill", put(f));
    touch(l);
    return ok("Loan bill uploaded successfully", null);
  }

  Rec addPayment(Rec l, long amount, String date, String method, String remarks, boolean foreclosure) {
    String t = now();
    Rec p = rec("id", nextId(installments), "customer_loan_id", l.i("id"), "amount_paid", str(amount),
        "payment_date", date, "payment_method", method, "remarks", remarks, "photo", "", "transaction_id",
        "TXN" + (100000 + installments.size() * 7919L % 900000), "created_at", t, "updated_at", t, "_foreclosure",
        foreclosure);
    installments.add(p);
    return p;
  }

  Object payEmi(Req r) {
    Rec l = loan(r);
    need("Active".equals(l.s("status")), "EMIs can be collected only on an active loan");
    String method = r.need("payment_method", "Payment mode is required");
    Rec v = lview(l);
    need(v.get("next_emi_status") != null, "All EMIs for this loan are paid");
    long left = Long.parseLong(v.s("left_amount")), emi = Long.parseLong(l.s("emi_amount"));
    boolean last = v.i("installments_paid") + 1 >= l.i("installments");
    String date = r.s("payment_date") == null ? ((Rec) v.get("next_emi_status")).s("date") : D.format(parseDate(r.s("payment_date")));
    addPayment(l, last ? left : Math.min(emi, left), date, method, r.s("remarks"), false);
    touch(l);
    if (!last) return ok("EMI payment recorded", null);
    l.set("status", "Closed", "is_device_locked", false);
    return ok("EMI payment recorded. All EMIs are paid and the loan is closed", null);
  }

  Object foreclose(Req r) {
    Rec l = loan(r);
    need("Active".equals(l.s("status")), "Only an active loan can be foreclosed");
    String method = r.need("payment_method", "Payment mode is required");
    need(password.equals(r.need("password", "Enter your password to proceed")), "Incorrect password");
    long left = Long.parseLong(lview(l).s("left_amount"));
    addPayment(l, left, D.format(LocalDate.now()), method,
        "Foreclosure" + (r.s("remarks") == null ? "" : ": " + r.s("remarks")), true);
    l.set("status", "Closed", "is_device_locked", false);
    touch(l);
    return ok("Loan foreclosed. Rs. " + left + " collected", null);
  }

  // ---- device
  /** Commands that set no feature (the others are the TOGGLES keys). */
  static final List<String> ACTIONS = List.of(("EMI_AUDIO_REMINDER EMI_SCREEN_REMINDER GET_LOCATION GET_LOCATION_VIA_SMS "
      + "GET_PHONE_NUMBER REMOVE_PASSWORD REBOOT_DEVICE REMOVE_ADMIN_ACCESS SIM_REMOVE_LOCK GET_CONTACTS_LIST").split(" "));
  /** command -> feature field and the value it sets. */
  static final Map<String, Object[]> TOGGLES = new HashMap<>();
  static {
    String t = "LOCK_DEVICE,OFFLINE_LOCK,SMS_LOCK:is_device_locked UNLOCK_DEVICE,OFFLINE_UNLOCK,SMS_UNLOCK:!is_device_locked "
        + "ENABLE_LOCATION:is_location_on DISABLE_LOCATION:!is_location_on ENABLE_WIFI:is_wifi_on DISABLE_WIFI:!is_wifi_on "
        + "ENABLE_NETWORK:is_network_on DISABLE_NETWORK:!is_network_on ENABLE_OUTGOING_CALLS:!is_outgoing_calls_disabled "
        + "DISABLE_OUTGOING_CALLS:is_outgoing_calls_disabled BLOCK_SOCIAL_APPS:is_social_apps_blocked UNBLOCK_SOCIAL_APPS:!is_social_apps_blocked "
        + "ENABLE_CAMERA:!is_camera_disabled DISABLE_CAMERA:is_camera_disabled LOCK_USB:is_usb_file_transfer_disabled UNLOCK_USB:!is_usb_file_transfer_disabled "
        + "SET_WALLPAPER:is_wallpaper_set REMOVE_WALLPAPER:!is_wallpaper_set LOCK_ON_SIM_REMOVE:is_lock_on_sim_remove "
        + "DONT_LOCK_ON_SIM_REMOVE:!is_lock_on_sim_remove DISABLE_FACTORY_RESET:is_factory_reset_disabled ENABLE_FACTORY_RESET:!is_factory_reset_disabled";
    for (String e : t.split(" ")) {
      String[] kv = e.split(":");
      for (String c : kv[0].split(",")) TOGGLES.put(c, new Object[]{kv[1].replace("!", ""), !kv[1].startsWith("!")});
    }
  }

  /** The device of a loan: feature states, command history, SIMs, contacts, locations (seeded once its app is active). */
  Rec device(Rec l) {
    return devices.computeIfAbsent(l.i("id"), id -> {
      Rec c = find(customers, l.i("customer_id"), "Customer"), d = rec("is_location_on", true,
          "is_wifi_on", true, "is_network_on", true, "is_outgoing_calls_disabled", false, "is_social_apps_blocked",
          false, "is_camera_disabled", false, "is_usb_file_transfer_disabled", false, "is_wallpaper_set", false, "wallpaper", null,
          "is_lock_on_sim_remove", false, "is_factory_reset_disabled", true, "_history", new ArrayList<Rec>(), "_sims",
          new ArrayList<Rec>(), "_contacts", new ArrayList<Rec>(), "_locations", new ArrayList<Rec>());
      if (!l.b("is_customer_app_activated")) return d;
      String m = c.s("customer_mobile");
      list(d, "_sims").add(rec("phone_number", m, "sim_operator", id % 2 == 0 ? "Airtel" : "Jio", "recorded_time",
          SHOW.format(LocalDateTime.now().minusDays(3))));
      if (id % 2 == 1) list(d, "_sims").add(rec("phone_number", "70" + m.substring(2, 6) + String.format("%04d",
          id * 37 % 10000), "sim_operator", "Vi", "recorded_time", SHOW.format(LocalDateTime.now().minusDays(3))));
      String[] names = {"Amit Sharma", "Home", "Neha Gupta", "Office", "Pooja Nair", "Suresh Iyer"};
      for (int k = 0; k < names.length; k++)
        list(d, "_contacts").add(rec("name", names[k], "phone_number", "9" + String.format("%09d",
            (id * 7919L + k * 104729L) % 1000000000L)));
      for (int k = 3; k >= 1; k--) addLocation(d, c, k * 180);
      return d;
    });
  }

  void addLocation(Rec d, Rec c, long minutesAgo) {
    String city = or(c.s("customer_city"), "Pune");
    double[] ll = CITY_LL.getOrDefault(city, new double[]{18.5204, 73.8567});
    int k = list(d, "_locations").size();
    double lat = Math.round((ll[0] + 0.003 * k) * 1e6) / 1e6, lng = Math.round((ll[1] - 0.002 * k) * 1e6) / 1e6;
    list(d, "_locations").add(rec("location_name", "Near " + city + " (" + (k + 1) + ")", "latitude", lat,
        "longitude", lng, "recorded_time", SHOW.format(LocalDateTime.now().minusMinutes(minutesAgo)), "map_link",
        "https://maps.google.com/?q=" + lat + "," + lng));
  }

  void command(Rec l, String cmd, long minutesAgo) {
    list(device(l), "_history").add(rec("id", list(device(l), "_history").size() + 1, "command", cmd,
        "command_date_time", SHOW.format(LocalDateTime.now().minusMinutes(minutesAgo)), "_at",
        System.currentTimeMillis() - minutesAgo * 60000));
  }

  void activate(int loanId) {
    synchronized (this) {
      Rec l = find(loans, loanId, "Loan"), c = find(customers, l.i("customer_id"), "Customer");
      l.set("is_customer_app_activated", true, "customer_device_phone_number", c.s("customer_mobile"),
          "customer_device_brand", l.s("mobile_brand"), "customer_device_model", l.s("mobile_model"),
          "customer_device_android_version", "14");
      devices.remove(loanId);
    }
  }

  Object features(Req r) {
    Rec l = loan(r), d = device(l);
    long t = System.currentTimeMillis();
    return ok("Device features", d.view().set("is_device_locked", l.b("is_device_locked"), "is_customer_app_activated",
        l.b("is_customer_app_activated"), "commands_history", newestFirst(list(d, "_history")).stream().map(h -> h.view()
            .set("is_executed", t - ((Number) h.get("_at")).longValue() >= EXEC_DELAY_MS ? 1 : 0)).toList()));
  }

  Object sendCommand(Req r) {
    Rec l = loan(r), d = device(l);
    String cmd = r.need("command", "Command is required");
    need(TOGGLES.containsKey(cmd) || ACTIONS.contains(cmd), "Unknown command: " + cmd);
    need("Active".equals(l.s("status")), "Commands can be sent only to the device of an active loan");
    need(l.b("is_customer_app_activated"), "The customer app is not active on this device yet");
    Upload w = r.file("wallpaper");
    need(w != null || !cmd.equals("SET_WALLPAPER"), "Choose a wallpaper image");
    Object[] tg = TOGGLES.get(cmd);
    if (tg != null && tg[0].equals("is_device_locked")) {
      need(l.b("is_device_locked") != (Boolean) tg[1], "The device is already " + ((Boolean) tg[1] ? "locked" : "unlocked"));
      l.set("is_device_locked", tg[1]);
      touch(l);
    } else if (tg != null) d.set((String) tg[0], tg[1]);
    if (cmd.endsWith("_WALLPAPER")) d.set("wallpaper", w == null || cmd.startsWith("REMOVE") ? null : put(w));
    if (cmd.equals("GET_LOCATION")) addLocation(d, find(customers, l.i("customer_id"), "Customer"), 0);
    if (cmd.equals("GET_PHONE_NUMBER")) list(d, "_sims").forEach(s -> s.set("recorded_time",
        SHOW.format(LocalDateTime.now())));
    command(l, cmd, 0);
    return ok("Command sent to the device", null);
  }

  Object unlockKey(Req r) {
    Rec l = loan(r);
    need("Active".equals(l.s("status")), "An unlock key is given only for an active loan");
    try {
      byte[] h = MessageDigest.getInstance("SHA-256").digest((l.s("id") + "|" + l.s("imei_number_1") + "|" + me.s("id") + "|" + l.s("created_at")).getBytes(UTF_8));
      long v = ((h[0] & 0xFFL) << 24 | (h[1] & 0xFFL) << 16 | (h[2] & 0xFFL) << 8 | (h[3] & 0xFFL)) % 100000000L;
      return ok("Offline unlock key", rec("unlock_key", String.format("%08d", v)));
    } catch (Exception e) { throw new RuntimeException(e); }
  }

  /** Body {loan_ids, lock}: the loan ids are the first number array in the JSON; the endpoint says lock or unlock. */
  Object bulk(Req r, boolean lock) {
    List<Integer> ids = new ArrayList<>();
    if (r.json != null && r.json.isJsonObject()) {
      for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
        JsonElement v = e.getValue();
        if (v.isJsonArray() && ids.isEmpty()) v.getAsJsonArray().forEach(x -> ids.add(x.getAsInt()));
      }
    } else if (r.json != null && r.json.isJsonArray()) r.json.getAsJsonArray().forEach(x -> ids.add(x.getAsInt()));
    need(!ids.isEmpty(), "Select at least one device");
    int done = 0;
    for (int id : ids) {
      Rec l = loans.stream().filter(x -> x.i("id") == id).findFirst().orElse(null);
      if (l == null || !"Active".equals(l.s("status")) || !l.b("is_customer_app_activated")) continue;
      if (l.b("is_device_locked") != lock) { l.set("is_device_locked", lock); touch(l); }
      command(l, lock ? "LOCK_DEVICE" : "UNLOCK_DEVICE", 0);
      done++;
    }
    need(done > 0, "None of the selected devices is active");
    String what = done + (done == 1 ? " device " : " devices ") + (lock ? "locked" : "unlocked");
    return ok(done == ids.size() ? what : what + ", " + (ids.size() - done) + " skipped (not active)", null);
  }

  // ---- keys, notifications, profile
  Rec kview(Rec k) {
    long m = ChronoUnit.MINUTES.between(at(k), LocalDateTime.now());
    return k.view().set("readable_time",
        m < 1 ? "just now" : m < 60 ? m + " min ago" : m < 1440 ? m / 60 + " hours ago" : m / 1440 + " days ago");
  }

  Object requestKeys(Req r) {
    int n = num(r, "keys", "Keys", true);
    need(n > 0 && n <= 1000, "Enter valid keys (1 to 1000)");
    String t = now();
    keyRequests.add(rec("id", nextId(keyRequests), "keys", n, "status", "Pending", "reject_reason", null,
        "requested_by_retailer_id", me.i("id"), "requested_by_user_id", "", "requested_to_user_id", 1, "created_at", t,
        "updated_at", t));
    return ok("Request for " + n + " keys sent", null);
  }

  Object sendNotification(Req r) {
    String title = r.need("title", "Title is required"), text = r.need("description", "Message is required");
    long to = customers.stream().filter(c -> loans.stream().anyMatch(l -> l.i("customer_id") == c.i("id") && "Active".equals(l.s("status")))).count();
    need(to > 0, "No customers with an active loan to notify");
    Upload img = r.file("attach_image");
    sent.add(rec("id", nextId(sent), "title", title, "description", text, "attach_image",
        img == null ? null : put(img), "recipients", to, "created_at", now()));
    return ok("Notification sent to " + to + (to == 1 ? " customer" : " customers"), null);
  }

  Rec uview() {
    return me.view().set("keys", str(keys()), "owner_full_address", join(me.s("owner_address"), me.s("owner_city"),
        me.s("owner_state"), me.s("owner_pincode")), "shop_full_address", join(me.s("shop_address"), me.s("shop_city"),
        me.s("shop_state"), me.s("shop_pincode")));
  }

  Object dashboard(Req r) {
    Rec counts = rec("enrolled_devices", loans.size());
    for (String st : List.of("deactivated_devices", "locked_devices", "not_active_devices", "active_devices"))
      counts.set(st, (int) loans.stream().filter(byStatus(st)).count());
    return ok("Dashboard", rec("banners", banners, "retailer", uview(), "counts", counts, "white_label_logo",
        me.s("_logo"), "white_label_name", me.s("shop_name"), "is_notification_sending_enabled", true));
  }

  Object updateProfile(Req r) {
    String name = r.need("owner_name", "Owner name is required"), phone = r.need("owner_phone_number",
        "Owner phone number is required");
    // As for customers, any ten digits pass, not only numbers starting with 6 to 9 as Indian
    // mobiles do.
    need(phone.matches("\\d{10}"), "Owner phone number must be 10 digits");
    String pin = r.s("owner_pincode");
    // A leading 0 passes, though Indian PIN codes begin with 1 to 9.
    need(pin == null || pin.matches("\\d{6}"), "Pincode must be 6 digits");
    Upload qr = r.file("payment_qr_photo"), shop = r.file("shop_photo"), owner = r.file("owner_photo");
    need(qr == null || me.b("is_payment_qr_updatable"), "The payment QR can't be changed");
    me.set("owner_name", name, "owner_phone_number", phone);
    for (String k : List.of("owner_address", "owner_state", "owner_city", "owner_pincode")) me.put(k, or(r.s(k), me.s(k)));
    if (qr != null) me.set("payment_qr_photo", put(qr));
    if (shop != null) me.set("shop_photo", put(shop));
    if (owner != null) me.set("owner_photo", put(owner));
    touch(me);
    return ok("Profile updated successfully", null);
  }

  Object changePassword(Req r) {
    String cur = r.need("password", "Current password is required"), nw = r.need("new_password", "New password is required");
    need(cur.equals(password), "Current password is incorrect");
    need(nw.equals(r.s("confirm_password")), "Confirm password does not match the new password");
    need(nw.length() >= 6, "The new password must have at least 6 characters");
    need(!nw.equals(cur), "The new password must differ from the current one");
    password = nw;
    return ok("Password changed successfully", null);
  }

  Object bankDetails(Req r) {
    String ifsc = r.need("ifsc_code", "IFSC code is required").toUpperCase(), acc = r.need("bank_account_number",
        "Bank account number is required");
    need(acc.matches("\\d{9,18}"), "Bank account number must be 9 to 18 digits");
    need(ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}"), "IFSC code is not valid");
    me.set("bank_name", r.need("bank_name", "Bank name is required"), "bank_account_number", acc, "bank_account_holder_name",
        r.need("bank_account_holder_name", "Account holder name is required"), "ifsc_code", ifsc);
    touch(me);
    return ok("Bank details updated successfully", null);
  }

  Object documents(Req r) {
    String a = r.s("aadhaar_card_number"), pan = r.s("pan_card_number"), gst = r.s("gstin");
    // As in Aadhaar KYC, only the twelve digits are checked, not the Verhoeff check digit.
    need(a == null || a.replace(" ", "").matches("\\d{12}"), "Aadhaar number must be 12 digits");
    need(pan == null || pan.toUpperCase().matches("[A-Z]{5}\\d{4}[A-Z]"), "PAN number is not valid");
    // Only two leading digits and thirteen letters or digits are required. A real GSTIN carries
    // the holder's PAN in characters 3 to 12 and ends in a check character, and neither is
    // verified here.
    need(gst == null || gst.toUpperCase().matches("\\d{2}[A-Z0-9]{13}"), "GSTIN is not valid");
    if (a != null) me.set("aadhaar_card_number", a.replace(" ", ""));
    if (pan != null) me.set("pan_card_number", pan.toUpperCase());
    if (gst != null) me.set("gstin", gst.toUpperCase());
    for (String k : List.of("aadhaar_card_front_photo", "aadhaar_card_back_photo", "pan_card_photo"))
      if (r.file(k) != null) me.set(k, put(r.file(k)));
    touch(me);
    return ok("Documents updated successfully", null);
  }

  /** The Google ID token is a JWT: its payload (base64url JSON) names the account; the signature is not checked. */
  Object linkFrp(Req r) {
    String[] parts = r.need("id_token", "id_token is required").split("\\.");
    JsonObject p;
    try { p = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), UTF_8)).getAsJsonObject(); }
    catch (RuntimeException e) { throw fail("Invalid Google ID token"); }
    // Besides the unchecked signature, the iss, aud and exp claims that Google's ID token
    // verification requires are ignored, so an expired token or one issued for another client
    // links just the same.
    need(p.has("email"), "The Google account has no email");
    String email = p.get("email").getAsString();
    frp = rec("account_email", email, "account_name", p.has("name") ? p.get("name").getAsString() : email,
        "account_picture", p.has("picture") ? p.get("picture").getAsString() : null, "updated_at", now());
    return ok("FRP email " + email + " linked", null);
  }

  Rec support() {
    return rec("id", 1, "timing", "Mon-Sat, 10:00 AM - 7:00 PM", "email", "support@portal.example", "website",
        base + "docs/support", "phone_number_1", "9000000001", "is_phone_number_1_on_whatsapp", true, "phone_number_2",
        "9000000002", "is_phone_number_2_on_whatsapp", false, "phone_number_3", null, "is_phone_number_3_on_whatsapp", false,
        "phone_number_4", "", "is_phone_number_4_on_whatsapp", false, "created_at", me.s("created_at"), "updated_at",
        me.s("created_at"));
  }

  // ---- pages, files, documents
  static Rec page(List<?> all, Req r) {
    int p = Math.max(1, r.s("page") == null ? 1 : Integer.parseInt(r.s("page"))), n = all.size();
    List<?> d = (p - 1) * PAGE >= n ? List.of() : all.subList((p - 1) * PAGE, Math.min(n, p * PAGE));
    return rec("current_page", p, "data", new ArrayList<>(d), "total_pages", (n + PAGE - 1) / PAGE, "total", n, "per_page", PAGE);
  }

  String put(Upload u) {
    files.add(u);
    String name = u.name() == null || u.name().isBlank() ? "file" : u.name().replaceAll(".*[/\\\\]", "");
    return base + "files/" + files.size() + "/" + URLEncoder.encode(name, UTF_8).replace("+", "%20");
  }

  Reply file(String rest) {
    try {
      Upload u = files.get(Integer.parseInt(rest.split("/")[0]) - 1);
      String t = u.type() == null || u.type().contains("*") ? URLConnection.guessContentTypeFromName(u.name()) : u.type();
      return new Reply(200, t == null ? "application/octet-stream" : t, u.data());
    } catch (RuntimeException e) {
      return json(404, env("failed", "No such file", null, null));
    }
  }

  /** A generated PNG (grid pattern from the label), stored like an upload. */
  String img(String label, boolean qr) {
    BufferedImage im = new BufferedImage(126, 126, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = im.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, 126, 126);
    Random rnd = new Random(label.hashCode());
    g.setColor(qr ? Color.BLACK : Color.getHSBColor(rnd.nextFloat(), 0.55f, 0.8f));
    for (int x = 0; x < 21; x++) for (int y = 0; y < 21; y++) if (rnd.nextBoolean() || (!qr && x > 5 && x < 15 && y > 5 && y < 15)) g.fillRect(x * 6, y * 6, 6, 6);
    g.dispose();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try { ImageIO.write(im, "png", out); } catch (IOException e) { throw new RuntimeException(e); }
    return put(new Upload(label.replaceAll("[^A-Za-z0-9]+", "-").toLowerCase() + ".png", "image/png", out.toByteArray()));
  }

  /** Pages the app opens in a browser: a loan's agreement (computed), the consent form, videos, support. */
  Reply doc(Req r) {
    String kind = r.path.replaceAll(".*[/-]", ""), title = switch (kind) {
      case "agreement" -> "Loan agreement #" + r.s("loan_id");
      case "form" -> "Consent form";
      case "video" -> "Installation video " + r.s("id");
      default -> "Support";
    }, body = "<p>Write to support@portal.example</p>";
    if (kind.equals("agreement")) {
      Rec l = loans.stream().filter(x -> x.s("id").equals(r.s("loan_id"))).findFirst().orElse(null);
      if (l == null) return new Reply(404, "text/plain", "No such loan".getBytes(UTF_8));
      Rec v = lview(l), c = (Rec) v.get("customer");
      body = "<p>" + me.s("shop_name") + " and " + c.s("customer_name") + " (" + c.s("customer_mobile") + ")</p><table>"
          + Arrays.stream(("mobile_brand mobile_model imei_number_1 mobile_price down_payment processing_fees interest_rate "
          + "loan_amount installments emi_amount frequency_of_collection emi_start_date emi_end_date status").split(" "))
          .map(k -> "<tr><td>" + k + "</td><td>" + v.get(k) + "</td></tr>").collect(Collectors.joining()) + "</table>";
    } else if (kind.equals("form")) body = "<p>I agree that the financed device may be locked while EMIs are overdue.</p>";
    else if (kind.equals("video")) body = "<p>A video on " + videos.get(Math.floorMod(r.id("id") - 1, videos.size())).s("title") + "</p>";
    return new Reply(200, "text/html; charset=utf-8", ("<html><body><h1>" + title + "</h1>" + body + "</body></html>").getBytes(UTF_8));
  }

  // ---- seed
  static final Map<String, double[]> CITY_LL = Map.of("Pune", new double[]{18.5204, 73.8567},
      "Mumbai", new double[]{19.076, 72.8777}, "Bengaluru", new double[]{12.9716, 77.5946}, "Surat", new double[]{21.1702, 72.8311});
  static final String TERMS = "1. The device stays the financier's security until every EMI is paid.\n2. EMIs are due on the dates of the schedule.\n"
      + "3. A device whose EMI is overdue may be locked until the payment is made.\n4. The customer app must stay installed during the loan.\n"
      + "5. Foreclosure is allowed at any time by paying the amount left.\n6. Processing fees are not refundable.\n"
      + "7. The customer shall not sell, pledge, rent or give away the device until the loan is closed.\n"
      + "8. The customer shall not reset the device to factory settings, root it or remove the customer app during the loan.\n"
      + "9. An EMI paid late may carry a late fee as shown in the retailer's schedule of charges.\n"
      + "10. A payment counts only once the retailer has recorded it; keep the receipt of every payment.\n"
      + "11. A lost or stolen device must be reported to the retailer within 48 hours; the EMIs stay due.\n"
      + "12. Repairs during the loan are the customer's own cost unless the maker's warranty covers them.\n"
      + "13. The SIM numbers, approximate location and the list of contacts of the device may be read while an EMI is overdue.\n"
      + "14. A locked device is unlocked once the overdue amount is paid and recorded by the retailer.\n"
      + "15. A change of mobile number or address must be told to the retailer within 7 days.\n"
      + "16. The loan documents (KYC, agreement and bill) are kept by the retailer and the financier.\n"
      + "17. The customer agrees to receive EMI reminders as notifications, SMS and calls.\n"
      + "18. The financier may assign the loan to another lender; the terms stay the same.\n"
      + "19. Disputes are settled under the laws of India in the courts of the retailer's city.\n"
      + "20. By signing, the customer confirms having read and understood every term above.";

  void seed() {
    String t0 = ago(60L * 24 * 200);
    me.set("id", 1, "login_id", LOGIN_ID, "email", "kumar.mobiles@mail.example", "owner_name", "Ravi Kumar",
        "owner_phone_number", LOGIN_ID, "owner_address", "14, Market Yard", "owner_city", "Pune", "owner_state",
        "Maharashtra", "owner_pincode", "411037", "owner_photo", img("owner", false), "shop_name", "Kumar Mobiles",
        "shop_phone_number", "9876543211", "shop_address", "Shop 3, Station Road", "shop_city", "Pune", "shop_state",
        "Maharashtra", "shop_pincode", "411001", "shop_photo", img("shop", false), "aadhaar_card_number", "498712345678",
        "aadhaar_card_front_photo", img("own aadhaar front", false), "aadhaar_card_back_photo", img("own aadhaar back",
        false), "pan_card_number", "ABCPK1234K", "pan_card_photo", img("own pan", false), "gstin", "27ABCPK1234K1Z5",
        "bank_name", null, "bank_account_number", null, "bank_account_holder_name", null, "ifsc_code", null,
        "payment_qr_photo", img("payment qr", true), "is_payment_qr_updatable", true, "is_frp_email_enabled", true,
        "cibil_via_api", 1, "kya_via_api", 1, "kyc_approval_by_retailer", 1, "loan_application_approval_by_retailer", 1,
        "online_customer_payment_enabled", 1, "is_active", 1, "is_deleted", 0, "created_at", t0, "updated_at", t0, "_logo",
        img("logo", false), "_app_qr", img("customer app", true), "_running_qr", img("running app", true));

    // Another device the retailer is signed in on (J05 logs it out).
    logins.add(rec("id", 1, "device_id", "7c1e52a9d04b3f68", "device_name", "Samsung SM-T225 - Android 14",
        "ip_address", "127.0.0.1", "is_active", true, "retailer_id", 1, "created_at", ago(60L * 24 * 3), "updated_at", t0));

    String[][] st = {{"Maharashtra", "Mumbai", "Pune", "Nagpur", "Nashik"}, {"Karnataka", "Bengaluru", "Mysuru", "Hubballi"},
        {"Gujarat", "Ahmedabad", "Surat", "Vadodara"}, {"Tamil Nadu", "Chennai", "Coimbatore", "Madurai"}, {"Delhi", "New Delhi"}};
    for (String[] s : st) {
      int sid = states.size() + 1;
      states.add(rec("country_id", 101, "id", sid, "name", s[0]));
      for (int i = 1; i < s.length; i++) cities.add(rec("id", cities.size() + 1, "name", s[i], "state_id", sid));
    }
    String[][] br = {{"Samsung", "Galaxy A15", "Galaxy M34", "Galaxy S23"}, {"Xiaomi", "Redmi 13C", "Redmi Note 13"},
        {"Vivo", "Y28", "T3"}, {"Oppo", "A79", "Reno 11"}};
    for (String[] b : br) {
      int bid = brands.size() + 1;
      brands.add(rec("created_at", t0, "id", bid, "is_active", 1, "is_deleted", 0, "name", b[0], "updated_at", t0));
      for (int i = 1; i < b.length; i++) models.add(rec("created_at", t0, "id", models.size() + 1, "is_active", 1,
          "is_deleted", 0, "mobile_brand_id", bid, "name", b[i], "updated_at", t0));
    }

    // name, mobile, KYC stage (0 none .. 4 approved, -1 rejected), address, city, state
    String[][] cs = {{"Asha Verma", "9812345601", "4", "12, MG Road", "Pune", "Maharashtra"},
        {"Rahul Singh", "9812345602", "4", "45, Lake View", "Bengaluru", "Karnataka"},
        {"Meena Patel", "9812345603", "3", null, null, null}, 
        {"Imran Khan", "9812345604", "2", "7, Ring Road", "Surat", "Gujarat"},
        {"Sunita Rao", "9812345605", "1", null, null, null}, {"Vikram Das", "9812345606", "0", null, null, null},
        {"Kiran Joshi", "9812345607", "-1", "3, Hill Road", "Mumbai", "Maharashtra"}};
    for (String[] s : cs) {
      int id = customers.size() + 1, k = Integer.parseInt(s[2]);
      String t = ago(60L * 24 * (150 - id * 10)), aad = "4000" + s[1].substring(2);
      Rec c = rec("id", id, "customer_name", s[0], "customer_mobile", s[1], "customer_photo", img(s[0], false),
          "customer_address", s[3], "customer_city", s[4], "customer_state", s[5], "created_at", t, "updated_at", t);
      if (k >= 1 || k < 0) c.set("_aadhaar_ok", true, "aadhaar_number", aad, "aadhaar_card_front_photo",
          img(s[0] + " aadhaar front", false), "aadhaar_card_back_photo", img(s[0] + " aadhaar back", false));
      if (k >= 2 || k < 0) c.set("pan_card_number", "ABCP" + s[0].charAt(0) + (1000 + id * 111) + "K", "pan_card_photo",
          img(s[0] + " pan", false));
      if (k >= 3 || k < 0) c.set("customer_passbook_photo", img(s[0] + " passbook", false));
      if (k >= 4) c.set("_approved", true, "kyc_verified_by_user", "Ravi Kumar", "kyc_verified_time", t);
      if (k < 0) c.set("kyc_reject_reason", "Aadhaar photo is not readable");
      customers.add(c);
    }

    keyEntry(5, true, ago(60L * 24 * 190));
    String[][] kr = {{"10", "Approved", null, "180"}, {"5", "Rejected", "Payment not received", "40"}, 
        {"3", "Pending", null, "0.05"}};
    for (String[] k : kr) {
      String t = ago((long) (Double.parseDouble(k[3]) * 60 * 24));
      keyRequests.add(rec("id", nextId(keyRequests), "keys", Integer.parseInt(k[0]), "status", k[1],
          "reject_reason", k[2], "requested_by_retailer_id", 1, "requested_by_user_id", "", "requested_to_user_id", 1,
          "created_at", t, "updated_at", t));
      if (k[1].equals("Approved")) keyEntry(Integer.parseInt(k[0]), true, t);
    }

    // customer, type, brand, model, price, fees, down, rate, EMIs, frequency, start (days from now), paid, status, locked, app on
    Object[][] ls = {{1, "New Device", "Samsung", "Galaxy A15", 15000, 500, 3000, 12.0, 6, "Monthly", -61, 2, "Active", false, true},
        {2, "New Device", "Oppo", "A79", 12000, 0, 2000, 0.0, 3, "Monthly", -120, 3, "Closed", false, true},
        {2, "Old Device", "Xiaomi", "Redmi Note 13", 18000, 500, 4000, 15.0, 10, "Weekly", -35, 3, "Active", true, true},
        {1, "New Device", "Samsung", "Galaxy M34", 20000, 500, 5000, 12.0, 6, "Monthly", 20, 0, "Rejected", false, false},
        {2, "New Device", "Vivo", "T3", 16000, 400, 3000, 12.0, 8, "Monthly", 10, 0, "Active", false, false},
        {1, "New Device", "Vivo", "Y28", 14000, 300, 2000, 10.0, 12, "Weekly", 7, 0, "Pending", false, false}};
    for (Object[] s : ls) {
      int id = loans.size() + 1;
      LocalDate start = LocalDate.now().plusDays((Integer) s[10]);
      String t = TS.format(Collections.min(List.of(start.minusDays(3), LocalDate.now().minusDays(2))).atTime(11, 30));
      Rec l = rec("id", id, "customer_id", s[0], "installation_on", s[1], "mobile_brand", s[2], "mobile_model",
          s[3], "mobile_price", s[4].toString(), "processing_fees", s[5].toString(), "down_payment", s[6].toString(),
          "interest_rate", s[7], "installments", s[8], "frequency_of_collection", s[9], "_start", start, "imei_number_1",
          String.format("3569%011d", id * 1234567L), "imei_number_2", String.format("3569%011d", id * 7654321L),
          "description", null, "financier", "Self", "autolock_device", id % 2 == 1, "status", s[12], "reject_reason",
          "Rejected".equals(s[12]) ? "Income proof is not sufficient" : null, "is_device_locked", s[13],
          "is_customer_app_activated", false, "loan_bill", null, "retailer_digital_signature", img("retailer sign " + id,
          false), "customer_digital_signature", img("customer sign " + id, false), "loan_approved_by_user", "",
          "loan_approved_time", "", "created_at", t, "updated_at", t);
      compute(l);
      loans.add(l);
      if (List.of("Active", "Closed").contains(s[12])) {
        keyEntry(1, false, t);
        l.set("loan_approved_by_user", "Ravi Kumar", "loan_approved_time", t);
      }
      long amount = Long.parseLong(l.s("loan_amount")), emi = Long.parseLong(l.s("emi_amount"));
      for (int k = 0; k < (Integer) s[11]; k++)
        addPayment(l, k + 1 == (Integer) s[8] ? amount - emi * k : emi, D.format(plus(start, (String) s[9], k)),
            k % 2 == 0 ? "Cash" : "UPI", null, false);
      if ((Boolean) s[14]) activate(id);
    }
    keysHistory.sort(Comparator.comparing(h -> h.s("created_at")));
    for (int i = 0; i < keysHistory.size(); i++) keysHistory.get(i).set("id", i + 1);
    command(loans.get(0), "EMI_SCREEN_REMINDER", 60 * 24);
    command(loans.get(2), "LOCK_DEVICE", 60 * 48);

    String[][] ns = {{"Welcome to the retailer portal", "Your account is active. Add your first customer.", "true", null},
        {"New offer on keys", "Buy 50 keys and get 5 free this month.", "false", "offer"},
        {"EMI reminders", "Two of your customers have EMIs due this week.", "false", null}};
    for (int i = 0; i < ns.length; i++) {
      String t = ago(60L * 24 * (30 - i * 12));
      notifications.add(rec("id", i + 1, "title", ns[i][0], "description", ns[i][1], "is_readed",
          Boolean.parseBoolean(ns[i][2]), "image", ns[i][3] == null ? null : img(ns[i][3], false), "action_url",
          ns[i][3] == null ? null : base + "docs/support", "customer_id", "", "is_active", 1, "retailer_id", 1, "created_at",
          t, "updated_at", t));
    }
    for (int i = 1; i <= 2; i++)
      banners.add(rec("id", i, "image", img("banner " + i, false), "action_url",
          i == 1 ? base + "docs/consent-form" : null, "is_active", 1, "created_at", t0, "updated_at", t0));
    String[] vt = {"Installing the customer app on a new device", "Installing the running app on an old device",
        "Locking and unlocking a device"};
    for (int i = 0; i < vt.length; i++)
      videos.add(rec("id", i + 1, "title", vt[i], "thumbnail", img("video " + i, false), "video_url",
          base + "docs/video?id=" + (i + 1), "is_active", 1, "created_at", t0, "updated_at", t0));
  }
}
