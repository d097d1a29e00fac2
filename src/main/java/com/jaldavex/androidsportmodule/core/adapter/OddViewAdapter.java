/*
 * Base RecyclerView adapter for lists of sport events with tappable odds. Subclasses hold and
 * replace the event list, while this class handles odd taps. A tap carrying both a market and a
 * selection adds that selection to the cart with light haptic feedback. A tap missing either one
 * opens the event's detail screen.
 */
package com.jaldavex.androidsportmodule.core.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager;
import com.jaldavex.androidsportmodule.core.cart.CartViewModel;
import com.jaldavex.androidsportmodule.core.ui.view.ViewLocation;
import com.jaldavex.androidsportmodule.domain.models.Market;
import com.jaldavex.androidsportmodule.domain.models.MarketSelection;
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent;

import app.common.sport.navigation.Navigator;
import app.common.util.haptic.HapticFeedback;

import java.util.List;

@Keep
public abstract class OddViewAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements OddClickListener {

	protected final AnalyticsManager mAnalyticsManager;
	protected final Navigator mNavigator;
	private final CartViewModel mCartViewModel;

	public OddViewAdapter(CartViewModel cartViewModel, Navigator navigator, AnalyticsManager analyticsManager) {
		mNavigator = navigator;
		mCartViewModel = cartViewModel;
		mAnalyticsManager = analyticsManager;
	}

	public abstract void setData(List<UiSportEvent> uiSportEvents);
	public abstract List<UiSportEvent> getData();
	public abstract void updateData(List<UiSportEvent> uiSportEvents);

	@Override
	public void onClickOddView(View v, UiSportEvent event, Market market, MarketSelection oddData) {
		if (market == null || oddData == null) {
			// The view's context is cast to Activity, so the list must be inflated with an
			// activity context.
			mNavigator.goToEventDetails((Activity) v.getContext(), event.getId(), null, null);
		} else {
			HapticFeedback.perform(v.getContext(), HapticFeedback.Intensity.LIGHT);
			// The location of the tapped view is passed to the cart along with the selection.
			mCartViewModel.addSelection(event, market, oddData, ViewLocation.from(v));
		}
	}

}
