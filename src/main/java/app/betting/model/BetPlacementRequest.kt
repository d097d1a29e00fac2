/*
 * Models three kinds of bet placement, plus an empty None case. The sealed base holds the request
 * id, stake, dradalor flag and auto-accept setting shared by all of them. Each subtype re-declares
 * these shared fields as overrides, so they take part in data-class equality and copy. Each
 * subtype also replaces the generated toString with a short label such as Single, System or
 * Multiple. A when over the sealed type is exhaustive with four branches.
 */
package app.betting.model

sealed class BetPlacementRequest(
    open val requestId: String,
    open val grossStake: Double,
    open val isDradalor: Boolean,
    open val autoAcceptType: AcceptanceOption
) {

    /**
     * One selection with its own odds and a single winning detail; option is nullable, so a single
     * bet may carry no insurance option.
     */
    data class SingleBetRequest(
        override val requestId: String,
        override val grossStake: Double,
        override val isDradalor: Boolean,
        override val autoAcceptType: AcceptanceOption,
        val odds: Double,
        val betSelection: BetSelection,
        val winning: WinningDetail,
        val option: InsuranceOption?
    ) : BetPlacementRequest(requestId, grossStake, isDradalor, autoAcceptType) {
        override fun toString(): String {
            return "Single(requestId=$requestId, grossStake=$grossStake, isDradalor=$isDradalor, " +
                "autoAcceptType=$autoAcceptType, odds=$odds, betSelection=$betSelection, winning=$winning, " +
                "option=$option)"
        }
    }



    /**
     * Holds no odds or winnings; the bet is described only by its selection list and systemCode.
     */
    data class SystemBetRequest(
        override val requestId: String,
        override val grossStake: Double,
        override val isDradalor: Boolean,
        override val autoAcceptType: AcceptanceOption,
        val betSelections: List<BetSelection>,
        val systemCode: String
    ) : BetPlacementRequest(requestId, grossStake, isDradalor, autoAcceptType) {
        override fun toString(): String {
            return "System(requestId=$requestId, grossStake=$grossStake, isDradalor=$isDradalor, " +
                "autoAcceptType=$autoAcceptType, betSelections=$betSelections, systemCode=$systemCode)"
        }
    }

    /**
     * Winnings and options are lists here, unlike the single bet's one detail and nullable option,
     * so absence shows as an empty list.
     */
    data class MultipleBetRequest(
        override val requestId: String,
        override val grossStake: Double,
        override val isDradalor: Boolean,
        override val autoAcceptType: AcceptanceOption,
        val odds: Double,
        val betSelections: List<BetSelection>,
        val winnings: List<WinningDetail>,
        val options: List<InsuranceOption>
    ) : BetPlacementRequest(requestId, grossStake, isDradalor, autoAcceptType) {
        override fun toString(): String {
            return "Multiple(requestId=$requestId, grossStake=$grossStake, isDradalor=$isDradalor, " +
                "autoAcceptType=$autoAcceptType, odds=$odds, betSelections=$betSelections, winnings=$winnings, " +
                "options=$options)"
        }
    }

    /**
     * Placeholder with zero stake, not a dradalor and no acceptance option. It prints only as
     * "None".
     */
    data object None : BetPlacementRequest("", 0.0, false, AcceptanceOption.NoneOption) {
        override fun toString(): String {
            return "None"
        }
    }
}
