/*
 * Hosts the master mission screen: it injects its dependencies, renders
 * MasterMissionScreenComponent from the mission view model, and turns that view model's one-off
 * effects into navigation, a rules sheet, finishing, or a claim animation. A claim animation runs
 * through the toolbar view model. Its increaseBalance reports where the balance sits on screen.
 * Particles are then launched from the tap point to that spot. When the claim completes,
 * AnimationEnded is sent back to the mission view model.
 */
package com.jaldavex.mission.ui.mastermission

import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.annotation.RawRes
import app.dialog.LocalizedActivity
import colors.ColorResIds
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.viewModelByFactoryCreate
import com.jaldavex.feature.norvalio.ui.NorvaLioBottomSheet
import com.jaldavex.sdk.animation.ParticlesActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.BalanceType
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarNavigator
import com.jaldavex.toolbar.bindNavigation
import app.inappmessage3.getMissionInjector
import app.extensions.setEdgeToEdgeBars
import app.extensions.showInActivity
import app.extensions.toBundle
import javax.inject.Inject
import app.mission.MissionNavigator
import resources.ClaimStringRes

class MasterMissionActivity : LocalizedActivity() {

    companion object {
        fun newIntent(context: Context, missionId: String): Intent {
            return Intent(context, MasterMissionActivity::class.java).apply {
                // Extras come from MasterMissionViewModel.createArguments, so this activity never
                // defines its own argument keys.
                putExtras(MasterMissionViewModel.createArguments(missionId).toBundle())
            }
        }
    }

    @Inject
    lateinit var navigator: MissionNavigator
    @Inject
    lateinit var viewModelFactory: MasterMissionViewModel.Navigation
    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory
    @Inject
    lateinit var toolbarNavigator: ToolbarNavigator

    /**
     * The factory lambda reads the injected viewModelFactory, so this property must not be touched
     * before injection in onCreate.
     */
    private val mainViewModel: MasterMissionViewModel
            by viewModelByFactoryCreate { viewModelFactory.createViewModel(it) }
    /**
     * Level2 toolbar with a back icon; its increaseBalance supplies the particle end point for
     * claims.
     */
    private val toolbarViewModel: MainHeaderViewModel
        by viewModelByFactoryCreate {
            mainHeaderViewModelFactory.create(
                JaldavexToolbarConfiguration(
                    level = JaldavexToolbarConfiguration.ToolbarLevel.Level2,
                    icon = JaldavexToolbarConfiguration.ToolbarIcon.BACK,
                    balanceState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                    userState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                    evtaVioState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED
                )
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        setEdgeToEdgeBars(colorRes = ColorResIds.background)
        super.onCreate(savedInstanceState)
        // Must run before the view models below are first used, since their factory lambdas read
        // lateinit fields that would throw if still unset.
        getMissionInjector().injectMasterMission(this)
        setContent {
            TacticsTheme {
                MasterMissionScreenComponent(viewModel = mainViewModel)
            }
        }
        // Effects from the mission view model are routed one by one through handleEvent.
        mainViewModel.observeViewEffects(
            this,
            onEffectSent = { handleEvent(event = it) },
        )
        // Lets the toolbar, including its back icon, navigate through the injected
        // toolbarNavigator.
        toolbarViewModel.bindNavigation(
            activity = this,
            navigator = toolbarNavigator
        )
    }

    /**
     * Expression-bodied when over the sealed MasterMissionEvent, so it must cover every subclass;
     * a new event will not compile until a branch is added here.
     */
    private fun handleEvent(event: MasterMissionEvent) = when (event) {
        is MasterMissionEvent.NavigateTo -> {
            // Opens the mission carried by the event; this activity stays on the back stack unless
            // the navigator finishes it.
            navigator.openMissionDetails(this, event.mission)
        }
        is MasterMissionEvent.AnimateDradalorClaim -> {
            // Both claim branches differ only in the balance type and the animation resource
            // passed on.
            showBalanceAnimation(
                balanceType = BalanceType.DRADALOR,
                amount = event.amount,
                clickPosition = event.clickPosition,
                lottieAnimation = ClaimStringRes.DRADALOR
            )
        }
        is MasterMissionEvent.AnimateBonusMoneyClaim -> {
            showBalanceAnimation(
                balanceType = BalanceType.MONEY,
                amount = event.amount,
                clickPosition = event.clickPosition,
                lottieAnimation = ClaimStringRes.MONEY
            )
        }
        is MasterMissionEvent.Close -> {
            finish()
        }
        is MasterMissionEvent.ShowRules -> {
            NorvaLioBottomSheet.create().showInActivity(this, "NorvaLioBottomSheet")
        }
    }

    /**
     * Starts the toolbar balance increase and chains the particle animation onto it; the amount
     * and tap position come straight from the claim event.
     */
    private fun showBalanceAnimation(
        balanceType: BalanceType,
        amount: Double,
        clickPosition: PointF,
        @RawRes lottieAnimation: Int,
    ) {
        toolbarViewModel.increaseBalance(
            balanceType = balanceType,
            amount = amount,
            onBalancePositioned = { endPoint ->
                startParticles(
                    startPosition = clickPosition,
                    lottieAnimation = lottieAnimation,
                    endPoint
                )
            },
            onClaimComplete = { onAnimationEnd() }
        )
    }

    private fun startParticles(
        startPosition: PointF,
        @RawRes lottieAnimation: Int,
        endPosition: PointF
    ) {
        // Particles run as a separate activity started over this one, travelling from the tap
        // point to the toolbar balance position.
        startActivity(
            ParticlesActivity.createIntent(
                context = this,
                startPosition = startPosition,
                endPosition = endPosition,
                lottieRes = lottieAnimation
            )
        )
    }

    private fun onAnimationEnd() {
        // Closes the loop with the mission view model after a claim animation; no other code here
        // sends this action.
        mainViewModel.handleAction(MasterMissionAction.AnimationEnded)
    }
}
