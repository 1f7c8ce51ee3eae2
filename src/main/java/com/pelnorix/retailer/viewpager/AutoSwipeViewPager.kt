package com.pelnorix.retailer.viewpager

import android.os.Handler
import android.os.Looper

import androidx.viewpager2.widget.ViewPager2

class AutoSwipeViewPager {
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var isRunning = false
    private var pager: ViewPager2? = null
    private val pageChangeCallback = createPageChangeCallback()

    fun start(viewPager: ViewPager2, interval: Long) {
        // A second start is ignored while running, so the first pager and interval stay in effect.
        if (isRunning) return

        handler = Handler(Looper.getMainLooper())
        runnable = object : Runnable {
            override fun run() {
                // With no adapter the tick returns without reposting, which ends the auto-swipe
                // loop.
                val itemCount = viewPager.adapter?.itemCount ?: return
                if (itemCount > 1) {
                    // Wraps from the last page to the first, e.g. with 4 items, page 3 goes to
                    // (3+1)%4 = 0.
                    viewPager.currentItem =
                        (viewPager.currentItem + 1) % itemCount
                }
                handler?.postDelayed(this, interval)
            }
        }

        isRunning = true
        handler?.postDelayed(runnable!!, interval)

        // Each accepted start registers the one callback, which stop unregisters again.
        pager = viewPager
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    fun stop() {
        // Throws if stop is called before start, since runnable is still null.
        handler?.removeCallbacks(runnable!!)
        isRunning = false
        pager?.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    private fun createPageChangeCallback(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                when {
                    // User is interacting → pause auto scroll (the callback stays registered)
                    state == ViewPager2.SCROLL_STATE_DRAGGING && isRunning -> {
                        handler?.removeCallbacks(runnable!!)
                        isRunning = false
                    }

                    // Scrolling settled → wait 3s then resume
                    state == ViewPager2.SCROLL_STATE_IDLE && !isRunning -> {
                        // Resumes after a 3 second pause instead of the normal interval, only when
                        // dragging had paused it; after stop() this callback is no longer registered.
                        handler?.postDelayed(runnable!!, 3000L)
                        isRunning = true
                    }
                }
            }
        }
    }

}
