/*
 * Binds a ConstraintLayout holding title and subtitle text views, finding each by id and exposing
 * them as final fields alongside the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import reg.jaldavex.sport.R;

public final class TextPairViewBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    private TextPairViewBinding(ConstraintLayout root, TextView title, TextView subtitle) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static TextPairViewBinding bind(@NonNull View view){
       // id tracks the lookup in progress, so a missing title is named in the message. subtitle is
       // searched only after title was found.
       var id=R.id.title;
       TextView title =(TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
       if(title!=null){
           id=R.id.subtitle;
           TextView subtitle =(TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
           if(subtitle !=null){
               // The root must be a ConstraintLayout, or this cast throws after both children were
               // found.
               return new TextPairViewBinding(
                       (ConstraintLayout) view,title,subtitle);
            }
       }
        var name =view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+name);
    }
}
