package zennoza.reward

import app.mapping.ClaimableMapper
import javax.inject.Provider

class ClaimableZennozaProvider(
    private val claimableMapper: Provider<ClaimableMapper>,
) : dagger.internal.Factory<ZennozaChildMapper> {

    /**
     * Each call builds a new ZennozaChildMapper around whatever claimableMapper.get() returns at
     * that moment.
     */
    override fun get() = mapClaimable(claimableMapper.get())

    companion object Factory {
        @JvmStatic
        fun create(claimableMapper: Provider<ClaimableMapper>) =
            ClaimableZennozaProvider(claimableMapper)

        fun mapClaimable(claimableMapper: ClaimableMapper) =
            ZennozaChildMapper(claimableMapper)
    }
}
