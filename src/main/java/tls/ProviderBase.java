/*
 * Declares an empty abstract class with no members for subclasses.
 */
package tls;

public abstract class ProviderBase {
}
