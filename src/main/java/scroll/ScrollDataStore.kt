package scroll

import io.reactivex.Observable

class ScrollDataStore {
    private val latestScrollRelay = com.jakewharton.rxrelay2.PublishRelay.create<OfferItem>()
    /**
     * Exposing the relays as Observable keeps callers from pushing values.
     */
    val scrollStream: Observable<OfferItem> = latestScrollRelay

    private val latestScrollRelayInput = com.jakewharton.rxrelay2.BehaviorRelay.create<OfferItem>()
    val latestScrollStream: Observable<OfferItem> = latestScrollRelayInput

    private var scrollData = OfferItem(0, 0)

    /**
     * Every update reaches scrollStream first, then latestScrollStream, and repeated values are
     * emitted again.
     */
    fun updateScrollData(scrollData: OfferItem) {
        this.scrollData = scrollData
        latestScrollRelay.accept(scrollData)
        latestScrollRelayInput.accept(scrollData)
    }
}
