/*
 * Wraps an event-send failure, keeping it as the cause so logs show the original.
 */
package com.jaldavex.rox.network

data class RoxSentEventsException(
    private val e: Exception
) : Exception(e)
