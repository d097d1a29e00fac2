package app.core.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (drawable) that the legacy sport module views in this package's importers read.
 */
public abstract class DrawableIds {
    public static final int background_document_identity = R.drawable.background_document_identity;
    public static final int ic_documents_browse = R.drawable.ic_documents_browse;
    public static final int ic_documents_camera = R.drawable.ic_documents_camera;
    public static final int ic_new_driver_licence = R.drawable.ic_new_driver_licence;
    public static final int ic_old_driver_licence = R.drawable.ic_old_driver_licence;
    public static final int ic_minus = R.drawable.ic_minus;
    public static final int ic_plus = R.drawable.ic_plus;
}
