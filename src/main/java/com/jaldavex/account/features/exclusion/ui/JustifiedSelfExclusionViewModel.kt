/*
 * Drives the exclusion options screen: during construction it sets a titled header with a back
 * button and publishes two option items whose opacity and clickability come from access rights
 * read at that moment. User actions reach onAction and become navigation effects: back finishes
 * the activity, option 0 emits the selector's current strategy if there is one, and option 1 opens
 * account closure.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.exclusion.domain.usecase.ExclusionDataUseCase
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import extensions.noOp
import strings.StringRes

class JustifiedSelfExclusionViewModel(
    appContext: Context,
    getRestrictedAccessRightsUseCase: ExclusionDataUseCase,
    headerViewModel: TitleHeaderViewModel,
    private val regulationBehavior: RegulationStrategySelector,
) : LifecycleBoundViewModel<GarriRioExclusionViewState, ExclusionNavigation>(
    appContext,
    GarriRioExclusionViewState(),
) {

    /**
     * Read once, when the view model is built, so later changes in the use case's data do not
     * reach the items; true makes the first option clickable and fully opaque.
     */
    private val isFirstAccessRestricted =
        getRestrictedAccessRightsUseCase.getExclusion().canAccessSelfExclusion
    private val isSecondAccessRestricted =
        getRestrictedAccessRightsUseCase.getExclusion().canAccessAccountClosure

    init {
        headerViewModel.setConfiguration(
            TitleHeaderConfiguration(
                displayTitle = true,
                title = getText(StringRes.exclusionTitle),
                leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK,
            )
        )

        // The item list is built only here, and nothing else in this class updates it afterwards.
        updateState {
            it.copy(
                items =
                    listOf(
                        ExclusionItemViewState(
                            alpha = isFirstAccessRestricted.alpha(),
                            isClickable = isFirstAccessRestricted,
                            text = getText(StringRes.temporaryExclusionOption),
                        ),
                        ExclusionItemViewState(
                            alpha = isSecondAccessRestricted.alpha(),
                            isClickable = isSecondAccessRestricted,
                            text = getText(StringRes.longTermExclusionOption),
                        ),
                    ),
            )
        }
    }

    /**
     * Maps an access flag to item opacity: true gives 1, false gives 0.4, so a blocked option
     * looks dimmed.
     */
    private fun Boolean.alpha(): Float = if (this) {
        ALPHA_SELECTED
    } else {
        ALPHA_DISABLED
    }

    fun onAction(action: GarriRioExclusionAction) =
        when (action) {
            is GarriRioExclusionAction.BackPressed -> emitEffect(ExclusionNavigation.FinishActivity.INSTANCE)
            is GarriRioExclusionAction.OptionSelected -> {
                // Ids 0 and 1 match the constants in the companion; any other id falls through to
                // noOp and does nothing.
                when (action.modalId) {
                    // If the selector's strategy is null, nothing is emitted and the tap has no
                    // effect.
                    ID_TEMPORARY_EXCLUSION -> regulationBehavior.strategy
                        ?.let { emitEffect(it) }

                    ID_LONG_TERM_EXCLUSION ->
                        emitEffect(ExclusionNavigation.GoToAccountClosure.INSTANCE)

                    else -> noOp()
                }
            }
        }

    /**
     * Lets a caller supply only the header view model; the other constructor arguments are left to
     * whatever implements this interface.
     */
    interface JustifiedSelfExclusionViewModelAssistedFactory {
        fun create(headerViewModel: TitleHeaderViewModel): JustifiedSelfExclusionViewModel
    }

    companion object {
        private const val ALPHA_SELECTED = 1f
        private const val ALPHA_DISABLED = 0.4f

        private const val ID_TEMPORARY_EXCLUSION = 0
        private const val ID_LONG_TERM_EXCLUSION = 1
    }
}
