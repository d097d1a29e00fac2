package app.res;

/**
 * Holds only static int fields and a private constructor, with no instance state and no methods,
 * so callers read the values as Dimens.name. Down the whole list, including the one field assigned
 * in the static block, the values are distinct and strictly increasing. Because they are distinct,
 * any two of them can serve as separate case labels or map keys without clashing.
 */
public final class Dimens {
    /**
     * This field and nearly all the others are constant variables: static final int with a
     * constant initializer. The Java compiler therefore copies the number into every class that
     * references it, rather than reading it from Dimens at run time. If a value here changes, each
     * class that uses it must be recompiled, or it keeps the old number.
     */
    public static final int abc_action_bar_content_inset_material = 2131165219;
    public static final int abc_action_bar_content_inset_with_nav = 2131165220;
    public static final int abc_action_bar_default_height_material = 2131165221;
    public static final int abc_action_bar_default_padding_end_material = 2131165222;
    public static final int abc_action_bar_default_padding_start_material = 2131165223;
    public static final int abc_action_bar_elevation_material = 2131165224;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165225;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165226;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165227;
    public static final int abc_action_bar_stacked_max_height = 2131165228;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165229;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165230;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165231;
    public static final int abc_action_button_min_height_material = 2131165232;
    public static final int abc_action_button_min_width_material = 2131165233;
    public static final int abc_action_button_min_width_overflow_material = 2131165234;
    public static final int abc_alert_dialog_button_bar_height = 2131165235;
    public static final int abc_alert_dialog_button_dimen = 2131165236;
    public static final int abc_button_inset_horizontal_material = 2131165237;
    public static final int abc_button_inset_vertical_material = 2131165238;
    public static final int abc_button_padding_horizontal_material = 2131165239;
    public static final int abc_button_padding_vertical_material = 2131165240;
    public static final int abc_cascading_menus_min_smallest_width = 2131165241;
    public static final int abc_config_prefDialogWidth = 2131165242;
    public static final int abc_control_corner_material = 2131165243;
    public static final int abc_control_inset_material = 2131165244;
    public static final int abc_control_padding_material = 2131165245;
    public static final int abc_dialog_corner_radius_material = 2131165246;
    public static final int abc_dialog_fixed_height_major = 2131165247;
    public static final int abc_dialog_fixed_height_minor = 2131165248;
    public static final int abc_dialog_fixed_width_major = 2131165249;
    public static final int abc_dialog_fixed_width_minor = 2131165250;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165251;
    public static final int abc_dialog_list_padding_top_no_title = 2131165252;
    public static final int abc_dialog_min_width_major = 2131165253;
    public static final int abc_dialog_min_width_minor = 2131165254;
    public static final int abc_dialog_padding_material = 2131165255;
    public static final int abc_dialog_padding_top_material = 2131165256;
    public static final int abc_dialog_title_divider_material = 2131165257;
    public static final int abc_disabled_alpha_material_dark = 2131165258;
    public static final int abc_disabled_alpha_material_light = 2131165259;
    public static final int abc_dropdownitem_icon_width = 2131165260;
    public static final int abc_dropdownitem_text_padding_left = 2131165261;
    public static final int abc_dropdownitem_text_padding_right = 2131165262;
    public static final int abc_edit_text_inset_bottom_material = 2131165263;
    public static final int abc_edit_text_inset_horizontal_material = 2131165264;
    public static final int abc_edit_text_inset_top_material = 2131165265;
    public static final int abc_floating_window_z = 2131165266;
    /**
     * The value jumps here from 2131165266 to 2131165270, so neighbouring fields are not always
     * one apart. Code must not find one field by adding an offset to another; for example,
     * 2131165266 + 1 matches no field in this class.
     */
    public static final int abc_list_item_padding_horizontal_material = 2131165270;
    public static final int abc_panel_menu_list_width = 2131165271;
    public static final int abc_progress_bar_height_material = 2131165272;
    public static final int abc_search_view_preferred_height = 2131165273;
    public static final int abc_search_view_preferred_width = 2131165274;
    public static final int abc_seekbar_track_background_height_material = 2131165275;
    public static final int abc_seekbar_track_progress_height_material = 2131165276;
    public static final int abc_select_dialog_padding_start_material = 2131165277;
    public static final int abc_switch_padding = 2131165281;
    public static final int abc_text_size_body_1_material = 2131165282;
    public static final int abc_text_size_body_2_material = 2131165283;
    public static final int abc_text_size_button_material = 2131165284;
    public static final int abc_text_size_caption_material = 2131165285;
    public static final int abc_text_size_display_1_material = 2131165286;
    public static final int abc_text_size_display_2_material = 2131165287;
    public static final int abc_text_size_display_3_material = 2131165288;
    public static final int abc_text_size_display_4_material = 2131165289;
    public static final int abc_text_size_headline_material = 2131165290;
    public static final int abc_text_size_large_material = 2131165291;
    public static final int abc_text_size_medium_material = 2131165292;
    public static final int abc_text_size_menu_header_material = 2131165293;
    public static final int abc_text_size_menu_material = 2131165294;
    public static final int abc_text_size_small_material = 2131165295;
    public static final int abc_text_size_subhead_material = 2131165296;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165297;
    public static final int abc_text_size_title_material = 2131165298;
    public static final int abc_text_size_title_material_toolbar = 2131165299;
    public static final int cardview_compat_inset_shadow = 2131165337;
    public static final int cardview_default_elevation = 2131165338;
    public static final int cardview_default_radius = 2131165339;
    /**
     * Several names here resemble earlier ones but hold different numbers. For example, this field
     * is 2131165358 while abc_button_inset_horizontal_material is 2131165237. Likewise,
     * disabled_alpha_material_dark below is 2131165428 while abc_disabled_alpha_material_dark is
     * 2131165258. The pairs are separate values and cannot be swapped for each other.
     */
    public static final int compat_button_inset_horizontal_material = 2131165358;
    public static final int compat_button_inset_vertical_material = 2131165359;
    public static final int compat_button_padding_horizontal_material = 2131165360;
    public static final int compat_button_padding_vertical_material = 2131165361;
    public static final int compat_control_corner_material = 2131165362;
    public static final int compat_notification_large_icon_max_height = 2131165363;
    public static final int compat_notification_large_icon_max_width = 2131165364;
    public static final int design_appbar_elevation = 2131165378;
    public static final int design_bottom_navigation_active_item_max_width = 2131165379;
    public static final int design_bottom_navigation_active_item_min_width = 2131165380;
    public static final int design_bottom_navigation_active_text_size = 2131165381;
    public static final int design_bottom_navigation_elevation = 2131165382;
    public static final int design_bottom_navigation_height = 2131165383;
    public static final int design_bottom_navigation_icon_size = 2131165384;
    public static final int design_bottom_navigation_item_max_width = 2131165385;
    public static final int design_bottom_navigation_item_min_width = 2131165386;
    public static final int design_bottom_navigation_margin = 2131165388;
    public static final int design_bottom_navigation_shadow_height = 2131165389;
    public static final int design_bottom_navigation_text_size = 2131165390;
    public static final int design_bottom_sheet_modal_elevation = 2131165392;
    public static final int design_bottom_sheet_peek_height_min = 2131165393;
    public static final int design_fab_border_width = 2131165394;
    public static final int design_fab_elevation = 2131165395;
    public static final int design_fab_image_size = 2131165396;
    public static final int design_fab_size_mini = 2131165397;
    public static final int design_fab_size_normal = 2131165398;
    public static final int design_fab_translation_z_hovered_focused = 2131165399;
    public static final int design_fab_translation_z_pressed = 2131165400;
    public static final int design_navigation_elevation = 2131165401;
    public static final int design_navigation_icon_padding = 2131165402;
    public static final int design_navigation_icon_size = 2131165403;
    public static final int design_navigation_item_horizontal_padding = 2131165404;
    public static final int design_navigation_item_icon_padding = 2131165405;
    public static final int design_navigation_max_width = 2131165407;
    public static final int design_navigation_padding_bottom = 2131165408;
    public static final int design_navigation_separator_vertical_padding = 2131165409;
    public static final int design_snackbar_action_inline_max_width = 2131165410;
    public static final int design_snackbar_background_corner_radius = 2131165412;
    public static final int design_snackbar_elevation = 2131165413;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165414;
    public static final int design_snackbar_max_width = 2131165415;
    public static final int design_snackbar_min_width = 2131165416;
    public static final int design_snackbar_padding_horizontal = 2131165417;
    public static final int design_snackbar_padding_vertical = 2131165418;
    public static final int design_snackbar_padding_vertical_2lines = 2131165419;
    public static final int design_snackbar_text_size = 2131165420;
    public static final int design_tab_max_width = 2131165421;
    public static final int design_tab_scrollable_min_width = 2131165422;
    public static final int design_tab_text_size = 2131165423;
    public static final int design_tab_text_size_2line = 2131165424;
    public static final int design_textinput_caption_translate_y = 2131165425;
    public static final int disabled_alpha_material_dark = 2131165428;
    public static final int disabled_alpha_material_light = 2131165429;
    public static final int fastscroll_default_thickness = 2131165431;
    public static final int fastscroll_margin = 2131165432;
    public static final int fastscroll_minimum_range = 2131165433;
    public static final int highlight_alpha_material_colored = 2131165478;
    public static final int highlight_alpha_material_dark = 2131165479;
    public static final int highlight_alpha_material_light = 2131165480;
    public static final int hint_alpha_material_dark = 2131165481;
    public static final int hint_alpha_material_light = 2131165482;
    public static final int hint_pressed_alpha_material_dark = 2131165483;
    public static final int hint_pressed_alpha_material_light = 2131165484;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165525;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165526;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165527;
    /**
     * A much wider jump occurs here, from 2131165527 to 2131165888, yet the ascending order still
     * holds. Because the values are sorted and distinct, a reverse lookup from number to name can
     * use a binary search over them in this order.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165888;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165890;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165891;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165892;
    public static final int mtrl_bottomappbar_height = 2131165893;
    public static final int mtrl_btn_corner_radius = 2131165894;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165895;
    public static final int mtrl_btn_disabled_elevation = 2131165896;
    public static final int mtrl_btn_disabled_z = 2131165897;
    public static final int mtrl_btn_elevation = 2131165898;
    public static final int mtrl_btn_focused_z = 2131165899;
    public static final int mtrl_btn_hovered_z = 2131165900;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165901;
    public static final int mtrl_btn_icon_padding = 2131165902;
    public static final int mtrl_btn_inset = 2131165903;
    public static final int mtrl_btn_letter_spacing = 2131165904;
    public static final int mtrl_btn_padding_bottom = 2131165906;
    public static final int mtrl_btn_padding_left = 2131165907;
    public static final int mtrl_btn_padding_right = 2131165908;
    public static final int mtrl_btn_padding_top = 2131165909;
    public static final int mtrl_btn_pressed_z = 2131165910;
    public static final int mtrl_btn_stroke_size = 2131165912;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165913;
    public static final int mtrl_btn_text_btn_padding_left = 2131165914;
    public static final int mtrl_btn_text_btn_padding_right = 2131165915;
    public static final int mtrl_btn_text_size = 2131165916;
    public static final int mtrl_btn_z = 2131165917;
    public static final int mtrl_card_elevation = 2131165964;
    public static final int mtrl_card_spacing = 2131165965;
    public static final int mtrl_chip_pressed_translation_z = 2131165966;
    public static final int mtrl_chip_text_size = 2131165967;
    public static final int mtrl_fab_elevation = 2131165987;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165989;
    public static final int mtrl_fab_translation_z_pressed = 2131165990;
    public static final int mtrl_navigation_elevation = 2131166002;
    public static final int mtrl_navigation_item_horizontal_padding = 2131166003;
    public static final int mtrl_navigation_item_icon_padding = 2131166004;
    public static final int mtrl_snackbar_background_corner_radius = 2131166044;
    public static final int mtrl_snackbar_margin = 2131166046;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131166054;
    public static final int mtrl_textinput_box_corner_radius_small = 2131166055;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131166056;
    public static final int mtrl_textinput_box_stroke_width_default = 2131166057;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131166058;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131166061;
    public static final int mtrl_toolbar_default_height = 2131166063;
    public static final int notification_action_icon_size = 2131166079;
    public static final int notification_action_text_size = 2131166080;
    public static final int notification_big_circle_margin = 2131166081;
    public static final int notification_content_margin_start = 2131166082;
    public static final int notification_large_icon_height = 2131166083;
    public static final int notification_large_icon_width = 2131166084;
    public static final int notification_main_column_padding_top = 2131166085;
    public static final int notification_media_narrow_margin = 2131166086;
    public static final int notification_right_icon_size = 2131166087;
    public static final int notification_right_side_padding_top = 2131166088;
    public static final int notification_small_icon_background_padding = 2131166089;
    public static final int notification_small_icon_size_as_large = 2131166090;
    public static final int notification_subtext_size = 2131166091;
    public static final int notification_top_pad = 2131166092;
    public static final int notification_top_pad_large_text = 2131166093;
    /**
     * From here to the field above the tooltip block, the values run without a gap from 2131166202
     * to 2131166220. That run includes the slot 2131166211, which the static block assigns rather
     * than an initializer.
     */
    public static final int salesforce_agent_initial_avatar_diameter = 2131166202;
    public static final int salesforce_elevation = 2131166203;
    public static final int salesforce_fab_default_icon_size = 2131166204;
    public static final int salesforce_fab_default_size = 2131166205;
    public static final int salesforce_fab_elevation = 2131166206;
    public static final int salesforce_favicon_corner_radius = 2131166207;
    public static final int salesforce_form_counter_text_size = 2131166208;
    public static final int salesforce_form_error_text_size = 2131166209;
    public static final int salesforce_form_label_text_size = 2131166210;
    /**
     * This is a blank final, the one field here without an initializer. It is not a constant
     * variable, so the compiler does not inline it, and each use reads the field from Dimens at
     * run time, which first triggers class initialization. For the same reason it cannot appear as
     * a switch case label or an annotation element value, while every sibling can.
     */
    public static final int salesforce_input_minimum_height;
    public static final int salesforce_message_bubble_corner_radius = 2131166212;
    public static final int salesforce_message_feed_horizontal_margin = 2131166213;
    public static final int salesforce_message_linkpreview_ogimage_height = 2131166214;
    public static final int salesforce_message_maximum_photo_height = 2131166215;
    public static final int salesforce_message_minimum_photo_height = 2131166216;
    public static final int salesforce_message_minimum_photo_width = 2131166217;
    public static final int salesforce_minimized_view_corner_radius = 2131166218;
    public static final int salesforce_pick_list_item_height = 2131166219;
    public static final int salesforce_toolbar_elevation = 2131166220;
    /**
     * The tooltip fields end the list with 2131166309, the largest value in the class. They follow
     * 2131166220 with another gap, so the rule against offset arithmetic applies here too.
     */
    public static final int tooltip_corner_radius = 2131166302;
    public static final int tooltip_horizontal_padding = 2131166303;
    public static final int tooltip_margin = 2131166304;
    public static final int tooltip_precise_anchor_extra_offset = 2131166305;
    public static final int tooltip_precise_anchor_threshold = 2131166306;
    public static final int tooltip_vertical_padding = 2131166307;
    public static final int tooltip_y_offset_non_touch = 2131166308;
    public static final int tooltip_y_offset_touch = 2131166309;

    static {
        // 2131166211 falls between 2131166210 on the field above and 2131166212 on the field
        // below, so the list keeps its strict ascending order.
        salesforce_input_minimum_height = 2131166211;
    }
    
    /**
     * The class has only static members, so this private constructor keeps code outside the class
     * from creating instances. Together with the final modifier, it also rules out subclasses.
     */
    private Dimens() {
    }
}
