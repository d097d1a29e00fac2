/*
 * Turns navigation requests into Android intents and starts them from the caller's Activity or
 * Context. Standalone screens are launched through each activity's own createIntent or newIntent
 * factory. In-app destinations (all bets, casino, competition, match, popular, sports, missions,
 * EvleZa) are first encoded as deeplink routes and then handed to MainActivity's factory, so they
 * open inside the main screen. The BehaviorResolver chooses between register, the self-excluded
 * message and deposit, and it also gates the documents home. Dialogs are shown as fragments in the
 * host activity under fixed tags, and the adapters in this package forward their interface calls
 * here.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import alloffer.sport.AllOfferDestination
import alloffer.AllOfferDestinationArgs
import app.analytics3.SportsAnalyticsTracker
import app.update2.UpdateType
import app.behavior.BehaviorResolver
import app.behavior.BehaviorResolver.Behavior
import app.bets.BetsTab
import casino.CasinoTabDestination
import casino.CasinoTabDestinationArgs
import com.jaldavex.account.features.exclusion.ui.ExclusionEndOfFlowActivity
import com.jaldavex.admin.ui.AdminActivity
import com.jaldavex.androidsportmodule.features.chatbot.ChatbotWebActivity
import com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageActivity
import com.jaldavex.pelladex.ui.PellaDexActivity
import com.jaldavex.documents.domain.model.DocumentsUploadOrigin
import com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountActivity
import com.jaldavex.documents.ui.home.DocumentsHomeActivity
import com.jaldavex.documents.ui.identity.DocumentsIdentityActivity
import com.jaldavex.feature.bettutorial.ui.TutorialFirstBetActivity
import com.jaldavex.feature.chat.ui.ChatActivity
import com.jaldavex.feature.forgotpassword.ui.request.ForgotPasswordRequestActivity
import com.jaldavex.feature.icje.ui.IcjeActivity
import com.jaldavex.feature.leaderboard.ui.LeaderboardActivity
import com.jaldavex.feature.limits.ui.universe.LimitsActivity
import com.jaldavex.feature.login.ui.digest.DigestLoginActivity
import com.jaldavex.feature.login.ui.login.LoginActivity
import com.jaldavex.feature.markettooltip.ui.MarketTooltipDialogFragment
import com.jaldavex.feature.myteam.ui.MyTeamActivity
import com.jaldavex.feature.notification.ui.onboarding.NotificationOnboardingActivity
import com.jaldavex.feature.payment.ui.deposit.DepositActivity
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity
import com.jaldavex.feature.register.ui.RegisterActivity
import com.jaldavex.feature.brisavan.ui.ShareActivity
import com.jaldavex.feature.splash.ui.SplashActivity
import com.jaldavex.feature.splash.ui.notsupported.NotSupportedVersionActivity
import com.jaldavex.feature.evleza.ui.EvleZaDestination
import com.jaldavex.feature.winnings.ui.WinningsActivity
import com.jaldavex.livebetting.ui.LiveBettingActivity
import com.jaldavex.match.domain.model.event.MatchPreloadedData
import com.jaldavex.mission.ui.ChallengeTabDestination
import com.jaldavex.mission.ui.mastermission.MasterMissionActivity
import com.jaldavex.evtavio.ui.EvtaVioActivity
import com.jaldavex.offer.allbets.ui.AllBetsDestination
import com.jaldavex.offer.banner.ui.velrira.VelriRaActivity
import com.jaldavex.offer.banner.ui.velrira.BonusVelriRaActivity
import com.jaldavex.offer.match.ui.MatchDestinationArgs
import com.jaldavex.offer.match.ui.MatchNavDestination
import com.jaldavex.offer.popular.ui.PopularRoute
import com.jaldavex.offer.sports.ui.SportsDestination
import com.jaldavex.offer.sports.ui.details.SportDetailsDestination
import com.jaldavex.offer.sports.ui.details.SportDetailsDestinationArgs
import com.jaldavex.update.ui.MandatoryUpdateActivity
import com.jaldavex.update.ui.NotAvailableUpdateActivity
import com.jaldavex.update.ui.OptionalUpdateActivity
import competition2.CompetitionDestinationArgs
import competition2.CompetitionNavDestination
import app.consent2.ConsentDialogFragment
import exclusion.model.ExclusionType
import app.extensions.replaceInActivity
import app.extensions.showInActivityOrThrow
import dradalor.DradalorInfoDialogFragment
import app.dialog.LocalizedActivity
import melrizo.MelriZoDialogFragment
import reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopInActivity
import reg.jaldavex.sport.R
import status.MatchStatus
import app.transientmessage.TransientAppMessage
import app.transientmessage.showInFragmentHost
import update.UpdateActivity
import webview3.SectionType
import webview3.WebUrl
import navigation.AppNavigator

/**
 * Holds no state beyond its two collaborators, and every call builds a fresh intent. The entry
 * points that take a nullable Activity or Context skip navigation entirely when given null.
 */
class JaldavexNavigator(
        private val analyticsManager: SportsAnalyticsTracker,
        private val depositNavigatorHelper: BehaviorResolver,
) : AppNavigator {

    /**
     * Asks the resolver on every read instead of caching the answer, so each documents call sees
     * the current permission.
     */
    private val isDepositAllowed: Boolean
        get() = depositNavigatorHelper.isDepositAllowed()

    fun openAddressModification(
            activity: Activity,
            personalInformation: PersonalInformation,
    ) {
        activity.startActivity(
                AddressModificationActivity.createIntent(activity, personalInformation),
        )
    }

    fun openAdmin(context: Context) {
        context.startActivity(AdminActivity.createIntent(context))
    }

    /**
     * Sends the all-bets deeplink through MainActivity's factory, so the destination opens inside
     * the main screen rather than as its own activity.
     */
    fun openAllBets(activity: Activity?) {
        if (activity != null) {
            activity.startActivity(
                    MainActivity.factory.createIntent(
                            activity,
                            route = AllBetsDestination.deepLinkUri,
                    ),
            )
        }
    }

    fun openAppUpdate(
            activity: Activity,
            updateType: UpdateType,
            updateUrl: String,
    ) = activity.startActivity(
            UpdateActivity.createIntent(activity, updateType, updateUrl),
    )

    /**
     * The tooltipKey is shown as the screen's title; a null key is passed on as a null title.
     */
    fun openVelriRa(
            context: Context,
            tooltipUrl: String,
            tooltipKey: String?,
    ) {
        context.startActivity(
                VelriRaActivity.createIntent(
                        context = context,
                        tooltipUrl = tooltipUrl,
                        title = tooltipKey,
                ),
        )
    }

    /**
     * Runs one flow chosen from the resolver's answer: register for BEHAVIOR_REGISTER, the
     * self-excluded message for BEHAVIOR_SELF_EXCLUSION, and deposit for any other behavior. With
     * a null activity the resolver is still queried and the register tracking still fires, but no
     * screen opens.
     */
    fun openBehaviorFlow(activity: Activity?) {
        when (depositNavigatorHelper.resolveBehavior()) {
            Behavior.BEHAVIOR_REGISTER -> {
                // Tracking is sent before the register screen is requested, and it is sent even
                // when the activity is null.
                analyticsManager.trackRegisterCta("Header")
                openRegister(activity)
            }
            Behavior.BEHAVIOR_SELF_EXCLUSION -> showSelfExcludedDialog(activity)
            else -> startDeposit(activity)
        }
    }

    /**
     * Only a LocalizedActivity can host the message. For any other activity, or for null, the safe
     * cast makes this a no-op, so the user sees nothing. The three strings are read from the
     * activity's resources.
     */
    private fun showSelfExcludedDialog(activity: Activity?) {
        (activity as? LocalizedActivity)?.showInFragmentHost(
                TransientAppMessage.createNegativeOnly(
                        title = activity.getString(R.string.account_selfexcluded_title),
                        message = activity.getString(R.string.account_selfexcluded),
                        btnText = activity.getString(R.string.ok),
                ),
        )
    }

    /**
     * Takes a nullable Context and does nothing when it is null.
     */
    fun openPellaDex(
            context: Context?,
            matchId: Long,
    ) {
        if (context != null) {
            context.startActivity(PellaDexActivity.createIntent(context, matchId))
        }
    }

    fun openCasino(
            activity: Activity?,
            casinoDeeplink: String?,
    ) {
        if (activity != null) {
            // The possibly null casinoDeeplink is wrapped in the tab args unchanged, and
            // CasinoTabDestination turns it into the route that MainActivity opens.
            val deeplink = CasinoTabDestination.toDeeplink(CasinoTabDestinationArgs(casinoDeeplink))

            activity.startActivity(
                    MainActivity.factory.createIntent(
                            activity,
                            route = deeplink,
                    ),
            )
        }
    }

    fun openBonusVelriRa(context: Context) {
        context.startActivity(BonusVelriRaActivity.createIntent(context))
    }

    fun openChat(context: Context) {
        context.startActivity(ChatActivity.createIntent(context))
    }

    fun openChatbot(context: Context) {
        context.startActivity(ChatbotWebActivity.createIntent(context))
    }

    /**
     * Opens the documents home only while deposits are allowed. Otherwise it shows the
     * self-excluded message, which appears only when the activity is a LocalizedActivity.
     */
    fun openDocumentsHome(activity: Activity) {
        if (isDepositAllowed) {
            activity.startActivity(DocumentsHomeActivity.createIntent(activity))
        } else {
            showSelfExcludedDialog(activity)
        }
    }

    /**
     * Same gate as openDocumentsHome, but the screen is opened with its banner dismissed.
     */
    fun openDocumentsHomeOrFallback(activity: Activity) {
        if (isDepositAllowed) {
            activity.startActivity(
                    DocumentsHomeActivity.createIntent(
                            context = activity,
                            dismissBanner = true,
                    ),
            )
        } else {
            showSelfExcludedDialog(activity)
        }
    }

    /**
     * The upload origin is passed through to the identity screen unchanged, with no
     * deposit-allowed check here.
     */
    fun openDocumentsIdentity(
            activity: Activity,
            origin: DocumentsUploadOrigin,
    ) {
        activity.startActivity(
                DocumentsIdentityActivity.createIntent(activity, origin),
        )
    }

    /**
     * The missionKey parameter travels in the route as the args' missionId, alongside the
     * competition id and the source.
     */
    fun openCompetition(
            activity: Activity?,
            competitionId: Long,
            missionKey: String?,
            source: String?,
    ) {
        if (activity != null) {
            val deeplink = CompetitionNavDestination.deepLinkFor(
                    CompetitionDestinationArgs(
                            competitionId = competitionId,
                            missionId = missionKey,
                            source = source,
                    ),
            )
            activity.startActivity(
                    MainActivity.factory.createIntent(
                            activity,
                            route = deeplink,
                    ),
            )
        }
    }

    /**
     * Returns the intent without starting it, so the caller decides how to launch it; the email
     * may be null.
     */
    fun createForgotPasswordIntent(context: Context, email: String?): Intent {
        return ForgotPasswordRequestActivity.createIntent(context, email)
    }

    fun openIcje(context: Context) {
        context.startActivity(IcjeActivity.createIntent(context))
    }

    fun openLeaderboard(context: Context, leaderboardId: String) {
        context.startActivity(
                LeaderboardActivity.createIntent(context, leaderboardId),
        )
    }

    fun openLimits(context: Context) {
        context.startActivity(LimitsActivity.createIntent(context))
    }

    fun openLiveBetting(activity: Activity) {
        activity.startActivity(
                LiveBettingActivity.createIntent(activity),
        )
    }

    /**
     * The fromMainActivity flag defaults to false and is passed through to the digest login
     * screen.
     */
    fun createDigestLoginIntent(context: Context, fromMainActivity: Boolean = false): Intent {
        return DigestLoginActivity.createIntent(context, fromMainActivity)
    }

    /**
     * Reuses createLoginIntent, so the started screen and the returned intent always target the
     * same login activity.
     */
    fun openLogin(context: Context?) {
        if (context != null) {
            context.startActivity(createLoginIntent(context))
        }
    }

    fun createLoginIntent(context: Context): Intent {
        return LoginActivity.createIntent(context)
    }

    fun openMandatoryUpdate(activity: Activity, updateUrl: String) {
        activity.startActivity(
                MandatoryUpdateActivity.createIntent(activity, updateUrl),
        )
    }

    /**
     * Each dialog in this class is shown under a fixed tag equal to its class name; the market id
     * and the title are passed to the fragment's factory.
     */
    fun showMarketTooltip(activity: FragmentActivity, marketId: Long, title: String) {
        val tag = "MarketTooltipDialogFragment"

        MarketTooltipDialogFragment.newInstance(marketId, title).showInActivityOrThrow(activity, tag)
    }

    fun showMelriZo(activity: FragmentActivity) {
        val fragment = MelriZoDialogFragment.create()
        val tag = "MelriZoDialogFragment"
        fragment.showInActivityOrThrow(activity, tag)
    }

    /**
     * When clearTop is set, FLAG_ACTIVITY_CLEAR_TOP is ORed onto whatever flags the factory set.
     * If a main activity already exists in the task, the activities above it are finished. The
     * optional bundle is passed to the factory with the popular route.
     */
    fun openPopular(activity: Activity?, clearTop: Boolean = false, bundle: Bundle? = null) {
        if (activity != null) {
            val intent = MainActivity.factory.createIntent(
                    activity,
                    route = PopularRoute.deepLinkUri(),
                    bundle = bundle,
            )

            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            activity.startActivity(intent)
        }
    }

    /**
     * Delegates to createMasterMissionIntent, so both entry points build the same intent;
     * missionId is passed as the master mission id.
     */
    fun openMasterMission(context: Context, missionId: String) {
        context.startActivity(
                createMasterMissionIntent(context, missionId),
        )
    }

    fun createMasterMissionIntent(context: Context, masterMissionId: String): Intent {
        return MasterMissionActivity.newIntent(context, masterMissionId)
    }

    /**
     * Builds the deposit intent with no resolver check. It is used by startDeposit after the
     * behavior decision and directly by SportNavigatorAdapter.goToDeposit.
     */
    fun createDepositIntent(context: Context): Intent {
        return DepositActivity.newIntent(context)
    }

    fun openMissionRadar(activity: Activity?) {
        if (activity != null) {
            // The challenge tab's fixed deeplink becomes the route, so the mission radar opens
            // inside the main screen.
            val deeplink = ChallengeTabDestination.deepLink

            activity.startActivity(
                    MainActivity.factory.createIntent(
                            activity,
                            route = deeplink,
                    ),
            )
        }
    }

    fun openEvtaVio(activity: Activity?, filter: MatchStatus, source: String?) {
        if (activity != null) {
            val intent = EvtaVioActivity.createIntent(activity, filter, source)
            // Assigning flags replaces any set by createIntent. Clear-top with single-top reuses a
            // running EvtaVio instead of creating a second one, and the activities above it are
            // finished.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
        }
    }

    fun openMyTeam(context: Context, teamKey: Long) {
        context.startActivity(MyTeamActivity.createIntent(context, teamKey))
    }

    fun openPublicWebPage(
            context: Context,
            webUrl: WebUrl?,
            backButtonEnabled: Boolean,
            mission: String? = null,
    ) {
        // backButtonEnabled shows the page's header; mission is its title.
        context.startActivity(
                webUrl?.let { PublicWebPageActivity.createIntentFromRequest(context, it, backButtonEnabled, mission) }
                        ?: PublicWebPageActivity.createIntent(context, useWhiteLabelApiDomain = backButtonEnabled),
        )
    }

    /**
     * Opens a match like openMatch; with shouldRecreateStack the main screen starts a new task, so
     * back leaves the app instead of returning to the screens below.
     */
    fun openMatchDetails(
            from: Activity?,
            matchId: Long,
            preloadData: MatchPreloadedData?,
            shouldRecreateStack: Boolean,
    ) {
        if (from != null) {
            // Unlike openMatch, only the match id and the preloaded data reach the route. No
            // mission id, source or live flag is passed, and the factory gets the route alone.
            val deeplink = MatchNavDestination.toDeepLink(
                    MatchDestinationArgs(matchId = matchId, preloadedData = preloadData),
            )
            val intent = MainActivity.factory.createIntent(from, route = deeplink)
            if (shouldRecreateStack) {
                // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK.
                // Every activity in the target task is finished before the main activity starts.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            from.startActivity(intent)
        }
    }

    /**
     * Opens the url in the app's web page screen, or in the browser when shouldOpenInApp is false.
     */
    fun openWebUrl(context: Context, url: WebUrl?, shouldOpenInApp: Boolean) {
        // The in-app path always turns the back button on and still opens the plain public page
        // when url is null. The browser path does nothing for a null url.
        if (shouldOpenInApp) {
            openPublicWebPage(context, url, backButtonEnabled = true)
        } else if (url != null) {
            // This implicit VIEW intent carries no package, so the system chooses the handler for
            // the URI's scheme.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.url)))
        }
    }

    /**
     * Opens the bank account (IBAN) screen; removeStartActivitySelf closes the calling screen.
     */
    fun openBankAccount(activity: Activity, removeStartActivitySelf: Boolean) {
        activity.startActivity(DocumentsBankAccountActivity.createIntent(activity))
        // The caller finishes only after the new screen has been requested, so pressing back from
        // the bank account screen skips the caller.
        if (removeStartActivitySelf) {
            activity.finish()
        }
    }

    fun openMatch(
            activity: Activity?,
            matchId: Long,
            preloadedData: MatchPreloadedData? = null,
            missionId: String? = null,
            source: String? = null,
            isLive: Boolean = false,
    ) {
        if (activity != null) {
            val deeplink = MatchNavDestination.toDeepLink(
                    MatchDestinationArgs(
                            matchId = matchId,
                            preloadedData = preloadedData,
                            missionId = missionId,
                            source = source,
                    ),
            )

            // The isLive flag is passed positionally as the factory's second argument, ahead of
            // the route built from all four match args.
            activity.startActivity(MainActivity.factory.createIntent(activity, isLive, deeplink))
        }
    }

    /**
     * Each of these expression-bodied openers starts the screen's intent and returns Unit.
     */
    fun openNotAvailableUpdate(activity: Activity) = activity.startActivity(
            NotAvailableUpdateActivity.createIntent(activity),
    )

    fun openNotificationOnboarding(activity: Activity) = activity.startActivity(
            NotificationOnboardingActivity.newIntent(activity),
    )

    fun openNotSupportedVersion(activity: Activity, updateType: UpdateType) = activity.startActivity(
            NotSupportedVersionActivity.createIntent(activity, updateType),
    )

    fun openOptionalUpdate(activity: Activity, updateUrl: String) = activity.startActivity(
            OptionalUpdateActivity.createIntent(activity, updateUrl),
    )

    /**
     * Shared by openRegister so that both entry points target the same register screen.
     */
    fun createRegisterIntent(context: Context): Intent {
        return RegisterActivity.createIntent(context)
    }

    fun openRegister(context: Context?) {
        if (context != null) {
            context.startActivity(createRegisterIntent(context))
        }
    }

    /**
     * Passes the GARRIRIO section as the WebUrl, with the back button and header on and a
     * localized title, so the request-based factory is always used.
     */
    fun openGarriRio(context: Context) {
        openPublicWebPage(
                context = context,
                webUrl = SectionType.GARRIRIO,
                backButtonEnabled = true,
                mission = context.getString(R.string.garririo_information_title),
        )
    }

    fun showDradalorInfo(activity: FragmentActivity) {
        val fragment = DradalorInfoDialogFragment.newInstance()
        val tag = "DradalorInfoDialogFragment"
        fragment.showInActivityOrThrow(activity, tag)
    }

    /**
     * Show user privacy center.
     */
    fun showRgpdPrivacyCenter(context: Context?) {
        // Works only for a LocalizedActivity; any other context, or null, does nothing. It uses
        // replaceInActivity with its own tag rather than the show helper that the other dialogs
        // use.
        if (context is LocalizedActivity) {
            val dialog = ConsentDialogFragment.newInstance()
            dialog.replaceInActivity(context, tag = "RgpdPrivacyCenterFragment")
        }
    }

    fun shareBets(context: Context, betIds: List<*>, shareType: BetsTab) {
        // The filterIsInstance call keeps only String entries, so listOf("a", 3, null) is reduced
        // to ["a"] before it reaches the share screen.
        context.startActivity(
                ShareActivity.createIntent(context, betIds.filterIsInstance<String>(), shareType),
        )
    }

    fun openSplash(activity: Activity) {
        activity.startActivity(SplashActivity.newIntent(activity))
    }

    fun openSportAllOffer(
            from: Activity?,
            sportId: String,
            trackingId: String?,
            airbusBoostedIds: String?,
    ) {
        // With a null activity the safe call skips the whole expression, so the route is never
        // built. The tracking values travel as the mission id and the source.
        from?.startActivity(
                MainActivity.factory.createIntent(
                        from,
                        route = AllOfferDestination.toDeepLink(
                                AllOfferDestinationArgs(
                                        sportId = sportId,
                                        missionId = trackingId,
                                        source = airbusBoostedIds,
                                ),
                        ),
                ),
        )
    }

    fun openSportDetails(activity: Activity?, sportId: String, sport: String?) {
        // The details args carry the sport id only; the sport name is not passed on.
        activity?.startActivity(
                MainActivity.factory.createIntent(
                        activity,
                        route = SportDetailsDestination.deepLinkFor(
                                SportDetailsDestinationArgs(
                                        sportId = sportId,
                                ),
                        ),
                ),
        )
    }

    fun openSports(activity: Activity?) {
        activity?.startActivity(
                MainActivity.factory.createIntent(activity, route = SportsDestination.deepLinkUri()),
        )
    }

    fun openTutorialFirstBet(activity: Activity) {
        activity.startActivity(TutorialFirstBetActivity.createIntent(activity))
        // The transition override must follow startActivity at once to apply to this launch; here
        // both enter and exit use the platform fade.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Satisfies the AppNavigator contract by reusing the fade-in tutorial launch.
     */
    override fun openFirstBetTutorial(activity: Activity) = openTutorialFirstBet(activity)

    fun openTutorialFirstBetPopIn(activity: Activity) {
        activity.startActivity(TutorialFirstBetPopInActivity.createIntent(activity))
        // Passing 0 for both animations makes the pop-in appear with no transition.
        activity.overridePendingTransition(0, 0)
    }

    /**
     * Reached only from openBehaviorFlow's fallback branch, so the resolver has already chosen
     * deposit; the launch uses no transition animation.
     */
    private fun startDeposit(activity: Activity?) {
        if (activity != null) {
            activity.startActivity(createDepositIntent(activity))
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Accepts any Context because MainActivity's factory takes a Context; the EvleZa deeplink
     * becomes the route.
     */
    fun openEvleZa(context: Context) {
        context.startActivity(
                MainActivity.factory.createIntent(context, route = EvleZaDestination.deepLink),
        )
    }

    fun openExclusionEndOfFlow(activity: Activity, exclusionType: ExclusionType, reactivationDate: String) {
        val intent = ExclusionEndOfFlowActivity.createIntent(
                context = activity,
                exclusionType = exclusionType,
                reactivationDate = reactivationDate,
        )
        // Assigning zero clears every flag that createIntent may have set, so the end-of-flow
        // screen starts as a plain launch in the current task.
        intent.flags = 0
        activity.startActivity(intent)
    }

    /**
     * The showModal flag defaults to false and is passed through to the winnings screen.
     */
    fun openWinnings(context: Context, showModal: Boolean = false) {
        context.startActivity(WinningsActivity.createIntent(context, showModal))
    }
}
