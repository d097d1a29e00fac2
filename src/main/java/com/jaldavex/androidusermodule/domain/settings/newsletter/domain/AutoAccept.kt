/*
 * Holds the user's single auto-accept choice as an AutoAcceptType.
 */
package com.jaldavex.androidusermodule.domain.settings.newsletter.domain

data class AutoAccept(val type: AutoAcceptType)
