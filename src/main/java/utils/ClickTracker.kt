package utils

import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.View

/**
 * The app's click helper: a click listener that ignores taps coming sooner than [interval] ms after
 * the last accepted one and logs each accepted tap under its label.
 */
object ClickTracker {

    class DebouncedClickListener(
        private val context: Context?,
        private val interval: Long,
        private val action: () -> Any?,
        private val label: String
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val now = SystemClock.elapsedRealtime()
            if (lastClickTime != 0L && now - lastClickTime < interval) return
            lastClickTime = now
            if (label.isNotEmpty()) Log.i("ClickTracker", "${context?.javaClass?.simpleName}: $label")
            action()
        }
    }

    /** Sets a [DebouncedClickListener] on this view. */
    @JvmStatic
    @JvmOverloads
    fun View.setDebouncedClickListener(context: Context?, label: String = "", interval: Long = 600L, action: () -> Any?) {
        setOnClickListener(DebouncedClickListener(context, interval, action, label))
    }
}
