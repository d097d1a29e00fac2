/*
 * Finds the header's two item backgrounds, titles and counters in the inflated layout and assigns
 * them to the target's package-private fields, so those fields must keep these names and types.
 * unbind nulls all six fields and detaches the target.
 */
package com.jaldavex.androidsportmodule.core.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.shared.sport.ViewIds;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DisplayHeaderView_ViewBinding implements Unbinder {
    private DisplayHeaderView target;

    public DisplayHeaderView_ViewBinding(DisplayHeaderView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing from the layout or has another view
        // type, so the layout must provide all six views.
        target.mClFirstItemBackground = Utils.findRequiredViewAsType(source, ViewIds.display_header_background_first_item, "field 'mClFirstItemBackground'", ConstraintLayout.class);
        target.mTvFirstItemText = Utils.findRequiredViewAsType(source, ViewIds.display_header_first_item, "field 'mTvFirstItemText'", TextView.class);
        target.mTvFirstItemCounter = Utils.findRequiredViewAsType(source, ViewIds.display_header_first_item_count, "field 'mTvFirstItemCounter'", TextView.class);
        target.mClSecondItemBackground = Utils.findRequiredViewAsType(source, ViewIds.display_header_background_second_item, "field 'mClSecondItemBackground'", ConstraintLayout.class);
        target.mTvSecondItemText = Utils.findRequiredViewAsType(source, ViewIds.display_header_second_item, "field 'mTvSecondItemText'", TextView.class);
        target.mTvSecondItemCounter = Utils.findRequiredViewAsType(source, ViewIds.display_header_second_item_count, "field 'mTvSecondItemCounter'", TextView.class);
    }

    @Override
    public void unbind() {
        DisplayHeaderView target = this.target;
        // Unbinding twice throws, as target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClFirstItemBackground = null;
        target.mTvFirstItemText = null;
        target.mTvFirstItemCounter = null;
        target.mClSecondItemBackground = null;
        target.mTvSecondItemText = null;
        target.mTvSecondItemCounter = null;
    }
}
