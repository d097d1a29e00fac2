/*
 * Translates gender between model.Gender, imported as GenderDto, and app.account.Gender, mapping
 * MALE and FEMALE to the same-named value in each direction.
 */
package app.register.mapper

import app.account.Gender
import model.Gender as GenderDto
import javax.inject.Inject

class GenderMapper @Inject constructor() {
    /**
     * Both whens are exhaustive expressions, so a new value on either side stops compilation until
     * it is mapped here.
     */
    fun toGender(genderDto: GenderDto) = when (genderDto) {
        GenderDto.MALE -> Gender.MALE
        GenderDto.FEMALE -> Gender.FEMALE
    }

    fun toGenderDto(gender: Gender) = when (gender) {
        Gender.MALE -> GenderDto.MALE
        Gender.FEMALE -> GenderDto.FEMALE
    }
}
