/*
 * A public GalsaVexAction pairing a SuggestedStakeItem with a TabKind value.
 */
package com.jaldavex.feature.galsavex.ui

import app.pelsatro.TabKind

import com.jaldavex.feature.galsavex.ui.keyboard.SuggestedStakeItem

data class SuggestedStakeClicked(val item: SuggestedStakeItem, val tabSelected: TabKind) :
    GalsaVexAction
