/*
 * Binds a layout with a ConstraintLayout root and four required children: an icon button, a plain
 * button, a ComposeView and a WebView, each found by view id. bind searches for them in a fixed
 * order and stops at the first one that is missing. inflate creates the tree, attaches it only on
 * request and delegates to bind. The one-argument inflate passes no parent and never attaches.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavex.tactics.buttons.ButtonView;
import com.jaldavex.tactics.buttons.IconButtonView;

import mission.LayoutIds;
import app.mission.ViewIds;

public final class WebButtonLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final IconButtonView button;
    @NonNull
    public final ButtonView button2;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final WebView webView;

    private WebButtonLayoutBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull IconButtonView button,
                                   @NonNull ButtonView button2,
                                   @NonNull ComposeView composeView,
                                   @NonNull WebView webView) {
        this.rootView = rootView;
        this.button = button;
        this.button2 = button2;
        this.composeView = composeView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind receives the layout root; the optional addView below
        // does the attaching, and it needs a non-null parent.
        View root = inflater.inflate(LayoutIds.webButtonLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebButtonLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it holds the id of the first view not
        // found. For example, if both buttons are found but the ComposeView is missing, the
        // exception names ViewIds.composeView and the WebView is never searched for.
        int id = ViewIds.button;
        IconButtonView button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = ViewIds.button2;
            ButtonView button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 != null) {
                id = ViewIds.composeView;
                ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
                if (composeView != null) {
                    id = ViewIds.webView;
                    WebView webView = ViewBindings.findChildViewById(rootView, id);
                    if (webView != null) {
                        // Built only after all four lookups succeed; the cast throws
                        // ClassCastException if the root is not a ConstraintLayout.
                        return new WebButtonLayoutBinding((ConstraintLayout) rootView,
                            button, button2, composeView, webView);
                    }
                }
            }
        }
        // Reached from any failed lookup; the message names the resource of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
