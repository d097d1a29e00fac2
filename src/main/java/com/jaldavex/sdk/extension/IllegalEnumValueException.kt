/*
 * A plain Exception subclass that carries only a message and adds no behavior.
 */
package com.jaldavex.sdk.extension

class IllegalEnumValueException(message: String) : Exception(message)
