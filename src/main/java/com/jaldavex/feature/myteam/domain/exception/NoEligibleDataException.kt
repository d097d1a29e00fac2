/*
 * A NoSuchElementException subtype, so handlers for that type catch it too.
 */
package com.jaldavex.feature.myteam.domain.exception

class NoEligibleDataException : NoSuchElementException()
