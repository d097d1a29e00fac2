package app.betting.di;

import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.SingleBetPlacementUseCase;

/**
 * Keeps only the component reference. Every get() goes through provideSingleBetPlacementUseCase,
 * which performs a new lookup each time.
 */
public final class SingleBetPlacementUseCaseFactory implements mo0.c_2 {

    private final BettingDependencies component;

    public SingleBetPlacementUseCaseFactory(BettingDependencies component) {
        this.component = component;
    }

    public static SingleBetPlacementUseCaseFactory create(BettingDependencies component) {
        return new SingleBetPlacementUseCaseFactory(component);
    }

    public static SingleBetPlacementUseCase provideSingleBetPlacementUseCase(BettingDependencies component) {
        return (SingleBetPlacementUseCase) mo0.e_2.c(component.getSingleBetPlacementUseCase());
    }

    @Override
    public SingleBetPlacementUseCase get() {
        return provideSingleBetPlacementUseCase(this.component);
    }
}
