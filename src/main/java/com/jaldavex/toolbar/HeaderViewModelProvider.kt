/*
 * Builds TitleHeaderViewModel instances from injected providers of a Context, a BalanceManager and
 * a CurrencyFormatter.
 */
package com.jaldavex.toolbar

class HeaderViewModelProvider (
    private val appContext : javax.inject.Provider<android.content.Context>,
    private val balanceManager : javax.inject.Provider<balance.BalanceManager>,
    private val currencyFormatter : javax.inject.Provider<app.format.CurrencyFormatter>,
) {
    /**
     * Resolves each provider with get() at call time rather than at construction, then hands off
     * to the static overload. Every call therefore builds a new view model.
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
        fun create(appContext: javax.inject.Provider<android.content.Context>,
                   balanceManager: javax.inject.Provider<balance.BalanceManager>,
                   currencyFormatter: javax.inject.Provider<app.format.CurrencyFormatter>
        ) = HeaderViewModelProvider(appContext,balanceManager,currencyFormatter)

        /**
         * Static overload that takes already resolved dependencies, so a view model can be built
         * without the provider wrappers.
         */
        fun createHeaderViewModel(
            appContext: android.content.Context,
            headerConfiguration: TitleHeaderConfig,
            balanceManager: balance.BalanceManager,
            currencyFormatter: app.format.CurrencyFormatter
        ) = TitleHeaderViewModel(appContext, headerConfiguration, balanceManager, currencyFormatter)
    }
}
