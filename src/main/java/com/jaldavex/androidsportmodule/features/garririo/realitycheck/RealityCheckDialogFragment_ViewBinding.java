/*
 * Binds a RealityCheckDialogFragment to an inflated view tree. The constructor looks up the
 * message text view, attaches debounced click listeners to three buttons that call the fragment's
 * handlers, and copies three strings from the view's resources into the fragment. unbind must be
 * called once afterwards: it clears the view field and detaches the listeners, and a second call
 * throws.
 */
package com.jaldavex.androidsportmodule.features.garririo.realitycheck;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import generated.resource.ids.StringIds;
import generated.resource.ids.ViewIds;

public class RealityCheckDialogFragment_ViewBinding implements Unbinder {
  private RealityCheckDialogFragment target;

  /**
   * Kept only so that unbind can remove the listener set on it; view18 and view19 do the same for
   * the logout and continue buttons.
   */
  private View view17;

  private View view18;

  private View view19;

  public RealityCheckDialogFragment_ViewBinding(final RealityCheckDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming this field if the id is missing from
    // source or the view is not a TextView, so a layout without it fails at bind time.
    target.mTvRealityMessage = Utils.findRequiredViewAsType(source, ViewIds.text_reality_message, "field 'mTvRealityMessage'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.button_reality_activity, "method 'onClickButtonCheckActivity'");
    view17 = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // does not call the handler twice.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view17, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonCheckActivity();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.button_reality_logout, "method 'onClickButtonLogout'");
    view18 = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view18, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonLogout();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.button_reality_continue, "method 'onClickButtonContinue'");
    view19 = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view19, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonContinue();
      }
    });
    // The strings are read once, at bind time, from the context of source, so a later
    // configuration change is not reflected until the fragment is bound again.
    Resources res = source.getContext().getResources();
    target.mRealityCheckMessage = res.getString(StringIds.realityCheck_message);
    target.mMinuteSingularLabel = res.getString(StringIds.minute);
    target.mMinutePluralLabel = res.getString(StringIds.minutes);
  }

  @Override
  public void unbind() {
    RealityCheckDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest of the work means a repeated unbind fails at the check above
    // instead of clearing twice.
    this.target = null;

    // Only the view reference and the listeners are released here; the three string fields keep
    // their values because they hold no view.
    target.mTvRealityMessage = null;

    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view17, (View.OnClickListener) null);
    view17 = null;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view18, (View.OnClickListener) null);
    view18 = null;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view19, (View.OnClickListener) null);
    view19 = null;
  }
}
