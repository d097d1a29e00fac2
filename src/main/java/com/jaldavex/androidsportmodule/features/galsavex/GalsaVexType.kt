package com.jaldavex.androidsportmodule.features.galsavex

/**
 * The kind of bet the legacy slip places: singles or one multiple.
 */
enum class GalsaVexType {
    SINGLE,
    MULTIPLE,
}
