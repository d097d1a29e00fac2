/*
 * Exception that carries the given message and has no cause attached.
 */
package com.jaldavex.frontsharedcomponents.betting.data.api.dto.exception

class UnknownException(override val message: String): Exception()
