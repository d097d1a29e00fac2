/*
 * Holds identity data read from an electronic document chip in separate typed fields, each with a
 * getter and a setter. The DG1File constructor copies the machine-readable-zone values and marks
 * the chip OK. The no-argument constructor leaves every data field null and marks the chip
 * REFUSED, so callers can fill it through the setters. setExtraInformations adds optional DG11
 * address, birthplace and telephone data, and setImageRfid attaches an image afterwards.
 */
package com.welnolin.android.smartsdk.interfaces.bean;

import java.io.Serializable;
import java.util.List;

import org.jmrtd.lds.DG11File;
import org.jmrtd.lds.DG1File;

/**
 * Class describing RFID information.
 */
public final class AXTDocumentRfid extends AXTDocumentAbstract implements Serializable {
    /**
     * Fixed serialization version. Changing it makes instances serialized earlier unreadable by
     * this class.
     */
    private static final long serialVersionUID = 3275738990794325169L;
    private String dateOfExpiry;
    private String dateOfBirth;
    private String gender;
    private String nationality;
    private String documentNumber;
    private String personalNumber;
    /**
     * Kept as the array of components rather than joined into one string.
     */
    private String[] secondaryIdentifiers;
    private String primaryIdentifier;
    private String issuingState;
    private AXTImageResult image;
    private AXTDocumentChipResult chipValidity;
    /**
     * Stays null unless setExtraInformations found a non-empty value or setPermanentAddress was
     * called. The same holds for telephone and placeOfBirth.
     */
    private List<String> permanentAddress;
    private String telephone;
    private List<String> placeOfBirth;

    public AXTDocumentRfid(final DG1File mrzResult) {
        super();
        dateOfExpiry = mrzResult.getMRZInfo().getDateOfExpiry();
        dateOfBirth = mrzResult.getMRZInfo().getDateOfBirth();
        // getGender() is dereferenced here, so the MRZ info must supply a gender. Its toString
        // form is what gets stored.
        gender = mrzResult.getMRZInfo().getGender().toString();
        personalNumber = mrzResult.getMRZInfo().getPersonalNumber();
        documentNumber = mrzResult.getMRZInfo().getDocumentNumber();
        nationality = mrzResult.getMRZInfo().getNationality();
        secondaryIdentifiers = mrzResult.getMRZInfo().getSecondaryIdentifierComponents();
        primaryIdentifier = mrzResult.getMRZInfo().getPrimaryIdentifier();
        issuingState = mrzResult.getMRZInfo().getIssuingState();
        // A parsed DG1 starts as OK, and a caller can change the outcome afterwards with
        // setChipValidity.
        chipValidity = AXTDocumentChipResult.OK;
        image = null;
    }

    public AXTDocumentRfid() {
        super();
        // REFUSED is the starting outcome for an instance not built from DG1 data.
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

    public AXTImageResult getImageRfid() {
        return image;
    }

    public String getIssuingState() {
        return issuingState;
    }

    public String getNationality() {
        return nationality;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it are seen by this object
     * too.
     */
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

    /**
     * Returns the stored array itself rather than a copy, so element changes by the caller affect
     * this object.
     */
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
     * Only non-null, non-empty values replace the current ones. An absent or empty DG11 entry
     * leaves any earlier value untouched. The lists are stored as returned by the DG11 file.
     */
    public void setExtraInformations(final DG11File extras) {
        if ((extras.getPermanentAddress() != null) && (!extras.getPermanentAddress().isEmpty())) {
            permanentAddress = extras.getPermanentAddress();
        }

        if ((extras.getPlaceOfBirth() != null) && (!extras.getPlaceOfBirth().isEmpty())) {
            placeOfBirth = extras.getPlaceOfBirth();
        }

        if ((extras.getTelephone() != null) && (!extras.getTelephone().isEmpty())) {
            telephone = extras.getTelephone();
        }
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * The image is set only here, since both constructors start it as null.
     */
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
