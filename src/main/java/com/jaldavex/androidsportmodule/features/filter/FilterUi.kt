package com.jaldavex.androidsportmodule.features.filter

/** An entry of a market filter list: a tag the user can pick, or a separator between groups. */
sealed class FilterUi
