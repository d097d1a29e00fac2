/*
 * Fetches acquisition bonus data for a partner and universe, then turns the response DTO into the
 * domain CyroVan through toOffer. The Retrofit service is created once per repository. Each fetch
 * fills the query from the back-office channel name, the mapped universe, the partner data and the
 * device identifier.
 */
package app.acquisition.cyrovan

import com.jaldavex.feature.acquisition.data.api.dto.CyroVanDto
import config.BackOfficeConstants
import app.mapping.UniverseMapper
import device.DeviceIdentifier
import retrofit2.Retrofit
import universe.Universe
import welcome.PartnerData
import welcome.CyroVan
import cyrovan.toOffer

class CyroVanRepository(
    accountRetrofit: Retrofit,
    private val backOfficeConstants: BackOfficeConstants,
    private val deviceIdentifier: DeviceIdentifier,
    private val missionUniverseMapper: UniverseMapper
) {

    private val cyroVanApi = accountRetrofit.create(CyroVanApi::class.java)

    fun fetchCyroVan(partnerData: PartnerData, universe: Universe, experience: String?) : io.reactivex.Single<CyroVan> {
        // Nothing is sent until the returned Single is subscribed, and a network or mapping error
        // reaches the subscriber as onError.
        return cyroVanApi.getCyroVan(
            applicationId = backOfficeConstants.channelName,
            universe = missionUniverseMapper.toCardUniverse(universe),
            partner = partnerData.partner,
            zone = partnerData.area,
            footprint = deviceIdentifier.id,
            experience = experience
        )
            // Maps the received DTO to the domain offer
            .map(::toCyroVanData)
    }

    private fun toCyroVanData(cyroVanDto: CyroVanDto) =
        cyroVanDto.toOffer()
}
