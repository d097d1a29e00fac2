package app.engine2;

/**
 * Plugin that does no work when attached to or detached from the engine.
 */
public class EngineAttachmentListener implements gp0.a_2 {

    /**
     * The binding is ignored, so detaching has nothing to release.
     */
    @Override
    public void onAttachedToEngine(gp0.a_2.b_2 binding) {}

    @Override
    public void onDetachedFromEngine(gp0.a_2.b_2 binding) {}
}
