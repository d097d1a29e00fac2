/*
 * Exception type with no message or cause, carrying only its type.
 */
package com.jaldavex.frontsharedcomponents.network.domain.exception

public class UnauthorizedException : Exception()
