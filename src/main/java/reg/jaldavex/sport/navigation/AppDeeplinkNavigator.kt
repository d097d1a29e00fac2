/*
 * Turns a Deeplink into navigation: handleDeeplink asks the resolver for a NavigationDestination
 * and navigateTo acts on it, either through a direct call on the app navigator or by building an
 * activity intent. Intents built here pass through launchIntent, where the deeplink's open mode
 * picks between starting the activity and forwarding the intent; direct navigator calls ignore
 * that mode. handleIntent is the entry for an activity's own intent, and isSupported answers
 * whether a link is handled at all without navigating. No state is kept between calls.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.jaldavex.sdk.layout.ButtonWidthFormat
import app.extensions.forwardIntent
import app.extensions.openNotificationSettings
import app.extensions.orFalse
import app.extensions.showInActivityOrThrow
import app.message.dialog.AppMessageDialog
import app.poker.PokerLauncher
import status.MatchStatus
import com.jaldavex.account.features.exclusion.ui.ExclusionActivity
import com.jaldavex.account.features.myaccount.ui.MyAccountActivity
import com.jaldavex.androidsportmodule.features.mailbox.MailBoxActivity
import com.jaldavex.androidsportmodule.features.main.moregame.MoreGameActivity
import com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebActivity
import com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageActivity
import com.jaldavex.androidsportmodule.features.transactions.TransactionsActivity
import com.jaldavex.documents.ui.home.DocumentsHomeActivity
import com.jaldavex.feature.contentcenter.ui.ContentCenterActivity
import com.jaldavex.feature.forgotpassword.ui.confirmation.ForgotPasswordConfirmActivity
import com.jaldavex.feature.forgotpassword.ui.request.ForgotPasswordRequestActivity
import com.jaldavex.feature.limits.ui.universe.LimitsActivity
import com.jaldavex.feature.notification.ui.preferences.NotificationPreferencesActivity
import com.jaldavex.feature.payment.ui.deposit.DepositActivity
import com.jaldavex.feature.payment.ui.withdrawal.WithdrawActivity
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivity
import com.jaldavex.feature.referral.ui.referral.ReferralActivity
import com.jaldavex.feature.settings.ui.SettingsActivity
import com.jaldavex.sdk.message.AppMessageData
import deeplink.Deeplink
import deeplink.DeeplinkNavigator
import deeplink.DeeplinkOpenMode
import exclusion.model.ExclusionType
import reg.jaldavex.sport.R

/**
 * Implementation of [DeeplinkNavigator].
 *
 * This class orchestrates navigation logic by interpreting a [Deeplink] object.
 * It resolves the target screen through the [DeeplinkResolver] and delegates
 * the actual navigation to the application's central [JaldavexNavigator].
 */
class AppDeeplinkNavigator(
    private val navigator: JaldavexNavigator,
    private val deeplinkRouter: DeeplinkResolver,
    private val pokerProxyNavigator: PokerLauncher
) : DeeplinkNavigator {

    /**
     * Resolution is not cached: isSupported calls the resolver on its own, so a link that is
     * checked and then handled is resolved twice.
     */
    override fun handleDeeplink(activity: Activity, deeplink: Deeplink) {
        val destination = deeplinkRouter.resolve(deeplink)
        navigateTo(activity, destination, deeplink)
    }

    override fun isSupported(deeplink: Deeplink): Boolean {
        // A link is from the app's domain when one of the host's last two dot-separated labels
        // equals "example" as a whole label, since List.contains compares elements, or when the
        // scheme contains "example" anywhere. For host "m.sport.example.com" the labels kept are
        // "example" and "com", so it passes; "example-bets.com" keeps "example-bets" and "com" and
        // fails the host test. A missing host or scheme counts as false through orFalse.
        val fromAppDomain = deeplink.uri.host
            ?.split('.')
            ?.takeLast(2)
            ?.contains("example")
            .orFalse() || deeplink.uri.scheme
            ?.contains("example")
            .orFalse()
        // Both tests must hold, so a link from the app's domain that the resolver maps to Unknown
        // is still unsupported.
        return fromAppDomain && deeplinkRouter.resolve(deeplink) != NavigationDestination.Unknown
    }

    override fun handleIntent(activity: Activity) {
        val intent = activity.intent
        // handleDeeplink returns Unit, never null, so the elvis branch runs only when the intent
        // carries no deeplink.
        Deeplink.fromIntent(intent)?.let {
            handleDeeplink(activity, it)
        } ?: navigator.openPopular(activity) // No deeplink in the intent: open the home page
    }

    /**
     * Navigates the user to a screen determined by the [destination].
     *
     * Uses a `when` expression to delegate the navigation to the correct navigator instance,
     * passing the [activity] and any required dynamic data.
     *
     * @param activity The [Activity] required by the navigators.
     * @param destination The resolved destination to navigate to.
     * @param deeplink The original deeplink, also used by some navigators.
     */
    private fun navigateTo(activity: Activity, destination: NavigationDestination, deeplink: Deeplink) {
        // Destinations matched by == are single objects, and those matched with is carry their own
        // data. Where missionId and source are used, they are read from the deeplink's payload
        // instead.
        when (destination) {
            NavigationDestination.Login -> {
                // Screens reached through an intent go through launchIntent so the deeplink's open
                // mode applies; Login and Register get their intents from the app navigator rather
                // than from the target activity.
                val intent = navigator.createLoginIntent(activity)
                launchIntent(activity, intent, deeplink.type)
            }
            NavigationDestination.Register -> {
                val intent = navigator.createRegisterIntent(activity)
                launchIntent(activity, intent, deeplink.type)
            }
            NavigationDestination.AccountClosure -> {
                // Account closure reuses the exclusion screen, opened with the ACCOUNT_CLOSURE
                // exclusion type.
                val intent = ExclusionActivity.createIntent(activity, ExclusionType.ACCOUNT_CLOSURE)
                launchIntent(activity, intent, deeplink.type)
            }
            is NavigationDestination.Casino -> navigator.openCasino(activity, destination.deeplink)
            is NavigationDestination.Match -> navigator.openMatch(
                activity = activity,
                matchId = destination.matchId,
                missionId = deeplink.payload["missionId"] as String?,
                source = deeplink.payload["source"] as String?
            )
            // Destinations handed to a navigator open method, like this one, never see
            // deeplink.type, so they open the same way for internal and external links.
            NavigationDestination.Sports -> navigator.openSports(activity)
            is NavigationDestination.SportDetails -> navigator.openSportDetails(
                activity = activity,
                sportId = destination.sportId,
                sport = null
            )
            is NavigationDestination.Competition -> navigator.openCompetition(
                activity,
                destination.competitionId,
                deeplink.payload["missionId"] as String?,
                deeplink.payload["source"] as String?
            )
            is NavigationDestination.SportAllOffer -> navigator.openSportAllOffer(
                from = activity,
                sportId = destination.sportId,
                trackingId = deeplink.payload["missionId"] as String?,
                airbusBoostedIds = deeplink.payload["source"] as String?
            )
            is NavigationDestination.EvleZa -> navigator.openEvleZa(activity)
            NavigationDestination.Missions -> navigator.openMissionRadar(activity)
            NavigationDestination.ContentCenter -> {
                val intent = ContentCenterActivity.createIntent(activity)
                launchIntent(activity, intent, deeplink.type)
            }
            NavigationDestination.Settings -> {
                val intent = SettingsActivity.createIntent(activity)
                launchIntent(activity, intent, deeplink.type)
            }
            NavigationDestination.AllBets -> navigator.openAllBets(activity)
            NavigationDestination.MyAccount -> {
                val intent = MyAccountActivity.createIntent(activity)
                launchIntent(activity, intent, deeplink.type)
            }
            NavigationDestination.Limits -> {
                val intent = LimitsActivity.createIntent(activity)
                launchIntent(activity, intent, deeplink.type)
            }
            // Home opens the same popular page used as the fallback when an intent has no deeplink
            // or an external link resolves to Unknown.
            NavigationDestination.Home -> navigator.openPopular(activity)
            NavigationDestination.Notifications -> {
                val intent = NotificationPreferencesActivity.createIntent(activity)
                launchIntent(activity, intent, deeplink.type)
            }
            NavigationDestination.PersonalInformation -> {
                val intent = PersonalInformationActivity.createIntent(activity)
                launchIntent(activity, intent, deeplink.type)
            }
            NavigationDestination.Referral -> {
                val intent = ReferralActivity.createIntent(activity)
                launchIntent(activity, intent, deeplink.type)
            }
            is NavigationDestination.Deposit -> {
                // Unlike Withdrawal and Transactions, Deposit carries a redirectUrl, which is
                // passed on to the deposit screen.
                val intent = DepositActivity.newIntent(activity, destination.redirectUrl)
                launchIntent(activity, intent, deeplink.type)
            }
            NavigationDestination.Withdrawal -> {
                val intent = WithdrawActivity.createIntent(activity)
                launchIntent(activity, intent, deeplink.type)
            }
            NavigationDestination.Transactions -> {
                val intent = TransactionsActivity.createIntent(activity)
                launchIntent(activity, intent, deeplink.type)
            }
            NavigationDestination.Poker -> {
                // A null intent from the poker launcher leads to the poker_incompatible_device
                // message with a single OK button instead of navigation.
                val pokerIntent = pokerProxyNavigator.launch(activity)
                // The message needs a FragmentActivity to host the dialog; from any other activity
                // a null poker intent does nothing visible.
                if (pokerIntent != null) {
                    launchIntent(activity, pokerIntent, deeplink.type)
                } else (activity as? FragmentActivity)?.let { fragmentActivity ->
                    AppMessageDialog.newInstance(
                        AppMessageData(
                            message = fragmentActivity.getString(R.string.poker_incompatible_device),
                            buttonsWidthFormat = ButtonWidthFormat.ONLY_POSITIVE,
                            positiveBtnText = fragmentActivity.getString(R.string.ok)
                        )
                    ).showInActivityOrThrow(
                        fragmentActivity,
                        "SimpleDialogFragment"
                    )
                }
            }
            // Push settings use the activity's openNotificationSettings extension directly,
            // bypassing launchIntent and the open mode.
            NavigationDestination.PushSettings -> activity.openNotificationSettings()
            is NavigationDestination.ForgotPassword -> {
                // ForgotPassword is matched by type, but none of its data reaches the request
                // screen.
                val intent = ForgotPasswordRequestActivity.createIntent(activity)
                launchIntent(activity, intent, deeplink.type)
            }
            NavigationDestination.Documents -> {
                val intent = DocumentsHomeActivity.createIntent(context = activity)
                launchIntent(activity, intent, deeplink.type)
            }
            is NavigationDestination.EvtaVio -> navigator.openEvtaVio(
                activity = activity,
                filter = destination.filterName?.let { MatchStatus.fromName(it) } ?: MatchStatus.Ongoing,
                source = destination.betId
            )
            is NavigationDestination.RenewPassword -> {
                // A renew-password link carries its token and username, both passed to the
                // confirmation screen rather than the request screen that ForgotPassword opens.
                val intent = ForgotPasswordConfirmActivity.createIntent(
                    context = activity,
                    token = destination.token,
                    username = destination.username
                )
                launchIntent(activity, intent, deeplink.type)
            }
            is NavigationDestination.PublicWebContent -> {
                // The destination's urlSuffix is passed as the url argument of
                // createIntentFromRequest.
                launchIntent(
                    activity,
                    PublicWebPageActivity.createIntentFromRequest(
                        context = activity,
                        url = destination.urlSuffix
                    ),
                    deeplink.type
                )
            }
            is NavigationDestination.PromotionUrl -> {
                // PromotionUrl carries a full URL, while PromotionUrlSuffix below carries a suffix
                // and a content id; both open the notification web screen, through different
                // factory methods.
                launchIntent(
                    activity,
                    NotificationWebActivity.createIntent(
                        context = activity,
                        url = destination.url
                    ),
                    deeplink.type
                )
            }
            is NavigationDestination.PromotionUrlSuffix -> {
                launchIntent(
                    activity,
                    NotificationWebActivity.createIntentForContent(
                        context = activity,
                        urlSuffix = destination.urlSuffix,
                        contentId = destination.contentId
                    ),
                    deeplink.type
                )
            }
            NavigationDestination.Messages -> {
                launchIntent(
                    from = activity,
                    intent = MailBoxActivity.createIntent(from = activity),
                    openMode = deeplink.type
                )
            }
            is NavigationDestination.BrisaVan -> {
                // The BrisaVan token reaches the home page as a bundle extra under
                // "BrisaVanToken". clearTop is false here, while every other openPopular call
                // leaves it at the navigator's default.
                navigator.openPopular(
                    activity = activity,
                    clearTop = false,
                    bundle = bundleOf(
                        "BrisaVanToken" to destination.token
                    )
                )
            }
            is NavigationDestination.MasterMission -> launchIntent(
                from = activity,
                intent = navigator.createMasterMissionIntent(
                    context = activity,
                    masterMissionId = destination.masterMissionId
                ),
                openMode = deeplink.type
            )
            NavigationDestination.MoreProducts -> launchIntent(
                from = activity,
                intent = MoreGameActivity.createIntent(context = activity),
                openMode = deeplink.type
            )
            // An Unknown destination depends on where the link came from: an internal one is
            // dropped silently, and an external one still lands on the home page so the app opens
            // somewhere.
            NavigationDestination.Unknown -> when (deeplink.type) {
                DeeplinkOpenMode.INTERNAL -> {
                    // Unknown internal deeplinks are ignored
                }
                DeeplinkOpenMode.EXTERNAL -> navigator.openPopular(activity)
            }
        }
    }

    /**
     * INTERNAL starts the target on top of the calling activity; EXTERNAL passes it to the
     * forwardIntent extension instead. Every intent built in navigateTo reaches its screen through
     * this one switch.
     */
    private fun launchIntent(from: Activity, intent: Intent, openMode: DeeplinkOpenMode) {
        when (openMode) {
            DeeplinkOpenMode.INTERNAL -> from.startActivity(intent)
            DeeplinkOpenMode.EXTERNAL -> from.forwardIntent(intent)
        }
    }

    companion object {
        /**
         * Builds a URI with only a scheme and host, taken from the deeplink_scheme and
         * deeplink_host_poker strings, and marks it INTERNAL. Any intent it resolves to is
         * therefore started with startActivity rather than forwarded.
         */
        fun createPokerDeeplink(context: Context) = Deeplink(
            uri = with(Uri.Builder()) {
                scheme(context.getString(R.string.deeplink_scheme))
                authority(context.getString(R.string.deeplink_host_poker))
                build()
            },
            type = DeeplinkOpenMode.INTERNAL
        )
    }
}
