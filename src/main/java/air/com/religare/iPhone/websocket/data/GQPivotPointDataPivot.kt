/*
 * Holds a pivot point plus three resistance and three support levels, all mutable Floats
 * defaulting to 0f.
 */
package air.com.religare.iPhone.websocket.data

data class GQPivotPointDataPivot(
    var pivotPoint: Float = 0f,
    var resistanceR1: Float = 0f,
    var supportS1: Float = 0f,
    var resistanceR2: Float = 0f,
    var supportS2: Float = 0f,
    var resistanceR3: Float = 0f,
    var supportS3: Float = 0f
)
