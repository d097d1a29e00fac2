/*
 * Routes app analytics events to a RoxManager. The Event and DataEvent streams are each filtered
 * by name and turned into RoxEvent objects. Event names come from a fixed list or from the
 * transforms of the injected EventMappingSource set; DataEvent names come only from those
 * transforms. Each mapped event is posted and then shown through showEvent. postEvent uses the
 * event name to choose between identifying the user, setting the user id, tracking a screen or
 * tracking a plain event.
 */
package app.analytics

import android.content.Context
import analytics7.ContextTracker
import analytics7.DataEvent
import analytics7.Event
import analytics7.EventPropertyTransform
import analytics7.EventTransform
import analytics7.format
import app.extensions.ignore
import com.jaldavex.analytics.UnknownEventException
import com.jaldavex.rox.RoxManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RoxEventTracker(
    context: Context,
    private val appsflyerDataProvider: AppsFlyerDataProvider,
    private val rox: RoxManager,
    private val trackerSet: Set<@JvmSuppressWildcards EventMappingSource>
) : ContextTracker(context) {

    companion object {
        /**
         * Joins every source's event transforms into one list, in the set's iteration order.
         * transformEvent takes the first name match, so when two sources offer the same name, the
         * earlier source wins.
         */
        private fun buildEventKeys(roxEventTracker: RoxEventTracker): List<EventTransform> {
            return roxEventTracker.trackerSet.flatMap { eventMappingSource ->
                eventMappingSource.eventTransforms()
            }
        }

        /**
         * Same flattening for data-event transforms; transformDataEvent searches this list.
         */
        private fun buildDataEventKeys(roxEventTracker: RoxEventTracker): List<EventPropertyTransform> {
            return roxEventTracker.trackerSet.flatMap { eventMappingSource ->
                eventMappingSource.dataEventTransforms()
            }
        }
    }

    /**
     * Built once, on first access, and never rebuilt. acceptEvent does not use it; it asks the
     * sources again on every call.
     */
    private val eventKeys: List<EventTransform> by lazy {
        buildEventKeys(this)
    }

    private val dataEventKeys: List<EventPropertyTransform> by lazy {
        buildDataEventKeys(this)
    }

    /**
     * acceptEvent and transformEvent must agree. An accepted name that transformEvent cannot map
     * throws UnknownEventException; that error, or one from posting, is logged and that event is
     * skipped. Of the two subscribeOn calls, the one nearest the source sets the
     * subscription thread.
     */
    override fun bindEventStream(eventStream: Observable<Event>) {
        // Each event runs in its own inner Observable, so onErrorResumeNext turns a failure into
        // an empty result without ending the outer subscription. postEvent runs in doOnNext before
        // logPostedEvent, so an event is logged only if it was mapped and posted without throwing.
        // share lets every downstream subscriber use one upstream subscription.
        eventStream
            .subscribeOn(Schedulers.io())
            .filter { event -> acceptEvent(event) }
            .flatMap { event ->
                Observable.fromCallable { transformEvent(event) }
                    .doOnNext(::postEvent)
                    .doOnError { throwable -> Timber.e(throwable) }
                    .onErrorResumeNext(Observable.empty<RoxEvent>())
            }
            .doOnError { throwable -> Timber.e(throwable) }
            .share()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(::logPostedEvent)
            .ignore()
    }

    /**
     * Same pipeline for DataEvent, but it has no fixed names: acceptance and mapping depend only
     * on the sources' data-event transforms.
     */
    override fun bindDataEventStream(dataEventStream: Observable<DataEvent>) {
        dataEventStream
            .subscribeOn(Schedulers.io())
            .filter { event -> acceptDataEvent(event) }
            .flatMap { event ->
                Observable.fromCallable { transformDataEvent(event) }
                    .doOnNext { roxEvent -> postEvent(roxEvent) }
                    .doOnError { throwable -> Timber.e(throwable) }
                    .onErrorResumeNext(Observable.empty<RoxEvent>())
            }
            .doOnError { throwable -> Timber.e(throwable) }
            .share()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { event -> logPostedEvent(event) }
            .ignore()
    }

    private fun acceptDataEvent(dataEvent: DataEvent): Boolean {
        // True when any source has a data transform with this event's name.
        return trackerSet.any { eventMappingSource -> eventMappingSource.dataEventTransforms().any { element -> element.name == dataEvent.name } }
    }

    private fun transformDataEvent(dataEvent: DataEvent): RoxEvent {
        // The first matching transform is used. No match, or a null result, throws
        // UnknownEventException. A result that is not a RoxEvent fails the cast and throws
        // ClassCastException, which the stream treats like any other error.
        return dataEventKeys.find { eventPropertyTransform -> eventPropertyTransform.name == dataEvent.name }
            ?.transform
            ?.invoke(dataEvent) as RoxEvent?
            ?: throw UnknownEventException(dataEvent.name)
    }

    fun acceptEvent(event: Event): Boolean {
        // The fixed names must match the explicit branches of transformEvent. Any other name is
        // accepted only if some source lists it, and transformEvent then looks it up in eventKeys.
        return when (event.name) {
            // Events transformed directly by transformEvent
            "registerCTA",
            "withdrawal",
            "accountValidation",
            "customerService",
            "customerRegistered",
            "depositSuccess",
            "openScreen",
            "ratingPopupDisplayed",
            "ratingPopupCta",
            "open_tabs",
            "customerLoggedIn" -> true
            else -> trackerSet.any { eventMappingSource -> eventMappingSource.eventTransforms().any { eventTransform -> eventTransform.name == event.name } }
        }
    }

    fun logPostedEvent(event: RoxEvent) {
        // The title carries the Rox event name. The detail text is params joined with newlines, or
        // null when params is null.
        showEvent(event, "Rox event : ${event.name}", event.params?.format("\n"))
    }

    fun postEvent(event: RoxEvent) {
        // "registered" and "logged_in" reach Rox only when params holds a String "user_id";
        // otherwise nothing is sent. For example, a "user_id" of 42 stored as an Int gives null,
        // and the event is dropped. Registration calls identifyUser and login calls setUserId
        // before trackEvent. The three rating and screen names go to trackScreen; every other name
        // goes to trackEvent.
        event.name.let { asString ->
            val rox = this.rox
            when (asString) {
                "registered" -> {
                    val userId = event.extractUserId();
                    if (userId != null) {
                        rox.identifyUser(userId)
                        rox.trackEvent(event.name, event.params, event.anonymousKeys)
                    }
                }
                "logged_in" -> {
                    val userId = event.extractUserId();
                    if (userId != null) {
                        rox.setUserId(userId)
                        rox.trackEvent(event.name, event.params, event.anonymousKeys)
                    }
                }
                "rating_popup_cta" -> {
                    rox.trackScreen(event.name, event.params, event.anonymousKeys)
                }
                "rating_popup_displayed" -> {
                    rox.trackScreen(event.name, event.params, event.anonymousKeys)
                }
                "open_screen" -> {
                    rox.trackScreen(event.name, event.params, event.anonymousKeys)
                }
                else -> {
                    rox.trackEvent(event.name, event.params, event.anonymousKeys)
                }
            }
        }
    }

    fun transformEvent(event: Event): RoxEvent {
        // Each fixed name has its own RoxEvent factory. Only "customerRegistered" also reads
        // AppsFlyer data, and it reads it when the event is transformed.
        return when (event.name) {
            "registerCTA" -> {
                RoxEvent.registerCta(event)
            }
            "accountValidation" -> {
                RoxEvent.activationCodeEntered(event)
            }
            "customerService" -> {
                RoxEvent.customerServiceUsed(event)
            }
            "customerRegistered" -> {
                RoxEvent.registered(event, appsflyerDataProvider.getAppsFlyerData())
            }
            "depositSuccess" -> {
                RoxEvent.deposit(event)
            }
            "openScreen" -> {
                RoxEvent.openScreen(event)
            }
            "ratingPopupDisplayed" -> {
                RoxEvent.ratingPopupDisplayed(event)
            }
            "ratingPopupCta" -> {
                RoxEvent.ratingPopupCta(event)
            }
            "withdrawal" -> {
                RoxEvent.withdrawal(event)
            }
            "open_tabs" -> {
                RoxEvent.openTab(event)
            }
            "customerLoggedIn" -> {
                RoxEvent.loggedIn(event)
            }
            else -> {
                // Fallback for names accepted through the sources; it matches and throws the same
                // way as transformDataEvent.
                eventKeys.find { eventTransform -> eventTransform.name == event.name }
                    ?.transform
                    ?.invoke(event) as RoxEvent?
                    ?: throw UnknownEventException(event.name)
            }
        }
    }

    private fun RoxEvent.extractUserId() : String?{
        // Null when params is null, has no "user_id" key, or holds a non-String value there.
        return params?.get("user_id") as? String
    }
}
