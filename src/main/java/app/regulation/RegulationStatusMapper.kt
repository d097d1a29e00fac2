package app.regulation

import app.country.AppRegulationHolder
import app.country.Country

class RegulationStatusMapper(private val appRegulationProvider: AppRegulationHolder) {
    fun getRegulationCode(): Int {
        // This when has no else, so adding a Country breaks compilation until it is mapped here.
        return when (appRegulationProvider.getAppRegulation()) {
            Country.CountryFr, Country.CountryPt, Country.CountryPl, Country.CountryCom -> 2
            Country.CountryCi -> 0
        }
    }
}
