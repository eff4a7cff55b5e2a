package com.solvaNix.GarreLor;

public final class R {

    public static final class color {
        public static int abs__background_holo_light = 2131034137;
        public static int black = 2131034146;
        public static int blue = 2131034147;
        public static int button_clicked = 2131034154;
        public static int button_normal = 2131034157;
        public static int colorPrimaryDark = 2131034164;
        public static int dark_gray = 2131034176;
        public static int dark_gray_color = 2131034177;
        public static int dark_red = 2131034178;
        public static int empty_late_apples_text_color = 2131034221;
        public static int green = 2131034226;
        public static int light_blue = 2131034229;
        public static int light_gray = 2131034230;
        public static int light_green = 2131034231;
        public static int list_view_text_color = 2131034232;
        public static int orange = 2131034886;
        public static int recurrence_bubble_text_normal = 2131034895;
        public static int recurrence_picker_background = 2131034896;
        public static int red = 2131034897;
        public static int tasks_list_background_color = 2131034911;
        public static int tasks_list_cell_background_color = 2131034912;
        public static int tasks_list_header_color = 2131034913;
        public static int tasks_list_text_color = 2131034914;
        public static int white = 2131034918;

        private color() {
        }
    }

    public static final class dimen {
        public static int text_size = 2131100436;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int action_background = 2131165304;
        public static int add_apple_button = 2131165305;
        public static int add_apple_main_button = 2131165306;
        public static int apple_background_image = 2131165307;
        public static int back_button = 2131165310;
        public static int background_shape = 2131165311;
        public static int backup_icon = 2131165312;
        public static int big_add_apple_icon = 2131165316;
        public static int big_edit_apple_icon = 2131165317;
        public static int big_settings_icon = 2131165318;
        public static int black_and_white_apple = 2131165319;
        public static int calender_icon = 2131165328;
        public static int cancel_icon = 2131165329;
        public static int common_add_icon = 2131165330;
        public static int common_apple_image = 2131165331;
        public static int common_apple_with_bubble = 2131165332;
        public static int contact_us_button = 2131165352;
        public static int default_dot = 2131165353;
        public static int delet_icon_white = 2131165354;
        public static int detials_center_apple = 2131165360;
        public static int edit_apple_button = 2131165361;
        public static int edit_icon_white = 2131165362;
        public static int edit_text_out_line = 2131165363;
        public static int fifth_screen_circles = 2131165364;
        public static int first_screen_circles = 2131165365;
        public static int fourth_screen_circles = 2131165366;
        public static int green_apple = 2131165369;
        public static int green_apple_100_ = 2131165370;
        public static int green_apple_10_ = 2131165371;
        public static int green_apple_20_ = 2131165372;
        public static int green_apple_30_ = 2131165373;
        public static int green_apple_40_ = 2131165374;
        public static int green_apple_50_ = 2131165375;
        public static int green_apple_60_ = 2131165376;
        public static int green_apple_70_ = 2131165377;
        public static int green_apple_80_ = 2131165378;
        public static int green_apple_90_ = 2131165379;
        public static int ic_launcher = 2131165390;
        public static int ic_launcher_background = 2131165391;
        public static int ic_launcher_foreground = 2131165392;
        public static int icon = 2131165401;
        public static int note_icon = 2131165461;
        public static int ok_icon = 2131165475;
        public static int red_apple = 2131165476;
        public static int red_apple_100_ = 2131165477;
        public static int red_apple_10_ = 2131165478;
        public static int red_apple_20_ = 2131165479;
        public static int red_apple_30_ = 2131165480;
        public static int red_apple_40_ = 2131165481;
        public static int red_apple_50_ = 2131165482;
        public static int red_apple_60_ = 2131165483;
        public static int red_apple_70_ = 2131165484;
        public static int red_apple_80_ = 2131165485;
        public static int red_apple_90_ = 2131165486;
        public static int restor_icon = 2131165487;
        public static int second_screen_circles = 2131165488;
        public static int selected_dot = 2131165489;
        public static int setting_screen_arrow_down = 2131165491;
        public static int settings_icon = 2131165492;
        public static int settings_icon_pressed = 2131165493;
        public static int spash_screen_iamge = 2131165494;
        public static int splah_screen = 2131165495;
        public static int swipe_cell_icon = 2131165496;
        public static int swipe_startup_background = 2131165497;
        public static int tab_selector = 2131165498;
        public static int text_boarder = 2131165500;
        public static int text_selected = 2131165501;
        public static int third_screen_circles = 2131165502;
        public static int tutorial_image_1_ar = 2131165505;
        public static int tutorial_image_1_en = 2131165506;
        public static int tutorial_image_2_ar = 2131165507;
        public static int tutorial_image_2_en = 2131165508;
        public static int tutorial_image_3_ar = 2131165509;
        public static int tutorial_image_3_en = 2131165510;
        public static int tutorial_image_4_ar = 2131165511;
        public static int tutorial_image_4_en = 2131165512;

        private drawable() {
        }
    }

    public static final class id {
        public static int add_apple_img = 2131230791;
        public static int add_apple_title_layout = 2131230792;
        public static int add_edit_apples_view = 2131230793;
        public static int apple_day_title_layout = 2131230806;
        public static int apple_img_with_bubble = 2131230807;
        public static int apple_record_title = 2131230808;
        public static int apple_record_titles_layout = 2131230809;
        public static int apple_title_layout = 2131230810;
        public static int back_text_view = 2131230818;
        public static int background_apple = 2131230819;
        public static int big_apple_image = 2131230825;
        public static int big_apple_layout = 2131230826;
        public static int can_add_apples_text_view = 2131230836;
        public static int cb_arabic = 2131230839;
        public static int cb_english = 2131230840;
        public static int content_container_layout = 2131230865;
        public static int delete_record = 2131230882;
        public static int desc_text_view = 2131230885;
        public static int desc_title_text_view = 2131230886;
        public static int done = 2131230900;
        public static int edit_apple_img = 2131230915;
        public static int edit_record = 2131230917;
        public static int edit_text_view = 2131230919;
        public static int enter_apple_title = 2131230926;
        public static int enter_note_field = 2131230927;
        public static int enter_repeat_interval = 2131230928;
        public static int first_time_layout = 2131230937;
        public static int future_apple_sep = 2131230950;
        public static int future_apple_title = 2131230951;
        public static int get_started = 2131230952;
        public static int get_started_desc_txt_view = 2131230953;
        public static int get_started_layout = 2131230954;
        public static int high_text_view = 2131230966;
        public static int imageView2 = 2131230979;
        public static int iv_add_apple = 2131230989;
        public static int iv_apple_record_state = 2131230990;
        public static int iv_apple_state = 2131230991;
        public static int iv_apply = 2131230992;
        public static int iv_back_from_records = 2131230993;
        public static int iv_back_to_home_screen = 2131230994;
        public static int iv_cancel = 2131230996;
        public static int iv_edit_apple = 2131230997;
        public static int iv_edit_record_apply = 2131230998;
        public static int iv_edit_record_cancel = 2131230999;
        public static int iv_note = 2131231000;
        public static int iv_quick_add_apple = 2131231001;
        public static int iv_settings = 2131231002;
        public static int iv_show_calendar = 2131231003;
        public static int language_title_layout = 2131231007;
        public static int languages_layout = 2131231008;
        public static int late_apples_layout = 2131231009;
        public static int late_apples_title = 2131231010;
        public static int like_title_text_view = 2131231016;
        public static int main_add_apple_title = 2131231023;
        public static int main_layout = 2131231024;
        public static int main_title = 2131231025;
        public static int old_title_layout = 2131231104;
        public static int outer_layout = 2131231121;
        public static int relativeRecordLayout = 2131231146;
        public static int repeat_interval_layout = 2131231147;
        public static int rv_apple_records = 2131231156;
        public static int rv_future_apples = 2131231157;
        public static int rv_late_apples = 2131231158;
        public static int rv_time_layout = 2131231159;
        public static int settings_title_layout = 2131231183;
        public static int splash_screen_image = 2131231201;
        public static int split_widget_late_apples = 2131231204;
        public static int swipe_desc_txt_view = 2131231224;
        public static int swipe_layout = 2131231225;
        public static int swipe_title = 2131231226;
        public static int swipe_tutorial_cell_back_view = 2131231227;
        public static int tab_layout = 2131231229;
        public static int textView = 2131231250;
        public static int textView10 = 2131231251;
        public static int textView11 = 2131231252;
        public static int textView12 = 2131231253;
        public static int textView13 = 2131231254;
        public static int textView2 = 2131231255;
        public static int textView3 = 2131231256;
        public static int textView4 = 2131231257;
        public static int textView5 = 2131231258;
        public static int textView6 = 2131231259;
        public static int textView7 = 2131231260;
        public static int textView8 = 2131231261;
        public static int textView9 = 2131231262;
        public static int text_layout = 2131231266;
        public static int time_interval_text = 2131231274;
        public static int top_section_layout = 2131231281;
        public static int tutorial_add_container_layout = 2131231291;
        public static int tutorial_get_started_linear_layout = 2131231292;
        public static int tutorial_image = 2131231293;
        public static int tutorial_title_layout = 2131231294;
        public static int tv_apple_record_date = 2131231295;
        public static int tv_apple_record_note = 2131231296;
        public static int tv_apple_record_time = 2131231297;
        public static int tv_apple_time = 2131231298;
        public static int tv_apple_title = 2131231299;
        public static int tv_current_time = 2131231300;
        public static int tv_date_of_complete = 2131231301;
        public static int tv_delete = 2131231302;
        public static int tv_interval_title = 2131231303;
        public static int tv_no_late_apples = 2131231304;
        public static int tv_note = 2131231305;
        public static int tv_real_interval = 2131231306;
        public static int tv_repeated_times = 2131231307;
        public static int tv_show_tutorial = 2131231308;
        public static int tv_target = 2131231309;
        public static int tv_within = 2131231311;
        public static int view_pager = 2131231320;
        public static int your_apples_text_view = 2131231338;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_add_apple_screen = 2131427356;
        public static int activity_complete_apple_records = 2131427357;
        public static int activity_edit_record_screen = 2131427358;
        public static int activity_home_screen = 2131427359;
        public static int activity_setting_screen = 2131427360;
        public static int activity_splash_screen = 2131427361;
        public static int activity_tutorial_screen = 2131427362;
        public static int apple_cell_view = 2131427363;
        public static int apple_record_view = 2131427364;
        public static int fragment_first_tutorial_screen = 2131427381;
        public static int fragment_fourth_tutorial_screen = 2131427382;
        public static int fragment_second_tutorial_screen = 2131427383;
        public static int fragment_third_tutorial_screen = 2131427384;
        public static int swipe_startup_item = 2131427448;
        public static int time_interval_view = 2131427449;
        public static int tutorial_view = 2131427450;

        private layout() {
        }
    }

    public static final class menu {
        public static int swipe_to_action_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class string {
        public static int add_apple_screen_title_string = 2131820571;
        public static int add_apple_title_textview_string = 2131820572;
        public static int add_edit_apple_desc = 2131820573;
        public static int ads_enabled = 2131820574;
        public static int app_id = 2131820576;
        public static int app_lang_ar = 2131820577;
        public static int app_lang_en = 2131820578;
        public static int app_name = 2131820579;
        public static int apple_title_cannot_be_empty = 2131820581;
        public static int apple_with_same_name_exists = 2131820582;
        public static int apples_list_screen_title_string = 2131820583;
        public static int banner_ad_unit_id = 2131820584;
        public static int client_key = 2131820602;
        public static int common_image_content_description = 2131820618;
        public static int day_str = 2131820622;
        public static int delete = 2131820623;
        public static int desc_title_str = 2131820624;
        public static int done = 2131820625;
        public static int edit_record_title_text = 2131820626;
        public static int edit_str = 2131820627;
        public static int every_col = 2131820630;
        public static int first_time_title_string = 2131820634;
        public static int future_apples = 2131820635;
        public static int gcm_defaultSenderId = 2131820636;
        public static int google_api_key = 2131820637;
        public static int google_app_id = 2131820638;
        public static int google_crash_reporting_api_key = 2131820639;
        public static int google_storage_bucket = 2131820640;
        public static int hello_blank_fragment = 2131820641;
        public static int hi_str = 2131820642;
        public static int hour_str = 2131820644;
        public static int inAppPurchase = 2131820646;
        public static int interval_title = 2131820647;
        public static int language = 2131820649;
        public static int late = 2131820650;
        public static int late_apples = 2131820651;
        public static int lets_get_started = 2131820652;
        public static int like_title_string = 2131820653;
        public static int members_num_str = 2131820692;
        public static int members_string = 2131820693;
        public static int members_title_label = 2131820694;
        public static int minute_str = 2131820695;
        public static int month_str = 2131820696;
        public static int must_do_it_now = 2131820759;
        public static int no_late_apples_text = 2131820760;
        public static int no_repeat_string = 2131820761;
        public static int note_title_text = 2131820762;
        public static int notify_when_late_text_title = 2131820763;
        public static int project_id = 2131820769;
        public static int public_key = 2131820770;
        public static int real_interval = 2131820771;
        public static int removeAds = 2131820772;
        public static int repeat_daily_index_str = 2131820773;
        public static int repeat_daily_spinner_text = 2131820774;
        public static int repeat_hour_index_str = 2131820775;
        public static int repeat_hourly_spinner_text = 2131820776;
        public static int repeat_minute_index_str = 2131820777;
        public static int repeat_minute_spinner_text = 2131820778;
        public static int repeat_month_index_str = 2131820779;
        public static int repeat_monthly_spinner_text = 2131820780;
        public static int repeat_title = 2131820781;
        public static int repeat_week_index_str = 2131820782;
        public static int repeat_weekly_spinner_text = 2131820783;
        public static int repeat_year_index_str = 2131820784;
        public static int repeat_yearly_spinner_text = 2131820785;
        public static int repeated_interval_empty = 2131820786;
        public static int repeated_interval_zero = 2131820787;
        public static int restorePurchase = 2131820788;
        public static int second_index = 2131820793;
        public static int second_str = 2131820794;
        public static int selected_apple_screen_title = 2131820795;
        public static int settings_title = 2131820796;
        public static int showTutorial = 2131820797;
        public static int splash_logo = 2131820800;
        public static int start_at_str = 2131820801;
        public static int swipe_back_view_text = 2131820803;
        public static int swipe_str = 2131820804;
        public static int swipe_text_desc = 2131820805;
        public static int swipe_to_done_str = 2131820806;
        public static int the_past_toast = 2131820807;
        public static int times = 2131820808;
        public static int tutorial = 2131820809;
        public static int tutorial_backup_str = 2131820810;
        public static int tutorial_first_screen_desc = 2131820811;
        public static int tutorial_get_started_str = 2131820812;
        public static int tutorial_now_str = 2131820813;
        public static int tutorial_restore_str = 2131820814;
        public static int tutorial_started_now_str = 2131820815;
        public static int tutorial_sync_desc = 2131820816;
        public static int week_str = 2131820817;
        public static int within = 2131820818;
        public static int within_title = 2131820819;
        public static int year_str = 2131820820;
        public static int you_have_got_apple_to_do = 2131820821;
        public static int your_apples_str = 2131820822;

        private string() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    public static final class style {
        public static int AppBaseTheme = 2131886091;
        public static int AppTheme = 2131886092;
        public static int Splash_Screen = 2131886485;

        private style() {
        }
    }

    private R() {
    }
}
