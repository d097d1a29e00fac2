/*
 * Binds a switch row made of a separator, a SwitchCompat toggle, and title and subtitle texts.
 * inflate adds the layout under a parent and then binds from that parent. bind checks the ids in
 * order and throws, naming the first one missing. Unlike the other bindings here, the root stays a
 * plain View and is never cast.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.jaldavex.tactics.separators.SeparatorView;

import view.R;

public final class SwitchRowBinding implements androidx.viewbinding.ViewBinding {

    private final View rootView;

    public final SeparatorView separator;

    public final TextView subtitleText;

    public final SwitchCompat toggle;

    public final TextView titleText;

    /**
     * Views land by position, not by parameter name: layoutHeader becomes separator, switchHeader
     * becomes toggle, switchHeader2 becomes titleText, and separator becomes subtitleText.
     */
    private SwitchRowBinding(View rootView, SeparatorView layoutHeader, SwitchCompat switchHeader, TextView switchHeader2, TextView separator) {
        this.rootView = rootView;
        this.separator = layoutHeader;
        this.toggle = switchHeader;
        this.titleText = switchHeader2;
        this.subtitleText = separator;
    }

    public static SwitchRowBinding bind(View rootView) {
        int i = R.id.separator;
        SeparatorView separatorView = (SeparatorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.separator);
        if (separatorView != null) {
            i = R.id.toggle;
            SwitchCompat switchCompat = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toggle);
            if (switchCompat != null) {
                i = R.id.switchTitleText;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.switchTitleText);
                if (textView != null) {
                    // i is not moved before this lookup; it is set to switchSubtitleText only on
                    // the failure path below, so the message still names the right view.
                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.switchSubtitleText);
                    if (textView2 != null) {
                        return new SwitchRowBinding(rootView, separatorView, switchCompat, textView, textView2);
                    }
                    i = R.id.switchSubtitleText;
                }
            }
        }
        // For example, with the toggle missing, i is R.id.toggle and the message names that
        // resource.
        String strResourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    /**
     * The two-argument inflate attaches the inflated views to parent, and the binding's root is
     * parent itself, not a separate inflated view.
     */
    public static SwitchRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected with NullPointerException("parent") before inflating, since
        // there would be nothing to attach to or bind from.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.switch_row, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
