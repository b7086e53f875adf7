/*
 * Declares the abstract binding for the alarm screen, holding its five views as final fields plus
 * a mutable viewModel that the generated subclass fills in.
 */
package com.torvoro.feature.alarm.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.torvoro.feature.alarm.ui.AlarmViewModel;
import com.torvoro.feature.alarm.ui.NoTouchFAB;

public abstract class ActivityAlarmBinding extends ViewDataBinding {
  public final AppCompatTextView descriptionText;

  public final MotionLayout constraintLayout;

  public final NoTouchFAB floatingActionButton;

  public final CircularRevealFrameLayout revealLayout;

  public AlarmViewModel viewModel;

  public final AppCompatTextView titleText;

  /**
   * Parameters arrive in a different order than the fields are declared, and the
   * circularRevealLayout argument is stored as revealLayout; the subclass passes binding slots 2,
   * 1, 3, 4 and 0 in that order.
   */
  public ActivityAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView descriptionText, AppCompatTextView titleText, MotionLayout constraintLayout,
      NoTouchFAB floatingActionButton, CircularRevealFrameLayout circularRevealLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.constraintLayout = constraintLayout;
    this.floatingActionButton = floatingActionButton;
    this.revealLayout = circularRevealLayout;
  }
}
