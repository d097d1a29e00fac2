/*
 * Holds the string resource ids used by the exclusion and account closure view models, each field
 * named like its resource. Inside package strings, the name StringRes refers to this object unless
 * a file explicitly imports androidx.annotation.StringRes, as StringResources.kt does. An explicit
 * import outranks declarations of the file's own package, so that import is what keeps the
 * annotation usable there.
 */
package strings

import reg.jaldavex.sport.R

/** String resources of the exclusion and account closure view models. */
object StringRes {
    /**
     * The account_closed and account_closure fields cover the closure flow, including the
     * confirmation dialog's title, message and two calls to action.
     */
    val account_closed_cta = R.string.account_closed_cta
    val account_closed_done = R.string.account_closed_done
    val account_closure_dialog_confirmation_message = R.string.account_closure_dialog_confirmation_message
    val account_closure_dialog_confirmation_primary_cta = R.string.account_closure_dialog_confirmation_primary_cta
    val account_closure_dialog_confirmation_secondary_cta = R.string.account_closure_dialog_confirmation_secondary_cta
    val account_closure_dialog_confirmation_title = R.string.account_closure_dialog_confirmation_title
    val account_closure_explanations = R.string.account_closure_explanations
    val account_closure_header = R.string.account_closure_header
    val account_closure_other_reason = R.string.account_closure_other_reason
    val account_closure_subtitle = R.string.account_closure_subtitle
    /**
     * common_error and common_ok keep their common_ prefix.
     */
    val common_error = R.string.common_error
    val common_ok = R.string.common_ok
    /**
     * The exclusion fields come in groups for the permanent exclusion and reactivation dialogs,
     * each with its own title, message, and primary and secondary calls to action.
     */
    val exclusionTitle = R.string.exclusionTitle
    val exclusion_error_description = R.string.exclusion_error_description
    val exclusion_header = R.string.exclusion_header
    val exclusion_permanently_cta = R.string.exclusion_permanently_cta
    val exclusion_permanently_dialog_confirmation_primary_cta = R.string.exclusion_permanently_dialog_confirmation_primary_cta
    val exclusion_permanently_dialog_confirmation_secondary_cta = R.string.exclusion_permanently_dialog_confirmation_secondary_cta
    val exclusion_permanently_dialog_message = R.string.exclusion_permanently_dialog_message
    val exclusion_permanently_dialog_title = R.string.exclusion_permanently_dialog_title
    val exclusion_permanently_done = R.string.exclusion_permanently_done
    val exclusion_reactivation_dialog_confirmation_primary_cta = R.string.exclusion_reactivation_dialog_confirmation_primary_cta
    val exclusion_reactivation_dialog_confirmation_secondary_cta = R.string.exclusion_reactivation_dialog_confirmation_secondary_cta
    val exclusion_reactivation_dialog_message = R.string.exclusion_reactivation_dialog_message
    val exclusion_reactivation_dialog_title = R.string.exclusion_reactivation_dialog_title
    val exclusion_reactivation_success_dialog_message = R.string.exclusion_reactivation_success_dialog_message
    val exclusion_reason_of_choice = R.string.exclusion_reason_of_choice
    /**
     * longTermExclusionOption and temporaryExclusionOption are the two option texts, kept in
     * camelCase unlike the rest of this object.
     */
    val longTermExclusionOption = R.string.longTermExclusionOption
    /**
     * The restricted_actions texts are listed here with the others.
     */
    val restricted_actions_additional_info = R.string.restricted_actions_additional_info
    val restricted_actions_header = R.string.restricted_actions_header
    val restricted_actions_info = R.string.restricted_actions_info
    val temporaryExclusionOption = R.string.temporaryExclusionOption
}
