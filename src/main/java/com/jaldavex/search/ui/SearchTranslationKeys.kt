package com.jaldavex.search.ui

import reg.jaldavex.sport.R

/**
 * String resources of the search: the bar's placeholder and cancel button, the results' section
 * titles and the no-result message.
 */
object SearchTranslationKeys {
    val COMPETITIONS_TITLE = R.string.COMPETITIONS_TITLE
    val EVENTS_TITLE = R.string.EVENTS_TITLE
    val EMPTY_TITLE = R.string.SEARCH_EMPTY_TITLE
    val EMPTY_DESCRIPTION = R.string.SEARCH_EMPTY_DESCRIPTION
    val SEARCH_PLACEHOLDER = R.string.search_label
    val CANCEL = R.string.cancel
}
