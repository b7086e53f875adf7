package com.torvoro.android.databinding;

import com.torvoro.android.Helpers;
import android.view.View;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.ui.settings.photos.PhotosSettingsViewModel;
import com.torvoro.feature.ui.base.AppViewModel;
import com.torvoro.model.definition.ActionEvent;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Binds the photo settings screen. Three check boxes mirror the view model's uploadPhotos,
 * downloadPhotos and takePhoto values, and the included app bar gets a fixed icon, title, subtitle
 * and navigation callback.
 */
public class FragmentPhotosSettingsBindingImpl extends FragmentPhotosSettingsBinding implements com.torvoro.android.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots. Slot 0 is the root, 1 to 3 are the check boxes, 4 is the
        // included app bar, and 5 and 6 are the two titles. The include at slot 4 is declared on
        // the root at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"include_layout_settings_appbar"},
            new int[] {4},
            new int[] {R.layout.include_layout_settings_appbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.title2, 6);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Every invalidate, pending check, lifecycle owner and bind pass is forwarded to this included
     * binding, so it stays in step with this one.
     */
    public final com.torvoro.android.databinding.IncludeLayoutSettingsAppbarBinding mboundView41;
    // listeners
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;

    public FragmentPhotosSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPhotosSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.torvoro.android.ui.widget.CheckBoxLayout) bindings[2]
            , (com.torvoro.android.ui.widget.CheckBoxLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.torvoro.android.ui.widget.CheckBoxLayout) bindings[1]
            );
        this.firstCheckBox.setTag(null);
        this.mboundView41 = (com.torvoro.android.databinding.IncludeLayoutSettingsAppbarBinding) bindings[4];
        if (this.mboundView41 != null) {
            setContainedBinding(this.mboundView41);
        }
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondCheckBox.setTag(null);
        this.thirdCheckBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new com.torvoro.android.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.torvoro.android.generated.callback.OnClickListener(this, 1);
        mCallback1 = new com.torvoro.android.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.torvoro.android.generated.callback.OnClickListener(this, 3);
        // This replaces the all-ones initial flags with 0x10. The first pass then sets the
        // listeners and app bar content and reads every view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 alone is enough for a full bind, because each value mask in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 89: viewModel
        if (BR.viewModel == variableId) {
            PhotosSettingsViewModel viewModel = (PhotosSettingsViewModel) variable;
            // Local field 0 is the id that onFieldChange routes back to onChangeViewModel.
            updateRegistration(0, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torvoro.android.ui.settings.photos.PhotosSettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the whole model changed, so flag 0x1 causes all three values to be
     * re-read. Other ids mark only their own value.
     */
    private boolean onChangeViewModel(com.torvoro.android.ui.settings.photos.PhotosSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // uploadPhotos
        else if (fieldId == BR.uploadPhotos) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // downloadPhotos
        else if (fieldId == BR.downloadPhotos) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // takePhoto
        else if (fieldId == BR.takePhoto) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change arriving during this pass
            // then sets fresh flags for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelUploadPhotosGetValue = false;
        boolean viewModelDownloadPhotosGetValue = false;
        com.torvoro.android.ui.settings.photos.PhotosSettingsViewModel viewModel = mViewModel;
        boolean viewModelTakePhotoGetValue = false;

        if ((dirtyFlags & 0x1fL) != 0) {
                // Mask 0x13 is viewModel 0x1 plus uploadPhotos 0x2 plus full bind 0x10. The
                // download and take photo masks, 0x15 and 0x19, follow the same pattern. With no
                // view model the value stays false and the box shows unchecked.
                if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                    viewModelUploadPhotosGetValue = viewModel.isUploadPhotos();
                }
                if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                    viewModelDownloadPhotosGetValue = viewModel.isDownloadPhotos();
                }
                if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                    viewModelTakePhotoGetValue = viewModel.isTakePhoto();
                }
        }
        // This block runs only on a full bind. Listeners and app bar content do not depend on the
        // view model, so later passes skip them.
        if ((dirtyFlags & 0x10L) != 0) {
            // firstCheckBox drives downloadPhotos (source 3), secondCheckBox drives takePhoto
            // (source 4) and thirdCheckBox drives uploadPhotos (source 2), matching the checked
            // states set below.
            this.firstCheckBox.setOnClickListener(mCallback2);
            this.mboundView41.setLogo(R.drawable.ic_camera);
            this.mboundView41.setNavigationClickListener(mCallback4);
            this.mboundView41.setSubtitle(getRoot().getResources().getString(R.string.photos_settings_subtitle));
            this.mboundView41.setTitle(getRoot().getResources().getString(R.string.photos_settings_title));
            this.secondCheckBox.setOnClickListener(mCallback3);
            this.thirdCheckBox.setOnClickListener(mCallback1);
            Helpers.id.setSupportState(this.thirdCheckBox, com.torvoro.model.definition.ActionEvent.Photo.Event.INSTANCE.isAvailable());
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.firstCheckBox.setCheckboxChecked(viewModelDownloadPhotosGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.secondCheckBox.setCheckboxChecked(viewModelTakePhotoGetValue);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.thirdCheckBox.setCheckboxChecked(viewModelUploadPhotosGetValue);
        }
        // The included binding is executed only after this binding's own views are updated.
        executeBindingsOn(mboundView41);
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // switching an option off is immediate, switching it on goes through the view model's toggle
        switch(sourceId) {
            case 1: {
                // Clicks that arrive before a view model is set do nothing.
                AppViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.backPressed();
                }
                break;
            }
            case 2: {
                PhotosSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    boolean checked = viewModel.isUploadPhotos();
                    ActionEvent.Photo.Event event = ActionEvent.Photo.Event.INSTANCE;
                    if (checked) {
                        viewModel.setUploadPhotos(false);
                    } else {
                        viewModel.toggleUploadPhotos();
                    }
                }
                break;
            }
            case 3: {
                PhotosSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    boolean checked = viewModel.isDownloadPhotos();
                    ActionEvent.Photo.Action.Save event = ActionEvent.Photo.Action.Save.INSTANCE;
                    if (checked) {
                        viewModel.setDownloadPhotos(false);
                    } else {
                        viewModel.toggleDownloadPhotos();
                    }
                }
                break;
            }
            case 4: {
                PhotosSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    boolean checked = viewModel.isTakePhoto();
                    ActionEvent.Photo.Action.Take event = ActionEvent.Photo.Action.Take.INSTANCE;
                    if (checked) {
                        viewModel.setTakePhoto(false);
                    } else {
                        viewModel.toggleTakePhoto();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.uploadPhotos
        flag 2 (0x4L): viewModel.downloadPhotos
        flag 3 (0x8L): viewModel.takePhoto
        flag 4 (0x10L): null
    flag mapping end*/
}
