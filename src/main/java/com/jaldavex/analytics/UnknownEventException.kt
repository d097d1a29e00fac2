/*
 * Exception whose message names the unrecognised event.
 */
package com.jaldavex.analytics

class UnknownEventException(name: String) : Exception("Unknown event $name")
