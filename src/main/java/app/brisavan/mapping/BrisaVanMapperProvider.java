package app.brisavan.mapping;

/**
 * A single shared provider instance, but it never hands out a shared mapper: see get().
 */
public final class BrisaVanMapperProvider implements dagger.internal.Factory {
    public static final BrisaVanMapperProvider INSTANCE = new BrisaVanMapperProvider();

    private BrisaVanMapperProvider() {
    }

    public static BrisaVanMapperProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a new BrisaVanMapper on every call, and get() delegates here, so nothing is cached.
     */
    public static BrisaVanMapper create() {
        return new BrisaVanMapper();
    }

    @Override
    public BrisaVanMapper get() {
        return create();
    }
}
