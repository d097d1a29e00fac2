package app.register.data

import device.DeviceIdentifier
import factory.Provider
import register.mapper.DocumentTypeMapper
import register.mapper.ScopeMapper
import register.mapper.UploadedDocumentsMapper
import register.mapper.UsernameAvailableMapper
import retrofit2.Retrofit

/**
 * Provides [RetrofitRegistrationDataSource] instances from the injected providers.
 */
public class RegistrationRemoteDataSourceProvider(
    private val kongRetrofit: inject.Provider<Retrofit>,
    private val deviceIdentifier: inject.Provider<DeviceIdentifier>,
    private val usernameAvailableMapper: inject.Provider<UsernameAvailableMapper>,
    private val uploadedDocumentsMapper: inject.Provider<UploadedDocumentsMapper>,
    private val documentTypeMapper: inject.Provider<ScopeMapper>,
    private val documentSubTypeMapper: inject.Provider<DocumentTypeMapper>,
) : Provider<RetrofitRegistrationDataSource> {

    /**
     * create only stores the providers. Nothing is resolved until get() is called.
     */
    public companion object {
        @JvmStatic
        public fun create(
            kongRetrofit: inject.Provider<Retrofit>,
            deviceIdentifier: inject.Provider<DeviceIdentifier>,
            usernameAvailableMapper: inject.Provider<UsernameAvailableMapper>,
            uploadedDocumentsMapper: inject.Provider<UploadedDocumentsMapper>,
            documentTypeMapper: inject.Provider<ScopeMapper>,
            documentSubTypeMapper: inject.Provider<DocumentTypeMapper>,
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
         * documentTypeMapper is a ScopeMapper and documentSubTypeMapper is a DocumentTypeMapper.
         * The two types differ, so passing them in the wrong order fails to compile.
         */
        public fun createDataSource(
            kongRetrofit: Retrofit,
            deviceIdentifier: DeviceIdentifier,
            usernameAvailableMapper: UsernameAvailableMapper,
            uploadedDocumentsMapper: UploadedDocumentsMapper,
            documentTypeMapper: ScopeMapper,
            documentSubTypeMapper: DocumentTypeMapper,
        ): RetrofitRegistrationDataSource {
            // Every get() builds a new data source. That data source calls create on the Retrofit
            // instance for its own API object.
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
