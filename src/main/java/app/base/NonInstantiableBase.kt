/*
 * Declares a sealed class with no members, which cannot be instantiated directly.
 */
package app.base

sealed class NonInstantiableBase
