package offer.banner.notaxtooltip

import android.content.Context
import app.banner3.TaxBannerUseCase
import vq0.a_2

/**
 * The a_2 dependencies are resolved with get() only when a view model is created, not when this
 * provider is built.
 */
class NoTaxViewModelFactoryProvider(
    private val appContext: a_2<Context>,
    private val getNoTaxOperationUseCase: a_2<TaxBannerUseCase>,
) {
    fun createViewModel(): NoTaxVelriRaViewModel = createViewModel(
        appContext = appContext.get(),
        getNoTaxOperationUseCase = getNoTaxOperationUseCase.get(),
    )

    companion object {

        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            getNoTaxOperationUseCase: a_2<TaxBannerUseCase>,
        ): NoTaxViewModelFactoryProvider = NoTaxViewModelFactoryProvider(
            appContext = appContext,
            getNoTaxOperationUseCase = getNoTaxOperationUseCase,
        )

        // This builds the view model from values that are already resolved; the instance method
        // above supplies them from the a_2 holders.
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
