/*
 * Republishes string ids from the sport module's R for this package's importers; the abstract
 * class holds only static fields, each the R.string entry with the identical name.
 */
package app.core.resources;

import reg.jaldavex.sport.R;

/**
 * Strings of the legacy document views and web view.
 */
public abstract class StringIds {
    /**
     * Fields run in code-point order of their names, so "docs_" sorts before "documents_"; a
     * renamed or removed string resource makes this class fail to compile.
     */
    public static final int close = R.string.close;
    public static final int docs_document_senttext = R.string.docs_document_senttext;
    /**
     * Three status labels in a row, by name: refused, valid and waiting.
     */
    public static final int docs_document_status_refused = R.string.docs_document_status_refused;
    public static final int docs_document_status_valid = R.string.docs_document_status_valid;
    public static final int docs_document_status_waiting = R.string.docs_document_status_waiting;
    /**
     * The docs_name_ fields give one id per document kind name.
     */
    public static final int docs_name_citizencard = R.string.docs_name_citizencard;
    /**
     * app.core.sport.StringIds holds a field of this name too; both read the same R.string entry.
     */
    public static final int docs_name_driverslicense = R.string.docs_name_driverslicense;
    public static final int docs_name_idcard = R.string.docs_name_idcard;
    public static final int docs_name_passport = R.string.docs_name_passport;
    public static final int docs_name_residencePermit = R.string.docs_name_residencePermit;
    public static final int docs_proofofaddress = R.string.docs_proofofaddress;
    public static final int docs_side_back = R.string.docs_side_back;
    public static final int docs_side_front = R.string.docs_side_front;
    public static final int docs_upload_bankdocument = R.string.docs_upload_bankdocument;
    public static final int docs_upload_id = R.string.docs_upload_id;
    public static final int documents_status_other = R.string.documents_status_other;
    public static final int documents_status_seeless = R.string.documents_status_seeless;
    public static final int documents_status_seemore = R.string.documents_status_seemore;
    public static final int error_message_unknown = R.string.error_message_unknown;
    public static final int error_title = R.string.error_title;
    public static final int retry = R.string.retry;
}
