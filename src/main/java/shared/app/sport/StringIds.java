/*
 * Re-exports string resource ids from the app's R class as static int constants, each field
 * holding the same value as the R.string entry it names.
 */
package shared.app.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (string) that the legacy sport module views in this package's importers read.
 */
public abstract class StringIds {
    /**
     * Entries follow the ASCII order of their names, so accountNeedDocumentsUpload, whose capital
     * N sorts before an underscore, comes ahead of account_deposit.
     */
    public static final int accountNeedDocumentsUpload = R.string.accountNeedDocumentsUpload;
    public static final int account_deposit = R.string.account_deposit;
    public static final int account_invalidWithdrawalAmount = R.string.account_invalidWithdrawalAmount;
    public static final int account_logout = R.string.account_logout;
    public static final int account_logout_confirmation = R.string.account_logout_confirmation;
    public static final int account_needDocuments = R.string.account_needDocuments;
    public static final int account_withdraw = R.string.account_withdraw;
    public static final int close = R.string.close;
    public static final int information = R.string.information;
    public static final int no = R.string.no;
    /**
     * The two pl_ buttons are separated from the withdraw_bonusalert title and text in this list
     * only because of their prefix.
     */
    public static final int pl_withdraw_bonusalert_popup_cta_cancel = R.string.pl_withdraw_bonusalert_popup_cta_cancel;
    public static final int pl_withdraw_bonusalert_popup_cta_continue = R.string.pl_withdraw_bonusalert_popup_cta_continue;
    public static final int withdraw_bonusalert_popup_text = R.string.withdraw_bonusalert_popup_text;
    public static final int withdraw_bonusalert_popup_title = R.string.withdraw_bonusalert_popup_title;
    public static final int yes = R.string.yes;
}
