package com.jaldavex.androidsportmodule.features.garririo

import com.jaldavex.androidsportmodule.core.regulation.RegulationBehavior
import javax.inject.Inject

/** The responsible-gaming hub's state: which of its items the regulation offers. */
class GarriRioViewModel @Inject constructor(private val regulationBehavior: RegulationBehavior) {

    /** The reality check item shows only where the regulation has reality checks. */
    fun isRealityCheckEnabled(): Boolean = regulationBehavior.isRealityCheckEnabled()
}
