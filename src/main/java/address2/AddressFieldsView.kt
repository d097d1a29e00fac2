/*
 * Wraps an AddressFormViewModel as a lifecycle-hooked view holder whose initial state is the
 * model's state. The getters and the action and restore methods pass straight through to the
 * model. On resume, the base hook runs first and then the model's streams are bound; on pause, the
 * streams are disposed first and then the base hook runs.
 */
package address2

import android.content.Context
import com.jaldavex.architecture.LifecycleHookViewModel
import com.jaldavex.core.textfield.ui.FieldsViewState
import com.jaldavex.core.textfield.ui.SuggestionEvent
import geo.model.Town

public class AddressFieldsView(
  appContext: Context,
  private val addressFieldsViewModel: AddressFormViewModel,
) : LifecycleHookViewModel<FieldsViewState, Unit>(appContext, addressFieldsViewModel.state) {

  init {
    // Hands the model a callback, so each updater it supplies is applied through this holder's
    // updateState.
    addressFieldsViewModel.stateUpdaterProvider = { bindingsUpdater ->
      updateState {
        bindingsUpdater(it)
      }
    }
  }

  override fun onPauseHook() {
    addressFieldsViewModel.dispose()

    super.onPauseHook()
  }

  override fun onResumeHook() {
    super.onResumeHook()
    addressFieldsViewModel.bindStreams()
  }

  public fun getStreetLine(): String? {
    return addressFieldsViewModel.additionalAddress
  }

  public fun getAddress(): String? {
    return addressFieldsViewModel.address
  }

  public fun getAddressState(): Town? {
    return addressFieldsViewModel.validatedTown
  }

  public fun dispatchAction(action: SuggestionEvent) {
    addressFieldsViewModel.handleAction(action)
  }

  public fun updateAddress(newAdditionalAddress: String?, newAddress: String?, newState: Town?) {
    addressFieldsViewModel.restoreState(newAdditionalAddress, newAddress, newState)
  }

  public interface AddressFieldsViewApi {
    fun get(): AddressFieldsView
  }
}
