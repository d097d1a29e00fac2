package app.betting.di;

import cyderio.CydeRioDispatcher;

/**
 * Stores only the component. get() fetches CydeRioDispatcher from it anew on every call, with no
 * caching here.
 */
public final class CydeRioDispatcherFactory implements dagger.internal.Factory {

    private final BettingDependencies component;

    public CydeRioDispatcherFactory(BettingDependencies component) {
        this.component = component;
    }

    public static CydeRioDispatcherFactory create(BettingDependencies component) {
        return new CydeRioDispatcherFactory(component);
    }

    public static CydeRioDispatcher provideCydeRioDispatcher(BettingDependencies component) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getCydeRioDispatcher());
    }

    @Override
    public CydeRioDispatcher get() {
        return provideCydeRioDispatcher(this.component);
    }
}
