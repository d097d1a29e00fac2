/*
 * Title and description text resources for one rules section, shown in order.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import betting2.TextResource

data class RulesSectionViewState(
    val titleViewState: TextResource,
    val descriptionViewState: TextResource
)
