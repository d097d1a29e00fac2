package address2

import mo0.d_2
import mo0.f_2

public class AddressFieldsViewProvider2(
  private val delegateFactory: AddressFieldsViewFactory,
) : AddressFieldsView.AddressFieldsViewApi {
  override fun get(): AddressFieldsView {
    return delegateFactory.createView()
  }

  public companion object {
    @JvmStatic
    public fun create(
      delegateFactory: AddressFieldsViewFactory,
    ): f_2<AddressFieldsView.AddressFieldsViewApi> {
      // Callers receive the result of d_2.a, not the provider instance itself.
      return d_2.a(AddressFieldsViewProvider2(delegateFactory))
    }
  }
}
