package com.jaldavex.androidsportmodule.features.filter

/** A market filter shown as a tag in the [FilterToolbar]. */
data class FilterTag(val label: String) : FilterUi()
