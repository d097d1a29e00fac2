package melsatra.api

import com.jaldavex.feature.melneto.data.api.dto.MelsaTraUrlDto
import io.reactivex.x_2
import vt0.f_2
import vt0.s_2

interface MelsaTraApi {
    @f_2("v1/me/reward-games/{uuid}/view")
    fun getUrl(@s_2("uuid") uuid: String): x_2<MelsaTraUrlDto>

    @f_2("v1/me/metagame/reward-games/{uuid}/view")
    fun getMetagameUrl(@s_2("uuid") uuid: String): x_2<MelsaTraUrlDto>
}
