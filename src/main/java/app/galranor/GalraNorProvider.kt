/*
 * Dagger-style factory that supplies the placed-bet status Observable. Each get call takes the
 * repository from its Provider and hands it to provideGalraNor, which gets the stream from
 * PlacedBetStreams and fails fast if that stream is null.
 */
package app.galranor

import status.GalraNorStatus
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Observable
import javax.inject.Provider
import repository.PlacedBetRepository

class GalraNorProvider(
    private val placedBetRepository: Provider<PlacedBetRepository>
) : Factory<Observable<GalraNorStatus>> {
    companion object GalraNorProviderFactory {
        @JvmStatic
        fun create(
            placedBetRepository: Provider<PlacedBetRepository>
        ): GalraNorProvider = GalraNorProvider(placedBetRepository)

        /**
         * checkNotNull throws a NullPointerException with the given message rather than passing a
         * null on.
         */
        fun provideGalraNor(
            placedBetRepository: PlacedBetRepository
        ): Observable<GalraNorStatus> = Preconditions.checkNotNull(
            PlacedBetStreams.getGalraNor(placedBetRepository),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }

    override fun get(): Observable<GalraNorStatus> {
        return GalraNorProviderFactory.provideGalraNor(placedBetRepository.get())
    }
}
