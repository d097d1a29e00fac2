/*
 * Maps large, medium and small to text appearance style ids; the class cannot be instantiated.
 */
package resources;

import reg.jaldavex.sport.R;

/** Text appearances by button size. */
public final class TagSizes {
    private TagSizes() {
    }

    public static final int large = R.style.TitleMarket_Bold;
    public static final int medium = R.style.TitleMarket_Medium;
    public static final int small = R.style.BoldSmall;
}
