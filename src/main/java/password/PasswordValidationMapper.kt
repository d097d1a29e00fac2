/*
 * Turns a password validation result into view state for the password field by deriving an overall
 * field state and a list of rule messages from the same rule list. Both steps share
 * blockingRuleTypes, so changing that list changes both the field state and which messages appear.
 */
package password

import android.content.Context

import app.auth.password.ValidatePasswordResult

import com.jaldavex.compose.ErrorStrings
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.inputfields.ValidationMessage

import kotlinx.collections.immutable.toImmutableList

/**
 * Maps a [ValidatePasswordResult] to a [PasswordInputFieldViewState].
 *
 * Rule presentation logic:
 * - Blocking rules (USERNAME, BLANK): when one of them fails, it is the only message shown,
 *   in ERROR, and the field state is ERROR.
 * - Otherwise the remaining rules (LENGTH, LOWERCASE, UPPERCASE, DIGIT) are shown:
 *   STEP_ON when valid, STEP_OFF when not.
 */
class PasswordValidationMapper(
    private val appContext: Context,
) {
    /**
     * Only blocking rules affect the field state: with USERNAME valid and only LENGTH failing, the
     * result is DEFAULT, not ERROR.
     */
    private fun computeFieldState(
        rulesValidity: List<ValidatePasswordResult.RuleValidity>,
    ): InputFieldState {
        val hasBlockingFailure = rulesValidity
            .filter { it.rule in blockingRuleTypes }
            .any { !it.isValid }

        return if (hasBlockingFailure) {
            InputFieldState.ERROR
        } else {
            InputFieldState.DEFAULT
        }
    }

    private fun buildRequirements(
        rulesValidity: List<ValidatePasswordResult.RuleValidity>,
    ): List<ValidationMessage> {
        // If both blocking rules fail, only the first one in rulesValidity order is shown.
        val blockingFailure = rulesValidity
            .firstOrNull { it.rule in blockingRuleTypes && !it.isValid }

        // Without a blocking failure, passing blocking rules are dropped and the other rules keep
        // their input order; an empty rule list yields no messages.
        val rulesToMap = blockingFailure
            ?.let { listOf(it) }
            ?: rulesValidity.filter { it.rule !in blockingRuleTypes }

        return rulesToMap.map { it.toRequirement() }
    }

    private fun ValidatePasswordResult.RuleValidity.toRequirement(): ValidationMessage {
        val stepState = when {
            // Checked before isValid, so a blocking rule always gets ERROR; buildRequirements only
            // passes blocking rules that have failed.
            rule in blockingRuleTypes -> StepIndicatorState.ERROR
            isValid -> StepIndicatorState.STEP_ON
            else -> StepIndicatorState.STEP_OFF
        }

        // This when has no else branch, so each rule value needs its own case here.
        val textRes = when (rule) {
            ValidatePasswordResult.PasswordRule.LOWERCASE -> ErrorStrings.passwordRuleLowercase
            ValidatePasswordResult.PasswordRule.UPPERCASE -> ErrorStrings.passwordRuleUppercase
            ValidatePasswordResult.PasswordRule.DIGIT -> ErrorStrings.passwordRuleDigit
            ValidatePasswordResult.PasswordRule.LENGTH -> ErrorStrings.passwordRuleLength
            ValidatePasswordResult.PasswordRule.USERNAME -> ErrorStrings.passwordRuleUsername
            ValidatePasswordResult.PasswordRule.BLANK -> ErrorStrings.passwordRuleBlank
        }
        return ValidationMessage(
            text = appContext.getString(textRes),
            style = stepState,
        )
    }

    /**
     * Text and visibility are left at their defaults, so the result carries only the messages and
     * the field state.
     */
    fun mapToViewState(result: ValidatePasswordResult): PasswordInputFieldViewState {
        val fieldState = computeFieldState(result.rulesValidity)
        val messages = buildRequirements(result.rulesValidity)
            .toImmutableList()

        return PasswordInputFieldViewState(
            validationMessages = messages,
            fieldState = fieldState,
        )
    }

    companion object {
        private val blockingRuleTypes = listOf(
            ValidatePasswordResult.PasswordRule.USERNAME,
            ValidatePasswordResult.PasswordRule.BLANK,
        )
    }
}
