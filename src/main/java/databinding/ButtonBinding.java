/*
 * Binds the four children of the button layout to typed fields. inflate builds the layout and
 * hands its root to bind. bind looks up each child by id and throws as soon as one is absent, so
 * callers get either a complete binding or an exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import reg.jaldavex.sport.R;

/**
 * View binding of res/layout/button.xml (what the view binding build step would generate for it).
 */
public final class ButtonBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView leftDrawable;
    public final ProgressBar loadingIndicator;
    public final ImageView rightDrawable;
    public final TextView text;

    private ButtonBinding(LinearLayout rootView, ImageView leftDrawable, ProgressBar loadingIndicator, ImageView rightDrawable, TextView text) {
        this.rootView = rootView;
        this.leftDrawable = leftDrawable;
        this.loadingIndicator = loadingIndicator;
        this.rightDrawable = rightDrawable;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This form passes no parent, so the view gets no parent layout params and stays unattached
     * until the caller adds getRoot().
     */
    public static ButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still takes layout params from a non-null parent,
        // while the add happens below only on request. With attachToParent true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonBinding bind(View rootView) {
        // id is reused for every lookup, so the exception message names the resource that failed.
        // Children are checked in the order left_drawable, loading_indicator, right_drawable,
        // text, so only the first missing one is reported.
        int id;
        id = R.id.left_drawable;
        ImageView leftDrawable = ViewBindings.findChildViewById(rootView, id);
        if (leftDrawable == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.loading_indicator;
        ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
        if (loadingIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.right_drawable;
        ImageView rightDrawable = ViewBindings.findChildViewById(rootView, id);
        if (rightDrawable == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast expects the root to be the layout's LinearLayout. Any other root throws
        // ClassCastException here, after all four child checks pass.
        return new ButtonBinding((LinearLayout) rootView, leftDrawable, loadingIndicator, rightDrawable, text);
    }
}
