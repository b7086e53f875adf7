package com.torvoro.feature.base.tool

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Runs the work on the io scheduler and reports on the main thread; errors are logged unless
 * [onError] is given.
 */
fun <T> Single<T>.subscribeK(
    onError: (Throwable) -> Unit = { Timber.e(it) },
    onSuccess: (T) -> Unit = {}
): Disposable =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onSuccess, onError)

fun Completable.subscribeK(
    onError: (Throwable) -> Unit = { Timber.e(it) },
    onComplete: () -> Unit = {}
): Disposable =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onComplete, onError)
