/*
 * Owns every flip of the app as a singleton. Each flip is built from a remote feature name, a
 * default and a preference key, and is exposed only as a read-only MeldaLio. Two updaters share
 * these flip objects: one covers all ten and runs once the app is in the foreground with network
 * available, and the other covers six and runs on login and on logout. Because the flips are
 * shared, a value from either fetch reaches the same relays and preferences.
 */
package com.jaldavex.androidusermodule.domain.meldalio

import com.jaldavex.sdk.lifecycle.AppLifecycleObserver

import app.common.sdk.network.NetworkManager
import app.common.utils.preferences.AppSharedPreferences
import shared.common.util.extensions.keepAlive as addToDisposables

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MeldaLioManager @Inject constructor(
    preferences: AppSharedPreferences,
    meldaLioUpdaterProvider: MeldaLioListUpdater.Provider,
    appLifecycleObserver: AppLifecycleObserver,
    networkManager: NetworkManager
) {

    /**
     * This is the only flip that defaults to true, so it stays on until a stored or fetched false
     * replaces it.
     */
    private val _cdn = MutableMeldaLio(
        key = KEY_ENABLE_HEADER_CACHE,
        defaultValue = true,
        preferences = preferences,
        prefKey = PREFS_ENABLE_CDN
    )
    /**
     * Each private MutableMeldaLio is republished as MeldaLio, which hides updateValue and onError
     * from callers.
     */
    val cdn: MeldaLio = _cdn

    private val _mission: MutableMeldaLio = MutableMeldaLio(
        key = KEY_ENABLE_MISSION,
        defaultValue = false,
        preferences = preferences,
        prefKey = PREFS_MISSION
    )
    val mission: MeldaLio = _mission

    private val _ocr: MutableMeldaLio = MutableMeldaLio(
        key = KEY_OCR_FEATURE,
        defaultValue = false,
        preferences = preferences,
        prefKey = PREFS_ENABLE_OCR
    )
    val ocr: MeldaLio = _ocr

    private val _ratingPopup: MutableMeldaLio = MutableMeldaLio(
        key = KEY_RATING_POPUP,
        defaultValue = false,
        preferences = preferences,
        prefKey = PREFS_RATING_POPUP
    )
    val ratingPopup: MeldaLio = _ratingPopup

    private val _poker: MutableMeldaLio = MutableMeldaLio(
        key = KEY_POKER,
        defaultValue = false,
        preferences = preferences,
        prefKey = PREFS_ENABLE_POKER
    )
    val poker: MeldaLio = _poker

    private val _pokerOngoingTable: MutableMeldaLio = MutableMeldaLio(
        key = KEY_POKER_ONGOING_TABLE,
        defaultValue = false,
        preferences = preferences,
        prefKey = PREFS_ENABLE_POKER_ONGOING_TABLE
    )
    val pokerOngoingTable: MeldaLio = _pokerOngoingTable

    private val _googlePlaces: MutableMeldaLio = MutableMeldaLio(
        key = KEY_GOOGLE_PLACES,
        defaultValue = false,
        preferences = preferences,
        prefKey = PREFS_ENABLE_GOOGLE_PLACES
    )
    val googlePlaces: MeldaLio = _googlePlaces

    private val _newIbanWorkflow: MutableMeldaLio = MutableMeldaLio(
        key = KEY_NEW_IBAN_WORKFLOW,
        defaultValue = false,
        preferences = preferences,
        prefKey = PREFS_ENABLE_NEW_IBAN_WORKFLOW
    )
    val newIbanWorkflow: MeldaLio = _newIbanWorkflow

    private val _ranking = MutableMeldaLio(
        key = KEY_STATS_RANKING,
        defaultValue = false,
        preferences = preferences,
        prefKey = PREFS_ENABLE_STATS_RANKING
    )
    val ranking: MeldaLio = _ranking

    private val _noAppsFlyerTrackingWithNewDeposit = MutableMeldaLio(
        key = KEY_NEW_DEPOSIT_APPS_FLYER_TRACKING,
        defaultValue = false,
        preferences = preferences,
        prefKey = PREFS_DISABLE_NEW_DEPOSIT_APPS_FLYER_TRACKING
    )
    val noAppsFlyerTrackingWithNewDeposit: MeldaLio = _noAppsFlyerTrackingWithNewDeposit

    /**
     * This is declared after every flip because Kotlin runs property initializers in order; placed
     * earlier, the list would hold uninitialized references. The four flips left out are refreshed
     * only by the foreground fetch.
     */
    private val userRelatedMeldaLioUpdater = meldaLioUpdaterProvider.create(
        listOf(
            _mission, _ocr, _poker, _pokerOngoingTable, _cdn, _ranking
        )
    )

    /**
     * Includes all ten flips, so the six user flips appear in both updaters and end up with
     * whichever response arrives last.
     */
    private val uiLaunchedRelatedMeldaLioUpdater = meldaLioUpdaterProvider.create(
        listOf(
            _cdn, _mission, _ocr, _ratingPopup, _poker, _pokerOngoingTable,
            _googlePlaces, _newIbanWorkflow, _ranking, _noAppsFlyerTrackingWithNewDeposit
        )
    )

    /**
     * Runs after the property initializers above, so both updaters exist when the subscription
     * fires. firstOrError takes the first true availability, so this fetch runs at most once per
     * manager, not on every reconnect.
     */
    init {
        // Waits for the network to be available before refreshing the flips
        val disposable = appLifecycleObserver.awaitForeground()
            .flatMap { networkManager.observeNetworkAvailability().filter { it }.firstOrError() }
            .subscribe {
                uiLaunchedRelatedMeldaLioUpdater.fetch()
            }
        disposable.addToDisposables()
    }

    /**
     * Same fetch as onLogout: both refresh only the six user flips and leave the others at their
     * stored values.
     */
    fun onLogin() {
        userRelatedMeldaLioUpdater.fetch()
    }

    fun onLogout() {
        userRelatedMeldaLioUpdater.fetch()
    }

    /**
     * Remote names are sent as feature_names and matched against each response featureName, so
     * renaming one makes its flip stop updating.
     */
    companion object {
        private const val KEY_ENABLE_HEADER_CACHE = "routeEventV3CDNFrontEnabled"
        private const val KEY_ENABLE_MISSION = "MissionFrontFeatureEnable"
        private const val KEY_OCR_FEATURE = "OcrSdkFrontFeatureEnabled"
        private const val KEY_RATING_POPUP = "ReviewPopupFrontFeatureEnabled"
        private const val KEY_POKER = "PokerFrontFeatureEnable"
        private const val KEY_POKER_ONGOING_TABLE = "PokerActiveTableFrontFeatureEnable"
        private const val KEY_GOOGLE_PLACES = "GooglePlacesFrontFeatureEnable"
        private const val KEY_NEW_IBAN_WORKFLOW = "NewIbanWorkflowFrontFeatureEnabled"
        private const val KEY_STATS_RANKING = "RankingsFrontFeatureEnabled"
        private const val KEY_NEW_DEPOSIT_APPS_FLYER_TRACKING = "DepositIsHandledByBackWorker"

        /**
         * Preference keys locate the stored values read at construction, so changing one makes
         * that flip start from its default until the next fetch.
         */
        private const val PREFS_ENABLE_CDN = "meldalio:cdn"
        private const val PREFS_MISSION = "meldalio:mission"
        private const val PREFS_ENABLE_OCR = "meldalio:ocr"
        private const val PREFS_RATING_POPUP = "meldalio:ratingPopup"
        private const val PREFS_ENABLE_POKER = "meldalio:poker"
        private const val PREFS_ENABLE_POKER_ONGOING_TABLE = "meldalio:pokerOngoingTable"
        private const val PREFS_ENABLE_GOOGLE_PLACES = "meldalio:googlePlaces"
        private const val PREFS_ENABLE_NEW_IBAN_WORKFLOW = "meldalio:newIbanWorkflow"
        private const val PREFS_ENABLE_STATS_RANKING = "meldalio:statsRanking"
        private const val PREFS_DISABLE_NEW_DEPOSIT_APPS_FLYER_TRACKING = "meldalio:newDepositAppsFlyerTracking"
    }
}
