package strings

import reg.jaldavex.sport.R

/**
 * The deposit threshold digest's modal asking to confirm leaving the form.
 */
object DepositThresholdStrings {
    val closeModalTitle = R.string.deposit_threshold_close_modal_title
    val closeModalDescription = R.string.deposit_threshold_close_modal_description
    val closeModalPrimaryButton = R.string.deposit_threshold_close_modal_continue
    val closeModalGhostButton = R.string.deposit_threshold_close_modal_leave
}
