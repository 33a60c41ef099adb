package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.mvvm.data.remote.model.response.ReasearchCatItem
import androidx.compose.ui.graphics.Color
import java.util.Random

class ComposeUtil {

    companion object {
        // ── Category color palette ─────────────────────────────────────────────────
        private val categoryColorMap : MutableMap<String, Color> = LinkedHashMap()
        fun generateCategoryColors(researchCategoryList : List<ReasearchCatItem>) {
            // Keys are trimmed, so getCategoryColors only finds the trimmed name.
            val categoryNames = researchCategoryList.map { it.uicat.trim() }
            // A category keeps the first color it got; later calls only add new names.
            categoryNames.distinct().forEach { category ->
                if (categoryColorMap[category] == null) {
                    val color = generateRandomLightColor()
                    categoryColorMap[category] = color
                }
            }
        }
        fun generateLightColorFromString(input: String): Color {
            val hash = input.hashCode()
            val random = Random(hash.toLong()) // Seed based on string to ensure repeatability

            // Limit red, green, and blue values to a light, muted range
            val red = random.nextInt(70) + 110  // Random value between 110 and 179
            val green = random.nextInt(70) + 110 // Random value between 110 and 179
            val blue = random.nextInt(70) + 110 // Random value between 110 and 179
            // Alpha 255 keeps the color fully opaque.
            return Color(red, green, blue, 255)
        }

        fun getCategoryColors(category : String) : Color {
            // Categories not yet generated get a fixed opaque grey instead of null.
            return categoryColorMap[category] ?: Color(0xFFECECEC)
        }
    }


}
