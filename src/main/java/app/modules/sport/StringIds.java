/*
 * Copies string resource ids from the app's R class into this package, keeping the names of the
 * resources. Each constant is only an id, and code resolves the text through a Context or
 * Resources.
 */
package app.modules.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (string) that the legacy sport module views in this package's importers read.
 */
public abstract class StringIds {
    public static final int cancel = R.string.cancel;
    public static final int close = R.string.close;
    /**
     * This table does not say whether a string takes format arguments. That is set by the string
     * resource itself, and callers that format it must pass matching arguments.
     */
    public static final int deposit_failure_tryagain = R.string.deposit_failure_tryagain;
    public static final int docs_upload_title_done = R.string.docs_upload_title_done;
    public static final int docs_upload_title_failed = R.string.docs_upload_title_failed;
    public static final int docs_upload_title_running = R.string.docs_upload_title_running;
    public static final int referafriend_action_confirmation = R.string.referafriend_action_confirmation;
    public static final int referafriend_cta = R.string.referafriend_cta;
    public static final int referafriend_shareable_message = R.string.referafriend_shareable_message;
    public static final int registration_form_birthcountry = R.string.registration_form_birthcountry;
    public static final int registration_form_district = R.string.registration_form_district;
    public static final int registration_form_nationality = R.string.registration_form_nationality;
    /**
     * The names match R exactly, so renaming a string resource breaks compilation here.
     */
    public static final int registration_form_profession = R.string.registration_form_profession;
}
