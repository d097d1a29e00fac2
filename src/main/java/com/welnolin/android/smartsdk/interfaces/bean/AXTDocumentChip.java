package com.welnolin.android.smartsdk.interfaces.bean;

import java.io.Serializable;
import java.util.List;

import t.c.u.j_2;
import t.c.u.n_2;

/**
 * Class describing document chip information.
 */
@SuppressWarnings("PMD.OnlyOneReturn")
public final class AXTDocumentChip extends AXTDocumentAbstract implements Serializable {
    private AXTDocumentChipResult chipValidity;

    /**
     * Every field is read from mrzResult.d(). chipValidity is not assigned here, so it stays null,
     * unlike the no-argument constructor, which sets REFUSED.
     */
    public AXTDocumentChip(final n_2 mrzResult) {
        super();
        addField(AxtField.EXPIRATION_DATE.name(),
                mrzResult.d().c());
        addField(AxtField.BIRTH_DATE.name(),
                mrzResult.d().b());
        addField(AxtField.GENDER.name(),
                mrzResult.d().e().toString());
        addField(AxtField.PERSONAL_NUMBER.name(),
                mrzResult.d().h());
        addField(AxtField.DOCUMENT_NUMBER.name(),
                mrzResult.d().d());
        addField(AxtField.NATIONALITY.name(),
                mrzResult.d().g());
        addField(AxtField.SECONDARY_IDENTIFIERS.name(),
                arrayToString(mrzResult.d().j()));
        addField(AxtField.PRIMARY_IDENTIFIER.name(),
                mrzResult.d().i());
        addField(AxtField.ISSUING_STATE.name(),
                mrzResult.d().f());
    }

    public AXTDocumentChip() {
        super();
        chipValidity = AXTDocumentChipResult.REFUSED;
    }

    public AXTDocumentChipResult getChipValidity() {
        return chipValidity;
    }

    public String getField(AxtField field) {
        return fields.get(field.name());
    }

    public void setChipValidity(AXTDocumentChipResult chipValidity) {
        this.chipValidity = chipValidity;
    }

    /**
     * Only non-null, non-empty values are added, so a missing extra leaves its field absent.
     * Address and birth place lists are joined with commas.
     */
    public void setExtraInformations(final j_2 extras) {
        if ((extras.d() != null) && (!extras.d().isEmpty())) {
            addField(AxtField.PERMANENT_ADDRESS.name(), arrayToString(
                    extras.d()));
        }

        if ((extras.e() != null) && (!extras.e().isEmpty())) {
            addField(AxtField.BIRTH_PLACE.name(), arrayToString(
                    extras.e()));
        }

        if ((extras.g() != null) && (!extras.g().isEmpty())) {
            addField(AxtField.PHONE.name(), extras.g());
        }
    }

    /**
     * values must hold at least one entry, because deleteCharAt removes the trailing comma;
     * callers check isEmpty() first. Example: ["A","B"] builds "A,B," and returns "A,B".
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
     * An empty array returns "" instead of reaching deleteCharAt on an empty builder.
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
