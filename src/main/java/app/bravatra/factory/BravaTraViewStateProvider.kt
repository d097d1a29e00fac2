package app.bravatra.factory

import app.abtest4.AbTestLabelProvider
import app.jalvedor.usecases.GetMultipleStateUseCase
import app.peltarix.ui.PeltaRixItemMapper
import app.eventcard.MatchCardViewStateConverter
import app.resources3.CytaTorViewStateMapper
import com.jaldavex.feature.topplayers.ui.TopPlayerViewStateConverter
import mo0.c_2
import offer.popular.myteam.MyTeamCardStateMapper
import velvaro.ui.VelvaRoViewStateConverter
import vq0.a_2

/**
 * Each get() call reads all eight dependencies anew and returns a new MatchListViewStateMapper.
 * Nothing is shared between calls.
 */
class BravaTraViewStateProvider(
    private val eventCardViewStateConverter: a_2<MatchCardViewStateConverter>,
    private val peltaRixViewStateConverter: a_2<PeltaRixItemMapper>,
    private val velvaRoViewStateConverter: a_2<VelvaRoViewStateConverter>,
    private val topPlayerViewStateConverter: a_2<TopPlayerViewStateConverter>,
    private val myTeamOnTopPlayersViewStateConverter: a_2<MyTeamCardStateMapper>,
    private val cytaTorViewStateConverter: a_2<CytaTorViewStateMapper>,
    private val getMultipleStateUseCase: a_2<GetMultipleStateUseCase>,
    private val getCurrentAbTestExperienceUseCase: a_2<AbTestLabelProvider>,
) : c_2<MatchListViewStateMapper> {

    override fun get(): MatchListViewStateMapper {
        // The eight arguments are passed by position. Each has a distinct type, so a misordered
        // argument fails to compile rather than being miswired.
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

    companion object Factory {
        /**
         * This only stores the holders. No dependency is read until get() runs.
         */
        @JvmStatic
        fun create(
            eventCardViewStateConverter: a_2<MatchCardViewStateConverter>,
            peltaRixViewStateConverter: a_2<PeltaRixItemMapper>,
            velvaRoViewStateConverter: a_2<VelvaRoViewStateConverter>,
            topPlayerViewStateConverter: a_2<TopPlayerViewStateConverter>,
            myTeamOnTopPlayersViewStateConverter: a_2<MyTeamCardStateMapper>,
            cytaTorViewStateConverter: a_2<CytaTorViewStateMapper>,
            getMultipleStateUseCase: a_2<GetMultipleStateUseCase>,
            getCurrentAbTestExperienceUseCase: a_2<AbTestLabelProvider>,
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
         * Parameter order mirrors the MatchListViewStateMapper constructor. Adding a dependency
         * means updating this signature, create and get together.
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
