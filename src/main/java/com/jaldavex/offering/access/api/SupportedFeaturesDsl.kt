/*
 * Fills a ClientInfo builder through a DSL scope: supportedFeatures.addAllSupportedFeatures
 * appends feature entries, three write-only properties set the feature key, value and version, and
 * build() produces the ClientInfo from the builder passed to create().
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.AccessApiProto5.PopularPageSupportedFeatures as SupportedFeatureProto

/**
 * [`ClientInfo`][AccessApiProto5.ClientInfo]
 */
@OptIn(OnlyForUseByGeneratedProtoCode::class)
public class SupportedFeaturesDsl private constructor(
  private val builder: AccessApiProto5.ClientInfo.Builder,
) {
  /**
   * Add all entries to supportedFeatures
   * @param values The values to add
   */
  public fun DslList<SupportedFeatureProto, DslProxy>.addAllSupportedFeatures(values: Iterable<SupportedFeatureProto>) {
    // The receiver only scopes the call to supportedFeatures and is never read; this class offers
    // no clear extension, so through it entries can only be appended.
    builder.addAllSupportedFeatures(values)
  }

  public val supportedFeatures: DslList<SupportedFeatureProto, DslProxy>
    get() = DslList(builder.getSupportedFeaturesList())

  public var featureKey: String
    get() = throw UnsupportedOperationException("featureKey can't be used in a get method!")
    set(value) {
      builder.setFeatureKey(value)
    }

  public var featureValue: String
    get() = throw UnsupportedOperationException("featureValue can't be used in a get method!")
    set(value) {
      builder.setFeatureValue(value)
    }

  /**
   * As with featureKey and featureValue the getter throws, so featureVersion += 1 fails because it
   * reads before it writes.
   */
  public var featureVersion: Long
    get() = throw UnsupportedOperationException("featureVersion can't be used in a get method!")
    set(value) {
      builder.setFeatureVersion(value)
    }

  public fun build(): AccessApiProto5.ClientInfo {
    val clientInfo = builder.build()
    return clientInfo
  }

  public companion object {
    @kotlin.jvm.JvmSynthetic
    public fun create(
      builder: AccessApiProto5.ClientInfo.Builder,
    ): SupportedFeaturesDsl = SupportedFeaturesDsl(builder)
  }
}
