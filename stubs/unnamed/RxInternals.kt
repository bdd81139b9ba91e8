// Stands for the internals of a reactive-streams library merged into the app (observables, subscribers,
// disposables), under the other names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import java.util.concurrent.atomic.AtomicReference

interface Disposable {
    fun dispose()
}

interface Subscription {
    fun request(n: Long)
    fun cancel()
}

interface Subscriber<T> {
    fun onSubscribe(subscription: Subscription)
    fun onNext(value: T)
    fun onError(error: Throwable)
    fun onComplete()
}

interface Observer<T> {
    fun onSubscribe(disposable: Disposable)
    fun onNext(value: T)
    fun onError(error: Throwable)
    fun onComplete()
}

interface Source<T> {
    fun subscribe(observer: Observer<T>)
}

abstract class Observable<T> {
    abstract fun subscribeActual(s: Subscriber<in T>)
}

interface Cancellable

interface ResultObserver<T> {
    fun onError(error: Throwable)
    fun onSubscribe(disposable: Cancellable)
    fun onSuccess(value: T)
}

object Cancellables {
    @JvmStatic
    fun replace(reference: AtomicReference<Cancellable>, disposable: Cancellable) {}
}
