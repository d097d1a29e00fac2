/*
 * Republishes view ids of the imported R class as static int constants, so views in this package
 * read them without importing R; the class holds only these fields.
 */
package common.app.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (id) that the legacy sport module views in this package's importers read.
 */
public abstract class ViewIds {
    /**
     * Each constant carries the name of its R.id field, so a renamed or removed layout id stops
     * this class from compiling.
     */
    public static final int promoError = R.id.promoError;
    public static final int promoTil = R.id.promoTil;
    public static final int promoTilEditText = R.id.promoTilEditText;
    public static final int promoUnderline = R.id.promoUnderline;
    public static final int referralExpandableContainer = R.id.referralExpandableContainer;
    public static final int referralImageArrow = R.id.referralImageArrow;
    public static final int referralTitle = R.id.referralTitle;
    public static final int textFieldError = R.id.textFieldError;
    public static final int textFieldLayout = R.id.textFieldLayout;
    public static final int textFieldUnderline = R.id.textFieldUnderline;
}
