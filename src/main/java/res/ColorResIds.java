/*
 * Java constants class holding the R.color ids of the tag and banner views, one static field per
 * colour, each named exactly as its resource. Every value is a resource id, not a colour, so it
 * must be resolved through a Context or Resources (for example ContextCompat.getColor) before
 * drawing. The class shares its simple name with resources.ColorResIds, but no field name appears
 * in both, so importing the wrong package shows up as an unresolved field rather than a wrong
 * colour.
 */
package res;

import reg.jaldavex.sport.R;

/** Colour resources of the tag and banner views (each the colour of the same name). */
public final class ColorResIds {
    /**
     * The private constructor and the all-static fields make this a holder of constants that is
     * never instantiated.
     */
    private ColorResIds() {
    }

    /**
     * Background ids; several come as a base and an Alt variant, and each variant is a separate
     * colour resource.
     */
    public static final int backgroundAlt = R.color.backgroundAlt;
    public static final int backgroundCancelled = R.color.backgroundCancelled;
    public static final int backgroundCancelledAlt = R.color.backgroundCancelledAlt;
    public static final int backgroundCashout = R.color.backgroundCashout;
    public static final int backgroundImportant = R.color.backgroundImportant;
    public static final int backgroundImportantAlt = R.color.backgroundImportantAlt;
    public static final int backgroundInformation = R.color.backgroundInformation;
    /**
     * backgroundInformation and backgroundInformative are two distinct resources despite the
     * similar names.
     */
    public static final int backgroundInformative = R.color.backgroundInformative;
    public static final int backgroundMultiplus = R.color.backgroundMultiplus;
    public static final int backgroundNegative = R.color.backgroundNegative;
    public static final int backgroundNeutral = R.color.backgroundNeutral;
    public static final int backgroundPositive = R.color.backgroundPositive;
    public static final int backgroundPositiveSoft = R.color.backgroundPositiveSoft;
    public static final int backgroundScore = R.color.backgroundScore;
    public static final int backgroundStrong = R.color.backgroundStrong;
    public static final int backgroundWarning = R.color.backgroundWarning;
    /**
     * The content ids match the icon ids below suffix for suffix: Cancelled, ImportantAlt,
     * Information, InformationAlt, Negative, NegativeAlt, Neutral, NeutralAlt, Positive,
     * PositiveAlt, Strong and WarningAlt.
     */
    public static final int contentCancelled = R.color.contentCancelled;
    public static final int contentImportantAlt = R.color.contentImportantAlt;
    public static final int contentInformation = R.color.contentInformation;
    public static final int contentInformationAlt = R.color.contentInformationAlt;
    public static final int contentNegative = R.color.contentNegative;
    public static final int contentNegativeAlt = R.color.contentNegativeAlt;
    public static final int contentNeutral = R.color.contentNeutral;
    public static final int contentNeutralAlt = R.color.contentNeutralAlt;
    public static final int contentPositive = R.color.contentPositive;
    public static final int contentPositiveAlt = R.color.contentPositiveAlt;
    public static final int contentStrong = R.color.contentStrong;
    public static final int contentWarningAlt = R.color.contentWarningAlt;
    /**
     * Icon ids, paired one to one with the content ids above, so a variant added to one list is
     * best added to the other.
     */
    public static final int iconCancelled = R.color.iconCancelled;
    public static final int iconImportantAlt = R.color.iconImportantAlt;
    public static final int iconInformation = R.color.iconInformation;
    public static final int iconInformationAlt = R.color.iconInformationAlt;
    public static final int iconNegative = R.color.iconNegative;
    public static final int iconNegativeAlt = R.color.iconNegativeAlt;
    public static final int iconNeutral = R.color.iconNeutral;
    public static final int iconNeutralAlt = R.color.iconNeutralAlt;
    public static final int iconPositive = R.color.iconPositive;
    public static final int iconPositiveAlt = R.color.iconPositiveAlt;
    public static final int iconStrong = R.color.iconStrong;
    public static final int iconWarningAlt = R.color.iconWarningAlt;
    /**
     * Text ids form their own smaller set and do not follow the content and icon suffixes.
     */
    public static final int textInformative = R.color.textInformative;
    public static final int textMultiplus = R.color.textMultiplus;
    public static final int textNegative = R.color.textNegative;
    public static final int textPositive = R.color.textPositive;
    public static final int textWarning = R.color.textWarning;
}
