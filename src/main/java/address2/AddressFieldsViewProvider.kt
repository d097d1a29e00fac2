package address2

import galsavex.ui.banner.Factories
import galsavex.ui.banner.FactoryProvider

class AddressFieldsViewProvider(
    private val delegateFactory: AddressFieldsPresenterFactory
) : AddressFieldsPresenter.AddressFieldsParent {

    /**
     * Every get builds a new presenter through the delegate factory.
     */
    override fun get() =
        delegateFactory.createPresenter()

    companion object {
        // JvmStatic exposes create to Java callers and wraps this provider through
        // Factories.create.
        @JvmStatic
        fun create(
            delegateFactory: AddressFieldsPresenterFactory
        ): FactoryProvider<AddressFieldsPresenter.AddressFieldsParent> =
            Factories.create(AddressFieldsViewProvider(delegateFactory))
    }
}
