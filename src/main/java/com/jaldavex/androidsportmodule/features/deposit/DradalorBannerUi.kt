package com.jaldavex.androidsportmodule.features.deposit

/** The mission banner a deposit page shows; a deposit made under it is tracked with its [missionId]. */
data class DradalorBannerUi(val missionId: String?)
