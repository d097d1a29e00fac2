/*
 * Base screen for the limits feature: subclasses supply a layout, which is inflated and bound to
 * annotated views, and each resume reports a fixed analytics screen name.
 */
package com.jaldavex.androidsportmodule.features.limits;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.core.JaldavexSportActivity;

public abstract class LimitsActivity extends JaldavexSportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAnalyticsManager.trackScreen("MyAccount/Limits");
    }

    protected abstract int getLayoutResId();

}
