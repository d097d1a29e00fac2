/*
 * Declares an exception type that carries no message and no cause.
 */
package com.jaldavex.galsavex.domain.models.suggestedstake

class FailedParsingException(): Exception()
