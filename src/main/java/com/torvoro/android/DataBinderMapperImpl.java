package com.torvoro.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvoro.android.databinding.ActivityButtonColorBindingImpl;
import com.torvoro.android.databinding.ActivityButtonIconBindingImpl;
import com.torvoro.android.databinding.ActivityButtonsContainerBindingImpl;
import com.torvoro.android.databinding.ActivityButtonsEditBindingImpl;
import com.torvoro.android.databinding.ActivityEditGpsCircleBindingImpl;
import com.torvoro.android.databinding.ActivityLogBindingImpl;
import com.torvoro.android.databinding.ActivityLogoutBindingImpl;
import com.torvoro.android.databinding.ActivityMainBindingImpl;
import com.torvoro.android.databinding.ActivityManageGpsCirclesBindingImpl;
import com.torvoro.android.databinding.ActivitySettingsBindingImpl;
import com.torvoro.android.databinding.ActivitySplashBindingImpl;
import com.torvoro.android.databinding.DialogBarcodeAdditionalEntryBindingImpl;
import com.torvoro.android.databinding.DialogBarcodePickerBindingImpl;
import com.torvoro.android.databinding.DialogScanTagFieldBindingImpl;
import com.torvoro.android.databinding.DialogSingleEdittextBindingImpl;
import com.torvoro.android.databinding.FragmentAlarmSettingsBindingImpl;
import com.torvoro.android.databinding.FragmentBarcodeBindingImpl;
import com.torvoro.android.databinding.FragmentBarcodeSettingsBindingImpl;
import com.torvoro.android.databinding.FragmentBluetoothSettingsBindingImpl;
import com.torvoro.android.databinding.FragmentButtonsBindingImpl;
import com.torvoro.android.databinding.FragmentCallsSettingsBindingImpl;
import com.torvoro.android.databinding.FragmentEventsBindingImpl;
import com.torvoro.android.databinding.FragmentGeneralSettingsBindingImpl;
import com.torvoro.android.databinding.FragmentGpsSettingsBindingImpl;
import com.torvoro.android.databinding.FragmentLoginCodeBindingImpl;
import com.torvoro.android.databinding.FragmentLoginCodeEnterBindingImpl;
import com.torvoro.android.databinding.FragmentLoginCodeScanBindingImpl;
import com.torvoro.android.databinding.FragmentLoginLoadingBindingImpl;
import com.torvoro.android.databinding.FragmentNotificationSettingsBindingImpl;
import com.torvoro.android.databinding.FragmentPhotosSettingsBindingImpl;
import com.torvoro.android.databinding.FragmentSmsSettingsBindingImpl;
import com.torvoro.android.databinding.FragmentSwipeEventDetailBindingImpl;
import com.torvoro.android.databinding.FragmentUserSettingsBindingImpl;
import com.torvoro.android.databinding.FragmentWebSettingsBindingImpl;
import com.torvoro.android.databinding.FragmentWifiSettingsBindingImpl;
import com.torvoro.android.databinding.IncludeLayoutSettingsAppbarBindingImpl;
import com.torvoro.android.databinding.ItemBarcodeScanBindingImpl;
import com.torvoro.android.databinding.ItemButtonBindingImpl;
import com.torvoro.android.databinding.ItemButtonColorBindingImpl;
import com.torvoro.android.databinding.ItemButtonIconBindingImpl;
import com.torvoro.android.databinding.ItemButtonTitleBindingImpl;
import com.torvoro.android.databinding.ItemEventAlarmBindingImpl;
import com.torvoro.android.databinding.ItemEventBarcodeBindingImpl;
import com.torvoro.android.databinding.ItemEventBindingImpl;
import com.torvoro.android.databinding.ItemEventBluetoothBindingImpl;
import com.torvoro.android.databinding.ItemEventButtonBindingImpl;
import com.torvoro.android.databinding.ItemEventCallBindingImpl;
import com.torvoro.android.databinding.ItemEventCommonBindingImpl;
import com.torvoro.android.databinding.ItemEventDefaultBindingImpl;
import com.torvoro.android.databinding.ItemEventGpsBindingImpl;
import com.torvoro.android.databinding.ItemEventNotificationBindingImpl;
import com.torvoro.android.databinding.ItemEventNotificationSimilarBindingImpl;
import com.torvoro.android.databinding.ItemEventPhotoBindingImpl;
import com.torvoro.android.databinding.ItemEventRingmodeBindingImpl;
import com.torvoro.android.databinding.ItemEventShareBatchBindingImpl;
import com.torvoro.android.databinding.ItemEventShareBindingImpl;
import com.torvoro.android.databinding.ItemEventSmsBindingImpl;
import com.torvoro.android.databinding.ItemEventStatsBindingImpl;
import com.torvoro.android.databinding.ItemEventTitleBindingImpl;
import com.torvoro.android.databinding.ItemEventWebBindingImpl;
import com.torvoro.android.databinding.ItemEventWifiBindingImpl;
import com.torvoro.android.databinding.ItemScannerSoundBindingImpl;
import com.torvoro.android.databinding.ItemSettingsBindingImpl;
import com.torvoro.android.databinding.ItemTextBindingImpl;
import com.torvoro.android.databinding.LayoutCheckboxBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the layout resource ids of this module to their binding classes. It also lists the mappers
 * of other packages, so their layouts and binding ids can be resolved through this one as well.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local indices handled in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(65);

  static {
    // Local indices run from 1 to 65 without gaps. Index 0 is left unused because
    // SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as "not a layout
    // of this module". Each layout must be put once, since a second put for the same layout
    // overwrites the first.
    layoutIds.put(R.layout.activity_button_color, 1);
    layoutIds.put(R.layout.activity_button_icon, 2);
    layoutIds.put(R.layout.activity_buttons_container, 3);
    layoutIds.put(R.layout.activity_buttons_edit, 4);
    layoutIds.put(R.layout.activity_edit_gps_circle, 5);
    layoutIds.put(R.layout.activity_log, 6);
    layoutIds.put(R.layout.activity_logout, 7);
    layoutIds.put(R.layout.activity_main, 8);
    layoutIds.put(R.layout.activity_manage_gps_circles, 9);
    layoutIds.put(R.layout.activity_settings, 10);
    layoutIds.put(R.layout.activity_splash, 11);
    layoutIds.put(R.layout.dialog_barcode_additional_entry, 12);
    layoutIds.put(R.layout.dialog_barcode_picker, 13);
    layoutIds.put(R.layout.dialog_scan_tag_field, 14);
    layoutIds.put(R.layout.dialog_single_edittext, 15);
    layoutIds.put(R.layout.fragment_alarm_settings, 16);
    layoutIds.put(R.layout.fragment_barcode, 17);
    layoutIds.put(R.layout.fragment_barcode_settings, 18);
    layoutIds.put(R.layout.fragment_bluetooth_settings, 19);
    layoutIds.put(R.layout.fragment_buttons, 20);
    layoutIds.put(R.layout.fragment_calls_settings, 21);
    layoutIds.put(R.layout.fragment_events, 22);
    layoutIds.put(R.layout.fragment_general_settings, 23);
    layoutIds.put(R.layout.fragment_gps_settings, 24);
    layoutIds.put(R.layout.fragment_login_code, 25);
    layoutIds.put(R.layout.fragment_login_code_enter, 26);
    layoutIds.put(R.layout.fragment_login_code_scan, 27);
    layoutIds.put(R.layout.fragment_login_loading, 28);
    layoutIds.put(R.layout.fragment_notification_settings, 29);
    layoutIds.put(R.layout.fragment_photos_settings, 30);
    layoutIds.put(R.layout.fragment_sms_settings, 31);
    layoutIds.put(R.layout.fragment_swipe_event_detail, 32);
    layoutIds.put(R.layout.fragment_user_settings, 33);
    layoutIds.put(R.layout.fragment_web_settings, 34);
    layoutIds.put(R.layout.fragment_wifi_settings, 35);
    layoutIds.put(R.layout.include_layout_settings_appbar, 36);
    layoutIds.put(R.layout.item_barcode_scan, 37);
    layoutIds.put(R.layout.item_button, 38);
    layoutIds.put(R.layout.item_button_color, 39);
    layoutIds.put(R.layout.item_button_icon, 40);
    layoutIds.put(R.layout.item_button_title, 41);
    layoutIds.put(R.layout.item_event, 42);
    layoutIds.put(R.layout.item_event_alarm, 43);
    layoutIds.put(R.layout.item_event_barcode, 44);
    layoutIds.put(R.layout.item_event_bluetooth, 45);
    layoutIds.put(R.layout.item_event_button, 46);
    layoutIds.put(R.layout.item_event_call, 47);
    layoutIds.put(R.layout.item_event_common, 48);
    layoutIds.put(R.layout.item_event_default, 49);
    layoutIds.put(R.layout.item_event_gps, 50);
    layoutIds.put(R.layout.item_event_notification, 51);
    layoutIds.put(R.layout.item_event_notification_similar, 52);
    layoutIds.put(R.layout.item_event_photo, 53);
    layoutIds.put(R.layout.item_event_ringmode, 54);
    layoutIds.put(R.layout.item_event_share, 55);
    layoutIds.put(R.layout.item_event_share_batch, 56);
    layoutIds.put(R.layout.item_event_sms, 57);
    layoutIds.put(R.layout.item_event_stats, 58);
    layoutIds.put(R.layout.item_event_title, 59);
    layoutIds.put(R.layout.item_event_web, 60);
    layoutIds.put(R.layout.item_event_wifi, 61);
    layoutIds.put(R.layout.item_scanner_sound, 62);
    layoutIds.put(R.layout.item_settings, 63);
    layoutIds.put(R.layout.item_text, 64);
    // The capacity of 65 given to the constructor equals the number of entries. Adding a layout
    // only makes the array grow; nothing else depends on that number.
    layoutIds.put(R.layout.layout_checkbox, 65);
  }

  /**
   * Returns a new list holding new mapper instances on every call, so nothing is shared between
   * calls. The list is built in the order shown.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 21 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.alarm.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.base.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.bluetooth.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.button.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.call.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.gps.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.notification.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.photo.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.scanner.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.share.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.stats.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.ui.base.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.web.DataBinderMapperImpl());
    result.add(new com.torvoro.feature.wifi.DataBinderMapperImpl());
    result.add(new com.rallemex.teagger.ui.DataBinderMapperImpl());
    result.add(new com.rallemex.teanity.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.paging.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the binding for a single root view. Returns null when layoutId is not in layoutIds.
   * Throws when the layout is known but the root view's tag is null or differs from
   * "layout/<name>_0" for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which fails the check below and falls through to return
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked for null before the switch so a missing tag gets its own message.
      // Without this check every case would still reject it, because String.equals(null) is false,
      // but it would report "Received: null" as an invalid tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Case labels must match the indices in layoutIds exactly. An index with no case here would
      // pass the > 0 check, leave the switch and return null.
      switch(localizedLayoutId) {
        case  1: {
          // Only the "_0" tag of each layout is accepted. The literal is on the left, so the tag's
          // own equals is never called, and a tag that is not a String never matches. Example: a
          // view tagged "layout/activity_main_0" yields ActivityMainBindingImpl, while any other
          // tag on an activity_main root throws below.
          if ("layout/activity_button_color_0".equals(tag)) {
            return new ActivityButtonColorBindingImpl(component, view);
          }
          // Reached when the layout id is known but the view carries a tag other than the one
          // expected for that layout. Every case ends in this pattern, so a known layout never
          // falls out of the switch without returning or throwing.
          throw new IllegalArgumentException("The tag for activity_button_color is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_button_icon_0".equals(tag)) {
            return new ActivityButtonIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_button_icon is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_buttons_container_0".equals(tag)) {
            return new ActivityButtonsContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buttons_container is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_buttons_edit_0".equals(tag)) {
            return new ActivityButtonsEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buttons_edit is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_edit_gps_circle_0".equals(tag)) {
            return new ActivityEditGpsCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_gps_circle is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_log_0".equals(tag)) {
            return new ActivityLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_logout_0".equals(tag)) {
            return new ActivityLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_manage_gps_circles_0".equals(tag)) {
            return new ActivityManageGpsCirclesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_gps_circles is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/dialog_barcode_additional_entry_0".equals(tag)) {
            return new DialogBarcodeAdditionalEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_barcode_additional_entry is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/dialog_barcode_picker_0".equals(tag)) {
            return new DialogBarcodePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_barcode_picker is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/dialog_scan_tag_field_0".equals(tag)) {
            return new DialogScanTagFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scan_tag_field is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/dialog_single_edittext_0".equals(tag)) {
            return new DialogSingleEdittextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_edittext is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_alarm_settings_0".equals(tag)) {
            return new FragmentAlarmSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alarm_settings is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_barcode_0".equals(tag)) {
            return new FragmentBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_barcode_settings_0".equals(tag)) {
            return new FragmentBarcodeSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode_settings is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_bluetooth_settings_0".equals(tag)) {
            return new FragmentBluetoothSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_settings is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_buttons_0".equals(tag)) {
            return new FragmentButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buttons is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_calls_settings_0".equals(tag)) {
            return new FragmentCallsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calls_settings is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_events_0".equals(tag)) {
            return new FragmentEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_general_settings_0".equals(tag)) {
            return new FragmentGeneralSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_settings is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_gps_settings_0".equals(tag)) {
            return new FragmentGpsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gps_settings is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_login_code_0".equals(tag)) {
            return new FragmentLoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_code is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_login_code_enter_0".equals(tag)) {
            return new FragmentLoginCodeEnterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_code_enter is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_login_code_scan_0".equals(tag)) {
            return new FragmentLoginCodeScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_code_scan is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_login_loading_0".equals(tag)) {
            return new FragmentLoginLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_loading is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_notification_settings_0".equals(tag)) {
            return new FragmentNotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_photos_settings_0".equals(tag)) {
            return new FragmentPhotosSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photos_settings is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_sms_settings_0".equals(tag)) {
            return new FragmentSmsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_settings is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_swipe_event_detail_0".equals(tag)) {
            return new FragmentSwipeEventDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_swipe_event_detail is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_user_settings_0".equals(tag)) {
            return new FragmentUserSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_settings is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_web_settings_0".equals(tag)) {
            return new FragmentWebSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_settings is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_wifi_settings_0".equals(tag)) {
            return new FragmentWifiSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_settings is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/include_layout_settings_appbar_0".equals(tag)) {
            return new IncludeLayoutSettingsAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_settings_appbar is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_barcode_scan_0".equals(tag)) {
            return new ItemBarcodeScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_barcode_scan is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/item_button_0".equals(tag)) {
            return new ItemButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_button is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/item_button_color_0".equals(tag)) {
            return new ItemButtonColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_button_color is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_button_icon_0".equals(tag)) {
            return new ItemButtonIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_button_icon is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/item_button_title_0".equals(tag)) {
            return new ItemButtonTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_button_title is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/item_event_0".equals(tag)) {
            return new ItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/item_event_alarm_0".equals(tag)) {
            return new ItemEventAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_alarm is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/item_event_barcode_0".equals(tag)) {
            return new ItemEventBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_barcode is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/item_event_bluetooth_0".equals(tag)) {
            return new ItemEventBluetoothBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_bluetooth is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/item_event_button_0".equals(tag)) {
            return new ItemEventButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_button is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/item_event_call_0".equals(tag)) {
            return new ItemEventCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_call is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/item_event_common_0".equals(tag)) {
            return new ItemEventCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_common is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/item_event_default_0".equals(tag)) {
            return new ItemEventDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_default is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/item_event_gps_0".equals(tag)) {
            return new ItemEventGpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_gps is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/item_event_notification_0".equals(tag)) {
            return new ItemEventNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_notification is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/item_event_notification_similar_0".equals(tag)) {
            return new ItemEventNotificationSimilarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_notification_similar is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/item_event_photo_0".equals(tag)) {
            return new ItemEventPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_photo is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/item_event_ringmode_0".equals(tag)) {
            return new ItemEventRingmodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_ringmode is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/item_event_share_0".equals(tag)) {
            return new ItemEventShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_share is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/item_event_share_batch_0".equals(tag)) {
            return new ItemEventShareBatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_share_batch is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/item_event_sms_0".equals(tag)) {
            return new ItemEventSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_sms is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/item_event_stats_0".equals(tag)) {
            return new ItemEventStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_stats is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/item_event_title_0".equals(tag)) {
            return new ItemEventTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_title is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/item_event_web_0".equals(tag)) {
            return new ItemEventWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_web is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/item_event_wifi_0".equals(tag)) {
            return new ItemEventWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_wifi is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/item_scanner_sound_0".equals(tag)) {
            return new ItemScannerSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scanner_sound is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/item_settings_0".equals(tag)) {
            return new ItemSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/layout_checkbox_0".equals(tag)) {
            return new LayoutCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_checkbox is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId missing from layoutIds, or for an index with no matching case.
    // The caller gets null rather than an exception here.
    return null;
  }

  /**
   * Overload for roots made of several views. A null or empty array returns null before the layout
   * is even looked up.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload: 0 means the layout is not one of this module's.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout with an untagged first view throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. This overload therefore never returns a binding,
    // even for a layout in layoutIds whose first view is tagged.
    return null;
  }

  /**
   * Maps a root view's tag, "layout/<name>_0", back to the layout resource id. Returns 0 for a null
   * or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding id to its property name. An id not in InnerBrLookup.sKeys returns null, because
   * SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No range check is needed before the lookup; negative or large ids simply miss and give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerLayoutIdLookup {
    public static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(65);

    static {
      sKeys.put("layout/activity_button_color_0", R.layout.activity_button_color);
      sKeys.put("layout/activity_button_icon_0", R.layout.activity_button_icon);
      sKeys.put("layout/activity_buttons_container_0", R.layout.activity_buttons_container);
      sKeys.put("layout/activity_buttons_edit_0", R.layout.activity_buttons_edit);
      sKeys.put("layout/activity_edit_gps_circle_0", R.layout.activity_edit_gps_circle);
      sKeys.put("layout/activity_log_0", R.layout.activity_log);
      sKeys.put("layout/activity_logout_0", R.layout.activity_logout);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manage_gps_circles_0", R.layout.activity_manage_gps_circles);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_barcode_additional_entry_0", R.layout.dialog_barcode_additional_entry);
      sKeys.put("layout/dialog_barcode_picker_0", R.layout.dialog_barcode_picker);
      sKeys.put("layout/dialog_scan_tag_field_0", R.layout.dialog_scan_tag_field);
      sKeys.put("layout/dialog_single_edittext_0", R.layout.dialog_single_edittext);
      sKeys.put("layout/fragment_alarm_settings_0", R.layout.fragment_alarm_settings);
      sKeys.put("layout/fragment_barcode_0", R.layout.fragment_barcode);
      sKeys.put("layout/fragment_barcode_settings_0", R.layout.fragment_barcode_settings);
      sKeys.put("layout/fragment_bluetooth_settings_0", R.layout.fragment_bluetooth_settings);
      sKeys.put("layout/fragment_buttons_0", R.layout.fragment_buttons);
      sKeys.put("layout/fragment_calls_settings_0", R.layout.fragment_calls_settings);
      sKeys.put("layout/fragment_events_0", R.layout.fragment_events);
      sKeys.put("layout/fragment_general_settings_0", R.layout.fragment_general_settings);
      sKeys.put("layout/fragment_gps_settings_0", R.layout.fragment_gps_settings);
      sKeys.put("layout/fragment_login_code_0", R.layout.fragment_login_code);
      sKeys.put("layout/fragment_login_code_enter_0", R.layout.fragment_login_code_enter);
      sKeys.put("layout/fragment_login_code_scan_0", R.layout.fragment_login_code_scan);
      sKeys.put("layout/fragment_login_loading_0", R.layout.fragment_login_loading);
      sKeys.put("layout/fragment_notification_settings_0", R.layout.fragment_notification_settings);
      sKeys.put("layout/fragment_photos_settings_0", R.layout.fragment_photos_settings);
      sKeys.put("layout/fragment_sms_settings_0", R.layout.fragment_sms_settings);
      sKeys.put("layout/fragment_swipe_event_detail_0", R.layout.fragment_swipe_event_detail);
      sKeys.put("layout/fragment_user_settings_0", R.layout.fragment_user_settings);
      sKeys.put("layout/fragment_web_settings_0", R.layout.fragment_web_settings);
      sKeys.put("layout/fragment_wifi_settings_0", R.layout.fragment_wifi_settings);
      sKeys.put("layout/include_layout_settings_appbar_0", R.layout.include_layout_settings_appbar);
      sKeys.put("layout/item_barcode_scan_0", R.layout.item_barcode_scan);
      sKeys.put("layout/item_button_0", R.layout.item_button);
      sKeys.put("layout/item_button_color_0", R.layout.item_button_color);
      sKeys.put("layout/item_button_icon_0", R.layout.item_button_icon);
      sKeys.put("layout/item_button_title_0", R.layout.item_button_title);
      sKeys.put("layout/item_event_0", R.layout.item_event);
      sKeys.put("layout/item_event_alarm_0", R.layout.item_event_alarm);
      sKeys.put("layout/item_event_barcode_0", R.layout.item_event_barcode);
      sKeys.put("layout/item_event_bluetooth_0", R.layout.item_event_bluetooth);
      sKeys.put("layout/item_event_button_0", R.layout.item_event_button);
      sKeys.put("layout/item_event_call_0", R.layout.item_event_call);
      sKeys.put("layout/item_event_common_0", R.layout.item_event_common);
      sKeys.put("layout/item_event_default_0", R.layout.item_event_default);
      sKeys.put("layout/item_event_gps_0", R.layout.item_event_gps);
      sKeys.put("layout/item_event_notification_0", R.layout.item_event_notification);
      sKeys.put("layout/item_event_notification_similar_0", R.layout.item_event_notification_similar);
      sKeys.put("layout/item_event_photo_0", R.layout.item_event_photo);
      sKeys.put("layout/item_event_ringmode_0", R.layout.item_event_ringmode);
      sKeys.put("layout/item_event_share_0", R.layout.item_event_share);
      sKeys.put("layout/item_event_share_batch_0", R.layout.item_event_share_batch);
      sKeys.put("layout/item_event_sms_0", R.layout.item_event_sms);
      sKeys.put("layout/item_event_stats_0", R.layout.item_event_stats);
      sKeys.put("layout/item_event_title_0", R.layout.item_event_title);
      sKeys.put("layout/item_event_web_0", R.layout.item_event_web);
      sKeys.put("layout/item_event_wifi_0", R.layout.item_event_wifi);
      sKeys.put("layout/item_scanner_sound_0", R.layout.item_scanner_sound);
      sKeys.put("layout/item_settings_0", R.layout.item_settings);
      sKeys.put("layout/item_text_0", R.layout.item_text);
      sKeys.put("layout/layout_checkbox_0", R.layout.layout_checkbox);
    }
  }

  /**
   * Holds the binding ids 0 to 89 with their property names, in alphabetical order of name. Id 0
   * is reserved for "_all". The ids are dense, so an id's position in the list equals its value.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 90 equals the number of entries below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(90);

    static {
      // Id 0 "_all" stands for a change to every property at once rather than to a single named
      // one.
      sKeys.put(0, "_all");
      // From here on the names are sorted alphabetically with uppercase letters ordered before
      // lowercase. For example, "changeRingmodeAction" comes before "channelDNDEnabled" because
      // 'g' sorts before 'n'. Inserting a name in the middle would shift every later id.
      sKeys.put(1, "activeCount");
      sKeys.put(2, "biometricsEnabled");
      sKeys.put(3, "buttonId");
      sKeys.put(4, "changeRingmodeAction");
      sKeys.put(5, "channelDNDEnabled");
      sKeys.put(6, "closeWebsites");
      sKeys.put(7, "code");
      sKeys.put(8, "color");
      sKeys.put(9, "connectedDevicesCount");
      sKeys.put(10, "connectedEvent");
      sKeys.put(11, "connectedEventAllDevices");
      sKeys.put(12, "createdDate");
      sKeys.put(13, "currentItem");
      sKeys.put(14, "darkModeString");
      sKeys.put(15, "darkModeType");
      sKeys.put(16, "data");
      sKeys.put(17, "disableAction");
      sKeys.put(18, "disabledEvent");
      sKeys.put(19, "disconnectedDevicesCount");
      sKeys.put(20, "disconnectedEvent");
      sKeys.put(21, "disconnectedEventAllDevices");
      sKeys.put(22, "distance");
      sKeys.put(23, "downloadPhotos");
      sKeys.put(24, "editMode");
      sKeys.put(25, "email");
      sKeys.put(26, "enableAction");
      sKeys.put(27, "enabled");
      sKeys.put(28, "enabledEvent");
      sKeys.put(29, "errorCode");
      sKeys.put(30, "expanded");
      sKeys.put(31, "firstTime");
      sKeys.put(32, "gpsCircle");
      sKeys.put(33, "gpsCircles");
      sKeys.put(34, "gpsTracking");
      sKeys.put(35, "group");
      sKeys.put(36, "groups");
      sKeys.put(37, "hasPermissions");
      sKeys.put(38, "hintHidden");
      sKeys.put(39, "icon");
      sKeys.put(40, "incomingCallEndedEvent");
      sKeys.put(41, "incomingCallEvent");
      sKeys.put(42, "initiateCallAction");
      sKeys.put(43, "initiateCallAnyNumber");
      sKeys.put(44, "insets");
      sKeys.put(45, "item");
      sKeys.put(46, "last");
      sKeys.put(47, "lastSync");
      sKeys.put(48, "listenToNotifications");
      sKeys.put(49, "loaded");
      sKeys.put(50, "loading");
      sKeys.put(51, "loadingFailed");
      sKeys.put(52, "loggingIn");
      sKeys.put(53, "logo");
      sKeys.put(54, "logoutReason");
      sKeys.put(55, "name");
      sKeys.put(56, "onNavigationClick");
      sKeys.put(57, "openWebsites");
      sKeys.put(58, "outgoingCallEndedEvent");
      sKeys.put(59, "outgoingCallEvent");
      sKeys.put(60, "password");
      sKeys.put(61, "picker");
      sKeys.put(62, "prepareCallAction");
      sKeys.put(63, "presenter");
      sKeys.put(64, "refreshing");
      sKeys.put(65, "scanDelayString");
      sKeys.put(66, "scanTagDefault");
      sKeys.put(67, "selected");
      sKeys.put(68, "selectedContactGroupsCount");
      sKeys.put(69, "selectedSmsDelay");
      sKeys.put(70, "sendSmsAction");
      sKeys.put(71, "sendSmsDelayMillis");
      sKeys.put(72, "showDistanceWarning");
      sKeys.put(73, "simSlotIndex");
      sKeys.put(74, "smsInQueueCount");
      sKeys.put(75, "smsReceivedEvent");
      sKeys.put(76, "smsSentEvent");
      sKeys.put(77, "soundEnabled");
      sKeys.put(78, "state");
      sKeys.put(79, "subtitle");
      sKeys.put(80, "syncInOrder");
      sKeys.put(81, "syncOnWifiOnly");
      sKeys.put(82, "syncOrder");
      sKeys.put(83, "takePhoto");
      sKeys.put(84, "text");
      sKeys.put(85, "textColor");
      sKeys.put(86, "title");
      sKeys.put(87, "uploadPhotos");
      sKeys.put(88, "vibrationEnabled");
      sKeys.put(89, "viewModel");
    }
  }
}
