/*
 * Finds the footer's left and right text views in the inflated layout and assigns them to the
 * target's fields; unbind nulls both and detaches the target.
 */
package com.jaldavex.androidsportmodule.core.ui.widget;

import android.view.View;
import android.widget.TextView;

import app.shared.sport.ViewIds;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CardFooterView_ViewBinding implements Unbinder {
    private CardFooterView target;

    public CardFooterView_ViewBinding(CardFooterView target, View source) {
        this.target = target;

        target.mTvLeftText = Utils.findRequiredViewAsType(source, ViewIds.view_card_footer_left_text, "field 'mTvLeftText'", TextView.class);
        target.mTvRightText = Utils.findRequiredViewAsType(source, ViewIds.view_card_footer_right_text, "field 'mTvRightText'", TextView.class);
    }

    @Override
    public void unbind() {
        CardFooterView target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLeftText = null;
        target.mTvRightText = null;
    }
}
