/*
 * Builds a MatchListViewStateMapper for Dagger from eight injected dependencies. The factory keeps
 * one Provider per dependency. On each get() call it asks every Provider for an instance and
 * passes the results to createViewState, which calls the MatchListViewStateMapper constructor.
 * create wraps a set of Providers in a new factory. createViewState can also be called on its own
 * when the dependencies are already resolved. Every argument is passed by position, so the order
 * in get() and createViewState must stay the same as the MatchListViewStateMapper constructor's
 * parameter order.
 */
package app.bravatra.factory

import app.abtest4.AbTestLabelProvider
import app.jalvedor.usecases.GetMultipleStateUseCase
import app.peltarix.ui.PeltaRixItemMapper
import app.eventcard.MatchCardViewStateConverter
import app.resources3.CytaTorViewStateMapper
import com.jaldavex.feature.topplayers.ui.TopPlayerViewStateConverter
import offer.popular.myteam.MyTeamCardStateMapper
import velvaro.ui.VelvaRoViewStateConverter
import javax.inject.Provider

/**
 * Only holds the Providers and resolves none of them at construction, so no dependency is built
 * until get() is called.
 */
class BravaTraViewStateProvider(
    private val eventCardViewStateConverter: Provider<MatchCardViewStateConverter>,
    private val peltaRixViewStateConverter: Provider<PeltaRixItemMapper>,
    private val velvaRoViewStateConverter: Provider<VelvaRoViewStateConverter>,
    private val topPlayerViewStateConverter: Provider<TopPlayerViewStateConverter>,
    private val myTeamOnTopPlayersViewStateConverter: Provider<MyTeamCardStateMapper>,
    private val cytaTorViewStateConverter: Provider<CytaTorViewStateMapper>,
    private val getMultipleStateUseCase: Provider<GetMultipleStateUseCase>,
    private val getCurrentAbTestExperienceUseCase: Provider<AbTestLabelProvider>,
) : dagger.internal.Factory<MatchListViewStateMapper> {

    /**
     * Each call builds a new MatchListViewStateMapper. Whether the dependencies inside it are
     * shared with other mappers depends on how each Provider is scoped, because every Provider is
     * queried again on each call.
     */
    override fun get(): MatchListViewStateMapper {
        return createViewState(
            eventCardViewStateConverter.get(),
            peltaRixViewStateConverter.get(),
            velvaRoViewStateConverter.get(),
            topPlayerViewStateConverter.get(),
            myTeamOnTopPlayersViewStateConverter.get(),
            cytaTorViewStateConverter.get(),
            getMultipleStateUseCase.get(),
            getCurrentAbTestExperienceUseCase.get(),
        )
    }

    /**
     * Naming the companion Factory lets Java callers reach its members as
     * BravaTraViewStateProvider.Factory.
     */
    companion object Factory {
        @JvmStatic
        fun create(
            eventCardViewStateConverter: Provider<MatchCardViewStateConverter>,
            peltaRixViewStateConverter: Provider<PeltaRixItemMapper>,
            velvaRoViewStateConverter: Provider<VelvaRoViewStateConverter>,
            topPlayerViewStateConverter: Provider<TopPlayerViewStateConverter>,
            myTeamOnTopPlayersViewStateConverter: Provider<MyTeamCardStateMapper>,
            cytaTorViewStateConverter: Provider<CytaTorViewStateMapper>,
            getMultipleStateUseCase: Provider<GetMultipleStateUseCase>,
            getCurrentAbTestExperienceUseCase: Provider<AbTestLabelProvider>,
        ): BravaTraViewStateProvider =
            BravaTraViewStateProvider(
                eventCardViewStateConverter,
                peltaRixViewStateConverter,
                velvaRoViewStateConverter,
                topPlayerViewStateConverter,
                myTeamOnTopPlayersViewStateConverter,
                cytaTorViewStateConverter,
                getMultipleStateUseCase,
                getCurrentAbTestExperienceUseCase
            )

        /**
         * Makes the mapper from instances that are already resolved. get() delegates here, so both
         * paths construct the mapper the same way.
         */
        fun createViewState(
            eventCardViewStateConverter: MatchCardViewStateConverter,
            peltaRixViewStateConverter: PeltaRixItemMapper,
            velvaRoViewStateConverter: VelvaRoViewStateConverter,
            topPlayerViewStateConverter: TopPlayerViewStateConverter,
            myTeamOnTopPlayersViewStateConverter: MyTeamCardStateMapper,
            cytaTorViewStateConverter: CytaTorViewStateMapper,
            getMultipleStateUseCase: GetMultipleStateUseCase,
            getCurrentAbTestExperienceUseCase: AbTestLabelProvider,
        ): MatchListViewStateMapper =
            MatchListViewStateMapper(
                eventCardViewStateConverter,
                peltaRixViewStateConverter,
                velvaRoViewStateConverter,
                topPlayerViewStateConverter,
                myTeamOnTopPlayersViewStateConverter,
                cytaTorViewStateConverter,
                getMultipleStateUseCase,
                getCurrentAbTestExperienceUseCase,
            )
    }
}
