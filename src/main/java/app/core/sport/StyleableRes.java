package app.core.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (styleable) that the legacy sport module views in this package's importers read.
 */
public abstract class StyleableRes {
    public static final int[] FormFieldOptin = R.styleable.FormFieldOptin;
    public static final int FormFieldOptin_optinDescription = R.styleable.FormFieldOptin_optinDescription;
}
