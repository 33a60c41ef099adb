/*
 * Models an exchange-category response: status fields plus a list of Data groups, each with
 * symbol, name, index code and exchange.
 */
package air.com.religare.iPhone.markets.equity

data class ExchangeCategoryResponse(
    val `data`: List<Data>,
    val message: String,
    val responsecode: String,
    val status: String,
    val success: Boolean
) {
    data class Data(
        val Group_Symbol: String,
        val Group_Name: String,
        val Indexcode: Double,
        val exchange: String
    )
}
