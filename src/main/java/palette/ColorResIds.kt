package palette

import reg.jaldavex.sport.R

/**
 * Color resources of the bet slip footer.
 */
object ColorResIds {
    @JvmField val no_tax_icon_color = R.color.no_tax_icon_color
}
