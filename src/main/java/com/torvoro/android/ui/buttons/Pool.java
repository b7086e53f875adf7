/*
 * Holds two fixed lookup lists for button styling: 24 color ints parsed once from hex strings, and
 * 57 drawable resource ids. Both are public static lists built when the class first loads, so they
 * are ready before any caller reads them. Reads by index must stay within each list's size: 0 to
 * 23 for colors and 0 to 56 for icons.
 */
package com.torvoro.android.ui.buttons;

import android.graphics.Color;

import com.torvoro.android.R;


import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class Pool {

    /**
     * Created before the static block runs, in source order; Pool has no instance state, so this
     * instance depends on nothing set later.
     */
    public static final Pool INSTANCE = new Pool();

    /**
     * Final with no initializer, so the static block below must assign it exactly once or the
     * class will not compile.
     */
    public static final List<Integer> colors;

    static {
        // Each string is in #RRGGBB form, which Color.parseColor accepts; a malformed entry would
        // throw IllegalArgumentException while the class loads, making the whole class unusable.
        List<String> hexColors = ArraysKt.asList(new String[]{
                "#E84C5D",
                "#C03258",
                "#E14041",
                "#CF2627",
                "#4BB9E3",
                "#0073E1",
                "#6F8FFC",
                "#3960F0",
                "#FEC655",
                "#F78E1C",
                "#F07539",
                "#F05639",
                "#30C27C",
                "#119D58",
                "#5DC955",
                "#3FA036",
                "#C689C0",
                "#C668BC",
                "#F25D87",
                "#DA3D69",
                "#BAB2B3",
                "#A39797",
                "#9A9DAE",
                "#6D7082"
        });
        // parse the hex palette into color ints
        ArrayList<Integer> parsedColors = new ArrayList<>(hexColors.size());
        // Order is kept, so parsedColors.get(i) matches hexColors.get(i); for example "#E84C5D"
        // becomes 0xFFE84C5D, because a six-digit string is given full alpha.
        for (String hexColor : hexColors) {
            parsedColors.add(Color.parseColor(hexColor));
        }
        // The final modifier fixes only the reference; the ArrayList it points to can still be
        // changed.
        colors = parsedColors;
    }

    /**
     * Lists 57 ids from the generated R class, sorted by resource name; asList keeps that order,
     * so index i always refers to the i-th name listed.
     */
    public static final List<Integer> icons = ArraysKt.asList(new Integer[]{
            R.drawable.ic_account,
            R.drawable.ic_account_arrow_left,
            R.drawable.ic_airplane,
            R.drawable.ic_alert,
            R.drawable.ic_android,
            R.drawable.ic_apple,
            R.drawable.ic_apple_icloud,
            R.drawable.ic_arrow_down_bold_circle,
            R.drawable.ic_bank,
            R.drawable.ic_battery_charging_30,
            R.drawable.ic_bell,
            R.drawable.ic_border_color,
            R.drawable.ic_bus,
            R.drawable.ic_cctv,
            R.drawable.ic_clock_outline,
            R.drawable.ic_cloud_check,
            R.drawable.ic_cloud_print_outline,
            R.drawable.ic_cloud_sync,
            R.drawable.ic_compass_outline,
            R.drawable.ic_cow,
            R.drawable.ic_credit_card,
            R.drawable.ic_currency_btc,
            R.drawable.ic_currency_eur,
            R.drawable.ic_dropbox,
            R.drawable.ic_emoticon_excited_outline,
            R.drawable.ic_emoticon_poop,
            R.drawable.ic_facebook_box,
            R.drawable.ic_file_plus,
            R.drawable.ic_flash,
            R.drawable.ic_folder_text,
            R.drawable.ic_gate,
            R.drawable.ic_google_drive,
            R.drawable.ic_headphones,
            R.drawable.ic_laptop_windows,
            R.drawable.ic_map_marker,
            R.drawable.ic_microphone,
            R.drawable.ic_navigation,
            R.drawable.ic_paw,
            R.drawable.ic_pencil,
            R.drawable.ic_phone_in_talk,
            R.drawable.ic_phone_incoming,
            R.drawable.ic_phone_outgoing,
            R.drawable.ic_pig,
            R.drawable.ic_pokeball,
            R.drawable.ic_printer,
            R.drawable.ic_settings_outline,
            R.drawable.ic_share_variant,
            R.drawable.ic_shield_check,
            R.drawable.ic_skull_outline,
            R.drawable.ic_speedometer,
            R.drawable.ic_thermometer_lines,
            R.drawable.ic_thumb_up,
            R.drawable.ic_trello,
            R.drawable.ic_twitter,
            R.drawable.ic_vector_arrange_above,
            R.drawable.ic_vector_combine,
            R.drawable.ic_volume_high
    });

}
