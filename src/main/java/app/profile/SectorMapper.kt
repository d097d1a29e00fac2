/*
 * Converts a sector DTO and its jobs into a domain Sector, keeping each job's id and name in
 * order.
 */
package app.profile

import com.jaldavex.feature.login.data.api.dto.digest.SectorDto
import jobs.Job
import jobs.Sector

class SectorMapper {

    fun mapSector(sector: SectorDto) =
        Sector(
            jobs = sector.jobs.map { Job(it.id, it.name) },
            id = sector.sectorId,
            name = sector.sectorName
        )
}
