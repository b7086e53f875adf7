/*
 * Hosts the button-editing fragments in edit_buttons_container and creates the
 * EditButtonsViewModel they share. Koin builds the ViewModel lazily with one parameter. That
 * parameter is the optional ActionButton read from the launching intent's extras under the
 * "button" key. It is wrapped in ActionButtonOrDefault, whose usesDefault flag EditButtonsFragment
 * later reads.
 */
package com.torvoro.android.ui.buttons.edit

import android.os.Parcelable
import com.torvoro.android.R
import com.torvoro.android.databinding.ActivityButtonsContainerBinding
import com.torvoro.feature.ui.base.AppActivity
import com.torvoro.model.internal.ActionButton
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditButtonsActivity : AppActivity<EditButtonsViewModel, ActivityButtonsContainerBinding>() {

    override val layoutId: Int = R.layout.activity_buttons_container
    override val containerId: Int = R.id.edit_buttons_container
    override val viewModel by viewModel<EditButtonsViewModel> {
        // The intent must carry an extras Bundle, since the !! throws without one, even when no
        // button is passed.
        val bundle = intent.extras!!
        // Setting the class loader lets the Bundle unparcel the app's ActionButton type.
        bundle.classLoader = EditButtonsActivityArgs::class.java.classLoader
        val actionButton: ActionButton? = if (bundle.containsKey("button")) {
            // Same guard as EditButtonsActivityArgs.fromBundle: it checks the ActionButton class,
            // not the stored value.
            if (!Parcelable::class.java.isAssignableFrom(ActionButton::class.java) &&            !Serializable::class.java.isAssignableFrom(ActionButton::class.java)) {
                throw java.lang.UnsupportedOperationException(ActionButton::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key mapped to null gives null, and a value of another type throws
            // ClassCastException.
            bundle["button"] as ActionButton?
        } else {
            null
        }
        parametersOf(EditButtonsViewModel.ActionButtonOrDefault(actionButton))
    }

}
