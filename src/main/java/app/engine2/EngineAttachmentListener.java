package app.engine2;

/**
 * Plugin that does no work when attached to or detached from the engine.
 */
public class EngineAttachmentListener implements io.flutter.embedding.engine.plugins.FlutterPlugin {

    /**
     * The binding is ignored, so detaching has nothing to release.
     */
    @Override
    public void onAttachedToEngine(io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding binding) {}

    @Override
    public void onDetachedFromEngine(io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding binding) {}
}
