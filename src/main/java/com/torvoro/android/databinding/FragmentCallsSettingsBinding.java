/*
 * Holds typed references to the views of the call settings screen, plus a slot for a
 * CallsSettingsViewModel, on top of ViewDataBinding's update machinery. A subclass passes the
 * inflated views to the constructor. The constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding and keeps ten of the views in final fields. The stored
 * views are marked @NonNull, so callers can use them without null checks once construction has
 * finished.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.torvoro.android.ui.settings.calls.CallsSettingsViewModel;
import com.torvoro.android.ui.widget.CheckBoxLayout;

public abstract class FragmentCallsSettingsBinding extends ViewDataBinding {

    /**
     * Not final and not set by this constructor, so it stays null until something assigns it.
     */
    public CallsSettingsViewModel viewModel;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final CheckBoxLayout incomingCallsLayout;

    @NonNull
    public final CheckBoxLayout outgoingCallsLayout;

    @NonNull
    public final CheckBoxLayout missedCallsLayout;

    @NonNull
    public final CheckBoxLayout rejectedCallsLayout;

    @NonNull
    public final RelativeLayout optionsWrapper;

    @NonNull
    public final CheckBoxLayout recordingCallsLayout;

    @NonNull
    public final CheckBoxLayout voicemailCallsLayout;

    @NonNull
    public final CheckBoxLayout blockedCallsLayout;

    @NonNull
    public final MaterialRadioButton speakerRadioButton;

    @NonNull
    public final MaterialRadioButton earpieceRadioButton;

    /**
     * The views arrive in a fixed order that the subclass must match. phoneCallRecordingOptions,
     * recordingType and title are accepted but get no field, so they can only be reached through
     * the view hierarchy.
     */
    public FragmentCallsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton saveButton, MaterialCardView cardView, CheckBoxLayout incomingCallsLayout, CheckBoxLayout outgoingCallsLayout, CheckBoxLayout missedCallsLayout, CheckBoxLayout rejectedCallsLayout, RelativeLayout optionsWrapper, LinearLayout phoneCallRecordingOptions, CheckBoxLayout recordingCallsLayout, CheckBoxLayout voicemailCallsLayout, CheckBoxLayout blockedCallsLayout, MaterialRadioButton speakerRadioButton, MaterialRadioButton earpieceRadioButton, AppCompatTextView recordingType, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.cardView = cardView;
        this.incomingCallsLayout = incomingCallsLayout;
        this.outgoingCallsLayout = outgoingCallsLayout;
        this.missedCallsLayout = missedCallsLayout;
        this.rejectedCallsLayout = rejectedCallsLayout;
        this.optionsWrapper = optionsWrapper;
        this.recordingCallsLayout = recordingCallsLayout;
        this.voicemailCallsLayout = voicemailCallsLayout;
        this.blockedCallsLayout = blockedCallsLayout;
        this.speakerRadioButton = speakerRadioButton;
        this.earpieceRadioButton = earpieceRadioButton;
    }

}
