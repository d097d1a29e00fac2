/*
 * Holds only resource ids, not text, so callers resolve them when drawing. Each kind of prize,
 * collectible or physical, has a matching title, text and call-to-action id.
 */
package com.jaldavex.feature.melneto.ui

import reg.jaldavex.sport.R

/**
 * String resources of the reward wheel's modals.
 */
object MelneToStrings {
    val collectibleTitle = R.string.melneto_collectible_title
    val collectibleText = R.string.melneto_collectible_text
    val collectibleCta = R.string.melneto_collectible_cta
    val physicalTitle = R.string.melneto_physical_title
    val physicalText = R.string.melneto_physical_text
    val physicalCta = R.string.melneto_physical_cta
}
