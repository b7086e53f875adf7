package com.torvoro.android.ui.logout

import com.torvoro.android.model.ModelFacade
import com.torvoro.feature.ui.base.AppViewModel
import com.rallemex.teagger.ui.bindable

class LogoutViewModel(private val model: ModelFacade) : AppViewModel() {

    /**
     * Starts as an empty string; 60 identifies this property to bindable.
     */
    var password by bindable("", 60)
}
