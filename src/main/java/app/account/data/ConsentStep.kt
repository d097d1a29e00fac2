package app.account.data

import java.util.Date

/**
 * Sealed, so exhaustive when expressions over steps fail to compile when a subtype is added.
 */
sealed interface ConsentStep {
    val id: String

    val skippable: Boolean

    data class Tnc(override val id: String, override val skippable: Boolean, val popupText: String) : ConsentStep
    data class Limits(
        override val id: String,
        override val skippable: Boolean,
        val profiles: List<Profile>
    ) : ConsentStep

    data class Iban(override val id: String, override val skippable: Boolean) : ConsentStep

    /**
     * Identity fields are all nullable, so consumers must handle each one missing.
     */
    data class GatherConsent(
        override val id: String,
        override val skippable: Boolean,
        val firstname: String?,
        val middleNames: List<String>?,
        val lastname: String?,
        val birthdate: Date?,
        val birthplace: String?,
        val birthCountry: String?,
        val birthCountryCode: String?
    ) : ConsentStep

    /**
     * Steps carrying remainingDays; nested types are distinct from same-named top-level steps.
     */
    sealed interface ExpiringStep : ConsentStep {
        val remainingDays: Int

        data class PersonalData(
            override val id: String,
            override val skippable: Boolean,
            override val remainingDays: Int,
            val countryInfo: List<Country>,
            val sectors: List<Sector>
        ) : ExpiringStep

        /**
         * Distinct from ConsentStep.IdentityDocument, which has no remainingDays.
         */
        data class IdentityDocument(
            override val id: String,
            override val skippable: Boolean,
            override val remainingDays: Int
        ) : ExpiringStep
    }

    data class Birthdate(override val id: String, override val skippable: Boolean) : ConsentStep

    data class IdentityDocument(override val id: String, override val skippable: Boolean) : ConsentStep
}
