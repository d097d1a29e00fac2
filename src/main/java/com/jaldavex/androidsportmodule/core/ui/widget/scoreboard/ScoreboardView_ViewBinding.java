/*
 * Looks up each ScoreboardView field in the inflated layout and assigns it, then sets them all
 * back to null on unbind. Every lookup is optional, so a subclass layout that lacks an id leaves
 * that field null. That is why ScoreboardView's update helpers check for null before touching a
 * view.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavex.androidsportmodule.features.main.evtavio.ui.MultipleBetsSelectionOddView;

import lib.common.sport.ViewIds;

public class ScoreboardView_ViewBinding implements Unbinder {
    private ScoreboardView target;

    public ScoreboardView_ViewBinding(ScoreboardView target, View source) {
        this.target = target;

        // Plain findViewById with no type check; like the optional lookups below, it yields null
        // when the id is absent.
        target.mBetSeparatorView = source.findViewById(ViewIds.scoreboard_bet_separator);
        target.mIvSportIcon = Utils.findOptionalViewAsType(source, ViewIds.scoreboard_sport_icon, "field 'mIvSportIcon'", ImageView.class);
        target.mIvLiveIcon = Utils.findOptionalViewAsType(source, ViewIds.scoreboard_live_icon, "field 'mIvLiveIcon'", ImageView.class);
        // Writes the parent's field only, so a subclass that declares a field of the same name
        // must fill its own in its binding.
        target.mIvJaldavexTvIcon = Utils.findOptionalViewAsType(source, ViewIds.scoreboard_betclictv_icon, "field 'mIvJaldavexTvIcon'", ImageView.class);
        target.mTvCompetition = Utils.findOptionalViewAsType(source, ViewIds.scoreboard_competition, "field 'mTvCompetition'", TextView.class);
        target.mTvBetMarket = Utils.findOptionalViewAsType(source, ViewIds.scoreboard_bet_market, "field 'mTvBetMarket'", TextView.class);
        target.mTvOddMarket = Utils.findOptionalViewAsType(source, ViewIds.multiple_bets_selection_odd_market, "field 'mTvOddMarket'", TextView.class);
        target.mOddView = Utils.findOptionalViewAsType(source, ViewIds.active_bet_multiple_odd_view, "field 'mOddView'", MultipleBetsSelectionOddView.class);
        target.mTvNbBets = Utils.findOptionalViewAsType(source, ViewIds.layout_scoreboard_nb_bets_value, "field 'mTvNbBets'", TextView.class);
        target.mTvNbBetsLabel = Utils.findOptionalViewAsType(source, ViewIds.layout_scoreboard_nb_bets, "field 'mTvNbBetsLabel'", TextView.class);
        target.mArrowView = source.findViewById(ViewIds.layout_scoreboard_arrow);
    }

    @Override
    public void unbind() {
        ScoreboardView target = this.target;
        // Unbinding twice throws, since the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBetSeparatorView = null;
        target.mIvSportIcon = null;
        target.mIvLiveIcon = null;
        target.mIvJaldavexTvIcon = null;
        target.mTvCompetition = null;
        target.mTvBetMarket = null;
        target.mTvOddMarket = null;
        target.mOddView = null;
        target.mTvNbBets = null;
        target.mTvNbBetsLabel = null;
        target.mArrowView = null;
    }
}
