package com.jaldavex.toolbar

class HeaderViewModelProvider (
    private val appContext : vq0.a_2<android.content.Context>,
    private val balanceManager : vq0.a_2<balance.BalanceManager>,
    private val currencyFormatter : vq0.a_2<app.format.CurrencyFormatter>,
) {
    /**
     * get() is called on every request, so each new view model receives whatever the holders
     * return at that moment.
     */
    fun createHeaderViewModel(
        headerConfiguration: TitleHeaderConfig
    ): TitleHeaderViewModel {
        return createHeaderViewModel(
            appContext.get(),
            headerConfiguration,
            balanceManager.get(),
            currencyFormatter.get(),
        )
    }
    companion object{

        @JvmStatic
        fun create(appContext: vq0.a_2<android.content.Context>,
                   balanceManager: vq0.a_2<balance.BalanceManager>,
                   currencyFormatter: vq0.a_2<app.format.CurrencyFormatter>
        ) = HeaderViewModelProvider(appContext,balanceManager,currencyFormatter)

        /**
         * Builds the view model straight from already-resolved dependencies.
         */
        fun createHeaderViewModel(
            appContext: android.content.Context,
            headerConfiguration: TitleHeaderConfig,
            balanceManager: balance.BalanceManager,
            currencyFormatter: app.format.CurrencyFormatter
        ) = TitleHeaderViewModel(appContext, headerConfiguration, balanceManager, currencyFormatter)
    }
}
