/*
 * Dagger factory for TabsProvider. INSTANCE is shared, while get and createTabsProvider each
 * return a new TabsProvider.
 */
package app.tactics.di;

import dagger.internal.Factory;

public final class TabsProviderFactory implements Factory {
    public static final TabsProviderFactory INSTANCE = new TabsProviderFactory();

    private TabsProviderFactory() {
    }

    public static final TabsProviderFactory create() {
        return INSTANCE;
    }

    public static final TabsProvider createTabsProvider() {
        return new TabsProvider();
    }

    @Override
    public TabsProvider get() {
        return createTabsProvider();
    }
}
