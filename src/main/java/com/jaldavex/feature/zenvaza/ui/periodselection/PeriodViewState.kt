/*
 * One selectable period row: the time range id and its display label.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

import betting2.TextResource

data class PeriodViewState(
    val id: String,
    val label: TextResource,
)
