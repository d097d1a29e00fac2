package com.jaldavex.androidsportmodule.core.ui.helpers

/** The soft keyboard helpers, under the package name some legacy views import. */
typealias KeyboardUtils = com.jaldavex.androidsportmodule.core.ui.utils.KeyboardUtils
