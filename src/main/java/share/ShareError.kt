package share

/**
 * Why bets could not be fetched (to show, share or cancel them).
 */
sealed interface ShareError {
    /** The server answered with a non-successful response. */
    data object ResponseNotSuccessful : ShareError

    /** The call failed (network, parsing ...). */
    data object UnknownShareError : ShareError

    /** The request could not be served for another known reason. */
    data object GenericShareError : ShareError

    /** One of the selected bets can't be shared. */
    data object InvalidBetSelection : ShareError
}
