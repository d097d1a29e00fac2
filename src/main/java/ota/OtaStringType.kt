package ota

/**
 * Kind of an over-the-air string: a plain text, or one text per plural form.
 */
enum class OtaStringType {
    Singular,
    Plural
}
