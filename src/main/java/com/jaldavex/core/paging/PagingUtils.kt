package com.jaldavex.core.paging

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Replaces items in **this** list that also exist in **newList**.
 * Keeps order of this list
 *
 */
fun <T> List<T>.replaceMatchingItems(
    newList: List<T>,
    sameItemPredicate: (T, T) -> Boolean,
): List<T> {
    // The result always has this list's size and order; items of newList with no match here are
    // dropped.
    val result = ArrayList<T>(size)

    for (item in this) {
        // When several items of newList match, the first one wins.
        val match = newList.firstOrNull { sameItemPredicate(item, it) }
        result.add(match ?: item)
    }

    return result
}

/**
 * Items of this list that match an item of newList are replaced at their position.
 * New ones appended in newList order
 */
fun <T> List<T>.mergeItems(
    newList: List<T>,
    sameItemPredicate: (T, T) -> Boolean,
): List<T> {
    val result = this.toMutableList()
    newList.forEach { newItem ->
        val matchIndex = this.indexOfFirst { sameItemPredicate(newItem, it) }
        if (matchIndex >= 0) result[matchIndex] = newItem else result.add(newItem)
    }
    return result
}

/**
 * Returns this Observable, invoking [doOnSubscribe] upon the first subscription
 * and [doOnUnsubscribe] once the subscription count drops back to zero,
 * either by disposal or by completion.
 */
fun <T> Observable<T>.trackSubscriptions(
    doOnSubscribe: () -> Unit,
    doOnUnsubscribe: () -> Unit,
): Observable<T> {
    // One counter shared by every subscriber of the returned Observable.
    val subscriberCount = AtomicInteger(0)

    fun onFirstSubscribe(disposable: Disposable) {
        // Checked and incremented in one step, so only the subscriber that finds zero runs doOnSubscribe.
        if (subscriberCount.getAndIncrement() == 0) {
            doOnSubscribe()
        }
    }

    fun onUnsubscribe() {
        if (subscriberCount.decrementAndGet() == 0) {
            doOnUnsubscribe()
        }
    }

    return this
        .doOnSubscribe(::onFirstSubscribe)
        .doOnDispose(::onUnsubscribe)
        .doOnComplete(::onUnsubscribe)
        .doOnError { onUnsubscribe() }
}
