/*
 * Copies layout resource ids from the app's R class into this package, one field per layout, each
 * with the same name as its resource.
 */
package app.modules.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (layout) that the legacy sport module views in this package's importers read.
 */
public abstract class LayoutIds {
    public static final int activity_dialog_document_upload = R.layout.activity_dialog_document_upload;
    public static final int activity_refer_a_friend = R.layout.activity_refer_a_friend;
    public static final int item_document_tile = R.layout.item_document_tile;
    public static final int layout_document_tile = R.layout.layout_document_tile;
    public static final int register_form_step1 = R.layout.register_form_step1;
    public static final int register_form_step2 = R.layout.register_form_step2;
    /**
     * The names match R exactly, so renaming a layout resource breaks compilation here until this
     * field is renamed too.
     */
    public static final int register_step_number = R.layout.register_step_number;
}
