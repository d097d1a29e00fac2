/*
 * Forwards selected app analytics events to Firebase Analytics and shows each posted event in the
 * on-screen log. Two streams feed it. The data-event stream stores the latest user data. The event
 * stream filters events by name, maps each to a FirebaseEvent and posts it. Deposit events read
 * the stored user data, so their user id and currency appear only after a "user" data event has
 * arrived.
 */
package analytics.firebase

import analytics7.ContextTracker
import analytics7.DataEvent
import analytics7.Event
import analytics7.EventTransform
import analytics7.format
import android.content.Context
import app.extensions.ignore
import app.extensions.toBundle
import com.jaldavex.analytics.UnknownEventException
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import user.UserData

class FirebaseTracker(
    context: Context,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val trackerSet: Set<@JvmSuppressWildcards EmbeddedTag>
) : ContextTracker(context) {

    /**
     * Volatile because it is written on the data stream's io thread and read while events are
     * transformed.
     */
    @Volatile
    private var userData: UserData? = null

    override fun bindEventStream(eventStream: Observable<Event>) {
        // Lookup and posting run on the io scheduler, the on-screen log on the main thread. An
        // exception from transformEvent or posting is logged and that event is skipped.
        eventStream
            .subscribeOn(Schedulers.io())
            .filter { acceptEvent(it) }
            .flatMap { event ->
                Observable.fromCallable { transformEvent(event) }
                    .doOnNext { postEvent(it) }
                    .doOnError { Timber.e(it) }
                    .onErrorResumeNext(Observable.empty<FirebaseEvent>())
            }
            .doOnError { Timber.e(it) }
            .share()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { logPostedEvent(it) }
            .ignore()
    }

    override fun bindDataEventStream(dataEventStream: Observable<DataEvent>) {
        dataEventStream
            .subscribeOn(Schedulers.io())
            .filter { acceptDataEvent(it) }
            .map { storeDataEvent(it) }
            .doOnError { Timber.e(it) }
            .share()
            .subscribe {
                Timber.d("Data event stored $it")
            }
            .ignore()
    }

    /**
     * Accepts the four built-in names plus any name handled by a transform in the injected tag
     * set; e.g. with no tags, only those four pass.
     */
    fun acceptEvent(event: Event): Boolean {
        return when(event.name) {
            "customerLoggedIn",
            "customerRegistered",
            "depositSuccess",
            "withdrawal" -> true

            else -> trackerSet.any { e -> e.transforms.any { it.name == event.name } }
        }
    }

    private fun acceptDataEvent(dataEvent: DataEvent): Boolean {
        return dataEvent.name == "user"
    }

    @Throws(UnknownEventException::class)
    fun transformEvent(event: Event): FirebaseEvent {
        // Built-in names are matched first, so a tag transform with the same name is never used.
        // If no transform matches, or the match returns null, UnknownEventException is thrown and
        // the event stream logs and drops that event.
        return when (event.name) {
            "customerLoggedIn" -> FirebaseEvent.login(event)
            "customerRegistered" -> FirebaseEvent.register(event)
            "depositSuccess" -> FirebaseEvent.deposit(event, userData)
            "withdrawal" -> FirebaseEvent.withdrawal(event)

            else -> eventNames
                .firstOrNull { it.name == event.name }
                ?.transform
                ?.invoke(event) as FirebaseEvent?
        } ?: throw UnknownEventException(event.name)
    }

    fun postEvent(event: FirebaseEvent) {
        // Events without params are posted with a null bundle.
        firebaseAnalytics.logEvent(event.name, event.params?.toBundle())
    }

    fun logPostedEvent(event: FirebaseEvent) {
        showEvent(
            event,
            "Firebase event : ${event.name}",
            event.params?.format("\n") ?: "No Params"
        )
    }

    private fun storeDataEvent(dataEvent: DataEvent): DataEvent {
        if (dataEvent.name == "user") {
            // The cast assumes every "user" data event carries UserData.
            userData = dataEvent.data as UserData
        }
        return dataEvent
    }

    /**
     * Flattened once on first use, in tag-set iteration order, which decides which transform wins
     * when names repeat.
     */
    private val eventNames: List<EventTransform> by lazy { trackerSet.map { it.transforms }.flatten() }
}
