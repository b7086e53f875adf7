package com.torvoro.feature.base.rx

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class RxBus {

    /**
     * A PublishSubject replays nothing, so subscribers only get events posted after they register.
     */
    private val subject: PublishSubject<Event> = PublishSubject.create()

    /**
     * Post given [event] to subscribers.
     */
    fun post(event: Event) {
        subject.onNext(event)
    }

    /**
     * Create [Disposable] to handle posted events of concrete [T] class.
     *
     * @param desiredClass required class of posted event.
     * @param onNext lambda or function which will handle posted event.
     */
    fun <T> register(desiredClass: Class<T>, onNext: Consumer<T>): Disposable {
        // Only instances of desiredClass pass, so subclasses of T are delivered too and the
        // unchecked cast cannot fail. Handlers always run on the main thread.
        return subject
            .filter { desiredClass.isInstance(it) }
            .map { it as T }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext)
    }

    /**
     * Main class for all events in RxBus.
     */
    abstract class Event
}
