/*
 * Routes every implementer's Koin lookup to the one shared AppKoin container; the component
 * argument itself is never read.
 */
package app.betting.di;

import org.koin.core.Koin;

public interface BettingComponent extends org.koin.core.component.KoinComponent {

    // Shared default Koin lookup for implementers.
    public abstract class DefaultImpls {
        public static Koin getKoin(BettingComponent bettingComponent) {
            return AppKoin.INSTANCE.getKoin();
        }
    }
}
