/*
 * Re-exports string ids from the sport module's R class under this package. Each is read through a
 * Context, so its text follows that context's locale.
 */
package shared.mobile.resources;

import reg.jaldavex.sport.R;

/**
 * Resource ids (string) that the legacy sport module views in this package's importers read.
 */
public abstract class StringIds {
    public static final int account_transactions_multi = R.string.account_transactions_multi;
    public static final int evtavio_multiple_header_title = R.string.evtavio_multiple_header_title;
    public static final int galsavex_recap_bettype_singles = R.string.galsavex_recap_bettype_singles;
    public static final int galsavex_recap_bettype_system = R.string.galsavex_recap_bettype_system;
    /**
     * Fields keep R's names, so a rename there breaks the build here.
     */
    public static final int punctuation_colonWithSpaces = R.string.punctuation_colonWithSpaces;
    public static final int zalnovik_multiple_subtitle_peltaRix = R.string.zalnovik_multiple_subtitle_peltaRix;
}
