/*
 * Wraps the icon button layout: inflate builds the view tree and hands it to bind, which looks up
 * the image and the progress bar by id and throws when either is absent. The binding then exposes
 * both children and the FrameLayout root, so callers do not search the tree themselves.
 */
package f70;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import reg.jaldavex.sport.R;

/**
 * View binding of res/layout/icon_button.xml (what the view binding build step would generate for it).
 */
public final class IconButtonBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView iconButtonImage;
    public final ProgressBar progress;

    private IconButtonBinding(FrameLayout rootView, ImageView iconButtonImage, ProgressBar progress) {
        this.rootView = rootView;
        this.iconButtonImage = iconButtonImage;
        this.progress = progress;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static IconButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IconButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added to parent by hand only when attachToParent is
        // true, so bind receives the same root either way.
        View root = inflater.inflate(R.layout.icon_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IconButtonBinding bind(View rootView) {
        int id;
        id = R.id.icon_button_image;
        ImageView iconButtonImage = ViewBindings.findChildViewById(rootView, id);
        if (iconButtonImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast assumes the layout's root is a FrameLayout; any other root type throws
        // ClassCastException here.
        return new IconButtonBinding((FrameLayout) rootView, iconButtonImage, progress);
    }
}
