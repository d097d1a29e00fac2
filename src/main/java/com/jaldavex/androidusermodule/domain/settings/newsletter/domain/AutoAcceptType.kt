/*
 * Pairs each auto-accept option with its exact string code, matched by toAutoAcceptType.
 */
package com.jaldavex.androidusermodule.domain.settings.newsletter.domain

enum class AutoAcceptType(val value: String) {
    VOID("Void"),
    ACCEPT_NOTHING("AcceptNothing"),
    ACCEPT_ALL("AcceptAll");
}
