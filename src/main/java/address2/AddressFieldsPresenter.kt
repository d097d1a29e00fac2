/*
 * Adapts an AddressFormViewModel to a lifecycle-bound base class. The base class is given the view
 * model's state, and the init block hands the view model a lambda that forwards each new state to
 * updateState. The view model's streams are bound on resume and disposed on pause. The getters and
 * sendAction delegate straight to the view model.
 */
package address2

import android.content.Context
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.core.textfield.ui.FieldsViewState
import com.jaldavex.core.textfield.ui.SuggestionEvent
import geo.model.Town

class AddressFieldsPresenter(
    appContext: Context,
    private val addressFieldsViewModel: AddressFormViewModel
) : LifecycleBoundViewModel<FieldsViewState, Unit>(appContext, addressFieldsViewModel.state) {

    interface AddressFieldsParent {
        fun get(): AddressFieldsPresenter
    }

    /**
     * Disposes before super runs, the reverse of onResumeHook, where super runs first and binding
     * follows.
     */
    override fun onPauseHook() {
        addressFieldsViewModel.dispose()
        super.onPauseHook()
    }

    override fun onResumeHook() {
        super.onResumeHook()
        addressFieldsViewModel.bindStreams()
    }

    init {
        addressFieldsViewModel.stateUpdaterProvider = {
            updateState(it)
        }
    }

    fun getAdditionalAddress(): String? = addressFieldsViewModel.additionalAddress
    fun getCity(): String? = addressFieldsViewModel.address
    fun getSelectedCountry(): Town? = addressFieldsViewModel.validatedTown
    fun sendAction(action: SuggestionEvent) = addressFieldsViewModel.handleAction(action)
}
