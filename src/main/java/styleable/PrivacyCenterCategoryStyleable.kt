package styleable

import reg.jaldavex.sport.R

/** The attributes of the privacy center's category row (com.jaldavex.rgpd.ui.PrivacyCenterCategoryView). */
object PrivacyCenterCategoryStyleable {
    val attrs: IntArray get() = R.styleable.PrivacyCenterCategoryView
    val text: Int get() = R.styleable.PrivacyCenterCategoryView_text
    val title: Int get() = R.styleable.PrivacyCenterCategoryView_title
}
