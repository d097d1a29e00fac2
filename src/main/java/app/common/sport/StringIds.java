package app.common.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (string) that the legacy sport module views in this package's importers read.
 */
public abstract class StringIds {
    public static final int account_selfexcluded = R.string.account_selfexcluded;
    public static final int app_name = R.string.app_name;
    public static final int autoLogout_session_expired = R.string.autoLogout_session_expired;
    public static final int banner_noNetwork = R.string.banner_noNetwork;
    public static final int banner_servererror = R.string.banner_servererror;
}
