/*
 * Feeds a RecyclerView with a list of welcome-banner and sport-event items plus one extra footer
 * row that shows a progress indicator. getItemViewType picks each row's type: the last position is
 * always the footer, a WelcomeBannerItem becomes the banner, and any other item is cast to
 * UiSportEvent and split into live or pre-live by isLive(). Event rows are bound through
 * SportEventViewHolder, and a Bundle payload updates only their odds. A tap on the row body opens
 * the event through the owning AllBetsFragment. setData replaces the list and redraws every row,
 * while updateData and reset swap the list without notifying.
 */
package com.jaldavex.androidsportmodule.features.main.allbets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavex.androidsportmodule.core.adapter.OddViewAdapter;
import com.jaldavex.androidsportmodule.core.adapter.item.ListItem;
import com.jaldavex.androidsportmodule.core.adapter.item.WelcomeBannerItem;
import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager;
import com.jaldavex.androidsportmodule.core.odds.OddsManager;
import com.jaldavex.androidsportmodule.core.ui.listener.ItemClickListener;
import com.jaldavex.androidsportmodule.core.ui.viewholder.SportEventLiveViewHolder;
import com.jaldavex.androidsportmodule.core.ui.viewholder.SportEventPreLiveViewHolder;
import com.jaldavex.androidsportmodule.core.ui.viewholder.SportEventViewHolder;
import com.jaldavex.androidsportmodule.core.ui.widget.OddView;
import com.jaldavex.androidsportmodule.core.ui.widget.OddsView;
import com.jaldavex.androidsportmodule.domain.galsavex.GalsaVexEvent;
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent;
import com.jaldavex.androidsportmodule.features.main.popularbets.adapter.LoadingItemsViewHolder;
import com.jaldavex.androidsportmodule.features.main.popularbets.adapter.PopularBetsCallbacks;
import com.jaldavex.androidsportmodule.features.main.popularbets.adapter.WelcomeBannerViewHolder;

import app.sport.core.navigation.Navigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Keep
public class AllBetsAdapter extends OddViewAdapter<RecyclerView.ViewHolder> implements ItemClickListener {
    /**
     * Backing list for positions 0 to size-1; the footer is not stored in it. setData and
     * updateData keep the caller's list reference as given.
     */
    private List<ListItem> mItems;
    private final AllBetsFragment mContainerFragment;
    private final PopularBetsCallbacks mBonusRegisterListener;
    /**
     * Set by showProgressBar; one of two flags that make the footer show its progress indicator.
     */
    private boolean mProgressBarVisible;
    /**
     * Set to true once a banner holder is created and never reset in this class, so from then on
     * the footer keeps its progress indicator visible.
     */
    private boolean mIsDisplayedWelcomeBanner;

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_PRELIVE_EVENT = 0;
    private static final int TYPE_LIVE_EVENT = 1;
    private static final int TYPE_WELCOME_BANNER = 2;
    private static final int TYPE_LOADING_ITEMS = 3;

    /**
     * Handed to every event view holder at creation.
     */
    private final com.trello.rxlifecycle3.LifecycleTransformer<GalsaVexEvent> mLifecycleTransformer;

    AllBetsAdapter(OddsManager oddsManager,
                   AllBetsFragment fragment,
                   PopularBetsCallbacks bonusRegisterListener,
                   com.trello.rxlifecycle3.LifecycleTransformer<GalsaVexEvent> lifecycleTransformer,
                   Navigator navigator,
                   AnalyticsManager tracker) {
        super(oddsManager, navigator, tracker);
        mLifecycleTransformer = lifecycleTransformer;
        mItems = new ArrayList<>();

        mContainerFragment = fragment;
        mBonusRegisterListener = bonusRegisterListener;
    }

    @Override
    public void onClick(View v, int position) {
        // Taps that come from an odd widget, or from a holder no longer bound to a position, are
        // ignored, so only a tap on the row body opens the event.
        if (v instanceof OddView || v instanceof OddsView || position == RecyclerView.NO_POSITION) {
            return;
        }

        // Assumes the tapped row holds a UiSportEvent.
        UiSportEvent event = (UiSportEvent) mItems.get(position);
        FragmentActivity activity = mContainerFragment.getActivity();
        // The fragment can be detached from its activity when the tap arrives; in that case the
        // tap is only logged.
        if (activity != null) {
            mContainerFragment.openEvent(activity, event.getId());
        } else {
            timber.log.Timber.e("Activity has been GCed but a onClick has been called?");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Passes an empty payload list so that a full bind never runs the odds-only update.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_PRELIVE_EVENT:
            case TYPE_LIVE_EVENT:
                SportEventViewHolder svh = (SportEventViewHolder) holder;
                UiSportEvent item = (UiSportEvent) mItems.get(position);
                svh.bindEvent(item);

                // A non-empty payload marks a partial change: only the first payload is read, as a
                // Bundle of odds, and it is applied after bindEvent.
                if (!payloads.isEmpty()) {
                    svh.updateOdds((Bundle) payloads.get(0));
                }
                break;
            case TYPE_LOADING_ITEMS:
                bindLoadingItemsViewHolder(holder);
                break;
            // Banner rows need no binding here, because their callbacks are set when the holder is
            // created.
            default:
                break;
        }
    }

    private void bindLoadingItemsViewHolder(RecyclerView.ViewHolder holder) {
        LoadingItemsViewHolder lvh = (LoadingItemsViewHolder) holder;
        // The progress indicator is shown if showProgressBar(true) was called or a banner holder
        // has ever been created.
        lvh.setProgressVisible(mProgressBarVisible || mIsDisplayedWelcomeBanner);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer. An empty list gives a count of 1, with the footer at
        // position 0.
        return mItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is checked before the list is read, so mItems.get never receives index size.
        // For example, 3 items give a count of 4, and position 3 is the footer.
        if (isFooter(position)) {
            return TYPE_LOADING_ITEMS;
        }
        Object item = mItems.get(position);
        if (item instanceof WelcomeBannerItem) {
            return TYPE_WELCOME_BANNER;
        }
        return ((UiSportEvent) item).isLive() ? TYPE_LIVE_EVENT : TYPE_PRELIVE_EVENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // Unknown view types fall back to the pre-live layout.
            default:
            case TYPE_PRELIVE_EVENT:
                vh = new SportEventPreLiveViewHolder(parent.getContext(),
                        inflater.inflate(SportEventPreLiveViewHolder.LAYOUT, parent, false),
                        this, this, mLifecycleTransformer);
                break;
            case TYPE_LIVE_EVENT:
                vh = new SportEventLiveViewHolder(parent.getContext(),
                        inflater.inflate(SportEventLiveViewHolder.LAYOUT, parent, false),
                        this, this, mLifecycleTransformer);
                break;
            case TYPE_WELCOME_BANNER:
                WelcomeBannerViewHolder view = new WelcomeBannerViewHolder(
                        inflater.inflate(WelcomeBannerViewHolder.getLayoutId(), parent, false));
                view.setCallbacks(mBonusRegisterListener);
                vh = view;
                // Marking the banner as displayed also keeps the footer's progress indicator
                // visible from then on.
                mIsDisplayedWelcomeBanner = true;
                break;
            case TYPE_LOADING_ITEMS:
                vh = new LoadingItemsViewHolder(inflater.inflate(LoadingItemsViewHolder.getLayoutId(), parent, false));
                break;
        }
        return vh;
    }

    @Override
    public void setData(List data) {
        mItems = data;
        // Rebinds every row, including the footer.
        notifyDataSetChanged();
    }

    @Override
    public List getData() {
        return mItems;
    }

    @Override
    public void updateData(List data) {
        // No notify call is made here, so the RecyclerView only shows the new list after a later
        // notify or rebind.
        mItems = data;
    }

    public void reset() {
        // Like updateData, this does not notify the RecyclerView.
        mItems = new ArrayList<>();
    }

    private boolean isFooter(int position) {
        // The footer is always the last position, one past the end of mItems.
        return position == getItemCount() - 1;
    }

    void showProgressBar(boolean mProgressBarVisible) {
        this.mProgressBarVisible = mProgressBarVisible;
        // Refreshes only the footer row. For example, with 5 items this calls
        // notifyItemChanged(5).
        notifyItemChanged(getItemCount() - 1);
    }
}
