/*
 * A Dagger-style factory for BetSettingsMapper. get resolves the AppliedBonusInfoMapper provider
 * and builds a new mapper on every call, while the static create and newInstance let callers build
 * the factory or the mapper directly.
 */
package com.jaldavex.user.settings

import dagger.internal.Factory
import javax.inject.Provider

class BetSettingsMapperFactory(
    private val appliedBonusInfoMapper: Provider<AppliedBonusInfoMapper>,
) : Factory<BetSettingsMapper> {
    override fun get(): BetSettingsMapper {
        return newInstance(appliedBonusInfoMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(
            appliedBonusInfoMapper: Provider<AppliedBonusInfoMapper>,
        ) = BetSettingsMapperFactory(appliedBonusInfoMapper)

        @JvmStatic
        fun newInstance(appliedBonusInfoMapper: AppliedBonusInfoMapper) =
            BetSettingsMapper(appliedBonusInfoMapper)
    }
}
