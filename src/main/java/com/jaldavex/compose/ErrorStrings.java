/*
 * Holds the app module's R.string ids as static constants that Compose code in this package can
 * reference. The fields are resource ids, to be resolved through a Context or stringResource, not
 * the texts themselves.
 */
package com.jaldavex.compose;

import reg.jaldavex.sport.R;

/** String resources of the shared error modals and input fields (each the string of the same name). */
public final class ErrorStrings {
    /**
     * The private constructor keeps the class from being instantiated, since it only carries these
     * ids.
     */
    private ErrorStrings() {
    }

    public static final int email_address_label = R.string.email_address_label;
    public static final int message = R.string.message;
    public static final int ok = R.string.ok;
    public static final int passwordLabel = R.string.passwordLabel;
    public static final int passwordRuleBlank = R.string.passwordRuleBlank;
    public static final int passwordRuleDigit = R.string.passwordRuleDigit;
    public static final int passwordRuleLength = R.string.passwordRuleLength;
    public static final int passwordRuleLowercase = R.string.passwordRuleLowercase;
    public static final int passwordRuleUppercase = R.string.passwordRuleUppercase;
    public static final int passwordRuleUsername = R.string.passwordRuleUsername;
    public static final int title = R.string.title;
    public static final int unknownCta = R.string.unknownCta;
    public static final int unknownText = R.string.unknownText;
    public static final int unknownTitle = R.string.unknownTitle;
}
