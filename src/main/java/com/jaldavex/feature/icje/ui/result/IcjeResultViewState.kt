/*
 * Display state for the ICJE result, with a default for every field so that a no-argument instance
 * has a POSITIVE tag, default RawText() texts and every Visibility field set to Gone.
 */
package com.jaldavex.feature.icje.ui.result

import betting2.TextResource
import betting2.TextResource.RawText
import betting2.Visibility
import com.jaldavex.tactics.tags.TagVariant

data class IcjeResultViewState(
    val tagType: TagVariant = TagVariant.POSITIVE,
    val tagText: TextResource = RawText(),
    val title: Visibility = Visibility.Gone,
    val content1: TextResource = RawText(),
    val content2: Visibility = Visibility.Gone,
    val information: Visibility = Visibility.Gone,
    val primaryActionViewState: TextResource = RawText(),
    val secondaryActionViewState: Visibility = Visibility.Gone,
)
