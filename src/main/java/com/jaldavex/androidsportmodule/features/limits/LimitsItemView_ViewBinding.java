/*
 * Connects LimitsItemView's view fields and click handlers to the views of an inflated layout, and
 * undoes that on unbind. The constructor looks up each view by id, failing if one is absent or of
 * the wrong type. It then assigns the fields and attaches debounced click listeners that forward
 * to the target's handlers. Unbind clears the fields and listeners and may run only once.
 */
package com.jaldavex.androidsportmodule.features.limits;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.androidsportmodule.core.ui.widget.AmountTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import shared.sport.res.ViewIds;

public class LimitsItemView_ViewBinding implements Unbinder {
  private LimitsItemView target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View fakeButtonView;

  private View dropdownArrowView;

  private View infoButtonView;

  public LimitsItemView_ViewBinding(final LimitsItemView target, View source) {
    this.target = target;

    View view;
    target.mEditTextStake = Utils.findRequiredViewAsType(source, ViewIds.my_limits_item_view_label, "field 'mEditTextStake'", AmountTextInputEditText.class);
    target.mTextViewInfo = Utils.findRequiredViewAsType(source, ViewIds.my_limits_text_view_infos, "field 'mTextViewInfo'", TextView.class);
    target.mErrorTextView = Utils.findRequiredViewAsType(source, ViewIds.my_limits_text_error, "field 'mErrorTextView'", TextView.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, ViewIds.my_limits_progress_text, "field 'mProgressText'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, ViewIds.my_limits_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSeparatorView = Utils.findRequiredView(source, ViewIds.separator, "field 'mSeparatorView'");
    target.mInputLayout = Utils.findRequiredViewAsType(source, ViewIds.my_limits_item_view_container, "field 'mInputLayout'", TextInputLayout.class);
    // This one view is both the mFakeAnchorButton field and the source of
    // onButtonFakeDropdownClick, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, ViewIds.my_limits_fake_button, "field 'mFakeAnchorButton' and method 'onButtonFakeDropdownClick'");
    target.mFakeAnchorButton = Utils.castView(view, ViewIds.my_limits_fake_button, "field 'mFakeAnchorButton'", Button.class);
    fakeButtonView = view;
    // The debouncing listener drops clicks that follow the previous one before it re-enables
    // itself on the main thread, so a fast double tap opens the popup once.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonFakeDropdownClick();
      }
    });
    // The arrow and info views have no field; they are looked up only to receive clicks, and the
    // lookup still fails if either is missing.
    view = Utils.findRequiredView(source, ViewIds.my_limits_dropdown_arrow, "method 'onDropdownArrowClick'");
    dropdownArrowView = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDropdownArrowClick();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.my_limits_button_info, "method 'onButtonInfosClick'");
    infoButtonView = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonInfosClick();
      }
    });
  }

  @Override
  public void unbind() {
    LimitsItemView target = this.target;
    // A second unbind throws, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextStake = null;
    target.mTextViewInfo = null;
    target.mErrorTextView = null;
    target.mProgressText = null;
    target.mProgressBar = null;
    target.mSeparatorView = null;
    target.mInputLayout = null;
    target.mFakeAnchorButton = null;

    // Setting a null listener on each clicked view removes the handlers that hold the target.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(fakeButtonView, (View.OnClickListener)null);
    fakeButtonView = null;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(dropdownArrowView, (View.OnClickListener)null);
    dropdownArrowView = null;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(infoButtonView, (View.OnClickListener)null);
    infoButtonView = null;
  }
}
