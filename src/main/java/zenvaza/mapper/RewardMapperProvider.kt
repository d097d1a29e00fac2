/*
 * Dagger Factory for RewardMapper: get resolves the RewardTypeMapper provider and builds a new
 * RewardMapper on every call, while create wraps a provider and newInstance takes a resolved
 * mapper.
 */
package zenvaza.mapper

import dagger.internal.Factory
import javax.inject.Provider

public class RewardMapperProvider(
    private val rewardTypeMapper: Provider<RewardTypeMapper>,
) : Factory<RewardMapper> {
    public override fun `get`(): RewardMapper = newInstance(rewardTypeMapper.get())

    public companion object {
        @JvmStatic
        public fun create(rewardTypeMapper: Provider<RewardTypeMapper>): RewardMapperProvider =
            RewardMapperProvider(rewardTypeMapper)

        public fun newInstance(rewardTypeMapper: RewardTypeMapper): RewardMapper = RewardMapper(rewardTypeMapper)
    }
}
