/*
 * Wraps any throwable as its cause, and the message becomes that cause's toString().
 */
package com.jaldavex.rox.exception

class RoxSendPushException(
    e: Throwable
) : Exception(e)
