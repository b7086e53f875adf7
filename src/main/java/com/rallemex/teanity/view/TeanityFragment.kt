package com.rallemex.teanity.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.rallemex.teagger.ui.BR
import com.rallemex.teanity.viewevent.base.ActivityExecutor
import com.rallemex.teanity.viewevent.base.ContextExecutor
import com.rallemex.teanity.viewevent.base.FragmentExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import com.rallemex.teanity.viewmodel.LoadingViewModel
import com.rallemex.teanity.viewmodel.TeanityViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Base fragment: inflates [layoutId] as [binding] with [viewModel] bound as `viewModel`, and runs
 * the view model's [ViewEvent]s while its view exists.
 */
abstract class TeanityFragment<VM : TeanityViewModel, B : ViewDataBinding> : Fragment() {

    abstract val layoutId: Int
    abstract val viewModel: VM

    lateinit var binding: B
        private set

    val navController: NavController
        get() = NavHostFragment.findNavController(this)

    /**
     * Set-up hook for subclasses, run at the end of onViewCreated (binding and events ready);
     * empty here.
     */
    open fun onSetup() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewEvents.observe(viewLifecycleOwner) { onEventDispatched(it) }
        onSetup()
    }

    override fun onResume() {
        super.onResume()
        (viewModel as? LoadingViewModel)?.let { model -> lifecycleScope.launch { model.reload() } }
    }

    protected open fun onEventDispatched(event: ViewEvent) {
        if (event.handled) return
        when (event) {
            is FragmentExecutor -> runCatching { event.invoke(this) }.onFailure(event::onError)
            is ContextExecutor -> event.invoke(requireContext())
            is ActivityExecutor -> event.invoke(requireActivity() as AppCompatActivity)
            else -> return
        }
        event.handled = true
    }

    /**
     * Lets go of the views before the view is destroyed: the binding stops observing the view
     * model, so nothing updates views that are about to go.
     */
    open fun releaseViews() {
        binding.unbind()
    }
}
