/*
 * Supplies AddressFieldsView through AddressFieldsViewApi by delegating each get() to the
 * factory's createView, so every call asks the factory again. The static create builds one such
 * provider and returns it as a Dagger Provider.
 */
package address2

import dagger.internal.InstanceFactory
import dagger.internal.Provider

public class AddressFieldsViewProvider(
  private val delegateFactory: AddressFieldsViewFactory,
) : AddressFieldsView.AddressFieldsViewApi {
  override fun get(): AddressFieldsView {
    return delegateFactory.createView()
  }

  public companion object {
    @JvmStatic
    public fun create(
      delegateFactory: AddressFieldsViewFactory,
    ): Provider<AddressFieldsView.AddressFieldsViewApi> {
      // Callers receive the result of InstanceFactory.create, not the provider instance itself.
      return InstanceFactory.create(AddressFieldsViewProvider(delegateFactory))
    }
  }
}
