/*
 * Base fragment that hands the hosting AppActivity's permission and content launchers to its view
 * model once its view exists.
 */
package com.torvoro.feature.ui.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.rallemex.teanity.view.TeanityFragment

abstract class AppFragment<ViewModel : AppViewModel, ViewBinding : ViewDataBinding>
  : TeanityFragment<ViewModel, ViewBinding>() {

  override fun onDestroyView() {
    releaseViews()
    super.onDestroyView()
    onSetup()
  }

  override fun onSetup() {

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val activity = requireActivity()
    (activity as? AppActivity<*, *>)?.let {
      viewModel.permissionsRequest = it.permissionsRequest
      viewModel.contentRequest = it.contentRequest
    }
  }

}
