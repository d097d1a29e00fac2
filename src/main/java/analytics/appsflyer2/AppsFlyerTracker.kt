/*
 * Forwards selected app analytics events to AppsFlyer and logs each one it sends. When Google Play
 * services are available, construction starts a background lookup of the advertising ID and passes
 * the result to the AppsFlyer client. Events go through acceptEvent and are converted by
 * transformEvent, which uses either four built-in names or the transforms from the injected
 * providers, and are then posted. Data events named "user" are kept in userData so that a later
 * deposit can be converted with the latest user. Until one arrives, purchase receives null.
 */
package analytics.appsflyer2

import android.content.Context
import analytics7.ContextTracker
import analytics7.DataEvent
import analytics7.Event
import analytics7.format
import app.extensions.isGooglePlayServicesAvailable
import app.extensions.ignore
import com.appsflyer.AppsFlyerLib
import com.jaldavex.analytics.UnknownEventException
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import user.UserData

class AppsFlyerTracker (
        context: Context,
    private val appsFlyer: AppsFlyerLib,
    private val trackers: Set<@JvmSuppressWildcards AnalyticsEventsProvider>
) : ContextTracker( context) {

    @Volatile
    private var userData: UserData? = null

    init {

        if(isGooglePlayServicesAvailable(context)) {
            // The lookup blocks, so it runs on io. The ID is applied on the main thread, and a
            // failure is only logged, leaving the ID unset.
            Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ r -> appsFlyer.setAndroidIdData(r.id);
                    Timber.d("Advertising id client set %s", r.id) }, { e -> Timber.e(e) }).ignore()
        }
    }

    /**
     * All transforms from every provider, flattened into one list built on first use. Lookups take
     * the first match by name, so a duplicate name from a later provider is never reached.
     */
    private val eventNames by lazy {
        trackers.map { it.eventTransforms() }
            .flatten()
    }

    /**
     * Filtering must precede the map, because transformEvent throws for names it cannot handle.
     * Events are sent on io and logged on the main thread. An exception from transformEvent or
     * posting is logged and that event is skipped.
     */
    override fun bindEventStream(eventStream: Observable<Event>) {
        eventStream
            .observeOn(Schedulers.io())
            .filter(this::acceptEvent)
            .flatMap { event ->
                Observable.fromCallable { transformEvent(event) }
                    .doOnNext(this::postEvent)
                    .doOnError(Timber::e)
                    .onErrorResumeNext(Observable.empty<AppsFlyerEvent>())
            }
            .doOnError(Timber::e)
            .share()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::logPostedEvent).ignore()

    }

    /**
     * The four built-in names pass directly. Any other name passes only if some provider supplies
     * a transform with that name, which is the same lookup that transformEvent falls back to.
     */
    fun acceptEvent(event: Event): Boolean {
        return when (event.name) {
            "depositSuccess" -> true
            "withdrawal" -> true
            "customerLoggedIn" -> true
            "customerRegistered" -> true
            else -> trackers.flatMap { it.eventTransforms() }.any { it.name == event.name }
        }
    }

    private fun acceptDataEvent(dataEvent: DataEvent): Boolean {
        return dataEvent.name == "user"
    }

    private fun storeDataEvent(dataEvent: DataEvent): DataEvent {
        if(dataEvent.name == "user") {
            // The cast allows null, so a "user" event carrying null data clears the stored user.
            userData = dataEvent.data as UserData?
        }
        return dataEvent
    }

    fun logPostedEvent( event: AppsFlyerEvent) {
        val messageSuffix = "AppsFlyer event : ${event.name}"

        // Null params are shown as "No Params". Otherwise the params are formatted with a newline
        // separator.
        val params = event.params?.format("\n") ?: "No Params"

        return showEvent(event, messageSuffix, params)
    }

    fun postEvent(event: AppsFlyerEvent) {

        appsFlyer.logEvent(context, event.name, event.params)
    }

    /**
     * Built-in names take precedence over provider transforms with the same name. For other names,
     * a missing transform or one that returns null throws UnknownEventException, and
     * bindEventStream logs that and drops the event.
     */
    fun transformEvent(event: Event): AppsFlyerEvent
            = when(event.name) {
        "withdrawal" ->  AppsFlyerEvent.withdrawal(event)
        "customerRegistered" ->  AppsFlyerEvent.completeRegistration(event)
        "depositSuccess" ->  AppsFlyerEvent.purchase(event, userData)
        "customerLoggedIn" ->  AppsFlyerEvent.login(event)
        else ->  eventNames.find { it.name == event.name }?.transform?.invoke(event) as AppsFlyerEvent? ?: throw UnknownEventException(event.name)
    }

    /**
     * Only "user" data events are stored, and this runs on io. The subscriber just logs each
     * stored event.
     */
    override fun bindDataEventStream(dataEventStream: Observable<DataEvent>) {
        dataEventStream
            .observeOn(Schedulers.io())
            .filter(this::acceptDataEvent)
            .map(this::storeDataEvent)
            .doOnError(Timber::e)
            .share()
            .subscribe { dataEvent -> Timber.d("Data event stored " + dataEvent) }.ignore()
    }
}
