package banner

/**
 * The home page banners that the user can close; a closed one stays hidden until the session ends.
 */
enum class Banner {
    NO_TAX,
    WELCOME,
}
