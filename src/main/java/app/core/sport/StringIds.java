package app.core.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (string) that the legacy sport module views in this package's importers read.
 */
public abstract class StringIds {
    public static final int docs_activation_senderror = R.string.docs_activation_senderror;
    public static final int docs_name_driverslicense = R.string.docs_name_driverslicense;
    public static final int documents_iddocument_drivinglicence_new = R.string.documents_iddocument_drivinglicence_new;
    public static final int documents_iddocument_drivinglicence_old = R.string.documents_iddocument_drivinglicence_old;
    public static final int documents_iddocument_drivinglicence_title = R.string.documents_iddocument_drivinglicence_title;
    public static final int documents_idpage_picturebutton = R.string.documents_idpage_picturebutton;
    public static final int documents_idpage_uploadbutton = R.string.documents_idpage_uploadbutton;
    public static final int ok = R.string.ok;
}
