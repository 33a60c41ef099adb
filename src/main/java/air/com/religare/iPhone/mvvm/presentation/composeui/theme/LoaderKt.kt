@file:JvmName("LoaderKt")

package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

/**
 * Full-screen loading state: a Scaffold whose content is the centred spinner, with every other
 * Scaffold argument left at its default.
 */
@Composable
fun ShowLoader() {
    Scaffold(content = ComposableSingletonsLoaderKt.lambda1)
}
