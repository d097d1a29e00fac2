package address2

import android.content.Context
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.core.textfield.ui.FieldsViewState
import com.jaldavex.core.textfield.ui.SuggestionEvent
import geo.model.Town
import ui.UiEvent

class AddressFieldsPresenter(
    appContext: Context,
    private val addressFieldsViewModel: AddressFormViewModel
) : LifecycleBoundViewModel<FieldsViewState>(appContext, addressFieldsViewModel.getState()) {

    interface AddressFieldsParent : UiEvent

    override fun onPauseHook() {
        // Streams are disposed before the base pause and bound after the base resume, so they run
        // only while resumed.
        addressFieldsViewModel.dispose()
        super.onPauseHook()
    }

    override fun onResumeHook() {
        super.onResumeHook()
        addressFieldsViewModel.bindStreams()
    }

    init {
        // The view model pushes every new state through this updater into the presenter.
        addressFieldsViewModel.setStateUpdater {
            updateState(it)
        }
    }

    fun getAdditionalAddress(): String = addressFieldsViewModel.getAdditionalAddress()
    fun getCity(): String = addressFieldsViewModel.getAddress()
    fun getSelectedCountry(): Town = addressFieldsViewModel.getValidatedTown()
    fun sendAction(action: SuggestionEvent) = addressFieldsViewModel.handleAction(action)
}
