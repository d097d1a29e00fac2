package com.jaldavex.androidsportmodule.features.garririo.selfexclusion

import com.jaldavex.androidsportmodule.core.webview.SectionWebViewModel
import javax.inject.Inject
import webview3.SectionType

/** The self-exclusion page: the site's responsible-gaming section. */
class SelfExclusionViewModel @Inject constructor() : SectionWebViewModel(SectionType.GARRIRIO)
