/*
 * Connects MultipleBetViewHolder to its layout. The constructor looks up each of the thirteen view
 * ids in source and assigns the matching holder field, and unbind clears them all.
 * Utils.findRequiredViewAsType throws an exception naming the field when a view is absent or of
 * the wrong type. As a result, a layout that lacks any of these ids fails while the holder is
 * being built, not on first use.
 */
package com.jaldavex.androidsportmodule.features.galsavex.multiple;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavex.androidsportmodule.core.ui.widget.GalsaVexOddTextView;
import com.jaldavex.androidsportmodule.core.ui.widget.HandicapTextView;

import app.shared.module.ViewIds;

public class MultipleBetViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind. A null value marks the bindings as already
     * cleared.
     */
    private MultipleBetViewHolder target;

    public MultipleBetViewHolder_ViewBinding(MultipleBetViewHolder target, View source) {
        this.target = target;

        // The holder fields are package-private or protected, which is what lets this class in the
        // same package assign them directly.
        target.mIvSportIcon = Utils.findRequiredViewAsType(source, ViewIds.item_multiple_bet_sport_icon, "field 'mIvSportIcon'", ImageView.class);
        target.mTvSportEvent = Utils.findRequiredViewAsType(source, ViewIds.item_multiple_bet_sport_event, "field 'mTvSportEvent'", TextView.class);
        target.mImageViewLive = Utils.findRequiredViewAsType(source, ViewIds.item_multiple_bet_live_icon, "field 'mImageViewLive'", ImageView.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, ViewIds.item_multiple_bet_result, "field 'mTvResult'", HandicapTextView.class);
        target.mTvOddsValue = Utils.findRequiredViewAsType(source, ViewIds.item_multiple_bet_odds_value, "field 'mTvOddsValue'", GalsaVexOddTextView.class);
        target.mTvOddsLabel = Utils.findRequiredViewAsType(source, ViewIds.item_multiple_bet_odds_label, "field 'mTvOddsLabel'", TextView.class);
        target.mIconCashout = Utils.findRequiredViewAsType(source, ViewIds.item_multiple_bet_icon_cashout, "field 'mIconCashout'", ImageView.class);
        target.mIconMultiplus = Utils.findRequiredViewAsType(source, ViewIds.item_multiple_bet_icon_multiplus, "field 'mIconMultiplus'", ImageView.class);
        target.mIconBoost = Utils.findRequiredViewAsType(source, ViewIds.item_multiple_bet_icon_boost, "field 'mIconBoost'", ImageView.class);
        target.mIconMission = Utils.findRequiredViewAsType(source, ViewIds.item_multiple_bet_icon_mission, "field 'mIconMission'", ImageView.class);
        target.mOddsContainer = Utils.findRequiredViewAsType(source, ViewIds.item_multiple_bet_odds_container, "field 'mOddsContainer'", ConstraintLayout.class);
        target.mTvError = Utils.findRequiredViewAsType(source, ViewIds.item_multiple_bet_error_text, "field 'mTvError'", TextView.class);
        target.mDeleteCrossView = Utils.findRequiredViewAsType(source, ViewIds.item_multiple_bet_delete_cross, "field 'mDeleteCrossView'", ImageView.class);
    }

    @Override
    public void unbind() {
        MultipleBetViewHolder target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected even if the holder lives on. After
        // this point the holder must not touch these fields.
        target.mIvSportIcon = null;
        target.mTvSportEvent = null;
        target.mImageViewLive = null;
        target.mTvResult = null;
        target.mTvOddsValue = null;
        target.mTvOddsLabel = null;
        target.mIconCashout = null;
        target.mIconMultiplus = null;
        target.mIconBoost = null;
        target.mIconMission = null;
        target.mOddsContainer = null;
        target.mTvError = null;
        target.mDeleteCrossView = null;
    }
}
