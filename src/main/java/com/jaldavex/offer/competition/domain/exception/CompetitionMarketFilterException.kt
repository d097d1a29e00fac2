/*
 * Plain exception type without message or cause; only its type carries meaning.
 */
package com.jaldavex.offer.competition.domain.exception

class CompetitionMarketFilterException : Exception()
