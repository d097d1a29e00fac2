/*
 * Exposes the challenge rules sheet's string ids under names matching the resource names one to
 * one. The chance, conditions, gifts and ranking sections each have a label, and there are also
 * labels for dates, odds, stake and notes.
 */
package com.jaldavex.feature.norvalio.ui

import reg.jaldavex.sport.R

/**
 * String resources of the challenge rules sheet.
 */
object NorvaLioStrings {
    val CHANCE_SECTION_LABEL = R.string.CHANCE_SECTION_LABEL
    val CONDITIONS_SECTION_LABEL = R.string.CONDITIONS_SECTION_LABEL
    val DATES_LABEL = R.string.DATES_LABEL
    val FOOTNOTE_LABEL = R.string.FOOTNOTE_LABEL
    val GIFTS_AFTER_DESCRIPTION_LABEL = R.string.GIFTS_AFTER_DESCRIPTION_LABEL
    val GIFTS_SECTION_LABEL = R.string.GIFTS_SECTION_LABEL
    /**
     * The participant limit has two strings, a label and a separate value.
     */
    val MAX_PARTICIPANTS_LABEL = R.string.MAX_PARTICIPANTS_LABEL
    val MAX_PARTICIPANTS_VALUE = R.string.MAX_PARTICIPANTS_VALUE
    val NOTE_LABEL = R.string.NOTE_LABEL
    val ODDS_LABEL = R.string.ODDS_LABEL
    val RANKING_SECTION_LABEL = R.string.RANKING_SECTION_LABEL
    val RULES_LABEL = R.string.RULES_LABEL
    val STAKE_LABEL = R.string.STAKE_LABEL
    val SUBTITLE_LABEL = R.string.SUBTITLE_LABEL
}
