package com.jaldavex.androidsportmodule.core.adapter;

import android.view.View;

import com.jaldavex.androidsportmodule.domain.models.Market;
import com.jaldavex.androidsportmodule.domain.models.MarketSelection;
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent;

/**
 * Told when the user taps an odd cell: the tapped view, its event, market and selection (the
 * last three may be null for an empty cell).
 */
public interface OddClickListener {
    void onClickOddView(View view, UiSportEvent event, Market market, MarketSelection selection);
}
