package com.dalrelio.puzzlekidsboys;

public final class R {
    private R() {}

    public static final class anim {
        public static int enlarge_shrink = 2130771996;

        private anim() {
        }
    }

    public static final class color {
        public static int activityPuzzleBackground = 2131034139;
        public static int activityPuzzleTopBackground = 2131034140;
        public static int colorAccent = 2131034166;
        public static int colorPrimary = 2131034167;
        public static int colorPrimaryDark = 2131034168;
        public static int colorStartLink = 2131034169;
        public static int consent_button = 2131034181;
        public static int consent_button_second = 2131034182;
        public static int consent_button_second_text = 2131034183;
        public static int consent_button_text = 2131034184;
        public static int consent_color_bg = 2131034185;
        public static int consent_text = 2131034186;
        public static int consent_text_second = 2131034187;
        public static int consent_title_text = 2131034188;
        public static int puzzleBorderBackground = 2131034904;
        public static int recommendTextColor = 2131034905;

        private color() {
        }
    }

    public static final class dimen {
        public static int ads_layout_height = 2131099729;
        public static int arrows_size = 2131099731;
        public static int button_size = 2131099734;
        public static int consent_dialog_horizontal_margin = 2131099746;
        public static int consent_dialog_vertical_margin = 2131099747;
        public static int dialog_retry_buttons_margin = 2131099798;
        public static int dialog_retry_height = 2131099799;
        public static int dialog_retry_width = 2131099800;
        public static int dialog_win_buttons_margin = 2131099801;
        public static int dialog_win_height = 2131099802;
        public static int dialog_win_width = 2131099803;
        public static int excellent_margin_top = 2131099806;
        public static int giv_padding = 2131099812;
        public static int grid_column_width = 2131099813;
        public static int grid_element_image_margin = 2131099814;
        public static int grid_element_padding = 2131099815;
        public static int grid_padding_top = 2131099816;
        public static int gv_image_margin = 2131099817;
        public static int last_layout_margin = 2131099833;
        public static int last_layout_padding = 2131099834;
        public static int number_of_puzzles_size = 2131100473;
        public static int padding_little_promo = 2131100474;
        public static int padding_many_promo = 2131100475;
        public static int palette_dialog_horizontal_margin = 2131100476;
        public static int palette_dialog_vertical_margin = 2131100477;
        public static int progress_bar_height = 2131100478;
        public static int promo_margin = 2131100479;
        public static int promo_width = 2131100480;
        public static int riv_corner_radius = 2131100481;
        public static int selection_image_margin = 2131100482;
        public static int selection_padding = 2131100483;
        public static int selection_share_save_margin = 2131100484;
        public static int start_bottom_text_size = 2131100485;
        public static int top_right_width = 2131100498;
        public static int we_recommend_text_size = 2131100499;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int activity_puzzle_background = 2131165304;
        public static int background_dialog = 2131165310;
        public static int border_puzzle = 2131165311;
        public static int border_puzzle_star = 2131165312;
        public static int button_left_selected = 2131165321;
        public static int button_left_selector = 2131165322;
        public static int button_left_unselected = 2131165323;
        public static int button_right_selected = 2131165324;
        public static int button_right_selector = 2131165325;
        public static int button_right_unselected = 2131165326;
        public static int button_sound_selector = 2131165327;
        public static int dialog_retry_cancel_selected = 2131165352;
        public static int dialog_retry_cancel_selector = 2131165353;
        public static int dialog_retry_cancel_unselected = 2131165354;
        public static int dialog_retry_ok_selected = 2131165355;
        public static int dialog_retry_ok_selector = 2131165356;
        public static int dialog_retry_ok_unselected = 2131165357;
        public static int dot_selected = 2131165358;
        public static int dot_unselected = 2131165359;
        public static int excellent = 2131165360;
        public static int four_selected = 2131165400;
        public static int four_selector = 2131165401;
        public static int four_unselected = 2131165402;
        public static int full_background = 2131165403;
        public static int home_selected = 2131165406;
        public static int home_selector = 2131165407;
        public static int home_unselected = 2131165408;
        public static int ic_launcher_background = 2131165422;
        public static int ic_launcher_foreground = 2131165423;
        public static int icon_coloringboys = 2131165432;
        public static int icon_coloringdino = 2131165433;
        public static int icon_coloringglittersuperhero = 2131165434;
        public static int icon_puzzledinosaur = 2131165435;
        public static int icon_puzzlekids = 2131165436;
        public static int load = 2131165438;
        public static int nine_selected = 2131165498;
        public static int nine_selector = 2131165499;
        public static int nine_unselected = 2131165500;
        public static int puzzle_border = 2131165514;
        public static int rate_selected = 2131165515;
        public static int rate_selector = 2131165516;
        public static int rate_unselected = 2131165517;
        public static int retry = 2131165518;
        public static int retry_selected = 2131165519;
        public static int retry_selector = 2131165520;
        public static int retry_unselected = 2131165521;
        public static int save_selected = 2131165522;
        public static int save_selector = 2131165523;
        public static int save_unselected = 2131165524;
        public static int share_main_selector = 2131165525;
        public static int share_selected = 2131165526;
        public static int share_unselected = 2131165527;
        public static int sixteen_selected = 2131165528;
        public static int sixteen_selector = 2131165529;
        public static int sixteen_unselected = 2131165530;
        public static int sound_pressed = 2131165531;
        public static int sound_unpressed = 2131165532;
        public static int sound_unpresssed = 2131165533;
        public static int splash_screen = 2131165534;
        public static int tab_indicator_default = 2131165535;
        public static int tab_indicator_selected = 2131165536;
        public static int tab_selected = 2131165537;
        public static int tab_selector = 2131165538;
        public static int tab_unselected = 2131165539;
        public static int test = 2131165540;
        public static int twenty_five_selected = 2131165544;
        public static int twenty_five_selector = 2131165545;
        public static int twenty_five_unselected = 2131165546;

        private drawable() {
        }
    }

    public static final class font {
        public static int boorsok = 2131230720;

        private font() {
        }
    }

    public static final class id {
        public static int LMGridView = 2131296261;
        public static int adView = 2131296328;
        public static int ads = 2131296332;
        public static int agreeButton = 2131296333;
        public static int buttonHome = 2131296369;
        public static int buttonRetry = 2131296371;
        public static int buttonShare = 2131296372;
        public static int buttonSoundOff = 2131296373;
        public static int buttonSoundOn = 2131296374;
        public static int cancelButton = 2131296377;
        public static int closeWindow = 2131296398;
        public static int four = 2131296507;
        public static int gridImageView = 2131296517;
        public static int gridNPA = 2131296518;
        public static int homeButton = 2131296527;
        public static int imageView = 2131296539;
        public static int imgSticker = 2131296540;
        public static int lastLayout = 2131296553;
        public static int layout = 2131296554;
        public static int leftButton = 2131296556;
        public static int ll_bottom_layout = 2131296565;
        public static int ll_top_layout = 2131296566;
        public static int nine = 2131296639;
        public static int noAgreeButton = 2131296640;
        public static int okButton = 2131296650;
        public static int pager = 2131296674;
        public static int privacyPolicyLink = 2131296690;
        public static int promo_item = 2131296693;
        public static int recommendText = 2131296697;
        public static int recyclerView = 2131296699;
        public static int relLayout = 2131296700;
        public static int rightButton = 2131296705;
        public static int sixteen = 2131296742;
        public static int tabDots = 2131296777;
        public static int textView = 2131296799;
        public static int textView2 = 2131296800;
        public static int textViewAccepted = 2131296801;
        public static int textViewDeclined = 2131296802;
        public static int topLayout = 2131296820;
        public static int topLeftLayout = 2131296821;
        public static int topRightLayout = 2131296823;
        public static int twenty_five = 2131296837;
        public static int vpLayout = 2131296854;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_game_select = 2131492892;
        public static int activity_number_of_puzzles = 2131492893;
        public static int activity_puzzle = 2131492894;
        public static int admob_banner = 2131492895;
        public static int custom_gallery_item = 2131492900;
        public static int dialog_consent_ad = 2131492916;
        public static int dialog_retry = 2131492917;
        public static int dialog_win = 2131492918;
        public static int game_select_pager = 2131492925;
        public static int game_select_pager_last = 2131492926;
        public static int gl_menu = 2131492927;
        public static int grid_element = 2131492928;
        public static int promo_item = 2131492998;
        public static int promo_item_many = 2131492999;
        public static int splash_activity = 2131493003;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int icon = 2131623936;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int chpok = 2131755008;
        public static int click = 2131755009;
        public static int music = 2131755010;
        public static int win = 2131755011;

        private raw() {
        }
    }

    public static final class string {
        public static int BANNER_AD_UNIT_ID = 2131820544;
        public static int INTERSTITIAL_AD_UNIT_ID = 2131820545;
        public static int REWARDED_AD_UNIT_ID = 2131820546;
        public static int ad_app_id = 2131820574;
        public static int ad_pub_id = 2131820575;
        public static int app_name = 2131820577;
        public static int consent_accept = 2131820614;
        public static int consent_close_window = 2131820615;
        public static int consent_decline = 2131820616;
        public static int consent_message = 2131820617;
        public static int consent_message2 = 2131820618;
        public static int consent_message_accepted = 2131820619;
        public static int consent_message_declined = 2131820620;
        public static int consent_pref_key = 2131820621;
        public static int consent_top = 2131820622;
        public static int flurry_api_key = 2131820673;
        public static int mail_body = 2131820702;
        public static int mail_email = 2131820703;
        public static int mail_subject = 2131820704;
        public static int market_url_details_prefix = 2131820705;
        public static int permission_message = 2131820808;
        public static int piu_piu_apps = 2131820809;
        public static int privacy_policy = 2131820810;
        public static int rate_like = 2131820811;
        public static int rate_like_no = 2131820812;
        public static int rate_like_yes = 2131820813;
        public static int rate_mail = 2131820814;
        public static int rate_mail_no = 2131820815;
        public static int rate_mail_yes = 2131820816;
        public static int rate_market = 2131820817;
        public static int rate_market_no = 2131820818;
        public static int rate_market_yes = 2131820819;
        public static int saveFolderName = 2131820827;
        public static int save_bitmap = 2131820828;
        public static int save_bitmap_error = 2131820829;
        public static int save_image_error = 2131820830;
        public static int save_image_snackbar = 2131820831;
        public static int share_body = 2131820836;
        public static int share_subject = 2131820837;
        public static int share_via = 2131820838;
        public static int we_recommend = 2131820843;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131886091;

        private style() {
        }
    }

    public static final class xml {
        public static int filepaths = 2132017152;

        private xml() {
        }
    }
}
