package app.update

import com.jaldavex.update.api.dto.UpdateDto
import vt0.f_2
import vt0.s_2

interface UpdateApi {
    /**
     * Each of the five path placeholders has a parameter with the same name. All of them are
     * required strings.
     */
    @f_2("check-update/{regulation}/{platform}/{universe}/{version}/{store}")
    suspend fun checkUpdate(@s_2("regulation") regulation: String,
                            @s_2("platform") platform: String,
                            @s_2("universe") universe: String,
                            @s_2("version") version: String,
                            @s_2("store") store: String): UpdateDto
}
