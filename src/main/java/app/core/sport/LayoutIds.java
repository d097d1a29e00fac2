package app.core.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (layout) that the legacy sport module views in this package's importers read.
 */
public abstract class LayoutIds {
    public static final int activity_documents_identity = R.layout.activity_documents_identity;
    public static final int layout_activation_code = R.layout.layout_activation_code;
    public static final int register_formfield_optin_content = R.layout.register_formfield_optin_content;
    public static final int view_bet_details_item = R.layout.view_bet_details_item;
    public static final int view_bet_details = R.layout.view_bet_details;
}
