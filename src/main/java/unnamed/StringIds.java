/*
 * Declares a flat table of 1025 named int constants that other code reads directly by name. The
 * fields are listed in ASCII order of their names, so uppercase letters and the underscore sort
 * before lowercase ones, and each value is higher than the one above it, running from 2131820544
 * to 2131821589. The class keeps no state and has no methods, so there is no call order to follow.
 * Every field is static final with a constant initializer, which makes it a compile-time constant:
 * the compiler copies the number into each class that reads it, so a changed value only takes
 * effect in callers that are recompiled.
 */
package unnamed;

/**
 * Declared final so no subclass can add to or shadow the table. Every member is static, so callers
 * write StringIds.NAME and never need an instance. Because the values are compile-time constants
 * and all distinct, any of them can serve as a case label, and one switch can list several of them
 * without a duplicate-label error.
 */
public final class StringIds {
    /**
     * Lowest value in the table. The 1025 fields cover 1046 consecutive numbers, so 21 numbers
     * inside the range belong to no field. They fall in seven runs, each noted where it occurs. A
     * field's value minus 2131820544 therefore equals its zero-based position only up to the first
     * of these runs.
     */
    public static final int ADMOB_APP_ID = 2131820544;
    /**
     * The name is all capitals, so it is a different field from every lowercase album_ name
     * further down. Its value, 2131820545, lies well below that block, which starts at 2131820646.
     */
    public static final int ALBUM = 2131820545;
    /**
     * Mixed-case names sort among the uppercase ones because the order compares character codes.
     * Blue starts with 'B' (66), so it comes before COLOR ('C', 67) and lies far from the
     * lowercase names, which start at a.
     */
    public static final int Blue = 2131820546;
    public static final int COLOR = 2131820547;
    public static final int COLOR_TEMPERATURE = 2131820548;
    public static final int CONTRAST = 2131820549;
    /**
     * Collage follows CONTRAST and COLOR_TEMPERATURE because the second letters compare as 'O'
     * (79) against 'o' (111), and uppercase codes are lower.
     */
    public static final int Collage = 2131820550;
    public static final int Corner = 2131820551;
    public static final int Cyan = 2131820552;
    public static final int DUST = 2131820553;
    /**
     * Dark follows DUST for the same reason: 'U' (85) sorts before 'a' (97). Adding a new
     * mixed-case name means placing it by character code, not by dictionary order, if the order is
     * to be kept.
     */
    public static final int Dark = 2131820554;
    public static final int Delete = 2131820555;
    public static final int Distance = 2131820556;
    public static final int EXPOSURE = 2131820557;
    public static final int Edge = 2131820558;
    public static final int FACE = 2131820559;
    public static final int Failed = 2131820560;
    public static final int Font = 2131820561;
    public static final int GRADIENT = 2131820562;
    public static final int Gamma = 2131820563;
    public static final int Green = 2131820564;
    public static final int HUE = 2131820565;
    public static final int Highlight = 2131820566;
    public static final int LEVEL = 2131820567;
    public static final int LIGHT_LEAK = 2131820568;
    public static final int LOMO_MASK = 2131820569;
    public static final int Light = 2131820570;
    public static final int Luminace = 2131820571;
    public static final int Magenta = 2131820572;
    public static final int Mosaic = 2131820573;
    /**
     * OK (2131820574) and the lowercase ok (2131821438) are separate fields that are 864 apart.
     * Code that compares against one of them will not match the other, so a switch that must
     * accept both needs both labels.
     */
    public static final int OK = 2131820574;
    /**
     * Range is 2131820575 and the lowercase range further down is 2131821485. The two names differ
     * only in case, so check the exact spelling before using either.
     */
    public static final int Range = 2131820575;
    public static final int Red = 2131820576;
    /**
     * SATURATION (2131820577) and Saturation (2131820580) are distinct fields three apart. SAVE
     * and SHARPEN sit between them because 'V' and 'H' both have lower codes than 'a'.
     */
    public static final int SATURATION = 2131820577;
    /**
     * SAVE is 2131820578, while the lowercase save is 2131821512 and save_new is 2131821513. Each
     * is a separate value.
     */
    public static final int SAVE = 2131820578;
    public static final int SHARPEN = 2131820579;
    public static final int Saturation = 2131820580;
    public static final int Shadow = 2131820581;
    public static final int Slope = 2131820582;
    public static final int Space = 2131820583;
    /**
     * Start (2131820584) and the lowercase start (2131821533) are distinct values. Names that
     * differ only in case are never interchangeable here.
     */
    public static final int Start = 2131820584;
    public static final int THREE_D = 2131820585;
    public static final int Temperature = 2131820586;
    public static final int Tint = 2131820587;
    public static final int VIGNETTE = 2131820588;
    public static final int Yellow = 2131820589;
    /**
     * Lowercase names begin here, since 'a' (97) sorts after every uppercase letter and after the
     * underscore. From a = 2131820590 onward the values rise by exactly one per field until the
     * first run of unheld numbers, after da.
     */
    public static final int a = 2131820590;
    public static final int a0 = 2131820591;
    public static final int a2 = 2131820592;
    public static final int a3 = 2131820593;
    public static final int a4 = 2131820594;
    public static final int a5 = 2131820595;
    public static final int a6 = 2131820596;
    public static final int a7 = 2131820597;
    public static final int a8 = 2131820598;
    public static final int a9 = 2131820599;
    /**
     * a_ sits between a9 and aa because '_' (95) falls between '9' (57) and 'a' (97). The same
     * placement repeats for b_, c_, d_ and the other letter runs below.
     */
    public static final int a_ = 2131820600;
    public static final int aa = 2131820601;
    public static final int ab = 2131820602;
    /**
     * Names sharing the abc_ prefix form one unbroken block of 27 fields, with values 2131820603
     * through 2131820629. Shared prefixes keep related names adjacent because the sort compares
     * from the first character.
     */
    public static final int abc_action_bar_home_description = 2131820603;
    public static final int abc_action_bar_up_description = 2131820604;
    public static final int abc_action_menu_overflow_description = 2131820605;
    public static final int abc_action_mode_done = 2131820606;
    public static final int abc_activity_chooser_view_see_all = 2131820607;
    public static final int abc_activitychooserview_choose_application = 2131820608;
    public static final int abc_capital_off = 2131820609;
    public static final int abc_capital_on = 2131820610;
    public static final int abc_menu_alt_shortcut_label = 2131820611;
    public static final int abc_menu_ctrl_shortcut_label = 2131820612;
    public static final int abc_menu_delete_shortcut_label = 2131820613;
    public static final int abc_menu_enter_shortcut_label = 2131820614;
    public static final int abc_menu_function_shortcut_label = 2131820615;
    public static final int abc_menu_meta_shortcut_label = 2131820616;
    public static final int abc_menu_shift_shortcut_label = 2131820617;
    public static final int abc_menu_space_shortcut_label = 2131820618;
    public static final int abc_menu_sym_shortcut_label = 2131820619;
    public static final int abc_prepend_shortcut_label = 2131820620;
    public static final int abc_search_hint = 2131820621;
    public static final int abc_searchview_description_clear = 2131820622;
    public static final int abc_searchview_description_query = 2131820623;
    public static final int abc_searchview_description_search = 2131820624;
    public static final int abc_searchview_description_submit = 2131820625;
    public static final int abc_searchview_description_voice = 2131820626;
    public static final int abc_shareactionprovider_share_with = 2131820627;
    public static final int abc_shareactionprovider_share_with_application = 2131820628;
    public static final int abc_toolbar_collapse_description = 2131820629;
    /**
     * After the abc_ block the two-letter names resume, interleaved with longer names such as
     * action_more and add by plain character order.
     */
    public static final int ac = 2131820630;
    public static final int action_more = 2131820631;
    public static final int ad = 2131820632;
    public static final int ad_not_fill_try_again = 2131820633;
    public static final int add = 2131820634;
    public static final int add_your_preset = 2131820635;
    public static final int adjust = 2131820636;
    public static final int ae = 2131820637;
    public static final int af = 2131820638;
    public static final int ag = 2131820639;
    public static final int ah = 2131820640;
    public static final int ai = 2131820641;
    public static final int airbrush = 2131820642;
    public static final int aj = 2131820643;
    public static final int ak = 2131820644;
    public static final int al = 2131820645;
    /**
     * The album_ block holds 28 consecutive fields, 2131820646 through 2131820673. It is placed
     * after al and before am because "alb" sorts after "al" (a shorter prefix comes first) and
     * before "am".
     */
    public static final int album_all_images = 2131820646;
    public static final int album_all_images_videos = 2131820647;
    public static final int album_all_videos = 2131820648;
    public static final int album_camera_image_capture = 2131820649;
    public static final int album_camera_video_capture = 2131820650;
    public static final int album_cancel = 2131820651;
    public static final int album_check = 2131820652;
    public static final int album_check_album_little = 2131820653;
    public static final int album_check_image_little = 2131820654;
    public static final int album_check_video_little = 2131820655;
    public static final int album_choose = 2131820656;
    public static final int album_confirm = 2131820657;
    public static final int album_converting = 2131820658;
    public static final int album_default = 2131820659;
    public static final int album_item_unavailable = 2131820660;
    public static final int album_loading = 2131820661;
    public static final int album_menu_finish = 2131820662;
    public static final int album_not_found_album = 2131820663;
    public static final int album_not_found_image = 2131820664;
    public static final int album_not_found_video = 2131820665;
    public static final int album_ok = 2131820666;
    public static final int album_permission_camera_image_failed_hint = 2131820667;
    public static final int album_permission_camera_video_failed_hint = 2131820668;
    public static final int album_permission_storage_failed_hint = 2131820669;
    public static final int album_take_file_unavailable = 2131820670;
    public static final int album_thumbnail = 2131820671;
    public static final int album_title = 2131820672;
    public static final int album_title_permission_failed = 2131820673;
    public static final int am = 2131820674;
    public static final int an = 2131820675;
    public static final int ao = 2131820676;
    public static final int ap = 2131820677;
    /**
     * Longer words are placed among the two-letter names purely by character order: app_name
     * follows ap because a prefix sorts before any longer name that starts with it.
     */
    public static final int app_name = 2131820678;
    public static final int appbar_scrolling_view_behavior = 2131820679;
    public static final int applovin_instructions_dialog_title = 2131820680;
    public static final int applovin_list_item_image_description = 2131820681;
    public static final int aq = 2131820682;
    public static final int ar = 2131820683;
    public static final int as = 2131820684;
    public static final int at = 2131820685;
    public static final int au = 2131820686;
    public static final int av = 2131820687;
    public static final int aw = 2131820688;
    public static final int ax = 2131820689;
    public static final int ay = 2131820690;
    public static final int az = 2131820691;
    /**
     * The b run starts at 2131820692. Its offset from the first value, 148, still equals its
     * zero-based position, 148, because no unheld number lies before this point.
     */
    public static final int b = 2131820692;
    public static final int b0 = 2131820693;
    public static final int b2 = 2131820694;
    public static final int b3 = 2131820695;
    public static final int b4 = 2131820696;
    public static final int b5 = 2131820697;
    public static final int b6 = 2131820698;
    public static final int b7 = 2131820699;
    public static final int b8 = 2131820700;
    public static final int b9 = 2131820701;
    public static final int b_ = 2131820702;
    public static final int back = 2131820703;
    public static final int back_camera_rotation = 2131820704;
    public static final int backgrounds_num_new = 2131820705;
    public static final int bb = 2131820706;
    public static final int bc = 2131820707;
    public static final int bd = 2131820708;
    public static final int bf = 2131820709;
    /**
     * bg_UPPERCASE_new comes before bg_new because 'U' (85) sorts before 'n' (110). The two are
     * different fields, one apart in value.
     */
    public static final int bg_UPPERCASE_new = 2131820710;
    public static final int bg_new = 2131820711;
    public static final int bh = 2131820712;
    public static final int bi = 2131820713;
    public static final int bj = 2131820714;
    public static final int bk = 2131820715;
    public static final int bl = 2131820716;
    public static final int blur_new = 2131820717;
    public static final int bm = 2131820718;
    public static final int bn = 2131820719;
    public static final int bo = 2131820720;
    public static final int border_new = 2131820721;
    public static final int bottom_sheet_behavior = 2131820722;
    public static final int bp = 2131820723;
    public static final int bq = 2131820724;
    public static final int br = 2131820725;
    public static final int brightness = 2131820726;
    public static final int bs = 2131820727;
    public static final int bt = 2131820728;
    public static final int bu = 2131820729;
    public static final int bw = 2131820730;
    public static final int bx = 2131820731;
    public static final int by = 2131820732;
    public static final int bz = 2131820733;
    /**
     * The c run starts at 2131820734, offset 190 and position 190, so offset and position still
     * agree here.
     */
    public static final int c = 2131820734;
    public static final int c0 = 2131820735;
    public static final int c2 = 2131820736;
    public static final int c3 = 2131820737;
    public static final int c4 = 2131820738;
    public static final int c5 = 2131820739;
    public static final int c6 = 2131820740;
    public static final int c7 = 2131820741;
    public static final int c8 = 2131820742;
    public static final int c9 = 2131820743;
    public static final int c_ = 2131820744;
    public static final int calligraphy = 2131820745;
    public static final int camera = 2131820746;
    public static final int camera_new = 2131820747;
    public static final int camera_sound = 2131820748;
    public static final int cancel = 2131820749;
    public static final int cb = 2131820750;
    public static final int cc = 2131820751;
    public static final int cd = 2131820752;
    public static final int ce = 2131820753;
    public static final int cf = 2131820754;
    public static final int cg = 2131820755;
    public static final int ch = 2131820756;
    public static final int character_counter_content_description = 2131820757;
    public static final int character_counter_pattern = 2131820758;
    public static final int check_out = 2131820759;
    public static final int ci = 2131820760;
    public static final int cj = 2131820761;
    public static final int ck = 2131820762;
    public static final int cl = 2131820763;
    public static final int cm = 2131820764;
    public static final int cn = 2131820765;
    public static final int co = 2131820766;
    public static final int collage_bg = 2131820767;
    public static final int collage_new = 2131820768;
    public static final int collection_photo_count = 2131820769;
    public static final int color_balance = 2131820770;
    public static final int color_multiply = 2131820771;
    public static final int com_crashlytics_android_build_id = 2131820772;
    /**
     * The common_google_play_services_ names form 15 consecutive fields, 2131820773 through
     * 2131820787. The next two common_ names follow directly after them.
     */
    public static final int common_google_play_services_enable_button = 2131820773;
    public static final int common_google_play_services_enable_text = 2131820774;
    public static final int common_google_play_services_enable_title = 2131820775;
    public static final int common_google_play_services_install_button = 2131820776;
    public static final int common_google_play_services_install_text = 2131820777;
    public static final int common_google_play_services_install_title = 2131820778;
    public static final int common_google_play_services_notification_channel_name = 2131820779;
    public static final int common_google_play_services_notification_ticker = 2131820780;
    public static final int common_google_play_services_unknown_issue = 2131820781;
    public static final int common_google_play_services_unsupported_text = 2131820782;
    public static final int common_google_play_services_update_button = 2131820783;
    public static final int common_google_play_services_update_text = 2131820784;
    public static final int common_google_play_services_update_title = 2131820785;
    public static final int common_google_play_services_updating_text = 2131820786;
    public static final int common_google_play_services_wear_update_text = 2131820787;
    public static final int common_open_on_phone = 2131820788;
    public static final int common_signin_button_text = 2131820789;
    public static final int common_signin_button_text_long = 2131820790;
    public static final int cp = 2131820791;
    public static final int cq = 2131820792;
    public static final int cr = 2131820793;
    public static final int create_masterpieces = 2131820794;
    public static final int create_pincode_first = 2131820795;
    public static final int create_pincode_second = 2131820796;
    public static final int crop = 2131820797;
    /**
     * The crop_image_ block holds eight consecutive fields, 2131820798 through 2131820805. crop
     * itself sits just before them at 2131820797, since the bare word sorts before its longer
     * forms.
     */
    public static final int crop_image_activity_no_permissions = 2131820798;
    public static final int crop_image_activity_title = 2131820799;
    public static final int crop_image_menu_crop = 2131820800;
    public static final int crop_image_menu_flip = 2131820801;
    public static final int crop_image_menu_flip_horizontally = 2131820802;
    public static final int crop_image_menu_flip_vertically = 2131820803;
    public static final int crop_image_menu_rotate_left = 2131820804;
    public static final int crop_image_menu_rotate_right = 2131820805;
    public static final int cs = 2131820806;
    public static final int ct = 2131820807;
    public static final int cu = 2131820808;
    public static final int current_version = 2131820809;
    public static final int cv = 2131820810;
    public static final int cw = 2131820811;
    public static final int cx = 2131820812;
    public static final int cy = 2131820813;
    public static final int cz = 2131820814;
    /**
     * The d run starts at 2131820815, offset 271 and position 271. This is the last letter run
     * where offset and position match throughout.
     */
    public static final int d = 2131820815;
    public static final int d0 = 2131820816;
    public static final int d1 = 2131820817;
    public static final int d2 = 2131820818;
    public static final int d3 = 2131820819;
    public static final int d4 = 2131820820;
    public static final int d5 = 2131820821;
    public static final int d6 = 2131820822;
    public static final int d7 = 2131820823;
    public static final int d8 = 2131820824;
    public static final int d9 = 2131820825;
    public static final int d_ = 2131820826;
    public static final int da = 2131820827;
    /**
     * The value jumps from 2131820827 (da) to 2131820829, so no field holds 2131820828. Worked
     * example: date_format has offset 285 but zero-based position 284. From here on, subtracting
     * the first value overstates a field's position by at least one.
     */
    public static final int date_format = 2131820829;
    public static final int date_stamp = 2131820830;
    public static final int db = 2131820831;
    public static final int dc = 2131820832;
    public static final int dd = 2131820833;
    public static final int default_web_client_id = 2131820834;
    public static final int define_roundedimageview = 2131820835;
    public static final int dg = 2131820836;
    public static final int dh = 2131820837;
    public static final int di = 2131820838;
    public static final int dialog_nagetive = 2131820839;
    public static final int dialog_positive = 2131820840;
    public static final int dj = 2131820841;
    public static final int dl = 2131820842;
    /**
     * The four dlg_ fields are consecutive, 2131820843 through 2131820846. dlg_choosedir_title
     * sorts before the dlg_fivestar_ names because 'c' comes before 'f'.
     */
    public static final int dlg_choosedir_title = 2131820843;
    public static final int dlg_fivestar_cancel = 2131820844;
    public static final int dlg_fivestar_content = 2131820845;
    public static final int dlg_fivestar_ok = 2131820846;
    public static final int dm = 2131820847;
    public static final int dn = 2131820848;
    public static final int download_failed_new = 2131820849;
    public static final int download_new = 2131820850;
    public static final int dp = 2131820851;
    public static final int dq = 2131820852;
    public static final int dr = 2131820853;
    public static final int draw = 2131820854;
    public static final int draw2 = 2131820855;
    public static final int draw_new = 2131820856;
    public static final int ds = 2131820857;
    public static final int dt = 2131820858;
    public static final int du = 2131820859;
    public static final int dv = 2131820860;
    public static final int dw = 2131820861;
    public static final int dx = 2131820862;
    public static final int dy = 2131820863;
    public static final int dz = 2131820864;
    /**
     * The e run starts at 2131820865. Its offset is 321 and its position is 320, which shows the
     * one-number shift caused by the skip after da.
     */
    public static final int e = 2131820865;
    public static final int e0 = 2131820866;
    public static final int e2 = 2131820867;
    public static final int e3 = 2131820868;
    public static final int e4 = 2131820869;
    public static final int e5 = 2131820870;
    public static final int e6 = 2131820871;
    public static final int e7 = 2131820872;
    public static final int e8 = 2131820873;
    public static final int e9 = 2131820874;
    public static final int e_ = 2131820875;
    public static final int ea = 2131820876;
    public static final int eb = 2131820877;
    public static final int ec = 2131820878;
    public static final int ed = 2131820879;
    public static final int edit = 2131820880;
    public static final int edit_new = 2131820881;
    public static final int ee = 2131820882;
    public static final int ef = 2131820883;
    public static final int effect = 2131820884;
    public static final int eg = 2131820885;
    public static final int ej = 2131820886;
    public static final int ek = 2131820887;
    public static final int el = 2131820888;
    public static final int em = 2131820889;
    public static final int emotion = 2131820890;
    public static final int en = 2131820891;
    public static final int enter_your_passcode = 2131820892;
    public static final int eo = 2131820893;
    public static final int ep = 2131820894;
    public static final int er = 2131820895;
    public static final int eraser = 2131820896;
    public static final int es = 2131820897;
    public static final int et = 2131820898;
    public static final int eu = 2131820899;
    public static final int ev = 2131820900;
    public static final int ew = 2131820901;
    public static final int ex = 2131820902;
    /**
     * The three exc_ fields are consecutive, 2131820903 through 2131820905, and they sort between
     * ex and exit because '_' (95) comes before 'i' (105).
     */
    public static final int exc_no_entries_to_list_provided = 2131820903;
    public static final int exc_not_frag_activity_subclass = 2131820904;
    public static final int exc_not_int_default = 2131820905;
    public static final int exit = 2131820906;
    public static final int exit_tip = 2131820907;
    public static final int ey = 2131820908;
    public static final int ez = 2131820909;
    /**
     * The f run starts at 2131820910, offset 366 and position 365, still one apart.
     */
    public static final int f = 2131820910;
    public static final int f0 = 2131820911;
    public static final int f2 = 2131820912;
    public static final int f3 = 2131820913;
    public static final int f4 = 2131820914;
    public static final int f5 = 2131820915;
    public static final int f6 = 2131820916;
    public static final int f7 = 2131820917;
    public static final int f8 = 2131820918;
    public static final int f9 = 2131820919;
    public static final int f_ = 2131820920;
    public static final int fa = 2131820921;
    public static final int fab_transformation_scrim_behavior = 2131820922;
    public static final int fab_transformation_sheet_behavior = 2131820923;
    public static final int facebook_app_id = 2131820924;
    public static final int failed_to_unlock = 2131820925;
    public static final int fb = 2131820926;
    public static final int fb_login_protocol_scheme = 2131820927;
    public static final int fc = 2131820928;
    public static final int fcm_fallback_notification_channel_label = 2131820929;
    public static final int fd = 2131820930;
    public static final int fe = 2131820931;
    /**
     * The fe_ block holds 18 consecutive fields, 2131820932 through 2131820949. fe, fe_coins and
     * the rest stay together because the shorter name fe sorts first.
     */
    public static final int fe_coins = 2131820932;
    public static final int fe_detail = 2131820933;
    public static final int fe_exchange_tip = 2131820934;
    public static final int fe_gp_openerror = 2131820935;
    public static final int fe_gp_opening = 2131820936;
    public static final int fe_help = 2131820937;
    public static final int fe_help_done = 2131820938;
    public static final int fe_help_step1 = 2131820939;
    public static final int fe_help_step2 = 2131820940;
    public static final int fe_help_step3 = 2131820941;
    public static final int fe_item_install = 2131820942;
    public static final int fe_item_open = 2131820943;
    public static final int fe_unlock_for_free = 2131820944;
    public static final int fe_unlock_tip_cancel = 2131820945;
    public static final int fe_unlock_tip_desc1 = 2131820946;
    public static final int fe_unlock_tip_desc2 = 2131820947;
    public static final int fe_unlock_tip_ok = 2131820948;
    public static final int fe_unlock_tip_title = 2131820949;
    public static final int ff = 2131820950;
    public static final int fh = 2131820951;
    public static final int filter = 2131820952;
    public static final int filter_new = 2131820953;
    public static final int filters_num_new = 2131820954;
    public static final int firebase_database_url = 2131820955;
    public static final int fit = 2131820956;
    public static final int five_rate_ok = 2131820957;
    public static final int five_rate_txt = 2131820958;
    public static final int five_star_rating = 2131820959;
    public static final int fj = 2131820960;
    public static final int fk = 2131820961;
    public static final int fl = 2131820962;
    public static final int fm = 2131820963;
    public static final int fn = 2131820964;
    public static final int fo = 2131820965;
    public static final int font_new = 2131820966;
    public static final int fotolang = 2131820967;
    public static final int fp = 2131820968;
    public static final int fq = 2131820969;
    public static final int fr = 2131820970;
    public static final int frame = 2131820971;
    public static final int freeoneday_new = 2131820972;
    public static final int freestyle_new = 2131820973;
    public static final int freeunlock_new = 2131820974;
    public static final int front_camera_rotation = 2131820975;
    public static final int fs = 2131820976;
    public static final int ft = 2131820977;
    public static final int fu = 2131820978;
    public static final int full_close = 2131820979;
    public static final int fv = 2131820980;
    public static final int fw = 2131820981;
    public static final int fx = 2131820982;
    public static final int fy = 2131820983;
    public static final int fz = 2131820984;
    /**
     * The g run starts at 2131820985, offset 441 and position 440.
     */
    public static final int g = 2131820985;
    public static final int g0 = 2131820986;
    public static final int g2 = 2131820987;
    public static final int g3 = 2131820988;
    public static final int g4 = 2131820989;
    public static final int g5 = 2131820990;
    public static final int g6 = 2131820991;
    public static final int g7 = 2131820992;
    public static final int g8 = 2131820993;
    public static final int g9 = 2131820994;
    public static final int g_ = 2131820995;
    public static final int ga = 2131820996;
    public static final int gallery_new = 2131820997;
    public static final int gb = 2131820998;
    public static final int gc = 2131820999;
    public static final int gcm_defaultSenderId = 2131821000;
    public static final int gd = 2131821001;
    public static final int ge = 2131821002;
    public static final int gf = 2131821003;
    public static final int gg = 2131821004;
    public static final int gh = 2131821005;
    public static final int gi = 2131821006;
    public static final int gj = 2131821007;
    public static final int gk = 2131821008;
    public static final int gl = 2131821009;
    public static final int gm = 2131821010;
    /**
     * The gmts_ block is the largest shared-prefix run: 103 consecutive fields, 2131821011 through
     * 2131821113, with no unheld numbers inside it.
     */
    public static final int gmts_ad_format_load_success_title = 2131821011;
    /**
     * gmts_ad_load sorts after gmts_ad_format_load_success_title ('l' after 'f') and before
     * gmts_ad_load_in_progress_title, since a name that is a prefix of another comes first.
     */
    public static final int gmts_ad_load = 2131821012;
    public static final int gmts_ad_load_in_progress_title = 2131821013;
    public static final int gmts_ad_manager_test_suite_title = 2131821014;
    public static final int gmts_ad_source_custom_event_title_format = 2131821015;
    public static final int gmts_ad_unit_details_title = 2131821016;
    public static final int gmts_ad_unit_format_label_format = 2131821017;
    public static final int gmts_ad_unit_id = 2131821018;
    public static final int gmts_ad_units = 2131821019;
    public static final int gmts_adapter = 2131821020;
    public static final int gmts_adapter_initialization_status = 2131821021;
    public static final int gmts_admob_test_suite_title = 2131821022;
    public static final int gmts_button_agree = 2131821023;
    public static final int gmts_button_cancel = 2131821024;
    public static final int gmts_button_load_ad = 2131821025;
    public static final int gmts_button_load_ads = 2131821026;
    public static final int gmts_button_ok = 2131821027;
    public static final int gmts_button_show_ad = 2131821028;
    public static final int gmts_button_try_again = 2131821029;
    public static final int gmts_compatible_with_format_ads = 2131821030;
    public static final int gmts_custom_event = 2131821031;
    public static final int gmts_disclaimer_confirmation = 2131821032;
    public static final int gmts_disclaimer_link_text = 2131821033;
    public static final int gmts_disclaimer_text = 2131821034;
    public static final int gmts_disclaimer_title = 2131821035;
    public static final int gmts_error_internal_error = 2131821036;
    public static final int gmts_error_invalid_request = 2131821037;
    public static final int gmts_error_missing_components_message = 2131821038;
    public static final int gmts_error_missing_components_title = 2131821039;
    public static final int gmts_error_network_error = 2131821040;
    public static final int gmts_error_no_fill_message = 2131821041;
    public static final int gmts_error_no_fill_title = 2131821042;
    public static final int gmts_error_unsupported_ad_load_format = 2131821043;
    public static final int gmts_error_yield_partner_no_fill_message = 2131821044;
    public static final int gmts_error_yield_partner_no_fill_title = 2131821045;
    public static final int gmts_failing_ad_units = 2131821046;
    public static final int gmts_format = 2131821047;
    public static final int gmts_format_banner = 2131821048;
    public static final int gmts_format_banner_interstitial = 2131821049;
    public static final int gmts_format_interstitial = 2131821050;
    public static final int gmts_format_native = 2131821051;
    public static final int gmts_format_rewarded = 2131821052;
    public static final int gmts_found = 2131821053;
    public static final int gmts_loading_ads_message = 2131821054;
    public static final int gmts_loading_ads_title = 2131821055;
    public static final int gmts_log_text_app_id_missing = 2131821056;
    public static final int gmts_log_text_device_not_registered = 2131821057;
    public static final int gmts_manifest = 2131821058;
    public static final int gmts_mapped_ad_unit_details_title = 2131821059;
    public static final int gmts_mapped_ad_units = 2131821060;
    public static final int gmts_native_advertiser = 2131821061;
    public static final int gmts_native_body = 2131821062;
    public static final int gmts_native_contains_video_false = 2131821063;
    public static final int gmts_native_contains_video_true = 2131821064;
    public static final int gmts_native_cta = 2131821065;
    public static final int gmts_native_headline = 2131821066;
    public static final int gmts_native_icon = 2131821067;
    public static final int gmts_native_image = 2131821068;
    public static final int gmts_native_price = 2131821069;
    public static final int gmts_native_star_rating = 2131821070;
    public static final int gmts_native_store = 2131821071;
    public static final int gmts_no_ad_units_found = 2131821072;
    public static final int gmts_no_yield_groups_found = 2131821073;
    public static final int gmts_not_found = 2131821074;
    public static final int gmts_not_tested_label = 2131821075;
    public static final int gmts_not_tested_message = 2131821076;
    public static final int gmts_not_tested_title = 2131821077;
    public static final int gmts_num_ads_selected = 2131821078;
    public static final int gmts_open_bidding_load_message = 2131821079;
    public static final int gmts_open_bidding_load_title = 2131821080;
    public static final int gmts_parameter_label = 2131821081;
    public static final int gmts_placeholder_search_ad_source = 2131821082;
    public static final int gmts_placeholder_search_ad_units = 2131821083;
    public static final int gmts_placeholder_search_yield_groups = 2131821084;
    public static final int gmts_placeholder_search_yield_partner = 2131821085;
    public static final int gmts_retrieved_assets = 2131821086;
    public static final int gmts_sdk = 2131821087;
    public static final int gmts_search_title = 2131821088;
    public static final int gmts_section_ad_load = 2131821089;
    public static final int gmts_section_ad_source_configuration = 2131821090;
    public static final int gmts_section_ad_unit_info = 2131821091;
    public static final int gmts_section_configuration_errors = 2131821092;
    public static final int gmts_section_implementation = 2131821093;
    public static final int gmts_section_mapped_ad_unit_info = 2131821094;
    public static final int gmts_section_missing_components = 2131821095;
    public static final int gmts_section_open_bidding_ad_sources = 2131821096;
    public static final int gmts_section_open_bidding_yield_partners = 2131821097;
    public static final int gmts_section_waterfall_ad_sources = 2131821098;
    public static final int gmts_section_waterfall_ad_yield_partners = 2131821099;
    public static final int gmts_section_working = 2131821100;
    public static final int gmts_section_yield_group_info = 2131821101;
    public static final int gmts_section_yield_partner_configuration = 2131821102;
    public static final int gmts_status_not_ready = 2131821103;
    public static final int gmts_status_ready = 2131821104;
    public static final int gmts_subtitle_open_bidding_ad_source = 2131821105;
    public static final int gmts_subtitle_waterfall_ad_source = 2131821106;
    public static final int gmts_version_string_format = 2131821107;
    public static final int gmts_working_ad_units = 2131821108;
    /**
     * gmts_yield_groupID sorts before gmts_yield_group_details_title because 'I' (73) has a lower
     * code than '_' (95). Uppercase letters inside a name affect placement in the same way as at
     * the start.
     */
    public static final int gmts_yield_groupID = 2131821109;
    public static final int gmts_yield_group_details_title = 2131821110;
    public static final int gmts_yield_group_format_label_format = 2131821111;
    public static final int gmts_yield_groups = 2131821112;
    public static final int gmts_yield_partner_not_tested_message = 2131821113;
    public static final int gn = 2131821114;
    public static final int go = 2131821115;
    public static final int google_api_key = 2131821116;
    public static final int google_app_id = 2131821117;
    public static final int google_crash_reporting_api_key = 2131821118;
    /**
     * The value jumps from 2131821118 to 2131821120, so 2131821119 belongs to no field. This is
     * the second unheld number, so offset now exceeds position by two.
     */
    public static final int gp = 2131821120;
    public static final int gq = 2131821121;
    public static final int gr = 2131821122;
    public static final int gradient_new = 2131821123;
    public static final int grid_new = 2131821124;
    public static final int gs = 2131821125;
    public static final int gt = 2131821126;
    public static final int gu = 2131821127;
    public static final int gv = 2131821128;
    public static final int gw = 2131821129;
    public static final int gx = 2131821130;
    public static final int gy = 2131821131;
    /**
     * The h run starts at 2131821132, offset 588 and position 586, reflecting the two skips so
     * far.
     */
    public static final int h = 2131821132;
    public static final int h0 = 2131821133;
    public static final int h2 = 2131821134;
    public static final int h3 = 2131821135;
    public static final int h4 = 2131821136;
    public static final int h5 = 2131821137;
    public static final int h6 = 2131821138;
    public static final int h7 = 2131821139;
    public static final int h8 = 2131821140;
    public static final int h9 = 2131821141;
    public static final int h_ = 2131821142;
    public static final int ha = 2131821143;
    public static final int haze = 2131821144;
    public static final int hb = 2131821145;
    public static final int hc = 2131821146;
    public static final int hd = 2131821147;
    public static final int he = 2131821148;
    public static final int hello_world = 2131821149;
    public static final int help_improve = 2131821150;
    public static final int hf = 2131821151;
    public static final int hg = 2131821152;
    public static final int hh = 2131821153;
    public static final int hi = 2131821154;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821155;
    public static final int hj = 2131821156;
    public static final int hk = 2131821157;
    public static final int hl = 2131821158;
    public static final int hm = 2131821159;
    public static final int hn = 2131821160;
    public static final int ho = 2131821161;
    public static final int hp = 2131821162;
    public static final int hq = 2131821163;
    public static final int hr = 2131821164;
    public static final int hs = 2131821165;
    public static final int ht = 2131821166;
    public static final int hu = 2131821167;
    public static final int hv = 2131821168;
    public static final int hw = 2131821169;
    public static final int hx = 2131821170;
    public static final int hy = 2131821171;
    public static final int hz = 2131821172;
    /**
     * The i run starts at 2131821173, offset 629 and position 627.
     */
    public static final int i = 2131821173;
    public static final int i0 = 2131821174;
    public static final int i1 = 2131821175;
    public static final int i2 = 2131821176;
    public static final int i3 = 2131821177;
    public static final int i4 = 2131821178;
    public static final int i5 = 2131821179;
    public static final int i6 = 2131821180;
    public static final int i7 = 2131821181;
    public static final int i8 = 2131821182;
    public static final int i9 = 2131821183;
    public static final int i_ = 2131821184;
    public static final int ia = 2131821185;
    public static final int ib = 2131821186;
    public static final int ic = 2131821187;
    public static final int id = 2131821188;
    public static final int ie = 2131821189;
    public static final int ig = 2131821190;
    public static final int ih = 2131821191;
    public static final int ii = 2131821192;
    public static final int ij = 2131821193;
    public static final int ik = 2131821194;
    public static final int il = 2131821195;
    public static final int im = 2131821196;
    public static final int image_quality = 2131821197;
    public static final int imagequilty_default = 2131821198;
    public static final int imageview_description = 2131821199;
    /**
     * in sorts after imageview_description and before input_pincode: "im" is below "in", and the
     * bare in precedes its longer forms.
     */
    public static final int in = 2131821200;
    public static final int input_pincode = 2131821201;
    public static final int insta_corner = 2131821202;
    public static final int insta_side = 2131821203;
    public static final int install = 2131821204;
    public static final int io = 2131821205;
    public static final int ip = 2131821206;
    public static final int iq = 2131821207;
    public static final int ir = 2131821208;
    public static final int is = 2131821209;
    public static final int it = 2131821210;
    public static final int iu = 2131821211;
    public static final int iv = 2131821212;
    public static final int iw = 2131821213;
    public static final int ix = 2131821214;
    public static final int iy = 2131821215;
    public static final int iz = 2131821216;
    public static final int j = 2131821217;
    public static final int j0 = 2131821218;
    public static final int j1 = 2131821219;
    public static final int j2 = 2131821220;
    public static final int j3 = 2131821221;
    public static final int j4 = 2131821222;
    public static final int j5 = 2131821223;
    public static final int j6 = 2131821224;
    public static final int j7 = 2131821225;
    public static final int j8 = 2131821226;
    public static final int j9 = 2131821227;
    public static final int j_ = 2131821228;
    public static final int ja = 2131821229;
    public static final int jb = 2131821230;
    public static final int jc = 2131821231;
    public static final int jd = 2131821232;
    public static final int je = 2131821233;
    public static final int jf = 2131821234;
    public static final int jg = 2131821235;
    public static final int jh = 2131821236;
    public static final int ji = 2131821237;
    public static final int jj = 2131821238;
    public static final int jk = 2131821239;
    public static final int jl = 2131821240;
    public static final int jm = 2131821241;
    public static final int jn = 2131821242;
    public static final int jo = 2131821243;
    public static final int jp = 2131821244;
    public static final int jq = 2131821245;
    public static final int jr = 2131821246;
    public static final int js = 2131821247;
    public static final int jt = 2131821248;
    public static final int ju = 2131821249;
    public static final int jv = 2131821250;
    public static final int jw = 2131821251;
    public static final int jx = 2131821252;
    public static final int jy = 2131821253;
    public static final int jz = 2131821254;
    public static final int k = 2131821255;
    public static final int k0 = 2131821256;
    public static final int k1 = 2131821257;
    public static final int k2 = 2131821258;
    public static final int k3 = 2131821259;
    public static final int k4 = 2131821260;
    public static final int k5 = 2131821261;
    public static final int k6 = 2131821262;
    public static final int k7 = 2131821263;
    public static final int k8 = 2131821264;
    public static final int k9 = 2131821265;
    public static final int ka = 2131821266;
    public static final int kb = 2131821267;
    public static final int kc = 2131821268;
    public static final int kd = 2131821269;
    public static final int ke = 2131821270;
    public static final int kf = 2131821271;
    public static final int kg = 2131821272;
    public static final int kh = 2131821273;
    public static final int ki = 2131821274;
    public static final int kj = 2131821275;
    public static final int kk = 2131821276;
    public static final int km = 2131821277;
    public static final int kn = 2131821278;
    public static final int ko = 2131821279;
    public static final int kp = 2131821280;
    public static final int kq = 2131821281;
    public static final int kr = 2131821282;
    public static final int ks = 2131821283;
    public static final int kt = 2131821284;
    public static final int ku = 2131821285;
    public static final int kv = 2131821286;
    public static final int kx = 2131821287;
    public static final int ky = 2131821288;
    public static final int kz = 2131821289;
    /**
     * The l run starts at 2131821290, offset 746 and position 744.
     */
    public static final int l = 2131821290;
    public static final int l0 = 2131821291;
    public static final int l1 = 2131821292;
    public static final int l2 = 2131821293;
    public static final int l3 = 2131821294;
    public static final int l4 = 2131821295;
    public static final int l5 = 2131821296;
    public static final int l6 = 2131821297;
    public static final int l7 = 2131821298;
    public static final int l8 = 2131821299;
    public static final int l9 = 2131821300;
    public static final int l_ = 2131821301;
    public static final int la = 2131821302;
    public static final int layout = 2131821303;
    public static final int layout_new = 2131821304;
    public static final int lb = 2131821305;
    public static final int lc = 2131821306;
    public static final int ld = 2131821307;
    public static final int le = 2131821308;
    public static final int lf = 2131821309;
    public static final int lg = 2131821310;
    public static final int lh = 2131821311;
    public static final int li = 2131821312;
    /**
     * The lib_ block holds 20 consecutive fields, 2131821313 through 2131821332. It comes before
     * the library_ names because '_' (95) sorts before 'r' (114).
     */
    public static final int lib_cancel = 2131821313;
    public static final int lib_five_stars_submit = 2131821314;
    public static final int lib_new_five_stars_choose = 2131821315;
    public static final int lib_new_five_stars_choose_1 = 2131821316;
    public static final int lib_new_five_stars_choose_2 = 2131821317;
    public static final int lib_new_five_stars_choose_3 = 2131821318;
    public static final int lib_new_five_stars_choose_4 = 2131821319;
    public static final int lib_new_five_stars_choose_5 = 2131821320;
    public static final int lib_new_five_stars_close = 2131821321;
    public static final int lib_new_five_stars_rate = 2131821322;
    public static final int lib_new_five_stars_rate_us = 2131821323;
    public static final int lib_rate = 2131821324;
    public static final int lib_rate_dislike = 2131821325;
    public static final int lib_rate_hate_it = 2131821326;
    public static final int lib_rate_it_is_ok = 2131821327;
    public static final int lib_rate_like_it = 2131821328;
    public static final int lib_rate_love_it = 2131821329;
    public static final int lib_rate_on_google = 2131821330;
    public static final int lib_rate_sendmail = 2131821331;
    public static final int lib_rate_sendmail_content = 2131821332;
    /**
     * The library_roundedimageview_ names form nine consecutive fields, 2131821333 through
     * 2131821341. Camel-case suffixes such as authorWebsite follow author because the shorter name
     * is a prefix.
     */
    public static final int library_roundedimageview_author = 2131821333;
    public static final int library_roundedimageview_authorWebsite = 2131821334;
    public static final int library_roundedimageview_isOpenSource = 2131821335;
    public static final int library_roundedimageview_libraryDescription = 2131821336;
    public static final int library_roundedimageview_libraryName = 2131821337;
    public static final int library_roundedimageview_libraryVersion = 2131821338;
    public static final int library_roundedimageview_libraryWebsite = 2131821339;
    public static final int library_roundedimageview_licenseId = 2131821340;
    public static final int library_roundedimageview_repositoryLink = 2131821341;
    public static final int lj = 2131821342;
    public static final int lk = 2131821343;
    public static final int ll = 2131821344;
    public static final int lm = 2131821345;
    public static final int ln = 2131821346;
    public static final int lo = 2131821347;
    public static final int loading = 2131821348;
    public static final int loading_new = 2131821349;
    public static final int location_and_contacts = 2131821350;
    public static final int lp = 2131821351;
    public static final int lq = 2131821352;
    public static final int lr = 2131821353;
    public static final int ls = 2131821354;
    public static final int lt = 2131821355;
    public static final int lu = 2131821356;
    public static final int lv = 2131821357;
    public static final int lw = 2131821358;
    public static final int lx = 2131821359;
    public static final int ly = 2131821360;
    public static final int m = 2131821361;
    public static final int m0 = 2131821362;
    public static final int m1 = 2131821363;
    public static final int m2 = 2131821364;
    public static final int m3 = 2131821365;
    public static final int m4 = 2131821366;
    public static final int m5 = 2131821367;
    public static final int m6 = 2131821368;
    public static final int m7 = 2131821369;
    public static final int m8 = 2131821370;
    public static final int m9 = 2131821371;
    public static final int m_ = 2131821372;
    public static final int ma = 2131821373;
    public static final int mb = 2131821374;
    public static final int me = 2131821375;
    /**
     * The five menu_ fields are consecutive, 2131821376 through 2131821380, and sort after me
     * because the shorter name comes first.
     */
    public static final int menu_lock = 2131821376;
    public static final int menu_refresh = 2131821377;
    public static final int menu_search = 2131821378;
    public static final int menu_settings = 2131821379;
    public static final int menu_share = 2131821380;
    public static final int mf = 2131821381;
    public static final int mg = 2131821382;
    public static final int mh = 2131821383;
    public static final int mirror_front_cam = 2131821384;
    public static final int mj = 2131821385;
    public static final int mk = 2131821386;
    public static final int mm = 2131821387;
    public static final int module = 2131821388;
    public static final int more = 2131821389;
    public static final int more_filter = 2131821390;
    public static final int most_popular_apps = 2131821391;
    public static final int mp = 2131821392;
    public static final int ms = 2131821393;
    public static final int mt = 2131821394;
    public static final int mtrl_chip_close_icon_content_description = 2131821395;
    public static final int mv = 2131821396;
    public static final int mx = 2131821397;
    public static final int my = 2131821398;
    public static final int my_cancel = 2131821399;
    public static final int mz = 2131821400;
    public static final int n = 2131821401;
    public static final int n0 = 2131821402;
    public static final int n1 = 2131821403;
    public static final int n2 = 2131821404;
    public static final int n3 = 2131821405;
    public static final int n4 = 2131821406;
    public static final int n5 = 2131821407;
    public static final int n6 = 2131821408;
    public static final int n7 = 2131821409;
    public static final int n8 = 2131821410;
    public static final int n9 = 2131821411;
    public static final int nb = 2131821412;
    public static final int nc = 2131821413;
    public static final int nd = 2131821414;
    public static final int network_connect_error = 2131821415;
    public static final int network_error = 2131821416;
    public static final int next = 2131821417;
    public static final int nh = 2131821418;
    public static final int ni = 2131821419;
    public static final int nk = 2131821420;
    public static final int nl = 2131821421;
    public static final int nm = 2131821422;
    public static final int nn = 2131821423;
    public static final int no = 2131821424;
    public static final int no_more_ask = 2131821425;
    public static final int no_network_connection_toast = 2131821426;
    public static final int np = 2131821427;
    public static final int nq = 2131821428;
    public static final int nr = 2131821429;
    public static final int ns = 2131821430;
    public static final int nt = 2131821431;
    public static final int nu = 2131821432;
    public static final int number_backgrounds = 2131821433;
    public static final int number_filters = 2131821434;
    public static final int number_stickers = 2131821435;
    public static final int nv = 2131821436;
    public static final int o = 2131821437;
    /**
     * ok is 2131821438 and differs from the uppercase OK near the top. Use the exact spelling the
     * caller expects.
     */
    public static final int ok = 2131821438;
    public static final int online_update_alert = 2131821439;
    public static final int open = 2131821440;
    public static final int original = 2131821441;
    /**
     * The p run starts at 2131821442, offset 898 and position 896.
     */
    public static final int p = 2131821442;
    public static final int passcode_set = 2131821443;
    public static final int passcode_title = 2131821444;
    public static final int passcode_try_again = 2131821445;
    public static final int password_toggle_content_description = 2131821446;
    /**
     * The four path_password_ fields are consecutive, 2131821447 through 2131821450.
     */
    public static final int path_password_eye = 2131821447;
    public static final int path_password_eye_mask_strike_through = 2131821448;
    public static final int path_password_eye_mask_visible = 2131821449;
    public static final int path_password_strike_through = 2131821450;
    public static final int pen = 2131821451;
    public static final int pencil = 2131821452;
    public static final int permission_camera = 2131821453;
    public static final int permission_write_sdcard = 2131821454;
    public static final int photo_editor_internal_storage = 2131821455;
    public static final int photo_save_success = 2131821456;
    public static final int photo_selected_Max = 2131821457;
    public static final int photo_selected_zero = 2131821458;
    public static final int pick_image_intent_chooser_title = 2131821459;
    /**
     * The value jumps from 2131821459 to 2131821467, so the seven numbers 2131821460 through
     * 2131821466 belong to no field. Offset now exceeds position by nine.
     */
    public static final int pkey_homepage_default = 2131821467;
    /**
     * Another jump of seven numbers, from 2131821467 to 2131821475: no field holds 2131821468
     * through 2131821474. The offset excess grows to sixteen.
     */
    public static final int please_unlock_all = 2131821475;
    public static final int please_wait_new = 2131821476;
    public static final int preset = 2131821477;
    public static final int privacy_policy = 2131821478;
    /**
     * process_savephoto sorts before processing_tip because '_' (95) comes before 'i' (105) at the
     * eighth character.
     */
    public static final int process_savephoto = 2131821479;
    public static final int processing_tip = 2131821480;
    /**
     * The value jumps from 2131821480 to 2131821482, leaving 2131821481 to no field and raising
     * the offset excess to seventeen.
     */
    public static final int promote_photoplus = 2131821482;
    public static final int q = 2131821483;
    public static final int r = 2131821484;
    public static final int range = 2131821485;
    public static final int rate_for_us = 2131821486;
    public static final int ratio = 2131821487;
    public static final int ratio_new = 2131821488;
    public static final int rationale_ask = 2131821489;
    public static final int rationale_ask_again = 2131821490;
    public static final int rationale_camera = 2131821491;
    public static final int rationale_location_contacts = 2131821492;
    public static final int rationale_sms = 2131821493;
    public static final int reenter_your_passcode = 2131821494;
    public static final int restore_success = 2131821495;
    public static final int retry_new = 2131821496;
    public static final int return_without_saving = 2131821497;
    public static final int returned_from_app_settings_to_activity = 2131821498;
    public static final int root_date = 2131821499;
    public static final int root_none = 2131821500;
    /**
     * The value jumps from 2131821500 to 2131821504, so 2131821501 through 2131821503 belong to no
     * field. Worked example: s has offset 960 and position 940, a difference of 20.
     */
    public static final int s = 2131821504;
    public static final int s1 = 2131821505;
    public static final int s2 = 2131821506;
    public static final int s3 = 2131821507;
    public static final int s4 = 2131821508;
    public static final int s5 = 2131821509;
    public static final int s6 = 2131821510;
    public static final int s7 = 2131821511;
    /**
     * save follows s7 because '7' (55) sorts before 'a' (97). The numbered s fields all come
     * before any s-word.
     */
    public static final int save = 2131821512;
    public static final int save_new = 2131821513;
    public static final int search_menu_title = 2131821514;
    public static final int select_photos = 2131821515;
    public static final int settings = 2131821516;
    public static final int shadow_highlight = 2131821517;
    /**
     * The share fields with a capitalised next word form 13 consecutive values, 2131821518 through
     * 2131821530. Within them QQ, QWeibo and Qzone sort as 'Q' (81), 'W' (87), 'z' (122).
     */
    public static final int shareError = 2131821518;
    public static final int shareFacebookNotInstall = 2131821519;
    public static final int shareInstagramNotInstall = 2131821520;
    public static final int shareLineNotInstall = 2131821521;
    public static final int shareMomentNotInstall = 2131821522;
    public static final int shareQQNotInstall = 2131821523;
    public static final int shareQWeiboNotInstall = 2131821524;
    public static final int shareQzoneNotInstall = 2131821525;
    public static final int shareSinaNotInstall = 2131821526;
    public static final int shareTumblrNotInstall = 2131821527;
    public static final int shareTwitterNotInstall = 2131821528;
    public static final int shareWechatNotInstall = 2131821529;
    public static final int shareWhatsAppNotInstall = 2131821530;
    public static final int sms = 2131821531;
    public static final int sorry_unlock_failed = 2131821532;
    public static final int start = 2131821533;
    public static final int status_bar_notification_info_overflow = 2131821534;
    public static final int sticker = 2131821535;
    public static final int sticker_new = 2131821536;
    public static final int stickers_num_new = 2131821537;
    /**
     * The t run starts at 2131821538, offset 994 and position 974, still twenty apart.
     */
    public static final int t = 2131821538;
    public static final int tap_to_choose = 2131821539;
    public static final int tell_friend = 2131821540;
    public static final int text = 2131821541;
    public static final int text_alignment = 2131821542;
    public static final int text_letterspacing = 2131821543;
    public static final int text_new = 2131821544;
    public static final int text_opacity = 2131821545;
    public static final int text_verticalspacing = 2131821546;
    public static final int texture = 2131821547;
    /**
     * The value jumps from 2131821547 to 2131821549, so 2131821548 belongs to no field. This is
     * the last of the 21 unheld numbers.
     */
    public static final int time_format = 2131821549;
    public static final int tip_reward_ad = 2131821550;
    /**
     * tip_reward_ad_Cancel and tip_reward_ad_OK follow tip_reward_ad, the shorter prefix, and sort
     * between themselves as 'C' (67) before 'O' (79).
     */
    public static final int tip_reward_ad_Cancel = 2131821551;
    public static final int tip_reward_ad_OK = 2131821552;
    public static final int title_activity_main = 2131821553;
    public static final int title_activity_web_brower = 2131821554;
    public static final int title_settings_dialog = 2131821555;
    public static final int title_year = 2131821556;
    public static final int try_again_new = 2131821557;
    /**
     * The u run starts at 2131821558, offset 1014 and position 993. The difference of 21 equals
     * the total count of unheld numbers.
     */
    public static final int u = 2131821558;
    public static final int ui_collage_bg = 2131821559;
    public static final int ui_compose_module = 2131821560;
    /**
     * The unlock names sort by character code: unlock_24hours comes first because '2' (50) is
     * below any letter, and unlockall_ follows the unlock_ names because '_' (95) is below 'a'
     * (97).
     */
    public static final int unlock_24hours = 2131821561;
    public static final int unlock_all = 2131821562;
    public static final int unlock_failed_new = 2131821563;
    public static final int unlock_forever = 2131821564;
    public static final int unlock_it = 2131821565;
    public static final int unlockall_forthreeday = 2131821566;
    public static final int unlockall_noads = 2131821567;
    public static final int unlockcontent = 2131821568;
    public static final int updateapp_later = 2131821569;
    public static final int upgradeto_pro = 2131821570;
    public static final int use_new = 2131821571;
    public static final int v = 2131821572;
    public static final int w = 2131821573;
    public static final int waring_out_of_memory = 2131821574;
    public static final int watch_a_video_get_it = 2131821575;
    public static final int watch_a_video_get_it_someday = 2131821576;
    /**
     * watch_ads sorts before watchad because '_' (95) is below 'a' (97). The watchad* names follow
     * in order, each one higher in value.
     */
    public static final int watch_ads = 2131821577;
    public static final int watchad = 2131821578;
    public static final int watchadforfree_failed_new = 2131821579;
    public static final int watchadforfree_new = 2131821580;
    public static final int watchvideo_download = 2131821581;
    public static final int watchvideo_downloading = 2131821582;
    public static final int watchvideo_use = 2131821583;
    public static final int white_balance = 2131821584;
    public static final int wrong_passcode = 2131821585;
    public static final int x = 2131821586;
    public static final int y = 2131821587;
    public static final int yes = 2131821588;
    /**
     * Highest value in the table, at zero-based position 1024 and offset 1045. It is 15662058
     * below Integer.MAX_VALUE (2147483647), so adding more than that to it in int arithmetic
     * overflows to a negative number.
     */
    public static final int z = 2131821589;
}
