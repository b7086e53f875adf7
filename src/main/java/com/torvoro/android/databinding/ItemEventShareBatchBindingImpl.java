/*
 * Binds one row of a shared batch from an observable BatchShare: the row shows texts for the
 * shared item, an image preview, an expand arrow and a divider. A click on the row flips the
 * share's expanded state. setVariable and onFieldChange raise dirty bits for the whole share, its
 * expanded field or its last field, and executeBindings recomputes only the values those bits
 * need. Extra bits from 0x10 upward are set during the pass to record which branch each condition
 * took, and later reads are guarded by them.
 */
package com.torvoro.android.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.generated.callback.OnClickListener;
import com.torvoro.android.model.entity.BatchShare;
import com.torvoro.model.internal.MimeType;
import com.torvoro.model.internal.event.ShareEvent;
import com.rallemex.teanity.ui.CornerLayout;

public class ItemEventShareBatchBindingImpl extends ItemEventShareBatchBinding implements OnClickListener.Listener {

    public final FrameLayout frameLayout;
    /**
     * Built once in the constructor and attached to the row only on a full rebind, so every click
     * goes through onViewClick.
     */
    public final View.OnClickListener mCallback2;
    public final ConstraintLayout constraintLayout;
    public final AppCompatImageView expandIcon;
    public final CornerLayout cornerLayout;
    public final AppCompatImageView previewImage;
    public final View divider;

    /* flag mapping
        flag 0 (0x1L): share
        flag 1 (0x2L): share.expanded
        flag 2 (0x4L): share.last
        flag 3 (0x8L): null
        higher flags mark the branches taken for share.expanded and share.item.type
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public ItemEventShareBatchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, all found through binding tags; there are no includes or id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }
    private ItemEventShareBatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: id 0 is the share.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.expandIcon = (AppCompatImageView) bindings[3];
        this.expandIcon.setTag(null);
        this.cornerLayout = (CornerLayout) bindings[6];
        this.cornerLayout.setTag(null);
        this.previewImage = (AppCompatImageView) bindings[7];
        this.previewImage.setTag(null);
        this.divider = (View) bindings[8];
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        this.dateText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 comes back in onViewClick. This layout has a single source, so
        // the id is not checked.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every low mask used later (0xf, 0xb, 0x9, 0xd), so it forces a
                // full rebind, including the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No included binding exists, so this binding's own flags decide on their own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        if (BR.item == variableId) {
            BatchShare value = (BatchShare) variable;
            // Observing the share under local field 0 makes its property notifications reach
            // onFieldChange.
            updateRegistration(0, value);
            this.share = value;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps share notifications to narrower flags, so a change of expanded rebinds only the
        // expansion views and a change of last only the divider.
        if (localFieldId != 0) {
            return false;
        }
        BatchShare changedShare = (BatchShare) object;
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
        }
        else if (fieldId == BR.expanded) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
        }
        else if (fieldId == BR.last) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
        }
        else {
            // Any other property returns false, so nothing is rebound for it.
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock so concurrent notifications are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BatchShare shareValue = share;
        ShareEvent item;
        boolean expanded;
        boolean file;
        boolean notImage;
        boolean isImage;
        String dateTime;
        boolean last;
        String fullType;
        String value;
        int rotation;
        int maxLines;

        // 0xf is any of the four low flags; with none set, every derived value stays at its
        // default and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb (share, expanded, initial) gates everything derived from the item and the
            // expanded state.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (shareValue != null) {
                        // read share.item
                        item = shareValue.getItem();
                        // read share.expanded
                        expanded = shareValue.isExpanded();
                    }
                    else {
                        item = null;
                        expanded = false;
                    }

                if ((dirtyFlags & 0xbL) != 0) {
                    // Branch bits 0x40/0x80 and 0x100/0x200 record expanded false or true for
                    // later guarded reads.
                    if(expanded) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // File, full type and value are read only when the whole share or the initial flag
                // is dirty, not for an expanded-only change.
                if ((dirtyFlags & 0x9L) != 0 && item != null) {
                        // read share.item.file
                        file = item.isFile();
                        // read share.item.fullType
                        fullType = item.getFullType();
                        // read share.item.value
                        value = item.getValue();
                }
                else {
                        file = false;
                        fullType = null;
                        value = null;
                }
                MimeType type;
                if (item != null) {
                    // read share.item.type
                    type = item.getType();
                }
                else {
                    type = null;
                }
                // Expanded gives unlimited lines and a 270 degree arrow; collapsed gives 1 line
                // and 90 degrees.
                maxLines = expanded ? Integer.MAX_VALUE : 1;
                rotation = expanded ? 270 : 90;
                // A null item gives a null type, so notImage is true.
                notImage = type != MimeType.IMAGE;

                if ((dirtyFlags & 0xbL) != 0) {
                    // 0x800 marks a non-image item, 0x400 an image; the collapsed value below is
                    // computed only under 0x400.
                    if(notImage) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                if ((dirtyFlags & 0x9L) != 0) {
                        // read share.item.type == IMAGE
                        isImage = type == MimeType.IMAGE;

                    if ((dirtyFlags & 0x9L) != 0) {
                        // 0x20 marks an image item and gates reading its URI; 0x10 marks any other
                        // type.
                        if(isImage) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                }
                else {
                    isImage = false;
                }
            }
            else {
                file = false;
                isImage = false;
                item = null;
                expanded = false;
                fullType = null;
                value = null;
                maxLines = 0;
                rotation = 0;
                notImage = false;
            }
            // read share.dateTime
            dateTime = (dirtyFlags & 0x9L) != 0 && shareValue != null ? shareValue.getDateTime() : null;
            // read share.last
            last = (dirtyFlags & 0xdL) != 0 && shareValue != null ? shareValue.isLast() : false;
        }
        else {
            last = false;
            file = false;
            isImage = false;
            dateTime = null;
            fullType = null;
            item = null;
            expanded = false;
            notImage = false;
            value = null;
            maxLines = 0;
            rotation = 0;
        }
        // read !share.expanded
        boolean collapsed = (dirtyFlags & 0x400L) != 0 ? !expanded : false;
        // read share.item.uri
        Uri uri = (dirtyFlags & 0x20L) != 0 && item != null ? item.getUri() : null;
        long itemFlags = dirtyFlags & 0x9L;
        // read share.item.type == IMAGE ? share.item.uri : null
        Uri previewUri = itemFlags != 0 && isImage ? uri : null;
        long expandFlags = dirtyFlags & 0xbL;
        // read share.item.type != IMAGE || !share.expanded
        boolean cornerVisible = expandFlags != 0 ? (notImage ? true : collapsed) : false;

        // Only the initial flag attaches the listener, so it is set once per full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

                this.constraintLayout.setOnClickListener(mCallback2);
        }
        if (expandFlags != 0) {

                // setRotation exists only from API 11, hence the build check.
                if (ViewDataBinding.getBuildSdkInt() >= 11) {
                    this.expandIcon.setRotation(rotation);
                }
                androidx.core.view.ViewKt.setGone(this.cornerLayout, cornerVisible);
                this.detailText.setMaxLines(maxLines);
                this.dateText.setMaxLines(maxLines);
        }
        if (itemFlags != 0) {

                this.previewImage.setImageURI(previewUri);
                TextViewBindingAdapter.setText(this.titleText, dateTime);
                // The detail text is gone for file items and shown otherwise.
                androidx.core.view.ViewKt.setGone(this.detailText, file);
                TextViewBindingAdapter.setText(this.detailText, value);
                TextViewBindingAdapter.setText(this.dateText, fullType);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // The last row in the batch has its divider gone.
                androidx.core.view.ViewKt.setGone(this.divider, last);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        BatchShare clickedShare = share;
        // is share != null
        boolean shareSet = (clickedShare) != (null);

        if (shareSet) {
                // toggle share.expanded
                clickedShare.setExpanded(!clickedShare.isExpanded());
        }
    }
}
