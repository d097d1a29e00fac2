/*
 * Builds AddressFieldsView instances from injected providers of a Context and an
 * AddressFormViewModel. The instance createView fetches both from the providers and passes them to
 * the companion's createView, which callers that already hold the objects can also use.
 */
package address2

import android.content.Context
import javax.inject.Provider

/**
 * This factory is use to create new instance of the address fields view.
 */
public class AddressFieldsViewFactory(
  private val appContext: Provider<Context>,
  private val addressFieldsViewModel: Provider<AddressFormViewModel>,
) {
  public fun createView(): AddressFieldsView {
    return createView(
      appContext.get(),
      addressFieldsViewModel.get(),
    )
  }

  public companion object {
    @JvmStatic
    public fun create(
      appContext: Provider<Context>,
      addressFieldsViewModel: Provider<AddressFormViewModel>,
    ): AddressFieldsViewFactory {
      // Only stores the providers; nothing is fetched from them until createView runs.
      return AddressFieldsViewFactory(appContext, addressFieldsViewModel)
    }

    public fun createView(
      appContext: Context,
      addressFieldsViewModel: AddressFormViewModel,
    ): AddressFieldsView {
      return AddressFieldsView(appContext, addressFieldsViewModel)
    }
  }
}
