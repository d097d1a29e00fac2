package common.sport.app;

import reg.jaldavex.sport.R;

/**
 * Resource ids (string) that the legacy sport module views in this package's importers read.
 */
public abstract class StringIds {
    public static final int error_message_unknown = R.string.error_message_unknown;
    public static final int error_title = R.string.error_title;
    public static final int ok = R.string.ok;
}
