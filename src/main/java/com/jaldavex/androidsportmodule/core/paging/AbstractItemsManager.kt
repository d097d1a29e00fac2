package com.jaldavex.androidsportmodule.core.paging

import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioManager
import com.jaldavex.core.paging.PagingRange
import error.logging.ExceptionLogger
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import shared.data.core.paging.ItemsManager

/**
 * An [ItemsManager] over one fetch per range ([getValues]). A page that starts at 0 replaces the list, a later page
 * replaces what follows its start. With a [totalCount] source, the total is read before the first page and
 * [canFetchNext] says whether items remain; without one, the first page holds every item. A failed fetch is logged
 * and ends the current stream for its observers (the screen shows the error); the next fetch starts a new one.
 * When the CDN is switched on or off, the list is loaded again from the start.
 */
abstract class AbstractItemsManager<T : Any>(
    private val exceptionLogger: ExceptionLogger,
    private val totalCount: Single<Int>? = null,
    meldaLioManager: MeldaLioManager
) : ItemsManager<T> {

    @Volatile
    private var items: BehaviorSubject<List<T>> = BehaviorSubject.create()
    private val oldItems: BehaviorSubject<List<T>> = BehaviorSubject.create()
    private var total: Int? = null

    private val cdnSwitch: Disposable = meldaLioManager.cdn.enableRelay.skip(1).subscribe {
        val shown = visibleRange
        resetAll()
        fetch(PagingRange(0, shown.start + shown.size))
    }

    override val itemsObservable: Observable<List<T>>
        get() = Observable.defer { items.hide() }

    override val oldItemsObservable: Observable<List<T>>
        get() = oldItems.hide()

    override var visibleRange: PagingRange = PagingRange(0, 0)

    abstract fun getValues(range: PagingRange): Single<List<T>>

    override fun fetch(range: PagingRange): Disposable {
        val count = if (total == null && totalCount != null) {
            totalCount.doOnSuccess { total = it }.ignoreElement()
        } else {
            Completable.complete()
        }
        return count.andThen(getValues(range)).subscribe({ page ->
            val current = items.value.orEmpty()
            oldItems.onNext(current)
            items.onNext(if (range.start == 0) page else current.take(range.start) + page)
        }, { throwable ->
            exceptionLogger.log(throwable)
            val failed = items
            items = BehaviorSubject.create()
            failed.onError(throwable)
        })
    }

    override fun resetAll() {
        total = null
        visibleRange = PagingRange(0, 0)
        items.onNext(emptyList())
    }

    override fun canFetchNext(): Boolean {
        val loaded = items.value?.size ?: 0
        return total?.let { loaded < it } ?: false
    }
}
