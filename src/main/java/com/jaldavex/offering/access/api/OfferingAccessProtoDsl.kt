package com.jaldavex.offering.access.api

/**
 * Marks the offering access DSL builders (MatchesCarouselDsl, SelectionDsl2, SelectionsDsl2), so a nested
 * builder block can't call the setters of an outer one without naming it.
 */
@DslMarker
@Target(AnnotationTarget.CLASS)
annotation class OfferingAccessProtoDsl
