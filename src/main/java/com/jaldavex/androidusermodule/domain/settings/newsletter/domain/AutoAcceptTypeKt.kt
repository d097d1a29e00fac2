/*
 * Matches the exact, case-sensitive value; an unmatched string throws NoSuchElementException.
 */
@file:JvmName("AutoAcceptTypeKt")

package com.jaldavex.androidusermodule.domain.settings.newsletter.domain

fun String.toAutoAcceptType(): AutoAcceptType = AutoAcceptType.values().first { this == it.value }
