/*
 * Models the shapes a bet can take as a sealed interface, so a `when` over BetModel can cover
 * every variant without an else branch. Each variant answers the same four questions about bonus
 * eligibility and selection count. Every data variant stores the answers as private constructor
 * values and returns them unchanged, while Empty returns fixed answers. Odds, names, status and
 * winnings are public only on the variants that carry them, so callers must match on the variant
 * to read them.
 */
package bet.model

import betting4.SelectionStatus
import java.math.BigDecimal

/**
 * Being sealed, all implementations must live in this module and package. Here they are all nested
 * below.
 */
sealed interface BetModel {
    fun isSuperSubAvailable(): Boolean
    fun isAvailableForMultiPlus(): Boolean
    fun isNoTaxOnStakeBonusAvailable(): Boolean
    fun getNumberOfSelection(): Int

    /**
     * Answers false to every availability question and 0 for the selection count, so a slip with
     * nothing on it is never eligible for any bonus.
     */
    data object Empty : BetModel {
        private val SUPER_SUB_AVAILABLE = false
        private val IS_AVAILABLE_FOR_MULTI_PLUS = false
        private val NO_TAX_ON_STAKE_BONUS_AVAILABLE = false
        private val NUMBER_OF_SELECTION = 0

        override fun isSuperSubAvailable(): Boolean {
            return SUPER_SUB_AVAILABLE
        }

        override fun isAvailableForMultiPlus(): Boolean {
            return IS_AVAILABLE_FOR_MULTI_PLUS
        }

        override fun isNoTaxOnStakeBonusAvailable(): Boolean {
            return NO_TAX_ON_STAKE_BONUS_AVAILABLE
        }

        override fun getNumberOfSelection(): Int {
            return NUMBER_OF_SELECTION
        }

        override fun toString() = "Empty"
    }

    /**
     * numberOfSelection is stored as given and is not computed from selectionNames. Private
     * constructor values still take part in the generated equals, hashCode and copy.
     */
    data class MyCombi(
        val odds: BigDecimal,
        val selectionNames: List<String>,
        private val numberOfSelection: Int,
        private val noTaxOnStakeBonusAvailable: Boolean,
        private val isAvailableForMultiPlus: Boolean = false,
        private val superSubAvailable: Boolean,
    ) : BetModel {

        override fun isSuperSubAvailable(): Boolean {
            return superSubAvailable
        }

        override fun isAvailableForMultiPlus(): Boolean {
            return isAvailableForMultiPlus
        }

        override fun isNoTaxOnStakeBonusAvailable(): Boolean {
            return noTaxOnStakeBonusAvailable
        }

        override fun getNumberOfSelection(): Int {
            return numberOfSelection
        }
    }

    /**
     * Unlike the other data variants, this one gives no default for the multi-plus flag, so every
     * flag must be passed.
     */
    data class Multiple(
        val odds: BigDecimal,
        val selectionNames: List<String>,
        private val numberOfSelection: Int,
        private val noTaxOnStakeBonusAvailable: Boolean,
        private val isAvailableForMultiPlus: Boolean,
        private val superSubAvailable: Boolean,
    ) : BetModel {

        override fun isSuperSubAvailable(): Boolean {
            return superSubAvailable
        }

        override fun isAvailableForMultiPlus(): Boolean {
            return isAvailableForMultiPlus
        }

        override fun isNoTaxOnStakeBonusAvailable(): Boolean {
            return noTaxOnStakeBonusAvailable
        }

        override fun getNumberOfSelection(): Int {
            return numberOfSelection
        }
    }

    /**
     * Carries winnings next to odds but no selection names, and multi-plus defaults to false.
     */
    data class PelmeVo(
        val winnings: BigDecimal,
        val odds: BigDecimal,
        private val numberOfSelection: Int,
        private val noTaxOnStakeBonusAvailable: Boolean,
        private val isAvailableForMultiPlus: Boolean = false,
        private val superSubAvailable: Boolean,
    ) : BetModel {

        override fun isSuperSubAvailable(): Boolean {
            return superSubAvailable
        }

        override fun isAvailableForMultiPlus(): Boolean {
            return isAvailableForMultiPlus
        }

        override fun isNoTaxOnStakeBonusAvailable(): Boolean {
            return noTaxOnStakeBonusAvailable
        }

        override fun getNumberOfSelection(): Int {
            return numberOfSelection
        }
    }

    /**
     * numberOfSelection defaults to 1 but comes before the required noTaxOnStakeBonusAvailable. To
     * keep that default, callers must pass the later arguments by name.
     */
    data class Single(
        val marketName: String,
        val status: SelectionStatus,
        val odds: BigDecimal,
        val selectionName: String,

        private val numberOfSelection: Int = 1,
        private val noTaxOnStakeBonusAvailable: Boolean,
        private val isAvailableForMultiPlus: Boolean = false,
        private val superSubAvailable: Boolean,
    ) : BetModel {

        override fun isSuperSubAvailable(): Boolean {
            return superSubAvailable
        }

        override fun isAvailableForMultiPlus(): Boolean {
            return isAvailableForMultiPlus
        }

        override fun isNoTaxOnStakeBonusAvailable(): Boolean {
            return noTaxOnStakeBonusAvailable
        }

        override fun getNumberOfSelection(): Int {
            return numberOfSelection
        }
    }

    /**
     * Holds only names and flags, with no odds. The selection count is passed separately from the
     * list.
     */
    data class Singles(
        val selectionNames: List<String>,
        private val numberOfSelection: Int,
        private val noTaxOnStakeBonusAvailable: Boolean,

        private val isAvailableForMultiPlus: Boolean = false,
        private val superSubAvailable: Boolean,
    ) : BetModel {

        override fun isSuperSubAvailable(): Boolean {
            return superSubAvailable
        }

        override fun isAvailableForMultiPlus(): Boolean {
            return isAvailableForMultiPlus
        }

        override fun isNoTaxOnStakeBonusAvailable(): Boolean {
            return noTaxOnStakeBonusAvailable
        }

        override fun getNumberOfSelection(): Int {
            return numberOfSelection
        }
    }
}
