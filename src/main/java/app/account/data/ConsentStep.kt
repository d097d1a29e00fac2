/*
 * Models the consent steps as a closed set of data classes, each carrying an id and a flag for
 * whether the user may skip it, plus any step-specific payload. Steps with a deadline sit under
 * ExpiringStep, which adds a count of remaining days. Because both interfaces are sealed, the
 * compiler can check that a when over ConsentStep handles every case.
 */
package app.account.data

import com.jaldavex.feature.limits.domain.model.CustomLimitProfile
import country.CountryInfo
import java.util.Date
import jobs.Sector

sealed interface ConsentStep {
    val id: String

    val isSkippable: Boolean

    data class TncStep(override val id: String, override val isSkippable: Boolean, val popupText: String) : ConsentStep
    data class LimitsStep(
        override val id: String,
        override val isSkippable: Boolean,
        val profiles: List<CustomLimitProfile>
    ) : ConsentStep

    data class IbanStep(override val id: String, override val isSkippable: Boolean) : ConsentStep

    /**
     * Every personal field is nullable, so a step may carry any subset of prefilled values.
     */
    data class GatherConsentStep(
        override val id: String,
        override val isSkippable: Boolean,
        val firstname: String?,
        val middleNames: List<String>?,
        val lastname: String?,
        val birthdate: Date?,
        val birthplace: String?,
        val birthCountry: String?,
        val birthCountryCode: String?
    ) : ConsentStep

    /**
     * Grouping these steps under a nested interface lets callers handle all of them together
     * through remainingDays.
     */
    sealed interface ExpiringStep : ConsentStep {
        val remainingDays: Int

        data class PersonalDataStep(
            override val id: String,
            override val isSkippable: Boolean,
            override val remainingDays: Int,
            val countryInfo: List<CountryInfo>,
            val sectors: List<Sector>
        ) : ExpiringStep

        /**
         * Distinct from ConsentStep.IdentityDocumentStep, which has no remainingDays.
         */
        data class ExpiringIdentityDocument(
            override val id: String,
            override val isSkippable: Boolean,
            override val remainingDays: Int
        ) : ExpiringStep
    }

    data class BirthdateStep(override val id: String, override val isSkippable: Boolean) : ConsentStep

    data class IdentityDocumentStep(override val id: String, override val isSkippable: Boolean) : ConsentStep
}
