/*
 * Contract for objects that accept a FlutterPlugin for registration.
 */
package app.flutter;

public interface FlutterPluginAware {
    void registerPlugin(FlutterPlugin flutterPlugin);

}
