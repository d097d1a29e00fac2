/*
 * Binds the five views of a bonus row to the view holder's fields by id, and clears those fields
 * again on unbind. ButterKnife.bind in the holder's constructor finds this class by name and runs
 * its constructor.
 */
package com.jaldavex.androidsportmodule.features.bonus;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import base.sport.module.ViewIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BonusAdapter$BonusViewHolder_ViewBinding implements Unbinder {
    private BonusAdapter.BonusViewHolder target;

    /**
     * Each required lookup throws an exception naming the field when the id is missing or the view
     * has another type. So a bonus row layout that lacks any of these five views fails as soon as
     * the holder is built.
     */
    public BonusAdapter$BonusViewHolder_ViewBinding(BonusAdapter.BonusViewHolder target, View source) {
        this.target = target;
        target.mImageViewSelection = Utils.findRequiredViewAsType(source, ViewIds.bonusItemImageViewSelection, "field 'mImageViewSelection'", ImageView.class);
        target.mTextViewTitle = Utils.findRequiredViewAsType(source, ViewIds.bonusItemTitleView, "field 'mTextViewTitle'", TextView.class);
        target.mTextViewDescription = Utils.findRequiredViewAsType(source, ViewIds.bonusItemDescriptionView, "field 'mTextViewDescription'", TextView.class);
        target.mViewSeparator = Utils.findRequiredView(source, ViewIds.bonusItemSeparator, "field 'mViewSeparator'");
        target.mButtonConditions = Utils.findRequiredViewAsType(source, ViewIds.bonusItemConditionsButton, "field 'mButtonConditions'", Button.class);
    }

    @Override
    public void unbind() {
        BonusAdapter.BonusViewHolder target = this.target;
        // Setting the stored target to null first makes unbind one-shot: a second call finds null
        // and reaches the throw below.
        if (target != null) {
            this.target = null;
            target.mImageViewSelection = null;
            target.mTextViewTitle = null;
            target.mTextViewDescription = null;
            target.mViewSeparator = null;
            target.mButtonConditions = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
