package shared.data.core.paging

import com.jaldavex.core.paging.PagingRange
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * A list that a screen loads page by page: [fetch] loads the items of a range, [itemsObservable] gives the list
 * loaded so far, [oldItemsObservable] the list as it was before the last page came in.
 */
interface ItemsManager<T> {
    val itemsObservable: Observable<List<T>>
    val oldItemsObservable: Observable<List<T>>

    /** The range the screen shows now. */
    var visibleRange: PagingRange

    fun fetch(range: PagingRange): Disposable

    /** Forgets what was loaded: the next fetch starts a new list. */
    fun resetAll()

    /** Whether items beyond those loaded remain to fetch. */
    fun canFetchNext(): Boolean
}
