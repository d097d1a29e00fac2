/*
 * Binds a privacy category block: two buttons, two PrivacyCenterCategoryView children, a nested
 * tag container bound through TagBinding, and title and description texts. bind casts the root to
 * ConstraintLayout first, then checks each id in order and throws a NullPointerException naming
 * the first one missing. The root fills both rootView and contentLayout.
 */
package view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldavex.rgpd.ui.PrivacyCenterCategoryView;
import com.jaldavex.tactics.buttons.ButtonView;

import view.R;

public final class PrivacyCategoryBinding implements androidx.viewbinding.ViewBinding {

    public final PrivacyCenterCategoryView categoryView;

    /**
     * Same object as rootView, because bind passes the root cast once for both.
     */
    public final ConstraintLayout contentLayout;

    public final TextView descriptionText;

    public final ButtonView primaryButton;

    private final ConstraintLayout rootView;

    public final ButtonView secondaryButton;

    public final PrivacyCenterCategoryView secondCategoryView;

    /**
     * Bound from the layout_tag_container view; its own children are reached through this nested
     * binding.
     */
    public final TagBinding tagBinding;

    public final TextView titleText;

    /**
     * Fields take the views by position: btnOne becomes primaryButton, descriptionOne becomes
     * categoryView, btnTwo becomes secondaryButton and descriptionTwo becomes secondCategoryView.
     */
    private PrivacyCategoryBinding(ConstraintLayout rootView, ConstraintLayout layoutContentId, ButtonView buttonOne, PrivacyCenterCategoryView descriptionOne, ButtonView buttonTwo, TagBinding layoutTagContainer, PrivacyCenterCategoryView descriptionTwo, TextView titleText, TextView descriptionText) {
        this.rootView = rootView;
        this.contentLayout = layoutContentId;
        this.primaryButton = buttonOne;
        this.categoryView = descriptionOne;
        this.secondaryButton = buttonTwo;
        this.tagBinding = layoutTagContainer;
        this.secondCategoryView = descriptionTwo;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public static PrivacyCategoryBinding bind(View rootView) {
        // Unlike DetailBinding, the root cast comes before any lookup, so a root of the wrong type
        // fails at once with ClassCastException.
        ConstraintLayout layoutContentId = (ConstraintLayout) rootView;
        int i = R.id.btnOne;
        ButtonView buttonOne = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btnOne);
        if (buttonOne != null) {
            i = R.id.descriptionOne;
            PrivacyCenterCategoryView descriptionOne = (PrivacyCenterCategoryView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.descriptionOne);
            if (descriptionOne != null) {
                i = R.id.btnTwo;
                ButtonView buttonTwo = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btnTwo);
                if (buttonTwo != null) {
                    i = R.id.layout_tag_container;
                    View viewLayoutTagContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout_tag_container);
                    if (viewLayoutTagContainer != null) {
                        // TagBinding.bind runs as soon as the container is found, so a view
                        // missing inside it throws from there, before descriptionTwo is checked.
                        TagBinding tagBindingBind = TagBinding.bind(viewLayoutTagContainer);
                        i = R.id.descriptionTwo;
                        PrivacyCenterCategoryView descriptionTwo = (PrivacyCenterCategoryView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.descriptionTwo);
                        if (descriptionTwo != null) {
                            i = R.id.privacyTitleText;
                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.privacyTitleText);
                            if (textView != null) {
                                // i is not moved to descriptionText before this lookup and still
                                // holds privacyTitleText here.
                                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.descriptionText);
                                if (textView2 != null) {
                                    return new PrivacyCategoryBinding(layoutContentId, layoutContentId, buttonOne, descriptionOne, buttonTwo, tagBindingBind, descriptionTwo, textView, textView2);
                                }
                                // Reached only when descriptionText is missing; without this step
                                // the error would name privacyTitleText instead.
                                i = R.id.descriptionText;
                            }
                        }
                    }
                }
            }
        }
        // For instance, if btnTwo is absent, i holds R.id.btnTwo and the message ends with that
        // id's resource name.
        String strResourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
