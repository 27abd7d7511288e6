package com.pelvotia.wearable.mandalafaces;

public final class R {
    public static final class anim {
        public static final int generic_confirmation_generic_confirmation_animation = 2130968576;
        public static final int generic_confirmation_icon_animation = 2130968577;
        public static final int open_on_phone_arrow_animation = 2130968578;
        public static final int open_on_phone_path_1_animation = 2130968579;
        public static final int open_on_phone_path_2_animation = 2130968580;
    }

    public static final class animator {
        public static final int circular_image_button_anim = 2131034112;
    }

    public static final class attr {
        public static final int PagerIndicatorStyle = 2130772060;
        public static final int SliderStyle = 2130772059;
        public static final int ambientEnabled = 2130772028;
        public static final int auto_cycle = 2130772056;
        public static final int buttonRippleColor = 2130771993;
        public static final int buttonSize = 2130772052;
        public static final int cameraBearing = 2130772013;
        public static final int cameraTargetLat = 2130772014;
        public static final int cameraTargetLng = 2130772015;
        public static final int cameraTilt = 2130772016;
        public static final int cameraZoom = 2130772017;
        public static final int cardBackgroundColor = 2130771971;
        public static final int cardCornerRadius = 2130771972;
        public static final int cardElevation = 2130771973;
        public static final int cardMaxElevation = 2130771974;
        public static final int cardPreventCornerOverlap = 2130771976;
        public static final int cardUseCompatPadding = 2130771975;
        public static final int circleCrop = 2130772011;
        public static final int circle_border_color = 2130771986;
        public static final int circle_border_width = 2130771985;
        public static final int circle_color = 2130771982;
        public static final int circle_padding = 2130771987;
        public static final int circle_radius = 2130771983;
        public static final int circle_radius_pressed = 2130771984;
        public static final int circular_layout_gravity = 2130772071;
        public static final int circular_text_size = 2130772072;
        public static final int colorScheme = 2130772053;
        public static final int color_sequence = 2130772051;
        public static final int contentPadding = 2130771977;
        public static final int contentPaddingBottom = 2130771981;
        public static final int contentPaddingLeft = 2130771978;
        public static final int contentPaddingRight = 2130771979;
        public static final int contentPaddingTop = 2130771980;
        public static final int dotColor = 2130771999;
        public static final int dotColorSelected = 2130772000;
        public static final int dotFadeInDuration = 2130772004;
        public static final int dotFadeOutDelay = 2130772002;
        public static final int dotFadeOutDuration = 2130772003;
        public static final int dotFadeWhenIdle = 2130772001;
        public static final int dotRadius = 2130771997;
        public static final int dotRadiusSelected = 2130771998;
        public static final int dotShadowColor = 2130772005;
        public static final int dotShadowDx = 2130772007;
        public static final int dotShadowDy = 2130772008;
        public static final int dotShadowRadius = 2130772006;
        public static final int dotSpacing = 2130771996;
        public static final int imageAspectRatio = 2130772010;
        public static final int imageAspectRatioAdjust = 2130772009;
        public static final int imageScaleMode = 2130771992;
        public static final int image_circle_percentage = 2130771989;
        public static final int image_horizontal_offcenter_percentage = 2130771990;
        public static final int image_tint = 2130771991;
        public static final int indicator_visibility = 2130772055;
        public static final int layout_box = 2130771970;
        public static final int layout_gravityRound = 2130772063;
        public static final int layout_heightRound = 2130772065;
        public static final int layout_marginBottomRound = 2130772070;
        public static final int layout_marginLeftRound = 2130772067;
        public static final int layout_marginRightRound = 2130772069;
        public static final int layout_marginRound = 2130772066;
        public static final int layout_marginTopRound = 2130772068;
        public static final int layout_widthRound = 2130772064;
        public static final int liteMode = 2130772018;
        public static final int mapType = 2130772012;
        public static final int maxTextSize = 2130771969;
        public static final int minTextSize = 2130771968;
        public static final int padding_bottom = 2130772042;
        public static final int padding_left = 2130772039;
        public static final int padding_right = 2130772040;
        public static final int padding_top = 2130772041;
        public static final int pager_animation = 2130772057;
        public static final int pager_animation_span = 2130772058;
        public static final int pressedButtonTranslationZ = 2130771994;
        public static final int rectLayout = 2130772061;
        public static final int roundLayout = 2130772062;
        public static final int scopeUris = 2130772054;
        public static final int selected_color = 2130772031;
        public static final int selected_drawable = 2130772033;
        public static final int selected_height = 2130772036;
        public static final int selected_padding_bottom = 2130772046;
        public static final int selected_padding_left = 2130772043;
        public static final int selected_padding_right = 2130772044;
        public static final int selected_padding_top = 2130772045;
        public static final int selected_width = 2130772035;
        public static final int shadow_width = 2130771988;
        public static final int shape = 2130772030;
        public static final int uiCompass = 2130772019;
        public static final int uiMapToolbar = 2130772027;
        public static final int uiRotateGestures = 2130772020;
        public static final int uiScrollGestures = 2130772021;
        public static final int uiTiltGestures = 2130772022;
        public static final int uiZoomControls = 2130772023;
        public static final int uiZoomGestures = 2130772024;
        public static final int unselected_color = 2130772032;
        public static final int unselected_drawable = 2130772034;
        public static final int unselected_height = 2130772038;
        public static final int unselected_padding_bottom = 2130772050;
        public static final int unselected_padding_left = 2130772047;
        public static final int unselected_padding_right = 2130772048;
        public static final int unselected_padding_top = 2130772049;
        public static final int unselected_width = 2130772037;
        public static final int update_interval = 2130771995;
        public static final int useViewLifecycle = 2130772025;
        public static final int visibility = 2130772029;
        public static final int zOrderOnTop = 2130772026;
    }

    public static final class layout {
        public static final int activity_weather_watch_face_config = 2130903040;
        public static final int alert_dialog_wearable = 2130903041;
        public static final int dismiss_overlay = 2130903042;
        public static final int error_layout = 2130903043;
        public static final int indicator_layout = 2130903044;
        public static final int place_autocomplete_fragment = 2130903045;
        public static final int place_autocomplete_item_powered_by_google = 2130903046;
        public static final int place_autocomplete_item_prediction = 2130903047;
        public static final int place_autocomplete_progress = 2130903048;
        public static final int render_type_default = 2130903049;
        public static final int render_type_text = 2130903050;
        public static final int slider_layout = 2130903051;
        public static final int watch_card_content = 2130903052;
    }

    public static final class color {
        public static final int action_button_background = 2131558400;
        public static final int black = 2131558401;
        public static final int black_54p = 2131558402;
        public static final int black_86p = 2131558403;
        public static final int blue = 2131558404;
        public static final int card_default_background = 2131558405;
        public static final int cardview_dark_background = 2131558406;
        public static final int cardview_light_background = 2131558407;
        public static final int cardview_shadow_end_color = 2131558408;
        public static final int cardview_shadow_start_color = 2131558409;
        public static final int circular_button = 2131558455;
        public static final int circular_button_disabled = 2131558410;
        public static final int circular_button_normal = 2131558411;
        public static final int circular_button_pressed = 2131558412;
        public static final int common_action_bar_splitter = 2131558413;
        public static final int common_google_signin_btn_text_dark = 2131558456;
        public static final int common_google_signin_btn_text_dark_default = 2131558414;
        public static final int common_google_signin_btn_text_dark_disabled = 2131558415;
        public static final int common_google_signin_btn_text_dark_focused = 2131558416;
        public static final int common_google_signin_btn_text_dark_pressed = 2131558417;
        public static final int common_google_signin_btn_text_light = 2131558457;
        public static final int common_google_signin_btn_text_light_default = 2131558418;
        public static final int common_google_signin_btn_text_light_disabled = 2131558419;
        public static final int common_google_signin_btn_text_light_focused = 2131558420;
        public static final int common_google_signin_btn_text_light_pressed = 2131558421;
        public static final int common_plus_signin_btn_text_dark = 2131558458;
        public static final int common_plus_signin_btn_text_dark_default = 2131558422;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131558423;
        public static final int common_plus_signin_btn_text_dark_focused = 2131558424;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131558425;
        public static final int common_plus_signin_btn_text_light = 2131558459;
        public static final int common_plus_signin_btn_text_light_default = 2131558426;
        public static final int common_plus_signin_btn_text_light_disabled = 2131558427;
        public static final int common_plus_signin_btn_text_light_focused = 2131558428;
        public static final int common_plus_signin_btn_text_light_pressed = 2131558429;
        public static final int dark_blue = 2131558430;
        public static final int dark_grey = 2131558431;
        public static final int dark_red = 2131558432;
        public static final int dialog_background = 2131558433;
        public static final int dialog_shade_background = 2131558434;
        public static final int disabled_text_light = 2131558435;
        public static final int dismiss_close = 2131558436;
        public static final int dismiss_close_pressed = 2131558437;
        public static final int dismiss_overlay_bg = 2131558438;
        public static final int green = 2131558439;
        public static final int grey = 2131558440;
        public static final int light_grey = 2131558441;
        public static final int orange = 2131558442;
        public static final int place_autocomplete_prediction_primary_text = 2131558443;
        public static final int place_autocomplete_prediction_primary_text_highlight = 2131558444;
        public static final int place_autocomplete_prediction_secondary_text = 2131558445;
        public static final int place_autocomplete_search_hint = 2131558446;
        public static final int place_autocomplete_search_text = 2131558447;
        public static final int place_autocomplete_separator = 2131558448;
        public static final int primary_text_dark = 2131558449;
        public static final int primary_text_light = 2131558450;
        public static final int red = 2131558451;
        public static final int refresh_button = 2131558460;
        public static final int secondary_text_light = 2131558452;
        public static final int semitransparent_grey = 2131558453;
        public static final int slim_temperature_color = 2131558461;
        public static final int white = 2131558454;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131361794;
        public static final int activity_vertical_margin = 2131361795;
        public static final int card_content_padding_rect_top = 2131361796;
        public static final int cardview_compat_inset_shadow = 2131361797;
        public static final int cardview_default_elevation = 2131361798;
        public static final int cardview_default_radius = 2131361799;
        public static final int circular_button_elevation = 2131361800;
        public static final int circular_button_elevation_pressed = 2131361801;
        public static final int close_button_diameter = 2131361802;
        public static final int diag_button_bottom_padding = 2131361803;
        public static final int diag_button_bottom_padding_round = 2131361804;
        public static final int diag_button_side_padding_right_round = 2131361805;
        public static final int diag_content_bottom_padding = 2131361806;
        public static final int diag_content_side_padding = 2131361807;
        public static final int diag_content_side_padding_round = 2131361808;
        public static final int diag_content_top_padding = 2131361809;
        public static final int diag_content_top_padding_round = 2131361810;
        public static final int diag_floating_height = 2131361811;
        public static final int diag_shade_height_rect = 2131361812;
        public static final int diag_shade_height_round = 2131361813;
        public static final int dismiss_padding = 2131361814;
        public static final int fit_steps_or_distance_x_offset = 2131361833;
        public static final int fit_steps_or_distance_x_offset_round = 2131361834;
        public static final int fit_x_offset = 2131361837;
        public static final int fit_x_offset_round = 2131361838;
        public static final int horizontal_page_margin = 2131361792;
        public static final int main_margin = 2131361815;
        public static final int margin_huge = 2131361816;
        public static final int margin_large = 2131361817;
        public static final int margin_medium = 2131361818;
        public static final int margin_small = 2131361819;
        public static final int margin_tiny = 2131361820;
        public static final int place_autocomplete_button_padding = 2131361821;
        public static final int place_autocomplete_powered_by_google_height = 2131361822;
        public static final int place_autocomplete_powered_by_google_start = 2131361823;
        public static final int place_autocomplete_prediction_height = 2131361824;
        public static final int place_autocomplete_prediction_horizontal_margin = 2131361825;
        public static final int place_autocomplete_prediction_primary_text = 2131361826;
        public static final int place_autocomplete_prediction_secondary_text = 2131361827;
        public static final int place_autocomplete_progress_horizontal_margin = 2131361828;
        public static final int place_autocomplete_progress_size = 2131361829;
        public static final int place_autocomplete_separator_start = 2131361830;
        public static final int slim_date_size = 2131361839;
        public static final int slim_date_size_round = 2131361840;
        public static final int slim_fit_size = 2131361841;
        public static final int slim_fit_size_round = 2131361842;
        public static final int slim_temperature_picture_size = 2131361843;
        public static final int slim_temperature_size = 2131361844;
        public static final int slim_temperature_size_round = 2131361845;
        public static final int slim_temperature_suffix_size = 2131361846;
        public static final int slim_temperature_suffix_size_round = 2131361847;
        public static final int slim_time_size = 2131361848;
        public static final int slim_time_size_round = 2131361849;
        public static final int vertical_page_margin = 2131361793;
    }

    public static final class drawable {
        public static final int battery_20 = 2130837587;
        public static final int battery_40 = 2130837588;
        public static final int battery_60 = 2130837589;
        public static final int battery_80 = 2130837590;
        public static final int battery_full = 2130837591;
        public static final int card_background = 2130837504;
        public static final int card_frame = 2130837505;
        public static final int card_frame_pressed = 2130837506;
        public static final int close_button = 2130837507;
        public static final int common_full_open_on_phone = 2130837508;
        public static final int common_google_signin_btn_icon_dark = 2130837509;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837510;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837511;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837512;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837513;
        public static final int common_google_signin_btn_icon_light = 2130837514;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837515;
        public static final int common_google_signin_btn_icon_light_focused = 2130837516;
        public static final int common_google_signin_btn_icon_light_normal = 2130837517;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837518;
        public static final int common_google_signin_btn_text_dark = 2130837519;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837520;
        public static final int common_google_signin_btn_text_dark_focused = 2130837521;
        public static final int common_google_signin_btn_text_dark_normal = 2130837522;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837523;
        public static final int common_google_signin_btn_text_light = 2130837524;
        public static final int common_google_signin_btn_text_light_disabled = 2130837525;
        public static final int common_google_signin_btn_text_light_focused = 2130837526;
        public static final int common_google_signin_btn_text_light_normal = 2130837527;
        public static final int common_google_signin_btn_text_light_pressed = 2130837528;
        public static final int common_ic_googleplayservices = 2130837529;
        public static final int common_plus_signin_btn_icon_dark = 2130837530;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837531;
        public static final int common_plus_signin_btn_icon_dark_focused = 2130837532;
        public static final int common_plus_signin_btn_icon_dark_normal = 2130837533;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2130837534;
        public static final int common_plus_signin_btn_icon_light = 2130837535;
        public static final int common_plus_signin_btn_icon_light_disabled = 2130837536;
        public static final int common_plus_signin_btn_icon_light_focused = 2130837537;
        public static final int common_plus_signin_btn_icon_light_normal = 2130837538;
        public static final int common_plus_signin_btn_icon_light_pressed = 2130837539;
        public static final int common_plus_signin_btn_text_dark = 2130837540;
        public static final int common_plus_signin_btn_text_dark_disabled = 2130837541;
        public static final int common_plus_signin_btn_text_dark_focused = 2130837542;
        public static final int common_plus_signin_btn_text_dark_normal = 2130837543;
        public static final int common_plus_signin_btn_text_dark_pressed = 2130837544;
        public static final int common_plus_signin_btn_text_light = 2130837545;
        public static final int common_plus_signin_btn_text_light_disabled = 2130837546;
        public static final int common_plus_signin_btn_text_light_focused = 2130837547;
        public static final int common_plus_signin_btn_text_light_normal = 2130837548;
        public static final int common_plus_signin_btn_text_light_pressed = 2130837549;
        public static final int generic_confirmation = 2130837550;
        public static final int generic_confirmation_animation = 2130837551;
        public static final int ic_full_cancel = 2130837552;
        public static final int ic_full_sad = 2130837553;
        public static final int ic_launcher = 2130837554;
        public static final int indicator_corner_bg = 2130837555;
        public static final int mandalaface1 = 2130837556;
        public static final int mandalaface10 = 2130837557;
        public static final int mandalaface11 = 2130837558;
        public static final int mandalaface12 = 2130837559;
        public static final int mandalaface13 = 2130837560;
        public static final int mandalaface14 = 2130837561;
        public static final int mandalaface15 = 2130837562;
        public static final int mandalaface16 = 2130837563;
        public static final int mandalaface17 = 2130837564;
        public static final int mandalaface2 = 2130837565;
        public static final int mandalaface3 = 2130837566;
        public static final int mandalaface4 = 2130837567;
        public static final int mandalaface5 = 2130837568;
        public static final int mandalaface6 = 2130837569;
        public static final int mandalaface7 = 2130837570;
        public static final int mandalaface8 = 2130837571;
        public static final int mandalaface9 = 2130837572;
        public static final int numbers1 = 2130837573;
        public static final int numbers2 = 2130837574;
        public static final int numbers3 = 2130837575;
        public static final int numbers4 = 2130837576;
        public static final int numbers5 = 2130837577;
        public static final int numbers6 = 2130837578;
        public static final int numbers7 = 2130837579;
        public static final int open_on_phone = 2130837580;
        public static final int open_on_phone_animation = 2130837581;
        public static final int places_ic_clear = 2130837582;
        public static final int places_ic_search = 2130837583;
        public static final int powered_by_google_dark = 2130837584;
        public static final int powered_by_google_light = 2130837585;
        public static final int steps = 2130837592;
        public static final int tile = 2130837586;
    }

    public static final class id {
        public static final int Accordion = 2131689496;
        public static final int Background2Foreground = 2131689497;
        public static final int CubeIn = 2131689498;
        public static final int Default = 2131689499;
        public static final int DepthPage = 2131689500;
        public static final int Fade = 2131689501;
        public static final int FlipHorizontal = 2131689502;
        public static final int FlipPage = 2131689503;
        public static final int Foreground2Background = 2131689504;
        public static final int RotateDown = 2131689505;
        public static final int RotateUp = 2131689506;
        public static final int Stack = 2131689507;
        public static final int Tablet = 2131689508;
        public static final int ZoomIn = 2131689509;
        public static final int ZoomOut = 2131689510;
        public static final int ZoomOutSlide = 2131689511;
        public static final int adjust_height = 2131689479;
        public static final int adjust_width = 2131689480;
        public static final int alertTitle = 2131689547;
        public static final int all = 2131689472;
        public static final int animatedWrapperContainer = 2131689546;
        public static final int auto = 2131689493;
        public static final int backgroundSpinner = 2131689525;
        public static final int battery_switch = 2131689538;
        public static final int bottom = 2131689473;
        public static final int btn_refresh_button = 2131689536;
        public static final int buttonPanel = 2131689548;
        public static final int celsiusRadioButton = 2131689542;
        public static final int center = 2131689477;
        public static final int center_horizontal = 2131689512;
        public static final int center_vertical = 2131689513;
        public static final int clip_horizontal = 2131689514;
        public static final int clip_vertical = 2131689515;
        public static final int container = 2131689521;
        public static final int daimajia_indicator_wrapper = 2131689552;
        public static final int daimajia_slider_image = 2131689561;
        public static final int daimajia_slider_viewpager = 2131689565;
        public static final int dark = 2131689494;
        public static final int date_switch = 2131689534;
        public static final int default_bottom_left_indicator = 2131689568;
        public static final int default_bottom_right_indicator = 2131689567;
        public static final int default_center_bottom_indicator = 2131689566;
        public static final int default_center_top_indicator = 2131689569;
        public static final int default_center_top_left_indicator = 2131689571;
        public static final int default_center_top_right_indicator = 2131689570;
        public static final int description = 2131689564;
        public static final int description_layout = 2131689563;
        public static final int dismiss_overlay_button = 2131689550;
        public static final int dismiss_overlay_explain = 2131689549;
        public static final int end = 2131689516;
        public static final int fahrenheitRadioButton = 2131689543;
        public static final int fill = 2131689517;
        public static final int fill_horizontal = 2131689518;
        public static final int fill_vertical = 2131689519;
        public static final int fit = 2131689478;
        public static final int fit_auth_switch = 2131689539;
        public static final int hand_color_spinner = 2131689529;
        public static final int hybrid = 2131689482;
        public static final int icon_only = 2131689490;
        public static final int intervalSpinner = 2131689544;
        public static final int invisible = 2131689486;
        public static final int left = 2131689474;
        public static final int light = 2131689495;
        public static final int loading_bar = 2131689562;
        public static final int message = 2131689551;
        public static final int none = 2131689481;
        public static final int normal = 2131689483;
        public static final int numbersSpinner = 2131689527;
        public static final int oval = 2131689488;
        public static final int parentPanel = 2131689545;
        public static final int place_autocomplete_clear_button = 2131689555;
        public static final int place_autocomplete_powered_by_google = 2131689557;
        public static final int place_autocomplete_prediction_primary_text = 2131689559;
        public static final int place_autocomplete_prediction_secondary_text = 2131689560;
        public static final int place_autocomplete_progress = 2131689558;
        public static final int place_autocomplete_search_button = 2131689553;
        public static final int place_autocomplete_search_input = 2131689554;
        public static final int place_autocomplete_separator = 2131689556;
        public static final int rect = 2131689489;
        public static final int right = 2131689475;
        public static final int satellite = 2131689484;
        public static final int scaleRadioGroup = 2131689541;
        public static final int show_weather_switch = 2131689540;
        public static final int slider = 2131689524;
        public static final int slider1 = 2131689526;
        public static final int standard = 2131689491;
        public static final int start = 2131689520;
        public static final int switch_analog = 2131689531;
        public static final int switch_time_unit = 2131689533;
        public static final int terrain = 2131689485;
        public static final int text = 2131689573;
        public static final int textView = 2131689535;
        public static final int textView2 = 2131689523;
        public static final int text_color_spinner = 2131689528;
        public static final int theme_button_container = 2131689522;
        public static final int tick_color_spinner = 2131689530;
        public static final int time_switch = 2131689532;
        public static final int timeoutSpinner = 2131689537;
        public static final int title = 2131689572;
        public static final int top = 2131689476;
        public static final int visible = 2131689487;
        public static final int wide = 2131689492;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131623936;
        public static final int weather_default_require_interval = 2131623937;
    }

    public static final class interpolator {
        public static final int generic_confirmation_animation_interpolator_0 = 2131099648;
        public static final int generic_confirmation_animation_interpolator_1 = 2131099649;
        public static final int generic_confirmation_animation_interpolator_2 = 2131099650;
        public static final int generic_confirmation_animation_interpolator_3 = 2131099651;
        public static final int open_on_phone_animation_interpolator_0 = 2131099652;
        public static final int open_on_phone_animation_interpolator_1 = 2131099653;
    }

    public static final class raw {
        public static final int android_wear_micro_apk = 2131230720;
        public static final int gtm_analytics = 2131230721;
    }

    public static final class style {
        public static final int AndroidImageSlider_Attractive_Rect_Blue = 2131427356;
        public static final int AndroidImageSlider_Corner_Oval_Orange = 2131427357;
        public static final int AndroidImageSlider_Magnifier_Oval_Black = 2131427358;
        public static final int AppTheme = 2131427345;
        public static final int CardText = 2131427330;
        public static final int CardTitle = 2131427331;
        public static final int CardView = 2131427359;
        public static final int CardView_Dark = 2131427360;
        public static final int CardView_Light = 2131427361;
        public static final int ConfigTheme = 2131427362;
        public static final int DismissOverlayText = 2131427332;
        public static final int DotsPageIndicatorStyle = 2131427333;
        public static final int HorizontalLine = 2131427363;
        public static final int SecondTitleLabel = 2131427364;
        public static final int TextAppearance_WearDiag = 2131427346;
        public static final int TextAppearance_WearDiag_Button = 2131427347;
        public static final int TextAppearance_WearDiag_Message = 2131427348;
        public static final int TextAppearance_WearDiag_Title = 2131427349;
        public static final int TextAppearance_Wearable_Large = 2131427334;
        public static final int TextAppearance_Wearable_Medium = 2131427335;
        public static final int TextAppearance_Wearable_Small = 2131427336;
        public static final int TextView_Large = 2131427337;
        public static final int TextView_Large_Light = 2131427338;
        public static final int TextView_Medium = 2131427339;
        public static final int TextView_Medium_Light = 2131427340;
        public static final int TextView_Small = 2131427341;
        public static final int TextView_Small_Light = 2131427342;
        public static final int Theme_Base = 2131427329;
        public static final int Theme_Sample = 2131427365;
        public static final int Theme_WearDiag = 2131427350;
        public static final int Theme_Wearable = 2131427343;
        public static final int Theme_Wearable_Modal = 2131427344;
        public static final int TitleLabel = 2131427366;
        public static final int Widget = 2131427367;
        public static final int Widget_ActionPage = 2131427351;
        public static final int Widget_SampleMessage = 2131427328;
        public static final int Widget_SampleMessageTile = 2131427368;
        public static final int Widget_WearDiag_Button = 2131427352;
        public static final int Widget_WearDiag_TextView = 2131427353;
        public static final int Widget_WearDiag_TextView_Message = 2131427354;
        public static final int Widget_WearDiag_TextView_Title = 2131427355;
    }

    public static final class string {
        public static final int Background = 2131296290;
        public static final int BackgroundLabel = 2131296291;
        public static final int IntervalLabel = 2131296292;
        public static final int action_settings = 2131296293;
        public static final int analog = 2131296294;
        public static final int analog_config_text = 2131296288;
        public static final int app_name = 2131296289;
        public static final int auth_google_play_services_client_facebook_display_name = 2131296295;
        public static final int auth_google_play_services_client_google_display_name = 2131296296;
        public static final int battery_mode = 2131296297;
        public static final int battery_offset_X = 2131296345;
        public static final int battery_offset_Y = 2131296346;
        public static final int celsius = 2131296298;
        public static final int clock_settings = 2131296299;
        public static final int color = 2131296300;
        public static final int color_black = 2131296301;
        public static final int color_blue = 2131296302;
        public static final int color_gray = 2131296303;
        public static final int color_green = 2131296304;
        public static final int color_navy = 2131296305;
        public static final int color_red = 2131296306;
        public static final int color_white = 2131296307;
        public static final int common_google_play_services_api_unavailable_text = 2131296256;
        public static final int common_google_play_services_enable_button = 2131296257;
        public static final int common_google_play_services_enable_text = 2131296258;
        public static final int common_google_play_services_enable_title = 2131296259;
        public static final int common_google_play_services_install_button = 2131296260;
        public static final int common_google_play_services_install_text_phone = 2131296261;
        public static final int common_google_play_services_install_text_tablet = 2131296262;
        public static final int common_google_play_services_install_title = 2131296263;
        public static final int common_google_play_services_invalid_account_text = 2131296264;
        public static final int common_google_play_services_invalid_account_title = 2131296265;
        public static final int common_google_play_services_network_error_text = 2131296266;
        public static final int common_google_play_services_network_error_title = 2131296267;
        public static final int common_google_play_services_notification_ticker = 2131296268;
        public static final int common_google_play_services_restricted_profile_text = 2131296269;
        public static final int common_google_play_services_restricted_profile_title = 2131296270;
        public static final int common_google_play_services_sign_in_failed_text = 2131296271;
        public static final int common_google_play_services_sign_in_failed_title = 2131296272;
        public static final int common_google_play_services_unknown_issue = 2131296273;
        public static final int common_google_play_services_unsupported_text = 2131296274;
        public static final int common_google_play_services_unsupported_title = 2131296275;
        public static final int common_google_play_services_update_button = 2131296276;
        public static final int common_google_play_services_update_text = 2131296277;
        public static final int common_google_play_services_update_title = 2131296278;
        public static final int common_google_play_services_updating_text = 2131296279;
        public static final int common_google_play_services_updating_title = 2131296280;
        public static final int common_google_play_services_wear_update_text = 2131296281;
        public static final int common_open_on_phone = 2131296282;
        public static final int common_signin_button_text = 2131296283;
        public static final int common_signin_button_text_long = 2131296284;
        public static final int company_url = 2131296308;
        public static final int date_offset_X = 2131296347;
        public static final int date_offset_Y = 2131296348;
        public static final int digital_config_background = 2131296309;
        public static final int digital_config_hours = 2131296310;
        public static final int digital_config_minutes = 2131296311;
        public static final int digital_config_seconds = 2131296312;
        public static final int digital_config_text = 2131296313;
        public static final int dismiss_overlay_button_label = 2131296287;
        public static final int display_timeout = 2131296314;
        public static final int fahrenheit = 2131296315;
        public static final int fit_config_switch_text = 2131296316;
        public static final int fit_mode = 2131296317;
        public static final int fit_offset_X = 2131296349;
        public static final int fit_offset_Y = 2131296350;
        public static final int fit_settings = 2131296318;
        public static final int fit_steps = 2131296351;
        public static final int ga_trackingId = 2131296319;
        public static final int gcm_defaultSenderId = 2131296320;
        public static final int google_app_id = 2131296321;
        public static final int hand_color = 2131296322;
        public static final int hello_world = 2131296323;
        public static final int intro_message = 2131296324;
        public static final int numbers = 2131296325;
        public static final int ok_no_device_connected = 2131296326;
        public static final int opengl_config_text = 2131296327;
        public static final int openweather_appid = 2131296328;
        public static final int place_autocomplete_clear_button = 2131296285;
        public static final int place_autocomplete_search_hint = 2131296286;
        public static final int prem = 2131296329;
        public static final int preview = 2131296330;
        public static final int preview_image = 2131296331;
        public static final int refresh_button = 2131296332;
        public static final int settings_string = 2131296333;
        public static final int show_date = 2131296334;
        public static final int show_time = 2131296335;
        public static final int show_weather = 2131296336;
        public static final int slim_date_font = 2131296352;
        public static final int slim_temperature_font = 2131296353;
        public static final int slim_time_font = 2131296354;
        public static final int temp_offset_X = 2131296355;
        public static final int temp_offset_Y = 2131296356;
        public static final int text_color = 2131296337;
        public static final int tick_color = 2131296338;
        public static final int time_mode = 2131296339;
        public static final int time_offset_X = 2131296357;
        public static final int time_offset_Y = 2131296358;
        public static final int title_activity_weather_watch_face_config = 2131296340;
        public static final int title_no_device_connected = 2131296341;
        public static final int unit = 2131296342;
        public static final int update_interval = 2131296343;
        public static final int weather = 2131296344;
    }

    public static final class array {
        public static final int background_array = 2131492864;
        public static final int color_array = 2131492865;
        public static final int interval_array = 2131492866;
        public static final int numbers_array = 2131492867;
        public static final int progress_spinner_sequence = 2131492868;
        public static final int timeout_array = 2131492869;
    }

    public static final class xml {
        public static final int android_wear_micro_apk = 2131165184;
        public static final int global_tracker = 2131165185;
    }

    public static final class styleable {
        public static final int[] ActionLabel = new int[]{
                16842902, 16842903, 16842904, 16842927, 16843087,
                16843091, 16843287, 16843288, 16843692, 2130771968, 2130771969
        };
        public static final int ActionLabel_android_fontFamily = 8;
        public static final int ActionLabel_android_gravity = 3;
        public static final int ActionLabel_android_lineSpacingExtra = 6;
        public static final int ActionLabel_android_lineSpacingMultiplier = 7;
        public static final int ActionLabel_android_maxLines = 5;
        public static final int ActionLabel_android_text = 4;
        public static final int ActionLabel_android_textColor = 2;
        public static final int ActionLabel_android_textStyle = 1;
        public static final int ActionLabel_android_typeface = 0;
        public static final int ActionLabel_maxTextSize = 10;
        public static final int ActionLabel_minTextSize = 9;
        public static final int[] ActionPage = new int[]{
                16842902, 16842903, 16842904, 16842927, 16843033, 16843087,
                16843091, 16843173, 16843287, 16843288, 16843692, 16843840, 16843848,
                2130771968, 2130771969, 2130771992, 2130771993, 2130771994
        };
        public static final int ActionPage_android_color = 7;
        public static final int ActionPage_android_elevation = 11;
        public static final int ActionPage_android_fontFamily = 10;
        public static final int ActionPage_android_gravity = 3;
        public static final int ActionPage_android_lineSpacingExtra = 8;
        public static final int ActionPage_android_lineSpacingMultiplier = 9;
        public static final int ActionPage_android_maxLines = 6;
        public static final int ActionPage_android_src = 4;
        public static final int ActionPage_android_stateListAnimator = 12;
        public static final int ActionPage_android_text = 5;
        public static final int ActionPage_android_textColor = 2;
        public static final int ActionPage_android_textStyle = 1;
        public static final int ActionPage_android_typeface = 0;
        public static final int ActionPage_buttonRippleColor = 16;
        public static final int ActionPage_imageScaleMode = 15;
        public static final int ActionPage_maxTextSize = 14;
        public static final int ActionPage_minTextSize = 13;
        public static final int ActionPage_pressedButtonTranslationZ = 17;
        public static final int[] BoxInsetLayout_Layout = new int[]{2130771970};
        public static final int BoxInsetLayout_Layout_layout_box = 0;
        public static final int[] CardView = new int[]{
                2130771971, 2130771972, 2130771973, 2130771974,
                2130771975, 2130771976, 2130771977, 2130771978, 2130771979,
                2130771980, 2130771981
        };
        public static final int CardView_cardBackgroundColor = 0;
        public static final int CardView_cardCornerRadius = 1;
        public static final int CardView_cardElevation = 2;
        public static final int CardView_cardMaxElevation = 3;
        public static final int CardView_cardPreventCornerOverlap = 5;
        public static final int CardView_cardUseCompatPadding = 4;
        public static final int CardView_contentPadding = 6;
        public static final int CardView_contentPaddingBottom = 10;
        public static final int CardView_contentPaddingLeft = 7;
        public static final int CardView_contentPaddingRight = 8;
        public static final int CardView_contentPaddingTop = 9;
        public static final int[] CircledImageView = new int[]{
                16843033, 2130771982, 2130771983, 2130771984,
                2130771985, 2130771986, 2130771987, 2130771988, 2130771989,
                2130771990, 2130771991
        };
        public static final int CircledImageView_android_src = 0;
        public static final int CircledImageView_circle_border_width = 4;
        public static final int CircledImageView_circle_color = 1;
        public static final int CircledImageView_circle_radius = 2;
        public static final int CircledImageView_circle_radius_pressed = 3;
        public static final int CircledImageView_circle_padding = 6;
        public static final int CircledImageView_shadow_width = 7;
        public static final int CircledImageView_image_circle_percentage = 8;
        public static final int CircledImageView_image_horizontal_offcenter_percentage = 9;
        public static final int CircledImageView_circle_border_color = 5;
        public static final int CircledImageView_image_tint = 10;
        public static final int[] CircularButton = new int[]{
                16843033, 16843173, 16843840, 16843848,
                2130771992, 2130771993, 2130771994
        };
        public static final int CircularButton_android_color = 1;
        public static final int CircularButton_android_elevation = 2;
        public static final int CircularButton_android_src = 0;
        public static final int CircularButton_android_stateListAnimator = 3;
        public static final int CircularButton_buttonRippleColor = 5;
        public static final int CircularButton_imageScaleMode = 4;
        public static final int CircularButton_pressedButtonTranslationZ = 6;
        public static final int[] DelayedConfirmationView = new int[]{2130771995};
        public static final int DelayedConfirmationView_update_interval = 0;
        public static final int[] DotsPageIndicator = new int[]{
                2130771996, 2130771997, 2130771998, 2130771999, 2130772000,
                2130772001, 2130772002, 2130772003, 2130772004, 2130772005,
                2130772006, 2130772007, 2130772008
        };
        public static final int DotsPageIndicator_dotColor = 3;
        public static final int DotsPageIndicator_dotColorSelected = 4;
        public static final int DotsPageIndicator_dotFadeInDuration = 8;
        public static final int DotsPageIndicator_dotFadeOutDelay = 6;
        public static final int DotsPageIndicator_dotFadeOutDuration = 7;
        public static final int DotsPageIndicator_dotFadeWhenIdle = 5;
        public static final int DotsPageIndicator_dotRadius = 1;
        public static final int DotsPageIndicator_dotRadiusSelected = 2;
        public static final int DotsPageIndicator_dotShadowColor = 9;
        public static final int DotsPageIndicator_dotShadowDx = 11;
        public static final int DotsPageIndicator_dotShadowDy = 12;
        public static final int DotsPageIndicator_dotShadowRadius = 10;
        public static final int DotsPageIndicator_dotSpacing = 0;
        public static final int[] LoadingImageView = new int[]{2130772009, 2130772010, 2130772011};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] MapAttrs = new int[]{
                2130772012, 2130772013, 2130772014, 2130772015, 2130772016,
                2130772017, 2130772018, 2130772019, 2130772020, 2130772021,
                2130772022, 2130772023, 2130772024, 2130772025, 2130772026,
                2130772027, 2130772028
        };
        public static final int MapAttrs_ambientEnabled = 16;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_liteMode = 6;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 7;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_uiRotateGestures = 8;
        public static final int MapAttrs_uiScrollGestures = 9;
        public static final int MapAttrs_uiTiltGestures = 10;
        public static final int MapAttrs_uiZoomControls = 11;
        public static final int MapAttrs_uiZoomGestures = 12;
        public static final int MapAttrs_useViewLifecycle = 13;
        public static final int MapAttrs_zOrderOnTop = 14;
        public static final int[] PagerIndicator = new int[]{
                2130772029, 2130772030, 2130772031, 2130772032, 2130772033,
                2130772034, 2130772035, 2130772036, 2130772037, 2130772038,
                2130772039, 2130772040, 2130772041, 2130772042, 2130772043,
                2130772044, 2130772045, 2130772046, 2130772047, 2130772048,
                2130772049, 2130772050
        };
        public static final int PagerIndicator_padding_bottom = 13;
        public static final int PagerIndicator_padding_left = 10;
        public static final int PagerIndicator_padding_right = 11;
        public static final int PagerIndicator_padding_top = 12;
        public static final int PagerIndicator_selected_color = 2;
        public static final int PagerIndicator_selected_drawable = 4;
        public static final int PagerIndicator_selected_height = 7;
        public static final int PagerIndicator_selected_padding_bottom = 17;
        public static final int PagerIndicator_selected_padding_left = 14;
        public static final int PagerIndicator_selected_padding_right = 15;
        public static final int PagerIndicator_selected_padding_top = 16;
        public static final int PagerIndicator_selected_width = 6;
        public static final int PagerIndicator_shape = 1;
        public static final int PagerIndicator_unselected_color = 3;
        public static final int PagerIndicator_unselected_drawable = 5;
        public static final int PagerIndicator_unselected_height = 9;
        public static final int PagerIndicator_unselected_padding_bottom = 21;
        public static final int PagerIndicator_unselected_padding_left = 18;
        public static final int PagerIndicator_unselected_padding_right = 19;
        public static final int PagerIndicator_unselected_padding_top = 20;
        public static final int PagerIndicator_unselected_width = 8;
        public static final int PagerIndicator_visibility = 0;
        public static final int[] ProgressSpinner = new int[]{2130772051};
        public static final int ProgressSpinner_color_sequence = 0;
        public static final int[] SignInButton = new int[]{2130772052, 2130772053, 2130772054};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] SliderLayout = new int[]{2130772055, 2130772056, 2130772057, 2130772058};
        public static final int SliderLayout_auto_cycle = 1;
        public static final int SliderLayout_indicator_visibility = 0;
        public static final int SliderLayout_pager_animation = 2;
        public static final int SliderLayout_pager_animation_span = 3;
        public static final int[] Themes = new int[]{2130772059, 2130772060};
        public static final int Themes_PagerIndicatorStyle = 1;
        public static final int Themes_SliderStyle = 0;
        public static final int[] WatchViewStub = new int[]{2130772061, 2130772062};
        public static final int WatchViewStub_rectLayout = 0;
        public static final int WatchViewStub_roundLayout = 1;
        public static final int[] WearableFrameLayout = new int[]{
                16843017, 16843018, 16843264, 16843885, 2130772063,
                2130772064, 2130772065, 2130772066, 2130772067, 2130772068,
                2130772069, 2130772070
        };
        public static final int WearableFrameLayout_android_foreground = 0;
        public static final int WearableFrameLayout_android_foregroundGravity = 2;
        public static final int WearableFrameLayout_android_foregroundTint = 3;
        public static final int WearableFrameLayout_android_measureAllChildren = 1;
        public static final int WearableFrameLayout_layout_gravityRound = 4;
        public static final int WearableFrameLayout_layout_heightRound = 6;
        public static final int WearableFrameLayout_layout_marginBottomRound = 11;
        public static final int WearableFrameLayout_layout_marginLeftRound = 8;
        public static final int WearableFrameLayout_layout_marginRightRound = 10;
        public static final int WearableFrameLayout_layout_marginRound = 7;
        public static final int WearableFrameLayout_layout_marginTopRound = 9;
        public static final int WearableFrameLayout_layout_widthRound = 5;
        public static final int[] WearableHeaderTextView = new int[]{2130772071, 2130772072};
        public static final int WearableHeaderTextView_circular_layout_gravity = 0;
        public static final int WearableHeaderTextView_circular_text_size = 1;
    }
}
