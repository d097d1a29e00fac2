/*
 * Binds the six child views of one pop-in layout to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout resource, optionally attaching it to a
 * parent, or pass an already inflated view to bind. Both routes end in bind, which looks up each
 * required ID in turn and throws a NullPointerException naming the first one it cannot find. The
 * private constructor only stores views that were all found, so an instance never holds a null
 * view, and getRoot returns the root as a ConstraintLayout.
 */
package app.tutorial.popin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldavex.sdk.widget.CurvedLayout;
import com.jaldavex.tactics.buttons.ButtonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import reg.jaldavex.sport.R;

public final class TutorialFirstBetPopInBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
     */
    private final ConstraintLayout rootView;
    public final ButtonView tutoPopinBtnCancel;
    public final ButtonView tutoPopinBtnGo;
    public final TextView tutoPopinDescription;
    public final ImageView tutoPopinIcon;
    public final CurvedLayout tutoPopinLayout;
    public final TextView tutoPopinTitle;

    private TutorialFirstBetPopInBinding(ConstraintLayout rootView,
                                         ButtonView tutoPopinBtnCancel,
                                         ButtonView tutoPopinBtnGo,
                                         TextView tutoPopinDescription,
                                         ImageView tutoPopinIcon,
                                         CurvedLayout tutoPopinLayout,
                                         TextView tutoPopinTitle) {
        super();
        this.rootView = rootView;
        this.tutoPopinBtnCancel = tutoPopinBtnCancel;
        this.tutoPopinBtnGo = tutoPopinBtnGo;
        this.tutoPopinDescription = tutoPopinDescription;
        this.tutoPopinIcon = tutoPopinIcon;
        this.tutoPopinLayout = tutoPopinLayout;
        this.tutoPopinTitle = tutoPopinTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the layout params declared on the XML root are
     * not resolved against any container.
     */
    public static TutorialFirstBetPopInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TutorialFirstBetPopInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false and adds the view by hand, so bind receives the layout's
        // own root rather than the parent it would get with true. If attachToParent is true,
        // parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.activity_tutorial_first_bet_pop_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be the root of this layout and a ConstraintLayout, or the final
     * cast throws ClassCastException.
     */
    public static TutorialFirstBetPopInBinding bind(View rootView) {
        String missingId;
        int id;
        // Every lookup follows the same pattern: resolve the ID, cast to the expected widget type,
        // and on null turn the numeric ID into its name for the error. A view of the wrong type
        // fails at the cast instead, with a ClassCastException.
        id = R.id.tuto_popin_btn_cancel;
        ButtonView tutoPopinBtnCancel = (ButtonView) ViewBindings.findChildViewById(rootView, id);

        if (tutoPopinBtnCancel == null) {
          // getResourceName yields the "package:id/tuto_popin_btn_cancel" form, so the message
          // names the view rather than a bare integer.
          missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    id = R.id.tuto_popin_btn_go;
        ButtonView tutoPopinBtnGo = (ButtonView) ViewBindings.findChildViewById(rootView, id);

        if (tutoPopinBtnGo == null) {
          missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    id = R.id.tuto_popin_description;
        TextView tutoPopinDescription = (TextView) ViewBindings.findChildViewById(rootView, id);

        if (tutoPopinDescription == null) {
          missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    id = R.id.tuto_popin_icon;
        ImageView tutoPopinIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);

        if (tutoPopinIcon == null) {
          missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    id = R.id.tuto_popin_layout;
        CurvedLayout tutoPopinLayout = (CurvedLayout) ViewBindings.findChildViewById(rootView, id);

        if (tutoPopinLayout == null) {
          missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    id = R.id.tuto_popin_title;
        TextView tutoPopinTitle = (TextView) ViewBindings.findChildViewById(rootView, id);

        if (tutoPopinTitle == null) {
          missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    // Reached only when all six lookups found a view.
    return new TutorialFirstBetPopInBinding((ConstraintLayout) rootView, tutoPopinBtnCancel,
        tutoPopinBtnGo, tutoPopinDescription, tutoPopinIcon, tutoPopinLayout, tutoPopinTitle);
  }
}
