/*
 * Shows a pre-live sport event row. bindEvent first asks hasChanged whether the scoreboard must be
 * rebuilt, stores the event and binds the picture. It then rebuilds or rebinds the scoreboard and
 * finally sets up the odds view. On a rebuild, a PreliveScoreboardView gets setNbBets(true) before
 * it is added to the container.
 */
package com.jaldavex.androidsportmodule.core.ui.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.jaldavex.androidsportmodule.core.adapter.OddClickListener;
import com.jaldavex.androidsportmodule.core.ui.listener.ItemClickListener;
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.PreliveScoreboardView;
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardFactory;
import com.jaldavex.androidsportmodule.domain.galsavex.GalsaVexEvent;
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent;

import app.core.sport.LayoutIds;
import com.trello.rxlifecycle3.LifecycleTransformer;

import timber.log.Timber;

public class SportEventPreLiveViewHolder extends SportEventViewHolder {

    public static final int ITEM_LAYOUT = LayoutIds.item_sport_event;

    FrameLayout mScoreboardViewLayout;

    public SportEventPreLiveViewHolder(
        Context context,
        View itemView,
        OddClickListener oddClickListener,
        ItemClickListener adapterClickListener,
        LifecycleTransformer<GalsaVexEvent> lifecycleTransformer
    ) {
        super(context, itemView, oddClickListener, adapterClickListener, lifecycleTransformer);
    }
    /**
     * Compares the incoming event with the stored one: true with no stored event, when the live
     * status flips, or when the new event has a scoreboard that the old one lacked or one of
     * another type. && binds tighter than ||, so an event that loses its scoreboard without a live
     * status change returns false and keeps the current view.
     */
    private boolean hasChanged(UiSportEvent currentUiSportEvent) {
        return sportEvent == null
                || sportEvent.isLive() != currentUiSportEvent.isLive()
                || currentUiSportEvent.hasScoreboard()
                && (!sportEvent.hasScoreboard()
                || currentUiSportEvent.getLiveData().getScoreboard().getScoreboardType()
                != sportEvent.getLiveData().getScoreboard().getScoreboardType());
    }

    /**
     * Reads the field sportEvent, so it must run after bindEvent stores the new event.
     */
    private void updateScoreboard(boolean displayIt) {
        if (displayIt) {
            // A null result from the factory empties the container and leaves scoreboardView null,
            // so later binds that do not rebuild leave the scoreboard area alone.
            scoreboardView = ScoreboardFactory.create(context, sportEvent, false);
            if (scoreboardView != null) {
                mScoreboardViewLayout.removeAllViews();
                scoreboardView.bindUiSportEvent(sportEvent, false);
                if (scoreboardView instanceof PreliveScoreboardView) {
                    ((PreliveScoreboardView) scoreboardView).setNbBets(true);
                }
                mScoreboardViewLayout.addView(scoreboardView);
            }
            else {
                mScoreboardViewLayout.removeAllViews();
                Timber.d("Scoreboard not implemented for sport : %s", sportEvent.getCompetitionName());
            }
        }
        else {
            if (scoreboardView != null) {
                scoreboardView.bindUiSportEvent(sportEvent, false);
            }
        }
    }

    @Override
    public void bindEvent(UiSportEvent event) {
        // Computed before the assignment below, since hasChanged compares against the previous
        // event.
        boolean shouldUpdate = hasChanged(event);
        sportEvent = event;
        bindPicture(event);
        updateScoreboard(shouldUpdate);
        mOddsView.setEvent(event);
        mOddsView.setOddClickListener(oddClickListener);

        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(
                mOddsView,
                this);
    }

    @Override
    public void updateOdds(Bundle bundle) {
        mOddsView.updateOdds(bundle);
    }
}
