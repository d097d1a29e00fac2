/*
 * Assigns the container, content frame and both arrow views to the target, and wires each arrow to
 * onArrowClick through a debouncing listener so that rapid repeated taps collapse into one call.
 * The arrow views are kept so unbind can remove their listeners after nulling the target's fields.
 */
package com.jaldavex.androidsportmodule.core.ui.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.shared.sport.ViewIds;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DraggingView_ViewBinding implements Unbinder {
    private DraggingView target;

    private View arrowDownView;
    private View arrowUpView;

    public DraggingView_ViewBinding(DraggingView target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, ViewIds.dragging_view_container, "field 'mContainer'", ConstraintLayout.class);
        target.mContent = Utils.findRequiredViewAsType(source, ViewIds.dragging_view_content, "field 'mContent'", FrameLayout.class);
        // findRequiredView and then castView fail if the arrow is missing or is not an ImageView;
        // both arrows lead to the same target method.
        View arrowDownFound = Utils.findRequiredView(source, ViewIds.dragging_view_arrow_down, "field 'mArrowDown' and method 'onArrowClick'");
        target.mArrowDown = Utils.castView(arrowDownFound, ViewIds.dragging_view_arrow_down, "field 'mArrowDown'", ImageView.class);
        // Kept past construction so unbind can clear the listener, because by then the target's
        // mArrowDown has already been nulled.
        arrowDownView = arrowDownFound;
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(arrowDownFound, new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onArrowClick();
            }
        });
        View arrowUpFound = Utils.findRequiredView(source, ViewIds.dragging_view_arrow_up, "field 'mArrowUp' and method 'onArrowClick'");
        target.mArrowUp = Utils.castView(arrowUpFound, ViewIds.dragging_view_arrow_up, "field 'mArrowUp'", ImageView.class);
        arrowUpView = arrowUpFound;
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(arrowUpFound, new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onArrowClick();
            }
        });
    }

    @Override
    public void unbind() {
        DraggingView target = this.target;
        // A second call throws because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mContent = null;
        target.mArrowDown = null;
        target.mArrowUp = null;

            // Listeners are removed so the arrows no longer reach the unbound target.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(arrowDownView, (View.OnClickListener)null);
            arrowDownView = null;

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(arrowUpView, (View.OnClickListener)null);
            arrowUpView = null;
    }
}
