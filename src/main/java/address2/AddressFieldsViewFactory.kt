package address2

import android.content.Context
import vq0.a_2

/**
 * This factory is use to create new instance of the address fields view.
 */
public class AddressFieldsViewFactory(
  private val appContext: a_2<Context>,
  private val addressFieldsViewModel: a_2<AddressFormViewModel>,
) {
  /**
   * Each call makes a new view from the current Context and view model the holders return; nothing
   * is kept here.
   */
  public fun createView(): AddressFieldsView {
    return createView(
      appContext.get(),
      addressFieldsViewModel.get(),
    )
  }

  public companion object {
    @JvmStatic
    public fun create(
      appContext: a_2<Context>,
      addressFieldsViewModel: a_2<AddressFormViewModel>,
    ): AddressFieldsViewFactory {
      return AddressFieldsViewFactory(appContext, addressFieldsViewModel)
    }

    /**
     * For callers that already hold a Context and view model.
     */
    public fun createView(
      appContext: Context,
      addressFieldsViewModel: AddressFormViewModel,
    ): AddressFieldsView {
      return AddressFieldsView(appContext, addressFieldsViewModel)
    }
  }
}
