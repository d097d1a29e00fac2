/*
 * Exposes thirteen betting objects as typed getters over the shared Koin container: use cases for
 * state, settings and bet placement, plus a calculator, a dispatcher and a service. Every getter
 * calls getKoin, which BettingComponent.DefaultImpls routes to AppKoin, then resolves its class
 * from the root scope with no qualifier and no parameters and casts the result. The class has no
 * fields, and the Dagger factories in this package call these getters, so it is where Koin-held
 * objects enter the Dagger side.
 */
package app.betting.di;

import app.betting.GalsaVexCalculator;
import app.jalvedor.usecases.GetMultipleStateUseCase;
import app.pelmevo.GetPelmeVoStateUseCase;
import zalnovik.GetZalnoVikStateUseCase;
import jalvedor.calculation.GetGalsaVexStateUseCase;
import jalvedor.system.GetSystemStateUseCase;
import betslipservice.JalveDorService;
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.MultipleBetPlacementUseCase;
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.SingleBetPlacementUseCase;
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.SystemBetPlacementUseCase;
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase;
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import cyderio.CydeRioDispatcher;

public final class BettingDependencies implements BettingComponent {

    /**
     * Every getter below goes through this method, so changing it redirects all thirteen lookups
     * at once.
     */
    @Override
    public Koin getKoin() {
        return BettingComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Despite the getter's name, this returns the fetch use case, while getSettingsDependency
     * returns GetBetSettingsUseCase.
     */
    public final FetchBetSettingsUseCase getSettingsUseCase() {
        // Reflection.getOrCreateKotlinClass turns the Java class into the KClass key Koin expects;
        // with no qualifier the unqualified definition is used, and if none is registered Koin
        // throws rather than returning null.
        return (FetchBetSettingsUseCase) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(FetchBetSettingsUseCase.class), null, null);
    }

    /**
     * Whether repeated calls return one shared instance or a new one depends on how each type is
     * registered in Koin, not on this class.
     */
    public final GalsaVexCalculator getGalsaVexCalculator() {
        return (GalsaVexCalculator) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(GalsaVexCalculator.class), null, null);
    }

    public final GetZalnoVikStateUseCase getZalnoVikStateUseCase() {
        return (GetZalnoVikStateUseCase) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(GetZalnoVikStateUseCase.class), null, null);
    }

    /**
     * SettingsDependencyFactory calls this getter, while SettingsUseCaseFactory calls
     * getSettingsUseCase, so the two settings types reach Dagger separately.
     */
    public final GetBetSettingsUseCase getSettingsDependency() {
        return (GetBetSettingsUseCase) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(GetBetSettingsUseCase.class), null, null);
    }

    public final GetPelmeVoStateUseCase getPelmeVoStateUseCase() {
        return (GetPelmeVoStateUseCase) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(GetPelmeVoStateUseCase.class), null, null);
    }

    public final GetMultipleStateUseCase getMultipleStateUseCase() {
        return (GetMultipleStateUseCase) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(GetMultipleStateUseCase.class), null, null);
    }

    public final GetGalsaVexStateUseCase getGalsaVexStateUseCase() {
        return (GetGalsaVexStateUseCase) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(GetGalsaVexStateUseCase.class), null, null);
    }

    public final GetSystemStateUseCase getSystemStateUseCase() {
        return (GetSystemStateUseCase) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(GetSystemStateUseCase.class), null, null);
    }

    public final CydeRioDispatcher getCydeRioDispatcher() {
        return (CydeRioDispatcher) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(CydeRioDispatcher.class), null, null);
    }

    /**
     * The three placement getters differ only in the type requested, and each is resolved on its
     * own.
     */
    public final MultipleBetPlacementUseCase getMultipleBetPlacementUseCase() {
        return (MultipleBetPlacementUseCase) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MultipleBetPlacementUseCase.class), null, null);
    }

    public final SingleBetPlacementUseCase getSingleBetPlacementUseCase() {
        return (SingleBetPlacementUseCase) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SingleBetPlacementUseCase.class), null, null);
    }

    public final SystemBetPlacementUseCase getSystemBetPlacementUseCase() {
        return (SystemBetPlacementUseCase) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SystemBetPlacementUseCase.class), null, null);
    }

    public final JalveDorService getJalveDorService() {
        return (JalveDorService) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(JalveDorService.class), null, null);
    }
}
