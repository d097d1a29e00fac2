package zennoza.conditions

/**
 * What the conditions modal reports: closing it (up button or dismiss), or opening the full rules.
 */
sealed interface ZennozaConditionsAction {
    data object Close : ZennozaConditionsAction
    data object SeeRules : ZennozaConditionsAction
}
