package air.com.religare.iPhone.mvvm.presentation.ui

import air.com.religare.iPhone.BasePostLoginFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.reflect.KClass

/**
 * Post-login fragment that inflates its data-binding layout and gets its ViewModel from
 * viewModelStoreOwner. setupViews and then observeViewModel run on every new view, after the
 * subclass's onCreate.
 */
abstract class BaseFragment<VB : ViewDataBinding, VM : ViewModel> : BasePostLoginFragment() {

    abstract fun getLayoutResId(): Int

    abstract val viewModelClass: KClass<VM>

    /**
     * Decides who shares the ViewModel: this fragment, its parent or the activity.
     */
    abstract val viewModelStoreOwner: ViewModelStoreOwner

    private var _binding: VB? = null

    /**
     * Valid from onCreateView until super.onDestroyView(), which clears it.
     */
    val binding: VB
        get() = _binding!!

    /**
     * Made on first use through the owner's default factory, which is Hilt's for an
     * @AndroidEntryPoint owner.
     */
    val viewModel: VM by lazy { ViewModelProvider(viewModelStoreOwner)[viewModelClass.java] }

    abstract fun setupViews()

    abstract fun observeViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
