package com.jaldavex.feature.galsavex.ui.stake

/**
 * By default the field has an empty id, no focus, a zero stake, and a null position meaning no
 * suggested stake is picked.
 */
data class MetaStakeFieldData(
    /**
     * Id of this stake field
     */
    val id: String = "",

    /**
     * Stake field related data (stake, stakeFieldValue)
     */
    val stakeFieldData: StakeFieldData = StakeFieldData(),

    /**
     * Indicates if the UI component is focused
     */
    val hasFocus: Boolean = false,

    /**
     * Position of the selected suggested stake, if any
     */
    val suggestedStakePosition: Int? = null
)
