package com.rallemex.teanity.view

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.rallemex.teagger.ui.BR
import com.rallemex.teanity.viewevent.SuspendingActivityResultContract
import com.rallemex.teanity.viewevent.base.ActivityExecutor
import com.rallemex.teanity.viewevent.base.ContextExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import com.rallemex.teanity.viewmodel.TeanityViewModel

/**
 * Base activity: inflates [layoutId] as [binding] with [viewModel] bound as `viewModel`, and runs
 * the view model's [ViewEvent]s that need an activity or a context. Fragment events are left to
 * the fragments that observe the same view model.
 */
abstract class TeanityActivity<VM : TeanityViewModel, B : ViewDataBinding> : AppCompatActivity() {

    abstract val layoutId: Int
    abstract val viewModel: VM

    /**
     * Id of the NavHostFragment this activity hosts, or 0 when it hosts none.
     */
    open val containerId: Int = 0

    lateinit var binding: B
        private set

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(containerId) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwner = this
        viewModel.viewEvents.observe(this) { onEventDispatched(it) }
    }

    protected open fun onEventDispatched(event: ViewEvent) {
        if (event.handled) return
        when (event) {
            is ActivityExecutor -> event.invoke(this)
            is ContextExecutor -> event.invoke(this)
            else -> return
        }
        event.handled = true
    }

    /**
     * Registers [contract] so its result can be awaited. Like every registration it must happen
     * before the activity is started, e.g. in a property initializer.
     */
    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>
    ): SuspendingActivityResultContract<I, O>.SuspendingResult {
        val suspending = SuspendingActivityResultContract(contract)
        val launcher = registerForActivityResult(suspending) { suspending.onResult(it) }
        return suspending.SuspendingResult(launcher)
    }
}
