/*
 * Connects GalsaVexSingleFragment to its layout. The constructor finds the stake and winning
 * texts, the bet button, the empty view, the dradalor view and the list by id, and routes bet
 * button clicks to submitBet. A missing or mistyped view makes a lookup throw. unbind clears those
 * fields and removes the click listener, and a second unbind throws.
 */
package com.jaldavex.androidsportmodule.features.galsavex.single;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.androidsportmodule.core.ui.widget.EmptyView;
import com.jaldavex.androidsportmodule.features.galsavex.components.GalsaVexDradalorView;
import com.jaldavex.sdk.widget.RoundedButton;

import app.shared.module.ViewIds;

public class GalsaVexSingleFragment_ViewBinding implements Unbinder {
    private GalsaVexSingleFragment target;

    /**
     * Kept so unbind can still remove the click listener after mBtnBet has been set to null.
     */
    private View submitButtonView;

    public GalsaVexSingleFragment_ViewBinding(GalsaVexSingleFragment target, View source) {
        this.target = target;

        target.mTvStakeValue = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_single_total_stake_value, "field 'mTvStakeValue'", TextView.class);
        target.mTvWinningValue = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_single_winning_value, "field 'mTvWinningValue'", TextView.class);

        // Looked up once as a plain View and then cast for the field, so the same view serves as
        // both the field and the click target.
        View buttonView = Utils.findRequiredView(source, ViewIds.betting_slip_single_bet_button, "field 'mBtnBet' and method 'submitBet'");
        target.mBtnBet = Utils.castView(buttonView, ViewIds.betting_slip_single_bet_button, "field 'mBtnBet'", RoundedButton.class);
        submitButtonView = buttonView;

        // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reaches
        // submitBet once.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(buttonView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submitBet();
            }
        });

        target.mEmptyView = Utils.findRequiredViewAsType(source, ViewIds.viewEmpty, "field 'mEmptyView'", EmptyView.class);
        target.mDradalorView = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_single_dradalor, "field 'mDradalorView'", GalsaVexDradalorView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_single_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GalsaVexSingleFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStakeValue = null;
        target.mTvWinningValue = null;
        target.mBtnBet = null;
        target.mEmptyView = null;
        target.mDradalorView = null;
        target.mRecyclerView = null;

        // Passing null removes the submit listener, so the button can no longer call into the
        // fragment after unbinding.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(submitButtonView, (View.OnClickListener) null);
        submitButtonView = null;
    }
}
