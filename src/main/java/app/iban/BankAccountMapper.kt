/*
 * Converts between the IBAN API's transfer objects and the bank account domain types, and turns
 * API error tokens into BankAccountError values. Each method is stateless and maps one input
 * straight to one output.
 */
package app.iban

import bank.account.BankAccount
import bank.account.BankAccountCountry
import bank.account.BankAccountError
import com.jaldavex.iban.data.api.dto.BankAccountDto
import com.jaldavex.iban.data.api.dto.BankAccountRequestDto
import com.jaldavex.iban.data.api.dto.IbanValidationCriterionDto

class BankAccountMapper {

    private companion object {
        const val TKN_ForbiddenIbanError = "TKN_ForbiddenIbanError"
        const val TKN_InvalidIbanError = "TKN_InvalidIbanError"
    }

    /**
     * The length and countryCode are copied as is.
     */
    private fun toCriterion(dto: IbanValidationCriterionDto): BankAccountCountry {
        return BankAccountCountry(
            countryCode = dto.countryCode,
            length = dto.length
        )
    }

    fun toAccount(dto: BankAccountDto): BankAccount {
        return BankAccount(dto.iban)
    }

    /**
     * Keeps order and size, so an empty list maps to an empty list.
     */
    fun toCriteria(dtos: List<IbanValidationCriterionDto>): List<BankAccountCountry> {
        return dtos.map(::toCriterion)
    }

    fun toRequestDto(iban: String): BankAccountRequestDto = BankAccountRequestDto(iban)

    /**
     * Tokens are matched exactly and case-sensitively; any other string, including an empty one,
     * becomes Unsupported carrying an IllegalArgumentException that names the token.
     */
    fun toApiError(apiErrorType: String): BankAccountError {
        return when (apiErrorType) {
            TKN_InvalidIbanError -> BankAccountError.InvalidIban
            TKN_ForbiddenIbanError -> BankAccountError.ForbiddenIban
            else -> BankAccountError.Unsupported(
                IllegalArgumentException("Api error type '$apiErrorType' is not supported")
            )
        }
    }
}
