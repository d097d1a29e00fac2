package com.jaldavex.feature.galsavex.ui.stake

import androidx.compose.ui.text.input.TextFieldValue
import app.extensions.zeroTotal
import java.math.BigDecimal

/**
 * stake and stakeFieldValue are separate fields, and nothing here keeps the input text in step
 * with the BigDecimal.
 */
data class StakeFieldData(
    // BigDecimal value for the stake
    val stake: BigDecimal = zeroTotal,

    /**
     * Text field value of the stake input
     */
    val stakeFieldValue: TextFieldValue = TextFieldValue()
)
