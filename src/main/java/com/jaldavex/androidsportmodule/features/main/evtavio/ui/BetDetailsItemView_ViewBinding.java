/*
 * Assigns the twelve view fields of BetDetailsItemView from its layout by ID and clears them on
 * unbind. The row reaches it through ButterKnife.bind(this) in initViews after inflating its
 * layout into itself, so source is the row view. Every lookup is required, so a missing ID or a
 * view of the wrong type throws at construction, and the message names the field.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.core.sport.ViewIds;

public class BetDetailsItemView_ViewBinding implements Unbinder {
    private BetDetailsItemView target;

    public BetDetailsItemView_ViewBinding(BetDetailsItemView target, View source) {
        this.target = target;

        // Writes the row's fields directly, which their protected access allows from this package.
        target.mTvReference = Utils.findRequiredViewAsType(source, ViewIds.bet_details_item_reference, "field 'mTvReference'", TextView.class);
        target.mTvOddsTitle = Utils.findRequiredViewAsType(source, ViewIds.bet_details_odds_title, "field 'mTvOddsTitle'", TextView.class);
        target.mTvOddsValue = Utils.findRequiredViewAsType(source, ViewIds.bet_details_odds_value, "field 'mTvOddsValue'", TextView.class);
        target.mTvStakeTitle = Utils.findRequiredViewAsType(source, ViewIds.bet_details_stake_title, "field 'mTvStakeTitle'", TextView.class);
        target.mTvStakeValue = Utils.findRequiredViewAsType(source, ViewIds.bet_details_stake_value, "field 'mTvStakeValue'", TextView.class);
        target.mTvStakeIcon = Utils.findRequiredViewAsType(source, ViewIds.bet_details_stake_icon, "field 'mTvStakeIcon'", ImageView.class);
        target.mTvWinningsTitle = Utils.findRequiredViewAsType(source, ViewIds.bet_details_winnings_title, "field 'mTvWinningsTitle'", TextView.class);
        target.mTvWinningsValue = Utils.findRequiredViewAsType(source, ViewIds.bet_details_winnings_value, "field 'mTvWinningsValue'", TextView.class);
        target.mTvWinningsIcon = Utils.findRequiredViewAsType(source, ViewIds.bet_details_winnings_icon, "field 'mTvWinningsIcon'", ImageView.class);
        // The winnings container and the dradalor background are bound as plain View. The row only
        // sets their background or visibility, or passes them to the dialog.
        target.mTvWinningsContainer = Utils.findRequiredView(source, ViewIds.bet_details_winnings_container, "field 'mTvWinningsContainer'");
        target.mDradalorInfoButton = Utils.findRequiredViewAsType(source, ViewIds.bet_details_dradalor_info, "field 'mDradalorInfoButton'", ImageButton.class);
        // This is the view BetDetailsItemView passes to BetDetailDradalorDialogActivity.start when
        // the info button is clicked.
        target.mDradalorInfoButtonBackground = Utils.findRequiredView(source, ViewIds.bet_details_dradalor_info_background_animated, "field 'mDradalorInfoButtonBackground'");
    }

    @Override
    public void unbind() {
        BetDetailsItemView target = this.target;
        // Calling unbind twice throws, because target is cleared before the fields are nulled and
        // a repeat call finds it null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bind method of the row would reach null views, so an unbound row must
        // not be redrawn.
        target.mTvReference = null;
        target.mTvOddsTitle = null;
        target.mTvOddsValue = null;
        target.mTvStakeTitle = null;
        target.mTvStakeValue = null;
        target.mTvStakeIcon = null;
        target.mTvWinningsTitle = null;
        target.mTvWinningsValue = null;
        target.mTvWinningsIcon = null;
        target.mTvWinningsContainer = null;
        target.mDradalorInfoButton = null;
        target.mDradalorInfoButtonBackground = null;
    }
}
