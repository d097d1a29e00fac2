/*
 * Supplies RetrofitRegistrationDataSource instances as a dagger Provider. It holds one javax
 * Provider per dependency and resolves all six only when get() runs, then passes them to the
 * companion's createDataSource. Each get() call therefore constructs a new data source, which in
 * turn creates its own API from the resolved Retrofit.
 */
package app.register.data

import device.DeviceIdentifier
import dagger.internal.Provider
import register.mapper.DocumentTypeMapper
import register.mapper.ScopeMapper
import register.mapper.UploadedDocumentsMapper
import register.mapper.UsernameAvailableMapper
import retrofit2.Retrofit

/**
 * Provides [RetrofitRegistrationDataSource] instances from the injected providers.
 */
public class RegistrationRemoteDataSourceProvider(
    private val kongRetrofit: javax.inject.Provider<Retrofit>,
    private val deviceIdentifier: javax.inject.Provider<DeviceIdentifier>,
    private val usernameAvailableMapper: javax.inject.Provider<UsernameAvailableMapper>,
    private val uploadedDocumentsMapper: javax.inject.Provider<UploadedDocumentsMapper>,
    private val documentTypeMapper: javax.inject.Provider<ScopeMapper>,
    private val documentSubTypeMapper: javax.inject.Provider<DocumentTypeMapper>,
) : Provider<RetrofitRegistrationDataSource> {

    public companion object {
        /**
         * Static entry point that only stores the six providers; nothing is resolved or built
         * here.
         */
        @JvmStatic
        public fun create(
            kongRetrofit: javax.inject.Provider<Retrofit>,
            deviceIdentifier: javax.inject.Provider<DeviceIdentifier>,
            usernameAvailableMapper: javax.inject.Provider<UsernameAvailableMapper>,
            uploadedDocumentsMapper: javax.inject.Provider<UploadedDocumentsMapper>,
            documentTypeMapper: javax.inject.Provider<ScopeMapper>,
            documentSubTypeMapper: javax.inject.Provider<DocumentTypeMapper>,
        ): RegistrationRemoteDataSourceProvider =
            RegistrationRemoteDataSourceProvider(
                kongRetrofit,
                deviceIdentifier,
                usernameAvailableMapper,
                uploadedDocumentsMapper,
                documentTypeMapper,
                documentSubTypeMapper,
            )

        /**
         * Takes deviceIdentifier second, in the same order as the RetrofitRegistrationDataSource
         * constructor. That subclass moves it to last place when it calls
         * BaseRegistrationDataSource, so changing either order means checking both.
         */
        public fun createDataSource(
            kongRetrofit: Retrofit,
            deviceIdentifier: DeviceIdentifier,
            usernameAvailableMapper: UsernameAvailableMapper,
            uploadedDocumentsMapper: UploadedDocumentsMapper,
            documentTypeMapper: ScopeMapper,
            documentSubTypeMapper: DocumentTypeMapper,
        ): RetrofitRegistrationDataSource {
            // Builds the data source without any provider lookup, so callers can also pass ready
            // instances directly.
            return RetrofitRegistrationDataSource(
                kongRetrofit,
                deviceIdentifier,
                usernameAvailableMapper,
                uploadedDocumentsMapper,
                documentTypeMapper,
                documentSubTypeMapper,
            )
        }
    }

    /**
     * Creates a new data source with the previously given dependencies.
     */
    override fun get(): RetrofitRegistrationDataSource =
        createDataSource(kongRetrofit.get(), deviceIdentifier.get(), usernameAvailableMapper.get(), uploadedDocumentsMapper.get(), documentTypeMapper.get(), documentSubTypeMapper.get())
}
