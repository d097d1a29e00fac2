/*
 * Wraps a cause Throwable; Exception(cause) takes its message from cause.toString().
 */
package com.jaldavex.match.domain

class LiveMatchClosedException(cause: Throwable) : Exception(cause)
