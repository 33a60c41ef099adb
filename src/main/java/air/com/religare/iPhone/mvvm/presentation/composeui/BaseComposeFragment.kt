package air.com.religare.iPhone.mvvm.presentation.composeui

import air.com.religare.iPhone.BasePostLoginFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlin.reflect.KClass

/** Base fragment to host Jetpack Compose UI with ViewModel injection. */
abstract class BaseComposeFragment<VM : ViewModel> : BasePostLoginFragment() {

    private val TAG = javaClass.simpleName

    /** Must declare screen content */
    @Composable
    abstract fun ScreenContent()

    /** Provide the ViewModel class */
    protected abstract val viewModelClass: KClass<VM>

    /** Lazy ViewModel instance */
    protected val viewModel: VM by lazy { provideViewModel() }

    /**
     * A new ComposeView is built on each view creation; requireContext() means this only runs
     * while the fragment is attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Add nav host or theme providers here if needed
            CompositionLocalProvider() {
                ScreenContent()
            }
        }
    }

    /**
     * Provide ViewModel for the fragment.
     * Override only if you need custom factory.
     */
    protected open fun provideViewModel(): VM {
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so it survives
        // configuration changes but is not shared with the activity or sibling fragments.
        return ViewModelProvider(this)[viewModelClass.java]
    }
}
