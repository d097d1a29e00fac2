/*
 * Republishes layout ids from the sport module's R under this package; each static field is the
 * R.layout entry of its own name, so renaming a layout breaks compilation here.
 */
package app.core.resources;

import reg.jaldavex.sport.R;

/**
 * Layouts of the legacy document and register views.
 */
public abstract class LayoutIds {
    public static final int item_document_identity = R.layout.item_document_identity;
    public static final int item_document_seemore = R.layout.item_document_seemore;
    public static final int item_document_status = R.layout.item_document_status;
    public static final int item_document_text = R.layout.item_document_text;
    public static final int item_document_upload = R.layout.item_document_upload;
    public static final int register_form_step3 = R.layout.register_form_step3;
}
