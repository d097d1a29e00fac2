/*
 * Singleton factory for RegisterPhoneNumberReducer: get() forwards to the static createFragment(),
 * which returns a new reducer on each call, and INSTANCE is the only provider.
 */
package com.jaldavex.feature.register.ui.phonenumber;

public final class PhoneNumberProvider implements dagger.internal.Factory {
    public static final PhoneNumberProvider INSTANCE = new PhoneNumberProvider();

    private PhoneNumberProvider() {
    }

    public static final PhoneNumberProvider getINSTANCE() {
        return INSTANCE;
    }

    public static final RegisterPhoneNumberReducer createFragment() {
        return new RegisterPhoneNumberReducer();
    }

    @Override
    public RegisterPhoneNumberReducer get() {
        return createFragment();
    }
}
