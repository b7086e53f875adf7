/*
 * Base binding for the photos settings screen; it keeps three checkbox rows and the view model.
 */
package com.torvoro.android.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPhotosSettingsBinding extends ViewDataBinding {
    public final com.torvoro.android.ui.widget.CheckBoxLayout firstCheckBox;
    public final com.torvoro.android.ui.widget.CheckBoxLayout secondCheckBox;
    public final com.torvoro.android.ui.widget.CheckBoxLayout thirdCheckBox;
    public com.torvoro.android.ui.settings.photos.PhotosSettingsViewModel mViewModel;

    /**
     * The parameter order differs from the fields: the title and message views come between the
     * second and third checkbox and are not stored.
     */
    public FragmentPhotosSettingsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, com.torvoro.android.ui.widget.CheckBoxLayout firstCheckBox, com.torvoro.android.ui.widget.CheckBoxLayout secondCheckBox, androidx.appcompat.widget.AppCompatTextView title, android.widget.TextView message, com.torvoro.android.ui.widget.CheckBoxLayout thirdCheckbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckbox;
    }
}
