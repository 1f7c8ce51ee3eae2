package com.pelnorix.retailer.stub;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
* Backend stand-in for tests and the start: a local, in-memory HTTP server (JDK com.sun.net.httpserver) that plays
* the retailer portal's REST API the app's Retrofit services call (paths under {@link #PREFIX}). It listens on the
* loopback address at a free port, keeps everything in memory (nothing is written to disk) and is seeded at start
* (see {@link Portal}): one retailer ({@link #LOGIN_ID} / {@link #PASSWORD}), customers in each KYC state, loans in
* each status, key requests, notifications, states and cities. Answers are computed from the request and the store.
* Every API answer is the envelope {action, data, message, status} with status "success" or "failed" and a readable
* message; a business failure is HTTP 200 + "failed" (the app only reads bodies of 2xx answers), a missing or unknown
* bearer token is HTTP 401 + "failed". Uploaded files are kept in memory and served back under {@code url()+"files/"}.
* Usage: {@code BackendStub s = BackendStub.start(); s.url(); ... s.stop();} or run main for curl checks.
*/
public final class BackendStub {
  /** The path the app's Retrofit paths are relative to (di/NetworkModule, utils/Constants). */
  public static final String PREFIX = "/api/v1/retailer/";
  /** Seeded retailer's login id (a 10-digit mobile number) and first password. */
  public static final String LOGIN_ID = Portal.LOGIN_ID, PASSWORD = Portal.PASSWORD;

  private final HttpServer http;
  private final ExecutorService pool;
  private final Portal portal;
  private final String url;
  private final List<String> requested = new java.util.concurrent.CopyOnWriteArrayList<>();

  private BackendStub() throws IOException {
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    InetSocketAddress a = http.getAddress();
    String host = a.getAddress().getHostAddress();
    url = "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + a.getPort() + PREFIX;
    portal = new Portal(url);
    pool = Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "backend-stub");
      t.setDaemon(true);
      return t;
    });
    http.setExecutor(pool);
    http.createContext("/", ex -> {
      BUSY.incrementAndGet();
      try { awaitRelease(); serve(ex); } finally { lastReply = System.currentTimeMillis(); BUSY.decrementAndGet(); }
    });
    http.start();
  }

  /** Starts a freshly seeded server on a free loopback port. */
  public static BackendStub start() {
    try {
      return new BackendStub();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Base URL ending in {@link #PREFIX}, e.g. http://127.0.0.1:40123/api/v1/retailer/ */
  public String url() { return url; }

  public void stop() {
    http.stop(0);
    pool.shutdownNow();
  }

  public String loginId() { return LOGIN_ID; }

  /** The retailer's current password (change-password changes it). */
  public String password() { return portal.password; }

  /** A loan as the app reads it from get-loan-info (amounts, next_emi_status, status, lock state, customer). */
  public Map<String, Object> loan(int id) {
    synchronized (portal) { return portal.lview(Portal.find(portal.loans, id, "Loan")); }
  }

  /** The retailer's key balance (credits - debits in the keys history). */
  public int keys() { synchronized (portal) { return portal.keys(); } }

  /** Plays the customer installing the app on a loan's device (the device then shows as active and takes commands). */
  public void activateDevice(int loanId) { portal.activate(loanId); }

  /** The customers as get-customer shows them (oldest first), for tests to check what a job stored. */
  public java.util.List<Map<String, Object>> customers() {
    synchronized (portal) { return portal.customers.stream().map(c -> (Map<String, Object>) portal.cview(c)).toList(); }
  }

  private static final java.util.concurrent.atomic.AtomicInteger BUSY = new java.util.concurrent.atomic.AtomicInteger();
  private static volatile long lastReply;

  /** True while a request is being answered or was answered in the last 200 ms (the app may not have shown it yet). */
  public static boolean busy() { return BUSY.get() > 0 || System.currentTimeMillis() - lastReply < 200; }

  private static final Object GATE = new Object();
  private static boolean held;

  /** While held, requests wait (at most 5 s) before they are answered, as a remote server's answer comes after a tap's own animations. */
  public static void hold(boolean on) { synchronized (GATE) { held = on; GATE.notifyAll(); } }

  private static void awaitRelease() {
    synchronized (GATE) {
      long end = System.currentTimeMillis() + 5000;
      try { while (held && System.currentTimeMillis() < end) GATE.wait(100); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }
  }

  /** Rows per page of the paged lists (default 10). */
  public static void pageSize(int rows) { Portal.PAGE = rows; }

  /** How long after sending a command the device shows it executed (default 2000 ms; 0 = at once). */
  public static void commandDelayMs(long ms) { Portal.EXEC_DELAY_MS = ms; }

  /** The retailer's stored profile (owner, shop, bank details, documents, photo URLs), as the account jobs leave it. */
  public Map<String, Object> profile() { return portal.me; }

  /** Stored key requests (oldest first), notifications sent to customers, the retailer's notifications, feedback. */
  public List<? extends Map<String, Object>> keyRequests() { return portal.keyRequests; }
  public List<? extends Map<String, Object>> sentNotifications() { return portal.sent; }
  public List<? extends Map<String, Object>> notifications() { return portal.notifications; }
  public List<? extends Map<String, Object>> feedback() { return portal.feedback; }

  /** The paths with their query strings that the server was asked for, oldest first (its access log). */
  public List<String> requested() { return requested; }

  /** The linked FRP Google account (account_email, account_name, account_picture), null when none is linked. */
  public Map<String, Object> frpEmail() { return portal.frp; }

  private void serve(HttpExchange ex) throws IOException {
    Portal.Reply rep;
    try {
      Portal.Req r = new Portal.Req();
      r.method = ex.getRequestMethod();
      requested.add(ex.getRequestURI().toString());
      String path = ex.getRequestURI().getPath();
      r.path = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
      form(ex.getRequestURI().getRawQuery(), r.q);
      String auth = ex.getRequestHeaders().getFirst("Authorization");
      if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) r.token = auth.substring(7).trim();
      r.ip = ex.getRemoteAddress().getAddress().getHostAddress();
      byte[] body = ex.getRequestBody().readAllBytes();
      String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
      if (ct.startsWith("multipart/")) multipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
      else if (ct.startsWith("application/x-www-form-urlencoded")) form(new String(body, UTF_8), r.q);
      else if (body.length > 0) {
        try {
          r.json = JsonParser.parseString(new String(body, UTF_8));
        } catch (RuntimeException ignored) { /* not JSON: the body is ignored */ }
      }
      rep = portal.dispatch(r);
    } catch (Exception e) {
      e.printStackTrace();
      rep = Portal.json(500, Portal.env("failed", "Server error: " + e, null, null));
    }
    ex.getResponseHeaders().set("Content-Type", rep.type());
    ex.sendResponseHeaders(rep.code(), rep.body().length == 0 ? -1 : rep.body().length);
    ex.getResponseBody().write(rep.body());
    ex.close();
  }

  private static void form(String raw, Map<String, String> into) {
    if (raw == null || raw.isEmpty()) return;
    for (String kv : raw.split("&")) {
      int i = kv.indexOf('=');
      String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
      into.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
    }
  }

  /**
   * The name and filename parameters are matched case-sensitively here, though MIME treats
   * parameter names as case-insensitive; only the part's Content-Type header is matched ignoring
   * case.
   */
  private static final Pattern NAME = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\""),
      FILE = Pattern.compile("filename=\"([^\"]*)\""), TYPE = Pattern.compile("(?i)content-type:\\s*([^\\s;]+)"),
      BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

  /** Text parts go to the request's values, file parts (those with a filename) to its files, bytes kept. */
  private static void multipart(byte[] body, String contentType, Portal.Req r) {
    Matcher bm = BOUNDARY.matcher(contentType);
    if (!bm.find()) return;
    String all = new String(body, ISO_8859_1); // one char per byte, so parts cut back to their exact bytes
    for (String part : all.split(Pattern.quote("--" + bm.group(1)))) {
      if (part.startsWith("\r\n")) part = part.substring(2);
      int he = part.indexOf("\r\n\r\n");
      if (he < 0) continue;
      String head = part.substring(0, he), val = part.substring(he + 4);
      if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
      Matcher n = NAME.matcher(head), f = FILE.matcher(head), t = TYPE.matcher(head);
      if (!n.find()) continue;
      byte[] bytes = val.getBytes(ISO_8859_1);
      if (f.find()) r.f.put(n.group(1), new Portal.Upload(f.group(1), t.find() ? t.group(1) : null, bytes));
      else r.q.put(n.group(1), new String(bytes, UTF_8));
    }
  }

  public static void main(String[] args) throws InterruptedException {
    BackendStub s = start();
    System.out.println("Backend stand-in at " + s.url());
    System.out.println("login id: " + LOGIN_ID + "  password: " + PASSWORD);
    System.out.println("(Aadhaar OTP = last six digits of the Aadhaar number; Ctrl-C stops)");
    Thread.currentThread().join();
  }
}
