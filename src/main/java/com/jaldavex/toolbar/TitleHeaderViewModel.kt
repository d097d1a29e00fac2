/*
 * Keeps the title header's configuration in a BehaviorRelay and merges it with the balance stream,
 * re-rendering TitleHeaderViewState whenever either side emits. Each setter copies the current
 * configuration, changes one field and pushes it back, which triggers a render. handleAction turns
 * a left-button tap into a navigation effect. Because combineLatest waits for both sources, no
 * state is rendered until observeBalance emits once.
 */
package com.jaldavex.toolbar

import android.content.Context
import balance.BalanceManager
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import account.LoggedInBalance
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter

class TitleHeaderViewModel(
    appContext: Context,
    headerConfiguration: TitleHeaderConfig,
    balanceManager: BalanceManager,
    currencyFormatter: CurrencyFormatter,
) :
    ToolbarBase<TitleHeaderViewState, NavigationIcon>(
        appContext, TitleHeaderViewState()
    ) {

    /**
     * Seeded with the constructor's configuration, so value is set from the start and the setters
     * read it with !!.
     */
    private val configurationRelay = BehaviorRelay.createDefault(headerConfiguration)

    init {
        // After the first pairing, a new configuration re-renders with the latest balance, and a
        // new balance re-renders with the latest configuration.
        Observable.combineLatest(configurationRelay, balanceManager.observeBalance(), ::combineData)
            .subscribe { renderHeader(currencyFormatter, it) }
            .addDisposable()
    }

    /**
     * Only LeftClick produces an effect. The emitted icon follows the current leftButton: BACK
     * gives BackIcon and CLOSE gives CloseIcon.
     */
    fun handleAction(action: ToolbarClick) {
        val configuration = configurationRelay.value ?: return
        when (action) {
            is ToolbarClick.LeftClick -> emitEffect(
                when (configuration.leftButton) {
                    TitleHeaderConfiguration.TitleLeftButton.BACK -> NavigationIcon.BackIcon.INSTANCE
                    TitleHeaderConfiguration.TitleLeftButton.CLOSE -> NavigationIcon.CloseIcon.INSTANCE
                }
            )
        }
    }

    fun setConfiguration(configuration: TitleHeaderConfig) {
        configurationRelay.accept(configuration)
    }

    /**
     * Each setter replaces one field of the current configuration. For example, setTitle("Cards")
     * keeps type and leftButton and re-renders with only the title changed.
     */
    fun setType(type: ToolbarBackgroundType) {
        val currentConfig = configurationRelay.value!!
        configurationRelay.accept(currentConfig.copy(type = type))
    }

    fun setButton(button: TitleHeaderConfiguration.TitleLeftButton) {
        val currentConfig = configurationRelay.value!!
        configurationRelay.accept(currentConfig.copy(leftButton = button))
    }

    fun setTitle(title: String) {
        val currentConfig = configurationRelay.value!!
        configurationRelay.accept(currentConfig.copy(title = title))
    }


    private fun renderHeader(currencyFormatter: CurrencyFormatter, data: CombinedData) {

        val configuration = data.configuration
        val balance = data.balance

        // A Default background gets GHOST_SECONDARY buttons, while Transparent and Solid both get
        // GHOST_SECONDARY_ALT.
        val buttonStyle = when (configuration.type) {
            ToolbarBackgroundType.Default -> IconButtonType.GHOST_SECONDARY
            ToolbarBackgroundType.Transparent, ToolbarBackgroundType.Solid -> IconButtonType.GHOST_SECONDARY_ALT
        }
        // Only a logged-in balance carries an amount to display
        val balanceViewState = BalanceViewState(
            visible = configuration.displayBalance,
            amountViewState = BalanceAmountViewState(
                amount = (balance as? LoggedInBalance)?.totalBalance?.let {
                    // totalBalance is converted to Double and formatted with the AUTO style. Any
                    // other balance yields an empty amount, while visibility still follows
                    // displayBalance.
                    currencyFormatter.format(
                        CurrencyFormatStyle.AUTO,
                        it.toDouble()
                    )
                } ?: "",
            ),
        )

        // Builds the new state from the current one, so fields that applyButtons does not set keep
        // their previous values.
        updateState {
            applyButtons(
                configuration,
                buttonStyle,
                balanceViewState,
                it,
            )
        }

    }

    /**
     * Holds the latest configuration and balance paired by combineLatest. Balance is typed Any and
     * is narrowed only in renderHeader.
     */
    private data class CombinedData(
        val configuration: TitleHeaderConfig,
        val balance: Any
    )

    interface TitleHeaderViewModelFactory {
        fun create(configuration: TitleHeaderConfig): TitleHeaderViewModel
    }

    companion object {
        /**
         * The left button and every right button share one style and the MEDIUM size. Right
         * buttons get one spec per decoration in list order, and an empty list leaves no right
         * buttons.
         */
        private fun applyButtons(
            configuration: TitleHeaderConfig,
            buttonStyle: IconButtonType,
            balanceViewState: BalanceViewState,
            state: TitleHeaderViewState,
        ) = state.copy(
            displayTitle = configuration.displayTitle,
            title = configuration.title,
            displayLeftButton = configuration.displayLeftButton,
            backgroundType = configuration.type,
            leftButtonSpecs = IconButtonSpecs(
                decoration = configuration.leftButton.decoration,
                type = buttonStyle,
                size = IconButtonSize.MEDIUM
            ),
            rightButtons = configuration.rightButtonDecorations.map {
                IconButtonSpecs(
                    decoration = it,
                    type = buttonStyle,
                    size = IconButtonSize.MEDIUM
                )
            },
            balanceViewState = balanceViewState
        )

        private fun combineData(
            configuration: TitleHeaderConfig,
            balance: Any
        ) = CombinedData(configuration, balance)

    }

}

/** The title header's view model under the name most screens use. */
typealias HeaderViewModel = TitleHeaderViewModel
