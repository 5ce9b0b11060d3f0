package com.google.android.gms;

/**
 * Both nested classes hold static final int fields set from literals, so javac copies each value
 * into any code that reads it. Changing a number here does not reach callers that were already
 * compiled until they are rebuilt.
 */
public final class R {

    /**
     * Every value in string is distinct and lies in a different numeric range from drawable, so a
     * constant from one class never equals one from the other.
     */
    public static final class string {
        public static final int common_google_play_services_enable_button = 2131427338;
        public static final int common_google_play_services_enable_text = 2131427339;
        public static final int common_google_play_services_enable_title = 2131427340;
        public static final int common_google_play_services_install_button = 2131427341;
        public static final int common_google_play_services_install_text = 2131427342;
        public static final int common_google_play_services_install_title = 2131427343;
        public static final int common_google_play_services_notification_channel_name = 2131427344;
        public static final int common_google_play_services_notification_ticker = 2131427345;
        public static final int common_google_play_services_unsupported_text = 2131427347;
        public static final int common_google_play_services_update_button = 2131427348;
        public static final int common_google_play_services_update_text = 2131427349;
        public static final int common_google_play_services_update_title = 2131427350;
        public static final int common_google_play_services_updating_text = 2131427351;
        public static final int common_google_play_services_wear_update_text = 2131427352;
        public static final int common_open_on_phone = 2131427353;
        public static final int common_signin_button_text = 2131427354;
        public static final int common_signin_button_text_long = 2131427355;
    }

    /**
     * Values here ascend with gaps, for example after
     * common_google_signin_btn_text_light_normal_background. Compare against the names rather than
     * doing arithmetic on neighbouring values.
     */
    public static final class drawable {
        public static final int common_full_open_on_phone = 2131099650;
        public static final int common_google_signin_btn_icon_dark = 2131099651;
        public static final int common_google_signin_btn_icon_dark_focused = 2131099652;
        public static final int common_google_signin_btn_icon_dark_normal = 2131099653;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131099654;
        public static final int common_google_signin_btn_icon_disabled = 2131099655;
        public static final int common_google_signin_btn_icon_light = 2131099656;
        public static final int common_google_signin_btn_icon_light_focused = 2131099657;
        public static final int common_google_signin_btn_icon_light_normal = 2131099658;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131099659;
        public static final int common_google_signin_btn_text_dark = 2131099660;
        public static final int common_google_signin_btn_text_dark_focused = 2131099661;
        public static final int common_google_signin_btn_text_dark_normal = 2131099662;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131099663;
        public static final int common_google_signin_btn_text_disabled = 2131099664;
        public static final int common_google_signin_btn_text_light = 2131099665;
        public static final int common_google_signin_btn_text_light_focused = 2131099666;
        public static final int common_google_signin_btn_text_light_normal = 2131099667;
        public static final int common_google_signin_btn_text_light_normal_background = 2131099668;
        public static final int googleg_disabled_color_18 = 2131099671;
        public static final int googleg_standard_color_18 = 2131099672;
    }
}
