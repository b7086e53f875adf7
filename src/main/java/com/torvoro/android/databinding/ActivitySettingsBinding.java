/*
 * Abstract binding base for the settings layout. Of the ten views a subclass passes in, it keeps
 * seven as fields: the header and content layouts, the title, subtitle and footer texts, the
 * options layout and the settings list. It also holds the SettingsViewModel variable.
 */
package com.torvoro.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.torvoro.android.ui.settings.SettingsViewModel;
import com.rallemex.teanity.ui.CornerLayout;

public abstract class ActivitySettingsBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final LinearLayoutCompat optionsLayout;
    @NonNull
    public final RecyclerView settingsList;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * A plain field that starts null until a view model is assigned.
     */
    public SettingsViewModel mViewModel;

    public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, CornerLayout cornerLayout, AppCompatTextView subtitleText, RecyclerView settingsList, LinearLayoutCompat optionsLayout, AppCompatTextView footerText, MaterialToolbar toolbar, ConstraintLayout contentLayout, RelativeLayout headerLayout, AppCompatTextView requestPermissionText) {
        // Parameter order differs from field order, so each view is matched by name. The corner
        // layout, toolbar and permission text are not kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.optionsLayout = optionsLayout;
        this.settingsList = settingsList;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
