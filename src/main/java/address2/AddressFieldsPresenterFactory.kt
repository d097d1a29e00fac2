/*
 * Builds AddressFieldsPresenter instances from injected providers. createPresenter calls get() on
 * the Context and AddressFormViewModel providers on each call and passes the results to the
 * companion's createPresenter, which calls the constructor. The static create wraps the two
 * providers in a new factory instance.
 */
package address2

import android.content.Context
import javax.inject.Provider

class AddressFieldsPresenterFactory(
    private val appContext: Provider<Context>,
    private val addressFieldsViewModel: Provider<AddressFormViewModel>
) {
    fun createPresenter(): AddressFieldsPresenter =
        Factory.createPresenter(
            appContext = appContext.get(),
            addressFieldsViewModel = addressFieldsViewModel.get()
        )

    companion object Factory {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            addressFieldsViewModel: Provider<AddressFormViewModel>
        ) = AddressFieldsPresenterFactory(appContext, addressFieldsViewModel)

        fun createPresenter(
            appContext: Context,
            addressFieldsViewModel: AddressFormViewModel
        ) = AddressFieldsPresenter(
            appContext = appContext,
            addressFieldsViewModel = addressFieldsViewModel
        )
    }
}
