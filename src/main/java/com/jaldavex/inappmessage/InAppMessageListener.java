/*
 * Marker interface with no methods, usable only as a type tag.
 */
package com.jaldavex.inappmessage;

public interface InAppMessageListener {
}
