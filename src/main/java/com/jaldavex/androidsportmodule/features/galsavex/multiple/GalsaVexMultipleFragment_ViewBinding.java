/*
 * Connects the fragment's view fields to views found by id in the inflated layout. It also
 * attaches debounced click listeners: the bet button calls submitBet and the error OK button calls
 * onButtonErrorOkClick. unbind reverses all of this, and a binding can be unbound only once.
 */
package com.jaldavex.androidsportmodule.features.galsavex.multiple;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.androidsportmodule.core.ui.widget.GalsaVexOddTextView;
import com.jaldavex.androidsportmodule.core.ui.widget.EmptyView;
import com.jaldavex.androidsportmodule.features.galsavex.GalsaVexStakeContainer;
import com.jaldavex.androidsportmodule.features.galsavex.components.GalsaVexDradalorView;
import com.jaldavex.sdk.widget.RoundedButton;

import j.d.e.ViewIds;

public class GalsaVexMultipleFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value is how a second unbind is detected.
   */
  private GalsaVexMultipleFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners from the same instances.
   */
  private View viewBetButton;

  private View viewErrorButtonOk;

  public GalsaVexMultipleFragment_ViewBinding(final GalsaVexMultipleFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. A missing id or a view of the wrong type throws instead of leaving
    // the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_multiple_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTotalOddsValue = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_multiple_odds_value, "field 'mTvTotalOddsValue'", GalsaVexOddTextView.class);
    target.mTvBonusTitle = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_multiple_bonus_title, "field 'mTvBonusTitle'", TextView.class);
    target.mTvBonusValue = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_multiple_bonus_value, "field 'mTvBonusValue'", TextView.class);
    target.mTvPotentialWinnings = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_multiple_winning_value, "field 'mTvPotentialWinnings'", TextView.class);
    target.mTvSelectionsValue = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_multiple_selections_value, "field 'mTvSelectionsValue'", TextView.class);
    // The bet button is fetched as a plain View first, so the same object can be cast into the
    // field and also kept for listener removal.
    view = Utils.findRequiredView(source, ViewIds.betting_slip_multiple_bet_button, "field 'mBtnBet' and method 'submitBet'");
    target.mBtnBet = Utils.castView(view, ViewIds.betting_slip_multiple_bet_button, "field 'mBtnBet'", RoundedButton.class);
    viewBetButton = view;
    // The listener is attached through an instrumentation callback helper.
    // DebouncingOnClickListener collapses rapid repeat taps into one doClick call, so one burst of
    // taps calls submitBet once.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitBet();
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, ViewIds.viewEmpty, "field 'mEmptyView'", EmptyView.class);
    target.multipleOddsLayout = Utils.findRequiredView(source, ViewIds.betting_slip_multiple_odds_layout, "field 'multipleOddsLayout'");
    target.mTextViewError = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_multiple_error_text_view, "field 'mTextViewError'", TextView.class);
    // The error OK button follows the same pattern as the bet button: cast into its field, kept
    // for unbinding and given a debounced listener.
    view = Utils.findRequiredView(source, ViewIds.betting_slip_multiple_error_button_ok, "field 'mButtonErrorOk' and method 'onButtonErrorOkClick'");
    target.mButtonErrorOk = Utils.castView(view, ViewIds.betting_slip_multiple_error_button_ok, "field 'mButtonErrorOk'", Button.class);
    viewErrorButtonOk = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonErrorOkClick();
      }
    });
    target.mErrorContainer = Utils.findRequiredView(source, ViewIds.betting_slip_multiple_error_container, "field 'mErrorContainer'");
    target.mIvMultiplusIcon = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_multiple_multiplus_icon, "field 'mIvMultiplusIcon'", ImageView.class);
    target.mIvMultiplusIconLabel = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_multiple_multiplus_icon_label, "field 'mIvMultiplusIconLabel'", TextView.class);
    target.mTvSelectionsTitle = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_multiple_selections_title, "field 'mTvSelectionsTitle'", TextView.class);
    target.stakeContainer = Utils.findRequiredViewAsType(source, ViewIds.galsavex_stake_frame_container, "field 'stakeContainer'", GalsaVexStakeContainer.class);
    target.mDradalorView = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_multiple_dradalor, "field 'mDradalorView'", GalsaVexDradalorView.class);
  }

  @Override
  public void unbind() {
    GalsaVexMultipleFragment target = this.target;
    // The target is read into a local and the field is cleared before the views, so a second call
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to the destroyed view tree.
    target.mRecyclerView = null;
    target.mTvTotalOddsValue = null;
    target.mTvBonusTitle = null;
    target.mTvBonusValue = null;
    target.mTvPotentialWinnings = null;
    target.mTvSelectionsValue = null;
    target.mBtnBet = null;
    target.mEmptyView = null;
    target.multipleOddsLayout = null;
    target.mTextViewError = null;
    target.mButtonErrorOk = null;
    target.mErrorContainer = null;
    target.mIvMultiplusIcon = null;
    target.mIvMultiplusIconLabel = null;
    target.mTvSelectionsTitle = null;
    target.stakeContainer = null;
    target.mDradalorView = null;

    // The click listeners are removed through the same helper by passing null, then the kept views
    // are released.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(viewBetButton, (View.OnClickListener) null);
    viewBetButton = null;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(viewErrorButtonOk, (View.OnClickListener) null);
    viewErrorButtonOk = null;
  }
}
