/*
 * Pairs one period's score with a flag telling whether that period is the current one.
 */
package com.jaldavex.androidsportmodule.domain.models

data class Quarter(val periodScore: PeriodScore, val currentPeriod: Boolean)
