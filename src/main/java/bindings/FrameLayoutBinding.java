/*
 * Wraps a layout whose root is a FrameLayout and has no child views to look up. inflate builds the
 * tree unattached, adds it to the parent only when asked, then binds it. The frameLayout field and
 * the root field hold the same object.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mission.LayoutIds;

public final class FrameLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    private FrameLayoutBinding(
        @NonNull FrameLayout rootView,
        @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, lets the inflater derive layout params, while false keeps the root
        // detached until addView. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(LayoutIds.frameLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameLayoutBinding bind(@NonNull View rootView) {
        // The explicit check raises a NullPointerException naming the argument instead of failing
        // later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a FrameLayout.
        FrameLayout frameLayout = (FrameLayout) rootView;

        return new FrameLayoutBinding((FrameLayout) rootView, frameLayout);
    }
}
