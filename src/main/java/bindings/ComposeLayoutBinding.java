/*
 * Binds a layout whose root is a ConstraintLayout holding one required ComposeView, which is found
 * by its view id. inflate builds the view tree without attaching it, adds it to the parent only if
 * asked, then passes the root to bind. bind finds the child and casts the root. The private root
 * field and the public contentLayout field refer to the same ConstraintLayout object.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mission.LayoutIds;
import app.mission.ViewIds;

public final class ComposeLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ConstraintLayout contentLayout;

    private ComposeLayoutBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ComposeView composeView,
                                 @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ComposeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, so bind gets the right view. A null parent combined with attachToParent true
        // fails at addView with a NullPointerException.
        View root = inflater.inflate(LayoutIds.composeLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeLayoutBinding bind(@NonNull View rootView) {
        int id = ViewIds.composeContent;
        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView != null) {
            // The root itself serves as contentLayout; both casts throw ClassCastException if the
            // root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new ComposeLayoutBinding((ConstraintLayout) rootView, composeView, contentLayout);
        }
        // Reached only when the ComposeView lookup returned null; the message gives the resource
        // name of the id that was searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
