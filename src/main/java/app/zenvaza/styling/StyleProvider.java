package app.zenvaza.styling;

public final class StyleProvider implements mo0.c_2 {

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
        return createStyle();
    }
}
