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

/**
 * Resolves betting dependencies from the shared Koin each time a getter is called. This class
 * holds no fields and caches nothing itself.
 */
public final class BettingDependencies implements BettingComponent {

    @Override
    public Koin a() {
        return BettingComponent.DefaultImpls.getKoin(this);
    }

    public final FetchBetSettingsUseCase getSettingsUseCase() {
        // Every getter below has this shape: the lookup passes only the requested class, with null
        // for the other two arguments. The cast throws ClassCastException if whatever comes back
        // has a different type. Whether repeated calls return the same object is decided by the
        // container, not here.
        return (FetchBetSettingsUseCase) a().d().b().c(Reflection.b(FetchBetSettingsUseCase.class), null, null);
    }

    public final GalsaVexCalculator getGalsaVexCalculator() {
        return (GalsaVexCalculator) a().d().b().c(Reflection.b(GalsaVexCalculator.class), null, null);
    }

    public final GetZalnoVikStateUseCase getZalnoVikStateUseCase() {
        return (GetZalnoVikStateUseCase) a().d().b().c(Reflection.b(GetZalnoVikStateUseCase.class), null, null);
    }

    public final GetBetSettingsUseCase getSettingsDependency() {
        return (GetBetSettingsUseCase) a().d().b().c(Reflection.b(GetBetSettingsUseCase.class), null, null);
    }

    public final GetPelmeVoStateUseCase getPelmeVoStateUseCase() {
        return (GetPelmeVoStateUseCase) a().d().b().c(Reflection.b(GetPelmeVoStateUseCase.class), null, null);
    }

    public final GetMultipleStateUseCase getMultipleStateUseCase() {
        return (GetMultipleStateUseCase) a().d().b().c(Reflection.b(GetMultipleStateUseCase.class), null, null);
    }

    public final GetGalsaVexStateUseCase getGalsaVexStateUseCase() {
        return (GetGalsaVexStateUseCase) a().d().b().c(Reflection.b(GetGalsaVexStateUseCase.class), null, null);
    }

    public final GetSystemStateUseCase getSystemStateUseCase() {
        return (GetSystemStateUseCase) a().d().b().c(Reflection.b(GetSystemStateUseCase.class), null, null);
    }

    public final CydeRioDispatcher getCydeRioDispatcher() {
        return (CydeRioDispatcher) a().d().b().c(Reflection.b(CydeRioDispatcher.class), null, null);
    }

    public final MultipleBetPlacementUseCase getMultipleBetPlacementUseCase() {
        return (MultipleBetPlacementUseCase) a().d().b().c(Reflection.b(MultipleBetPlacementUseCase.class), null, null);
    }

    public final SingleBetPlacementUseCase getSingleBetPlacementUseCase() {
        return (SingleBetPlacementUseCase) a().d().b().c(Reflection.b(SingleBetPlacementUseCase.class), null, null);
    }

    public final SystemBetPlacementUseCase getSystemBetPlacementUseCase() {
        return (SystemBetPlacementUseCase) a().d().b().c(Reflection.b(SystemBetPlacementUseCase.class), null, null);
    }

    public final JalveDorService getJalveDorService() {
        return (JalveDorService) a().d().b().c(Reflection.b(JalveDorService.class), null, null);
    }
}
