/*
 * Hosts a match page as a Compose screen and turns the effects its view models emit into
 * navigation, dialogs and bottom sheets. Injection in onCreate fills the lateinit factories that
 * three saved-state view models are built from; onCreateView passes those models to
 * MatchComponent, and onViewCreated subscribes to the header and match effect streams. Most
 * navigation leaves the fragment as fragment results posted on the activity's fragment manager
 * under fixed request keys, while dialogs and sheets go to this fragment's child manager. A widget
 * web view built for a bottom-sheet effect is kept in overlayView, handed to the sheet by a child
 * attach listener, and torn down in onDestroyView.
 */
package com.jaldavex.offer.match.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.message.dialog.AppMessageActionDialog
import app.dialog.LifecycleAwareBase
import basicdialog.BasicTransientDialogFragment
import talbetix.bottomsheet.WidgetBottomSheetDialogFragment
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.savedStateViewModel
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingBottomSheet
import com.jaldavex.streaming.pip.PictureInPictureStreamingActivity
import com.jaldavex.tactics.themes.TacticsTheme
import offer.di.getOfferInjectorFromFragment
import app.extensions.isDarkMode
import app.extensions.removeFromParent
import app.extensions.showInActivityOrThrow
import app.extensions.showInChildFragment
import javax.inject.Inject
import quavodex.QuavoDexBottomSheet
import match.navigation.MatchNavigator
import app.orientation.OrientationViewModel
import app.transientmessage.showInFragmentManager
import ui.WidgetWebView
import widget.config.ThemeConfigurable

class MatchFragment : LifecycleAwareBase() {

    /**
     * Tags name dialogs inside a fragment manager, and the request and bundle keys are the
     * contract with whoever listens for these fragment results, so each string must match the key
     * used on the receiving side.
     */
    companion object {
        private const val TAG_BOTTOM_SHEET = "WidgetBottomSheetDialogFragment"
        private const val TAG_SUPER_SUB_ONBOARDING = "SuperSubOnboardingBottomSheet"
        /**
         * Both the PellaDex error tooltip and the generic DisplayDialog effect are shown under
         * this same tag.
         */
        private const val TAG_BET_BUILDER_ERROR = "PelladexErrorDialog"
        private const val TAG_MULTI_CHANCE_SCORER_ERROR = "QuavoDexErrorDialog"
        private const val TAG_MULTI_CHANCE_SCORER_BOTTOM_SHEET = "QuavoDexBottomSheet"

        private const val COMPETITION_NAVIGATION_REQUEST_KEY = "competitionNavigationRequestKey"
        private const val COMPETITION_ID_KEY = "competitionId"
        private const val MISSION_ID_KEY = "missionId"
        private const val SOURCE_KEY = "source"

        private const val MARKET_INFO_DIALOG_NAVIGATION_REQUEST_KEY = "marketInfoDialogNavigationRequestKey"
        private const val MARKET_ID_KEY = "marketId"
        private const val MARKET_TITLE_KEY = "marketTitle"

        private const val MY_COMBI_DIALOG_NAVIGATION_REQUEST_KEY = "myCombiDialogNavigationRequestKey"
        private const val MULTIPLUS_DIALOG_NAVIGATION_REQUEST_KEY = "multiplusDialogNavigationRequestKey"
        private const val CASHOUT_DIALOG_NAVIGATION_REQUEST_KEY = "cashoutDialogNavigationRequestKey"
        private const val SUSPENDED_DIALOG_NAVIGATION_REQUEST_KEY = "suspendedDialogNavigationRequestKey"
        private const val ALL_BETS_NAVIGATION_REQUEST_KEY = "allBetsNavigationRequestKey"
    }

    @Inject lateinit var orientationViewModelFactory: OrientationViewModel.OrientationViewModelFactory

    @Inject lateinit var viewModelFactory: MatchViewModel.ViewModelFactoryProvider

    @Inject lateinit var headerViewModelFactory: MatchPageViewModel.Listener

    @Inject lateinit var matchNavigator: MatchNavigator

    /**
     * The delegates are lazy, so the injected factories are only read when a view model is first
     * used, which happens after inject in onCreate; the orientation factory takes no argument
     * while the other two receive the delegate's lambda parameter.
     */
    private val orientationViewModel by savedStateViewModel<OrientationViewModel> { orientationViewModelFactory.create() }
    private val matchViewModel by savedStateViewModel<MatchViewModel> { viewModelFactory.create(it) }
    private val headerViewModel by savedStateViewModel<MatchPageViewModel> { headerViewModelFactory.createViewModel(it) }

    /**
     * Owned by this fragment between a DisplayBottomSheet effect and onDestroyView; the child
     * attach listener reads it when the sheet attaches.
     */
    private var overlayView: WidgetWebView? = null
    /**
     * Stays 0 until a read returns a laid-out height; once nonzero it is not read again for the
     * life of this instance.
     */
    private var decorHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit factories and navigator are set
        // before anything else in the lifecycle can reach them.
        getOfferInjectorFromFragment().inject(this)
        super.onCreate(savedInstanceState)
        // The decor height is read only while still 0; if the decor view has not been laid out
        // yet, the height is 0 here and is read again when the bottom sheet is shown.
        if (decorHeight == 0) {
            decorHeight = requireActivity().window.decorView.height
        }
        // Registered once per fragment instance on the child manager, before any
        // DisplayBottomSheet effect can add a sheet there.
        childFragmentManager.setUpChildrenListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The returned view is a Compose host; MatchComponent reads all three view models,
        // including the landscape flag toggled by the fullscreen and portrait effects.
        return setComposeContent {
            TacticsTheme {
                MatchComponent(
                    viewModel = matchViewModel,
                    headerViewModel = headerViewModel,
                    orientationViewModel = orientationViewModel,
                )
            }
        }
    }

    override fun onDestroyView() {
        // The web view is detached from whatever sheet currently holds it before being destroyed.
        overlayView?.let { it.removeFromParent() }
        (overlayView as WebView?)?.destroy()
        // Cleared so that a sheet attaching after the view is gone is not handed the destroyed web
        // view.
        overlayView = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Header effects cover account navigation, the widget sheet, popups, orientation,
        // picture-in-picture, competition navigation and onboarding.
        headerViewModel.observeViewEffects(this) {
            when (it) {
                is MatchViewAction.GoToDeposit -> matchNavigator.openBehaviorFlow(activity)
                is MatchViewAction.GoToLogin -> matchNavigator.openLogin(requireContext())
                is MatchViewAction.DisplayBottomSheet -> {
                    // Each DisplayBottomSheet effect builds a fresh web view and replaces the held
                    // reference with it.
                    overlayView =
                        WidgetWebView(requireContext()).apply {
                            val configuration = it.configuration
                            // Themed widgets follow the device's dark mode setting
                            if (configuration is ThemeConfigurable) {
                                configuration.setDarkMode(requireContext().isDarkMode())
                            }
                            bindConfiguration(configuration)
                        }
                    // The sheet is given the decor height captured in onCreate, read again here
                    // if it was still 0 then.
                    if (decorHeight == 0) {
                        decorHeight = requireActivity().window.decorView.height
                    }
                    // The sheet is created without content; the attach listener sets its
                    // contentView from overlayView, so overlayView must be assigned above before
                    // this call.
                    WidgetBottomSheetDialogFragment.newInstance(decorHeight).showInChildFragment(
                        this@MatchFragment,
                        TAG_BOTTOM_SHEET,
                    )
                }
                is MatchViewAction.DisplayPopup -> showInFragmentManager(it.message)

                is MatchViewAction.LoadFullscreen -> orientationViewModel.setLandscape(true)
                is MatchViewAction.LoadPortrait -> orientationViewModel.setLandscape(false)
                is MatchViewAction.StartPictureInPicture -> {
                    // The activity is started with the event id and streaming provider carried by
                    // the effect.
                    val intent =
                        PictureInPictureStreamingActivity.createIntent(
                            context = requireActivity(),
                            eventId = it.eventId,
                            streamingProvider = it.streamingProvider,
                        )
                    startActivity(intent)
                }

                is MatchViewAction.GoToCompetition -> {
                    // The result goes to the activity's fragment manager, so the listener for this
                    // key lives outside this fragment; if none is registered yet, FragmentManager
                    // keeps the latest result per key until one is.
                    requireActivity().supportFragmentManager.setFragmentResult(
                        COMPETITION_NAVIGATION_REQUEST_KEY,
                        bundleOf(
                            COMPETITION_ID_KEY to it.competitionId,
                            MISSION_ID_KEY to it.missionId,
                            SOURCE_KEY to it.source,
                        ),
                    )
                }

                is MatchViewAction.ShowSuperSubOnboarding -> {
                    // The check looks in the same activity manager the sheet is shown in, so a
                    // repeated effect while the onboarding sheet exists does not add a second
                    // copy.
                    if (requireActivity().supportFragmentManager.fragments.none { fragment -> fragment.tag == TAG_SUPER_SUB_ONBOARDING }) {
                        SuperSubOnboardingBottomSheet.newInstance(it.duration).showInActivityOrThrow(
                            activity,
                            TAG_SUPER_SUB_ONBOARDING,
                        )
                    }
                }
            }
        }
        // Match effects mix tooltip requests, error dialogs and the multi-chance scorer sheet;
        // tooltips for market info, my-combi, multiplus, cashout, suspended odds and all bets are
        // posted as activity-level fragment results.
        matchViewModel.observeViewEffects(this) { trackedMarketUiModelOfferMarketUiModelEffect ->
            when (trackedMarketUiModelOfferMarketUiModelEffect) {
                is EvtaVioEvent.DisplayMarketDescriptionTooltip -> {
                    // Only this tooltip carries data, the market id and title; the other tooltip
                    // results send an empty bundle.
                    requireActivity().supportFragmentManager.setFragmentResult(
                        MARKET_INFO_DIALOG_NAVIGATION_REQUEST_KEY,
                        bundleOf(
                            MARKET_ID_KEY to trackedMarketUiModelOfferMarketUiModelEffect.marketId,
                            MARKET_TITLE_KEY to trackedMarketUiModelOfferMarketUiModelEffect.title,
                        ),
                    )
                }

                is EvtaVioEvent.DisplayPellaDexErrorTooltip -> {
                    AppMessageActionDialog.newInstance(trackedMarketUiModelOfferMarketUiModelEffect.transientAppMessage)
                        .showInChildFragment(
                            this@MatchFragment,
                            TAG_BET_BUILDER_ERROR,
                        )
                }

                is MatchViewEffect.DisplayDialog -> {
                    trackedMarketUiModelOfferMarketUiModelEffect.dialog
                        .showInChildFragment(this@MatchFragment, TAG_BET_BUILDER_ERROR)
                }

                is EvtaVioEvent.DisplayQuavoDexErrorTooltip -> {
                    // Built from the effect's message and shown in the child manager under its own
                    // error tag.
                    BasicTransientDialogFragment.newInstance(
                        trackedMarketUiModelOfferMarketUiModelEffect.message,
                    ).showInChildFragment(
                        this@MatchFragment,
                        TAG_MULTI_CHANCE_SCORER_ERROR,
                    )
                }

                is EvtaVioEvent.DisplayMyCombiTooltip -> {
                    // The bundle is empty because the request key alone tells the receiver which
                    // dialog to open.
                    requireActivity().supportFragmentManager.setFragmentResult(
                        MY_COMBI_DIALOG_NAVIGATION_REQUEST_KEY,
                        Bundle(),
                    )
                }

                is EvtaVioEvent.DisplayMultiplusTooltip -> {
                    requireActivity().supportFragmentManager.setFragmentResult(
                        MULTIPLUS_DIALOG_NAVIGATION_REQUEST_KEY,
                        Bundle(),
                    )
                }

                is EvtaVioEvent.DisplayCashoutTooltip -> {
                    requireActivity().supportFragmentManager.setFragmentResult(
                        CASHOUT_DIALOG_NAVIGATION_REQUEST_KEY,
                        Bundle(),
                    )
                }

                is EvtaVioEvent.DisplaySuspendedOddsTooltip -> {
                    requireActivity().supportFragmentManager.setFragmentResult(
                        SUSPENDED_DIALOG_NAVIGATION_REQUEST_KEY,
                        Bundle(),
                    )
                }

                is EvtaVioEvent.GoToAllBets -> {
                    requireActivity().supportFragmentManager.setFragmentResult(
                        ALL_BETS_NAVIGATION_REQUEST_KEY,
                        Bundle(),
                    )
                }

                is EvtaVioEvent.DisplayPellaDex -> {
                    // Navigation uses the effect's event id.
                    matchNavigator.openPellaDex(requireContext(), trackedMarketUiModelOfferMarketUiModelEffect.eventId)
                }

                is EvtaVioEvent.DisplayQuavoDexBottomSheet -> {
                    // The number of players to select becomes the sheet's maxNumberOfRuns.
                    QuavoDexBottomSheet.newInstance(
                        marketId = trackedMarketUiModelOfferMarketUiModelEffect.marketId,
                        marketName = trackedMarketUiModelOfferMarketUiModelEffect.marketName,
                        maxNumberOfRuns = trackedMarketUiModelOfferMarketUiModelEffect.countPlayersToSelect,
                    ).apply {
                        // The sheet and view model are wired both ways before showing: the sheet
                        // gets the view model's selectorEvents, and the view model is handed the
                        // sheet's quavoDexResultRelay.
                        setDataRelay(matchViewModel.selectorEvents)
                        matchViewModel.onSelectionEvent(quavoDexResultRelay)
                    }.showInChildFragment(this@MatchFragment, TAG_MULTI_CHANCE_SCORER_BOTTOM_SHEET)
                }
            }
        }
    }

    private fun FragmentManager.setUpChildrenListener() {
        // Fires for every child fragment attached to this manager; only widget bottom sheets are
        // acted on.
        addFragmentOnAttachListener { _, childFragment ->
            if (childFragment is WidgetBottomSheetDialogFragment) {
                // A view can have only one parent, so the web view is removed from any earlier
                // sheet before the new sheet takes it.
                overlayView?.removeFromParent()
                // Receives null if no widget view is held, for example after onDestroyView has
                // cleared it.
                childFragment.contentView = overlayView
            }
        }
    }
}
