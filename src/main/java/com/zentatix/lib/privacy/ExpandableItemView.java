package com.zentatix.lib.privacy;

import androidx.constraintlayout.widget.ConstraintLayout;

abstract class ExpandableItemView extends ConstraintLayout {
    protected ExpandableItemView() {

        super(null, null);
    }

    public abstract void refresh();
}
