package app.view.transformer

import reg.jaldavex.sport.R

/**
 * The view tag under which a view keeps its text attributes (attribute name -> string resource id), set when it
 * is inflated and copied by TextResourceTabLayout from a tab item to its tab.
 */
object ViewTagKeys {
    val ATTRIBUTES: Int = R.id.reword_view_attributes
    val attrs: Int get() = ATTRIBUTES
    val tag: Int get() = ATTRIBUTES
}
