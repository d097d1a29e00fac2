/*
 * A Dagger Factory that builds a DocumentUploadTypesBuilder from a Context and a RegulationConfig.
 * get resolves both providers on every call and hands the values to createInstance, so each call
 * returns a new builder. create only wraps the providers and does not resolve them.
 */
package com.jaldavex.documents.ui.identity

import android.content.Context
import app.regulation.config.RegulationConfig
import dagger.internal.Factory
import javax.inject.Provider

internal class DocumentsIdentityServiceProvider(
    private val appContext: Provider<Context>,
    private val regulationBehavior: Provider<RegulationConfig>
) : Factory<DocumentUploadTypesBuilder> {

    override fun get(): DocumentUploadTypesBuilder {
        return createInstance(appContext.get(), regulationBehavior.get())
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            regulationBehavior: Provider<RegulationConfig>
        ): DocumentsIdentityServiceProvider {
            return DocumentsIdentityServiceProvider(
                appContext = appContext,
                regulationBehavior = regulationBehavior
            )
        }

        /**
         * Takes already resolved values, so callers that hold a Context and RegulationConfig can
         * skip the providers.
         */
        fun createInstance(
            appContext: Context,
            regulationBehavior: RegulationConfig
        ): DocumentUploadTypesBuilder {
            return DocumentUploadTypesBuilder(
                appContext = appContext,
                regulationBehavior = regulationBehavior
            )
        }
    }
}
