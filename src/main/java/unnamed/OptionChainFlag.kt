package unnamed

/**
 * Which side and columns the quote option chain shows: calls and puts together, one side only,
 * or one side's implied volatility or greeks.
 */
enum class OptionChainFlag {
    OC_CALL_PUT,
    OC_CALL,
    OC_PUT,
    OC_IV_CALL,
    OC_IV_PUT,
    OC_GREEK_CALL,
    OC_GREEK_PUT
}
