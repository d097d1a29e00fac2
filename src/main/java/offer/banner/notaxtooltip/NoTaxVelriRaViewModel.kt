/*
 * Holds the tooltip's conditions text. On create it subscribes to the tax type, maps each new
 * value to a text resource and copies that into the state. The subscription is disposed on
 * destroy. A Dismiss action comes back to the fragment as a one-shot Dismissed effect.
 */
package offer.banner.notaxtooltip

import android.content.Context
import app.banner3.TaxBannerUseCase
import com.jaldavex.architecture.LifecycleHookViewModel
import tax.NoTaxOperation
import resources.ConditionsRes
import betting2.TextResource

class NoTaxVelriRaViewModel(
    appContext: Context,
    getNoTaxOperationUseCase: TaxBannerUseCase,
) : LifecycleHookViewModel<NoTaxVelriRaDialogViewState, DialogEvent>(
    appContext,
    NoTaxVelriRaDialogViewState(),
) {
    private val useCase: TaxBannerUseCase = getNoTaxOperationUseCase

    override fun onCreateHook() {
        // distinctUntilChanged drops repeated tax types, so the state changes only when the
        // operation changes.
        useCase
            .observeTaxType()
            .distinctUntilChanged()
            .map(::mapOperationToConditions)
            .subscribe { conditionsText -> updateConditions(this, conditionsText) }
            .addDestroyDisposable()
    }

    // Actions //

    fun onAction(action: DialogAction) {
        when (action) {
            DialogAction.Dismiss -> emitEffect(DialogEvent.Dismissed)
        }
    }

    /**
     * The fragment receives this through injection, and DelegatingViewModelFactory implements it.
     */
    interface ViewModelFactory : viewmodel.ViewModelFactory<NoTaxVelriRaViewModel>

    companion object {

        // Mappers //

        private fun mapOperationToConditions(operation: NoTaxOperation): TextResource = when (operation) {
            // NONE gives the same default RawText() as the initial state, so it resets the
            // text.
            NoTaxOperation.NONE -> TextResource.RawText()
            NoTaxOperation.NO_TAX_ON_ALL -> TextResource.SingularText(ConditionsRes.noTaxOnAllConditions)
            NoTaxOperation.NO_TAX_ON_MULTIPLE -> TextResource.SingularText(ConditionsRes.noTaxOnMultipleConditions)
        }

        // State //

        private fun updateConditions(viewModel: NoTaxVelriRaViewModel, conditionsText: TextResource) {
            // updateState supplies the current state, and applyConditions copies it with only
            // conditionsText replaced, so other fields keep their values.
            viewModel.updateState { applyConditions(conditionsText, it) }
        }

        private fun applyConditions(conditionsText: TextResource, currentState: NoTaxVelriRaDialogViewState) =
            currentState.copy(
                conditionsText = conditionsText,
            )
    }
}
