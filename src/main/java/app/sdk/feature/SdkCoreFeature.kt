/*
 * Holds an SdkCore privately and implements FeatureContract, adding no members.
 */
package app.sdk.feature

import core.SdkCore
import features.FeatureContract

internal class SdkCoreFeature(
    private val sdkCore: SdkCore
) : FeatureContract {

    companion object
}
