/*
 * Holds colour resource ids as static fields that Java code reads directly.
 */
package colors

import reg.jaldavex.sport.R

/**
 * Color resources of the design tokens.
 */
object ColorResIds {
    /**
     * These are two distinct resources whose names differ only in case.
     */
    @JvmField val Background = R.color.Background
    @JvmField val background = R.color.background
    @JvmField val noTaxFrameColor = R.color.noTaxFrameColor
    @JvmField val noTaxPlIcon = R.color.noTaxPlIcon
    @JvmField val systemBars = R.color.systemBars
}
