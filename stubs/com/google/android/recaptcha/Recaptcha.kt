// Stand-ins for reCAPTCHA Enterprise's client types (com.google.android.recaptcha): an action to
// protect and the client that would execute it. No client is ever made here (there is no
// reCAPTCHA service), so none executes anything.
package com.google.android.recaptcha

import com.google.android.gms.tasks.Task

/** A named user action, such as a sign-in. */
class RecaptchaAction(val action: String) {
    override fun toString(): String = action
}

/** Executes actions and yields their tokens. */
interface RecaptchaTasksClient {
    fun executeTask(action: RecaptchaAction): Task<String>
}
