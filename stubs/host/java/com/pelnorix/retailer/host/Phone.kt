package com.pelnorix.retailer.host

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The host's part of a phone under Robolectric: its screen and finger. It launches activities as the system
 * would when the app starts one, finds views by id name or text, clicks and types, goes back, waits for the
 * network, and reports what the screen shows (activity, texts, toasts, dialogs, intents for other apps) with a
 * PNG of it. It holds no job logic: the start and the tests drive the app's own screens through it.
 */
class Phone(private val screens: File = File("target/screens"), private val out: (String) -> Unit = ::println) {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val callers = HashMap<Activity, Pair<Activity, Intent>>() // started for a result: who asked, with what
    private var toasts = 0
    private var shot = 0
    val outside = ArrayList<Intent>()

    // A phone has its own ANDROID_ID; Robolectric's settings start without one.
    init { android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f3a9c0e7b21d846") }

    val activity: Activity get() = stack.last().get()

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        stack += Robolectric.buildActivity(cls, intent).setup()
        settle()
        @Suppress("UNCHECKED_CAST") return stack.last { !it.get().isFinishing }.get() as T
    }

    fun launchLauncher() = launch(Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className).asSubclass(Activity::class.java))

    /** Runs the main looper until background work (network, coroutines) has posted back and nothing is left. */
    fun settle(ms: Long = 300) {
        // The step's own frames (a page scroll, say) run first: an answer landing mid-scroll can leave a page's list unlaid.
        com.pelnorix.retailer.stub.BackendStub.hold(true)
        try { shadowOf(Looper.getMainLooper()).idle() } finally { com.pelnorix.retailer.stub.BackendStub.hold(false) }
        var quiet = 0
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idle()
            val moved = follow()
            Thread.sleep(ms / 4)
            val busy = !shadowOf(Looper.getMainLooper()).isIdle || com.pelnorix.retailer.stub.BackendStub.busy()
            shadowOf(Looper.getMainLooper()).idle()
            quiet = if (moved || busy) 0 else quiet + 1
            if (quiet > 4) return
        }
    }

    /** Starts the activities the app asked for; drops finished ones, handing their result to the caller. */
    private fun follow(): Boolean {
        var moved = false
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            moved = true
            val cn = next.component?.className ?: next.resolveActivity(app.packageManager)?.className
            val cls = cn?.let { runCatching { Class.forName(it) }.getOrNull() }
            if (cls == null || !Activity::class.java.isAssignableFrom(cls) || !cn.startsWith(app.packageName)) {
                outside += next; out("intent for another app: ${next.action} ${next.data ?: ""} ${next.extras?.keySet()?.associateWith { next.extras!!.get(it) } ?: ""}")
                continue
            }
            if (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) { stack.forEach { it.get().finish() } }
            val caller = stack.lastOrNull()?.get()
            val forResult = caller?.let { shadowOf(it).peekNextStartedActivityForResult()?.takeIf { r -> r.intent.filterEquals(next) } }
            if (forResult != null) shadowOf(caller).nextStartedActivityForResult
            stack += Robolectric.buildActivity(cls.asSubclass(Activity::class.java), next).setup()
            if (forResult != null && forResult.requestCode >= 0) callers[stack.last().get()] = caller!! to forResult.intent
        }
        while (stack.size > 1 && stack.last().get().isFinishing) {
            val done = stack.removeAt(stack.size - 1)
            done.pause().stop().destroy()
            callers.remove(done.get())?.let { (caller, req) -> shadowOf(caller).receiveResult(req, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent) }
            moved = true
        }
        stack.removeAll { it.get().isFinishing && it !== stack.last() }
        return moved
    }

    /** The root views of what is on screen, topmost last: the activity, then dialogs. */
    private fun roots(): List<View> {
        val r = mutableListOf(activity.window.decorView)
        (activity as? FragmentActivity)?.supportFragmentManager?.let { dialogs(it, r) }
        shown().forEach { d -> d.window?.decorView?.let { if (it !in r) r += it } }
        WindowManagerGlobal.getInstance().windowViews.filter { it.javaClass.name.startsWith("android.widget.PopupWindow") && it.isShown }.forEach { r += it }
        return r
    }

    /** The dialogs on show that belong to the current screen (a phone removes a screen's windows with it). */
    private fun shown(): List<Dialog> {
        fun owner(c: android.content.Context?): Activity? = c as? Activity ?: (c as? android.content.ContextWrapper)?.let { owner(it.baseContext) }
        return ShadowDialog.getShownDialogs().filter { it.isShowing && owner(it.context) === activity }
    }

    private fun dialogs(fm: FragmentManager, r: MutableList<View>) {
        for (f in fm.fragments) {
            if (f is DialogFragment) f.dialog?.takeIf(Dialog::isShowing)?.window?.decorView?.let { r += it }
            if (f.isAdded) dialogs(f.childFragmentManager, r)
        }
    }

    private fun all(v: View, acc: MutableList<View> = mutableListOf()): List<View> {
        if (v.visibility != View.VISIBLE) return acc
        acc += v
        if (v is ViewGroup) for (i in 0 until v.childCount) all(v.getChildAt(i), acc)
        return acc
    }

    private fun idName(v: View) = if (v.id > 0) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null

    /** A view by its id name or, failing that, by its text (topmost window first). */
    fun find(key: String): View = roots().reversed().firstNotNullOfOrNull { findIn(it, key) }
        ?: throw AssertionError("no view '$key' on ${activity.javaClass.simpleName}: ${texts()}")

    private fun findIn(root: View, key: String): View? {
        val views = all(root)
        return views.firstOrNull { idName(it) == key }
            ?: views.firstOrNull { (it as? TextView)?.text?.toString().equals(key, true) || it.contentDescription?.toString() == key }
    }

    fun click(key: String) = apply {
        // A Compose element (the PIN pad) in a window above the first view found is pressed instead.
        val f = roots().reversed().firstNotNullOfOrNull { r -> if (press(r, key)) return@apply settle() else findIn(r, key) } ?: find(key)
        var v: View? = all(f).firstOrNull { it.isClickable } ?: f
        while (v != null && !v.isClickable && v !is AdapterView<*>) v = v.parent as? View
        if (v is AdapterView<*> && v !== f) { // a row of a list (dropdown, dialog items) is chosen through its list
            var row = f
            while (row.parent !== v) row = row.parent as View
            v.getPositionForView(row).let { v.performItemClick(row, it, v.getItemIdAtPosition(it)) }
            return@apply settle()
        }
        (v ?: find(key)).enabled(key).let { if (it is AutoCompleteTextView) tap(it) else it.performClick() }; settle()
    }

    /** A finger's touch (down, up) in the middle of [v]: a dropdown field opens its list on touch, not on click. */
    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(t, t, a, v.width / 2f, v.height / 2f, 0).let { v.dispatchTouchEvent(it); it.recycle() }
    }

    /** Clicks [key] inside the list row that shows [row] (a text of that row). */
    fun clickIn(row: String, key: String) = apply {
        var r: View = find(row)
        while ((r.parent as? View)?.let { it is androidx.recyclerview.widget.RecyclerView } == false) r = r.parent as View
        val v = all(r).firstOrNull { idName(it) == key || (it as? TextView)?.text?.toString() == key } ?: throw AssertionError("no '$key' in row '$row'")
        (all(v).firstOrNull { it.isClickable } ?: v).enabled(key).performClick(); settle()
    }

    /** The view found by [key] if it is a [T], else the first [T] inside it (a text field inside its layout). */
    private inline fun <reified T : View> inner(key: String): T = find(key).let { it as? T ?: all(it).filterIsInstance<T>().first() }.enabled(key)

    /** A finger can't press or type into a view that is not enabled: the step fails and changes nothing. */
    private fun <T : View> T.enabled(key: String): T = also { if (!isEnabled) throw AssertionError("'$key' is disabled") }

    /**
     * Sets the whole text in one change, so text watchers see a single edit, not one per key as
     * from a keyboard.
     */
    fun type(key: String, text: String) = apply { inner<EditText>(key).setText(text); settle() }

    /** Opens a drop-down list and taps the entry with that text (the list is a popup window of its own). */
    fun choose(key: String, item: String) = apply {
        val a = inner<AutoCompleteTextView>(key)
        a.showDropDown(); settle()
        val wm = android.view.WindowManagerGlobal.getInstance()
        val list = wm.viewRootNames.mapNotNull { wm.getRootView(it) }.flatMap { all(it) }
            .filterIsInstance<ListView>().firstOrNull { it.adapter === a.adapter } ?: throw AssertionError("no list opened by '$key'")
        val pos = (0 until list.count).firstOrNull { (a.adapter as android.widget.Filterable).filter.convertResultToString(list.getItemAtPosition(it)).toString() == item }
            ?: throw AssertionError("no '$item' in the list of '$key'")
        list.performItemClick(list.getChildAt(pos - list.firstVisiblePosition), pos, list.getItemIdAtPosition(pos)); settle()
    }

    /** A finger's stroke over [v]: down at point 0, moves through points 1 to 9, up at point 10, [ms] apart; [at] gives point i. */
    private fun stroke(v: View, ms: Long, at: (Int) -> Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        for (i in 0..10) {
            val (x, y) = at(i)
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            MotionEvent.obtain(t, t + i * ms, action, x, y, 0).let { v.dispatchTouchEvent(it); it.recycle() }
        }
    }

    /** Draws a stroke across a view with a finger (a signature pad). */
    fun sign(key: String) = apply {
        val v = find(key)
        // Eleven points in a zigzag, 16 ms apart.
        stroke(v, 16) { i -> v.width * (0.2f + i * 0.06f) to v.height * (0.5f + if (i % 2 == 0) 0.2f else -0.2f) }
        settle()
    }

    /** Drags a finger up across a view, scrolling its content down. */
    fun swipeUp(key: String) = apply {
        val v = find(key)
        stroke(v, 40) { i -> v.width / 2f to v.height * (0.9f - i * 0.08f) }
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Unit>(v.viewTreeObserver, "dispatchOnScrollChanged") // a phone's next frame tells the scroll listeners; Robolectric draws none
        settle()
    }

    /** Presses the keyboard's action key (search, done) in a text field. */
    fun submit(key: String) = apply {
        val e = inner<EditText>(key)
        e.onEditorAction(e.imeOptions and EditorInfo.IME_MASK_ACTION); settle()
    }

    /**
     * The back key: it closes the topmost dialog of this screen first, else the screen. On the last screen, with no back
     * handling of the app's own, the phone moves the app to the background and the screen stays, as Android 12 and
     * later do for a task's root (Robolectric would finish it, and the screens opened after it could not be left).
     */
    fun back() = apply {
        val dialog = shown().lastOrNull()
        when {
            dialog != null -> dialog.onBackPressed()
            stack.size == 1 && (activity as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.hasEnabledCallbacks() == false -> activity.moveTaskToBack(true)
            else -> activity.onBackPressed()
        }
        settle()
    }

    /** Turns the phone: the screen on show is destroyed and created again with its saved state, as on a rotation. */
    fun rotate() = apply {
        val old = activity
        stack.last().recreate()
        callers.remove(old)?.let { callers[activity] = it }
        settle()
    }

    /** Hands a result back to the screen that asked another app (camera, gallery, scanner, file chooser). */
    fun answer(data: Intent?, code: Int = Activity.RESULT_OK) = apply {
        val a = shadowOf(activity)
        // Plain startActivity calls are recorded too (request code -1): they asked for nothing.
        val req = generateSequence { a.nextStartedActivityForResult }.firstOrNull { it.requestCode >= 0 } ?: throw AssertionError("nothing asked for a result")
        a.receiveResult(req.intent, code, data); settle()
    }

    fun texts(): List<String> = roots().flatMap { all(it) }.mapNotNull { v ->
        (v as? TextView)?.let { t -> (if (t is EditText) "[${idName(t)}: ${t.text}]" else t.text?.toString())?.takeIf { it.isNotBlank() } }
    } + roots().flatMap(::composeNodes).mapNotNull { textOf(it)?.takeIf(String::isNotBlank) }

    /** Nodes of the Compose content in the window [root] (as its semantics tell them). */
    private fun composeNodes(root: View): List<SemanticsNode> {
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        return all(root).filterIsInstance<ViewRootForTest>().flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun textOf(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    /** Presses a Compose element in [root] by its text or test tag (its nearest clickable node); false if there is none. */
    private fun press(root: View, key: String): Boolean {
        var n = composeNodes(root).lastOrNull { textOf(it) == key || it.config.getOrNull(SemanticsProperties.TestTag) == key }
        while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
        return n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Prints the screen and saves its PNG. */
    fun report(step: String) {
        out("== $step")
        out("screen: ${activity.javaClass.name}")
        roots().drop(1).forEach { out("dialog: " + all(it).filterIsInstance<TextView>().joinToString(" | ") { t -> t.text }) }
        out("texts: " + texts().joinToString(" | "))
        if (ShadowToast.shownToastCount() > toasts) { toasts = ShadowToast.shownToastCount(); out("toast: ${toast()}") }
        screens.mkdirs()
        val root = activity.window.decorView
        if (root.width > 0 && root.height > 0) {
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(bmp)
            roots().forEach { it.draw(c) }
            val f = File(screens, "%02d.png".format(++shot))
            f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            out("png: ${f.path}")
        }
    }
}
