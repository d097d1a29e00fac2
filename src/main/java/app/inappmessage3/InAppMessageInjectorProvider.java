/*
 * Exposes the single object that provides the in-app message injection methods.
 */
package app.inappmessage3;

public interface InAppMessageInjectorProvider {

    InAppMessageActivityInjector getInAppMessageInjector();
}
