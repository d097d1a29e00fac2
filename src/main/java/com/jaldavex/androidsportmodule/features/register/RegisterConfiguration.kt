package com.jaldavex.androidsportmodule.features.register

import com.jaldavex.androidusermodule.domain.register.model.District
import com.jaldavex.androidusermodule.domain.register.model.Profession
import com.jaldavex.androidusermodule.domain.user.model.register.Country

/**
 * Which fields the legacy register form asks under the current regulation, and the lists its
 * pickers offer.
 */
interface RegisterConfiguration {
    fun zipcodeEnabled(): Boolean

    /** The town is typed rather than picked from the town search. */
    fun townTextEnabled(): Boolean

    fun identityEnabled(): Boolean

    fun birthPlaceEnabled(): Boolean

    fun birthCountries(): List<Country>

    fun nationalityEnabled(): Boolean

    fun nationalities(): List<Country>

    fun professionEnabled(): Boolean

    fun professions(): List<Profession>

    fun districtEnabled(): Boolean

    fun districts(): List<District>

    /** The country whose identity numbers the identity field asks by default. */
    fun defaultCountry(): Country?

    /** The address is completed through Google Places predictions. */
    fun googlePlacesEnabled(): Boolean
}
