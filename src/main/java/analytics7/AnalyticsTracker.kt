/*
 * Turns app actions such as tab and screen opens, ratings, registration, login and withdrawals
 * into named Event and DataEvent objects and hands them to the AnalyticsDispatcher. Screen state
 * lives in the companion object and is shared by every subclass and instance. trackOpenScreen
 * records the current screen and keeps a history of at most two names, which historyPath joins
 * into the screenPath parameter. trackEvent, trackDataEvent and trackOpenScreenAndSubUniverse
 * first point RoxManager at the universe mapped from an AnalyticsScreen, then dispatch.
 */
package analytics7

import com.jaldavex.rox.RoxManager
import app.navigation2.OpenScreenData
import app.rox.RoxUniverse
import user.UserData
import java.util.Deque
import java.util.LinkedList

abstract class AnalyticsTracker(private val baseAnalyticsManager: AnalyticsDispatcher) {

    /**
     * Companion state is process-wide: all instances read and write the same history and current
     * screen, and nothing here synchronizes access to them.
     */
    companion object ScreenHistory {
        private val screenHistory = LinkedList<String>()

        private var currentScreen: OpenScreenData? = null

        /**
         * Returns the live list rather than a copy, so a caller that mutates it changes later
         * screen paths.
         */
        val history: Deque<String> get() = screenHistory

        val lastScreen: String? get() = history.peekLast()

        /**
         * Joins at most the first two names: [home, sport] gives "home->sport", and an empty
         * history gives an empty string.
         */
        val historyPath: String get() = history.joinToString(separator = "->", limit = 2)
    }

    /** The screen last opened through trackOpenScreen, or null before the first one. */
    protected fun currentScreenName(): String? = currentScreen?.screenName

    /** The path of the screens opened before the current one, as openScreen events send it. */
    protected fun currentScreenPath(): String = historyPath

    fun trackOpenTab(tabName: String) {
        baseAnalyticsManager.dispatchEvent(
            Event(
                "open_tabs",
                mapOf("detail" to tabName)
            )
        )
    }

    /**
     * The action is lowercased, and ratingValue and ratingComment are added only when given, so a
     * bare call sends just the rating key.
     */
    fun trackRateApp(actionRated: String, rating: Int? = null, comment: String? = null) {
        val params = mutableMapOf("rating" to actionRated.lowercase())
        if (rating != null) {
            params["ratingValue"] = rating.toString()
        }
        if (comment != null) {
            params["ratingComment"] = comment
        }
        baseAnalyticsManager.dispatchEvent(
            Event(
                "ratingPopupCta",
                params
            )
        )
    }

    fun trackRatingPopupDisplayed(displayNumber: Long) {
        baseAnalyticsManager.dispatchEvent(
            Event(
                "ratingPopupDisplayed",
                mapOf("displayNumber" to displayNumber.toString())
            )
        )
    }

    fun trackRegisterCta(source: String) {
        baseAnalyticsManager.dispatchEvent(
            Event(
                "registerCTA",
                mapOf("source" to source)
            )
        )
    }

    /**
     * Sends the user as the "user" data event, even when it is null.
     */
    fun trackUser(user: UserData?) {
        baseAnalyticsManager.dispatchDataEvent(DataEvent("user", user))
    }

    /**
     * userId is null in the map when the user has none; the amount uses Double.toString, so 12.5
     * becomes "12.5".
     */
    fun trackWithdrawal(user: UserData, amount: Double, currencyCode: String) {
        baseAnalyticsManager.dispatchEvent(
            Event(
                "withdrawal",
                mapOf(
                    "userId" to user.userId?.toString(),
                    "amount" to amount.toString(),
                    "currency" to currencyCode,
                )
            )
        )
    }


    /**
     * userId falls back to an empty string; with null analyticsData only userId is sent, otherwise
     * the three flags are added as "true" or "false".
     */
    protected fun buildUserParams(user: UserData, analyticsData: AnalyticsData?): Map<String, String?> {
        val userId = user.userId?.toString().orEmpty()
        val builtParams = mutableMapOf("userId" to userId)

        analyticsData?.let {
            builtParams["isCodeActivated"] = it.isCodeActivated.toString()
            builtParams["isFirstLogin"] = it.isFirstLogin.toString()
            builtParams["isRelogin"] = it.isRelogin.toString()
        }

        return builtParams
    }

    /**
     * Works on a copy, so the caller's map is left unchanged; screenName and screenPath overwrite
     * any keys of the same name.
     */
    open fun buildScreenParams(
        map: Map<String, String?>?,
        screenName: String
    ): Map<String, String?> {
        val params = (map ?: mapOf()).toMutableMap()

        params["screenName"] = screenName
        params["screenPath"] = historyPath
        return params
    }


    /**
     * Uses the path as it stands and does not record screenName in the history.
     */
    fun trackAccountValidation(screenName: String) {
        baseAnalyticsManager.dispatchEvent(
            Event(
                "accountValidation",
                mapOf(
                    "screenName" to screenName,
                    "screenPath" to historyPath
                )
            )
        )
    }

    open fun trackCustomerLoggedIn(user: UserData, analyticsData: AnalyticsData?) {
        baseAnalyticsManager.dispatchEvent(
            Event(
                "customerLoggedIn",
                buildUserParams(user, analyticsData)
            )
        )
    }

    fun trackCustomerLoggedOut() {
        baseAnalyticsManager.dispatchEvent(
            Event(
                "customerLoggedOut"
            )
        )
    }

    fun trackDataEvent(event: DataEvent, subUniverse: AnalyticsScreen = AnalyticsScreen.SPORT) {
        // Rox is set to the mapped universe before dispatching; SPORT is the default.
        RoxManager.setUniverse(mapSubUniverse(subUniverse))
        baseAnalyticsManager.dispatchDataEvent(event)
    }

    fun trackEvent(event: Event, subUniverse: AnalyticsScreen = AnalyticsScreen.SPORT) {
        RoxManager.setUniverse(mapSubUniverse(subUniverse))
        baseAnalyticsManager.dispatchEvent(event)
    }

    fun trackOpenScreen(screenName: String, parameter: Map<String, String?>? = null) {
        val newScreen = OpenScreenData(screenName, parameter)
        // An open equal to the current one by OpenScreenData's equals is dropped: no event is sent
        // and the history stays unchanged.
        if (currentScreen == newScreen) return

        currentScreen = newScreen
        // The event is dispatched before the history update, so its screenPath lists the screens
        // before this one and leaves out the screen being opened.
        baseAnalyticsManager.dispatchEvent(Event("openScreen", buildScreenParams(parameter, screenName)))

        // Only the last two screens are kept for the screen path
        with(screenHistory) {
            addLast(screenName)
            // For example, after home, sport and casino the list is [sport, casino].
            if (size > 2) pollFirst()
        }
    }

    fun trackOpenScreenAndSubUniverse(screenName: String, subUniverse: AnalyticsScreen = AnalyticsScreen.SPORT, parameter: Map<String, String?>? = null) {
        // The Rox universe is set even when trackOpenScreen then skips a repeated screen.
        RoxManager.setUniverse(mapSubUniverse(subUniverse))
        trackOpenScreen(screenName, parameter)
    }

    /**
     * The when has no else branch, so a new AnalyticsScreen constant stops compilation until it is
     * mapped here.
     */
    private fun mapSubUniverse(subUniverse: AnalyticsScreen) : RoxUniverse {
        return when(subUniverse) {
            AnalyticsScreen.SPORT -> RoxUniverse.SPORT
            AnalyticsScreen.CASINO -> RoxUniverse.CASINO
            AnalyticsScreen.POKER -> RoxUniverse.POKER
            AnalyticsScreen.TURF -> RoxUniverse.TURF
        }
    }
}
