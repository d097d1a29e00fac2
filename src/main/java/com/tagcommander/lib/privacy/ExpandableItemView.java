package com.tagcommander.lib.privacy;

import androidx.constraintlayout.widget.ConstraintLayout;

abstract class ExpandableItemView extends ConstraintLayout {
    protected ExpandableItemView() {

        super(null, null);
    }

    public abstract void refresh();
}
