/*
 * Stateless Dagger factory. Both get and createMyAccount build a new
 * MyAccountReferralViewStateConverter on every call, so the single shared INSTANCE can serve every
 * caller.
 */
package com.jaldavex.account.features.myaccount.ui;

import dagger.internal.Factory;

public final class MyAccountFactory implements Factory {
    public static final MyAccountFactory INSTANCE = new MyAccountFactory();

    private MyAccountFactory() {
    }

    public static final MyAccountFactory getInstance() {
        return INSTANCE;
    }

    public static final MyAccountReferralViewStateConverter createMyAccount() {
        return new MyAccountReferralViewStateConverter();
    }

    @Override
    public MyAccountReferralViewStateConverter get() {
        return createMyAccount();
    }
}
