package com.jaldavex.androidsportmodule.features.garririo.depositlimit

import com.jaldavex.androidsportmodule.core.webview.SectionWebViewModel
import javax.inject.Inject
import webview3.SectionType

/** The deposit limit page: the limits page of the site's responsible-gaming section. */
class GarriRioDepositLimitViewModel @Inject constructor() : SectionWebViewModel(SectionType.RESPONSIBLE_GAMING_LIMITS)
