/*
 * Turns an account validations response into the requirements still to be met, keeping unvalidated
 * items in order and also listing the mandatory ones separately.
 */
package documents.mapping

import app.documents.dto.AccountValidationCode
import app.documents2.AccountRequirement
import app.documents2.AccountValidations
import com.jaldavex.documents.data.api.dto.AccountValidationsDto

class AccountValidationsMapper {

    private fun mapValidationType(code: AccountValidationCode): AccountRequirement = when (code) {
        AccountValidationCode.IDENTITY -> AccountRequirement.IDENTITY
        AccountValidationCode.ADDRESS -> AccountRequirement.ADDRESS
        AccountValidationCode.BANK -> AccountRequirement.BANK
    }

    fun map(
        dto: AccountValidationsDto
    ): AccountValidations {
        // Example: pending mandatory IDENTITY, pending optional BANK and validated ADDRESS give
        // mandatory [IDENTITY] and all [IDENTITY, BANK].
        val pending = dto.accountValidationItems.filter { !it.isValidated }
        return AccountValidations(
            mandatoryRemaining = pending.filter { it.isMandatory }.map { mapValidationType(it.code) },
            allRemaining = pending.map { mapValidationType(it.code) },
            daysUntilComplete = dto.remainingDaysToValidate
        )
    }
}
