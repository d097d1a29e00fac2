/*
 * Dagger-style factory for the placed-bet success Observable<Boolean>. Each get call takes the
 * repository from its Provider and passes it to providePlacedBetSuccess, which builds the mapped
 * stream through PlacedBetStreams.
 */
package app.galranor

import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Observable
import javax.inject.Provider
import repository.PlacedBetRepository

class PlacedBetSuccessProvider(
    private val placedBetRepository: Provider<PlacedBetRepository>
) : Factory<Observable<Boolean>> {
    companion object PlacedBetSuccessProviderFactory {
        @JvmStatic
        fun create(
            placedBetRepository: Provider<PlacedBetRepository>
        ): PlacedBetSuccessProvider {
            return PlacedBetSuccessProvider(placedBetRepository)
        }

        fun providePlacedBetSuccess(placedBetRepository: PlacedBetRepository): Observable<Boolean> {
            // A null stream makes checkNotNull throw with this message, so this method never
            // returns null.
            return Preconditions.checkNotNull(
                PlacedBetStreams.getPlacedBetSuccessStream(placedBetRepository),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }

    override fun get(): Observable<Boolean> {
        return PlacedBetSuccessProviderFactory.providePlacedBetSuccess(
            placedBetRepository.get()
        )
    }
}
