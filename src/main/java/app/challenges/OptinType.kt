package app.challenges

/**
 * How a mission is joined (see app.promotions.OptInMode, its server form).
 */
enum class OptinType {
    OPTIN_ONLY,
    NO_OPTIN,
    OPTIN_OPTOUT,
    OPTIN_OR_DECLINED
}
