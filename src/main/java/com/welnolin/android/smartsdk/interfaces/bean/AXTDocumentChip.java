/*
 * Holds identity data read from an electronic document chip as string fields keyed by AxtField
 * names, written through the inherited addField and read back with getField. The DG1File
 * constructor fills in the machine-readable-zone values. setExtraInformations can then add
 * permanent address, birthplace and phone from a DG11File. List and array values are flattened
 * into comma-joined strings, while chipValidity is kept apart from the field map and changed by
 * the caller through setChipValidity.
 */
package com.welnolin.android.smartsdk.interfaces.bean;

import java.io.Serializable;
import java.util.List;

import org.jmrtd.lds.DG11File;
import org.jmrtd.lds.DG1File;

/**
 * Class describing document chip information.
 */
@SuppressWarnings("PMD.OnlyOneReturn")
public final class AXTDocumentChip extends AXTDocumentAbstract implements Serializable {
    /**
     * The chip check outcome lives outside the field map, so getField never returns it.
     */
    private AXTDocumentChipResult chipValidity;

    /**
     * Every field is read from mrzResult.getMRZInfo(). chipValidity is not assigned here, so it stays null,
     * unlike the no-argument constructor, which sets REFUSED.
     */
    public AXTDocumentChip(final DG1File mrzResult) {
        super();
        addField(AxtField.EXPIRATION_DATE.name(),
                mrzResult.getMRZInfo().getDateOfExpiry());
        addField(AxtField.BIRTH_DATE.name(),
                mrzResult.getMRZInfo().getDateOfBirth());
        addField(AxtField.GENDER.name(),
                mrzResult.getMRZInfo().getGender().toString());
        addField(AxtField.PERSONAL_NUMBER.name(),
                mrzResult.getMRZInfo().getPersonalNumber());
        addField(AxtField.DOCUMENT_NUMBER.name(),
                mrzResult.getMRZInfo().getDocumentNumber());
        addField(AxtField.NATIONALITY.name(),
                mrzResult.getMRZInfo().getNationality());
        // Secondary identifier components are joined into one value, e.g. {"A","B"} becomes "A,B".
        // An empty array gives an empty string.
        addField(AxtField.SECONDARY_IDENTIFIERS.name(),
                arrayToString(mrzResult.getMRZInfo().getSecondaryIdentifierComponents()));
        addField(AxtField.PRIMARY_IDENTIFIER.name(),
                mrzResult.getMRZInfo().getPrimaryIdentifier());
        addField(AxtField.ISSUING_STATE.name(),
                mrzResult.getMRZInfo().getIssuingState());
    }

    public AXTDocumentChip() {
        super();
        chipValidity = AXTDocumentChipResult.REFUSED;
    }

    public AXTDocumentChipResult getChipValidity() {
        return chipValidity;
    }

    /**
     * Looks up by the constant's name, the same key that addField was given in this class.
     */
    public String getField(AxtField field) {
        return fields.get(field.name());
    }

    public void setChipValidity(AXTDocumentChipResult chipValidity) {
        this.chipValidity = chipValidity;
    }

    /**
     * Each DG11 value is added only when it is non-null and non-empty, so information the chip
     * lacks is not stored as an empty field.
     */
    public void setExtraInformations(final DG11File extras) {
        if ((extras.getPermanentAddress() != null) && (!extras.getPermanentAddress().isEmpty())) {
            addField(AxtField.PERMANENT_ADDRESS.name(), arrayToString(
                    extras.getPermanentAddress()));
        }

        if ((extras.getPlaceOfBirth() != null) && (!extras.getPlaceOfBirth().isEmpty())) {
            addField(AxtField.BIRTH_PLACE.name(), arrayToString(
                    extras.getPlaceOfBirth()));
        }

        if ((extras.getTelephone() != null) && (!extras.getTelephone().isEmpty())) {
            addField(AxtField.PHONE.name(), extras.getTelephone());
        }
    }

    /**
     * Precondition: values must be non-empty, because the final deleteCharAt removes the trailing
     * comma and an empty builder has none. Both callers check isEmpty first. Example: ["A","B"]
     * builds "A,B," and returns "A,B".
     */
    private String arrayToString(final List<String> values) {
        final StringBuilder stringBuilder = new StringBuilder();
        for (final String s : values) {
            stringBuilder.append(s);
            stringBuilder.append(",");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    /**
     * Unlike the list overload, this one handles an empty array itself and returns "".
     */
    private String arrayToString(final String[] values) {
        if (values.length > 0) {
            final StringBuilder stringBuilder = new StringBuilder();
            for (final String s : values) {
                stringBuilder.append(s);
                stringBuilder.append(",");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            return stringBuilder.toString();
        }
        return "";

    }

    /**
     * Document fields.
     */
    public enum AxtField {
        /**
         * Constant names, not ordinals, are the map keys, so renaming a constant changes the key
         * that getField and the constructor use.
         */
        ISSUING_STATE,
        PRIMARY_IDENTIFIER,
        SECONDARY_IDENTIFIERS,
        NATIONALITY,
        DOCUMENT_NUMBER,
        PERSONAL_NUMBER,
        BIRTH_DATE,
        EXPIRATION_DATE,
        GENDER,
        PERMANENT_ADDRESS,
        PHONE,
        BIRTH_PLACE,
    }
}
