/*
 * Pairs nullable call and put rows under one strike price and segment token.
 */
package air.com.religare.iPhone.websocket.data

data class GQOptionChainMergedData(
    var segmentToken: String,
    val strikePrice: String,
    val callData: GQOptionChainData?,
    var putData: GQOptionChainData?
)
