/*
 * Copies view id constants from the app's R class into this package. The class has the same simple
 * name as app.mission.ViewIds, so each importer picks one of them through its package.
 */
package app.modules.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (id) that the legacy sport module views in this package's importers read.
 */
public abstract class ViewIds {
    /**
     * formFieldIdentityId and form_field_identity have different names in R.id, so they are two
     * separate ids. A lookup with one of them won't find a view tagged with the other.
     */
    public static final int formFieldIdentityId = R.id.formFieldIdentityId;
    public static final int form_field_address = R.id.form_field_address;
    /**
     * form_field_address and form_field_address2 are likewise two separate ids.
     */
    public static final int form_field_address2 = R.id.form_field_address2;
    public static final int form_field_birth_place_picker = R.id.form_field_birth_place_picker;
    public static final int form_field_date_of_birth = R.id.form_field_date_of_birth;
    public static final int form_field_district = R.id.form_field_district;
    public static final int form_field_email = R.id.form_field_email;
    public static final int form_field_first_name = R.id.form_field_first_name;
    public static final int form_field_gender = R.id.form_field_gender;
    public static final int form_field_identity = R.id.form_field_identity;
    public static final int form_field_mobile_number = R.id.form_field_mobile_number;
    public static final int form_field_nationality_picker = R.id.form_field_nationality_picker;
    public static final int form_field_newsletter = R.id.form_field_newsletter;
    public static final int form_field_profession_picker = R.id.form_field_profession_picker;
    public static final int form_field_surname = R.id.form_field_surname;
    public static final int form_field_terms_and_condition = R.id.form_field_terms_and_condition;
    public static final int form_field_town = R.id.form_field_town;
    /**
     * form_field_town and form_field_town_picker are separate ids, so a view is found only through
     * the one its layout declares.
     */
    public static final int form_field_town_picker = R.id.form_field_town_picker;
    public static final int form_field_zipcode = R.id.form_field_zipcode;
    public static final int form_next_step1_button = R.id.form_next_step1_button;
    public static final int form_next_step2_button = R.id.form_next_step2_button;
    public static final int referAFriendLink = R.id.referAFriendLink;
    public static final int referAFriendQuestionImage = R.id.referAFriendQuestionImage;
    public static final int referAFriendShareButton = R.id.referAFriendShareButton;
    /**
     * R.id values are shared across the whole app, so every layout that declares this id name gets
     * this same value. A lookup only finds the match within the view tree that it searches.
     */
    public static final int toolbar = R.id.toolbar;
}
