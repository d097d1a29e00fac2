package claim.ui

import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.bet.moneytype.BetMoneyType
import app.inappmessage3.getMissionInjector
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.viewModelByFactoryCreate
import com.jaldavex.compose.extensions.setContent
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import com.jaldavex.sdk.animation.ParticlesActivity
import com.jaldavex.toolbar.BalanceType
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import error.logging.ErrorReporter

/**
 * The pop-up that lets the user claim the reward of a mission that is ready to claim: a tap on its
 * button claims the reward, the amount flies to the header balance, then the pop-up closes.
 */
class MissionClaimDialogFragment : DialogFragment() {

    lateinit var viewModelFactory: ClaimViewModel.ClaimViewModelFactory
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory
    lateinit var exceptionLogger: ErrorReporter

    private val viewModel: ClaimViewModel by viewModelByFactoryCreate { viewModelFactory.createViewModel(it) }

    /** The header of the hosting screen, whose balance the claimed amount is added to. */
    private val mainHeaderViewModel: MainHeaderViewModel by viewModelByFactoryCreate {
        mainHeaderViewModelFactory.create(JaldavexToolbarConfiguration())
    }

    private val claimableType: BetMoneyType
        get() = requireArguments().getSerializable(CLAIMABLE_TYPE) as BetMoneyType

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view models are created at ON_CREATE and need the injected factories.
        getMissionInjector().injectDialog(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        setContent { MissionClaimTooltipComponent(viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeViewEffects(this) { action ->
            when (action) {
                is TooltipAction.StartCoinAnimation ->
                    animateBalance(action.startPosition, action.rewardAmount ?: 0.0, action.animationResId)
                TooltipAction.CloseTooltip -> dialog?.hide()
                TooltipAction.Dismiss -> dismissAllowingStateLoss()
            }
        }
    }

    private fun animateBalance(startPosition: PointF, amount: Double, @RawRes animationResId: Int) {
        val balanceType = if (claimableType == BetMoneyType.BONUS_MONEY) BalanceType.MONEY else BalanceType.DRADALOR
        mainHeaderViewModel.increaseBalance(
            balanceType,
            amount,
            { endPosition ->
                startActivity(ParticlesActivity.createIntent(requireContext(), startPosition, endPosition, animationResId))
            },
            { viewModel.playClaimAnimation() },
        )
    }

    companion object {
        private const val MISSION = "MISSION"
        private const val CLAIMABLE_TYPE = "CLAIMABLE_TYPE"

        /**
         * The claim view model reads the mission and the reward's money type from these arguments;
         * a mission holding bonus money claims bonus money, any other claims Dradalor.
         */
        fun newInstance(mission: Mission): MissionClaimDialogFragment =
            MissionClaimDialogFragment().apply {
                val type =
                    if (mission.claimables.any { it is Claimable.BonusMoney }) BetMoneyType.BONUS_MONEY else BetMoneyType.DRADALOR
                arguments = bundleOf(MISSION to mission, CLAIMABLE_TYPE to type)
            }
    }
}
