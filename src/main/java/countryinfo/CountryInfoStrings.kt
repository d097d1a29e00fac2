package countryinfo

import reg.jaldavex.sport.R

/**
 * Labels of the country fields of the deposit threshold digest (birthplace, nationality and the
 * two optional extra nationalities).
 */
object CountryInfoStrings {
    val birthplaceLabel = R.string.deposit_threshold_birthplace_label
    val nationalityLabel = R.string.deposit_threshold_nationality_label
    val firstExtraNationalityLabel = R.string.deposit_threshold_second_nationality_label
    val secondExtraNationalityLabel = R.string.deposit_threshold_third_nationality_label
}
