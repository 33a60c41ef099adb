package air.com.religare.iPhone.mvvm.presentation.ui.getquote.overview

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * Base of the quote overview tab: the MVVM base of the ui package (the layout a function, the
 * ViewModel class and its owner properties), under this package's name.
 */
abstract class BaseFragment<VB : ViewDataBinding, VM : ViewModel> :
    air.com.religare.iPhone.mvvm.presentation.ui.BaseFragment<VB, VM>()
