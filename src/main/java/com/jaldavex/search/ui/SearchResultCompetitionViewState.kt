/*
 * Data for one competition row. The first icon must be a resource image; the second can be any
 * ImageSource.
 */
package com.jaldavex.search.ui

import betting2.ImageSource
import betting2.TextResource

data class SearchResultCompetitionViewState(
    val id: Long,
    val name: TextResource,
    val firstIconImageState: ImageSource.ResourceImage,
    val secondIconImageState: ImageSource,
)
