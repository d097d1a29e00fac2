/*
 * Holds whether the expand icon shows and whether the section is expanded; getLabelRes picks the
 * expanded or collapsed resource from isExpanded.
 */
package com.jaldavex.documents.ui.home

import icons.IconResources

data class ExpandButtonViewState(
    val isExpandIconVisible: Boolean = false,
    val isExpanded: Boolean = false
) {
    fun getLabelRes() = if (isExpanded) IconResources.expandedRes else IconResources.collapsedRes
}
