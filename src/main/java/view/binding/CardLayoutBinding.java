/*
 * Binds an already inflated card layout. bind finds the card view, the header and the body by id,
 * wraps the header and the body in their own bindings, and throws a NullPointerException naming
 * the first id it cannot find. The root ConstraintLayout serves as both root and content layout.
 */
package view.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import view.R;

public final class CardLayoutBinding implements androidx.viewbinding.ViewBinding {

    public final DetailBinding bodyBinding;

    public final CardView cardView;

    /**
     * Same object as rootView, because bind passes the root for both.
     */
    public final ConstraintLayout contentLayout;

    public final PrivacyCategoryBinding headerBinding;

    private final ConstraintLayout rootView;

    private CardLayoutBinding(ConstraintLayout rootView, CardView cardView, ConstraintLayout layoutContentId, PrivacyCategoryBinding layoutHeader, DetailBinding layoutBody) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.contentLayout = layoutContentId;
        this.headerBinding = layoutHeader;
        this.bodyBinding = layoutBody;
    }

    public static CardLayoutBinding bind(View rootView) {
        // i tracks the id currently sought, so the failure message after the nested checks names
        // the view that was missing.
        int i = R.id.cardView;
        CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.cardView);
        if (cardView != null) {
            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // before the header is looked up.
            ConstraintLayout layoutContentId = (ConstraintLayout) rootView;
            i = R.id.layoutHeader;
            View viewLayoutHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layoutHeader);
            if (viewLayoutHeader != null) {
                // The header is bound before the body is looked up, so a view missing inside the
                // header throws from PrivacyCategoryBinding.bind with that view's id.
                PrivacyCategoryBinding layoutHeader = PrivacyCategoryBinding.bind(viewLayoutHeader);
                i = R.id.layoutBody;
                View viewLayoutBody = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layoutBody);
                if (viewLayoutBody != null) {
                    // A view missing inside the body throws from DetailBinding.bind before this
                    // constructor runs.
                    return new CardLayoutBinding(layoutContentId, cardView, layoutContentId, layoutHeader, DetailBinding.bind(viewLayoutBody));
                }
            }
        }
        // For example, if layoutBody is absent, i still holds R.id.layoutBody and the message
        // names that id's resource.
        String strResourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
