/*
 * Feeds a RecyclerView with a mixed list of sport events and banners, choosing a holder for each
 * kind of item and routing clicks to navigation, analytics and the view model. getItemViewType
 * maps each ListItem to one of five view types. onCreateViewHolder inflates the matching layout,
 * and both onBindViewHolder variants go through bindViewHolder, which then notifies the container
 * fragment. All of these methods, and removeItem, share one items list; banner dismiss callbacks
 * call removeItem to drop a row before telling the view model. setData replaces the list and
 * redraws it, while updateData replaces it without notifying.
 */
package com.jaldavex.androidsportmodule.features.main.popularbets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavex.androidsportmodule.core.adapter.OddViewAdapter;
import com.jaldavex.androidsportmodule.core.adapter.item.DradalorCtaItem;
import com.jaldavex.androidsportmodule.core.adapter.item.ListItem;
import com.jaldavex.androidsportmodule.core.adapter.item.ReminderBannerItem;
import com.jaldavex.androidsportmodule.core.adapter.item.WelcomeBannerItem;
import com.jaldavex.androidsportmodule.core.analytics.SportAnalyticsManager;
import com.jaldavex.androidsportmodule.core.selection.SelectionManager;
import com.jaldavex.androidsportmodule.core.ui.listener.ItemClickListener;
import com.jaldavex.androidsportmodule.core.ui.viewholder.SportEventLiveViewHolder;
import com.jaldavex.androidsportmodule.core.ui.viewholder.SportEventPreLiveViewHolder;
import com.jaldavex.androidsportmodule.core.ui.viewholder.SportEventViewHolder;
import com.jaldavex.androidsportmodule.core.ui.widget.OddView;
import com.jaldavex.androidsportmodule.core.ui.widget.OddsView;
import com.jaldavex.androidsportmodule.domain.galsavex.GalsaVexEvent;
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent;
import com.jaldavex.androidsportmodule.features.main.popularbets.banner.DradalorCtaListener;
import com.jaldavex.androidsportmodule.features.main.popularbets.banner.DradalorCtaViewHolder;
import com.jaldavex.androidsportmodule.features.main.popularbets.banner.PopularBetsCallbacks;
import com.jaldavex.androidsportmodule.features.main.popularbets.banner.ReminderBannerViewHolder;
import com.jaldavex.androidsportmodule.features.main.popularbets.banner.WelcomeBannerViewHolder;
import com.jaldavex.androidusermodule.domain.reminders.ReminderType;

import common.app.analytics.mission.AnalyticsTracker;
import common.app.base.LayoutIds;
import common.app.base.navigation.Navigator;
import common.app.communication.InAppCommunicationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter serves as its own ItemClickListener for event holders and as the welcome banner's
 * callbacks, so those holders report back to onClick and onRegisterClick here.
 */
@Keep
public class PopularBetsAdapter extends OddViewAdapter<RecyclerView.ViewHolder> implements ItemClickListener, PopularBetsCallbacks {

    private final ContainerFragment mContainerFragment;
    private final AnalyticsTracker mMissionAnalyticsManager;
    private final InAppCommunicationManager mInAppCommunicationManager;

    /**
     * These view type ids are returned by getItemViewType and switched on in onCreateViewHolder
     * and bindViewHolder; they only need to be distinct.
     */
    private static final int TYPE_PRELIVE_EVENT = 0;
    private static final int TYPE_LIVE_EVENT = 1;
    private static final int TYPE_WELCOME_BANNER = 2;
    private static final int TYPE_REMINDER_BANNER = 3;
    private static final int TYPE_DRADALOR_BANNER_CTA = 4;
    /**
     * Every bind and click reads this list by position. It is the very list passed to setData or
     * updateData, and it must be mutable because removeItem deletes from it in place.
     */
    private List<ListItem> mItems;

    /**
     * This is handed to each live and pre-live event holder when it is created.
     */
    private com.trello.rxlifecycle3.LifecycleTransformer<GalsaVexEvent> mLifecycleTransformer;
    private PopularViewModel mPopularViewModel;

    public PopularBetsAdapter(ContainerFragment containerFragment, PopularViewModel viewModel, com.trello.rxlifecycle3.LifecycleTransformer<GalsaVexEvent> lifecycleTransformer, Navigator navigator, SportAnalyticsManager sportAnalyticsManager, AnalyticsTracker missionAnalyticsManager, SelectionManager selectionManager, InAppCommunicationManager inAppCommunicationManager) {
        super(selectionManager, navigator, sportAnalyticsManager);
        this.mLifecycleTransformer = lifecycleTransformer;
        this.mItems = new ArrayList<>();
        this.mContainerFragment = containerFragment;
        this.mPopularViewModel = viewModel;
        this.mInAppCommunicationManager = inAppCommunicationManager;
        this.mMissionAnalyticsManager = missionAnalyticsManager;
    }

    @Override
    public void setData(List data) {
        // The caller's list is kept by reference and every row is redrawn, so later edits the
        // caller makes to that list also affect this adapter.
        mItems = data;
        notifyDataSetChanged();
    }

    @Override
    public List getData() {
        return mItems;
    }

    @Override
    public void updateData(List data) {
        // The list is swapped without any notify call, so the caller must notify the adapter to
        // keep the displayed rows in step with the new list.
        mItems = data;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Banner items are matched by class first. Any other item is cast to UiSportEvent, so the
        // list may hold only these four kinds, and an event's isLive flag then picks between live
        // and pre-live.
        ListItem it = mItems.get(position);
        if (it instanceof WelcomeBannerItem) {
            return TYPE_WELCOME_BANNER;
        } else if (it instanceof ReminderBannerItem) {
            return TYPE_REMINDER_BANNER;
        } else if (it instanceof DradalorCtaItem) {
            return TYPE_DRADALOR_BANNER_CTA;
        }
        UiSportEvent uiSportEvent = (UiSportEvent) it;
        if (uiSportEvent.isLive()) {
            return TYPE_LIVE_EVENT;
        }

        return TYPE_PRELIVE_EVENT;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder itemViewHolder;
        // Any type not listed, including TYPE_PRELIVE_EVENT, falls to the default branch and gets
        // a pre-live event holder.
        switch (viewType) {
            case TYPE_LIVE_EVENT:
                View itemViewLive = inflater.inflate(SportEventLiveViewHolder.ITEM_LAYOUT, parent, false);
                itemViewHolder = new SportEventLiveViewHolder(parent.getContext(), itemViewLive, this, this, mLifecycleTransformer);
                break;
            case TYPE_WELCOME_BANNER:
                View itemViewWelcome = inflater.inflate(WelcomeBannerViewHolder.getItemLayout(), parent, false);
                WelcomeBannerViewHolder welcomeBannerViewHolder = new WelcomeBannerViewHolder(itemViewWelcome);
                // Welcome banners are wired only here. bindViewHolder has no welcome case, so this
                // holder reaches the adapter only through its PopularBetsCallbacks.
                welcomeBannerViewHolder.setCallbacks(this);
                itemViewHolder = welcomeBannerViewHolder;
                break;

            case TYPE_REMINDER_BANNER:
                View itemViewReminder = inflater.inflate(LayoutIds.layout_reminder_banner, parent, false);
                itemViewHolder = new ReminderBannerViewHolder(itemViewReminder);
                break;
            case TYPE_DRADALOR_BANNER_CTA:
                View itemViewDradalor = inflater.inflate(LayoutIds.layout_tls_banner_generic_cta, parent, false);
                // The holder gets the first DradalorCtaItem in the list at creation time, or null
                // if there is none. The bound item is passed again in bindDradalorCtaBanner.
                DradalorCtaItem dradalorCtaItem = null;
                for (ListItem item : mItems) {
                    if (item instanceof DradalorCtaItem) {
                        dradalorCtaItem = (DradalorCtaItem) item;
                        break;
                    }
                }
                itemViewHolder = new DradalorCtaViewHolder(parent, itemViewDradalor, mInAppCommunicationManager, dradalorCtaItem);
                break;
            default:
                View itemViewPrelive = inflater.inflate(SportEventPreLiveViewHolder.ITEM_LAYOUT, parent, false);
                itemViewHolder = new SportEventPreLiveViewHolder(parent.getContext(), itemViewPrelive, this, this, mLifecycleTransformer);
        }

        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty payload list means bindEvent does a full bind with no odds update.
        bindViewHolder(holder, position, new ArrayList<>());
    }

    private void bindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payLoads) {
        // The type is recomputed from the current list rather than read from the holder, so each
        // cast below assumes the item at this position still matches the holder's kind.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_LIVE_EVENT:
            case TYPE_PRELIVE_EVENT:
                bindEvent(position, (SportEventViewHolder) holder, payLoads);
                break;
            case TYPE_REMINDER_BANNER:
                bindReminderBanner(position, (ReminderBannerViewHolder) holder);
                break;
            case TYPE_DRADALOR_BANNER_CTA:
                bindDradalorCtaBanner(position, (DradalorCtaViewHolder) holder);
                break;
        }
        // This runs after every bind, welcome banners included, because it sits outside the
        // switch.
        mContainerFragment.onViewHolderBound();
    }

    private void bindDradalorCtaBanner(int position, DradalorCtaViewHolder holder) {
        DradalorCtaItem item = (DradalorCtaItem) mItems.get(position);

        if (item != null) {
            holder.bind(item, new DradalorCtaListener() {
                @Override
                public void onCtaClick() {
                    FragmentActivity activity = mContainerFragment.getActivity();
                    if (activity != null) {
                        mNavigator.openCtaTarget(activity, item.getCtaTarget(), null, item.getTrackingLabel());
                    }
                    // The click is tracked even when the activity is gone and no navigation took
                    // place.
                    mMissionAnalyticsManager.trackBannerClick(item.getMissionId(), item.getTrackingLabel(), true);
                }

                @Override
                public void onDismiss() {
                    // Uses the holder's current adapter position. The list and adapter are updated
                    // before the view model is told which banner id was dismissed.
                    removeItem(holder.getAdapterPosition());

                    mPopularViewModel.dismissDradalorBanner(item.getBannerId());
                }
            });
        }
    }

    private void bindReminderBanner(int position, ReminderBannerViewHolder holder) {
        ReminderBannerItem reminderBannerItem = (ReminderBannerItem) mItems.get(position);
        holder.bind(reminderBannerItem, () -> {
            FragmentActivity activity = mContainerFragment.getActivity();
            // Document reminders open documents only when the activity is non-null. Every other
            // reminder type passes the activity, null or not, to openReminderTarget.
            if (reminderBannerItem.getReminderType() == ReminderType.DOCUMENT_REMINDER) {
                if (activity != null) {
                    mNavigator.openDocuments((Context) activity);
                }
            } else {
                mNavigator.openReminderTarget(activity);
            }
            return null;
        }, () -> {
            // The view model hears of the dismissal only if a row was actually removed. A holder
            // that is already detached reports position -1, and then nothing happens.
            if (removeItem(holder.getAdapterPosition())) {
                mPopularViewModel.dismissReminder(reminderBannerItem.getReminderType());
            }
            return null;
        });
    }

    /**
     * Returns false for -1, the value getAdapterPosition gives once the holder is no longer tied
     * to a row. For example, dismissing row 3 of 5 removes index 3 and notifies a removal at 3;
     * the old rows 4 and onward then become 3 and onward.
     */
    private boolean removeItem(int position) {
        if (position > -1) {
            mItems.remove(position);
            notifyItemRemoved(position);
            return true;
        }
        return false;
    }

    private void bindEvent(int position, SportEventViewHolder viewHolder, List<Object> payloads) {
        UiSportEvent event = (UiSportEvent) mItems.get(position);
        // Only the first payload is used, and it must be a Bundle. The event is rebound first, and
        // then the odds update from that bundle is applied on top.
        if (!payloads.isEmpty()) {
            Bundle bundle = (Bundle) payloads.get(0);
            viewHolder.bindEvent(event);
            viewHolder.updateOdds(bundle);
        } else {
            viewHolder.bindEvent(event);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        bindViewHolder(holder, position, payloads);
    }

    @Override
    public void onClick(View v, int position) {
        // Only clicks outside the odds open the event
        if (!(v instanceof OddView) && !(v instanceof OddsView) && position > -1) {

            // The position check above drops clicks from detached holders, and the cast assumes
            // the clicked row holds an event.
            UiSportEvent item = (UiSportEvent) mItems.get(position);

            mNavigator.openEvent(mContainerFragment.getActivity(), item.getId(), null, null);
        }
    }

    @Override
    public void onRegisterClick(View v) {
        // The "PopularBets" label records this screen as the source before registration opens.
        mAnalyticsManager.trackRegisterClick("PopularBets");
        mNavigator.openRegistration(mContainerFragment.getActivity());
    }
}
