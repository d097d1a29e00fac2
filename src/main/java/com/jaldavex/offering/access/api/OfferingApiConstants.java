/*
 * Declares an abstract class with no members, constants or state.
 */
package com.jaldavex.offering.access.api;

public abstract class OfferingApiConstants {}
