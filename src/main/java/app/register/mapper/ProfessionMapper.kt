/*
 * Converts professions between ProfessionDto and app.account.Profession by copying id and name;
 * RegisterStepsMapper applies it to the job field only when that field is non-null.
 */
package app.register.mapper

import app.account.Profession
import com.jaldavex.feature.register.data.local.dto.ProfessionDto
import javax.inject.Inject

class ProfessionMapper @Inject constructor() {
    fun toProfession(professionDto: ProfessionDto) =
        Profession(
            id = professionDto.id,
            name = professionDto.name,
        )

    fun toProfessionDto(profession: Profession) =
        ProfessionDto(
            id = profession.id,
            name = profession.name,
        )
}
