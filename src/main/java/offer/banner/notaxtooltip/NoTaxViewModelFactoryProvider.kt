package offer.banner.notaxtooltip

import android.content.Context
import app.banner3.TaxBannerUseCase
import javax.inject.Provider

/**
 * The Provider dependencies are resolved with get() only when a view model is created, not when this
 * provider is built.
 */
class NoTaxViewModelFactoryProvider(
    private val appContext: Provider<Context>,
    private val getNoTaxOperationUseCase: Provider<TaxBannerUseCase>,
) {
    fun createViewModel(): NoTaxVelriRaViewModel = createViewModel(
        appContext = appContext.get(),
        getNoTaxOperationUseCase = getNoTaxOperationUseCase.get(),
    )

    companion object {

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getNoTaxOperationUseCase: Provider<TaxBannerUseCase>,
        ): NoTaxViewModelFactoryProvider = NoTaxViewModelFactoryProvider(
            appContext = appContext,
            getNoTaxOperationUseCase = getNoTaxOperationUseCase,
        )

        // This builds the view model from values that are already resolved; the instance method
        // above supplies them from the Provider holders.
        @JvmStatic
        fun createViewModel(
            appContext: Context,
            getNoTaxOperationUseCase: TaxBannerUseCase,
        ): NoTaxVelriRaViewModel = NoTaxVelriRaViewModel(
            appContext = appContext,
            getNoTaxOperationUseCase = getNoTaxOperationUseCase,
        )
    }
}
