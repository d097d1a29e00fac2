/*
 * Declares an exception type used to report an inconsistent first-launch state.
 */
package com.jaldavex.rox.analytics

class IncoherentFirstLaunchException(msg: String) : Exception(msg)
