package com.jaldavex.androidsportmodule;

import reg.jaldavex.sport.R;

/**
 * Resource ids (string) that the legacy sport module views in this package's importers read.
 */
public abstract class StringIds {
    public static final int banner_servererror = R.string.banner_servererror;
    public static final int galsavex_type = R.string.galsavex_type;
    public static final int galsavex_typesystem_choice = R.string.galsavex_typesystem_choice;
}
