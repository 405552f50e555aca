// kotlinx.coroutines' Job.invokeOnCompletion under the short name "W" the compiled code in the
// app's "app.compose" package calls. A member cannot be added to the library's Job, so it is an
// extension here, in the caller's package.
package app.compose

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

fun Job.W(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)
