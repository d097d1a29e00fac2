package app.register.data

import device.DeviceIdentifier
import register.mapper.DocumentTypeMapper
import register.mapper.ScopeMapper
import register.mapper.UploadedDocumentsMapper
import register.mapper.UsernameAvailableMapper
import retrofit2.Retrofit

/**
 * Registration data source backed by the Retrofit API.
 */
public class RetrofitRegistrationDataSource(
    kongRetrofit: Retrofit,
    deviceIdentifier: DeviceIdentifier,
    usernameAvailableMapper: UsernameAvailableMapper,
    uploadedDocumentsMapper: UploadedDocumentsMapper,
    documentTypeMapper: ScopeMapper,
    documentSubTypeMapper: DocumentTypeMapper,
) : BaseRegistrationDataSource(
    kongRetrofit,
    usernameAvailableMapper,
    uploadedDocumentsMapper,
    documentTypeMapper,
    documentSubTypeMapper,
    deviceIdentifier,
)
