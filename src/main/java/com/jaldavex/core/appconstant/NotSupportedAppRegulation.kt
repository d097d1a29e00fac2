/*
 * Illegal-state exception whose message embeds the AppRegulation value it was built with.
 */
package com.jaldavex.core.appconstant

import build.constants.AppRegulation

class NotSupportedAppRegulation(private val appRegulation: AppRegulation) :
    IllegalStateException("Not supported regulation: $appRegulation")
