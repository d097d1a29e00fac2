package app.betting.di;

import cyderio.CydeRioDispatcher;

/**
 * Stores only the component. get() fetches CydeRioDispatcher from it anew on every call, with no
 * caching here.
 */
public final class CydeRioDispatcherFactory implements mo0.c_2 {

    private final BettingDependencies component;

    public CydeRioDispatcherFactory(BettingDependencies component) {
        this.component = component;
    }

    public static CydeRioDispatcherFactory create(BettingDependencies component) {
        return new CydeRioDispatcherFactory(component);
    }

    public static CydeRioDispatcher provideCydeRioDispatcher(BettingDependencies component) {
        return (CydeRioDispatcher) mo0.e_2.c(component.getCydeRioDispatcher());
    }

    @Override
    public CydeRioDispatcher get() {
        return provideCydeRioDispatcher(this.component);
    }
}
