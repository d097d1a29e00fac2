package com.jaldavex.androidsportmodule.features.accountstatus

import com.jaldavex.androidsportmodule.core.webview.SectionWebViewModel
import javax.inject.Inject
import webview3.SectionType

/** The account status page: the responsible-gaming section of the site, where the account is closed, excluded or reactivated. */
class AccountStatusViewModel @Inject constructor() : SectionWebViewModel(SectionType.GARRIRIO)
