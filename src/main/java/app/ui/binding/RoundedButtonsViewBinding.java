/*
 * Binds a ConstraintLayout that holds a rounded container, a view stub placeholder and two
 * ButtonView buttons. bind finds the four children by id in a fixed order and stops at the first
 * one missing. inflate creates the layout detached, optionally adds it to the parent, and then
 * binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import reg.jaldavex.sport.R;

import com.jaldavex.sdk.widget.RoundedConstraintLayout;
import com.jaldavex.tactics.buttons.ButtonView;

public final class RoundedButtonsViewBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;
    @NonNull
    public final RoundedConstraintLayout roundedLayout;
    @NonNull
    public final ViewStub placeholderStub;
    /**
     * Filled from the view with id primaryButton. dialogNegativeButton below comes from id
     * secondaryButton, so code that uses these fields must follow that mapping.
     */
    @NonNull
    public final ButtonView dialogPositiveButton;
    @NonNull
    public final ButtonView dialogNegativeButton;

    private RoundedButtonsViewBinding(ConstraintLayout root, RoundedConstraintLayout roundedLayout, ViewStub placeholderStub, ButtonView primaryButton, ButtonView secondaryButton) {
        this.root = root;
        this.roundedLayout = roundedLayout;
        this.placeholderStub = placeholderStub;
        this.dialogPositiveButton = primaryButton;
        this.dialogNegativeButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static RoundedButtonsViewBinding bind(@NonNull View rootView){
    // id is reassigned before every lookup, so after a failed lookup it names the first absent
    // child. For example, a missing placeholderStub leaves id set to R.id.placeholderStub for the
    // error message.
    int id;
    var roundedLayout =(RoundedConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id=R.id.roundedLayout);
    if (roundedLayout!=null){
        id=R.id.placeholderStub;
        ViewStub placeholderStub = (ViewStub) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (placeholderStub!=null){
            id = R.id.primaryButton;
            ButtonView primaryButton =(ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (primaryButton != null){
           id = R.id.secondaryButton;
           ButtonView secondaryButton =
                     (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,id);
              if (secondaryButton!=null){

                  // The cast of the root to ConstraintLayout throws if the view is of another
                  // type, even after every child was found.
                  return new RoundedButtonsViewBinding((ConstraintLayout)rootView,
                          roundedLayout,
                          placeholderStub,
                          primaryButton,
                          secondaryButton);}
                  }
        }
    }
        var name=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "+name);
    }
public static RoundedButtonsViewBinding inflate(

        @NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent
){View v= inflater.inflate(R.layout.rounded_buttons_view,parent,false);
  // addView appends the view as the parent's last child. Without attachToParent, the caller owns
  // placement of the returned root.
  if (attachToParent) parent.addView(v);
  return bind (v);

    }

}
