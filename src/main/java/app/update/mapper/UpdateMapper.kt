/*
 * Turns an UpdateDto into an UpdateRequirement, choosing the case by update status and, for
 * mandatory or optional updates, the store.
 */
package app.update.mapper

import com.jaldavex.update.api.dto.UpdateDto

import app.store2.Requirement
import app.store2.Store
import app.update2.UpdateRequirement
import app.update2.UpdateStore

class UpdateMapper {

    /**
     * Only PlayStore, Ftp and Huawei map; any other store value throws IllegalStateException via
     * error().
     */
    private fun resolveStore(dto: UpdateDto): UpdateStore {
        return when (dto.store) {
            Store.PlayStore -> UpdateStore.PlayStore
            Store.Ftp -> UpdateStore.Ftp
            Store.Huawei -> UpdateStore.Huawei
            else -> error("The store is not provided inside the UpdateDto")
        }
    }

    fun mapUpdate(dto: UpdateDto): UpdateRequirement {
        with(dto) {
            when (updateStatus) {
                Requirement.Mandatory ->
                    return UpdateRequirement.Mandatory(
                        store = resolveStore(this),
                        downloadUrl = downloadUrl ?: ""
                    )
                Requirement.Optional ->
                    return UpdateRequirement.Optional(
                        store = resolveStore(this),
                        downloadUrl = downloadUrl ?: "")

                // None returns before resolveStore runs, so a DTO with no usable store still maps
                // without throwing.
                Requirement.None ->
                return UpdateRequirement.None
            }
        }
    }
}
