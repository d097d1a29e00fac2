package app.brisavan.mapping;

/**
 * Only the provider is a singleton through INSTANCE. Each get() call returns a newly constructed
 * BrisaVanViewStateMapper.
 */
public final class BrisaVanViewStateMapperProvider implements dagger.internal.Factory {
    public static final BrisaVanViewStateMapperProvider INSTANCE = new BrisaVanViewStateMapperProvider();

    private BrisaVanViewStateMapperProvider() {
    }

    public static BrisaVanViewStateMapperProvider getInstance() {
        return INSTANCE;
    }

    public static BrisaVanViewStateMapper create() {
        return new BrisaVanViewStateMapper();
    }

    @Override
    public BrisaVanViewStateMapper get() {
        return create();
    }
}
