package com.example.spendwise;

/** @noinspection ALL*/
public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static int material_colors = 0x7f030000;
    }

    public static final class color {
        private color() {}

        public static int accent_green = 0x7f060019;
        public static int arrow_tint = 0x7f06001e;
        public static int background_green = 0x7f060021;
        public static int dark_green = 0x7f060041;
        public static int glass_card_bg = 0x7f060070;
        public static int gray = 0x7f060071;
        public static int ic_launcher_background = 0x7f060074;
        public static int light_green = 0x7f060075;
        public static int orange = 0x7f060303;
        public static int primary_green = 0x7f060306;
        public static int red = 0x7f06030d;
        public static int secondary_green = 0x7f060310;
        public static int section_title_color = 0x7f060315;
        public static int subtitle_color = 0x7f060316;
        public static int text_dark = 0x7f06031d;
        public static int text_light = 0x7f06031e;
        public static int white = 0x7f060321;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_selected_category = 0x7f08007d;
        public static int bg_unselected_category = 0x7f08007e;
        public static int ic_about = 0x7f0800a1;
        public static int ic_add_custom = 0x7f0800a2;
        public static int ic_analytics = 0x7f0800a3;
        public static int ic_arrow_back = 0x7f0800a4;
        public static int ic_arrow_right = 0x7f0800a6;
        public static int ic_bills = 0x7f0800a7;
        public static int ic_budget = 0x7f0800a8;
        public static int ic_calendar = 0x7f0800a9;
        public static int ic_clear_cache = 0x7f0800b1;
        public static int ic_custom_tag = 0x7f0800b3;
        public static int ic_dashboard = 0x7f0800b4;
        public static int ic_delete = 0x7f0800b5;
        public static int ic_edit = 0x7f0800b6;
        public static int ic_food = 0x7f0800b7;
        public static int ic_launcher_background = 0x7f0800b9;
        public static int ic_launcher_foreground = 0x7f0800ba;
        public static int ic_mobile = 0x7f0800be;
        public static int ic_permission_granted = 0x7f0800c3;
        public static int ic_permission_not_granted = 0x7f0800c4;
        public static int ic_settings = 0x7f0800c6;
        public static int ic_shopping = 0x7f0800c7;
        public static int ic_sort = 0x7f0800c8;
        public static int ic_travel = 0x7f0800c9;
        public static int ic_trophy = 0x7f0800ca;
        public static int ic_version = 0x7f0800cb;
        public static int icon_container_bg = 0x7f0800cc;
        public static int rounded_bg_light = 0x7f080117;
        public static int rounded_card = 0x7f080118;
        public static int rounded_dialog_bg = 0x7f080119;
        public static int rounded_stroked_card = 0x7f08011a;
        public static int time_display_bg = 0x7f08011c;
        public static int time_selector_bg = 0x7f08011d;
        public static int toggle_switch_bg = 0x7f08011e;
        public static int toggle_thumb = 0x7f08011f;
        public static int version_badge_bg = 0x7f080122;
    }

    public static final class id {
        private id() {}

        public static int about = 0x7f09000e;
        public static int achievement_completion_icon = 0x7f090031;
        public static int achievement_icon = 0x7f090032;
        public static int achievementsFragment = 0x7f090033;
        public static int action_settingsFragment_to_achievementsFragment = 0x7f090047;
        public static int action_settingsFragment_to_expenseHistoryFragment = 0x7f090048;
        public static int adView1 = 0x7f09004c;
        public static int adView2 = 0x7f09004d;
        public static int adView3 = 0x7f09004e;
        public static int ad_body = 0x7f09004f;
        public static int ad_call_to_action = 0x7f090050;
        public static int ad_container1 = 0x7f090051;
        public static int ad_headline = 0x7f090052;
        public static int ad_media = 0x7f090053;
        public static int addExpenseFragment = 0x7f090055;
        public static int analyticsFragment = 0x7f09005d;
        public static int barChart = 0x7f09006a;
        public static int bottom_navigation = 0x7f090072;
        public static int btn_daily = 0x7f09007c;
        public static int btn_download = 0x7f09007d;
        public static int btn_import = 0x7f09007e;
        public static int btn_monthly = 0x7f09007f;
        public static int btn_yearly = 0x7f090080;
        public static int budgetFragment = 0x7f090081;
        public static int budget_label = 0x7f090082;
        public static int budget_percent = 0x7f090083;
        public static int budget_progress = 0x7f090084;
        public static int budget_warning_text = 0x7f090085;
        public static int button_add_expense = 0x7f090087;
        public static int button_back = 0x7f090088;
        public static int button_calender = 0x7f090089;
        public static int button_edit_budget = 0x7f09008a;
        public static int button_next_date = 0x7f09008b;
        public static int button_pick_date = 0x7f09008c;
        public static int button_prev_date = 0x7f09008d;
        public static int button_request_permission = 0x7f09008e;
        public static int button_save = 0x7f09008f;
        public static int button_sort = 0x7f090090;
        public static int card_achievement = 0x7f090094;
        public static int category_summary_container = 0x7f090096;
        public static int checkbox_excel = 0x7f0900a0;
        public static int checkbox_pdf = 0x7f0900a1;
        public static int dashboardFragment = 0x7f0900bc;
        public static int dashboard_day_wise_total_spent = 0x7f0900bd;
        public static int edit_amount = 0x7f0900e0;
        public static int edit_date = 0x7f0900e1;
        public static int edit_note = 0x7f0900e2;
        public static int expenseHistoryFragment = 0x7f0900ee;
        public static int go_back_text = 0x7f090102;
        public static int icon_delete = 0x7f090111;
        public static int icon_edit = 0x7f090112;
        public static int image_icon = 0x7f090119;
        public static int layout_notification_time = 0x7f090126;
        public static int layout_notifications = 0x7f090127;
        public static int linear_container = 0x7f09012f;
        public static int native_ad_view = 0x7f090170;
        public static int nav_host_fragment = 0x7f090172;
        public static int notifications_text_container = 0x7f090186;
        public static int option_about = 0x7f09019b;
        public static int option_achievements = 0x7f09019c;
        public static int option_app_permissions = 0x7f09019d;
        public static int option_clear_cache = 0x7f09019e;
        public static int option_data_export_import = 0x7f09019f;
        public static int option_expense_history = 0x7f0901a0;
        public static int option_icon = 0x7f0901a1;
        public static int option_text = 0x7f0901a2;
        public static int option_version = 0x7f0901a3;
        public static int permission_name = 0x7f0901b2;
        public static int permission_status = 0x7f0901b3;
        public static int permissions_description = 0x7f0901b4;
        public static int permissions_heading = 0x7f0901b5;
        public static int permissions_list = 0x7f0901b6;
        public static int pieChart = 0x7f0901b7;
        public static int points_earned = 0x7f0901b9;
        public static int progress_budget = 0x7f0901bd;
        public static int recycler_achievements = 0x7f0901c3;
        public static int recycler_categories = 0x7f0901c4;
        public static int recycler_expenses = 0x7f0901c5;
        public static int recycler_recent_expenses = 0x7f0901c6;
        public static int root_layout = 0x7f0901cd;
        public static int settingsFragment = 0x7f0901e8;
        public static int spacer_view = 0x7f0901fb;
        public static int spinner_category = 0x7f0901fd;
        public static int switch_notifications = 0x7f090213;
        public static int text_achievement_date = 0x7f090229;
        public static int text_achievement_points = 0x7f09022a;
        public static int text_achievement_status = 0x7f09022b;
        public static int text_achievement_subtitle = 0x7f09022c;
        public static int text_achievement_title = 0x7f09022d;
        public static int text_amount = 0x7f09022e;
        public static int text_app_name = 0x7f09022f;
        public static int text_budget_limit = 0x7f090230;
        public static int text_budget_stats = 0x7f090231;
        public static int text_budget_warning = 0x7f090232;
        public static int text_category = 0x7f090233;
        public static int text_date = 0x7f090234;
        public static int text_day_total = 0x7f090235;
        public static int text_export_info = 0x7f090236;
        public static int text_export_subtitle = 0x7f090237;
        public static int text_export_title = 0x7f090238;
        public static int text_header = 0x7f090239;
        public static int text_label = 0x7f09023d;
        public static int text_last_week_amount = 0x7f09023e;
        public static int text_legal_info1 = 0x7f09023f;
        public static int text_legal_info2 = 0x7f090240;
        public static int text_legal_info3_copyright = 0x7f090241;
        public static int text_monthly_budget_limit = 0x7f090242;
        public static int text_note = 0x7f090243;
        public static int text_notifications_desc = 0x7f090244;
        public static int text_notifications_title = 0x7f090245;
        public static int text_reminder_time = 0x7f090246;
        public static int text_screen_title = 0x7f090247;
        public static int text_selected_date = 0x7f090248;
        public static int text_subtitle = 0x7f090249;
        public static int text_today_amount = 0x7f09024a;
        public static int text_today_date = 0x7f09024b;
        public static int text_version = 0x7f09024c;
        public static int text_version_value = 0x7f09024d;
        public static int text_week_amount = 0x7f09024e;
        public static int total_expense_records_in_the_app = 0x7f09025c;
        public static int tv_highest_title = 0x7f090266;
        public static int tv_highest_value = 0x7f090267;
        public static int tv_lowest_title = 0x7f090268;
        public static int tv_lowest_value = 0x7f090269;
        public static int tv_total_spent = 0x7f09026a;
    }

    public static final class layout {
        private layout() {}

        public static int activity_about = 0x7f0c001c;
        public static int activity_export_import = 0x7f0c001d;
        public static int activity_main = 0x7f0c001e;
        public static int activity_permissions = 0x7f0c001f;
        public static int dashboard_budget_bar = 0x7f0c0024;
        public static int dashboard_day_wise_total_spent = 0x7f0c0025;
        public static int dashboard_quick_stats = 0x7f0c0026;
        public static int dialog_sort_option_item = 0x7f0c0036;
        public static int edit_expense_dialogbox = 0x7f0c0037;
        public static int fragment_achievements = 0x7f0c0038;
        public static int fragment_add_expense = 0x7f0c0039;
        public static int fragment_analytics = 0x7f0c003a;
        public static int fragment_budget = 0x7f0c003b;
        public static int fragment_dashboard = 0x7f0c003c;
        public static int fragment_expense_history = 0x7f0c003d;
        public static int fragment_settings = 0x7f0c003e;
        public static int item_achievement_card = 0x7f0c0041;
        public static int item_category_icon = 0x7f0c0042;
        public static int item_expense_header = 0x7f0c0043;
        public static int item_expense_record = 0x7f0c0044;
        public static int item_permission = 0x7f0c0045;
        public static int native_ad_layout = 0x7f0c0079;
        public static int spinner_item = 0x7f0c0084;
    }

    public static final class menu {
        private menu() {}

        public static int bottom_nav_menu = 0x7f0e0000;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_foreground = 0x7f0f0001;
        public static int ic_launcher_round = 0x7f0f0002;
    }

    public static final class navigation {
        private navigation() {}

        public static int nav_graph = 0x7f100000;
    }

    public static final class string {
        private string() {}

        public static int about_legal_info1 = 0x7f12001b;
        public static int about_legal_info2 = 0x7f12001c;
        public static int about_legal_info3_copyright = 0x7f12001d;
        public static int app_name = 0x7f12001f;
    }

    public static final class style {
        private style() {}

        public static int Base_Theme_SpendWise = 0x7f130078;
        public static int SpendWiseAlertDialog = 0x7f130194;
        public static int Theme_SpendWise = 0x7f130274;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f150000;
        public static int data_extraction_rules = 0x7f150001;
    }
}
