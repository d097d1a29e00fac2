/*
 * Adapts an AddressFieldsPresenterFactory to AddressFieldsPresenter.AddressFieldsParent, so that
 * each get() builds a presenter through that factory; create hands the adapter out wrapped as a
 * Dagger Provider.
 */
package address2

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class AddressFieldsPresenterProvider(
    private val delegateFactory: AddressFieldsPresenterFactory
) : AddressFieldsPresenter.AddressFieldsParent {

    /**
     * Each call goes to the factory's createPresenter; this class keeps no presenter of its own.
     */
    override fun get() =
        delegateFactory.createPresenter()

    companion object {
        // JvmStatic exposes create to Java callers and wraps this provider through
        // InstanceFactory.create.
        @JvmStatic
        fun create(
            delegateFactory: AddressFieldsPresenterFactory
        ): Provider<AddressFieldsPresenter.AddressFieldsParent> =
            InstanceFactory.create(AddressFieldsPresenterProvider(delegateFactory))
    }
}
