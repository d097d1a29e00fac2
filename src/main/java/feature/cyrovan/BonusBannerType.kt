package feature.cyrovan

/** The welcome-offer banner before registration (the offer to come) or after it (the offer won). */
enum class BonusBannerType {
    PreRegister,
    PostRegister,
}
