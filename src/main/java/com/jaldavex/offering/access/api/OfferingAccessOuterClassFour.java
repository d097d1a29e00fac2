/*
 * An abstract class with an empty body; it defines no behavior.
 */
package com.jaldavex.offering.access.api;

public abstract class OfferingAccessOuterClassFour {
	
}
