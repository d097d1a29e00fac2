/*
 * Binds a tag container whose root is a RoundedConstraintLayout holding a TagView and title and
 * subtitle texts. bind checks tagView, titleText and then subtitleText, and throws a
 * NullPointerException naming the first id missing.
 */
package view.binding;

import android.view.View;
import android.widget.TextView;

import com.jaldavex.sdk.widget.RoundedConstraintLayout;
import com.jaldavex.tactics.tags.TagView;

import view.R;

public final class TagBinding implements androidx.viewbinding.ViewBinding {

    public final TextView subtitleText;

    private final RoundedConstraintLayout rootView;

    public final TagView tagView;

    public final TextView titleText;

    private TagBinding(RoundedConstraintLayout rootView, TagView tagView, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.tagView = tagView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static TagBinding bind(View rootView) {
        int i = R.id.tagView;
        TagView tagView = (TagView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tagView);
        if (tagView != null) {
            i = R.id.titleText;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.titleText);
            if (textView != null) {
                // As in the other bindings, i moves to subtitleText only when this lookup fails,
                // so the error names the view actually missing.
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.subtitleText);
                if (textView2 != null) {
                    // The root cast runs last, so a root of another type fails with
                    // ClassCastException only after all three children are found.
                    return new TagBinding((RoundedConstraintLayout) rootView, tagView, textView, textView2);
                }
                i = R.id.subtitleText;
            }
        }
        // For example, a missing titleText leaves i at R.id.titleText, and the message names that
        // resource.
        String strResourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override
    public RoundedConstraintLayout getRoot() {
        return this.rootView;
    }
}
