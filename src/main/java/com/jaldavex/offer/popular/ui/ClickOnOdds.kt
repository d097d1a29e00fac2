/*
 * Popular-page action naming the tapped selection id and its coin location value.
 */
package com.jaldavex.offer.popular.ui

data class ClickOnOdds(
    val selectionId: Long,
    val coinLocation: Long,
) : PopularAction
