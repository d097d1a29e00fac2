package app.betting.model

/**
 * An option attached to a placed bet.
 */
sealed interface InsuranceOption {
    /** The stake is refunded if the bet loses by one selection. */
    data object BetInsuranceOption : InsuranceOption

    /** The winnings are boosted by [percent]. */
    data class Boost(val percent: Double) : InsuranceOption

    /** No tax is taken on the stake. */
    data object NoTaxOption : InsuranceOption
}
