/*
 * Binds the tag_view layout's two icons and label to a parent view that the layout is inflated
 * into, instead of to a root of its own. Unlike the other bindings it has no detached form:
 * inflate requires a parent, and getRoot returns that parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import reg.jaldavex.sport.R;

/**
 * View binding of res/layout/tag_view.xml (what the view binding build step would generate for it).
 */
public final class TagViewBinding implements ViewBinding {
    private final View rootView;
    public final ImageView iconEnd;
    public final ImageView iconStart;
    public final TextView label;

    private TagViewBinding(View rootView, ImageView iconEnd, ImageView iconStart, TextView label) {
        this.rootView = rootView;
        this.iconEnd = iconEnd;
        this.iconStart = iconStart;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TagViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so bind then searches
        // the parent, which becomes the binding's root.
        inflater.inflate(R.layout.tag_view, parent);
        return bind(parent);
    }

    /**
     * Any view whose descendants carry the three ids can be bound; no cast is made, so the root
     * can be of any type.
     */
    public static TagViewBinding bind(View rootView) {
        int id;
        id = R.id.icon_end;
        ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
        if (iconEnd == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.icon_start;
        ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
        if (iconStart == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new TagViewBinding(rootView, iconEnd, iconStart, label);
    }
}
