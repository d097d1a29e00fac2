package com.jaldavex.androidsportmodule.features.regulation

import com.jaldavex.androidusermodule.domain.accountregulation.models.IbanCountry
import com.jaldavex.iban.managers.BankAccountManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle

/**
 * The bank account form's server calls, through the app's bank account manager: the countries whose IBANs are
 * accepted (with their IBAN length) and the check of a typed IBAN.
 */
class BankAccountViewModel(private val bankAccountManager: BankAccountManager) {

    fun fetchIbanCountries(): Single<List<IbanCountry>> =
        bankAccountManager.getBankAccountCountries()
            .firstOrError()
            .map { countries -> countries.map { IbanCountry(null, it.countryCode, it.length) } }
            .subscribeOn(Schedulers.io())

    /** True when the server accepts [iban]; a refused IBAN or a failed call gives false. */
    fun fetchIsIbanValid(iban: String): Single<Boolean> =
        rxSingle { bankAccountManager.addBankAccountCatching(iban).isOk }
}
