package com.welnolin.android.smartsdk.interfaces.bean;

import java.io.Serializable;
import java.util.List;

import t.c.u.j_2;
import t.c.u.n_2;

/**
 * Class describing RFID information.
 */
public final class AXTDocumentRfid extends AXTDocumentAbstract implements Serializable {
    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 3275738990794325169L;
    private String dateOfExpiry;
    private String dateOfBirth;
    private String gender;
    private String nationality;
    private String documentNumber;
    private String personalNumber;
    private String[] secondaryIdentifiers;
    private String primaryIdentifier;
    private String issuingState;
    private AXTImageResult image;
    private AXTDocumentChipResult chipValidity;
    private List<String> permanentAddress;
    private String telephone;
    private List<String> placeOfBirth;

    /**
     * Chip validity is OK for an MRZ-built result. The image stays null until setImageRfid(), and
     * address, birth place and telephone stay null until setExtraInformations().
     */
    public AXTDocumentRfid(final n_2 mrzResult) {
        super();
        dateOfExpiry = mrzResult.d().c();
        dateOfBirth = mrzResult.d().b();
        gender = mrzResult.d().e().toString();
        personalNumber = mrzResult.d().h();
        documentNumber = mrzResult.d().d();
        nationality = mrzResult.d().g();
        // The array is stored as returned, not copied; getSecondaryIdentifiers() hands out that
        // same array.
        secondaryIdentifiers = mrzResult.d().j();
        primaryIdentifier = mrzResult.d().i();
        issuingState = mrzResult.d().f();
        chipValidity = AXTDocumentChipResult.OK;
        image = null;
    }

    /**
     * A result without MRZ data is REFUSED and every identity field stays null.
     */
    public AXTDocumentRfid() {
        super();
        chipValidity = AXTDocumentChipResult.REFUSED;
        image = null;
    }

    public AXTDocumentChipResult getChipValidity() {
        return chipValidity;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDateOfExpiry() {
        return dateOfExpiry;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Null unless setImageRfid() was called; both constructors clear it.
     */
    public AXTImageResult getImageRfid() {
        return image;
    }

    public String getIssuingState() {
        return issuingState;
    }

    public String getNationality() {
        return nationality;
    }

    public List<String> getPermanentAddress() {
        return permanentAddress;
    }

    public String getPersonalNumber() {
        return personalNumber;
    }

    public List<String> getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getPrimaryIdentifier() {
        return primaryIdentifier;
    }

    public String[] getSecondaryIdentifiers() {
        return secondaryIdentifiers;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setChipValidity(AXTDocumentChipResult chipValidity) {
        this.chipValidity = chipValidity;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    /**
     * A null or empty extra leaves the current value untouched instead of overwriting it. Lists
     * are stored by reference.
     */
    public void setExtraInformations(final j_2 extras) {
        if ((extras.d() != null) && (!extras.d().isEmpty())) {
            permanentAddress = extras.d();
        }

        if ((extras.e() != null) && (!extras.e().isEmpty())) {
            placeOfBirth = extras.e();
        }

        if ((extras.g() != null) && (!extras.g().isEmpty())) {
            telephone = extras.g();
        }
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setImageRfid(AXTImageResult image) {
        this.image = image;
    }

    public void setIssuingState(String issuingState) {
        this.issuingState = issuingState;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPermanentAddress(List<String> permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public void setPersonalNumber(String personalNumber) {
        this.personalNumber = personalNumber;
    }

    public void setPlaceOfBirth(List<String> placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public void setPrimaryIdentifier(String primaryIdentifier) {
        this.primaryIdentifier = primaryIdentifier;
    }

    public void setSecondaryIdentifiers(String[] secondaryIdentifiers) {
        this.secondaryIdentifiers = secondaryIdentifiers;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
