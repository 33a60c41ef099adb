/*
 * Holds two Int values and a String, each defaulted, so it can be built without arguments.
 */
package air.com.religare.iPhone.markets.index

class IndexDetails(
    var CNT: Int = 0,
    var IN: String = "",
    var ORD: Int = 0
)
