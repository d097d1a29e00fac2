package com.jaldavex.androidsportmodule.core.ui.widget;

import com.jaldavex.user.SessionManager;

/**
 * Sets the amount field's injected member, which the view keeps package-private.
 */
public final class AmountTextInputEditTextInjector {

    private AmountTextInputEditTextInjector() {
    }

    public static void injectStakeProvider(AmountTextInputEditText instance, SessionManager stakeProvider) {
        instance.stakeProvider = stakeProvider;
    }
}
