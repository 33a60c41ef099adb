package air.com.religare.iPhone.mvvm.presentation.ui.position

import air.com.religare.iPhone.mvvm.presentation.ui.portfolio.overview.BaseViewModelFragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * Base of the position screens: a data-binding fragment with its ViewModel, whose layout,
 * ViewModel class and owner are all properties, as in the portfolio overview's base.
 */
abstract class BindingFragment<VB : ViewDataBinding, VM : ViewModel> : BaseViewModelFragment<VB, VM>()
