package app.core.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (id) that the legacy sport module views in this package's importers read.
 */
public abstract class ViewIds {
    public static final int documents_identity_actions = R.id.documents_identity_actions;
    public static final int documents_identity_content = R.id.documents_identity_content;
    public static final int documents_identity_toolbar = R.id.documents_identity_toolbar;
    public static final int layout_activation_code_validate = R.id.layout_activation_code_validate;
    public static final int layout_activation_code_value = R.id.layout_activation_code_value;
    public static final int optinSwitchCompat = R.id.optinSwitchCompat;
    public static final int optinTextView = R.id.optinTextView;
    public static final int toolbar = R.id.toolbar;
}
