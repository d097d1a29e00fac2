/*
 * Shows a live sport event row. On each bind it decides whether the scoreboard widget must be
 * rebuilt or only rebound, then binds the sport picture and the odds. The base constructor's
 * ButterKnife.bind resolves the binding for this runtime class, so mScoreboardViewLayout is
 * already set when bindEvent runs. sportEvent and scoreboardView carry over from the previous bind
 * and drive the rebuild decision.
 */
package com.jaldavex.androidsportmodule.core.ui.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.jaldavex.androidsportmodule.core.adapter.OddClickListener;
import com.jaldavex.androidsportmodule.core.ui.listener.ItemClickListener;
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardFactory;
import com.jaldavex.androidsportmodule.domain.galsavex.GalsaVexEvent;
import com.jaldavex.androidsportmodule.domain.models.Scoreboard;
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent;

import app.core.sport.LayoutIds;
import com.trello.rxlifecycle3.LifecycleTransformer;

import timber.log.Timber;

public class SportEventLiveViewHolder extends SportEventViewHolder {

    public static final int ITEM_LAYOUT = LayoutIds.item_sport_event_live;

    /**
     * Container for the single scoreboard view; it is emptied before a new one is added.
     */
    FrameLayout mScoreboardViewLayout;

    public SportEventLiveViewHolder(
        Context context,
        View itemView,
        OddClickListener oddClickListener,
        ItemClickListener adapterClickListener,
        LifecycleTransformer<GalsaVexEvent> lifecycleTransformer
    ) {
        super(context, itemView, oddClickListener, adapterClickListener, lifecycleTransformer);
    }

    @Override
    public void bindEvent(UiSportEvent event) {
        // A null event leaves the row as it was, including the stored sportEvent.
        if (event == null) {
            return;
        }
        // The scoreboard view is rebuilt when it appears, disappears or changes type
        boolean showNewScoreBoard = false;
        if (sportEvent == null) {
            showNewScoreBoard = true;
        }
        else {
            // When either event lacks live data, no rebuild happens and the current scoreboard
            // view, if any, is only rebound.
            if (sportEvent != null
                    && sportEvent.getLiveData() != null
                    && event.getLiveData() != null) {
                Scoreboard currentScoreboard = event.getLiveData().getScoreboard();
                Scoreboard previousScoreboard = sportEvent.getLiveData().getScoreboard();
                if (currentScoreboard == null || previousScoreboard == null) {
                    // == binds tighter than ^, so this is true when exactly one scoreboard is
                    // null: gaining or losing a scoreboard rebuilds, while two null scoreboards
                    // keep the flag false.
                    showNewScoreBoard = currentScoreboard == null ^ previousScoreboard == null;
                } else {
                    // Example: a previous scoreboard of one type and a current one of another type
                    // gives true and a rebuild; equal types give false and the old view is reused.
                    showNewScoreBoard = currentScoreboard.getScoreboardType() != previousScoreboard.getScoreboardType();
                }
            }
        }
        // Stored only after the comparison, which needs the old value, and before the factory
        // call, which reads the new one.
        sportEvent = event;
        if (showNewScoreBoard) {
            // The factory may return null when no scoreboard exists for the sport. Then the
            // container is emptied and scoreboardView stays null, so later binds skip rebinding
            // until a change triggers another build.
            scoreboardView = ScoreboardFactory.create(context, sportEvent, false);
            if (scoreboardView != null) {
                mScoreboardViewLayout.removeAllViews();
                scoreboardView.bindUiSportEvent(sportEvent, false);
                mScoreboardViewLayout.addView(scoreboardView);
            }
            else {
                mScoreboardViewLayout.removeAllViews();
                Timber.d("Scoreboard not implemented for sport : %s", sportEvent.getSportName());
            }
        }
        else {
            if (scoreboardView != null) {
                scoreboardView.bindUiSportEvent(sportEvent, false);
            }
        }
        bindPicture(sportEvent);
        mOddsView.setEvent(event);
        mOddsView.setOddClickListener(oddClickListener);

        // Clicks on the odds view also reach this holder's onClick and are reported with its
        // adapter position.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(
               mOddsView,
               this);
    }

     /**
      * Odds updates go straight to the odds view without touching the scoreboard or the picture.
      */
     @Override
     public void updateOdds(Bundle bundle) {
         mOddsView.updateOdds(bundle);
     }
}
