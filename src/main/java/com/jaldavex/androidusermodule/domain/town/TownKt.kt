/*
 * Copies a register TownDto into the domain Town, field for field.
 */
package com.jaldavex.androidusermodule.domain.town

import com.jaldavex.data.register.TownDto

fun TownDto.toDomain() = Town(id, cityName, cityNameInsee, departmentCode, inseeCode, postalCode, isExisting)
