/*
 * Connects GalsaVexSystemFragment's view fields to views in an inflated layout by id, and wires
 * two click handlers: the bet button to submitBet and the error OK button to onButtonErrorOkClick.
 * The constructor does every lookup at once and fails if a required view is missing or has the
 * wrong type. unbind reverses this by nulling each field and clearing both listeners. The two
 * clickable views are kept in their own fields so unbind can still detach their listeners after
 * the target's references are gone.
 */
package com.jaldavex.androidsportmodule.features.galsavex.system;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.androidsportmodule.core.ui.widget.EmptyView;
import com.jaldavex.androidsportmodule.features.galsavex.GalsaVexStakeContainer;
import com.jaldavex.androidsportmodule.features.galsavex.components.GalsaVexDradalorView;
import com.jaldavex.sdk.widget.RoundedButton;

import common.app.sport.ViewIds;

public class GalsaVexSystemFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private GalsaVexSystemFragment target;

  private View betButtonView;

  private View errorButtonOkView;

  public GalsaVexSystemFragment_ViewBinding(final GalsaVexSystemFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.system_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStakeContainer = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_stake_frame_container, "field 'mStakeContainer'", GalsaVexStakeContainer.class);
    target.mSystemSpinner = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_system_spinner, "field 'mSystemSpinner'", GalsaVexSystemSpinner.class);
    target.mTextViewError = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_system_error_text_view, "field 'mTextViewError'", TextView.class);
    target.mStakeSelectionContainer = Utils.findRequiredView(source, ViewIds.betting_slip_system_interaction_container, "field 'mStakeSelectionContainer'");
    target.mEmptyView = Utils.findRequiredViewAsType(source, ViewIds.view_empty, "field 'mEmptyView'", EmptyView.class);
    // Looked up once as a plain View and then cast, so the same reference serves both the field
    // and the click listener.
    view = Utils.findRequiredView(source, ViewIds.betting_slip_single_bet_button, "field 'mRoundedButton' and method 'submitBet'");
    target.mRoundedButton = Utils.castView(view, ViewIds.betting_slip_single_bet_button, "field 'mRoundedButton'", RoundedButton.class);
    betButtonView = view;
    // The listener is installed through an instrumentation callback rather than by calling
    // setOnClickListener directly. DebouncingOnClickListener collapses rapid repeat taps, so a
    // quick double tap does not start two submitBet calls.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBet();
      }
    });
    target.mTextViewTotalStake = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_single_total_stake_value, "field 'mTextViewTotalStake'", TextView.class);
    target.mTextViewTotalWinnings = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_single_winning_value, "field 'mTextViewTotalWinnings'", TextView.class);
    target.mErrorContainer = Utils.findRequiredView(source, ViewIds.betting_slip_system_error_container, "field 'mErrorContainer'");
    view = Utils.findRequiredView(source, ViewIds.betting_slip_system_error_button_ok, "field 'mErrorButtonOk' and method 'onButtonErrorOkClick'");
    target.mErrorButtonOk = Utils.castView(view, ViewIds.betting_slip_system_error_button_ok, "field 'mErrorButtonOk'", Button.class);
    errorButtonOkView = view;
    // Same pattern as the bet button: a debounced click calls onButtonErrorOkClick, which resets
    // the stake after an error.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonErrorOkClick();
      }
    });
    target.mDradalorView = Utils.findRequiredViewAsType(source, ViewIds.betting_slip_system_dradalor, "field 'mDradalorView'", GalsaVexDradalorView.class);
  }

  @Override
  public void unbind() {
    GalsaVexSystemFragment target = this.target;
    // Guards against a second unbind; after the first, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStakeContainer = null;
    target.mSystemSpinner = null;
    target.mTextViewError = null;
    target.mStakeSelectionContainer = null;
    target.mEmptyView = null;
    target.mRoundedButton = null;
    target.mTextViewTotalStake = null;
    target.mTextViewTotalWinnings = null;
    target.mErrorContainer = null;
    target.mErrorButtonOk = null;
    target.mDradalorView = null;

    // Listeners are cleared through the same callback that set them, so neither button keeps a
    // reference to the fragment.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(betButtonView, (View.OnClickListener)null);
    betButtonView = null;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(errorButtonOkView, (View.OnClickListener)null);
    errorButtonOkView = null;
  }
}
