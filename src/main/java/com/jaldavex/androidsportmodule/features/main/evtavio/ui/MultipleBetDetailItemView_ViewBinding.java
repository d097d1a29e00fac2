/*
 * Links the row view's eight view fields to the views with matching ids inside the inflated
 * layout, and clears them again on unbind.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lib.betting.sport.R;

public class MultipleBetDetailItemView_ViewBinding implements Unbinder {
    private MultipleBetDetailItemView target;

    public MultipleBetDetailItemView_ViewBinding(MultipleBetDetailItemView target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type, so the layout must contain all eight ids with these types.
        target.mIvSportIcon = Utils.findRequiredViewAsType(source, R.id.bet_multiple_icon_sport, "field 'mIvSportIcon'", ImageView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.bet_multiple_match_date, "field 'mTvDate'", TextView.class);
        target.mIvIconLive = Utils.findRequiredViewAsType(source, R.id.bet_multiple_live_icon, "field 'mIvIconLive'", ImageView.class);
        target.mTvCompetitionName = Utils.findRequiredViewAsType(source, R.id.bet_multiple_competition, "field 'mTvCompetitionName'", TextView.class);
        target.mTvMatchName = Utils.findRequiredViewAsType(source, R.id.bet_multiple_match_name, "field 'mTvMatchName'", TextView.class);
        target.mTvBetMarket = Utils.findRequiredViewAsType(source, R.id.bet_multiple_market, "field 'mTvBetMarket'", TextView.class);
        target.mOddView = Utils.findRequiredViewAsType(source, R.id.bet_multiple_odd_view, "field 'mOddView'", MultipleBetsSelectionOddView.class);
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.bet_multiple_arrow, "field 'mIvArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        MultipleBetDetailItemView target = this.target;
        // unbind works only once: it forgets the target first, so a second call throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the row's references to its child views.
        target.mIvSportIcon = null;
        target.mTvDate = null;
        target.mIvIconLive = null;
        target.mTvCompetitionName = null;
        target.mTvMatchName = null;
        target.mTvBetMarket = null;
        target.mOddView = null;
        target.mIvArrow = null;
    }
}
