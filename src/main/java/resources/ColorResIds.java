/*
 * Java constants class of R.color ids for the button, separator and banner views, each field named
 * exactly as its colour resource. The values are resource ids and must be resolved through a
 * Context or Resources before use. The button colours are grouped by prefix. Cashout, ghost,
 * primary, secondary and tertiary each have Idle, Pressed and Selected ids, in both a plain and an
 * Alt set. Content ids exist for primary, secondary and tertiary, and for the Alt sets of cashout,
 * ghost, primary and secondary.
 */
package resources;

import reg.jaldavex.sport.R;

/** Colour resources of the button, separator and banner views (each the colour of the same name). */
public final class ColorResIds {
    private ColorResIds() {
    }

    /**
     * NO_TAX_COLOR is upper case, unlike its neighbours; the field still carries the resource's
     * own name, and it is separate from noTaxPlIcon.
     */
    public static final int NO_TAX_COLOR = R.color.NO_TAX_COLOR;
    /**
     * Cashout state ids. Each state is its own colour resource, so changing a pressed or selected
     * shade means editing that resource alone.
     */
    public static final int cashoutAltContent = R.color.cashoutAltContent;
    public static final int cashoutAltIdle = R.color.cashoutAltIdle;
    public static final int cashoutAltPressed = R.color.cashoutAltPressed;
    public static final int cashoutAltSelected = R.color.cashoutAltSelected;
    public static final int cashoutIdle = R.color.cashoutIdle;
    public static final int cashoutPressed = R.color.cashoutPressed;
    public static final int cashoutSelected = R.color.cashoutSelected;
    /**
     * The countdown overlay has a plain and an Alt colour.
     */
    public static final int countdownOverlay = R.color.countdownOverlay;
    public static final int countdownOverlayAlt = R.color.countdownOverlayAlt;
    /**
     * Ghost state ids, with the same Idle, Pressed and Selected pattern as cashout.
     */
    public static final int ghostAltContent = R.color.ghostAltContent;
    public static final int ghostAltIdle = R.color.ghostAltIdle;
    public static final int ghostAltPressed = R.color.ghostAltPressed;
    public static final int ghostAltSelected = R.color.ghostAltSelected;
    public static final int ghostIdle = R.color.ghostIdle;
    public static final int ghostPressed = R.color.ghostPressed;
    public static final int ghostSelected = R.color.ghostSelected;
    /**
     * The icon and label colours come in Default and Live pairs (iconDefault with iconLive,
     * labelDefault with labelLive).
     */
    public static final int iconDefault = R.color.iconDefault;
    public static final int iconLive = R.color.iconLive;
    public static final int informativeIcon = R.color.informativeIcon;
    public static final int labelDefault = R.color.labelDefault;
    public static final int labelLive = R.color.labelLive;
    public static final int marketNamePrefix = R.color.marketNamePrefix;
    public static final int multiplusIcon = R.color.multiplusIcon;
    public static final int negativeIcon = R.color.negativeIcon;
    public static final int noTaxPlIcon = R.color.noTaxPlIcon;
    public static final int positiveIcon = R.color.positiveIcon;
    /**
     * Primary state ids. These are followed by primaryColor, which stands apart from the state
     * pattern.
     */
    public static final int primaryAltContent = R.color.primaryAltContent;
    public static final int primaryAltIdle = R.color.primaryAltIdle;
    public static final int primaryAltPressed = R.color.primaryAltPressed;
    public static final int primaryAltSelected = R.color.primaryAltSelected;
    public static final int primaryColor = R.color.primaryColor;
    public static final int primaryContent = R.color.primaryContent;
    public static final int primaryIdle = R.color.primaryIdle;
    public static final int primaryPressed = R.color.primaryPressed;
    public static final int primarySelected = R.color.primarySelected;
    /**
     * Secondary state ids, with a content id for both the plain set and the Alt set.
     */
    public static final int secondaryAltContent = R.color.secondaryAltContent;
    public static final int secondaryAltIdle = R.color.secondaryAltIdle;
    public static final int secondaryAltPressed = R.color.secondaryAltPressed;
    public static final int secondaryAltSelected = R.color.secondaryAltSelected;
    public static final int secondaryContent = R.color.secondaryContent;
    public static final int secondaryIdle = R.color.secondaryIdle;
    public static final int secondaryPressed = R.color.secondaryPressed;
    public static final int secondarySelected = R.color.secondarySelected;
    /**
     * There are four separator shades, each a distinct colour resource.
     */
    public static final int separatorLight = R.color.separatorLight;
    public static final int separatorSoft = R.color.separatorSoft;
    public static final int separatorSoftAlt = R.color.separatorSoftAlt;
    public static final int separatorStrong = R.color.separatorStrong;
    /**
     * systemBarColor is a lone id, not part of any button family.
     */
    public static final int systemBarColor = R.color.systemBarColor;
    /**
     * In the tertiary set, only the Alt set lacks a content id; tertiaryContent further down
     * belongs to the plain set.
     */
    public static final int tertiaryAltIdle = R.color.tertiaryAltIdle;
    public static final int tertiaryAltPressed = R.color.tertiaryAltPressed;
    public static final int tertiaryAltSelected = R.color.tertiaryAltSelected;
    public static final int tertiaryContent = R.color.tertiaryContent;
    public static final int tertiaryIdle = R.color.tertiaryIdle;
    public static final int tertiaryPressed = R.color.tertiaryPressed;
    public static final int tertiarySelected = R.color.tertiarySelected;
    public static final int warningIcon = R.color.warningIcon;
}
