/*
 * Links SingleBetViewHolder's view fields to the views of its layout and wires the error OK button
 * to onButtonOkClick; ButterKnife.bind in the holder's constructor reaches this class. The
 * constructor finds each view by id in the item view, failing when one is missing or of the wrong
 * type. unbind reverses this by nulling every field and removing the button's click listener.
 */
package com.jaldavex.androidsportmodule.features.galsavex.single;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.androidsportmodule.core.ui.widget.AmountTextInputEditText;
import com.jaldavex.androidsportmodule.core.ui.widget.GalsaVexOddTextView;
import com.jaldavex.androidsportmodule.core.ui.widget.HandicapTextView;
import com.google.android.material.textfield.TextInputLayout;

import shared.platform.sport.ViewIds;

public class SingleBetViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind can be detected.
   */
  private SingleBetViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewErrorButtonOk;

  public SingleBetViewHolder_ViewBinding(final SingleBetViewHolder target, View source) {
    this.target = target;

    target.mIvLiveIcon = Utils.findRequiredViewAsType(source, ViewIds.item_single_bet_live_icon, "field 'mIvLiveIcon'", ImageView.class);
    target.mDeleteCrossView = Utils.findRequiredViewAsType(source, ViewIds.item_single_bet_delete_cross, "field 'mDeleteCrossView'", ImageView.class);
    target.mClEditContainer = Utils.findRequiredViewAsType(source, ViewIds.item_single_bet_edit_container, "field 'mClEditContainer'", ConstraintLayout.class);
    target.mEditStake = Utils.findRequiredViewAsType(source, ViewIds.item_single_bet_stake, "field 'mEditStake'", AmountTextInputEditText.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, ViewIds.item_single_bet_result, "field 'mTvResult'", HandicapTextView.class);
    target.mTvEvent = Utils.findRequiredViewAsType(source, ViewIds.item_single_bet_sport_event, "field 'mTvEvent'", TextView.class);
    target.mIvSportIcon = Utils.findRequiredViewAsType(source, ViewIds.item_single_bet_sport_icon, "field 'mIvSportIcon'", ImageView.class);
    target.mTvOdds = Utils.findRequiredViewAsType(source, ViewIds.item_single_bet_odds, "field 'mTvOdds'", GalsaVexOddTextView.class);
    target.mTvWinnings = Utils.findRequiredViewAsType(source, ViewIds.item_single_bet_winning, "field 'mTvWinnings'", TextView.class);
    target.mIconCashout = Utils.findRequiredViewAsType(source, ViewIds.item_single_bet_cashout_icon, "field 'mIconCashout'", ImageView.class);
    target.mIconBoost = Utils.findRequiredViewAsType(source, ViewIds.item_single_bet_boost_icon, "field 'mIconBoost'", ImageView.class);
    target.mIconMission = Utils.findRequiredViewAsType(source, ViewIds.item_single_bet_mission_icon, "field 'mIconMission'", ImageView.class);
    target.mErrorContainer = Utils.findRequiredView(source, ViewIds.item_single_bet_error_container, "field 'mErrorContainer'");
    target.mErrorTv = Utils.findRequiredViewAsType(source, ViewIds.item_single_bet_error_textview, "field 'mErrorTv'", TextView.class);
    target.mErrorOddsTv = Utils.findRequiredViewAsType(source, ViewIds.item_single_bet_error_oddstextview, "field 'mErrorOddsTv'", TextView.class);
    // The button is found as a plain View first so the same reference serves both the field cast
    // and the click listener.
    View view = Utils.findRequiredView(source, ViewIds.item_single_bet_error_button_ok, "field 'mErrorButtonOk' and method 'onButtonOkClick'");
    target.mErrorButtonOk = Utils.castView(view, ViewIds.item_single_bet_error_button_ok, "field 'mErrorButtonOk'", Button.class);
    viewErrorButtonOk = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // posting, so a double tap on OK runs onButtonOkClick once.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonOkClick();
      }
    });
    target.mTextInput = Utils.findRequiredViewAsType(source, ViewIds.item_single_bet_stake_container, "field 'mTextInput'", TextInputLayout.class);
    target.mTvTextInputHint = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_stake_hint, "field 'mTvTextInputHint'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleBetViewHolder target = this.target;
    // Unbinding twice throws instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLiveIcon = null;
    target.mDeleteCrossView = null;
    target.mClEditContainer = null;
    target.mEditStake = null;
    target.mTvResult = null;
    target.mTvEvent = null;
    target.mIvSportIcon = null;
    target.mTvOdds = null;
    target.mTvWinnings = null;
    target.mIconCashout = null;
    target.mIconBoost = null;
    target.mIconMission = null;
    target.mErrorContainer = null;
    target.mErrorTv = null;
    target.mErrorOddsTv = null;
    target.mErrorButtonOk = null;
    target.mTextInput = null;
    target.mTvTextInputHint = null;

    // The listener is removed so the button no longer calls into the holder after unbind.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(viewErrorButtonOk, (View.OnClickListener) null);
    viewErrorButtonOk = null;
  }
}
