package app.format

import android.icu.util.Currency
import app.locale.LocaleProvider
import java.text.DecimalFormatSymbols

/**
 * A class that manages currency and decimal separator formatting.
 */
class CurrencyManager(private val localeProvider: LocaleProvider) {

    companion object {
        val defaultCurrency: CurrencyCode
            get() = DEFAULT_CURRENCY

        private val DEFAULT_CURRENCY = CurrencyCode.EUR
    }

    /**
     * Starts as the default EUR until a known code is applied.
     */
    private var contextCurrency: Currency = Currency.getInstance(DEFAULT_CURRENCY.currencyCode)
    /**
     * Holds the first currency ever applied, which resetToUserCurrency returns to. It is null
     * until then.
     */
    private var currowner: Currency? = null
    /**
     * Once true, applyCurrency ignores every change, including resets. Nothing in this class sets
     * it back to false.
     */
    private var isContextCurrencyEnforced = false

    /**
     * Returns the ISO 4217 currency code of the current context.
     *
     * @return The currency code (e.g., "EUR", "USD").
     */
    fun getCurrencyCode(): String {
        return contextCurrency.currencyCode
    }

    /**
     * Returns the currency symbol to be used for display in the current locale context.
     * Handles the special case for XOF, where 'F' is used.
     *
     * @return The currency symbol (e.g., "€", "$", or "F" for XOF).
     */
    fun getCurrencySymbol(): String {
        // XOF always shows "F" whatever the locale. Other currencies use the locale's symbol.
        return if (getCurrencyCode() == CurrencyCode.XOF.currencyCode) {
            "F"
        } else {
            contextCurrency.getSymbol(localeProvider.getLocale())
        }
    }

    /**
     * Returns the decimal separator of the provided locale.
     * This separator should be placed between the integer and the fractional (cent) unit.
     *
     * @return The decimal separator (e.g., "," or ".").
     */
    fun getDecimalSeparator(): String {
        val decimalFormatSymbols = DecimalFormatSymbols.getInstance(localeProvider.getLocale())
        return decimalFormatSymbols.decimalSeparator.toString()
    }

    /**
     * Sets the currency and locks it against further changes.
     */
    fun setCurrency(currency: CurrencyCode) {
        // The code is applied before the lock is set, so this call takes effect and every later
        // change is ignored. If the lock is already set, the call changes nothing.
        setCurrencyCode(currency.currencyCode)
        isContextCurrencyEnforced = true
    }

    fun resetToUserCurrency() {
        // Does nothing while no currency has been applied yet.
        setCurrencyCode(currowner?.getCurrencyCode())
    }

    fun setCurrencyCode(currencyCode: String?) {
        if (currencyCode == null) return
        // Null, unknown or unlisted codes leave the current currency unchanged.
        val currency = CurrencyCode.findByCode(currencyCode) ?: return

        applyCurrency(currency)
    }

    private fun applyCurrency(currency: CurrencyCode) {
        if (isContextCurrencyEnforced) return

        contextCurrency = Currency.getInstance(currency.currencyCode)
        // Only the first applied currency is recorded. If that came from setCurrency, resets
        // return to the enforced currency.
        if (this.currowner == null) {
            this.currowner = contextCurrency
        }
    }
}
