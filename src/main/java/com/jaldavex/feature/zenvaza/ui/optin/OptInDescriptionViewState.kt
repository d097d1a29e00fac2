/*
 * One row of the opt-in rules list, made of a title and a subtitle.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import betting2.TextResource

data class OptInDescriptionViewState(val title: TextResource, val subTitle: TextResource)
