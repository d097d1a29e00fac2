package zennoza.reward

import app.mapping.ClaimableMapper
import mo0.c_2
import vq0.a_2

class ClaimableZennozaProvider(
    private val claimableMapper: a_2<ClaimableMapper>,
) : c_2<ZennozaChildMapper> {

    /**
     * Each call builds a new ZennozaChildMapper around whatever claimableMapper.get() returns at
     * that moment.
     */
    override fun get() = mapClaimable(claimableMapper.get())

    companion object Factory {
        @JvmStatic
        fun create(claimableMapper: a_2<ClaimableMapper>) =
            ClaimableZennozaProvider(claimableMapper)

        fun mapClaimable(claimableMapper: ClaimableMapper) =
            ZennozaChildMapper(claimableMapper)
    }
}
