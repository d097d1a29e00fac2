package app.core.res;

import reg.jaldavex.sport.R;

/**
 * Resource ids (string) that the legacy sport module views in this package's importers read.
 */
public abstract class StringRes {
    public static final int inapp_tls_claim_realmoney = R.string.inapp_tls_claim_realmoney;
}
