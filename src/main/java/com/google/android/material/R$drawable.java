/*
 * Maps drawable resource names to fixed int identifiers, so callers name a resource by a constant
 * instead of a literal number. Every field is a public static final int and nothing is computed.
 * The only logic is a static initializer that supplies seven of the values when the class is
 * initialized. Literal-initialized fields get copied into callers when they compile, while the
 * seven blank finals are read from this class at run time, and that first read initializes the
 * class. Taken in declaration order, which is alphabetical by name, the values are distinct and
 * strictly ascending across both kinds of field.
 */
package com.google.android.material;

/**
 * Final, with only a private constructor, so the type acts as a namespace of constants: it cannot
 * be subclassed or instantiated, and callers use it only through static field reads.
 */
public final class R$drawable {
        /**
         * Each field set here by a literal is a constant expression, so every class compiled
         * against it embeds the number directly. Changing a value here leaves already compiled
         * callers holding the old number until they are recompiled. Such fields are also allowed
         * as switch case labels.
         */
        public final static int abc_ab_share_pack_mtrl_alpha = 2131230731;
        public final static int abc_action_bar_item_background_material = 2131230732;
        public final static int abc_btn_borderless_material = 2131230733;
        public final static int abc_btn_check_material = 2131230734;
        public final static int abc_btn_check_material_anim = 2131230735;
        public final static int abc_btn_check_to_on_mtrl_000 = 2131230736;
        public final static int abc_btn_check_to_on_mtrl_015 = 2131230737;
        public final static int abc_btn_colored_material = 2131230738;
        public final static int abc_btn_default_mtrl_shape = 2131230739;
        public final static int abc_btn_radio_material = 2131230740;
        public final static int abc_btn_radio_material_anim = 2131230741;
        public final static int abc_btn_radio_to_on_mtrl_000 = 2131230742;
        public final static int abc_btn_radio_to_on_mtrl_015 = 2131230743;
        public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230744;
        public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230745;
        public final static int abc_cab_background_internal_bg = 2131230746;
        public final static int abc_cab_background_top_material = 2131230747;
        public final static int abc_cab_background_top_mtrl_alpha = 2131230748;
        public final static int abc_control_background_material = 2131230749;
        public final static int abc_dialog_material_background = 2131230750;
        public final static int abc_edit_text_material = 2131230751;
        public final static int abc_ic_ab_back_material = 2131230752;
        public final static int abc_ic_arrow_drop_right_black_24dp = 2131230753;
        public final static int abc_ic_clear_material = 2131230754;
        public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230755;
        public final static int abc_ic_go_search_api_material = 2131230756;
        public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230757;
        public final static int abc_ic_menu_cut_mtrl_alpha = 2131230758;
        public final static int abc_ic_menu_overflow_material = 2131230759;
        public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230760;
        public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230761;
        public final static int abc_ic_menu_share_mtrl_alpha = 2131230762;
        public final static int abc_ic_search_api_material = 2131230763;
        public final static int abc_ic_voice_search_api_material = 2131230764;
        public final static int abc_item_background_holo_dark = 2131230765;
        public final static int abc_item_background_holo_light = 2131230766;
        public final static int abc_list_divider_material = 2131230767;
        public final static int abc_list_divider_mtrl_alpha = 2131230768;
        public final static int abc_list_focused_holo = 2131230769;
        public final static int abc_list_longpressed_holo = 2131230770;
        public final static int abc_list_pressed_holo_dark = 2131230771;
        public final static int abc_list_pressed_holo_light = 2131230772;
        public final static int abc_list_selector_background_transition_holo_dark = 2131230773;
        public final static int abc_list_selector_background_transition_holo_light = 2131230774;
        public final static int abc_list_selector_disabled_holo_dark = 2131230775;
        public final static int abc_list_selector_disabled_holo_light = 2131230776;
        public final static int abc_list_selector_holo_dark = 2131230777;
        public final static int abc_list_selector_holo_light = 2131230778;
        public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230779;
        public final static int abc_popup_background_mtrl_mult = 2131230780;
        public final static int abc_ratingbar_indicator_material = 2131230781;
        public final static int abc_ratingbar_material = 2131230782;
        public final static int abc_ratingbar_small_material = 2131230783;
        public final static int abc_scrubber_control_off_mtrl_alpha = 2131230784;
        public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;
        public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;
        public final static int abc_scrubber_primary_mtrl_alpha = 2131230787;
        public final static int abc_scrubber_track_mtrl_alpha = 2131230788;
        public final static int abc_seekbar_thumb_material = 2131230789;
        public final static int abc_seekbar_tick_mark_material = 2131230790;
        public final static int abc_seekbar_track_material = 2131230791;
        public final static int abc_spinner_mtrl_am_alpha = 2131230792;
        public final static int abc_spinner_textfield_background_material = 2131230793;
        /**
         * The values do not run in unbroken steps: here the sequence jumps from 2131230793 to
         * 2131230796, so no identifier may be computed by adding an offset to another.
         */
        public final static int abc_switch_thumb_material = 2131230796;
        public final static int abc_switch_track_mtrl_alpha = 2131230797;
        public final static int abc_tab_indicator_material = 2131230798;
        public final static int abc_tab_indicator_mtrl_alpha = 2131230799;
        public final static int abc_text_cursor_material = 2131230800;
        public final static int abc_textfield_activated_mtrl_alpha = 2131230804;
        public final static int abc_textfield_default_mtrl_alpha = 2131230805;
        public final static int abc_textfield_search_activated_mtrl_alpha = 2131230806;
        public final static int abc_textfield_search_default_mtrl_alpha = 2131230807;
        public final static int abc_textfield_search_material = 2131230808;
        public final static int abc_vector_test = 2131230809;
        public final static int avd_hide_password = 2131230810;
        public final static int avd_show_password = 2131230811;
        /**
         * Another jump, from 2131230811 to 2131230824, shows again that neighbouring names need
         * not hold neighbouring values; always refer to each one by its own field.
         */
        public final static int btn_checkbox_checked_mtrl = 2131230824;
        public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230825;
        public final static int btn_checkbox_unchecked_mtrl = 2131230826;
        public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230827;
        public final static int btn_radio_off_mtrl = 2131230828;
        public final static int btn_radio_off_to_on_mtrl_animation = 2131230829;
        public final static int btn_radio_on_mtrl = 2131230830;
        public final static int btn_radio_on_to_off_mtrl_animation = 2131230831;
        public final static int design_fab_background = 2131230856;
        public final static int design_ic_visibility = 2131230857;
        public final static int design_ic_visibility_off = 2131230858;
        /**
         * Has no initializer, so the Java compiler demands exactly one assignment to it in the
         * static block. Because it is not a constant expression, it cannot be a switch case label,
         * and callers fetch it from this class rather than embedding the number.
         */
        public final static int design_password_eye;
        public final static int design_snackbar_background = 2131230860;
        public final static int ic_clock_black_24dp = 2131230875;
        public final static int ic_keyboard_black_24dp = 2131230885;
        public final static int ic_m3_chip_check = 2131230891;
        public final static int ic_m3_chip_checked_circle = 2131230892;
        public final static int ic_mtrl_checked_circle = 2131230896;
        public final static int ic_mtrl_chip_checked_black = 2131230897;
        public final static int ic_mtrl_chip_checked_circle = 2131230898;
        public final static int ic_mtrl_chip_close_circle = 2131230899;
        public final static int m3_appbar_background = 2131230925;
        public final static int m3_popupmenu_background_overlay = 2131230926;
        public final static int m3_radiobutton_ripple = 2131230927;
        public final static int m3_selection_control_ripple = 2131230928;
        public final static int m3_tabs_background = 2131230929;
        public final static int m3_tabs_line_indicator = 2131230930;
        public final static int m3_tabs_rounded_line_indicator = 2131230931;
        public final static int m3_tabs_transparent_background = 2131230932;
        public final static int material_cursor_drawable = 2131230933;
        /**
         * Given 2131230934 in the static block, which falls between material_cursor_drawable at
         * 2131230933 and material_ic_clear_black_24dp at 2131230935. The ascending order therefore
         * holds even though the number is written further down.
         */
        public final static int material_ic_calendar_black_24dp;
        public final static int material_ic_clear_black_24dp = 2131230935;
        public final static int material_ic_edit_black_24dp;
        public final static int material_ic_keyboard_arrow_left_black_24dp = 2131230937;
        public final static int material_ic_keyboard_arrow_next_black_24dp = 2131230938;
        public final static int material_ic_keyboard_arrow_previous_black_24dp = 2131230939;
        public final static int material_ic_keyboard_arrow_right_black_24dp = 2131230940;
        public final static int material_ic_menu_arrow_down_black_24dp = 2131230941;
        public final static int material_ic_menu_arrow_up_black_24dp = 2131230942;
        public final static int mtrl_dialog_background = 2131230945;
        /**
         * This field and the next both wait for the static block and receive the consecutive
         * values 2131230946 and 2131230947. They sit after mtrl_dialog_background at 2131230945
         * and before mtrl_ic_arrow_drop_up at 2131230948.
         */
        public final static int mtrl_dropdown_arrow;
        public final static int mtrl_ic_arrow_drop_down;
        public final static int mtrl_ic_arrow_drop_up = 2131230948;
        public final static int mtrl_ic_cancel;
        public final static int mtrl_ic_error = 2131230950;
        public final static int mtrl_navigation_bar_item_background = 2131230951;
        public final static int mtrl_popupmenu_background = 2131230952;
        public final static int mtrl_popupmenu_background_overlay = 2131230953;
        public final static int mtrl_tabs_default_indicator = 2131230954;
        /**
         * The last of the seven deferred fields; it takes 2131230955, the slot between
         * mtrl_tabs_default_indicator and notification_action_background.
         */
        public final static int navigation_empty_icon;
        public final static int notification_action_background = 2131230956;
        public final static int notification_bg = 2131230957;
        public final static int notification_bg_low = 2131230958;
        public final static int notification_bg_low_normal = 2131230959;
        public final static int notification_bg_low_pressed = 2131230960;
        public final static int notification_bg_normal = 2131230961;
        public final static int notification_bg_normal_pressed = 2131230962;
        public final static int notification_icon_background = 2131230963;
        public final static int notification_template_icon_bg = 2131230964;
        public final static int notification_template_icon_low_bg = 2131230965;
        public final static int notification_tile_bg = 2131230966;
        public final static int notify_panel_notification_icon_bg = 2131230967;
        public final static int test_custom_background = 2131230975;
        public final static int tooltip_frame_dark = 2131230976;
        /**
         * Holds the highest value in the class, 2131230977, which closes the ascending sequence.
         */
        public final static int tooltip_frame_light = 2131230977;

        // Assigned at class initialization, so these are not compile-time constants
        static {
            // Runs once during class initialization, before any other code can observe these seven
            // fields. Each assignment must appear exactly once: deleting one leaves a blank final
            // unassigned and fails compilation, and so does adding an initializer at the
            // declaration while keeping the line here. For example, design_password_eye gets
            // 2131230859, between design_ic_visibility_off at 2131230858 and
            // design_snackbar_background at 2131230860.
            design_password_eye = 2131230859;
            material_ic_calendar_black_24dp = 2131230934;
            material_ic_edit_black_24dp = 2131230936;
            mtrl_dropdown_arrow = 2131230946;
            mtrl_ic_arrow_drop_down = 2131230947;
            mtrl_ic_cancel = 2131230949;
            navigation_empty_icon = 2131230955;
        }

        /**
         * The sole constructor is private and empty, so no outside code can create an instance;
         * the class has no instance state for one to hold anyway.
         */
        private R$drawable() {}
    }
