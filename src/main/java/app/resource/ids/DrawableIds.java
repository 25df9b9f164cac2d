/*
 * Gives fixed names to a set of integer values, all starting with 0x7f07 and rising in declaration
 * order, for other code to refer to. It has no methods or mutable state, so no call order matters.
 * Each field is a public static final int set from a literal, which makes it a compile-time
 * constant. The compiler copies such a value into every class that uses it, so changing a number
 * here has no effect on those classes until they are recompiled as well.
 */
package app.resource.ids;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, although an instance would carry no data. Every value here is distinct,
 * so any of these names can share a switch statement as case labels without a duplicate-label
 * error.
 */
public final class DrawableIds {

  /**
   * This field starts a run in which each following name, down to abc_vector_test, is exactly one
   * more than the one before. For example, 0x7f070006 here is followed by 0x7f070007 on the next
   * field.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  public static final int abc_btn_check_material = 0x7f070009;

  public static final int abc_btn_check_material_anim = 0x7f07000a;

  /**
   * The _000 suffix here and the _015 suffix on the next field do not act as offsets. The two
   * values are adjacent, 0x7f07000b and 0x7f07000c, not fifteen apart.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  public static final int abc_btn_radio_material_anim = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  /**
   * The same holds for 00001 and 00012: these two names get the neighbouring values 0x7f070013 and
   * 0x7f070014.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  public static final int abc_edit_text_material = 0x7f07001a;

  public static final int abc_ic_ab_back_material = 0x7f07001b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

  public static final int abc_ic_clear_material = 0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_go_search_api_material = 0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_menu_overflow_material = 0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_search_api_material = 0x7f070026;

  public static final int abc_ic_star_black_16dp = 0x7f070027;

  public static final int abc_ic_star_black_36dp = 0x7f070028;

  public static final int abc_ic_star_black_48dp = 0x7f070029;

  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;

  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;

  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;

  public static final int abc_ic_voice_search_api_material = 0x7f07002d;

  public static final int abc_item_background_holo_dark = 0x7f07002e;

  public static final int abc_item_background_holo_light = 0x7f07002f;

  public static final int abc_list_divider_material = 0x7f070030;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;

  public static final int abc_list_focused_holo = 0x7f070032;

  public static final int abc_list_longpressed_holo = 0x7f070033;

  public static final int abc_list_pressed_holo_dark = 0x7f070034;

  public static final int abc_list_pressed_holo_light = 0x7f070035;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070039;

  public static final int abc_list_selector_holo_dark = 0x7f07003a;

  public static final int abc_list_selector_holo_light = 0x7f07003b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;

  public static final int abc_popup_background_mtrl_mult = 0x7f07003d;

  public static final int abc_ratingbar_indicator_material = 0x7f07003e;

  public static final int abc_ratingbar_material = 0x7f07003f;

  public static final int abc_ratingbar_small_material = 0x7f070040;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;

  public static final int abc_seekbar_thumb_material = 0x7f070046;

  public static final int abc_seekbar_tick_mark_material = 0x7f070047;

  public static final int abc_seekbar_track_material = 0x7f070048;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

  public static final int abc_spinner_textfield_background_material = 0x7f07004a;

  public static final int abc_switch_thumb_material = 0x7f07004b;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;

  public static final int abc_tab_indicator_material = 0x7f07004d;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;

  public static final int abc_text_cursor_material = 0x7f07004f;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;

  public static final int abc_textfield_search_material = 0x7f07005a;

  /**
   * This value, 0x7f07005b, closes the unbroken run that began at 0x7f070006. That run holds 86
   * values: 0x5b minus 0x06 is 85, plus one.
   */
  public static final int abc_vector_test = 0x7f07005b;

  /**
   * Here the sequence jumps from 0x7f07005b to 0x7f070093, so adding one to a value does not
   * reliably give the next name in this class. A value should always be reached through its name.
   * The eight btn_ fields that follow run without gaps from 0x7f070093 to 0x7f07009a.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070093;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070094;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070095;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070096;

  public static final int btn_radio_off_mtrl = 0x7f070097;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070098;

  public static final int btn_radio_on_mtrl = 0x7f070099;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07009a;

  /**
   * A second jump, from 0x7f07009a to 0x7f0700f1, starts a block of twelve consecutive values. The
   * block ends at 0x7f0700fc on notify_panel_notification_icon_bg, since 0xfc minus 0xf1 is 11,
   * plus one.
   */
  public static final int notification_action_background = 0x7f0700f1;

  public static final int notification_bg = 0x7f0700f2;

  public static final int notification_bg_low = 0x7f0700f3;

  public static final int notification_bg_low_normal = 0x7f0700f4;

  public static final int notification_bg_low_pressed = 0x7f0700f5;

  public static final int notification_bg_normal = 0x7f0700f6;

  public static final int notification_bg_normal_pressed = 0x7f0700f7;

  public static final int notification_icon_background = 0x7f0700f8;

  public static final int notification_template_icon_bg = 0x7f0700f9;

  public static final int notification_template_icon_low_bg = 0x7f0700fa;

  public static final int notification_tile_bg = 0x7f0700fb;

  public static final int notify_panel_notification_icon_bg = 0x7f0700fc;

  /**
   * This field and the last one hold the two largest values in the class, 0x7f07013c and
   * 0x7f07013d. They differ by one, and they lie well past the 0x7f0700fc of the field before.
   */
  public static final int tooltip_frame_dark = 0x7f07013c;

  public static final int tooltip_frame_light = 0x7f07013d;
}
