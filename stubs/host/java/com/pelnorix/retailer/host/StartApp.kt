package com.pelnorix.retailer.host

import com.pelnorix.retailer.stub.BackendStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (build-tools/start.sh): runs MyApp and the launcher activity under Robolectric, the host here,
 * against the backend stand-in, then reads steps, one a line, and reports the screen after each:
 *   click <id name | text>   type <id name> <text>   back (closes the topmost dialog first)   wait [ms]   start <activity class>
 *   submit <id name>  (the keyboard's action key, e.g. search)   swipe <id name>  (a finger drags up across it)
 *   sign <id name>  (a stroke across a signature pad)   clickin <id name> <row text>  (that view in the list row showing the text)
 *   pick <file>  (answers the screen's request to another app, e.g. the gallery, with that file)
 *   scan <text>  (answers a barcode scanner's request with that text)
 *   google <email> [name] | google cancel  (the Google account picked when the app asks to sign in with Google)
 * Not a *Test: `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val backend = BackendStub.start()
        System.setProperty("api.url", backend.url())
        println("backend: ${backend.url()}  login id: ${backend.loginId()}  password: ${backend.password()}")
        val phone = Phone()
        phone.launchLauncher()
        phone.report("start")
        val steps = System.getProperty("steps")?.takeIf { it.isNotEmpty() }?.let { File(it).bufferedReader() } ?: System.`in`.bufferedReader()
        steps.lineSequence().map(String::trim).filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
            val (cmd, rest) = line.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            runCatching {
                when (cmd) {
                    "click" -> phone.click(rest)
                    "type" -> rest.split(' ', limit = 2).let { phone.type(it[0], it.getOrElse(1) { "" }) }
                    "back" -> phone.back()
                    "rotate" -> phone.rotate()
                    "submit" -> phone.submit(rest)
                    "swipe" -> phone.swipeUp(rest)
                    "sign" -> phone.sign(rest)
                    "clickin" -> rest.split(' ', limit = 2).let { phone.clickIn(it.getOrElse(1) { "" }, it[0]) }
                    "wait" -> phone.settle(rest.toLongOrNull() ?: 1000)
                    "start" -> phone.launch(Class.forName(rest).asSubclass(android.app.Activity::class.java))
                    "pick" -> phone.answer(android.content.Intent().setData(android.net.Uri.fromFile(File(rest).absoluteFile)))
                    "scan" -> phone.answer(android.content.Intent().putExtra("SCAN_RESULT", rest))
                    "google" -> GoogleSignIn.choose(rest.split(' ', limit = 2).takeIf { it[0] != "cancel" }?.let { w -> GoogleSignIn.Account(w[0], w.getOrElse(1) { w[0].substringBefore('@') }) })
                    else -> println("unknown step: $line")
                }
            }.onFailure { println("step failed: ${it.message}") }
            phone.report(line)
        }
        backend.stop()
    }
}
