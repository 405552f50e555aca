// Stand-in for RxJava 2's DisposableHelper under the renamed "disposal" name: replace puts a new
// disposable in a field unless the field was disposed (then the new one is disposed too). The
// disposed state is the DISPOSED marker.
package disposal

import disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

object DisposableHelper {
    @JvmField
    val DISPOSED: Disposable = object : Disposable {
        override fun dispose() = Unit

        override fun isDisposed(): Boolean = true
    }

    @JvmStatic
    fun replace(field: AtomicReference<Disposable>, disposable: Disposable?): Boolean {
        while (true) {
            val current = field.get()
            if (current === DISPOSED) {
                disposable?.dispose()
                return false
            }
            if (field.compareAndSet(current, disposable)) return true
        }
    }
}
