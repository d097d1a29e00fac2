/*
 * Holds the privacy center screen state; defaults show the back label, both flags off, nothing
 * visible.
 */
package app.consent2

import privacy.R

data class RgpdPrivacyCenterViewState(
    val topButtonRes: Int = R.string.profile_btn_back,
    val publicityEnabled: Boolean = false,
    val audienceEnabled: Boolean = false,
    val popinVisible: Boolean = false,
    val centerVisible: Boolean = false
)
