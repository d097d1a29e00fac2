/*
 * Base for the content of a competition event row. Subclasses supply a layout id and bindEvent;
 * this class inflates that layout into itself and binds its views. It then builds a scoreboard for
 * the event and forwards odds updates and bus changes to its OddsView. The view handles its own
 * clicks and reports the event's id, live id and live flag to the EventClickListener. onClick and
 * updateOdds read the event stored by setEvent, so setEvent must have run with a non-null event
 * first.
 */
package com.jaldavex.androidsportmodule.features.competition.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import base.sport.module.ColorRes;
import shared.common.util.date.DateHelper;

import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.jaldavex.androidsportmodule.core.adapter.OddClickListener;
import com.jaldavex.androidsportmodule.core.ui.widget.OddsView;
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.PreliveScoreboardView;
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardFactory;
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardView;
import com.jaldavex.androidsportmodule.domain.galsavex.GalsaVexEvent;
import com.jaldavex.androidsportmodule.domain.models.Scoreboard;
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent;
import com.jaldavex.androidsportmodule.features.competition.events.EventClickListener;

public abstract class CompetitionEventView extends ConstraintLayout implements View.OnClickListener {
    private EventClickListener eventClickListener;
    protected UiSportEvent event;
    protected FrameLayout mScoreboardViewLayout;
    protected OddsView mOddsView;
    protected OddClickListener oddClickListener;
    protected ScoreboardView scoreboardView;

    public abstract void bindEvent(UiSportEvent uiSportEvent, OddClickListener oddClickListener);

    /**
     * Called from the base constructor before any subclass field is initialized. Implementations
     * must therefore return a value that does not depend on subclass instance state.
     */
    public abstract int getLayoutId();

    /**
     * Does nothing by default; a subclass that shows dates overrides it.
     */
    public void setDateHelper(DateHelper dateHelper) {
    }

    public CompetitionEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CompetitionEventView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Inflating with this view as root makes the layout's views its children, which is what
        // lets ButterKnife.bind(this) find them.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        ButterKnife.bind(this);
        // The view is its own click listener, so a tap on it reaches onClick unless a child
        // handles the tap itself.
        InstrumentationCallbacks.setOnClickListenerCalled(this, this);
    }

    public void setEvent(UiSportEvent event) {
        // A null event leaves both the stored event and the scoreboard unchanged.
        if (event != null) {
            // The scoreboard view is rebuilt on the first bind or when the scoreboard kind changes.
            boolean force = this.event == null;
            if (!(this.event == null || this.event.getLiveData() == null || event.getLiveData() == null)) {
                Scoreboard sb = event.getLiveData().getScoreboard();
                Scoreboard old = this.event.getLiveData().getScoreboard();
                // Also rebuilds when only one side has a scoreboard, or when both have one but the
                // types differ. If either event has no live data, only the first bind forces a
                // rebuild; otherwise the existing scoreboard is just rebound.
                if ((sb == null) != (old == null)
                        || sb != null && old != null && sb.getScoreboardType() != old.getScoreboardType()) {
                    force = true;
                }
            }
            this.event = event;
            if (force) {
                // The factory can return null. In that case a red text naming the sport replaces
                // the scoreboard and an error is logged.
                this.scoreboardView = ScoreboardFactory.create(getContext(), this.event, false);
                if (this.scoreboardView != null) {
                    this.scoreboardView.setShowSportIcon(false);
                    this.scoreboardView.setShowCompetitionName(true);
                    // Prelive scoreboards hide their date and show the bet count.
                    if (this.scoreboardView instanceof PreliveScoreboardView) {
                        ((PreliveScoreboardView) this.scoreboardView).setShowDate(false);
                        ((PreliveScoreboardView) this.scoreboardView).setNbBets(true);
                    }
                    // The old scoreboard is removed before the new one is bound and added.
                    this.mScoreboardViewLayout.removeAllViews();
                    this.scoreboardView.bindUiSportEvent(this.event, false);
                    this.mScoreboardViewLayout.addView(this.scoreboardView);
                } else {
                    this.mScoreboardViewLayout.removeAllViews();
                    TextView tv = new TextView(getContext());
                    tv.setText("Scoreboard not implemented for sport : " + this.event.getSportName());
                    timber.log.Timber.e("Scoreboard not implemented for sport: %s", this.event.getSportName());
                    tv.setTextColor(ContextCompat.getColor(getContext(), ColorRes.red));
                    this.mScoreboardViewLayout.addView(tv);
                }
            } else if (this.scoreboardView != null) {
                this.scoreboardView.bindUiSportEvent(this.event, false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int liveId = -1;
        if (this.event.isLive() && this.event.getLiveData() != null) {
            // The live id stays -1 for a prelive event or when live data is missing.
            liveId = this.event.getLiveData().getLiveId().intValue();
        }
        this.eventClickListener.onEventClick(v, this.event.getId(), liveId, this.event.isLive());
    }

    public void setOnEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    public void onGalsaVexChanged(GalsaVexEvent event) {
        this.mOddsView.propagateGalsaVexChange(event);
    }

    // Keys are "<eventId>#<oddKey>"; only this event's odds are forwarded, keyed by odd.
    public void updateOdds(Bundle bundle) {
        Bundle newBundle = new Bundle();
        for (String key : bundle.keySet()) {
            // Example with event id 42: key "42#1X2" is forwarded as "1X2". "421#..." is skipped
            // because the prefix includes the "#". split keeps only the text between the first and
            // second "#".
            if (key.startsWith(Integer.toString(this.event.getId()) + "#")) {
                newBundle.putSerializable(key.split("#")[1], bundle.getSerializable(key));
            }
        }
        this.mOddsView.updateOdds(newBundle);
    }
}
