/*
 * Supplies stake amounts per bet type from a fixed table chosen by the user's currency. Each
 * lookup rebuilds that table from the currency code read at call time. Nothing is cached, so a
 * currency change applies on the next call.
 */
package com.jaldavex.galsavex.domain

import app.obnetro.BetConfig
import app.obnetro.StakesProvider
import app.format.CurrencyCode
import app.format.CurrencyManager

class BetStakeLimitsProvider(
    private val currencyManager: CurrencyManager
) : StakesProvider {

    /**
     * Builds a new BetConfig on every call and delegates to it, so the answer for a bet type
     * always follows the current currency.
     */
    override fun getValuesFor(betType: String) = buildStakeLimits().getValuesFor(betType)

    @Suppress("MagicNumber")
    private fun buildStakeLimits(): BetConfig {
        // A code that findByCode cannot match falls back to CurrencyManager.defaultCurrency. The
        // when then picks a builder, and build() runs on the result; for example, CZK gives single
        // bet amounts 10, 20 and 50.
        return when (CurrencyCode.findByCode(currencyManager.getCurrencyCode()) ?: CurrencyManager.defaultCurrency) {
            // Every branch but XOF calls the same three setters, each with three amounts in
            // ascending order. Amounts differ between currencies, such as HUF system bets at 20,
            // 50 and 100.
            CurrencyCode.PLN -> BetConfig.Builder()
                .singleBet(1.0, 5.0, 10.0)
                .multipleLiveBet(2.0, 5.0, 10.0)
                .systemBet(1.0, 2.0, 5.0)
            CurrencyCode.EUR -> BetConfig.Builder()
                .singleBet(1.0, 5.0, 10.0)
                .multipleLiveBet(1.0, 5.0, 10.0)
                .systemBet(1.0, 2.0, 5.0)
            CurrencyCode.CZK -> BetConfig.Builder()
                .singleBet(10.0, 20.0, 50.0)
                .multipleLiveBet(10.0, 25.0, 50.0)
                .systemBet(10.0, 25.0, 50.0)
            CurrencyCode.HUF -> BetConfig.Builder()
                .singleBet(500.0, 1_000.0, 5_000.0)
                .multipleLiveBet(500.0, 1_000.0, 5_000.0)
                .systemBet(20.0, 50.0, 100.0)
            CurrencyCode.USD -> BetConfig.Builder()
                .singleBet(1.0, 5.0, 10.0)
                .multipleLiveBet(1.0, 2.0, 5.0)
                .systemBet(0.1, 1.0, 5.0)
            CurrencyCode.SEK -> BetConfig.Builder()
                .singleBet(10.0, 100.0, 200.0)
                .multipleLiveBet(50.0, 100.0, 1_000.0)
                .systemBet(10.0, 50.0, 100.0)
            CurrencyCode.CHF -> BetConfig.Builder()
                .singleBet(1.0, 5.0, 10.0)
                .multipleLiveBet(1.0, 5.0, 10.0)
                .systemBet(0.1, 1.0, 5.0)
            CurrencyCode.GBP -> BetConfig.Builder()
                .singleBet(1.0, 5.0, 10.0)
                .multipleLiveBet(1.0, 5.0, 10.0)
                .systemBet(0.1, 1.0, 5.0)
            CurrencyCode.NOK -> BetConfig.Builder()
                .singleBet(10.0, 50.0, 100.0)
                .multipleLiveBet(10.0, 50.0, 100.0)
                .systemBet(1.0, 10.0, 100.0)
            CurrencyCode.BRL -> BetConfig.Builder()
                .singleBet(5.0, 10.0, 50.0)
                .multipleLiveBet(1.0, 2.0, 10.0)
                .systemBet(0.2, 1.0, 10.0)
            CurrencyCode.XOF -> TODO("Regulation not fully supported")
        }.build()
    }
}
