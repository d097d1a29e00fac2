/*
 * Exposes the register layout's LinearLayout root, its ComposeView and its fragment container as
 * typed fields. Both inflate forms end in bind, which finds each child by id and only then builds
 * the binding through the private constructor. Callers therefore get either a complete binding or
 * an exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import reg.jaldavex.sport.R;

/**
 * View binding of res/layout/register.xml (what the view binding build step would generate for it).
 */
public final class RegisterBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ComposeView composeView;
    public final FragmentContainerView registerNavHostFragment;

    private RegisterBinding(LinearLayout rootView, ComposeView composeView, FragmentContainerView registerNavHostFragment) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.registerNavHostFragment = registerNavHostFragment;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegisterBinding bind(View rootView) {
        // id is reused across the lookups so each failure message can name the resource that was
        // being searched for.
        int id;
        id = R.id.compose_view;
        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Reached only if the ComposeView was found, so a layout missing both views reports only
        // compose_view.
        id = R.id.register_nav_host_fragment;
        FragmentContainerView registerNavHostFragment = ViewBindings.findChildViewById(rootView, id);
        if (registerNavHostFragment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // A root other than a LinearLayout throws ClassCastException here.
        return new RegisterBinding((LinearLayout) rootView, composeView, registerNavHostFragment);
    }
}
