/*
 * Maps string names to fixed int identifiers as public static final fields, in the same layout as
 * the drawable table but in a separate numeric band. Values run from 2131755016 to 2131755157, all
 * above the drawable table's largest value of 2131165501, so an int from one table never equals
 * one from the other. Seven fields are blank finals filled in by the static initializer, which
 * makes them run-time reads rather than inlined constants; the rest are compile-time constants.
 */
package app.res.dimen;

/**
 * Contains only static fields; values rise strictly in declaration order, so each name has its own
 * value.
 */
public final class StringIds {
    /**
     * Opens a run of 27 consecutive values ending at abc_toolbar_collapse_description
     * (2131755042); appbar_scrolling_view_behavior then jumps 6 to 2131755048.
     */
    public static final int abc_action_bar_home_description = 2131755016;
    public static final int abc_action_bar_up_description = 2131755017;
    public static final int abc_action_menu_overflow_description = 2131755018;
    public static final int abc_action_mode_done = 2131755019;
    public static final int abc_activity_chooser_view_see_all = 2131755020;
    public static final int abc_activitychooserview_choose_application = 2131755021;
    public static final int abc_capital_off = 2131755022;
    public static final int abc_capital_on = 2131755023;
    public static final int abc_menu_alt_shortcut_label = 2131755024;
    public static final int abc_menu_ctrl_shortcut_label = 2131755025;
    public static final int abc_menu_delete_shortcut_label = 2131755026;
    public static final int abc_menu_enter_shortcut_label = 2131755027;
    public static final int abc_menu_function_shortcut_label = 2131755028;
    public static final int abc_menu_meta_shortcut_label = 2131755029;
    public static final int abc_menu_shift_shortcut_label = 2131755030;
    public static final int abc_menu_space_shortcut_label = 2131755031;
    public static final int abc_menu_sym_shortcut_label = 2131755032;
    public static final int abc_prepend_shortcut_label = 2131755033;
    public static final int abc_search_hint = 2131755034;
    public static final int abc_searchview_description_clear = 2131755035;
    public static final int abc_searchview_description_query = 2131755036;
    public static final int abc_searchview_description_search = 2131755037;
    public static final int abc_searchview_description_submit = 2131755038;
    public static final int abc_searchview_description_voice = 2131755039;
    public static final int abc_shareactionprovider_share_with = 2131755040;
    public static final int abc_shareactionprovider_share_with_application = 2131755041;
    public static final int abc_toolbar_collapse_description = 2131755042;
    public static final int appbar_scrolling_view_behavior = 2131755048;
    public static final int bottom_sheet_behavior = 2131755054;
    /**
     * First of three blank finals in a row, later set to 2131755056, 2131755057 and 2131755058,
     * which sit between bottom_sheet_behavior (2131755054) and chip_text (2131755059). Because
     * they are not constants, they cannot serve as switch case labels.
     */
    public static final int character_counter_content_description;
    public static final int character_counter_overflowed_content_description;
    public static final int character_counter_pattern;
    public static final int chip_text = 2131755059;
    /**
     * Blank final set to 2131755060, one above chip_text; the next field, also blank, gets
     * 2131755079, and fab_transformation_scrim_behavior follows at 2131755080.
     */
    public static final int clear_text_end_icon_content_description;
    public static final int exposed_dropdown_menu_content_description;
    public static final int fab_transformation_scrim_behavior = 2131755080;
    public static final int fab_transformation_sheet_behavior = 2131755081;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755085;
    public static final int icon_content_description = 2131755087;
    public static final int mtrl_badge_numberless_content_description = 2131755096;
    public static final int mtrl_chip_close_icon_content_description;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755098;
    /**
     * Begins 17 consecutive mtrl_picker_ values, 2131755099 through 2131755115, directly after
     * mtrl_exceed_max_badge_number_suffix at 2131755098.
     */
    public static final int mtrl_picker_cancel = 2131755099;
    public static final int mtrl_picker_confirm = 2131755100;
    public static final int mtrl_picker_date_format = 2131755101;
    public static final int mtrl_picker_date_format_without_year = 2131755102;
    public static final int mtrl_picker_date_header_selected = 2131755103;
    public static final int mtrl_picker_date_header_title = 2131755104;
    public static final int mtrl_picker_date_header_unselected = 2131755105;
    public static final int mtrl_picker_range_header_only_end_selected = 2131755106;
    public static final int mtrl_picker_range_header_only_start_selected = 2131755107;
    public static final int mtrl_picker_range_header_selected = 2131755108;
    public static final int mtrl_picker_range_header_title = 2131755109;
    public static final int mtrl_picker_range_header_unselected = 2131755110;
    public static final int mtrl_picker_save = 2131755111;
    public static final int mtrl_picker_text_input_date_format = 2131755112;
    public static final int mtrl_picker_text_input_date_hint = 2131755113;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755114;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755115;
    /**
     * Blank final that receives 2131755124, one below path_password_eye at 2131755125.
     */
    public static final int password_toggle_content_description;
    public static final int path_password_eye = 2131755125;
    public static final int path_password_eye_mask_strike_through = 2131755126;
    public static final int path_password_eye_mask_visible = 2131755127;
    public static final int path_password_strike_through = 2131755128;
    public static final int search_menu_title = 2131755152;
    public static final int status_bar_notification_info_overflow = 2131755157;

    static {
        // Assigns each of the seven blank finals once during class initialization. Java rejects
        // the class if any is left unassigned or assigned twice, and any outside read of these
        // fields first triggers this block.
        character_counter_content_description = 2131755056;
        character_counter_overflowed_content_description = 2131755057;
        character_counter_pattern = 2131755058;
        clear_text_end_icon_content_description = 2131755060;
        exposed_dropdown_menu_content_description = 2131755079;
        mtrl_chip_close_icon_content_description = 2131755097;
        password_toggle_content_description = 2131755124;
    }
}
