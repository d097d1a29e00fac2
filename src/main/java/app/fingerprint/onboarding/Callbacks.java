/*
 * Outcome listener with one callback for success and one for error.
 */
package app.fingerprint.onboarding;

public interface Callbacks {
    void onSuccess();
    void onError();
}
