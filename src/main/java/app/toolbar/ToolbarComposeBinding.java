/*
 * Binds a toolbar layout inflated straight into a parent, exposing its ComposeView and a second
 * content view. inflate requires a non-null parent, adds the layout to it, and then binds using
 * the parent itself as the root.
 */
package app.toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.jaldavex.toolbar.ToolbarIds;
import com.jaldavex.toolbar.ToolbarLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarComposeBinding implements ViewBinding {
    public final ComposeView composeView;
    public final View contentView;
    private final View rootView;

    private ToolbarComposeBinding(View view, ComposeView composeView, View contentView) {
        this.rootView = view;
        this.composeView = composeView;
        this.contentView = contentView;
    }

    /**
     * Finds the compose view first, then the content view. id holds the last ID tried, so the
     * error names the view that is missing.
     */
    public static ToolbarComposeBinding bind(View view) {
        int id = ToolbarLayouts.layoutPrimary;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
        if (composeView != null) {
            id = ToolbarLayouts.layoutSecondary;
            View contentView = ViewBindings.findChildViewById(view, id);
            if (contentView != null) {
                return new ToolbarComposeBinding(view, composeView, contentView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflating with a parent attaches the layout to it, so the parent is what gets bound and what
     * getRoot returns.
     */
    public static ToolbarComposeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(ToolbarIds.toolbarViewId, viewGroup);
            return bind(viewGroup);
        }
        // A null parent throws with the message parent before anything is inflated.
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
