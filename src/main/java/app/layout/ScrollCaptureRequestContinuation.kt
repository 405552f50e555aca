/*
 * Forwards a scroll-capture request to the manager. The requested Android rect is copied into
 * Bounds and captured for the session, and the result is converted back to an Android Rect and
 * passed to the consumer.
 */
package app.layout

import android.graphics.Rect
import android.view.ScrollCaptureSession
import app.graphics.toAndroidRect
import app.unit.Bounds
import java.util.function.Consumer

class ScrollCaptureRequestContinuation(private val manager: FlingManager,
                                       private val session: ScrollCaptureSession,
                                       private val rect: Rect,
                                       private val consumer: Consumer<Rect>) {
    suspend operator fun invoke() {
        val bounds = Bounds(rect.left, rect.top, rect.right, rect.bottom)
        consumer.accept(manager.capture(session, bounds).toAndroidRect())
    }
}
