/*
 * Abstract dialog-style host for the account screen that exposes its toolbar and injects its
 * dependencies through the sport injector. After the base onCreate, it marks the window secure,
 * makes the screen slide down and lets the user drag it.
 */
package com.jaldavex.androidsportmodule.features.myaccount;

import android.os.Bundle;

import com.jaldavex.androidsportmodule.core.ui.DialogActivity;
import com.jaldavex.androidsportmodule.core.ui.SlideDirection;
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar;
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner;

public abstract class MyAccountActivity extends DialogActivity implements ToolbarOwner {

    @Override
    public JaldavexToolbar getJaldavexToolbar() {
        return mToolbar;
    }

    @Override
    public void injectDependencies() {
        getSportInjector().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSecureFlag();
        direction = SlideDirection.DOWN;
        setDraggingEnabled(true);
    }
}
