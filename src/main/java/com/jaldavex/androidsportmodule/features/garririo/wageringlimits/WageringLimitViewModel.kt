package com.jaldavex.androidsportmodule.features.garririo.wageringlimits

import com.jaldavex.androidsportmodule.core.webview.SectionWebViewModel
import javax.inject.Inject
import webview3.SectionType

/** The wagering limit page: the limits page of the site's responsible-gaming section. */
class WageringLimitViewModel @Inject constructor() : SectionWebViewModel(SectionType.RESPONSIBLE_GAMING_LIMITS)
