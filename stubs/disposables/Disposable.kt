// Stand-in for RxJava 2's Disposable under the renamed "disposables" name.
package disposables

interface Disposable {
    fun dispose()

    fun isDisposed(): Boolean
}
