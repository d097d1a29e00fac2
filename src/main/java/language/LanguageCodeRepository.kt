package language

/** The language code store under the package most of its callers import it from; the same class. */
typealias LanguageCodeRepository = localization.LanguageCodeRepository
