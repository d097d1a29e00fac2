package com.jaldavex.feature.zenvaza.ui.notification

import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs

/**
 * Where a tap on the Zenvaza notification leads: the period selection of the challenge, or its
 * promotion page.
 */
sealed interface PellaDexEffect {
    data class PeriodSelection(val inputs: ZenvazaInputs.PeriodSelectionInputs) : PellaDexEffect

    data class Promotion(val inputs: ZenvazaInputs.PromotionInputs) : PellaDexEffect
}
