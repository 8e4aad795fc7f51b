/*
 * Holds named int identifiers, one per public static final field, in a class with no methods and
 * no other state. Every value has the high half 0x7f07 and differs only in the low half. The low
 * half rises with the field names in alphabetical order, so sorting by name and sorting by number
 * give the same sequence. Most fields get their value in the declaration, which makes them
 * compile-time constants that any class reading them copies in at its own compile time. Twelve are
 * blank finals set in the static initializer at the end, so those are read at run time and first
 * cause this class to be initialized.
 */
package unnamed;

/**
 * Declared final, so no subclass can add to or shadow these fields. Every member is static, so
 * callers read the values by name without an instance.
 */
public final class DimenResources {
	/**
	 * This is the lowest value in the class. 0x7f070004 is 2131165188 in decimal: 0x7f070000 is
	 * 127 × 16777216 + 7 × 65536 = 2131165184, plus 4. That decimal form is what Integer.toString
	 * or string concatenation prints. The highest value, 0x7f0701a8, is still below 0x80000000, so
	 * every value here stays positive as an int.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f070004;
	public static final int abc_action_bar_content_inset_with_nav = 0x7f070005;
	public static final int abc_action_bar_default_height_material = 0x7f070006;
	public static final int abc_action_bar_default_padding_end_material = 0x7f070007;
	public static final int abc_action_bar_default_padding_start_material = 0x7f070008;
	public static final int abc_action_bar_elevation_material = 0x7f070009;
	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000a;
	public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000b;
	public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000c;
	public static final int abc_action_bar_stacked_max_height = 0x7f07000d;
	public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000e;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000f;
	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070010;
	public static final int abc_action_button_min_height_material = 0x7f070011;
	public static final int abc_action_button_min_width_material = 0x7f070012;
	public static final int abc_action_button_min_width_overflow_material = 0x7f070013;
	/**
	 * The abc_ fields take every low value from 0x0004 to 0x0051 in name order: 78 fields for 78
	 * values, with no gaps. A field inserted in the middle of this run with a value taken from its
	 * neighbours would duplicate one of them. Any comparison against either name would then also
	 * match the other.
	 */
	public static final int abc_alert_dialog_button_bar_height = 0x7f070014;
	public static final int abc_alert_dialog_button_dimen = 0x7f070015;
	public static final int abc_button_inset_horizontal_material = 0x7f070016;
	public static final int abc_button_inset_vertical_material = 0x7f070017;
	public static final int abc_button_padding_horizontal_material = 0x7f070018;
	public static final int abc_button_padding_vertical_material = 0x7f070019;
	public static final int abc_cascading_menus_min_smallest_width = 0x7f07001a;
	public static final int abc_config_prefDialogWidth = 0x7f07001b;
	public static final int abc_control_corner_material = 0x7f07001c;
	public static final int abc_control_inset_material = 0x7f07001d;
	public static final int abc_control_padding_material = 0x7f07001e;
	public static final int abc_dialog_corner_radius_material = 0x7f07001f;
	public static final int abc_dialog_fixed_height_major = 0x7f070020;
	public static final int abc_dialog_fixed_height_minor = 0x7f070021;
	public static final int abc_dialog_fixed_width_major = 0x7f070022;
	public static final int abc_dialog_fixed_width_minor = 0x7f070023;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070024;
	public static final int abc_dialog_list_padding_top_no_title = 0x7f070025;
	public static final int abc_dialog_min_width_major = 0x7f070026;
	public static final int abc_dialog_min_width_minor = 0x7f070027;
	public static final int abc_dialog_padding_material = 0x7f070028;
	public static final int abc_dialog_padding_top_material = 0x7f070029;
	public static final int abc_dialog_title_divider_material = 0x7f07002a;
	public static final int abc_disabled_alpha_material_dark = 0x7f07002b;
	public static final int abc_disabled_alpha_material_light = 0x7f07002c;
	public static final int abc_dropdownitem_icon_width = 0x7f07002d;
	public static final int abc_dropdownitem_text_padding_left = 0x7f07002e;
	public static final int abc_dropdownitem_text_padding_right = 0x7f07002f;
	public static final int abc_edit_text_inset_bottom_material = 0x7f070030;
	public static final int abc_edit_text_inset_horizontal_material = 0x7f070031;
	public static final int abc_edit_text_inset_top_material = 0x7f070032;
	public static final int abc_floating_window_z = 0x7f070033;
	public static final int abc_list_item_height_large_material = 0x7f070034;
	public static final int abc_list_item_height_material = 0x7f070035;
	public static final int abc_list_item_height_small_material = 0x7f070036;
	public static final int abc_list_item_padding_horizontal_material = 0x7f070037;
	public static final int abc_panel_menu_list_width = 0x7f070038;
	public static final int abc_progress_bar_height_material = 0x7f070039;
	public static final int abc_search_view_preferred_height = 0x7f07003a;
	public static final int abc_search_view_preferred_width = 0x7f07003b;
	public static final int abc_seekbar_track_background_height_material = 0x7f07003c;
	public static final int abc_seekbar_track_progress_height_material = 0x7f07003d;
	public static final int abc_select_dialog_padding_start_material = 0x7f07003e;
	public static final int abc_switch_padding = 0x7f07003f;
	public static final int abc_text_size_body_1_material = 0x7f070040;
	public static final int abc_text_size_body_2_material = 0x7f070041;
	public static final int abc_text_size_button_material = 0x7f070042;
	public static final int abc_text_size_caption_material = 0x7f070043;
	public static final int abc_text_size_display_1_material = 0x7f070044;
	public static final int abc_text_size_display_2_material = 0x7f070045;
	public static final int abc_text_size_display_3_material = 0x7f070046;
	public static final int abc_text_size_display_4_material = 0x7f070047;
	public static final int abc_text_size_headline_material = 0x7f070048;
	public static final int abc_text_size_large_material = 0x7f070049;
	public static final int abc_text_size_medium_material = 0x7f07004a;
	public static final int abc_text_size_menu_header_material = 0x7f07004b;
	public static final int abc_text_size_menu_material = 0x7f07004c;
	public static final int abc_text_size_small_material = 0x7f07004d;
	public static final int abc_text_size_subhead_material = 0x7f07004e;
	public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004f;
	public static final int abc_text_size_title_material = 0x7f070050;
	public static final int abc_text_size_title_material_toolbar = 0x7f070051;
	/**
	 * The low half jumps here from 0x0051 to 0x0055, and the next field skips 0x0056. So
	 * 0x7f070052 to 0x7f070054 and 0x7f070056 belong to no field in this class, and ascending
	 * order still holds across the jump.
	 */
	public static final int activity_horizontal_margin = 0x7f070055;
	public static final int activity_vertical_margin = 0x7f070057;
	/**
	 * Blank final with no initializer: the compiler requires exactly one assignment in the static
	 * block below. Dropping that assignment or adding a second is a compile error. Unlike its
	 * initialized neighbours, it is not a constant variable. It cannot be a switch case label, and
	 * other classes read it at run time instead of copying 0x7f070072 in.
	 */
	public static final int brush0_max_stroke_size;
	public static final int brush0_min_stroke_size;
	/**
	 * This sits just above the two blank-final brush0 fields, which the static block sets to
	 * 0x0072 and 0x0073, and just below btn_op_width at 0x0076. The declared and static-block
	 * values therefore form one unbroken run: 0x72, 0x73, 0x74, 0x75, 0x76.
	 */
	public static final int brush1_max_stroke_size = 0x7f070074;
	public static final int brush1_min_stroke_size = 0x7f070075;
	public static final int btn_op_width = 0x7f070076;
	/**
	 * A second pair of blank finals. The static initializer gives them 0x7f070077 and 0x7f070078,
	 * which fill the slots between btn_op_width at 0x0076 and cardview_compat_inset_shadow at
	 * 0x0079.
	 */
	public static final int calligraphy_max_stroke_size;
	public static final int calligraphy_min_stroke_size;
	/**
	 * From here through compat_notification_large_icon_max_width, the low half runs 0x0079 to
	 * 0x0083 without gaps.
	 */
	public static final int cardview_compat_inset_shadow = 0x7f070079;
	public static final int cardview_default_elevation = 0x7f07007a;
	public static final int cardview_default_radius = 0x7f07007b;
	public static final int circular_progress_border = 0x7f07007c;
	public static final int compat_button_inset_horizontal_material = 0x7f07007d;
	public static final int compat_button_inset_vertical_material = 0x7f07007e;
	public static final int compat_button_padding_horizontal_material = 0x7f07007f;
	public static final int compat_button_padding_vertical_material = 0x7f070080;
	public static final int compat_control_corner_material = 0x7f070081;
	public static final int compat_notification_large_icon_max_height = 0x7f070082;
	public static final int compat_notification_large_icon_max_width = 0x7f070083;
	/**
	 * Blank finals again, set to 0x7f070089 and 0x7f07008a below. The previous field ends at
	 * 0x0083, so 0x0084 to 0x0088 go to no field in this class.
	 */
	public static final int default_fcircle_indicator_radius;
	public static final int default_fcircle_indicator_stroke_width;
	/**
	 * The design_ fields run without gaps from 0x008b to 0x00b6: 44 fields for 44 values, in name
	 * order.
	 */
	public static final int design_appbar_elevation = 0x7f07008b;
	public static final int design_bottom_navigation_active_item_max_width = 0x7f07008c;
	public static final int design_bottom_navigation_active_item_min_width = 0x7f07008d;
	public static final int design_bottom_navigation_active_text_size = 0x7f07008e;
	public static final int design_bottom_navigation_elevation = 0x7f07008f;
	public static final int design_bottom_navigation_height = 0x7f070090;
	public static final int design_bottom_navigation_icon_size = 0x7f070091;
	public static final int design_bottom_navigation_item_max_width = 0x7f070092;
	public static final int design_bottom_navigation_item_min_width = 0x7f070093;
	public static final int design_bottom_navigation_margin = 0x7f070094;
	public static final int design_bottom_navigation_shadow_height = 0x7f070095;
	public static final int design_bottom_navigation_text_size = 0x7f070096;
	public static final int design_bottom_sheet_modal_elevation = 0x7f070097;
	public static final int design_bottom_sheet_peek_height_min = 0x7f070098;
	public static final int design_fab_border_width = 0x7f070099;
	public static final int design_fab_elevation = 0x7f07009a;
	public static final int design_fab_image_size = 0x7f07009b;
	public static final int design_fab_size_mini = 0x7f07009c;
	public static final int design_fab_size_normal = 0x7f07009d;
	public static final int design_fab_translation_z_hovered_focused = 0x7f07009e;
	public static final int design_fab_translation_z_pressed = 0x7f07009f;
	public static final int design_navigation_elevation = 0x7f0700a0;
	public static final int design_navigation_icon_padding = 0x7f0700a1;
	public static final int design_navigation_icon_size = 0x7f0700a2;
	public static final int design_navigation_item_horizontal_padding = 0x7f0700a3;
	public static final int design_navigation_item_icon_padding = 0x7f0700a4;
	public static final int design_navigation_max_width = 0x7f0700a5;
	public static final int design_navigation_padding_bottom = 0x7f0700a6;
	public static final int design_navigation_separator_vertical_padding = 0x7f0700a7;
	public static final int design_snackbar_action_inline_max_width = 0x7f0700a8;
	public static final int design_snackbar_background_corner_radius = 0x7f0700a9;
	public static final int design_snackbar_elevation = 0x7f0700aa;
	public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700ab;
	public static final int design_snackbar_max_width = 0x7f0700ac;
	public static final int design_snackbar_min_width = 0x7f0700ad;
	public static final int design_snackbar_padding_horizontal = 0x7f0700ae;
	public static final int design_snackbar_padding_vertical = 0x7f0700af;
	public static final int design_snackbar_padding_vertical_2lines = 0x7f0700b0;
	public static final int design_snackbar_text_size = 0x7f0700b1;
	public static final int design_tab_max_width = 0x7f0700b2;
	public static final int design_tab_scrollable_min_width = 0x7f0700b3;
	public static final int design_tab_text_size = 0x7f0700b4;
	public static final int design_tab_text_size_2line = 0x7f0700b5;
	public static final int design_textinput_caption_translate_y = 0x7f0700b6;
	/**
	 * After design_textinput_caption_translate_y at 0x00b6, the sequence resumes at 0x00bf, so
	 * 0x00b7 to 0x00be are held by no field here.
	 */
	public static final int disabled_alpha_material_dark = 0x7f0700bf;
	public static final int disabled_alpha_material_light = 0x7f0700c0;
	/**
	 * Blank finals, set to 0x7f0700c4 and 0x7f0700c5 in the static initializer, directly below
	 * fastscroll_default_thickness at 0x00c6. If another class reads one of these before this
	 * class is initialized, the static block runs first, so the read sees the assigned value.
	 */
	public static final int eraser_max_stroke_size;
	public static final int eraser_min_stroke_size;
	public static final int fastscroll_default_thickness = 0x7f0700c6;
	public static final int fastscroll_margin = 0x7f0700c7;
	public static final int fastscroll_minimum_range = 0x7f0700c8;
	/**
	 * The low half moves from 0x00c8 to 0x00e0 here, skipping 0x00c9 to 0x00df.
	 */
	public static final int highlight_alpha_material_colored = 0x7f0700e0;
	public static final int highlight_alpha_material_dark = 0x7f0700e1;
	public static final int highlight_alpha_material_light = 0x7f0700e2;
	public static final int hint_alpha_material_dark = 0x7f0700e3;
	public static final int hint_alpha_material_light = 0x7f0700e4;
	public static final int hint_pressed_alpha_material_dark = 0x7f0700e5;
	public static final int hint_pressed_alpha_material_light = 0x7f0700e6;
	/**
	 * The low half skips again, from 0x00e6 to 0x00eb.
	 */
	public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700eb;
	public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700ec;
	public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700ed;
	/**
	 * Order follows the names as strings, not the numbers inside them. margin12 sorts before
	 * margin4 because '1' precedes '4', so margin12 gets 0x00fe and margin4 gets 0x00ff. Then
	 * margin8 carries the low half past 0x00ff to 0x0100.
	 */
	public static final int margin12 = 0x7f0700fe;
	public static final int margin4 = 0x7f0700ff;
	public static final int margin8 = 0x7f070100;
	/**
	 * The md_ fields take every low value from 0x0101 to 0x0125: 37 fields, with no gaps.
	 */
	public static final int md_action_corner_radius = 0x7f070101;
	public static final int md_bg_corner_radius = 0x7f070102;
	public static final int md_button_frame_vertical_padding = 0x7f070103;
	public static final int md_button_height = 0x7f070104;
	public static final int md_button_inset_horizontal = 0x7f070105;
	public static final int md_button_inset_vertical = 0x7f070106;
	public static final int md_button_min_width = 0x7f070107;
	public static final int md_button_padding_frame_side = 0x7f070108;
	public static final int md_button_padding_horizontal = 0x7f070109;
	public static final int md_button_padding_horizontal_internalexternal = 0x7f07010a;
	public static final int md_button_padding_vertical = 0x7f07010b;
	public static final int md_button_textpadding_horizontal = 0x7f07010c;
	public static final int md_button_textsize = 0x7f07010d;
	public static final int md_content_padding_bottom = 0x7f07010e;
	public static final int md_content_padding_top = 0x7f07010f;
	public static final int md_content_textsize = 0x7f070110;
	public static final int md_dialog_frame_margin = 0x7f070111;
	public static final int md_divider_height = 0x7f070112;
	public static final int md_icon_margin = 0x7f070113;
	public static final int md_icon_max_size = 0x7f070114;
	public static final int md_listitem_control_margin = 0x7f070115;
	public static final int md_listitem_height = 0x7f070116;
	public static final int md_listitem_margin_left = 0x7f070117;
	public static final int md_listitem_textsize = 0x7f070118;
	public static final int md_listitem_vertical_margin = 0x7f070119;
	public static final int md_listitem_vertical_margin_choice = 0x7f07011a;
	public static final int md_neutral_button_margin = 0x7f07011b;
	public static final int md_notitle_vertical_padding = 0x7f07011c;
	public static final int md_notitle_vertical_padding_more = 0x7f07011d;
	public static final int md_simplelistitem_padding_top = 0x7f07011e;
	public static final int md_styled_dialog_header = 0x7f07011f;
	public static final int md_styled_pic_size = 0x7f070120;
	public static final int md_styled_text_description = 0x7f070121;
	public static final int md_styled_text_title = 0x7f070122;
	public static final int md_title_frame_margin_bottom = 0x7f070123;
	public static final int md_title_frame_margin_bottom_less = 0x7f070124;
	public static final int md_title_textsize = 0x7f070125;
	/**
	 * The mtrl_ fields run contiguously from 0x0126 to 0x0155, 48 fields. Sorting is by character
	 * code: fabOffsetEndMode comes before fab_cradle_margin because 'O' (0x4F) is below '_'
	 * (0x5F).
	 */
	public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070126;
	public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f070127;
	public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070128;
	public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f070129;
	public static final int mtrl_bottomappbar_height = 0x7f07012a;
	public static final int mtrl_btn_corner_radius = 0x7f07012b;
	public static final int mtrl_btn_dialog_btn_min_width = 0x7f07012c;
	public static final int mtrl_btn_disabled_elevation = 0x7f07012d;
	public static final int mtrl_btn_disabled_z = 0x7f07012e;
	public static final int mtrl_btn_elevation = 0x7f07012f;
	public static final int mtrl_btn_focused_z = 0x7f070130;
	public static final int mtrl_btn_hovered_z = 0x7f070131;
	public static final int mtrl_btn_icon_btn_padding_left = 0x7f070132;
	public static final int mtrl_btn_icon_padding = 0x7f070133;
	public static final int mtrl_btn_inset = 0x7f070134;
	public static final int mtrl_btn_letter_spacing = 0x7f070135;
	public static final int mtrl_btn_padding_bottom = 0x7f070136;
	public static final int mtrl_btn_padding_left = 0x7f070137;
	public static final int mtrl_btn_padding_right = 0x7f070138;
	public static final int mtrl_btn_padding_top = 0x7f070139;
	public static final int mtrl_btn_pressed_z = 0x7f07013a;
	public static final int mtrl_btn_stroke_size = 0x7f07013b;
	public static final int mtrl_btn_text_btn_icon_padding = 0x7f07013c;
	public static final int mtrl_btn_text_btn_padding_left = 0x7f07013d;
	public static final int mtrl_btn_text_btn_padding_right = 0x7f07013e;
	public static final int mtrl_btn_text_size = 0x7f07013f;
	public static final int mtrl_btn_z = 0x7f070140;
	public static final int mtrl_card_elevation = 0x7f070141;
	public static final int mtrl_card_spacing = 0x7f070142;
	public static final int mtrl_chip_pressed_translation_z = 0x7f070143;
	public static final int mtrl_chip_text_size = 0x7f070144;
	public static final int mtrl_fab_elevation = 0x7f070145;
	public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070146;
	public static final int mtrl_fab_translation_z_pressed = 0x7f070147;
	public static final int mtrl_navigation_elevation = 0x7f070148;
	public static final int mtrl_navigation_item_horizontal_padding = 0x7f070149;
	public static final int mtrl_navigation_item_icon_padding = 0x7f07014a;
	public static final int mtrl_snackbar_background_corner_radius = 0x7f07014b;
	public static final int mtrl_snackbar_margin = 0x7f07014c;
	public static final int mtrl_textinput_box_bottom_offset = 0x7f07014d;
	public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07014e;
	public static final int mtrl_textinput_box_corner_radius_small = 0x7f07014f;
	public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070150;
	public static final int mtrl_textinput_box_padding_end = 0x7f070151;
	public static final int mtrl_textinput_box_stroke_width_default = 0x7f070152;
	public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070153;
	public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070154;
	public static final int mtrl_toolbar_default_height = 0x7f070155;
	/**
	 * The notification_ fields fill 0x0156 through 0x0164, 15 fields with no gap.
	 */
	public static final int notification_action_icon_size = 0x7f070156;
	public static final int notification_action_text_size = 0x7f070157;
	public static final int notification_big_circle_margin = 0x7f070158;
	public static final int notification_content_margin_start = 0x7f070159;
	public static final int notification_large_icon_height = 0x7f07015a;
	public static final int notification_large_icon_width = 0x7f07015b;
	public static final int notification_main_column_padding_top = 0x7f07015c;
	public static final int notification_media_narrow_margin = 0x7f07015d;
	public static final int notification_right_icon_size = 0x7f07015e;
	public static final int notification_right_side_padding_top = 0x7f07015f;
	public static final int notification_small_icon_background_padding = 0x7f070160;
	public static final int notification_small_icon_size_as_large = 0x7f070161;
	public static final int notification_subtext_size = 0x7f070162;
	public static final int notification_top_pad = 0x7f070163;
	public static final int notification_top_pad_large_text = 0x7f070164;
	/**
	 * Four more blank finals, set below to 0x016f, 0x0170, 0x0171 and 0x0172. The previous field
	 * ends at 0x0164, leaving 0x0165 to 0x016e unused here. pen comes before pencil because it is
	 * a prefix of it.
	 */
	public static final int pen_max_stroke_size;
	public static final int pen_min_stroke_size;
	public static final int pencil_max_stroke_size;
	public static final int pencil_min_stroke_size;
	/**
	 * The seekbar_ fields run from 0x0178 to 0x0182, 11 values with no gaps. Below them, 0x0173 to
	 * 0x0177 belong to no field in this class.
	 */
	public static final int seekbar_button_height = 0x7f070178;
	public static final int seekbar_gradient_seek_bar_line_width = 0x7f070179;
	public static final int seekbar_layout_height = 0x7f07017a;
	public static final int seekbar_line_width = 0x7f07017b;
	public static final int seekbar_margin_left = 0x7f07017c;
	public static final int seekbar_margin_right = 0x7f07017d;
	public static final int seekbar_nail_radius = 0x7f07017e;
	public static final int seekbar_nail_stroke_width = 0x7f07017f;
	public static final int seekbar_progress_height = 0x7f070180;
	public static final int seekbar_thumb_offset = 0x7f070181;
	public static final int seekbar_thumb_radius = 0x7f070182;
	/**
	 * The low half jumps from 0x0182 to 0x018e for this lone field, then again to 0x0199 for the
	 * subtitle_ group.
	 */
	public static final int side_margin = 0x7f07018e;
	public static final int subtitle_corner_radius = 0x7f070199;
	public static final int subtitle_outline_width = 0x7f07019a;
	public static final int subtitle_shadow_offset = 0x7f07019b;
	public static final int subtitle_shadow_radius = 0x7f07019c;
	/**
	 * The tooltip_ fields take 0x01a1 to 0x01a8. The last of them, tooltip_y_offset_touch, holds
	 * the highest value in the class.
	 */
	public static final int tooltip_corner_radius = 0x7f0701a1;
	public static final int tooltip_horizontal_padding = 0x7f0701a2;
	public static final int tooltip_margin = 0x7f0701a3;
	public static final int tooltip_precise_anchor_extra_offset = 0x7f0701a4;
	public static final int tooltip_precise_anchor_threshold = 0x7f0701a5;
	public static final int tooltip_vertical_padding = 0x7f0701a6;
	public static final int tooltip_y_offset_non_touch = 0x7f0701a7;
	public static final int tooltip_y_offset_touch = 0x7f0701a8;

	static {
		// Java runs this block once, during class initialization. Each blank final must be
		// assigned here exactly once. The values keep the class-wide ascending order: brush0 gets
		// 0x0072 and 0x0073, just below brush1_max_stroke_size at 0x0074.
		brush0_max_stroke_size = 0x7f070072;
		brush0_min_stroke_size = 0x7f070073;
		// These fill 0x0077 and 0x0078 between btn_op_width and the cardview_ group.
		calligraphy_max_stroke_size = 0x7f070077;
		calligraphy_min_stroke_size = 0x7f070078;
		// This pair lands between compat_notification_large_icon_max_width (0x0083) and
		// design_appbar_elevation (0x008b).
		default_fcircle_indicator_radius = 0x7f070089;
		default_fcircle_indicator_stroke_width = 0x7f07008a;
		// This pair falls directly below fastscroll_default_thickness at 0x00c6.
		eraser_max_stroke_size = 0x7f0700c4;
		eraser_min_stroke_size = 0x7f0700c5;
		// In every max/min pair, max gets the lower value because "max" sorts before "min":
		// pen_max is 0x016f and pen_min is 0x0170.
		pen_max_stroke_size = 0x7f07016f;
		pen_min_stroke_size = 0x7f070170;
		// This is the last assignment. The pencil pair ends at 0x0172, below seekbar_button_height
		// at 0x0178, so the static-block values never break the ascending order of the declared
		// ones.
		pencil_max_stroke_size = 0x7f070171;
		pencil_min_stroke_size = 0x7f070172;
	}
}
