/*
 * Maps an incoming deep link or app link URI to a NavigationDestination, holding back destinations
 * that need a signed-in user. resolve is the only public entry. It calls resolveDestination, which
 * walks one long ordered chain of host and path-segment tests. It then replaces the result with
 * Login when the destination asks for login and the session is not authenticated, storing the
 * original link in the relay. Parameter parsing is handed to small helper methods, and paths with
 * no known key fall through to pathBasedDestination, which reads suffix-tagged segments. Every
 * matching key is read from string resources through the context on each call, so no state is kept
 * between calls.
 */
package reg.jaldavex.sport.navigation

import app.analytics3.SportsAnalyticsTracker
import android.content.Context
import android.net.Uri
import com.jaldavex.user.SessionManager
import deeplink.Deeplink
import deeplink.DeeplinkRelay
import deeplink.DeeplinkSchemeMapper
import app.extensions.isTrue
import app.match2.parseSport
import app.match2.toLegacySport
import app.platform.NotificationStatus
import reg.jaldavex.sport.R
import webview3.PathLink
import webview3.SectionType

/**
 * Holds only its collaborators; session and notification state are asked for on every call, so the
 * same URI can resolve differently as login or notification settings change.
 */
class DeeplinkResolver(
    private val appContext: Context,
    private val analyticsManager: SportsAnalyticsTracker,
    private val userManager: SessionManager,
    internalDeeplinkSchemeFormatter: DeeplinkSchemeMapper,
    private val deeplinkManager: DeeplinkRelay,
    private val notificationManagerWrapper: NotificationStatus
) {
    private val schemeFormatter: DeeplinkSchemeMapper = internalDeeplinkSchemeFormatter

    /**
     * Resolution runs before the login check, so side effects inside resolveDestination, such as
     * the register tracking call, happen even when the user is then sent to Login.
     */
    fun resolve(deeplink: Deeplink): NavigationDestination {
        val destination = resolveDestination(deeplink.uri)

        // The link is kept in the relay before Login is returned; destinations that do not ask for
        // login pass through regardless of session state.
        if (destination.requiresLogin && !userManager.isAuthenticated()) {
            deeplinkManager.store(deeplink)
            return NavigationDestination.Login
        }

        return destination
    }

    /**
     * Branches are tested top to bottom and the first match wins, so order matters: a URI carrying
     * both a known host and a known path key takes the earlier branch. Host tests compare the
     * whole host, while hasPathSegment tests look for an exact segment anywhere in the path.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun resolveDestination(uri: Uri): NavigationDestination {
        val host = uri.host

        if (host == appContext.getString(R.string.deeplink_host_home)) {
            return NavigationDestination.Home
        } else if (host == appContext.getString(R.string.deeplink_host_sports)) {
            // Only the first segment names the sport. With no segment the sports overview opens;
            // otherwise the all-offer key anywhere in the path picks the all-offer list over the
            // sport's detail page.
            val segment = uri.pathSegments.firstOrNull()
            val sportId = parseSport(segment).toLegacySport().id
            if (segment == null) {
                return NavigationDestination.Sports
            } else {
                return if (uri.hasPathSegment(appContext.getString(R.string.deeplink_host_all_offer))) {
                    NavigationDestination.SportAllOffer(sportId)
                } else {
                    NavigationDestination.SportDetails(sportId)
                }
            }
        } else if (uri.hasPathSegment(appContext.getString(R.string.applink_key_sports))) {
            return NavigationDestination.Sports
        } else if (host == appContext.getString(R.string.deeplink_host_all_bets) || uri.hasPathSegment(
                appContext.getString(
                    R.string.applink_key_all_bets
                )
            )
        ) {
            return NavigationDestination.AllBets
        } else if (host == appContext.getString(R.string.deeplink_host_my_bets) || uri.hasPathSegment(
                appContext.getString(
                    R.string.applink_key_my_bets
                )
            )
        ) {
            return searchDestination(uri)
        } else if (host == appContext.getString(R.string.deeplink_host_share_my_bets) || uri.hasPathSegment(
                appContext.getString(
                    R.string.applink_key_share_my_bets
                )
            )
        ) {
            // The last segment is passed on unchecked; a URI with no path segments gives an empty
            // string.
            return NavigationDestination.BrisaVan(uri.lastPathSegment.orEmpty())
        } else if (host == appContext.getString(R.string.deeplink_host_casino)) {
            // Casino gets the link with the app's own scheme.
            return NavigationDestination.Casino(schemeFormatter.withAppScheme(uri).toString())
        } else if (host == appContext.getString(R.string.deeplink_host_poker)) {
            return NavigationDestination.Poker
        } else if (host == appContext.getString(R.string.deeplink_host_virtual_sports)) {
            return NavigationDestination.EvleZa
        } else if (host == appContext.getString(R.string.deeplink_host_documents)) {
            return NavigationDestination.Documents
        } else if (host == appContext.getString(R.string.deeplink_host_content_pages) || uri.lastSegmentContains(
                appContext.getString(R.string.applink_key_prefix_content_pages)
            )
        ) {
            // With no path at all this branch returns Unknown instead of trying later branches.
            return uri.path?.let {
                NavigationDestination.PublicWebContent(PathLink(it))
            } ?: NavigationDestination.Unknown
        } else if (uri.hasPathSegment(appContext.getString(R.string.applink_key_more_products))) {
            return NavigationDestination.MoreProducts
        } else if (host == appContext.getString(R.string.deeplink_host_register) || uri.hasPathSegment(
                appContext.getString(
                    R.string.applink_key_register
                )
            )
        ) {
            analyticsManager.trackRegisterCta("DeepLink")
            return NavigationDestination.Register
        } else if (uri.hasPathSegment(appContext.getString(R.string.applink_key_forgotpassword))) {
            return NavigationDestination.ForgotPassword
        } else if (host == appContext.getString(R.string.deeplink_host_renewpassword) || uri.hasPathSegment(
                appContext.getString(
                    R.string.applink_key_renewpassword
                )
            )
        ) {
            return renewPasswordDestination(uri)
        } else if (host == appContext.getString(R.string.deeplink_host_competition)) {
            // A missing or non-numeric last segment becomes null, which competitionDestination
            // turns into Unknown.
            return competitionDestination(uri.lastPathSegment?.toLongOrNull())
        } else if (host == appContext.getString(R.string.deeplink_host_event) || host == appContext.getString(R.string.deeplink_host_live)) {
            return missionDestination(uri.lastPathSegment?.toLongOrNull())
        } else if (host == appContext.getString(R.string.deeplink_host_challenge)) {
            // The id may be null when the last segment is absent or not a number; it is passed on
            // as is.
            return NavigationDestination.PromotionUrlSuffix(
                SectionType.CHALLENGE,
                uri.lastPathSegment?.toLongOrNull()
            )
        } else if (host == appContext.getString(R.string.deeplink_host_promotion)) {
            return NavigationDestination.PromotionUrlSuffix(
                SectionType.PROMOTION,
                uri.lastPathSegment?.toLongOrNull()
            )
        } else if (uri.hasPathSegment(appContext.getString(R.string.applink_key_promotions))) {
            // Unlike the host forms above, the applink promotions form passes the whole URI
            // string.
            return NavigationDestination.PromotionUrl(uri.toString())
        } else if (host == appContext.getString(R.string.deeplink_host_deposit) || uri.hasPathSegment(
                appContext.getString(
                    R.string.applink_key_deposit
                )
            )
        ) {
            return withdrawalDestination(uri)
        } else if (host == appContext.getString(R.string.deeplink_host_missions) || uri.hasPathSegment(
                appContext.getString(
                    R.string.applink_key_missions
                )
            )
        ) {
            return contentDestination(uri.lastPathSegment)
        } else if (host == appContext.getString(R.string.deeplink_host_content_center) || uri.hasPathSegment(
                appContext.getString(
                    R.string.applink_key_contentcenter
                )
            )
        ) {
            return NavigationDestination.ContentCenter
        } else if (host == appContext.getString(R.string.deeplink_host_settings)) {
            return NavigationDestination.Settings
        } else if (host == appContext.getString(R.string.deeplink_host_godfather)) {
            return NavigationDestination.Referral
        } else if (host == appContext.getString(R.string.deeplink_host_garririo)) {
            return NavigationDestination.PublicWebContent(SectionType.GARRIRIO)
        } else if (host == appContext.getString(R.string.deeplink_host_notifications) ) {
            return NavigationDestination.Notifications
        } else if (host == appContext.getString(R.string.deeplink_host_pushsettings)) {
            // Push settings open only while notifications are off; when they are already on, the
            // link resolves to Unknown.
            return if (!notificationManagerWrapper.areNotificationsEnabled()) {
                NavigationDestination.PushSettings
            } else {
                NavigationDestination.Unknown
            }
        } else if (uri.hasPathSegment(appContext.getString(R.string.applink_key_account))) {
            // Inside the account path the sub-keys are tried in this order, so a path holding both
            // the mailbox and documents keys opens Messages; with none of them it opens MyAccount.
            if (uri.hasPathSegment(appContext.getString(R.string.applink_key_mailbox))) {
                return NavigationDestination.Messages
            } else if (uri.hasPathSegment(appContext.getString(R.string.applink_key_documents))) {
                return NavigationDestination.Documents
            } else if (uri.hasPathSegment(appContext.getString(R.string.applink_key_limits))) {
                return NavigationDestination.Limits
            } else if (uri.hasPathSegment(appContext.getString(R.string.applink_key_settings))) {
                return NavigationDestination.Settings
            } else if (uri.hasPathSegment(appContext.getString(R.string.applink_key_status))) {
                return NavigationDestination.AccountClosure
            } else if (uri.hasPathSegment(appContext.getString(R.string.applink_key_personalinfo))) {
                return NavigationDestination.PersonalInformation
            } else if (uri.hasPathSegment(appContext.getString(R.string.applink_key_notifications))) {
                return NavigationDestination.Notifications
            } else {
                return NavigationDestination.MyAccount
            }
        } else if (uri.hasPathSegment(appContext.getString(R.string.applink_key_transactions))) {
            return NavigationDestination.Transactions
        } else if (uri.hasPathSegment(appContext.getString(R.string.applink_key_faq))) {
            return NavigationDestination.PublicWebContent(SectionType.FAQ)
        } else if (uri.hasPathSegment(appContext.getString(R.string.applink_key_garririo))) {
            return NavigationDestination.PublicWebContent(SectionType.GARRIRIO)
        } else if (uri.hasPathSegment(appContext.getString(R.string.applink_key_termsandconditions))) {
            return NavigationDestination.PublicWebContent(SectionType.TERMANDCONDITIONS)
        } else if (uri.hasPathSegment(appContext.getString(R.string.applink_key_privacypolicy))) {
            return NavigationDestination.PublicWebContent(SectionType.PRIVACYPOLICY)
        } else if (uri.hasPathSegment(appContext.getString(R.string.applink_key_competitions))) {
            // The sport value comes from the first segment containing -s; a path without one gives
            // Unknown.
            return sportDestination(extractSportSegment(uri.pathSegments))
        } else if (uri.pathSegments.isEmpty()) {
            return NavigationDestination.Home
        } else {
            return pathBasedDestination(uri)
        }
    }


    /**
     * Both query values are optional and are passed through as null when absent.
     */
    private fun searchDestination(uri: Uri) = NavigationDestination.EvtaVio(
        filterName = uri.getQueryParameter(appContext.getString(R.string.deeplink_query_filter)),
        betId = uri.getQueryParameter(appContext.getString(R.string.deeplink_query_id))
    )

    private fun renewPasswordDestination(uri: Uri): NavigationDestination {
        val token: String?
        val username: String?

        if (uri.host == appContext.getString(R.string.deeplink_host_renewpassword)) {
            token = uri.getQueryParameter(appContext.getString(R.string.deeplink_query_renewpassword_token))
            username = uri.getQueryParameter(appContext.getString(R.string.deeplink_query_renewpassword_username))
        } else {
            token = uri.getQueryParameter(appContext.getString(R.string.applink_query_renewpassword_token))
            username = uri.getQueryParameter(appContext.getString(R.string.applink_query_renewpassword_username))
        }

        return if (token != null && username != null) {
            NavigationDestination.RenewPassword(username, token)
        } else {
            NavigationDestination.Unknown
        }
    }

    /**
     * A null sport, meaning no matching segment was found, gives Unknown; otherwise the text goes
     * through parseSport to a legacy sport id.
     */
    private fun allOffersDestination(sport: String?) = sport?.let {
        val sportId = parseSport(it).toLegacySport().id
        NavigationDestination.SportAllOffer(sportId)
    } ?: NavigationDestination.Unknown

    private fun sportDestination(sport: String?) = sport?.let {
        val sportId = parseSport(it).toLegacySport().id
        NavigationDestination.SportDetails(sportId)
    } ?: NavigationDestination.Unknown

    /**
     * An id of -1 is treated like a missing id and gives Unknown.
     */
    private fun competitionDestination(id: Long?) =
        if (id == null || id == -1L) NavigationDestination.Unknown else NavigationDestination.Competition(id)

    private fun missionDestination(id: Long?) =
        if (id == null) NavigationDestination.Unknown else NavigationDestination.Match(id)

    /**
     * A path ending in the missions key, or a host form with no path, opens the missions list; any
     * other last segment is taken as a single mission id.
     */
    private fun contentDestination(id: String?) =
        if (id == null || id == appContext.getString(R.string.applink_key_missions)) NavigationDestination.Missions else NavigationDestination.MasterMission(
            id
        )

    private fun withdrawalDestination(uri: Uri): NavigationDestination {
        // Only the exact value true selects withdrawal; any other value or a missing parameter
        // leads to deposit.
        val isWithdrawal = uri.getQueryParameter(appContext.getString(R.string.applink_query_withdrawal))
        // The redirect is the whole decoded query with each redirect= removed, not a parsed
        // parameter. For example, redirect=home gives home, a=1&redirect=home gives a=1&home, and
        // no query gives Deposit(null).
        val redirectUrl = uri.query?.replace("redirect=", "")
        return if (isWithdrawal == "true") {
            NavigationDestination.Withdrawal
        } else {
            NavigationDestination.Deposit(redirectUrl)
        }
    }

    // The number of sport (-s), competition (-c) and match (-m) segments decides how deep to navigate.
    private fun pathBasedDestination(uri: Uri): NavigationDestination {
        val pathSegments = uri.pathSegments

        // A segment counts once even if it matches several patterns, and because [0-9]* may match
        // nothing, any segment containing -c or -m counts, digits or not. Example:
        // /football-s1/league-c42/final-m987 has three counted segments, so Level3 applies and
        // extractMissionId yields 987. /football-s1/league-c42 gives Competition(42), and zero or
        // more than three counted segments give Unknown.
        val Level1 = filterCompetitionSegments(pathSegments).size == 1
        val Level2 = filterCompetitionSegments(pathSegments).size == 2
        val Level3 =  filterCompetitionSegments(pathSegments).size == 3


        return when {
            Level1 -> allOffersDestination(extractSportSegment(pathSegments))
            Level2 -> competitionDestination(extractCompetitionId(pathSegments))
            Level3 -> missionDestination(extractMissionId(pathSegments))

            else -> NavigationDestination.Unknown
        }
    }


    /**
     * Each extractor pairs a pattern with the separator whose trailing text it returns; the id
     * extractors then parse that text as a Long, giving null when it is not a number.
     */
    private fun extractSportSegment(pathSegments : List<String>):String? = extractSegmentValue(pathSegments, ".*-s.*", "-s")
    private fun extractCompetitionId(pathSegments : List<String>):Long? = extractSegmentValue(pathSegments, ".*-c[0-9]*", "-c")?.toLongOrNull()
    private fun extractMissionId(pathSegments : List<String>):Long? = extractSegmentValue(pathSegments, ".*-m[0-9]*", "-m")?.toLongOrNull()

    /**
     * Regex.contains finds the pattern anywhere in the segment, so the leading .* adds nothing;
     * the filter keeps path order.
     */
    private fun filterCompetitionSegments(pathSegments : List<String>): List<String> {
        return pathSegments.filter {
            it.contains(Regex(".*-s.*")) || it.contains(Regex(".*-c[0-9]*")) || it.contains(Regex(".*-m[0-9]*"))
        }
    }

    private fun extractSegmentValue(pathSegments: List<String>, regex: String, separator: String): String? {
        // The first matching segment wins, and the value is the text after its last separator. For
        // example, football-s1 gives 1 and a-sb-s2 gives 2; no matching segment gives null.
        val segment = pathSegments.firstOrNull { it.contains(Regex(regex)) }
        return segment?.split(separator)?.last()
    }

    /**
     * Matches a whole decoded segment at any position, not a substring.
     */
    private fun  Uri.hasPathSegment(segment: String) = pathSegments.contains(segment)
    /**
     * A substring test on the last segment only, with the nullable result read through isTrue.
     */
    private fun  Uri.lastSegmentContains(segment: String) = lastPathSegment?.contains(segment).isTrue


    companion object
}
