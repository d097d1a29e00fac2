/*
 * Declares the Retrofit endpoints for bank accounts: reading the main account and the IBAN
 * validation criteria as RxJava Observables, adding an account as a Completable, and validating
 * one as a Call whose body is a Result, so the Retrofit instance needs a converter for that type.
 */
package com.jaldavex.iban.data.api

import com.jaldavex.iban.data.api.dto.BankAccountDto
import com.jaldavex.iban.data.api.dto.BankAccountRequestDto
import com.jaldavex.iban.data.api.dto.IbanValidationCriterionDto
import com.jaldavex.network.api.error.ApiErrorDto
import com.github.michaelbull.result.Result
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface BankAccountApi {

    /**
     * Unlike the other three endpoints, this one carries no isPublic header.
     */
    @GET("v6/me/tokens/bankaccount/main")
    fun getMainBankAccount(): Observable<BankAccountDto>

    @GET("v6/me/tokens/bankaccount/iban-validation-criterias")
    @Headers("isPublic: true;")
    fun getIbanValidationCriteria(): Observable<List<IbanValidationCriterionDto>>

    @Headers("isPublic: true;")
    @POST("v6/me/tokens/bankaccount")
    fun addBankAccount(@Body bankAccountRequestDto: BankAccountRequestDto): Completable

    @Headers("isPublic: true;")
    @POST("v6/tokens/bankaccount/validate")
    fun validateBankAccount(@Body bankAccountRequestDto: BankAccountRequestDto): Call<Result<Unit, ApiErrorDto>>
}
