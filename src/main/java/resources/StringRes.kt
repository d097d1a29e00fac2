/*
 * Each val holds the R.string id of the same name and adds no logic, so callers still have to turn
 * the id into text themselves. The vals are plain object properties without @JvmField, so Java
 * code reads them through StringRes.INSTANCE and a getter. A renamed or removed resource breaks
 * compilation here, not at runtime on a screen.
 */
package resources

import reg.jaldavex.sport.R

/** String resources of the account exclusion and closure screens and the address form. */
object StringRes {
    /**
     * Each id is read once, when the object is first used, and keeps that value for the life of
     * the process.
     */
    val accountClosureMessage = R.string.accountClosureMessage
    val accountClosureTitle = R.string.accountClosureTitle
    /**
     * Each name keeps the resource key exactly, camelCase or snake_case, so a search for a key
     * finds its entry. Renaming a val does not rename the resource.
     */
    val account_closure_confirm_popin_title = R.string.account_closure_confirm_popin_title
    val account_closure_schedule_cta = R.string.account_closure_schedule_cta
    val account_closure_time_cta = R.string.account_closure_time_cta
    val confirmButton = R.string.confirmButton
    val countryLabel = R.string.countryLabel
    val custom_closure_confirm_cta = R.string.custom_closure_confirm_cta
    val custom_closure_confirm_cta_negative = R.string.custom_closure_confirm_cta_negative
    val custom_closure_confirm_description = R.string.custom_closure_confirm_description
    val exclusionTitle = R.string.exclusionTitle
    val exclusion_cta_text = R.string.exclusion_cta_text
    val exclusion_error_cta_ok = R.string.exclusion_error_cta_ok
    val exclusion_error_generic_message = R.string.exclusion_error_generic_message
    val exclusion_error_modal_title = R.string.exclusion_error_modal_title
    /**
     * Five entries share the ok_cancel_exclusion suffix: a label plus a modal's title, text and
     * two buttons.
     */
    val label_button_ok_cancel_exclusion = R.string.label_button_ok_cancel_exclusion
    val loseControlTitle = R.string.loseControlTitle
    val modal_negative_button_ok_cancel_exclusion = R.string.modal_negative_button_ok_cancel_exclusion
    val modal_positive_button_ok_cancel_exclusion = R.string.modal_positive_button_ok_cancel_exclusion
    val modal_text_ok_cancel_exclusion = R.string.modal_text_ok_cancel_exclusion
    val modal_title_ok_cancel_exclusion = R.string.modal_title_ok_cancel_exclusion
    val noNewAccountText = R.string.noNewAccountText
    val pauseDescription = R.string.pauseDescription
    val reactivationDateLabel = R.string.reactivationDateLabel
    val reactivationText = R.string.reactivationText
    val selfExclusionLabel = R.string.selfExclusionLabel
    val selfExclusionMessage = R.string.selfExclusionMessage
    val selfExclusionTitle = R.string.selfExclusionTitle
    val self_exclusion_pause_description = R.string.self_exclusion_pause_description
    val self_exclusion_pause_title = R.string.self_exclusion_pause_title
    val temporary_exclusion_title = R.string.temporary_exclusion_title
    val townLabel = R.string.townLabel
    val validateReactivationDate = R.string.validateReactivationDate
    val voluntary_ban_description = R.string.voluntary_ban_description
    val voluntary_ban_title = R.string.voluntary_ban_title
}
