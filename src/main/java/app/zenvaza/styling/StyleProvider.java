/*
 * Dagger factory that produces SelectionLabelMapper objects; it is a stateless singleton.
 */
package app.zenvaza.styling;

public final class StyleProvider implements dagger.internal.Factory {

    public static final StyleProvider INSTANCE = new StyleProvider();

    private StyleProvider() {

    }

    public static final StyleProvider getInstance() {
        return INSTANCE;
    }

    public static final SelectionLabelMapper createStyle() {
        return new SelectionLabelMapper();
    }

    @Override
    public SelectionLabelMapper get() {
        // Every call returns a fresh mapper, because createStyle allocates one each time.
        return createStyle();
    }
}
