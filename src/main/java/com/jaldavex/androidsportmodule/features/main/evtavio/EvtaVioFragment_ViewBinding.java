/*
 * Binds EvtaVioFragment's logged-out view, pager and tab layout by id from the inflated view, and
 * sets them back to null on unbind.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavex.androidsportmodule.core.ui.widget.EmptyView;
import com.jaldavex.androidsportmodule.core.ui.widget.NumberPinTabLayout;
import com.jaldavex.androidsportmodule.core.ui.widget.viewpager.LockableViewPager;

import app.sport.core.R;

public class EvtaVioFragment_ViewBinding implements Unbinder {
    private EvtaVioFragment target;

    public EvtaVioFragment_ViewBinding(EvtaVioFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes this lookup throw, with the field name in
        // the message.
        target.mViewLoggedOut = Utils.findRequiredViewAsType(source, R.id.my_bets_empty_view, "field 'mViewLoggedOut'", EmptyView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.my_bets_viewpager, "field 'mViewPager'", LockableViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.my_bets_tab, "field 'mTabLayout'", NumberPinTabLayout.class);
    }

    @Override
    public void unbind() {
        EvtaVioFragment target = this.target;
        // A second unbind throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewLoggedOut = null;
        target.mViewPager = null;
        target.mTabLayout = null;
    }
}
