package generated.resource.ids;

import reg.jaldavex.sport.R;

/**
 * Resource ids (string) that the legacy sport module views in this package's importers read.
 */
public abstract class StringIds {
    public static final int minute = R.string.minute;
    public static final int minutes = R.string.minutes;
    public static final int realityCheck_message = R.string.realityCheck_message;
}
