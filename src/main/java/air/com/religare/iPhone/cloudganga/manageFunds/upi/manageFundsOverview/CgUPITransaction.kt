/*
 * Holds one record of fourteen read-only values, thirteen strings and one Long, which data class
 * equality, hashing and copy handle field by field.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi.manageFundsOverview

/**
 * Every parameter has a default, an empty string or zero, so the class can be built with no
 * arguments and Kotlin also generates a no-argument constructor on the JVM.
 */
data class CgUPITransaction(
    val AC_T: String = "",
    val AM: String = "",
    val AN: String = "",
    val CRN: String = "",
    val OR_N: String = "",
    val OS: String = "",
    val PVA: String = "",
    val RC: String = "",
    val R_ID: String = "",
    val SD: String = "",
    val TRN_D: Long = 0L,
    val UPI_REF: String = "",
    val BN: String = "",
    val ACNO: String = ""
)
