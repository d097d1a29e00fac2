/*
 * One market selection row: a name label next to an OddView, both inflated from
 * layout_item_selection. setSelection stores the market and selection, formats the name with its
 * handicap and feeds the odd view. A tap on the odd view calls the OddClickListener with the event
 * from setEvent and the stored market and selection. Odds status bundles and betting slip events
 * are forwarded to the odd view.
 */
package com.jaldavex.androidsportmodule.core.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.jaldavex.androidsportmodule.core.adapter.OddClickListener;
import com.jaldavex.androidsportmodule.domain.galsavex.GalsaVexEvent;
import com.jaldavex.androidsportmodule.domain.models.Market;
import com.jaldavex.androidsportmodule.domain.models.MarketSelection;
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent;

import sport.core.R;

@Keep
public class SelectionItem extends ConstraintLayout {

	/**
	 * Name, a space, then the handicap to one decimal: "Over" with 2.5 gives "Over 2.5", and -1.5
	 * gives "Home -1.5". The decimal separator follows the default locale.
	 */
	private static final String FORMAT_WITH_HANDICAP = "%1$s %2$.1f";
	/**
	 * Adds an explicit sign for positive handicaps: 1.5 gives "Home +1.5".
	 */
	private static final String FORMAT_WITH_HANDICAP_WITH_PLUS = "%1$s +%2$.1f";

	private UiSportEvent event;
	private Market mMarket;
	private MarketSelection mMarketSelection;
	private OddClickListener mOddClickListener;
	private OddView mOddView;
	private TextView mSelectionName;

	public SelectionItem(Context context) {
		super(context);
		init();
	}

	private void init() {
		// Inflating with this as the root attaches the layout inside this view and returns this
		// view, so the lookups below search the inflated children.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_selection, this);
		mSelectionName = view.findViewById(R.id.item_market_selection_name);
		mOddView = (OddView) view.findViewById(R.id.item_market_selection_oddview);
		// The lambda reads the fields at tap time, so later setEvent and setSelection calls take
		// effect without registering the listener again.
		InstrumentationCallbacks.setOnClickListenerCalled(mOddView, (View.OnClickListener) v -> {
			if (mOddClickListener != null) {
				mOddClickListener.onClickOddView(v, event, mMarket, mMarketSelection);
			}
		});
		mOddView.setShowLabel(false);
	}

	/**
	 * Forwards the betting slip event to the odd view.
	 */
	public void propagateGalsaVexEvent(final GalsaVexEvent galsaVexEvent) {
		mOddView.updateFromGalsaVex(galsaVexEvent);
	}

	public void resetSelection() {
		mSelectionName.setText(null);
		// Only the display is cleared. The stored market and selection remain, so updateOdds and
		// taps still refer to them until the next setSelection.
		mOddView.updateSelection((MarketSelection) null);
	}

	public void setEvent(UiSportEvent event) {
		this.event = event;
	}

	public void setOnOddClickListener(OddClickListener listener) {
		mOddClickListener = listener;
	}

	public void setSelection(Market market, MarketSelection selection) {
		mMarket = market;
		mMarketSelection = selection;
		// The selection must be non-null. A zero handicap shows the plain name. A positive one
		// with isHandicapDisplayed uses the plus format. Any other nonzero value uses the plain
		// format, so a negative keeps its minus sign and a positive without the flag shows, for
		// example, "Home 1.5".
		if (mMarketSelection.getHandicap() != 0) {
			if (mMarketSelection.isHandicapDisplayed() && mMarketSelection.getHandicap() > 0) {
				mSelectionName.setText(String.format(FORMAT_WITH_HANDICAP_WITH_PLUS, mMarketSelection.getName(), mMarketSelection.getHandicap()));
			} else {
				mSelectionName.setText(String.format(FORMAT_WITH_HANDICAP, mMarketSelection.getName(), mMarketSelection.getHandicap()));
			}
		} else {
			mSelectionName.setText(selection.getName());
		}
		mOddView.updateSelection(selection);
		mSelectionName.requestLayout();
	}

	public void updateOdds(Bundle bundle) {
		// Does nothing for a null bundle or before any selection is set. Unlike OddsView, every
		// status found for the id is applied, NORMAL and SELECTED included.
		if (bundle != null) {
			if (mMarketSelection != null) {
				MarketSelection.OddsStatus status =
						(MarketSelection.OddsStatus) bundle.getSerializable(String.valueOf(mMarketSelection.getId()));
				if (status != null) {
					mOddView.updateOddsStatus(status);
				}
			}
		}
	}

	//region Constructor
	public SelectionItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SelectionItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	//endregion
}
