/*
 * Holds one row of the competition event list. It hosts a live or prelive event view inside
 * mEventGroup, forwards odds updates and bus events to it, and adjusts its background, bottom
 * margin, divider and date label to its place in a group. The caller picks showLiveEvent or
 * showPreliveEvent; each creates a fresh event view and renders the event into it. updateOdds
 * needs one of these calls first. The constructor injects eventProvider before subscribing to it.
 */
package com.jaldavex.androidsportmodule.features.competition.events;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.sport.module.LayoutIds;
import base.sport.module.injection.ComponentInjector;
import base.sport.platform.date.DateHelper;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.core.adapter.BaseOddViewHolder;
import com.jaldavex.androidsportmodule.core.adapter.OddClickListener;
import com.jaldavex.androidsportmodule.core.bus.GalsaVexBus;
import com.jaldavex.androidsportmodule.domain.galsavex.GalsaVexEvent;
import com.jaldavex.androidsportmodule.domain.models.SportEventWrapper;
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent;
import com.jaldavex.androidsportmodule.features.competition.ui.CompetitionEventView;
import com.jaldavex.androidsportmodule.features.competition.ui.CompetitionLiveEventView;
import com.jaldavex.androidsportmodule.features.competition.ui.CompetitionPreliveEventView;

import com.trello.rxlifecycle3.LifecycleTransformer;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CompetitionEventViewHolder extends BaseOddViewHolder {
    /**
     * Layout resource for this row.
     */
    public static final int LAYOUT_ID = LayoutIds.item_competition_event;
    @Inject
    GalsaVexBus eventProvider;
    /**
     * The three rounded backgrounds, the side margin and the view fields are filled by
     * ButterKnife.bind in the constructor.
     */
    Drawable mBackgroundRoundCorner;
    Drawable mBackgroundRoundCornerBottom;
    Drawable mBackgroundRoundCornerTop;
    View mDivider;
    ViewGroup mEventGroup;
    /**
     * A size in pixels read from a dimension resource; setBottomBackground uses it as the bottom
     * margin.
     */
    int mMarginSide;
    protected TextView mTvDate;
    protected ViewGroup mWrapper;
    private CompetitionEventView eventView;
    private final DateHelper dateHelper;
    private final EventClickListener eventClickListener;
    /**
     * Captured from itemView at construction so that resetBackground can restore it after a
     * rounded variant was applied.
     */
    private Drawable defaultBackground;
    private SportEventWrapperBinder wrapperHelper;

    CompetitionEventViewHolder(View itemView, OddClickListener oddClickListener, EventClickListener eventClickListener, LifecycleTransformer<GalsaVexEvent> lifecycleTransformer, DateHelper dateHelper) {
        super(itemView, oddClickListener);
        ButterKnife.bind(this, itemView);
        this.dateHelper = dateHelper;
        this.eventClickListener = eventClickListener;
        this.defaultBackground = this.itemView.getBackground();
        this.wrapperHelper = new SportEventWrapperBinder(this, this.itemView.getContext());
        // Injection must come before the next statement, which reads eventProvider.
        ComponentInjector.from(itemView).inject(this);
        // The subscription is bounded by lifecycleTransformer. Betting slip events that arrive
        // before any event view exists are dropped in onGalsaVexChanged.
        this.eventProvider.events().observeOn(AndroidSchedulers.mainThread()).compose(lifecycleTransformer).subscribe(event -> onGalsaVexChanged(event));
    }

    private void onGalsaVexChanged(GalsaVexEvent galsaVexEvent) {
        if (this.eventView != null) {
            this.eventView.onGalsaVexChanged(galsaVexEvent);
        }
    }

    private void renderEvent(UiSportEvent uiSportEvent) {
        // Removes the previous event view, so a recycled row holds only the one just created.
        this.mEventGroup.removeAllViews();
        this.mEventGroup.addView(this.eventView);
        this.eventView.setDateHelper(this.dateHelper);
        this.eventView.setOnEventClickListener(this.eventClickListener);
        // The date helper and click listener are set before bindEvent, so both are in place when
        // the event view binds.
        this.eventView.bindEvent(uiSportEvent, this.oddClickListener);
    }

    void hideDate() {
        // 8 is View.GONE, so the label also takes no space.
        this.mTvDate.setVisibility(8);
    }

    void setRoundCornerBackground() {
        this.itemView.setBackground(this.mBackgroundRoundCorner);
    }

    void setTopBackground() {
        this.itemView.setBackground(this.mBackgroundRoundCornerTop);
    }

    void setBottomBackground() {
        this.itemView.setBackground(this.mBackgroundRoundCornerBottom);
        // The cast requires the row's parent to be a RecyclerView. Only the bottom margin is set,
        // which spaces the group's last row from whatever follows.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) this.itemView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, this.mMarginSide);
        this.itemView.setLayoutParams(layoutParams);
        // The last row of a group hides its divider.
        this.mDivider.setVisibility(8);
    }

    void showPreliveEvent(UiSportEvent uiSportEvent) {
        // Each call builds a new view; renderEvent then swaps it in for the old one.
        this.eventView = new CompetitionPreliveEventView(this.itemView.getContext());
        renderEvent(uiSportEvent);
    }

    @Override
    public void updateOdds(Bundle bundle) {
        this.eventView.updateOdds(bundle);
    }

    void updateWrapper(SportEventWrapper sportEventWrapper) {
        // Delegates to the SportEventWrapperBinder that was created in the constructor for this
        // holder.
        this.wrapperHelper.bind(sportEventWrapper);
    }

    void showDate(String date) {
        this.mTvDate.setVisibility(0);
        this.mTvDate.setText(date);
    }

    /**
     * Undoes setBottomBackground: default background, visible divider (0 is View.VISIBLE) and zero
     * margins. A recycled row carries none of its previous position's styling after this.
     */
    void resetBackground() {
        this.itemView.setBackground(this.defaultBackground);
        this.mDivider.setVisibility(0);
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) this.itemView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        this.itemView.setLayoutParams(layoutParams);
    }

    void showLiveEvent(UiSportEvent uiSportEvent) {
        this.eventView = new CompetitionLiveEventView(this.itemView.getContext());
        renderEvent(uiSportEvent);
    }
}
