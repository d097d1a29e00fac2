/*
 * Connects MenuEntryView's three child-view fields to views found by id under the given source
 * view, and clears them again on unbind. The lookup fails at bind time if an id is absent or has
 * the wrong type, so the row layout must contain all three.
 */
package com.jaldavex.androidsportmodule.features.myaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.Badge;

import shared.app.sport.ViewIds;

public class MenuEntryView_ViewBinding implements Unbinder {
    private MenuEntryView target;

    public MenuEntryView_ViewBinding(MenuEntryView target, View source) {
        this.target = target;

        // The quoted field name only labels the exception thrown when the id is missing or the
        // view is not of the given class.
        target.mTvTitle = Utils.findRequiredViewAsType(source, ViewIds.menu_entry_title, "field 'mTvTitle'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, ViewIds.menu_entry_icon, "field 'mIvIcon'", ImageView.class);
        target.mBdgCount = Utils.findRequiredViewAsType(source, ViewIds.menu_entry_count, "field 'mBdgCount'", Badge.class);
    }

    @Override
    public void unbind() {
        MenuEntryView target = this.target;
        // Target is nulled on the first unbind, so a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvIcon = null;
        target.mBdgCount = null;
    }
}
