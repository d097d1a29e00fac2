/*
 * Republishes view ids from the sport module's R for this package's importers; each static field
 * is the R.id entry of the same name, and the names mix camel case and underscores exactly as R
 * spells them.
 */
package app.core.resources;

import reg.jaldavex.sport.R;

/**
 * Ids of the views that the legacy document and register views look up.
 */
public abstract class ViewIds {
    /**
     * Fields run in code-point order, so uppercase letters sort before the underscore:
     * formFieldPromo comes before form_field_password, and referralExpandableContainer before
     * referral_and_promo_view.
     */
    public static final int formFieldPromo = R.id.formFieldPromo;
    public static final int formFieldReferral = R.id.formFieldReferral;
    /**
     * The form_field_ ids cover username, password and the security question and answer fields,
     * with form_sign_up_button after them.
     */
    public static final int form_field_password = R.id.form_field_password;
    public static final int form_field_security_answer = R.id.form_field_security_answer;
    public static final int form_field_security_questions = R.id.form_field_security_questions;
    public static final int form_field_username = R.id.form_field_username;
    public static final int form_sign_up_button = R.id.form_sign_up_button;
    /**
     * The itemDocumentStatus ids are camel case while the item_document ids after them use
     * underscores; both spellings must match R exactly.
     */
    public static final int itemDocumentStatusImage = R.id.itemDocumentStatusImage;
    public static final int itemDocumentStatusLabel = R.id.itemDocumentStatusLabel;
    public static final int itemDocumentStatusSentDate = R.id.itemDocumentStatusSentDate;
    public static final int itemDocumentStatusTraitementDate = R.id.itemDocumentStatusTraitementDate;
    public static final int itemDocumentStatusValue = R.id.itemDocumentStatusValue;
    public static final int item_document_identity_radiobutton = R.id.item_document_identity_radiobutton;
    public static final int item_documents_identity_text = R.id.item_documents_identity_text;
    public static final int item_documents_upload_button = R.id.item_documents_upload_button;
    public static final int item_documents_upload_imageView = R.id.item_documents_upload_imageView;
    public static final int item_documents_upload_text = R.id.item_documents_upload_text;
    public static final int referralExpandableContainer = R.id.referralExpandableContainer;
    public static final int referral_and_promo_view = R.id.referral_and_promo_view;
    public static final int securityQuestionsTextView = R.id.securityQuestionsTextView;
    public static final int seeMoreImage = R.id.seeMoreImage;
    public static final int seeMoreText = R.id.seeMoreText;
}
