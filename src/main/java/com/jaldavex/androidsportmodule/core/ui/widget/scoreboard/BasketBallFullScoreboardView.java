/*
 * Renders a full basketball scoreboard from the inherited scoreboard and contestants. updateViews
 * returns early while scoreboard is null; otherwise it writes the time or suspended label, both
 * names and the total score, then rebuilds one QuarterView per period. The injected
 * scoreboardFormatter is filled by initView, so the formatter branch of updateViews depends on
 * initView having run first.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavex.androidsportmodule.domain.helper.PeriodTypeHelper;
import com.jaldavex.androidsportmodule.domain.models.PeriodScore;
import com.jaldavex.androidsportmodule.domain.models.Quarter;

import app.sport.module.LayoutIds;
import app.sport.module.StringIds;
import com.jaldavex.androidsportmodule.injection.ComponentInjector;

import java.util.List;

import javax.inject.Inject;

public class BasketBallFullScoreboardView extends ScoreboardView {

    @Inject
    ScoreboardTimeFormatter scoreboardFormatter;

    TextView mTimeView;
    TextView mContestant1View;
    TextView mContestant2View;

    LinearLayout mScoreGroup;
    TextView mScoreContestant1View;
    TextView mScoreContestant2View;

    public BasketBallFullScoreboardView(Context context) {
        super(context);
    }

    public BasketBallFullScoreboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasketBallFullScoreboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a fresh QuarterView on this view's context and binds the given quarter before the
     * caller adds it to the score group.
     */
    private QuarterView createQuarterView(final Quarter quarter) {
        QuarterView view = new QuarterView(getContext());
        view.bind(quarter);
        return view;
    }

    /**
     * Clears the score group first, so repeated updates replace children rather than stacking
     * duplicates. Ended periods are added in list order with the flag false, then the current
     * period with the flag true; two ended periods plus a current one give three children. A null
     * list or a null current period adds nothing for that part.
     */
    private void updateQuarters() {
        mScoreGroup.removeAllViews();
        List<PeriodScore> endedPeriodScores = scoreboard.getEndedPeriodScores();
        if (endedPeriodScores != null) {
            for (PeriodScore p : endedPeriodScores) {
                mScoreGroup.addView(createQuarterView(new Quarter(p, false)));
            }
        }
        PeriodScore currentPeriodScore = scoreboard.getPeriodScore();
        if (currentPeriodScore != null) {
            mScoreGroup.addView(createQuarterView(new Quarter(currentPeriodScore, true)));
        }
    }

    @Override protected void initView() {
        super.initView();
        ComponentInjector.getComponent(this).inject(this);
    }

    @Override protected int getLayoutId() {
        return LayoutIds.layout_scoreboard_full_template_3;
    }

    @Override protected void updateViews() {
        if (scoreboard == null) {
            return;
        }

        int periodStringId = PeriodTypeHelper.getTranslationIdForPeriodType(scoreboard.getPeriodType());
        // A non-positive id gives a null period name, which is still passed to the formatter;
        // status 3 bypasses the formatter and shows the suspended string.
        String periodName = periodStringId > 0 ? getContext().getString(periodStringId) : null;
        if (scoreboard.getLiveDisplayStatus() == 3) {
            mTimeView.setText(getContext().getString(StringIds.scoreboard_suspended));
        } else {
            mTimeView.setText(scoreboardFormatter.format(scoreboard, periodName));
        }


        // Expects contestants to hold at least two entries, since nothing here checks it.
        mContestant1View.setText(contestants.get(0));
        mContestant2View.setText(contestants.get(1));

        bindScore(scoreboard.getTotalScore(), mScoreContestant1View, mScoreContestant2View);

        updateQuarters();
    }
}
