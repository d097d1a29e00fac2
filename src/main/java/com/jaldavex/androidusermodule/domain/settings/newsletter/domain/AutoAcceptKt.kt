/*
 * Converts the domain auto-accept choice into a request carrying the enum's string value.
 */
@file:JvmName("AutoAcceptKt")

package com.jaldavex.androidusermodule.domain.settings.newsletter.domain

import com.jaldavex.data.settings.AutoAcceptRequest

fun AutoAccept.toRequest() = AutoAcceptRequest(type.value)
