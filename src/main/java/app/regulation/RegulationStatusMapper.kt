package app.regulation

import app.country.AppRegulationHolder
import app.country.Country

class RegulationStatusMapper(private val appRegulationProvider: AppRegulationHolder) {
    fun getRegulationCode(): Int {
        // Country is a Java interface with these five implementations; any other one is not a
        // regulation the app knows.
        return when (val regulation = appRegulationProvider.appRegulation) {
            is Country.CountryFr, is Country.CountryPt, is Country.CountryPl, is Country.CountryCom -> 2
            is Country.CountryCi -> 0
            else -> throw IllegalStateException("Unknown regulation: $regulation")
        }
    }
}
