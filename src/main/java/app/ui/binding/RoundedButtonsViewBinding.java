package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import b40.LayoutIds;
import b40.ViewIds;

import com.jaldavex.sdk.widget.RoundedConstraintLayout;
import com.jaldavex.tactics.buttons.ButtonView;

/**
 * Binds four required children; if any is absent, bind throws.
 */
public final class RoundedButtonsViewBinding implements d4.a_2 {
    private final ConstraintLayout root;
    @NonNull
    public final RoundedConstraintLayout roundedLayout;
    @NonNull
    public final ViewStub placeholderStub;
    @NonNull
    public final ButtonView primaryButton;
    @NonNull
    public final ButtonView secondaryButton;

    private RoundedButtonsViewBinding(ConstraintLayout root, RoundedConstraintLayout roundedLayout, ViewStub placeholderStub, ButtonView primaryButton, ButtonView secondaryButton) {
        this.root = root;
        this.roundedLayout = roundedLayout;
        this.placeholderStub = placeholderStub;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static RoundedButtonsViewBinding bind(@NonNull View rootView){
    int id;
    // Lookups run in order and id tracks the current one, so the message names the first missing
    // view.
    var roundedLayout =(RoundedConstraintLayout) d4.b_2.a(rootView, id=ViewIds.roundedLayout);
    if (roundedLayout!=null){
        id=ViewIds.placeholderStub;
        ViewStub placeholderStub = (ViewStub) d4.b_2.a(rootView, id);
        if (placeholderStub!=null){
            id = ViewIds.primaryButton;
            ButtonView primaryButton =(ButtonView) d4.b_2.a(rootView, id);
            if (primaryButton != null){
           id = ViewIds.secondaryButton;
           ButtonView secondaryButton =
                     (ButtonView) d4.b_2.a(rootView,id);
              if (secondaryButton!=null){

                  // The root is cast only after every child is found.
                  return new RoundedButtonsViewBinding((ConstraintLayout)rootView,
                          roundedLayout,
                          placeholderStub,
                          primaryButton,
                          secondaryButton);}
                  }
        }
    }
        // getResourceName throws Resources.NotFoundException if the id has no name.
        var name=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "+name);
    }
/**
 * Passing parent with false still applies its layout params but returns the inflated view itself,
 * which bind needs; attaching with a null parent throws.
 */
public static RoundedButtonsViewBinding inflateWithParent(

        @NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent
){View v= inflater.inflate(LayoutIds.roundedButtonsView,parent,false);
  if (attachToParent) parent.addView(v);
  return bind (v);

    }

}
