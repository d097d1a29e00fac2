/*
 * Binds a ConstraintLayout that holds an input field plus title and subtitle text views. bind
 * looks the three children up by id in a fixed order and keeps them as fields, and getRoot returns
 * the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import reg.jaldavex.sport.R;

public final class InputViewBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;
    @NonNull
    public final EditText input;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    private InputViewBinding(ConstraintLayout root, EditText input, TextView titleView, TextView subtitleView) {
        this.root = root;
        this.input = input;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static InputViewBinding bind(@NonNull View rootView){
        // id always holds the id of the last lookup attempted, so when a child is missing the
        // exception names the first view that could not be found.
        int id;
        EditText input;
        TextView titleView, subtitleView;
      input=(EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id=R.id.input);

      if(input!=null){
          titleView = (TextView)
                  androidx.viewbinding.ViewBindings.findChildViewById(rootView, id=R.id.title);
          if (titleView!=null){
              subtitleView=(TextView)
                      androidx.viewbinding.ViewBindings.findChildViewById(rootView, id=R.id.subtitle);
                   if (subtitleView!=null){
                       // The root is cast to ConstraintLayout, so binding a view of another type
                       // fails with ClassCastException even when all three children exist.
                       return new InputViewBinding((ConstraintLayout)
                               rootView,input,titleView,subtitleView);

                   }
          }
      }
      String resourceName=
              rootView.getResources().getResourceName(id);
      throw new NullPointerException(
              "Missing required view with ID: "+resourceName);
    }
}
