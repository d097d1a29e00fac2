package contract

import com.jaldavex.core.paging.PagingState
import io.reactivex.Observable

/** A paged list as its screen drives it: the loaded items, and the requests to load or refresh. */
interface PagingContract {
    /** The items loaded so far; loading starts with the first observer and stops with the last. */
    fun observeState(): Observable<PagingState>

    /** The extra data that pages carry beside their items. */
    fun observeAdditionalInfo(): Observable<Any>

    fun observeErrors(): Observable<Throwable>

    fun loadCurrentRange()

    /** Loads the first page again. */
    fun refresh()

    /** Drops every loaded item and starts over. */
    fun reset()
}
