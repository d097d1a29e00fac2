/*
 * Wraps the tooltip dialog's layout, a FrameLayout root around a single ComposeView that hosts the
 * dialog's Compose content. inflate builds the view and hands it to bind, and bind can also be
 * called on a view inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import reg.jaldavex.sport.R;

/**
 * View binding of res/layout/no_tax_banner_tooltip_dialog.xml (what the view binding build step would generate for it).
 */
public final class NoTaxBannerTooltipDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ComposeView composeView;

    private NoTaxBannerTooltipDialogBinding(FrameLayout rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static NoTaxBannerTooltipDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NoTaxBannerTooltipDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the layout parameters here. The view joins it below
        // only if attachToParent is true, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.no_tax_banner_tooltip_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NoTaxBannerTooltipDialogBinding bind(View rootView) {
        int id;
        id = R.id.compose_view;
        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast fails with ClassCastException when bind gets a root that is not a FrameLayout.
        return new NoTaxBannerTooltipDialogBinding((FrameLayout) rootView, composeView);
    }
}
