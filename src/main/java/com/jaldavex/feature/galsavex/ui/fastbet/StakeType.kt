package com.jaldavex.feature.galsavex.ui.fastbet

/**
 * The kind of stake the fast bet offers; the quick stakes are the default one.
 */
enum class StakeType {
    Default,
}
