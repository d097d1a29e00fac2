/*
 * Asks the back office whether an update exists, building each path segment from the regulation,
 * universe, version name and detected install store. The Retrofit service and the Store enum
 * adapter are both lazy, so neither is created until the first checkUpdate call.
 */
package app.update

import app.store2.Store
import build.constants.AppBuildConstants
import build.constants.AppRegulation
import com.jaldavex.update.api.dto.UpdateDto
import config.BackOfficeConstants
import retrofit2.Retrofit
import retrofit2.create
import com.squareup.moshi.adapters.EnumJsonAdapter

class UpdateChecker(retrofit: Retrofit,
                    private val backOfficeConstants: BackOfficeConstants,
                    private val appBuildConstants: AppBuildConstants,
                    private val appRegulation: AppRegulation,
                    private val installStoreProvider: InstallStoreDetector
) {
    private val updateApi by lazy {
        retrofit.create<UpdateApi>()
    }
    private val storeConfig by lazy {
        // Serialises a Store to its JSON value, which checkUpdate casts to String for the path.
        EnumJsonAdapter.create(Store::class.java)
    }

    suspend fun checkUpdate(): UpdateDto {
        return updateApi.checkUpdate(
            regulation = "jaldavex" + appRegulation.value,
            platform = "android",
            universe = backOfficeConstants.universeName,
            version = appBuildConstants.versionName,
            store = storeConfig.toJsonValue(installStoreProvider.detectStore()) as String,
        )
    }

    private companion object
}
