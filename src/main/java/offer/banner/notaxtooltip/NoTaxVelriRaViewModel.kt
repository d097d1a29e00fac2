package offer.banner.notaxtooltip

import android.content.Context
import app.banner3.TaxBannerUseCase
import com.jaldavex.architecture.LifecycleHookViewModel
import operations.NoTaxOperation
import resources.ConditionsRes
import betting2.TextResource
import viewmodel.BaseViewModelFactory

class NoTaxVelriRaViewModel(
    appContext: Context,
    getNoTaxOperationUseCase: TaxBannerUseCase,
) : LifecycleHookViewModel<NoTaxVelriRaDialogViewState, DialogEvent>(
    appContext,
    NoTaxVelriRaDialogViewState(),
) {
    private val useCase: TaxBannerUseCase = getNoTaxOperationUseCase

    /**
     * Every tax type that is emitted replaces conditionsText. The subscription is tied to destroy,
     * so it stops when the view model is destroyed.
     */
    override fun onCreateHook() {
        useCase
            .observeTaxType()
            .distinctUntilChanged()
            .map(::mapOperationToConditions)
            .subscribe { conditionsText -> updateConditions(this, conditionsText) }
            .also(::addDestroyDisposable)
    }

    // Actions //

    fun onAction(action: DialogAction) {
        when (action) {
            DialogAction.Dismiss -> emitEffect(DialogEvent.Dismissed)
        }
    }

    interface ViewModelFactory : BaseViewModelFactory<NoTaxVelriRaViewModel>

    companion object {

        // Mappers //

        private fun mapOperationToConditions(operation: NoTaxOperation): TextResource = when (operation) {
            // NONE gives the same default RawTextRes() as the initial state, so it resets the
            // text.
            NoTaxOperation.NONE -> TextResource.RawTextRes()
            NoTaxOperation.NO_TAX_ON_ALL -> TextResource.SingularTextRes(ConditionsRes.noTaxOnAllConditions)
            NoTaxOperation.NO_TAX_ON_MULTIPLE -> TextResource.SingularTextRes(ConditionsRes.noTaxOnMultipleConditions)
        }

        // State //

        private fun updateConditions(viewModel: NoTaxVelriRaViewModel, conditionsText: TextResource) {
            // copy changes only conditionsText and keeps every other state field.
            viewModel.updateState { applyConditions(conditionsText, it) }
        }

        private fun applyConditions(conditionsText: TextResource, currentState: NoTaxVelriRaDialogViewState) =
            currentState.copy(
                conditionsText = conditionsText,
            )
    }
}
