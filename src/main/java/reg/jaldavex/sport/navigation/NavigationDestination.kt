/*
 * Lists every place the app can route to as one sealed hierarchy, so a `when` over a destination
 * must handle each subtype. Parameterless screens are objects; screens that need an id, URL or
 * token are data classes carrying it. Each subtype fixes `requiresLogin` through its constructor,
 * so callers can decide whether to demand sign-in without inspecting the subtype.
 */
package reg.jaldavex.sport.navigation

import webview3.SectionType
import webview3.WebUrl

/**
 * `requiresLogin` is set once per subtype and never varies between instances; two data-class
 * destinations with equal arguments compare equal.
 */
sealed class NavigationDestination(val requiresLogin: Boolean) {
    data object Unknown : NavigationDestination(false)
    data object Home : NavigationDestination(false)
    data object Login : NavigationDestination(false)
    data object Register : NavigationDestination(false)
    data object Sports : NavigationDestination(false)
    data object EvleZa : NavigationDestination(false)
    data object MoreProducts : NavigationDestination(false)
    data object ForgotPassword : NavigationDestination(false)
    data object AllBets : NavigationDestination(false)
    /**
     * Competition and Match take `Long` ids, while SportDetails and SportAllOffer take `String`
     * sport ids, so callers must supply matching types.
     */
    data class Competition(val competitionId: Long) : NavigationDestination(false)
    data class Match(val matchId: Long) : NavigationDestination(false)
    data class PublicWebContent(val urlSuffix: WebUrl) : NavigationDestination(false)
    data class SportDetails(val sportId: String) : NavigationDestination(false)
    data class SportAllOffer(val sportId: String) : NavigationDestination(false)
    /**
     * RenewPassword carries its own username and token and requires no login, so it stays
     * reachable while signed out.
     */
    data class RenewPassword(val username: String, val token: String) : NavigationDestination(false)

    /**
     * Both fields are nullable, so either may be absent when this destination is built.
     */
    data class EvtaVio(
        val filterName: String?,
        val betId: String?,
    ) : NavigationDestination(
        requiresLogin = true,
    )

    data class MasterMission(
        val masterMissionId: String,
    ) : NavigationDestination(
        requiresLogin = true,
    )

    data object Notifications : NavigationDestination(requiresLogin = true)
    data object PushSettings : NavigationDestination(requiresLogin = true)
    /**
     * A null `redirectUrl` is allowed.
     */
    data class Deposit(val redirectUrl: String?) : NavigationDestination(requiresLogin = true)
    data object Withdrawal : NavigationDestination(requiresLogin = true)
    data object Transactions : NavigationDestination(requiresLogin = true)
    data object Limits : NavigationDestination(requiresLogin = true)
    data object AccountClosure : NavigationDestination(requiresLogin = true)
    data object MyAccount : NavigationDestination(requiresLogin = true)
    data object Documents : NavigationDestination(requiresLogin = true)
    data object Referral : NavigationDestination(requiresLogin = true)
    data object Settings : NavigationDestination(requiresLogin = true)
    data object Messages : NavigationDestination(requiresLogin = true)
    data object PersonalInformation : NavigationDestination(requiresLogin = true)
    data object ContentCenter : NavigationDestination(requiresLogin = true)
    data object Poker : NavigationDestination(requiresLogin = true)
    data object Missions : NavigationDestination(requiresLogin = true)

    data class Casino(
        val deeplink: String?,
    ) : NavigationDestination(
        requiresLogin = true,
    )

    data class BrisaVan(
        val token: String,
    ) : NavigationDestination(
        requiresLogin = true,
    )

    data class PromotionUrl(
        val url: String?,
    ) : NavigationDestination(
        requiresLogin = true,
    )

    /**
     * Unlike PublicWebContent, which takes a `WebUrl`, this takes a `SectionType`; `contentId` may
     * be null.
     */
    data class PromotionUrlSuffix(
        val urlSuffix: SectionType,
        val contentId: Long?,
    ) : NavigationDestination(
        requiresLogin = true,
    )
}
