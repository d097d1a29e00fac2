/*
 * Gives compose screens the string ids of the imported R class as int constants gathered in one
 * class. A screen reads an id by its name without depending on R. The class holds no state and has
 * no instances.
 */
package compose.text;

import reg.jaldavex.sport.R;

/** String resources the compose screens read by name (each the string of the same name). */
public final class StringResources {
    /**
     * The private constructor keeps the class from being instantiated, since it carries only
     * static fields.
     */
    private StringResources() {
    }

    /**
     * Each constant keeps the exact spelling of its string resource. A renamed or removed resource
     * therefore breaks compilation here rather than at runtime.
     */
    public static final int ACTIVITY_DASHBOARD = R.string.ACTIVITY_DASHBOARD;
    public static final int AVAILABLE_TO_WITHDRAWAL = R.string.AVAILABLE_TO_WITHDRAWAL;
    public static final int CASINO_BONUS = R.string.CASINO_BONUS;
    public static final int COOKIE = R.string.COOKIE;
    public static final int DEPOSIT = R.string.DEPOSIT;
    public static final int DOCUMENTS = R.string.DOCUMENTS;
    public static final int EXCLUSION = R.string.EXCLUSION;
    public static final int FREEBETS = R.string.FREEBETS;
    public static final int HELP = R.string.HELP;
    public static final int HELP_AND_LEGAL_INFO = R.string.HELP_AND_LEGAL_INFO;
    public static final int ICJE_TEST = R.string.ICJE_TEST;
    public static final int INFORM = R.string.INFORM;
    public static final int KEEP_CONTROL = R.string.KEEP_CONTROL;
    public static final int LOGOUT = R.string.LOGOUT;
    public static final int MANAGE_MY_ACCOUNT = R.string.MANAGE_MY_ACCOUNT;
    public static final int MESSAGES = R.string.MESSAGES;
    public static final int NEWS = R.string.NEWS;
    public static final int NOTIFICATIONS = R.string.NOTIFICATIONS;
    public static final int PAYMENT_METHODS = R.string.PAYMENT_METHODS;
    public static final int PERSONAL_INFORMATION = R.string.PERSONAL_INFORMATION;
    public static final int PREFERENCES = R.string.PREFERENCES;
    public static final int PRIVACY = R.string.PRIVACY;
    public static final int PROMOCODE = R.string.PROMOCODE;
    public static final int REFERRAL = R.string.REFERRAL;
    public static final int RESPONSIBLE_GAMING_LIMITS = R.string.RESPONSIBLE_GAMING_LIMITS;
    public static final int RIGHT_NOW = R.string.RIGHT_NOW;
    public static final int TNC = R.string.TNC;
    public static final int TRANSACTIONS = R.string.TRANSACTIONS;
    public static final int WITHDRAW = R.string.WITHDRAW;
    /**
     * From here the names are in camel or lower case, again matching their resources. The list
     * keeps plain character order, with every upper-case name before the lower-case ones, so a new
     * entry goes at its sorted place.
     */
    public static final int addIbanTitle = R.string.addIbanTitle;
    public static final int dradalor = R.string.dradalor;
    public static final int error = R.string.error;
    public static final int howToFindRibCounter = R.string.howToFindRibCounter;
    public static final int howToFindRibOnline = R.string.howToFindRibOnline;
    public static final int howToFindRibStatement = R.string.howToFindRibStatement;
    public static final int howToGetDocument = R.string.howToGetDocument;
    public static final int ibanQuestion = R.string.ibanQuestion;
    public static final int ibanWarning = R.string.ibanWarning;
    public static final int live = R.string.live;
    public static final int selectDocument = R.string.selectDocument;
}
