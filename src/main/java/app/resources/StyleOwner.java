package app.resources;

/**
 * Entity that hosts a {@link StyleHolder}.
 */
public interface StyleOwner {
    /**
     * Gives access to the StyleHolder whose getStyleConfig supplies the host.
     */
    StyleHolder getStyleSource();
}
