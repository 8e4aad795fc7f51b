/*
 * Holds named int constants for colors, one per field, so code can refer to each color by name
 * instead of by number. Each field is public static final and set from a literal, which makes it a
 * compile-time constant that javac copies into every class that reads it; changing a value here
 * only reaches those classes after they are recompiled too. All values share the high half 0x7f06
 * and differ only in the low bits. Down the list the values rise in the same order as the names
 * sort as plain text, and no two fields share a value.
 */
package unnamed;

public final class ColorRes {
    /**
     * The three names starting with an underscore come first because the underscore character
     * sorts before any lowercase letter.
     */
    public static final int _xpopup_content_color = 0x7f060000;
    public static final int _xpopup_list_divider = 0x7f060001;
    public static final int _xpopup_title_color = 0x7f060002;
    /**
     * Most of this prefix group comes in dark and light pairs that differ only in the suffix, so a
     * lookup that picks one by theme should change both members of a pair together.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060003;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060004;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060005;
    public static final int abc_btn_colored_text_material = 0x7f060006;
    public static final int abc_color_highlight_material = 0x7f060007;
    public static final int abc_hint_foreground_material_dark = 0x7f060008;
    public static final int abc_hint_foreground_material_light = 0x7f060009;
    public static final int abc_input_method_navigation_guard = 0x7f06000a;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000b;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000c;
    public static final int abc_primary_text_material_dark = 0x7f06000d;
    public static final int abc_primary_text_material_light = 0x7f06000e;
    /**
     * The search url text entry is followed by its normal, pressed and selected variants, which
     * sort directly after it because its name is their common prefix.
     */
    public static final int abc_search_url_text = 0x7f06000f;
    public static final int abc_search_url_text_normal = 0x7f060010;
    public static final int abc_search_url_text_pressed = 0x7f060011;
    public static final int abc_search_url_text_selected = 0x7f060012;
    public static final int abc_secondary_text_material_dark = 0x7f060013;
    public static final int abc_secondary_text_material_light = 0x7f060014;
    public static final int abc_tint_btn_checkable = 0x7f060015;
    public static final int abc_tint_default = 0x7f060016;
    public static final int abc_tint_edittext = 0x7f060017;
    public static final int abc_tint_seek_thumb = 0x7f060018;
    public static final int abc_tint_spinner = 0x7f060019;
    public static final int abc_tint_switch_track = 0x7f06001a;
    /**
     * The value jumps here from 0x7f06001c to 0x7f06002f, so values are not contiguous and cannot
     * be computed from a neighbour's value plus one.
     */
    public static final int accent_material_dark = 0x7f06001b;
    public static final int accent_material_light = 0x7f06001c;
    /**
     * These camel-case names sort by their first differing character, so the uppercase letters
     * inside them do not break the text ordering of the whole list.
     */
    public static final int applovin_sdk_actionBarBackground = 0x7f06002f;
    public static final int applovin_sdk_checkmarkColor = 0x7f060030;
    public static final int applovin_sdk_colorEdgeEffect = 0x7f060031;
    public static final int applovin_sdk_disclosureButtonColor = 0x7f060032;
    public static final int applovin_sdk_listViewBackground = 0x7f060033;
    public static final int applovin_sdk_listViewSectionTextColor = 0x7f060034;
    public static final int applovin_sdk_textColorPrimary = 0x7f060035;
    public static final int applovin_sdk_xmarkColor = 0x7f060036;
    public static final int background_floating_material_dark = 0x7f060037;
    public static final int background_floating_material_light = 0x7f060038;
    public static final int background_material_dark = 0x7f060039;
    public static final int background_material_light = 0x7f06003a;
    /**
     * The bar and background entries include start and end pairs, such as bgcolor_start and
     * bgcolor_end, that are meant to be read together as the two ends of one range.
     */
    public static final int barcolor = 0x7f06003b;
    public static final int barcolor_gray = 0x7f06003c;
    public static final int bgcolor = 0x7f06003f;
    public static final int bgcolor_end = 0x7f060043;
    public static final int bgcolor_gray = 0x7f060044;
    public static final int bgcolor_gray_depth = 0x7f060045;
    public static final int bgcolor_littlegray = 0x7f060049;
    public static final int bgcolor_start = 0x7f060050;
    public static final int black = 0x7f060053;
    public static final int bluegrey = 0x7f060054;
    public static final int bottom_menu_bg = 0x7f060055;
    /**
     * Six bright foreground entries form three dark and light pairs for the disabled, inverse and
     * plain states.
     */
    public static final int bright_foreground_disabled_material_dark = 0x7f060056;
    public static final int bright_foreground_disabled_material_light = 0x7f060057;
    public static final int bright_foreground_inverse_material_dark = 0x7f060058;
    public static final int bright_foreground_inverse_material_light = 0x7f060059;
    public static final int bright_foreground_material_dark = 0x7f06005a;
    public static final int bright_foreground_material_light = 0x7f06005b;
    public static final int browser_actions_bg_grey = 0x7f06005c;
    public static final int browser_actions_divider_color = 0x7f06005d;
    public static final int browser_actions_text_color = 0x7f06005e;
    public static final int browser_actions_title_color = 0x7f06005f;
    public static final int button_material_dark = 0x7f060060;
    public static final int button_material_light = 0x7f060061;
    /**
     * buttonimage_color sorts after button_material_light because the underscore (character 95)
     * sorts before the letter i (character 105).
     */
    public static final int buttonimage_color = 0x7f060062;
    public static final int cardview_dark_background = 0x7f060063;
    public static final int cardview_light_background = 0x7f060064;
    public static final int cardview_shadow_end_color = 0x7f060065;
    public static final int cardview_shadow_start_color = 0x7f060066;
    /**
     * The color entries use camel case while most others use underscores; colorPrimary comes
     * before colorPrimaryDark because a name that is a prefix of another sorts first.
     */
    public static final int colorAccent = 0x7f06006d;
    public static final int colorDarkBlue = 0x7f06006e;
    public static final int colorGray = 0x7f06006f;
    public static final int colorLightBlue = 0x7f060070;
    public static final int colorLightGray = 0x7f060071;
    public static final int colorPrimary = 0x7f060072;
    public static final int colorPrimaryDark = 0x7f060073;
    public static final int colorPurple = 0x7f060074;
    public static final int colorWhite = 0x7f060075;
    public static final int common_bg = 0x7f060077;
    /**
     * Two groups of five follow here, one dark and one light, each a base name plus default,
     * disabled, focused and pressed variants, and then one tint entry.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f060078;
    public static final int common_google_signin_btn_text_dark_default = 0x7f060079;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f06007a;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f06007b;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f06007c;
    public static final int common_google_signin_btn_text_light = 0x7f06007d;
    public static final int common_google_signin_btn_text_light_default = 0x7f06007e;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f06007f;
    public static final int common_google_signin_btn_text_light_focused = 0x7f060080;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f060081;
    public static final int common_google_signin_btn_tint = 0x7f060082;
    /**
     * default_endcolor and default_startcolor are a pair, like the bgcolor start and end entries,
     * and sit apart in the list only because of text ordering.
     */
    public static final int default_endcolor = 0x7f060083;
    public static final int default_startcolor = 0x7f060087;
    /**
     * The shadow and stroke entries with start, mid, end, top, inner and outer parts describe
     * positions within a single shape, so changing one usually means checking the others in that
     * set.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f060088;
    public static final int design_default_color_primary = 0x7f060089;
    public static final int design_default_color_primary_dark = 0x7f06008a;
    public static final int design_error = 0x7f06008b;
    public static final int design_fab_shadow_end_color = 0x7f06008c;
    public static final int design_fab_shadow_mid_color = 0x7f06008d;
    public static final int design_fab_shadow_start_color = 0x7f06008e;
    public static final int design_fab_stroke_end_inner_color = 0x7f06008f;
    public static final int design_fab_stroke_end_outer_color = 0x7f060090;
    public static final int design_fab_stroke_top_inner_color = 0x7f060091;
    public static final int design_fab_stroke_top_outer_color = 0x7f060092;
    public static final int design_snackbar_background_color = 0x7f060093;
    public static final int design_tint_password_toggle = 0x7f060094;
    public static final int dim_foreground_disabled_material_dark = 0x7f060095;
    public static final int dim_foreground_disabled_material_light = 0x7f060096;
    public static final int dim_foreground_material_dark = 0x7f060097;
    public static final int dim_foreground_material_light = 0x7f060098;
    /**
     * The dk entries here and the lt entries further down are separate short sets of named hues.
     */
    public static final int dk_blue = 0x7f06009a;
    public static final int dk_cyan = 0x7f06009b;
    public static final int dk_green = 0x7f06009c;
    public static final int dk_red = 0x7f06009d;
    public static final int duskYellow = 0x7f06009e;
    public static final int error_color_material_dark = 0x7f06009f;
    public static final int error_color_material_light = 0x7f0600a0;
    public static final int filterlistview_itemview_selcolor = 0x7f0600a1;
    public static final int foreground_material_dark = 0x7f0600a2;
    public static final int foreground_material_light = 0x7f0600a3;
    /**
     * The error, ok and warning entries each come with a matching bg entry directly after them,
     * which keeps every status color next to its background.
     */
    public static final int gmts_blue = 0x7f0600a4;
    public static final int gmts_blue_bg = 0x7f0600a5;
    public static final int gmts_button_bg = 0x7f0600a6;
    public static final int gmts_dark_background_inactive = 0x7f0600a7;
    public static final int gmts_dark_gray = 0x7f0600a8;
    public static final int gmts_dark_text_inactive = 0x7f0600a9;
    public static final int gmts_dark_text_primary = 0x7f0600aa;
    public static final int gmts_dark_text_secondary = 0x7f0600ab;
    public static final int gmts_error = 0x7f0600ac;
    public static final int gmts_error_bg = 0x7f0600ad;
    public static final int gmts_light_gray = 0x7f0600ae;
    public static final int gmts_light_text = 0x7f0600af;
    public static final int gmts_list_background = 0x7f0600b0;
    public static final int gmts_native_ad_frame = 0x7f0600b1;
    public static final int gmts_native_assets = 0x7f0600b2;
    public static final int gmts_ok = 0x7f0600b3;
    public static final int gmts_ok_bg = 0x7f0600b4;
    public static final int gmts_recycler_header = 0x7f0600b5;
    public static final int gmts_warning = 0x7f0600b6;
    public static final int gmts_warning_bg = 0x7f0600b7;
    public static final int google_color = 0x7f0600b8;
    public static final int highlighted_text_material_dark = 0x7f0600b9;
    public static final int highlighted_text_material_light = 0x7f0600ba;
    public static final int ios7_blue = 0x7f0600bd;
    public static final int ios7_gray = 0x7f0600be;
    public static final int ios7_white = 0x7f0600bf;
    public static final int isb_selector_tick_marks_color = 0x7f0600c0;
    public static final int isb_selector_tick_texts_color = 0x7f0600c1;
    public static final int lightGrey = 0x7f0600c2;
    public static final int lt_orange = 0x7f0600c4;
    public static final int lt_pink = 0x7f0600c5;
    public static final int lt_purple = 0x7f0600c6;
    public static final int lt_yellow = 0x7f0600c7;
    /**
     * The numbered shades sort as text, not as numbers, so grey_50 comes after grey_300 and its
     * value is higher even though 50 is the smaller number.
     */
    public static final int material_blue_grey_800 = 0x7f0600c8;
    public static final int material_blue_grey_900 = 0x7f0600c9;
    public static final int material_blue_grey_950 = 0x7f0600ca;
    public static final int material_deep_teal_200 = 0x7f0600cb;
    public static final int material_deep_teal_500 = 0x7f0600cc;
    public static final int material_grey_100 = 0x7f0600cd;
    public static final int material_grey_300 = 0x7f0600ce;
    public static final int material_grey_50 = 0x7f0600cf;
    public static final int material_grey_600 = 0x7f0600d0;
    public static final int material_grey_800 = 0x7f0600d1;
    public static final int material_grey_850 = 0x7f0600d2;
    public static final int material_grey_900 = 0x7f0600d3;
    /**
     * The md entries include a selected pair for light and dark, divider colors in black and
     * white, and an error color for text fields.
     */
    public static final int md_btn_selected = 0x7f0600d4;
    public static final int md_btn_selected_dark = 0x7f0600d5;
    public static final int md_divider_black = 0x7f0600d6;
    public static final int md_divider_white = 0x7f0600d7;
    public static final int md_edittext_error = 0x7f0600d8;
    public static final int md_material_blue_600 = 0x7f0600d9;
    public static final int md_material_blue_800 = 0x7f0600da;
    /**
     * This prefix group mixes plain colors with selector names; the names ending in selector
     * describe more than one color state under one constant.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0600db;
    public static final int mtrl_bottom_nav_item_tint = 0x7f0600dc;
    public static final int mtrl_btn_bg_color_disabled = 0x7f0600dd;
    public static final int mtrl_btn_bg_color_selector = 0x7f0600de;
    public static final int mtrl_btn_ripple_color = 0x7f0600df;
    public static final int mtrl_btn_stroke_color_selector = 0x7f0600e0;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0600e1;
    public static final int mtrl_btn_text_color_disabled = 0x7f0600e2;
    public static final int mtrl_btn_text_color_selector = 0x7f0600e3;
    public static final int mtrl_btn_transparent_bg_color = 0x7f0600e4;
    public static final int mtrl_chip_background_color = 0x7f0600e5;
    public static final int mtrl_chip_close_icon_tint = 0x7f0600e6;
    public static final int mtrl_chip_ripple_color = 0x7f0600e7;
    public static final int mtrl_chip_text_color = 0x7f0600e8;
    public static final int mtrl_fab_ripple_color = 0x7f0600e9;
    public static final int mtrl_scrim_color = 0x7f0600ea;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f0600eb;
    public static final int mtrl_tabs_icon_color_selector = 0x7f0600ec;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0600ed;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0600ee;
    public static final int mtrl_tabs_ripple_color = 0x7f0600ef;
    public static final int mtrl_text_btn_text_color_selector = 0x7f0600f0;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f0600f1;
    public static final int mtrl_textinput_disabled_color = 0x7f0600f2;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0600f3;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0600f4;
    public static final int notification_action_color_filter = 0x7f0600f8;
    public static final int notification_icon_bg_color = 0x7f0600f9;
    public static final int notification_material_background_media_default_color = 0x7f0600fa;
    /**
     * Four primary entries pair dark and light variants, each for both the dark and plain primary
     * names.
     */
    public static final int primary_dark_material_dark = 0x7f0600fc;
    public static final int primary_dark_material_light = 0x7f0600fd;
    public static final int primary_material_dark = 0x7f0600fe;
    public static final int primary_material_light = 0x7f0600ff;
    public static final int primary_text_default_material_dark = 0x7f060100;
    public static final int primary_text_default_material_light = 0x7f060101;
    public static final int primary_text_disabled_material_dark = 0x7f060102;
    public static final int primary_text_disabled_material_light = 0x7f060103;
    /**
     * The four purchase dialog entries share one prefix, so they sit together in the list.
     */
    public static final int purchase_dialog_base_color = 0x7f060104;
    public static final int purchase_dialog_text_color = 0x7f060105;
    public static final int purchase_dialog_tip_color = 0x7f060106;
    public static final int purchase_dialog_unlockbtn_text_color = 0x7f060107;
    public static final int ripple_material_dark = 0x7f060108;
    public static final int ripple_material_light = 0x7f060109;
    public static final int secondary_text_default_material_dark = 0x7f06010d;
    public static final int secondary_text_default_material_light = 0x7f06010e;
    public static final int secondary_text_disabled_material_dark = 0x7f06010f;
    public static final int secondary_text_disabled_material_light = 0x7f060110;
    /**
     * The value jumps from 0x7f060112 here to 0x7f06011c on the next line, another place where
     * neighbouring fields are not consecutive.
     */
    public static final int shimmer_color = 0x7f060112;
    public static final int switch_thumb_disabled_material_dark = 0x7f06011c;
    public static final int switch_thumb_disabled_material_light = 0x7f06011d;
    public static final int switch_thumb_material_dark = 0x7f06011e;
    public static final int switch_thumb_material_light = 0x7f06011f;
    public static final int switch_thumb_normal_material_dark = 0x7f060120;
    public static final int switch_thumb_normal_material_light = 0x7f060121;
    /**
     * tempcolor1 to tempcolor6 are the longest run of consecutive values in the list, from
     * 0x7f060122 to 0x7f060127.
     */
    public static final int tempcolor1 = 0x7f060122;
    public static final int tempcolor2 = 0x7f060123;
    public static final int tempcolor3 = 0x7f060124;
    public static final int tempcolor4 = 0x7f060125;
    public static final int tempcolor5 = 0x7f060126;
    public static final int tempcolor6 = 0x7f060127;
    public static final int tooltip_background_dark = 0x7f06012a;
    public static final int tooltip_background_light = 0x7f06012b;
    public static final int top_bar_bg = 0x7f06012c;
    /**
     * The last two entries also follow the text ordering, and white has the highest value in the
     * class.
     */
    public static final int transparent = 0x7f06012d;
    public static final int white = 0x7f06012f;
}
