/*
 * Binds a converter, one single market, a match id, an item list and three flags into a
 * two-argument function. invoke forwards them, with its cast arguments, to
 * PellaDexListViewStateConverter.createGroupSelectionPairStatic.
 */
package com.jaldavex.pelladex.ui;

import java.util.List;

import kotlin.jvm.functions.Function2;

import belvevel.PellaDexMarket;
import belvevel.PellaDexSelection;

public final class PellaDexPartialViewStateFunction implements Function2 {
    public final PellaDexListViewStateConverter converter;
    public final boolean enabled;
    public final boolean expanded;
    public final List items;
    public final Long matchId;
    public final PellaDexMarket.Single selected;
    public final boolean visible;

    public PellaDexPartialViewStateFunction(PellaDexListViewStateConverter converter, PellaDexMarket.Single selected, Long matchId, List items, boolean enabled, boolean expanded, boolean visible) {
        this.converter = converter;
        this.selected = selected;
        this.matchId = matchId;
        this.items = items;
        this.enabled = enabled;
        this.expanded = expanded;
        this.visible = visible;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object selection) {
        // The casts throw ClassCastException on other types, while null arguments pass through;
        // the captured values keep constructor order, ahead of value and selection.
        return PellaDexListViewStateConverter.createGroupSelectionPairStatic(this.converter, this.selected, this.matchId, this.items, this.enabled, this.expanded, this.visible, (Boolean) value, (PellaDexSelection.Single) selection);
    }
}
