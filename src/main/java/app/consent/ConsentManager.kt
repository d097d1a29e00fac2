/*
 * Keeps the user's publicity and audience consent choices in a relay that starts from what
 * ConsentStore holds and is refreshed each time the ConsentSdk listener reports new consents.
 * applyConsents pushes a chosen state to ConsentSdk, AppsFlyer and Firebase Analytics, then
 * signals the updates relay; grantAll and revokeAll are shortcuts for the two extremes.
 * initAppsFlyer decides whether AppsFlyer starts at all, based on the regulation behaviour and on
 * whether consents are already stored. Subscribers get the current state at once, and the
 * per-category streams emit only when that category's value changes.
 */
package app.consent

import android.content.Context
import app.extensions.ignore
import com.appsflyer.AppsFlyerConsent
import com.tagcommander.lib.ConsentNotifier
import com.tagcommander.lib.ConsentSdk
import com.tagcommander.lib.ConsentStore
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import rgpd.RgpdRegulationBehaviour
import timber.log.Timber

class ConsentManager(
    private val appContext: Context,
    private val appsFlyerLib: AppsFlyerLib,
    private val rgpdRegulationBehaviour: RgpdRegulationBehaviour,
    private val firebaseAnalytics: FirebaseAnalytics
){

    /**
     * Seeded from ConsentStore at construction so early subscribers see the stored choice before
     * the SDK listener fires; after that only the listener writes to it.
     */
    private val consentsRelay: BehaviorRelay<ConsentsState> = BehaviorRelay.createDefault(loadConsentsState())

    /**
     * Has no replay: it fires once per applyConsents call, even if the values did not change, and
     * only subscribers present at that moment see it.
     */
    private val consentsUpdates: PublishRelay<Unit> = PublishRelay.create()

    val consentsObservable: Observable<ConsentsState> = consentsRelay

    val consentsUpdatesObservable: Observable<Unit> = consentsUpdates

    /**
     * distinctUntilChanged means a change to audience alone does not re-emit publicity.
     */
    val publicityConsentObservable: Observable<Boolean> = consentsObservable
        .map { it.publicity }
        .distinctUntilChanged()

    val audienceConsentObservable: Observable<Boolean> = consentsObservable
        .map { it.audience }
        .distinctUntilChanged()

    init {
        // Registers the consent listener and initialises the SDK off the calling thread
        Completable.fromAction {
            // The listener is registered before init is called on the SDK.
            ConsentSdk.getInstance().setConsentListener(object : ConsentNotifier.Listener {

                override fun consentUpdated(consents: Map<String, String>?) {
                    Timber.d("TagCommander consentUpdated $consents")
                    // A null map or a missing key gives false for that category, since isGranted
                    // accepts only "1".
                    consentsRelay.accept(
                        ConsentsState(
                            publicity = consents?.get(privacyCategoryKey(ConsentCategory.Publicity.key())).isGranted(),
                            audience = consents?.get(privacyCategoryKey(ConsentCategory.Audience.key())).isGranted(),
                        )
                    )
                }

                override fun consentOutdated() {
                    Timber.d("TagCommander consentOutdated")
                }
            })

            ConsentSdk.getInstance().init(
                5606,
                2,
                appContext
            )
        }.subscribeOn(Schedulers.io()).subscribe().ignore()
    }

    /**
     * A category key of 3, for example, becomes "PRIVACY_CAT_3", the key used both in the store
     * and in saveConsent.
     */
    private fun privacyCategoryKey(category: Int): String = "PRIVACY_CAT_$category"


    /**
     * As in the listener callback, a category counts as granted only when its stored value is "1";
     * a refused one is stored as "0".
     */
    fun loadConsentsState(): ConsentsState = ConsentStore.getConsents(appContext).let { consents ->
        ConsentsState(
            publicity = consents[privacyCategoryKey(ConsentCategory.Publicity.key())].isGranted(),
            audience = consents[privacyCategoryKey(ConsentCategory.Audience.key())].isGranted()
        )
    }

    /**
     * null, "0" or any other text counts as refused.
     */
    private fun String?.isGranted(): Boolean = this == "1"

    /**
     * Inverse of isGranted, so a state saved here reads back unchanged through loadConsentsState.
     */
    private fun Boolean.toConsentValue(): String = if (this) {
        "1"
    } else {
        "0"
    }

    private fun Boolean.toFirebaseConsent(): FirebaseAnalytics.ConsentStatus = when (this) {
        true -> FirebaseAnalytics.ConsentStatus.GRANTED
        false -> FirebaseAnalytics.ConsentStatus.DENIED
    }

    /**
     * consentsRelay is not written here; the state stream changes only when the SDK listener
     * reports the saved consents.
     */
    fun applyConsents(consentState: ConsentsState) {
        ConsentSdk.getInstance().saveConsent(
            mapOf(
                privacyCategoryKey(ConsentCategory.Publicity.key()) to consentState.publicity.toConsentValue(),
                privacyCategoryKey(ConsentCategory.Audience.key()) to consentState.audience.toConsentValue()
            )
        )
        // The first argument is always true, and both remaining fields follow publicity; audience
        // plays no part in AppsFlyer.
        appsFlyerLib.setConsentData(
            AppsFlyerConsent(
                true,
                consentState.publicity,
                consentState.publicity
            )
        )
        // Update subscribers are notified before the Firebase consent below is set.
        consentsUpdates.accept(Unit)
        // Analytics storage follows audience, while the three ad types all follow publicity.
        firebaseAnalytics.setConsent(
            mapOf(
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to consentState.audience.toFirebaseConsent(),
                FirebaseAnalytics.ConsentType.AD_STORAGE to consentState.publicity.toFirebaseConsent(),
                FirebaseAnalytics.ConsentType.AD_USER_DATA to consentState.publicity.toFirebaseConsent(),
                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to consentState.publicity.toFirebaseConsent()
            )
        )
        // Collection is enabled whatever the values; refusals are carried only by the consent map
        // above.
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    fun hasStoredConsents():Boolean = ConsentStore.hasStoredConsents(appContext)

    fun hasPendingConsent():Boolean = ConsentStore.hasPendingConsent(appContext)

    fun grantAll() {
        applyConsents(ConsentsState(publicity = true, audience = true))
    }

    fun revokeAll() {
        applyConsents(ConsentsState(publicity = false, audience = false))
    }

    /**
     * Under regulation with nothing stored yet, AppsFlyer is not started here at all, so a later
     * call is needed once consents exist.
     */
    fun initAppsFlyer(context: Context) {
        val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()

        if (rgpdRegulationBehaviour.isRgpdRegulated()) {
            if (hasStoredConsents()) {
                // Each loadConsentsState call reads ConsentStore again.
                appsFlyer.setConsentData(
                    AppsFlyerConsent(
                        true,
                        loadConsentsState().publicity,
                        loadConsentsState().publicity
                    )
                )

                appsFlyer.start(context)
            }
        } else {
            // Outside regulation AppsFlyer starts with AppsFlyerConsent(false), without any stored
            // choices.
            appsFlyer.setConsentData(AppsFlyerConsent(false))
            appsFlyer.start(context)
        }
    }
}
