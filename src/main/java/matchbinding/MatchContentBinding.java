/*
 * Wraps the inflated match content layout, whose root is a FragmentContainerView, as a
 * ViewBinding. Both inflate overloads end in bind, which casts the root; a root of another type
 * throws ClassCastException.
 */
package matchbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import reg.jaldavex.sport.R;

/**
 * View binding of res/layout/match_content.xml (what the view binding build step would generate for it).
 */
public final class MatchContentBinding implements ViewBinding {
    private final FragmentContainerView rootView;

    private MatchContentBinding(FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }

    public static MatchContentBinding inflate(LayoutInflater inflater) {
        // No parent, so the root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    public static MatchContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the root afterwards lets the root be returned either
        // way; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.match_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MatchContentBinding bind(View rootView) {
        return new MatchContentBinding((FragmentContainerView) rootView);
    }
}
