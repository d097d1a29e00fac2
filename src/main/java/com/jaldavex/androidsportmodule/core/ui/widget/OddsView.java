/*
 * Horizontal row of up to three equally weighted OddView slots that are built in code and show the
 * selections of an event's main market. setEvent or setSelections stores the list, and updateView
 * maps list indices to slot visibility. A tap on a slot goes to both the plain click listener and
 * the OddClickListener, together with the event, its main market and the tapped selection. Odds
 * status bundles and betting slip events are pushed down to the slots.
 */
package com.jaldavex.androidsportmodule.core.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.jaldavex.androidsportmodule.core.adapter.OddClickListener;
import com.jaldavex.androidsportmodule.domain.galsavex.GalsaVexEvent;
import com.jaldavex.androidsportmodule.domain.models.MarketSelection;
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent;

import sport.core.R;
import androidx.core.content.ContextCompat;

import java.util.List;

@Keep
public class OddsView extends LinearLayout implements View.OnClickListener {
	//region Variables
	private View.OnClickListener mClickListener;
	private UiSportEvent mEvent;
	private OddClickListener mOddClickListener;
	protected OddView mOddOne;
	private OddView mOddThree;
	private OddView mOddTwo;
	/**
	 * The selections shown from left to right. Null means there is no main market, which shows one
	 * empty placeholder slot.
	 */
	List<MarketSelection> mSelections;

	//endregion

	public OddsView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		requestDisallowInterceptTouchEvent(true);
		setOrientation(LinearLayout.HORIZONTAL);
		setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_bets));
		// Zero width with weight 1 splits the width equally among the visible slots. GONE slots
		// take no space, so with two selections each slot gets half the row.
		LayoutParams params =
				new LayoutParams(0, LayoutParams.MATCH_PARENT);
		params.weight = 1.0f;
		mOddOne = new OddView(getContext());
		mOddOne.setId(R.id.odds_view_selection_1);
		// Each slot gets its own copy of the shared params instead of one shared instance.
		mOddOne.setLayoutParams(new LinearLayout.LayoutParams(params));
		// The row itself handles slot taps, so onClick receives the tapped OddView.
		InstrumentationCallbacks.setOnClickListenerCalled(mOddOne, this);
		addView(mOddOne);
		mOddTwo = new OddView(getContext());
		mOddTwo.setId(R.id.odds_view_selection_2);
		mOddTwo.setLayoutParams(new LinearLayout.LayoutParams(params));
		InstrumentationCallbacks.setOnClickListenerCalled(mOddTwo, this);
		addView(mOddTwo);
		mOddThree = new OddView(getContext());
		mOddThree.setId(R.id.odds_view_selection_3);
		mOddThree.setLayoutParams(new LinearLayout.LayoutParams(params));
		InstrumentationCallbacks.setOnClickListenerCalled(mOddThree, this);
		addView(mOddThree);
	}

	private void updateView() {
		if (mSelections != null) {
			// All slots are hidden first, then each list index shows its own slot. With two
			// selections, slots 1 and 2 become visible and slot 3 stays gone. An empty list leaves
			// every slot gone, and entries past the third fall to the default branch and are
			// ignored.
			mOddOne.setVisibility(GONE);
			mOddTwo.setVisibility(GONE);
			mOddThree.setVisibility(GONE);
			for (int i = 0; i < mSelections.size(); i++) {
				switch (i) {
					case 0:
						mOddOne.setVisibility(VISIBLE);
						mOddOne.updateSelection(mSelections.get(i));
						break;
					case 1:
						mOddTwo.setVisibility(VISIBLE);
						mOddTwo.updateSelection(mSelections.get(i));
						break;
					case 2:
						mOddThree.setVisibility(VISIBLE);
						mOddThree.updateSelection(mSelections.get(i));
						break;
					default:
						break;
				}
			}
		} else {
			// Without a list, the first slot still shows, cleared through a null selection, so the
			// row keeps one placeholder.
			mOddOne.updateSelection((MarketSelection) null);
			mOddOne.setVisibility(VISIBLE);
			mOddTwo.setVisibility(GONE);
			mOddThree.setVisibility(GONE);
		}
		requestLayout();
	}

	@Override
	public void onClick(View oddView) {
		// The cast relies on this listener being registered only on the three OddView slots.
		OddView clickedOdd = (OddView) oddView;
		if (mClickListener != null) {
			mClickListener.onClick(clickedOdd);
		}
		if (mOddClickListener != null) {
			// Requires setEvent to have been called first, because mEvent is read here. The
			// selection passed is whatever the tapped slot currently holds.
			mOddClickListener.onClickOddView(oddView, mEvent, mEvent.getMainMarket(),
					clickedOdd.getSelection());
		}
	}

	/**
	 * Forwards the betting slip event to each of the three odd views.
	 */
	public void propagateGalsaVexChange(GalsaVexEvent galsaVexEvent) {
		mOddOne.updateFromGalsaVex(galsaVexEvent);
		mOddTwo.updateFromGalsaVex(galsaVexEvent);
		mOddThree.updateFromGalsaVex(galsaVexEvent);
	}

	public void setEvent(UiSportEvent event) {
		mEvent = event;
		// The event must be non-null. If it has no main market, the list becomes null, which
		// updateView turns into the single placeholder slot.
		if (mEvent.hasMainMarket())
			mSelections = mEvent.getMainSelections();
		else
			mSelections = null;
		updateView();
	}

	public void setOddClickListener(OddClickListener listener) {
		mOddClickListener = listener;
	}

	@Override
	public void setOnClickListener(View.OnClickListener onClickListener) {
		super.setOnClickListener(onClickListener);
		// The listener is kept so that onClick can also forward slot taps to it, besides its
		// normal registration on the row.
		mClickListener = onClickListener;
	}

	public void setSelections(List<MarketSelection> selections) {
		mSelections = selections;
		updateView();
	}

	public void updateOdds(Bundle bundle) {
		MarketSelection selection;
		// Every child is visited, including GONE ones. Slots without a selection are skipped.
		// Bundle keys are selection ids written as decimal strings, so id 42 is looked up as "42".
		for (int i = 0; i < getChildCount(); i++) {
			OddView oddView = (OddView) getChildAt(i);
			selection = oddView.getSelection();
			if (selection != null) {
				MarketSelection.OddsStatus status =
						(MarketSelection.OddsStatus) bundle.getSerializable(Integer.toString(selection.getId()));
				// Only statuses other than NORMAL and SELECTED are applied here
				if (status != null && !status.equals(MarketSelection.OddsStatus.NORMAL) &&
						!status.equals(MarketSelection.OddsStatus.SELECTED)) {
					oddView.updateOddsStatus(status);
				}
			}
		}
	}

	//region Constructor
	public OddsView(Context context, AttributeSet attrs) {
		// Every constructor ends with initView, so the three slots exist however the view is
		// created.
		super(context, attrs);
		initView();
	}

	public OddsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	//endregion
}
