// Stand-ins for RxJava 2's observers under the renamed "reactive" names, as the shrinker left them
// (not generic): a Maybe's observer (a value, an error or completion) and a Single's (a value or an
// error), each first told of its Disposable.
package reactive

import disposables.Disposable

interface MaybeObserver {
    fun onSubscribe(disposable: Disposable)

    fun onSuccess(value: Any?)

    fun onError(error: Throwable)

    fun onComplete()
}

interface SingleObserver {
    fun onSubscribe(disposable: Disposable)

    fun onSuccess(value: Any?)

    fun onError(error: Throwable)
}
