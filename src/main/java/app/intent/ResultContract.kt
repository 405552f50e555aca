/*
 * Turns an input into an Intent to launch and turns the returned result code and Intent back into
 * an output.
 */
package app.intent

import android.content.Context
import android.content.Intent

import app.result.SynchronousResult

abstract class ResultContract {

    abstract fun createIntent(context: Context, input: Any?): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?

    open fun getSynchronousResult(context: Context, input: Any?): SynchronousResult? {
        return null
    }
}
