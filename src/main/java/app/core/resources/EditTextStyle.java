package app.core.resources;

import reg.jaldavex.sport.R;

/**
 * Styles of the legacy web view's dialogs.
 */
public abstract class EditTextStyle {
    public static final int AppAlertDialog = R.style.AppAlertDialog;
}
