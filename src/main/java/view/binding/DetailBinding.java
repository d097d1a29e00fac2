/*
 * Binds a detail layout whose children are three buttons, three icons, six text labels and a
 * separator, all required, to typed public fields. bind checks each id in a fixed order: buttons,
 * then icons, then labels one to six, then the separator. It stops at the first missing id and
 * throws a NullPointerException naming it. The root is cast to ConstraintLayout only at the very
 * end, once every child has been found.
 */
package view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldavex.tactics.buttons.ButtonView;
import com.jaldavex.tactics.separators.SeparatorView;

import view.R;

public final class DetailBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The public fields are set once in the constructor and refer to views inside rootView; the
     * binding holds no other state.
     */
    public final ButtonView buttonOne;

    public final ButtonView buttonThree;

    public final ButtonView buttonTwo;

    public final ImageView iconOne;

    public final ImageView iconThree;

    public final ImageView iconTwo;

    public final TextView labelFive;

    public final TextView labelFour;

    public final TextView labelOne;

    public final TextView labelSix;

    public final TextView labelThree;

    public final TextView labelTwo;

    /**
     * Private, so callers reach the root only through getRoot, typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Found under the id detailSeparator, not under an id named separator.
     */
    public final SeparatorView separator;

    /**
     * Arguments map by position, not by parameter name: screen becomes buttonThree, statusText
     * through stakeText become labelOne through labelSix, and layoutHeader becomes separator.
     */
    private DetailBinding(ConstraintLayout rootView, ButtonView primaryButton, ButtonView secondaryButton, ButtonView screen, ImageView primaryIcon, ImageView secondaryIcon, ImageView tertiaryIcon, TextView statusText, TextView creationDate, TextView odds, TextView nameText, TextView amountText, TextView stakeText, SeparatorView layoutHeader) {
        this.rootView = rootView;
        this.buttonOne = primaryButton;
        this.buttonTwo = secondaryButton;
        this.buttonThree = screen;
        this.iconOne = primaryIcon;
        this.iconTwo = secondaryIcon;
        this.iconThree = tertiaryIcon;
        this.labelOne = statusText;
        this.labelTwo = creationDate;
        this.labelThree = odds;
        this.labelFour = nameText;
        this.labelFive = amountText;
        this.labelSix = stakeText;
        this.separator = layoutHeader;
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches below the given root. Each
     * cast assumes that id belongs to a view of the declared type; any other type throws
     * ClassCastException.
     */
    public static DetailBinding bind(View rootView) {
        // i moves to each id just before its lookup, so when a lookup returns null the throw below
        // reports it; a missing iconTwo, for example, leaves i at R.id.iconTwo.
        int i = R.id.buttonOne;
        ButtonView buttonOne = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.buttonOne);
        if (buttonOne != null) {
            i = R.id.buttonTwo;
            ButtonView buttonTwo = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.buttonTwo);
            if (buttonTwo != null) {
                i = R.id.buttonThree;
                ButtonView buttonThree = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.buttonThree);
                if (buttonThree != null) {
                    i = R.id.iconOne;
                    ImageView iconOne = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iconOne);
                    if (iconOne != null) {
                        i = R.id.iconTwo;
                        ImageView iconTwo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iconTwo);
                        if (iconTwo != null) {
                            i = R.id.iconThree;
                            ImageView iconThree = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iconThree);
                            if (iconThree != null) {
                                i = R.id.labelOne;
                                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.labelOne);
                                if (textView != null) {
                                    i = R.id.labelTwo;
                                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.labelTwo);
                                    if (textView2 != null) {
                                        i = R.id.labelThree;
                                        TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.labelThree);
                                        if (textView3 != null) {
                                            i = R.id.labelFour;
                                            TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.labelFour);
                                            if (textView4 != null) {
                                                i = R.id.labelFive;
                                                TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.labelFive);
                                                if (textView5 != null) {
                                                    i = R.id.labelSix;
                                                    TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.labelSix);
                                                    if (textView6 != null) {
                                                        // The separator uses the id detailSeparator;
                                                        // renaming that id in the layout breaks this lookup.
                                                        i = R.id.detailSeparator;
                                                        SeparatorView separatorView = (SeparatorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.detailSeparator);
                                                        if (separatorView != null) {
                                                            // The root cast runs last, so a root that is not a
                                                            // ConstraintLayout fails with ClassCastException
                                                            // only after all thirteen children are found.
                                                            return new DetailBinding((ConstraintLayout) rootView, buttonOne, buttonTwo, buttonThree, iconOne, iconTwo, iconThree, textView, textView2, textView3, textView4, textView5, textView6, separatorView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The missing view is reported as a NullPointerException even though nothing was
        // dereferenced, so callers catching that type also see this case.
        String strResourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
