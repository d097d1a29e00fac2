package com.jaldavex.androidusermodule.domain.realitycheck.model

/**
 * How the reality-check popup is shown, by the server's realityCheckType value; FORCED is the
 * fallback for an unknown or missing value.
 */
enum class RealityCheckType(val value: Int) {
    FORCED(0)
}
