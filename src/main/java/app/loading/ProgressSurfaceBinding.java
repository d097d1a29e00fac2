/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding a ProgressBar and a
 * SurfaceView. Both inflate methods build the view from the layout resource and pass it to bind,
 * which finds each child by ID and throws if one is absent.
 */
package app.loading;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ids.PairResourceIds;
import app.resources.ids.SingleResourceId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressSurfaceBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final SurfaceView surfaceView;

    private ProgressSurfaceBinding(ConstraintLayout constraintLayout, ProgressBar progressBar, SurfaceView surfaceView) {
        this.rootView = constraintLayout;
        this.progressBar = progressBar;
        this.surfaceView = surfaceView;
    }

    /**
     * Looks up the progress bar first, then the surface view. id keeps the last ID tried, so the
     * exception names the first missing view. The root cast requires view to be a
     * ConstraintLayout.
     */
    public static ProgressSurfaceBinding bind(View view) {
        int id = PairResourceIds.firstId;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = PairResourceIds.secondId;
            SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(view, id);
            if (surfaceView != null) {
                return new ProgressSurfaceBinding((ConstraintLayout) view, progressBar, surfaceView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent and leaves the view unattached.
     */
    public static ProgressSurfaceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ProgressSurfaceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false makes the inflater use viewGroup only for layout params and leaves
        // attaching to the step below. With attachToParent true, a null viewGroup fails at
        // addView.
        View root = layoutInflater.inflate(SingleResourceId.id, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
