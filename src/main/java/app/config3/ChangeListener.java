/*
 * Callback interface that receives a string key with its float value.
 */
package app.config3;

public interface ChangeListener {
    void onChanged(String key, float value);
}
