/*
 * Runs a callback once on the main thread after a delay, through a Handler on the main Looper.
 * schedule posts one runnable, isScheduled asks the Handler whether it is still queued, and cancel
 * removes it; schedule and cancel are synchronized on the instance.
 */
package com.zenvovel.ads

import android.os.Build
import android.os.Handler
import android.os.Looper
import java.lang.reflect.InvocationTargetException

internal class TickTimer(private val onTick: () -> Unit) {
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var pendingDelay: Long? = null
    private val tickRunnable = Runnable { fireTick() }

    @Synchronized
    fun schedule(delay: Long): Boolean = when {
        // A tick already queued or a non-positive delay, such as schedule(0), returns false
        // without posting.
        isScheduled() || delay <= 0L -> false
        else -> {
            pendingDelay = delay
            cancelTick()
            handler.postDelayed(tickRunnable, delay)
            true
        }
    }

    fun isScheduled(): Boolean = if (Build.VERSION.SDK_INT >= 29) {
        handler.hasCallbacks(tickRunnable)
    } else {
        // Before API 29 Handler.hasCallbacks is not public, so it is reached through reflection
        try {
            Handler::class.java.getMethod("hasCallbacks", Runnable::class.java)
                .invoke(handler, tickRunnable) as Boolean
        } catch (e: InvocationTargetException) {
            // Exceptions thrown inside hasCallbacks are rethrown unwrapped, with checked causes
            // wrapped in RuntimeException.
            when (val cause = e.cause) {
                is RuntimeException -> throw cause
                is Error -> throw cause
                else -> throw RuntimeException(cause)
            }
        } catch (e: Exception) {
            // Reflection failures become UnsupportedOperationException, as no fallback answer
            // exists.
            when (e) {
                is IllegalAccessException, is NoSuchMethodException, is NullPointerException ->
                    throw UnsupportedOperationException(
                        "Failed to call Handler.hasCallbacks(), but there is no safe failure mode for this method. Raising exception.",
                        e
                    )
                else -> throw e
            }
        }
    }

    @Synchronized
    fun cancel(): Boolean = when {
        // Returns false when no tick is queued.
        !isScheduled() -> false
        else -> {
            cancelTick()
            true
        }
    }

    private fun fireTick() {
        onTick()
    }

    private fun cancelTick() {
        handler.removeCallbacks(tickRunnable)
    }
}
