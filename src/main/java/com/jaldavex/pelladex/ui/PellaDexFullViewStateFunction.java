/*
 * Captures a converter, a group market, three single markets, a match id, an item list and three
 * flags so they can later be applied as a two-argument function. Each invoke casts its arguments
 * to Boolean and PellaDexSelection.Single and hands them, after the captured values, to
 * PellaDexListViewStateConverter.createMarketSelectionPairStatic.
 */
package com.jaldavex.pelladex.ui;

import java.util.List;

import kotlin.jvm.functions.Function2;

import belvevel.PellaDexMarket;
import belvevel.PellaDexSelection;

public final class PellaDexFullViewStateFunction implements Function2 {
    public final PellaDexListViewStateConverter converter;
    public final boolean enabled;
    public final PellaDexMarket.Group firstSelection;
    public final PellaDexMarket.Single fourthSelection;
    public final boolean expanded;
    public final List items;
    public final Long matchId;
    public final PellaDexMarket.Single secondSelection;
    public final PellaDexMarket.Single thirdSelection;
    public final boolean visible;

    public PellaDexFullViewStateFunction(PellaDexListViewStateConverter converter, PellaDexMarket.Group firstSelection, PellaDexMarket.Single secondSelection, PellaDexMarket.Single thirdSelection, PellaDexMarket.Single fourthSelection, Long matchId, List items, boolean enabled, boolean expanded, boolean visible) {
        this.converter = converter;
        this.firstSelection = firstSelection;
        this.secondSelection = secondSelection;
        this.thirdSelection = thirdSelection;
        this.fourthSelection = fourthSelection;
        this.matchId = matchId;
        this.items = items;
        this.enabled = enabled;
        this.expanded = expanded;
        this.visible = visible;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object selection) {
        // Wrong argument types fail here with ClassCastException, while a null passes both casts
        // unchanged; the captured values go in constructor order.
        return PellaDexListViewStateConverter.createMarketSelectionPairStatic(this.converter, this.firstSelection, this.secondSelection, this.thirdSelection, this.fourthSelection, this.matchId, this.items, this.enabled, this.expanded, this.visible, (Boolean) value, (PellaDexSelection.Single) selection);
    }
}
