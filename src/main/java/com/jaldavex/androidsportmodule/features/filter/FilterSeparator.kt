package com.jaldavex.androidsportmodule.features.filter

/** A break between groups of filters; the [FilterToolbar] shows no tag for it. */
data class FilterSeparator(val isSelected: Boolean) : FilterUi()
