package common.app.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (string) that the legacy sport module views in this package's importers read.
 */
public abstract class StringIds {
    public static final int error_occured = R.string.error_occured;
    public static final int registration_form_introducerUsername = R.string.registration_form_introducerUsername;
    public static final int registration_form_invalidCode = R.string.registration_form_invalidCode;
    public static final int registration_form_referral = R.string.registration_form_referral;
    public static final int registration_form_usernameValidation = R.string.registration_form_usernameValidation;
}
