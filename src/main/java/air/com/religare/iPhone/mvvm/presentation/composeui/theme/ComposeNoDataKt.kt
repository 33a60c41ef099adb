@file:JvmName("ComposeNoDataKt")

package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

/**
 * Full-screen empty state: a Scaffold whose content is the centred "No data available!" line, with
 * every other Scaffold argument left at its default.
 */
@Composable
fun ShowNoData() {
    Scaffold(content = ComposableSingletonsComposeNoDataKt.lambda1)
}
