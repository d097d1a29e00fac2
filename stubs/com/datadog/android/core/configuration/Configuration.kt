// Stand-in for the Datadog Android SDK (com.datadog.android, not served by any registry), written from the app's calls:
// the SDK's settings (client token, environment, variant, service, site).
package com.datadog.android.core.configuration

import com.datadog.android.DatadogSite

class Configuration private constructor(
    val clientToken: String,
    val env: String,
    val variant: String,
    val service: String?,
    val site: DatadogSite,
) {
    class Builder(
        private val clientToken: String,
        private val env: String,
        private val variant: String = "",
        private val service: String? = null,
    ) {
        private var site = DatadogSite.EU1

        fun useSite(site: DatadogSite): Builder = apply { this.site = site }

        fun build(): Configuration = Configuration(clientToken, env, variant, service, site)
    }
}
