/*
 * Republishes string ids from the sport module's R for this package's importers: document and
 * activation strings, a generic ok and the evtavio_ bet detail labels. Each field is the R.string
 * entry of the same name.
 */
package app.core.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (string) that the legacy sport module views in this package's importers read.
 */
public abstract class StringIds {
    public static final int docs_activation_senderror = R.string.docs_activation_senderror;
    /**
     * Also present in app.core.resources.StringIds; both fields read the same R.string entry, so
     * either import gives one id.
     */
    public static final int docs_name_driverslicense = R.string.docs_name_driverslicense;
    /**
     * Three driving licence strings: a new and an old variant and a title.
     */
    public static final int documents_iddocument_drivinglicence_new = R.string.documents_iddocument_drivinglicence_new;
    public static final int documents_iddocument_drivinglicence_old = R.string.documents_iddocument_drivinglicence_old;
    public static final int documents_iddocument_drivinglicence_title = R.string.documents_iddocument_drivinglicence_title;
    public static final int documents_idpage_picturebutton = R.string.documents_idpage_picturebutton;
    public static final int documents_idpage_uploadbutton = R.string.documents_idpage_uploadbutton;
    public static final int ok = R.string.ok;
    /**
     * From here the fields are the bet detail labels, mostly under the evtavio_ prefix;
     * galsavex_stake keeps its own prefix among them.
     */
    public static final int evtavio_cashout = R.string.evtavio_cashout;
    public static final int evtavio_cashout_odds = R.string.evtavio_cashout_odds;
    public static final int galsavex_stake = R.string.galsavex_stake;
    public static final int evtavio_cashout_remainning_stake = R.string.evtavio_cashout_remainning_stake;
    public static final int evtavio_ended_canceled_title = R.string.evtavio_ended_canceled_title;
    public static final int evtavio_ended_winnings_title = R.string.evtavio_ended_winnings_title;
    public static final int evtavio_cashout_potential_winning = R.string.evtavio_cashout_potential_winning;
    public static final int evtavio_cashout_stakeused_title = R.string.evtavio_cashout_stakeused_title;
    public static final int evtavio_cashout_totalpotontialwinnings_title = R.string.evtavio_cashout_totalpotontialwinnings_title;
    public static final int evtavio_cashout_totalstake_title = R.string.evtavio_cashout_totalstake_title;
    public static final int evtavio_refDate = R.string.evtavio_refDate;
    /**
     * BetHeaderViewStateMapper reads evtavio_single and evtavio_livesingle straight from R,
     * choosing the live one when isLive holds; these fields carry the same ids.
     */
    public static final int evtavio_multiple = R.string.evtavio_multiple;
    public static final int evtavio_single = R.string.evtavio_single;
    public static final int evtavio_livemultiple = R.string.evtavio_livemultiple;
    public static final int evtavio_livesingle = R.string.evtavio_livesingle;
    public static final int match_seeLess = R.string.match_seeLess;
    public static final int evtavio_cashout_button_bets_detail_title = R.string.evtavio_cashout_button_bets_detail_title;
}
