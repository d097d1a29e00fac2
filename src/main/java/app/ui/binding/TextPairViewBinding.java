package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import b40.ViewIds;

public final class TextPairViewBinding implements d4.a_2 {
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
       // id always holds the id being looked up, so the error names the first missing view.
       var id=ViewIds.title;
       TextView title =(TextView) d4.b_2.a(view, id);
       if(title!=null){
           id=ViewIds.subtitle;
           TextView subtitle =(TextView) d4.b_2.a(view, id);
           if(subtitle !=null){
               // Root must be a ConstraintLayout or the cast throws ClassCastException.
               return new TextPairViewBinding(
                       (ConstraintLayout) view,title,subtitle);
            }
       }
        var name =view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+name);
    }
}
