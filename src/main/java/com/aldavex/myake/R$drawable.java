/*
 * Maps each drawable name to a fixed int identifier, following Android's R-class convention, so
 * code can name a drawable through a constant instead of writing a raw number. No method or
 * instance state is involved: the class holds 808 static final int fields and nothing else, and
 * every one is a compile-time constant. The values run densely from 0x7f020000 to 0x7f020327 with
 * no value used twice. Most fields rise by exactly one each in the order their names sort as
 * strings. The two exceptions are trans and preview_btn_bg_press, whose values sit at the top of
 * the range. Anything that reads these ids depends on them matching the drawables packaged with
 * the app, so the numbers cannot be changed independently of those resources.
 */
package com.aldavex.myake;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java gives it a
 * default public no-argument one, although no instance is needed to read the static fields. The
 * '$' in the class name is a legal Java identifier character, and callers write R$drawable.name
 * exactly as it stands. Every field shares the upper half 0x7f02, so code that checks which table
 * an id belongs to can compare (id >>> 16) with 0x7f02. For example, 0x7f02000c >>> 16 gives
 * 0x7f02 for action_item_btn.
 */
public final class R$drawable {
	/**
	 * This is the lowest value in the table. In decimal, 0x7f020000 is 127 * 16777216 + 131072 =
	 * 2130837504. The top byte 0x7f is below 0x80, so even the highest value, 0x7f020327 =
	 * 2130838311, stays a positive Java int. Comparisons and sorting with signed ints therefore
	 * behave normally. a11_icon comes before a1_icon because names sort by character code: '1'
	 * (0x31) is lower than '_' (0x5F). That puts "a11", "a12" and "a13" ahead of "a1_".
	 */
	public static final int a11_icon = 0x7f020000;
	public static final int a12_icon = 0x7f020001;
	public static final int a13_bg = 0x7f020002;
	/**
	 * a1_icon holds 0x7f020003 and not 0x7f020000, because the three names beginning "a1" followed
	 * by a digit sort ahead of it. Someone adding a drawable named a10_icon would find it placed
	 * before a11_icon in this ordering. Every later value in the ascending run would then move up
	 * by one. Callers compiled against the old numbers would keep the old constants baked in, so
	 * they must be recompiled together with this class.
	 */
	public static final int a1_icon = 0x7f020003;
	public static final int a2_icon = 0x7f020004;
	public static final int a8_icon = 0x7f020005;
	public static final int a9_icon = 0x7f020006;
	/**
	 * Each reference such as R$drawable.act_my_about is a constant expression. javac copies its
	 * value 0x7f020007 straight into every class that uses it. Editing a number here therefore
	 * changes nothing for callers until they are recompiled as well. Because the fields are
	 * constant expressions, they can also appear as case labels in a switch statement. Two cases
	 * in one switch can never collide, since no value here repeats.
	 */
	public static final int act_my_about = 0x7f020007;
	public static final int act_my_activities = 0x7f020008;
	public static final int act_my_my_setting = 0x7f020009;
	public static final int act_my_points = 0x7f02000a;
	public static final int act_my_setting = 0x7f02000b;
	public static final int action_item_btn = 0x7f02000c;
	public static final int add_icon_3x = 0x7f02000d;
	public static final int add_mingxi = 0x7f02000e;
	/**
	 * advice_button3x_p (0x7f02000f) sorts ahead of advice_button_3x (0x7f020010) for the same
	 * reason as a11_icon: the character '3' has a lower code than '_'. Pairs of names that differ
	 * only in an underscore can therefore land in either order. Code should not assume that a
	 * variant name always sits one above or below its base.
	 */
	public static final int advice_button3x_p = 0x7f02000f;
	public static final int advice_button_3x = 0x7f020010;
	public static final int aio_keyboard = 0x7f020011;
	public static final int aio_refresh = 0x7f020012;
	public static final int aio_refresh_nor = 0x7f020013;
	public static final int aio_refresh_over = 0x7f020014;
	public static final int aio_send_btn = 0x7f020015;
	public static final int aio_time_bg = 0x7f020016;
	public static final int aio_unread_bg = 0x7f020017;
	/**
	 * A name that is a strict prefix of another sorts first. arrow_down takes 0x7f020018, and
	 * arrow_down_icon_3x takes the next value, 0x7f020019. The same rule places arrow_lef
	 * (0x7f02001a) before arrow_right_3x (0x7f02001b), since 'l' is lower than 'r'. Each step here
	 * is exactly +1, which is the pattern across the whole ascending run.
	 */
	public static final int arrow_down = 0x7f020018;
	public static final int arrow_down_icon_3x = 0x7f020019;
	public static final int arrow_lef = 0x7f02001a;
	public static final int arrow_right_3x = 0x7f02001b;
	public static final int arrow_up = 0x7f02001c;
	public static final int as_input_frame = 0x7f02001d;
	public static final int auth_follow_cb_chd = 0x7f02001e;
	public static final int auth_follow_cb_unc = 0x7f02001f;
	public static final int auth_title_back = 0x7f020020;
	/**
	 * b10_bg (0x7f020021) comes before b1_icon (0x7f020026) because "b10" beats "b1_" at the third
	 * character. The b run therefore reads b10, b11, b12, b13, b14, b1, b5, b6, b7, b8. A number
	 * in the name cannot be turned into an offset from any single field. For example, b1_icon + 4
	 * is 0x7f02002a, which is b8_bg and not any b5 entry.
	 */
	public static final int b10_bg = 0x7f020021;
	public static final int b11_icon = 0x7f020022;
	public static final int b12_icon = 0x7f020023;
	public static final int b13_icon = 0x7f020024;
	public static final int b14_bg = 0x7f020025;
	public static final int b1_icon = 0x7f020026;
	public static final int b5_bg = 0x7f020027;
	public static final int b6_icon = 0x7f020028;
	public static final int b7_bg = 0x7f020029;
	public static final int b8_bg = 0x7f02002a;
	public static final int back_intruduce = 0x7f02002b;
	/**
	 * The three balloon_l names and the three balloon_r names each occupy three consecutive
	 * values. The left set is 0x7f02002c to 0x7f02002e and the right set is 0x7f02002f to
	 * 0x7f020031. In each set the base comes first, then _pressed, then _selector, because
	 * "balloon_l" is a prefix of the other two and 'p' is lower than 's'.
	 */
	public static final int balloon_l = 0x7f02002c;
	public static final int balloon_l_pressed = 0x7f02002d;
	public static final int balloon_l_selector = 0x7f02002e;
	public static final int balloon_r = 0x7f02002f;
	public static final int balloon_r_pressed = 0x7f020030;
	public static final int balloon_r_selector = 0x7f020031;
	public static final int base_action_bar_bg = 0x7f020032;
	public static final int bg_blue = 0x7f020033;
	public static final int bg_count_item = 0x7f020034;
	public static final int bg_index = 0x7f020035;
	public static final int bg_login = 0x7f020036;
	public static final int bg_nodata = 0x7f020037;
	/**
	 * bg_shape_circle_center_blue (0x7f020038) and bg_shape_circle_center_white (0x7f020039)
	 * differ only in their last word, so the one ending in 'b' comes first. Ids that differ by one
	 * carry no relation beyond their sort position. Code that needs a particular variant should
	 * name its field directly rather than adding 1 to a neighbour.
	 */
	public static final int bg_shape_circle_center_blue = 0x7f020038;
	public static final int bg_shape_circle_center_white = 0x7f020039;
	public static final int bg_which_qi = 0x7f02003a;
	public static final int bingli_type_choiced = 0x7f02003b;
	public static final int blue_point = 0x7f02003c;
	public static final int btn_back_nor = 0x7f02003d;
	public static final int c10_icon = 0x7f02003e;
	public static final int c1_icon = 0x7f02003f;
	public static final int c2_icon = 0x7f020040;
	public static final int c3_icon = 0x7f020041;
	public static final int c4_bg = 0x7f020042;
	public static final int c5_icon = 0x7f020043;
	public static final int c6_icon = 0x7f020044;
	public static final int c7_icon = 0x7f020045;
	public static final int c8_line = 0x7f020046;
	public static final int c9_icon = 0x7f020047;
	public static final int card_avatar = 0x7f020048;
	public static final int cell_bg = 0x7f020049;
	public static final int cell_bg_dark = 0x7f02004a;
	/**
	 * chat_image_normal, chat_image_pressed and chat_image_selector are consecutive (0x7f02004b,
	 * 0x7f02004c, 0x7f02004d), following the alphabetical order n, p, s. The chatfrom_bg trio and
	 * the chatto_bg trio follow the same pattern. In each, the bare base sorts first and then
	 * _focused ('f') and _normal ('n'). For example, chatto_bg is 0x7f020060, chatto_bg_focused is
	 * 0x7f020061 and chatto_bg_normal is 0x7f020062.
	 */
	public static final int chat_image_normal = 0x7f02004b;
	public static final int chat_image_pressed = 0x7f02004c;
	public static final int chat_image_selector = 0x7f02004d;
	public static final int chat_input = 0x7f02004e;
	public static final int chat_input_bar_bg_big = 0x7f02004f;
	public static final int chat_input_pressed = 0x7f020050;
	public static final int chat_item_icon_bg_selector = 0x7f020051;
	public static final int chat_send_button_bg = 0x7f020052;
	public static final int chat_time_block = 0x7f020053;
	public static final int chat_voi_left = 0x7f020054;
	public static final int chat_voi_left_a = 0x7f020055;
	public static final int chat_voi_left_b = 0x7f020056;
	public static final int chat_voi_right = 0x7f020057;
	public static final int chat_voi_right_a = 0x7f020058;
	public static final int chat_voi_right_b = 0x7f020059;
	public static final int chatfrom_bg = 0x7f02005a;
	public static final int chatfrom_bg_focused = 0x7f02005b;
	public static final int chatfrom_bg_normal = 0x7f02005c;
	public static final int chatting_setmode_voice_btn = 0x7f02005d;
	public static final int chatting_setmode_voice_btn_normal = 0x7f02005e;
	public static final int chatting_setmode_voice_btn_pressed = 0x7f02005f;
	public static final int chatto_bg = 0x7f020060;
	public static final int chatto_bg_focused = 0x7f020061;
	public static final int chatto_bg_normal = 0x7f020062;
	/**
	 * check_box_3x (0x7f020063) sorts before checkbox_bg1 (0x7f020064). At the sixth character,
	 * '_' (0x5F) has a lower code than 'b' (0x62). The checkbox_selected and checkbox_unselect
	 * names then follow, each with its _press variant directly after it, as 0x7f020065/0x7f020066
	 * and 0x7f020067/0x7f020068.
	 */
	public static final int check_box_3x = 0x7f020063;
	public static final int checkbox_bg1 = 0x7f020064;
	public static final int checkbox_selected = 0x7f020065;
	public static final int checkbox_selected_press = 0x7f020066;
	public static final int checkbox_unselect = 0x7f020067;
	public static final int checkbox_unselect_press = 0x7f020068;
	public static final int choose_icon_s_3x = 0x7f020069;
	public static final int choose_rectangle_3x = 0x7f02006a;
	public static final int classic_platform_corners_bg = 0x7f02006b;
	public static final int clic_icon_3x = 0x7f02006c;
	public static final int clicmanage_choose_icon_3x = 0x7f02006d;
	public static final int clicmanage_delete_icon_3x = 0x7f02006e;
	public static final int clicmanage_edit_icon_3x = 0x7f02006f;
	public static final int clicmanage_signet_icon_3x = 0x7f020070;
	public static final int close_3x = 0x7f020071;
	public static final int common_arrow_right_selector = 0x7f020072;
	public static final int common_btn_green = 0x7f020073;
	public static final int common_btn_red = 0x7f020074;
	public static final int common_btn_white = 0x7f020075;
	public static final int common_list_group_item_background = 0x7f020076;
	public static final int common_list_item_background = 0x7f020077;
	/**
	 * The frame names sort as strings, not as numbers. After common_loading3 (0x7f020078) and _0
	 * (0x7f020079), _1 is 0x7f02007a, _10 is 0x7f02007b, _11 is 0x7f02007c and _2 only reaches
	 * 0x7f02007d. Computing a frame id as common_loading3_0 + n therefore goes wrong from n = 2
	 * onward. With n = 2, the sum 0x7f02007b gives _10 instead of _2. Frame lookups have to list
	 * the fields by name.
	 */
	public static final int common_loading3 = 0x7f020078;
	public static final int common_loading3_0 = 0x7f020079;
	public static final int common_loading3_1 = 0x7f02007a;
	public static final int common_loading3_10 = 0x7f02007b;
	public static final int common_loading3_11 = 0x7f02007c;
	public static final int common_loading3_2 = 0x7f02007d;
	public static final int common_loading3_3 = 0x7f02007e;
	public static final int common_loading3_4 = 0x7f02007f;
	public static final int common_loading3_5 = 0x7f020080;
	public static final int common_loading3_6 = 0x7f020081;
	public static final int common_loading3_7 = 0x7f020082;
	public static final int common_loading3_8 = 0x7f020083;
	public static final int common_loading3_9 = 0x7f020084;
	/**
	 * The common_loading4 frames repeat the same layout, shifted by 13. common_loading4 is
	 * 0x7f020085, _0 is 0x7f020086, _10 is 0x7f020088 and _9 is 0x7f020091. The same n-to-offset
	 * mismatch applies: common_loading4_0 + 2 is 0x7f020088, which is _10. Each series has 13
	 * fields, a base plus frames 0 to 11, so the two series are 0x7f020078..0x7f020084 and
	 * 0x7f020085..0x7f020091.
	 */
	public static final int common_loading4 = 0x7f020085;
	public static final int common_loading4_0 = 0x7f020086;
	public static final int common_loading4_1 = 0x7f020087;
	public static final int common_loading4_10 = 0x7f020088;
	public static final int common_loading4_11 = 0x7f020089;
	public static final int common_loading4_2 = 0x7f02008a;
	public static final int common_loading4_3 = 0x7f02008b;
	public static final int common_loading4_4 = 0x7f02008c;
	public static final int common_loading4_5 = 0x7f02008d;
	public static final int common_loading4_6 = 0x7f02008e;
	public static final int common_loading4_7 = 0x7f02008f;
	public static final int common_loading4_8 = 0x7f020090;
	public static final int common_loading4_9 = 0x7f020091;
	public static final int common_strip_setting_bg = 0x7f020092;
	public static final int common_strip_setting_bottom = 0x7f020093;
	public static final int common_strip_setting_middle = 0x7f020094;
	public static final int common_strip_setting_top = 0x7f020095;
	/**
	 * These two names end in text_color but still hold values from the 0x7f02 block, because every
	 * field in this class does. A caller cannot tell from the name alone which kind of entry sits
	 * behind an id. The value only says it belongs to this table, and any API it is handed to must
	 * accept ids of this type.
	 */
	public static final int contact_list_item_buddy_name_text_color = 0x7f020096;
	public static final int contact_list_item_buddy_signature_text_color2 = 0x7f020097;
	public static final int contact_user_null_bg = 0x7f020098;
	public static final int conversation_bg_logo = 0x7f020099;
	public static final int count_item_charged = 0x7f02009a;
	public static final int count_item_clicname = 0x7f02009b;
	public static final int count_item_username = 0x7f02009c;
	public static final int count_proname = 0x7f02009d;
	public static final int cover_default_bg = 0x7f02009e;
	public static final int coversation_bg = 0x7f02009f;
	/**
	 * The d run repeats the pattern of the b run. d10_bg through d15_bg (0x7f0200a0 to 0x7f0200a5)
	 * come before d1_icon (0x7f0200a6), which is followed by d8_bg and d9_bg. d1_icon is therefore
	 * six above d10_bg, not below it. Any table that indexes these by the number in the name has
	 * to be written out by hand.
	 */
	public static final int d10_bg = 0x7f0200a0;
	public static final int d11_icon = 0x7f0200a1;
	public static final int d12_icon = 0x7f0200a2;
	public static final int d13_icon = 0x7f0200a3;
	public static final int d14_line = 0x7f0200a4;
	public static final int d15_bg = 0x7f0200a5;
	public static final int d1_icon = 0x7f0200a6;
	public static final int d8_bg = 0x7f0200a7;
	public static final int d9_bg = 0x7f0200a8;
	public static final int default_image = 0x7f0200a9;
	public static final int default_pic_loading_back = 0x7f0200aa;
	public static final int default_ptr_flip = 0x7f0200ab;
	public static final int default_ptr_rotate = 0x7f0200ac;
	public static final int dialog_addcurepro_bg = 0x7f0200ad;
	public static final int dialog_bg = 0x7f0200ae;
	public static final int dialog_left = 0x7f0200af;
	public static final int dialog_load = 0x7f0200b0;
	public static final int dialog_right = 0x7f0200b1;
	public static final int disable_cell = 0x7f0200b2;
	public static final int disabled_cell_dark = 0x7f0200b3;
	/**
	 * In the e run, the two-digit names e10..e13 take 0x7f0200b4 to 0x7f0200b7, before e1_bg at
	 * 0x7f0200b8. The single-digit names then run from e1_bg to e9_bg in order, 0x7f0200b8 to
	 * 0x7f0200c0. e6_line sits in the middle of that run at 0x7f0200bd, because only the first
	 * letters of the suffix differ and the digit decides the order.
	 */
	public static final int e10_bg = 0x7f0200b4;
	public static final int e11_bg = 0x7f0200b5;
	public static final int e12_bg = 0x7f0200b6;
	public static final int e13_bg = 0x7f0200b7;
	public static final int e1_bg = 0x7f0200b8;
	public static final int e2_bg = 0x7f0200b9;
	public static final int e3_bg = 0x7f0200ba;
	public static final int e4_bg = 0x7f0200bb;
	public static final int e5_bg = 0x7f0200bc;
	public static final int e6_line = 0x7f0200bd;
	public static final int e7_bg = 0x7f0200be;
	public static final int e8_bg = 0x7f0200bf;
	public static final int e9_bg = 0x7f0200c0;
	public static final int edit_text = 0x7f0200c1;
	public static final int edittext_back = 0x7f0200c2;
	public static final int emotion_del_down = 0x7f0200c3;
	public static final int emotion_del_normal = 0x7f0200c4;
	public static final int emotion_del_selector = 0x7f0200c5;
	/**
	 * The f-number run starts at f000 = 0x7f0200c6 and ends at f099 = 0x7f020128. No field is
	 * named f002, so f001 is 0x7f0200c7 and f003 is the very next value, 0x7f0200c8. The 99 names
	 * fill 0x7f0200c6..0x7f020128 with no gap. As a result, f000 + n matches the field fNNN only
	 * for n = 0 and n = 1. For n = 3 the sum 0x7f0200c9 is f004, so a caller must not derive fNNN
	 * by adding n to f000.
	 */
	public static final int f000 = 0x7f0200c6;
	public static final int f001 = 0x7f0200c7;
	public static final int f003 = 0x7f0200c8;
	public static final int f004 = 0x7f0200c9;
	public static final int f005 = 0x7f0200ca;
	public static final int f006 = 0x7f0200cb;
	public static final int f007 = 0x7f0200cc;
	public static final int f008 = 0x7f0200cd;
	public static final int f009 = 0x7f0200ce;
	public static final int f010 = 0x7f0200cf;
	public static final int f011 = 0x7f0200d0;
	public static final int f012 = 0x7f0200d1;
	public static final int f013 = 0x7f0200d2;
	public static final int f014 = 0x7f0200d3;
	public static final int f015 = 0x7f0200d4;
	public static final int f016 = 0x7f0200d5;
	public static final int f017 = 0x7f0200d6;
	public static final int f018 = 0x7f0200d7;
	public static final int f019 = 0x7f0200d8;
	public static final int f020 = 0x7f0200d9;
	public static final int f021 = 0x7f0200da;
	public static final int f022 = 0x7f0200db;
	public static final int f023 = 0x7f0200dc;
	public static final int f024 = 0x7f0200dd;
	public static final int f025 = 0x7f0200de;
	public static final int f026 = 0x7f0200df;
	public static final int f027 = 0x7f0200e0;
	public static final int f028 = 0x7f0200e1;
	public static final int f029 = 0x7f0200e2;
	public static final int f030 = 0x7f0200e3;
	public static final int f031 = 0x7f0200e4;
	public static final int f032 = 0x7f0200e5;
	public static final int f033 = 0x7f0200e6;
	public static final int f034 = 0x7f0200e7;
	public static final int f035 = 0x7f0200e8;
	public static final int f036 = 0x7f0200e9;
	public static final int f037 = 0x7f0200ea;
	public static final int f038 = 0x7f0200eb;
	public static final int f039 = 0x7f0200ec;
	public static final int f040 = 0x7f0200ed;
	public static final int f041 = 0x7f0200ee;
	public static final int f042 = 0x7f0200ef;
	public static final int f043 = 0x7f0200f0;
	public static final int f044 = 0x7f0200f1;
	public static final int f045 = 0x7f0200f2;
	public static final int f046 = 0x7f0200f3;
	public static final int f047 = 0x7f0200f4;
	public static final int f048 = 0x7f0200f5;
	public static final int f049 = 0x7f0200f6;
	public static final int f050 = 0x7f0200f7;
	public static final int f051 = 0x7f0200f8;
	public static final int f052 = 0x7f0200f9;
	public static final int f053 = 0x7f0200fa;
	public static final int f054 = 0x7f0200fb;
	public static final int f055 = 0x7f0200fc;
	public static final int f056 = 0x7f0200fd;
	public static final int f057 = 0x7f0200fe;
	public static final int f058 = 0x7f0200ff;
	/**
	 * f059 is the first entry whose low part goes past one byte. 0x7f0200ff (f058) + 1 carries
	 * into 0x7f020100. The entry index in the low 16 bits therefore runs from 0x0000 up to 0x0327,
	 * and code that splits an id must keep all 16 low bits, not only the last 8.
	 */
	public static final int f059 = 0x7f020100;
	public static final int f060 = 0x7f020101;
	public static final int f061 = 0x7f020102;
	public static final int f062 = 0x7f020103;
	public static final int f063 = 0x7f020104;
	public static final int f064 = 0x7f020105;
	public static final int f065 = 0x7f020106;
	public static final int f066 = 0x7f020107;
	public static final int f067 = 0x7f020108;
	public static final int f068 = 0x7f020109;
	public static final int f069 = 0x7f02010a;
	public static final int f070 = 0x7f02010b;
	public static final int f071 = 0x7f02010c;
	public static final int f072 = 0x7f02010d;
	public static final int f073 = 0x7f02010e;
	public static final int f074 = 0x7f02010f;
	public static final int f075 = 0x7f020110;
	public static final int f076 = 0x7f020111;
	public static final int f077 = 0x7f020112;
	public static final int f078 = 0x7f020113;
	public static final int f079 = 0x7f020114;
	public static final int f080 = 0x7f020115;
	public static final int f081 = 0x7f020116;
	public static final int f082 = 0x7f020117;
	public static final int f083 = 0x7f020118;
	public static final int f084 = 0x7f020119;
	public static final int f085 = 0x7f02011a;
	public static final int f086 = 0x7f02011b;
	public static final int f087 = 0x7f02011c;
	public static final int f088 = 0x7f02011d;
	public static final int f089 = 0x7f02011e;
	public static final int f090 = 0x7f02011f;
	public static final int f091 = 0x7f020120;
	public static final int f092 = 0x7f020121;
	public static final int f093 = 0x7f020122;
	public static final int f094 = 0x7f020123;
	public static final int f095 = 0x7f020124;
	public static final int f096 = 0x7f020125;
	public static final int f097 = 0x7f020126;
	public static final int f098 = 0x7f020127;
	public static final int f099 = 0x7f020128;
	/**
	 * f10_icon (0x7f020129) follows f099 because "f0" sorts before "f1". Then f11_icon through
	 * f15_icon come before f1_icon (0x7f02012f) because of the digit-before-underscore rule. After
	 * that, f2_line to f9_icon run up to 0x7f020137. This whole group of 15 names sits above all
	 * 99 three-digit f names.
	 */
	public static final int f10_icon = 0x7f020129;
	public static final int f11_icon = 0x7f02012a;
	public static final int f12_icon = 0x7f02012b;
	public static final int f13_icon = 0x7f02012c;
	public static final int f14_icon = 0x7f02012d;
	public static final int f15_icon = 0x7f02012e;
	public static final int f1_icon = 0x7f02012f;
	public static final int f2_line = 0x7f020130;
	public static final int f3_icon = 0x7f020131;
	public static final int f4_icon = 0x7f020132;
	public static final int f5_icon = 0x7f020133;
	public static final int f6_line = 0x7f020134;
	public static final int f7_bg = 0x7f020135;
	public static final int f8_icon = 0x7f020136;
	public static final int f9_icon = 0x7f020137;
	/**
	 * Here the names and the values line up: g1_icon through g7_icon are 0x7f020138 to 0x7f02013e.
	 * g1_icon + 6 is therefore g7_icon. That holds only because this run has no two-digit member.
	 * Adding a name such as g10_icon would place it directly after g1_icon and shift g2..g7 up by
	 * one.
	 */
	public static final int g1_icon = 0x7f020138;
	public static final int g2_icon = 0x7f020139;
	public static final int g3_icon = 0x7f02013a;
	public static final int g4_icon = 0x7f02013b;
	public static final int g5_icon = 0x7f02013c;
	public static final int g6_icon = 0x7f02013d;
	public static final int g7_icon = 0x7f02013e;
	public static final int h1_bg = 0x7f02013f;
	public static final int h2_line = 0x7f020140;
	public static final int home_auth = 0x7f020141;
	public static final int home_qrcode = 0x7f020142;
	public static final int home_setting = 0x7f020143;
	public static final int huanzhe_chat = 0x7f020144;
	/**
	 * ic_follow_default_head_2x (0x7f020145) precedes ic_l (0x7f020146), because 'f' is lower than
	 * 'l'. ic_l precedes ic_launcher (0x7f020147) because it is a strict prefix of it.
	 * ic_launcher0 (0x7f020148) comes before ic_launcher0_share (0x7f020149) and ic_launcher_share
	 * (0x7f02014a), since '0' sorts below '_'.
	 */
	public static final int ic_follow_default_head_2x = 0x7f020145;
	public static final int ic_l = 0x7f020146;
	public static final int ic_launcher = 0x7f020147;
	public static final int ic_launcher0 = 0x7f020148;
	public static final int ic_launcher0_share = 0x7f020149;
	public static final int ic_launcher_share = 0x7f02014a;
	public static final int ic_luncher0 = 0x7f02014b;
	public static final int icon_certification_3x = 0x7f02014c;
	public static final int icon_data_select = 0x7f02014d;
	public static final int img_cancel = 0x7f02014e;
	public static final int incoming = 0x7f02014f;
	public static final int indicator_arrow = 0x7f020150;
	public static final int indicator_bg_bottom = 0x7f020151;
	public static final int indicator_bg_top = 0x7f020152;
	public static final int indicator_expanded = 0x7f020153;
	public static final int indicator_unexpanded = 0x7f020154;
	public static final int introduce_yake = 0x7f020155;
	public static final int jiantou_button = 0x7f020156;
	public static final int jiesuan_huanzhe = 0x7f020157;
	public static final int jiesuan_reword = 0x7f020158;
	public static final int launcher_icon = 0x7f020159;
	public static final int left_arrow = 0x7f02015a;
	public static final int leixing_icon_2x = 0x7f02015b;
	public static final int light_blue_point = 0x7f02015c;
	public static final int line = 0x7f02015d;
	public static final int ling = 0x7f02015e;
	public static final int list_selector_background = 0x7f02015f;
	public static final int list_selector_background_disabled = 0x7f020160;
	public static final int login_button_nor = 0x7f020161;
	public static final int login_button_press = 0x7f020162;
	public static final int login_cellphone = 0x7f020163;
	public static final int login_default_avatar_offline = 0x7f020164;
	public static final int login_password = 0x7f020165;
	/**
	 * logo (0x7f020166) is a strict prefix of every logo_ name and so sorts ahead of them. The
	 * logo_ names that follow take 0x7f020167 to 0x7f02018e, 40 values in all, and logo_login at
	 * 0x7f02017a falls inside them. The later skyblue_logo_ set does not pair one to one with
	 * these 40: it has 41 base names, and some base names appear in only one of the two sets. Any
	 * mapping between the two sets must look each name up and cope with a name present in only one
	 * of them.
	 */
	public static final int logo = 0x7f020166;
	public static final int logo_bluetooth = 0x7f020167;
	public static final int logo_douban = 0x7f020168;
	public static final int logo_dropbox = 0x7f020169;
	public static final int logo_email = 0x7f02016a;
	public static final int logo_evernote = 0x7f02016b;
	public static final int logo_facebook = 0x7f02016c;
	public static final int logo_facebookmessenger = 0x7f02016d;
	public static final int logo_flickr = 0x7f02016e;
	public static final int logo_foursquare = 0x7f02016f;
	public static final int logo_googleplus = 0x7f020170;
	public static final int logo_instagram = 0x7f020171;
	public static final int logo_instapaper = 0x7f020172;
	public static final int logo_kaixin = 0x7f020173;
	public static final int logo_kakaostory = 0x7f020174;
	public static final int logo_kakaotalk = 0x7f020175;
	public static final int logo_laiwang = 0x7f020176;
	public static final int logo_laiwangmoments = 0x7f020177;
	public static final int logo_line = 0x7f020178;
	public static final int logo_linkedin = 0x7f020179;
	public static final int logo_login = 0x7f02017a;
	public static final int logo_mingdao = 0x7f02017b;
	public static final int logo_pinterest = 0x7f02017c;
	public static final int logo_pocket = 0x7f02017d;
	public static final int logo_qq = 0x7f02017e;
	public static final int logo_qzone = 0x7f02017f;
	public static final int logo_renren = 0x7f020180;
	public static final int logo_shortmessage = 0x7f020181;
	public static final int logo_sinaweibo = 0x7f020182;
	public static final int logo_sohusuishenkan = 0x7f020183;
	public static final int logo_tencentweibo = 0x7f020184;
	public static final int logo_tumblr = 0x7f020185;
	public static final int logo_twitter = 0x7f020186;
	public static final int logo_vkontakte = 0x7f020187;
	public static final int logo_wechat = 0x7f020188;
	public static final int logo_wechatfavorite = 0x7f020189;
	public static final int logo_wechatmoments = 0x7f02018a;
	public static final int logo_whatsapp = 0x7f02018b;
	public static final int logo_yixin = 0x7f02018c;
	public static final int logo_yixinmoments = 0x7f02018d;
	public static final int logo_youdao = 0x7f02018e;
	/**
	 * The four main_huanzhe_ names are consecutive, 0x7f02018f to 0x7f020192, in the alphabetical
	 * order of their last word. They are used here exactly as they stand, and only their relative
	 * order is fixed by this table.
	 */
	public static final int main_huanzhe_addpatient = 0x7f02018f;
	public static final int main_huanzhe_biaoqian = 0x7f020190;
	public static final int main_huanzhe_daorupa = 0x7f020191;
	public static final int main_huanzhe_suoyoubiaoqian = 0x7f020192;
	/**
	 * mic_2 to mic_5 are 0x7f020193 to 0x7f020196, so in this short run mic_2 + k gives mic_(2 +
	 * k) for k from 0 to 3. mic_cancle follows at 0x7f020197 because every digit sorts below 'c'.
	 * A loop that steps through these four ids by adding one must stop before reaching mic_cancle.
	 */
	public static final int mic_2 = 0x7f020193;
	public static final int mic_3 = 0x7f020194;
	public static final int mic_4 = 0x7f020195;
	public static final int mic_5 = 0x7f020196;
	public static final int mic_cancle = 0x7f020197;
	public static final int mingchen_icon_2x = 0x7f020198;
	public static final int mingchen_icon_3x = 0x7f020199;
	public static final int mini_avatar_shadow = 0x7f02019a;
	public static final int money_icon_3x = 0x7f02019b;
	public static final int msg_close = 0x7f02019c;
	public static final int msg_open = 0x7f02019d;
	public static final int msg_tip_bg = 0x7f02019e;
	public static final int my_act_bg = 0x7f02019f;
	public static final int my_count = 0x7f0201a0;
	public static final int net_error = 0x7f0201a1;
	public static final int net_warning = 0x7f0201a2;
	public static final int net_warning_bar_bg = 0x7f0201a3;
	public static final int net_warning_redirect = 0x7f0201a4;
	public static final int nodata_loading = 0x7f0201a5;
	public static final int notify_newmessage = 0x7f0201a6;
	public static final int o1_bg = 0x7f0201a7;
	public static final int o2_bg = 0x7f0201a8;
	public static final int o3_bg = 0x7f0201a9;
	public static final int outgoing = 0x7f0201aa;
	public static final int patient_camera = 0x7f0201ab;
	public static final int patient_delete = 0x7f0201ac;
	public static final int patient_face = 0x7f0201ad;
	public static final int patient_more = 0x7f0201ae;
	public static final int patient_picture = 0x7f0201af;
	public static final int patient_typing = 0x7f0201b0;
	public static final int patient_voice = 0x7f0201b1;
	public static final int phone_3x_delcall = 0x7f0201b2;
	public static final int phone_icon_3x = 0x7f0201b3;
	public static final int photograph_button_3x = 0x7f0201b4;
	public static final int photograph_button_3x_p = 0x7f0201b5;
	public static final int picture_button_3x = 0x7f0201b6;
	public static final int picture_button_3x_p = 0x7f0201b7;
	/**
	 * pin (0x7f0201b8) comes before plubin_camera_del_focused (0x7f0201b9), since 'i' is lower
	 * than 'l'. plubin_camera_del_focused in turn comes before every plugin_camera_ name, because
	 * "plub" sorts below "plug". That places this one del entry apart from plugin_camera_del_state
	 * and plugin_camera_del_unfocused, at 0x7f0201c2 and 0x7f0201c3.
	 */
	public static final int pin = 0x7f0201b8;
	public static final int plubin_camera_del_focused = 0x7f0201b9;
	public static final int plugin_camera_album_back = 0x7f0201ba;
	public static final int plugin_camera_albumbackground = 0x7f0201bb;
	public static final int plugin_camera_back_btn = 0x7f0201bc;
	public static final int plugin_camera_back_btn_pressed = 0x7f0201bd;
	public static final int plugin_camera_bottom_bar = 0x7f0201be;
	public static final int plugin_camera_cancel = 0x7f0201bf;
	public static final int plugin_camera_cancel_pressed = 0x7f0201c0;
	public static final int plugin_camera_choose_back = 0x7f0201c1;
	public static final int plugin_camera_del_state = 0x7f0201c2;
	public static final int plugin_camera_del_unfocused = 0x7f0201c3;
	public static final int plugin_camera_filenum = 0x7f0201c4;
	public static final int plugin_camera_no_pictures = 0x7f0201c5;
	public static final int plugin_camera_ok_btn_state = 0x7f0201c6;
	public static final int plugin_camera_pic_choose_selector = 0x7f0201c7;
	public static final int plugin_camera_preview_focused = 0x7f0201c8;
	public static final int plugin_camera_preview_pressed = 0x7f0201c9;
	public static final int plugin_camera_preview_unselected = 0x7f0201ca;
	public static final int plugin_camera_send_focused = 0x7f0201cb;
	public static final int plugin_camera_send_pressed = 0x7f0201cc;
	public static final int plugin_camera_send_unselected = 0x7f0201cd;
	public static final int plugin_camera_title_bar = 0x7f0201ce;
	public static final int plugin_camera_title_btn_back = 0x7f0201cf;
	public static final int plugin_camera_title_btn_cancel = 0x7f0201d0;
	public static final int plugin_camera_title_btn_preview = 0x7f0201d1;
	/**
	 * The plugin_camera_ group above takes 0x7f0201ba to 0x7f0201d1, 24 consecutive values. Its
	 * _focused, _pressed and _unselected variants for preview and send sit in that order inside
	 * it. For example, plugin_camera_send_focused is 0x7f0201cb, plugin_camera_send_pressed is
	 * 0x7f0201cc and plugin_camera_send_unselected is 0x7f0201cd.
	 */
	public static final int popup_background = 0x7f0201d2;
	public static final int progress_receivepic = 0x7f0201d3;
	public static final int push = 0x7f0201d4;
	public static final int qrcode_scan_line = 0x7f0201d5;
	public static final int questions_3x = 0x7f0201d6;
	public static final int quick_action_division = 0x7f0201d7;
	public static final int qzone_edit_face_drawable = 0x7f0201d8;
	public static final int recent_chat_showleft_normal = 0x7f0201d9;
	public static final int recent_chat_showleft_pressed = 0x7f0201da;
	public static final int recent_chat_showright_normal = 0x7f0201db;
	public static final int recent_chat_showright_pressed = 0x7f0201dc;
	public static final int rectangle_3x = 0x7f0201dd;
	public static final int red_border = 0x7f0201de;
	public static final int red_border_dark = 0x7f0201df;
	public static final int red_border_gray_bg = 0x7f0201e0;
	public static final int red_del_btn_bg_nor = 0x7f0201e1;
	public static final int red_del_btn_bg_pre = 0x7f0201e2;
	public static final int refresh_arrow_2 = 0x7f0201e3;
	public static final int register_cellphone = 0x7f0201e4;
	public static final int register_code = 0x7f0201e5;
	public static final int register_password = 0x7f0201e6;
	public static final int register_recommend = 0x7f0201e7;
	public static final int register_slice = 0x7f0201e8;
	public static final int renzheng = 0x7f0201e9;
	public static final int right_arrow = 0x7f0201ea;
	public static final int riqi_icon_3x = 0x7f0201eb;
	public static final int round_background = 0x7f0201ec;
	/**
	 * sc_publish_spinner (0x7f0201ed) precedes scrollbar_handle_vertical (0x7f0201ee) because '_'
	 * (0x5F) has a lower code than 'r' (0x72). select_chk_sex then precedes
	 * selecter_cb_yakehelper, since "select_" has '_' where "selecte" has 'e' (0x65).
	 * selection_divider comes after both, because 'i' is higher than 'e' and '_'.
	 */
	public static final int sc_publish_spinner = 0x7f0201ed;
	public static final int scrollbar_handle_vertical = 0x7f0201ee;
	public static final int select_chk_sex = 0x7f0201ef;
	public static final int select_white_blue_text = 0x7f0201f0;
	public static final int selecter_cb_yakehelper = 0x7f0201f1;
	public static final int selection_divider = 0x7f0201f2;
	/**
	 * The selector_action_rb_ trio is ordered center, left, right (0x7f0201f3 to 0x7f0201f5). That
	 * is alphabetical order, not an on-screen layout. Code that picks one of the three by position
	 * must map positions to these fields explicitly rather than adding an index to
	 * selector_action_rb_center.
	 */
	public static final int selector_action_rb_center = 0x7f0201f3;
	public static final int selector_action_rb_left = 0x7f0201f4;
	public static final int selector_action_rb_right = 0x7f0201f5;
	public static final int selector_addclic = 0x7f0201f6;
	public static final int selector_chat_cam = 0x7f0201f7;
	public static final int selector_chat_photo = 0x7f0201f8;
	public static final int selector_chat_yizhu = 0x7f0201f9;
	public static final int selector_check = 0x7f0201fa;
	public static final int selector_chk_green = 0x7f0201fb;
	public static final int selector_chk_ya_pos = 0x7f0201fc;
	public static final int selector_comfirm_mingxi = 0x7f0201fd;
	public static final int selector_fense_rb = 0x7f0201fe;
	public static final int selector_gray = 0x7f0201ff;
	public static final int selector_new_clic = 0x7f020200;
	public static final int selector_new_yuyue = 0x7f020201;
	public static final int selector_newpro_cancle = 0x7f020202;
	public static final int selector_reject_mingxi = 0x7f020203;
	public static final int selector_reject_yuyue = 0x7f020204;
	public static final int selector_tabtext = 0x7f020205;
	public static final int selector_top_tab = 0x7f020206;
	public static final int selector_yuyue = 0x7f020207;
	public static final int selector_zhenliao = 0x7f020208;
	public static final int send_msg_fail = 0x7f020209;
	/**
	 * The shape_ names fill 0x7f02020a to 0x7f020235. Among them, the shape_tv_corners_ entries
	 * that have both a base and a _pressed form keep them adjacent. For example,
	 * shape_tv_corners_blue is 0x7f02021b and shape_tv_corners_blue_pressed is 0x7f02021c, because
	 * the base is a prefix of its pressed variant.
	 */
	public static final int shape_bg = 0x7f02020a;
	public static final int shape_corners_miaobian_while = 0x7f02020b;
	public static final int shape_corners_reject_nopress = 0x7f02020c;
	public static final int shape_corners_reject_pressed = 0x7f02020d;
	public static final int shape_corners_reject_yuyue_nopress = 0x7f02020e;
	public static final int shape_et_while_core = 0x7f02020f;
	public static final int shape_line = 0x7f020210;
	public static final int shape_miaobian_et_chat = 0x7f020211;
	public static final int shape_miaobian_et_chat_pressed = 0x7f020212;
	public static final int shape_miaobian_white = 0x7f020213;
	/**
	 * shape_tv_corners_3ca990 and shape_tv_corners_7bc3ff lead the shape_tv_corners_ names, at
	 * 0x7f020214 and 0x7f020215. Their suffixes start with digits, and every digit sorts below
	 * every lowercase letter. shape_tv_corners_addchild_finishi at 0x7f020216 is the first suffix
	 * that starts with a letter.
	 */
	public static final int shape_tv_corners_3ca990 = 0x7f020214;
	public static final int shape_tv_corners_7bc3ff = 0x7f020215;
	public static final int shape_tv_corners_addchild_finishi = 0x7f020216;
	public static final int shape_tv_corners_addchild_new = 0x7f020217;
	public static final int shape_tv_corners_addclic = 0x7f020218;
	public static final int shape_tv_corners_addclic_pressed = 0x7f020219;
	public static final int shape_tv_corners_addpatient = 0x7f02021a;
	public static final int shape_tv_corners_blue = 0x7f02021b;
	public static final int shape_tv_corners_blue_pressed = 0x7f02021c;
	public static final int shape_tv_corners_cancle = 0x7f02021d;
	public static final int shape_tv_corners_cancle_pressed = 0x7f02021e;
	public static final int shape_tv_corners_finishi = 0x7f02021f;
	public static final int shape_tv_corners_four_whilea = 0x7f020220;
	public static final int shape_tv_corners_gray = 0x7f020221;
	public static final int shape_tv_corners_newclici = 0x7f020222;
	public static final int shape_tv_corners_newclici_pressed = 0x7f020223;
	public static final int shape_tv_corners_newpro = 0x7f020224;
	public static final int shape_tv_corners_newpro_pressed = 0x7f020225;
	public static final int shape_tv_corners_ok = 0x7f020226;
	public static final int shape_tv_corners_one_blue = 0x7f020227;
	public static final int shape_tv_corners_one_while = 0x7f020228;
	public static final int shape_tv_corners_shutpro = 0x7f020229;
	public static final int shape_tv_corners_sure = 0x7f02022a;
	public static final int shape_tv_corners_two_blue = 0x7f02022b;
	public static final int shape_tv_corners_two_while = 0x7f02022c;
	public static final int shape_tv_corners_yuyue = 0x7f02022d;
	public static final int shape_tv_corners_yuyue_pressed = 0x7f02022e;
	public static final int shape_tv_corners_zese = 0x7f02022f;
	public static final int shape_tv_corners_zhenliao = 0x7f020230;
	public static final int shape_tv_corners_zhenliao_pressed = 0x7f020231;
	/**
	 * The hengya and ruya pairs each end in _n then _y, so _n is one lower. shape_tv_hengya_n is
	 * 0x7f020232 and shape_tv_hengya_y is 0x7f020233. shape_tv_ruya_n is 0x7f020234 and
	 * shape_tv_ruya_y is 0x7f020235. share_via_barcode follows at 0x7f020236, because "shar" sorts
	 * above "shap".
	 */
	public static final int shape_tv_hengya_n = 0x7f020232;
	public static final int shape_tv_hengya_y = 0x7f020233;
	public static final int shape_tv_ruya_n = 0x7f020234;
	public static final int shape_tv_ruya_y = 0x7f020235;
	public static final int share_via_barcode = 0x7f020236;
	public static final int share_xh = 0x7f020237;
	public static final int shouqi_button = 0x7f020238;
	public static final int showleft_selector = 0x7f020239;
	public static final int showright_selector = 0x7f02023a;
	/**
	 * The skin_ names run from 0x7f02023b to 0x7f020264, 42 values. Within each
	 * skin_setting_strip_ position, _pressed comes before _unpressed, since 'p' is lower than 'u'.
	 * The four positions themselves sort as bg, bottom, middle, top. For example,
	 * skin_setting_strip_top_pressed is 0x7f02025e and skin_setting_strip_top_unpressed is
	 * 0x7f02025f.
	 */
	public static final int skin_aio_input_bar_bg = 0x7f02023b;
	public static final int skin_aio_input_bar_bg_big = 0x7f02023c;
	public static final int skin_aio_input_bg = 0x7f02023d;
	public static final int skin_aio_keyboard_nor = 0x7f02023e;
	public static final int skin_aio_keyboard_pressed = 0x7f02023f;
	public static final int skin_aio_send_button_disabled = 0x7f020240;
	public static final int skin_aio_send_button_normal = 0x7f020241;
	public static final int skin_common_btn_green_disable = 0x7f020242;
	public static final int skin_common_btn_green_normal = 0x7f020243;
	public static final int skin_common_btn_green_pressed = 0x7f020244;
	public static final int skin_common_btn_red_disabled = 0x7f020245;
	public static final int skin_common_btn_red_pressed = 0x7f020246;
	public static final int skin_common_btn_red_unpressed = 0x7f020247;
	public static final int skin_common_btn_white_disabled = 0x7f020248;
	public static final int skin_common_btn_white_pressed = 0x7f020249;
	public static final int skin_common_btn_white_unpressed = 0x7f02024a;
	public static final int skin_group_list_item_normal = 0x7f02024b;
	public static final int skin_group_list_item_pressed = 0x7f02024c;
	public static final int skin_header_bar_bg = 0x7f02024d;
	public static final int skin_header_btn_normal = 0x7f02024e;
	public static final int skin_header_btn_press = 0x7f02024f;
	public static final int skin_icon_arrow_right_normal = 0x7f020250;
	public static final int skin_icon_arrow_right_pressed = 0x7f020251;
	public static final int skin_list_item_normal = 0x7f020252;
	public static final int skin_list_item_pressed = 0x7f020253;
	public static final int skin_qz_icon_face_click = 0x7f020254;
	public static final int skin_qz_icon_face_nor = 0x7f020255;
	public static final int skin_searchbar_button_normal = 0x7f020256;
	public static final int skin_searchbar_button_pressed = 0x7f020257;
	public static final int skin_setting_strip_bg_pressed = 0x7f020258;
	public static final int skin_setting_strip_bg_unpressed = 0x7f020259;
	public static final int skin_setting_strip_bottom_pressed = 0x7f02025a;
	public static final int skin_setting_strip_bottom_unpressed = 0x7f02025b;
	public static final int skin_setting_strip_middle_pressed = 0x7f02025c;
	public static final int skin_setting_strip_middle_unpressed = 0x7f02025d;
	public static final int skin_setting_strip_top_pressed = 0x7f02025e;
	public static final int skin_setting_strip_top_unpressed = 0x7f02025f;
	public static final int skin_switch_thumb_activited = 0x7f020260;
	public static final int skin_switch_thumb_activited_pressed = 0x7f020261;
	public static final int skin_switch_thumb_disabled = 0x7f020262;
	public static final int skin_switch_thumb_disabled_pressed = 0x7f020263;
	public static final int skin_switch_track = 0x7f020264;
	public static final int skyblue_actionbar_back_btn = 0x7f020265;
	public static final int skyblue_actionbar_ok_btn = 0x7f020266;
	public static final int skyblue_editpage_bg = 0x7f020267;
	public static final int skyblue_editpage_close = 0x7f020268;
	public static final int skyblue_editpage_divider = 0x7f020269;
	public static final int skyblue_editpage_image_bg = 0x7f02026a;
	public static final int skyblue_editpage_image_remove = 0x7f02026b;
	/**
	 * From here to skyblue_logo_youdao_checked, the names come in pairs, and each _checked entry
	 * is exactly one above its base. For example, skyblue_logo_email is 0x7f020274 and
	 * skyblue_logo_email_checked is 0x7f020275. Each base is a strict prefix of its checked name,
	 * so the pair stays adjacent. The 41 pairs fill 0x7f02026c to 0x7f0202bd, and every base in
	 * the run has an even low byte and every checked entry an odd one.
	 */
	public static final int skyblue_logo_baidutieba = 0x7f02026c;
	public static final int skyblue_logo_baidutieba_checked = 0x7f02026d;
	public static final int skyblue_logo_bluetooth = 0x7f02026e;
	public static final int skyblue_logo_bluetooth_checked = 0x7f02026f;
	public static final int skyblue_logo_douban = 0x7f020270;
	public static final int skyblue_logo_douban_checked = 0x7f020271;
	public static final int skyblue_logo_dropbox = 0x7f020272;
	public static final int skyblue_logo_dropbox_checked = 0x7f020273;
	public static final int skyblue_logo_email = 0x7f020274;
	public static final int skyblue_logo_email_checked = 0x7f020275;
	public static final int skyblue_logo_evernote = 0x7f020276;
	public static final int skyblue_logo_evernote_checked = 0x7f020277;
	public static final int skyblue_logo_facebook = 0x7f020278;
	public static final int skyblue_logo_facebook_checked = 0x7f020279;
	public static final int skyblue_logo_facebookmessenger = 0x7f02027a;
	public static final int skyblue_logo_facebookmessenger_checked = 0x7f02027b;
	public static final int skyblue_logo_flickr = 0x7f02027c;
	public static final int skyblue_logo_flickr_checked = 0x7f02027d;
	public static final int skyblue_logo_foursquare = 0x7f02027e;
	public static final int skyblue_logo_foursquare_checked = 0x7f02027f;
	public static final int skyblue_logo_googleplus = 0x7f020280;
	public static final int skyblue_logo_googleplus_checked = 0x7f020281;
	public static final int skyblue_logo_instagram = 0x7f020282;
	public static final int skyblue_logo_instagram_checked = 0x7f020283;
	public static final int skyblue_logo_instapaper = 0x7f020284;
	public static final int skyblue_logo_instapaper_checked = 0x7f020285;
	public static final int skyblue_logo_kaixin = 0x7f020286;
	public static final int skyblue_logo_kaixin_checked = 0x7f020287;
	public static final int skyblue_logo_kakaostory = 0x7f020288;
	public static final int skyblue_logo_kakaostory_checked = 0x7f020289;
	public static final int skyblue_logo_kakaotalk = 0x7f02028a;
	public static final int skyblue_logo_kakaotalk_checked = 0x7f02028b;
	public static final int skyblue_logo_laiwangmoments = 0x7f02028c;
	public static final int skyblue_logo_laiwangmoments_checked = 0x7f02028d;
	public static final int skyblue_logo_line = 0x7f02028e;
	public static final int skyblue_logo_line_checked = 0x7f02028f;
	public static final int skyblue_logo_linkedin = 0x7f020290;
	public static final int skyblue_logo_linkedin_checked = 0x7f020291;
	public static final int skyblue_logo_mingdao = 0x7f020292;
	public static final int skyblue_logo_mingdao_checked = 0x7f020293;
	public static final int skyblue_logo_neteasemicroblog = 0x7f020294;
	public static final int skyblue_logo_neteasemicroblog_checked = 0x7f020295;
	public static final int skyblue_logo_pinterest = 0x7f020296;
	public static final int skyblue_logo_pinterest_checked = 0x7f020297;
	public static final int skyblue_logo_pocket = 0x7f020298;
	public static final int skyblue_logo_pocket_checked = 0x7f020299;
	public static final int skyblue_logo_qq = 0x7f02029a;
	public static final int skyblue_logo_qq_checked = 0x7f02029b;
	public static final int skyblue_logo_qzone = 0x7f02029c;
	public static final int skyblue_logo_qzone_checked = 0x7f02029d;
	public static final int skyblue_logo_renren = 0x7f02029e;
	public static final int skyblue_logo_renren_checked = 0x7f02029f;
	public static final int skyblue_logo_shortmessage = 0x7f0202a0;
	public static final int skyblue_logo_shortmessage_checked = 0x7f0202a1;
	public static final int skyblue_logo_sinaweibo = 0x7f0202a2;
	public static final int skyblue_logo_sinaweibo_checked = 0x7f0202a3;
	public static final int skyblue_logo_sohumicroblog = 0x7f0202a4;
	public static final int skyblue_logo_sohumicroblog_checked = 0x7f0202a5;
	public static final int skyblue_logo_sohusuishenkan = 0x7f0202a6;
	public static final int skyblue_logo_sohusuishenkan_checked = 0x7f0202a7;
	public static final int skyblue_logo_tencentweibo = 0x7f0202a8;
	public static final int skyblue_logo_tencentweibo_checked = 0x7f0202a9;
	public static final int skyblue_logo_tumblr = 0x7f0202aa;
	public static final int skyblue_logo_tumblr_checked = 0x7f0202ab;
	public static final int skyblue_logo_twitter = 0x7f0202ac;
	public static final int skyblue_logo_twitter_checked = 0x7f0202ad;
	public static final int skyblue_logo_vkontakte = 0x7f0202ae;
	public static final int skyblue_logo_vkontakte_checked = 0x7f0202af;
	public static final int skyblue_logo_wechat = 0x7f0202b0;
	public static final int skyblue_logo_wechat_checked = 0x7f0202b1;
	public static final int skyblue_logo_wechatfavorite = 0x7f0202b2;
	public static final int skyblue_logo_wechatfavorite_checked = 0x7f0202b3;
	public static final int skyblue_logo_wechatmoments = 0x7f0202b4;
	public static final int skyblue_logo_wechatmoments_checked = 0x7f0202b5;
	public static final int skyblue_logo_whatsapp = 0x7f0202b6;
	public static final int skyblue_logo_whatsapp_checked = 0x7f0202b7;
	public static final int skyblue_logo_yixin = 0x7f0202b8;
	public static final int skyblue_logo_yixin_checked = 0x7f0202b9;
	public static final int skyblue_logo_yixinmoments = 0x7f0202ba;
	public static final int skyblue_logo_yixinmoments_checked = 0x7f0202bb;
	public static final int skyblue_logo_youdao = 0x7f0202bc;
	public static final int skyblue_logo_youdao_checked = 0x7f0202bd;
	/**
	 * skyblue_platform_checked and skyblue_platform_checked_disabled are 0x7f0202be and
	 * 0x7f0202bf. skyblue_platform_list_item, skyblue_platform_list_item_selected and
	 * skyblue_platform_list_selector follow as 0x7f0202c0 to 0x7f0202c2. Each longer name directly
	 * follows the name it extends, so these prefix groups never interleave with the logo pairs
	 * above.
	 */
	public static final int skyblue_platform_checked = 0x7f0202be;
	public static final int skyblue_platform_checked_disabled = 0x7f0202bf;
	public static final int skyblue_platform_list_item = 0x7f0202c0;
	public static final int skyblue_platform_list_item_selected = 0x7f0202c1;
	public static final int skyblue_platform_list_selector = 0x7f0202c2;
	public static final int splash_bg = 0x7f0202c3;
	public static final int splash_repeat = 0x7f0202c4;
	public static final int splash_repeat_img = 0x7f0202c5;
	/**
	 * The seven ssdk_ names occupy 0x7f0202c6 to 0x7f0202cc. ssdk_oks_ptr_ptr,
	 * ssdk_oks_shake_to_share_back and ssdk_oks_yaoyiyao sit together because they share the
	 * longer prefix. The names are used exactly as they stand.
	 */
	public static final int ssdk_auth_title_back = 0x7f0202c6;
	public static final int ssdk_back_arr = 0x7f0202c7;
	public static final int ssdk_logo = 0x7f0202c8;
	public static final int ssdk_oks_ptr_ptr = 0x7f0202c9;
	public static final int ssdk_oks_shake_to_share_back = 0x7f0202ca;
	public static final int ssdk_oks_yaoyiyao = 0x7f0202cb;
	public static final int ssdk_title_div = 0x7f0202cc;
	/**
	 * The static_ entries (067, 069, 079, 104, 105) are consecutive at 0x7f0202cd to 0x7f0202d1,
	 * even though the numbers in their names are not. Neither the name number nor any sum built
	 * from it tells a caller the id. For example, static_069 is just static_067 + 1, and the 2
	 * between 067 and 069 plays no part.
	 */
	public static final int static_067 = 0x7f0202cd;
	public static final int static_069 = 0x7f0202ce;
	public static final int static_079 = 0x7f0202cf;
	public static final int static_104 = 0x7f0202d0;
	public static final int static_105 = 0x7f0202d1;
	public static final int status_busy = 0x7f0202d2;
	public static final int status_invisible = 0x7f0202d3;
	public static final int status_leave = 0x7f0202d4;
	public static final int status_online = 0x7f0202d5;
	public static final int status_qme = 0x7f0202d6;
	public static final int status_shield = 0x7f0202d7;
	public static final int switch_inner = 0x7f0202d8;
	public static final int tab_indicator = 0x7f0202d9;
	public static final int terminal_icon_ios = 0x7f0202da;
	public static final int terminal_icon_ios_pressed = 0x7f0202db;
	public static final int terminal_icon_mobile = 0x7f0202dc;
	public static final int terminal_icon_mobile_online = 0x7f0202dd;
	public static final int terminal_icon_mobile_pressed = 0x7f0202de;
	public static final int terminal_icon_pc = 0x7f0202df;
	public static final int terminal_icon_pc_pressed = 0x7f0202e0;
	public static final int time_icon_3x = 0x7f0202e1;
	public static final int timestampe_bg = 0x7f0202e2;
	public static final int title_shadow = 0x7f0202e3;
	public static final int top_btnback = 0x7f0202e4;
	public static final int top_button_right_selector = 0x7f0202e5;
	/**
	 * trans breaks the ascending run: it holds 0x7f020326, although by name it sits between
	 * top_button_right_selector (0x7f0202e5) and type_icon_3x (0x7f0202e6). The ascending run
	 * still steps from 0x7f0202e5 straight to 0x7f0202e6, so nothing in it is shifted. Code must
	 * find trans by its field, not by its place among its neighbours, and must not assume that the
	 * largest value belongs to the name that sorts last.
	 */
	public static final int trans = 0x7f020326;
	public static final int type_icon_3x = 0x7f0202e6;
	public static final int type_select_btn_pressed = 0x7f0202e7;
	public static final int u1_bg = 0x7f0202e8;
	public static final int u2_bg = 0x7f0202e9;
	public static final int video_btn_down = 0x7f0202ea;
	public static final int video_btn_on = 0x7f0202eb;
	public static final int video_line01 = 0x7f0202ec;
	public static final int video_line02 = 0x7f0202ed;
	/**
	 * The seven vpi__tab_ names take 0x7f0202ee to 0x7f0202f4, with the selected forms before the
	 * unselected ones ('s' is lower than 'u'). The double underscore is part of each name.
	 * vpi__tab_indicator sorts first at 0x7f0202ee, because 'i' is lower than 's'.
	 */
	public static final int vpi__tab_indicator = 0x7f0202ee;
	public static final int vpi__tab_selected_focused_holo = 0x7f0202ef;
	public static final int vpi__tab_selected_holo = 0x7f0202f0;
	public static final int vpi__tab_selected_pressed_holo = 0x7f0202f1;
	public static final int vpi__tab_unselected_focused_holo = 0x7f0202f2;
	public static final int vpi__tab_unselected_holo = 0x7f0202f3;
	public static final int vpi__tab_unselected_pressed_holo = 0x7f0202f4;
	/**
	 * The w names mix bare and _bg forms, and a bare name always directly precedes its own _bg
	 * because it is a prefix of it. w1 is 0x7f0202f5 and w1_bg is 0x7f0202f6, then w2 and w2_bg.
	 * w3 has no _bg partner, so w4 is only 0x7f0202fa. A formula such as w1 + 2 * (n - 1)
	 * therefore works up to w3 but fails from w4 on.
	 */
	public static final int w1 = 0x7f0202f5;
	public static final int w1_bg = 0x7f0202f6;
	public static final int w2 = 0x7f0202f7;
	public static final int w2_bg = 0x7f0202f8;
	public static final int w3 = 0x7f0202f9;
	public static final int w4 = 0x7f0202fa;
	public static final int w4_bg = 0x7f0202fb;
	public static final int w5 = 0x7f0202fc;
	public static final int w6_bg = 0x7f0202fd;
	public static final int watermark_big = 0x7f0202fe;
	public static final int watermark_small = 0x7f0202ff;
	public static final int wechat_sign_3x = 0x7f020300;
	public static final int wheel_bg = 0x7f020301;
	public static final int wheel_val = 0x7f020302;
	/**
	 * x1_icon through x5_icon are 0x7f020303 to 0x7f020307, one apart in name order. The y run
	 * that follows mixes _line, _bg and _icon suffixes, but with a single digit each, so y1_line
	 * to y9_icon still rise by one from 0x7f02030a to 0x7f020312.
	 */
	public static final int x1_icon = 0x7f020303;
	public static final int x2_icon = 0x7f020304;
	public static final int x3_icon = 0x7f020305;
	public static final int x4_icon = 0x7f020306;
	public static final int x5_icon = 0x7f020307;
	public static final int xiangmu_icon_2x = 0x7f020308;
	public static final int xiangmu_icon_3x = 0x7f020309;
	public static final int y1_line = 0x7f02030a;
	public static final int y2_line = 0x7f02030b;
	public static final int y3_bg = 0x7f02030c;
	public static final int y4_bg = 0x7f02030d;
	public static final int y5_bg = 0x7f02030e;
	public static final int y6_icon = 0x7f02030f;
	public static final int y7_icon = 0x7f020310;
	public static final int y8_bg = 0x7f020311;
	public static final int y9_icon = 0x7f020312;
	public static final int yake_sign_3x = 0x7f020313;
	public static final int yake_zhushou = 0x7f020314;
	public static final int yakezhushou_icon = 0x7f020315;
	/**
	 * z10_icon through z14_line (0x7f020316 to 0x7f02031a) come before z1_icon (0x7f02031b), by
	 * the same digit-before-underscore rule as the a, b, d, e and f runs. z1_icon through z9_icon
	 * then follow at 0x7f02031b to 0x7f020323.
	 */
	public static final int z10_icon = 0x7f020316;
	public static final int z11_line = 0x7f020317;
	public static final int z12_line = 0x7f020318;
	public static final int z13_line = 0x7f020319;
	public static final int z14_line = 0x7f02031a;
	public static final int z1_icon = 0x7f02031b;
	public static final int z2_icon = 0x7f02031c;
	public static final int z3_icon = 0x7f02031d;
	public static final int z4_icon = 0x7f02031e;
	public static final int z5_icon = 0x7f02031f;
	public static final int z6_icon = 0x7f020320;
	public static final int z7_icon = 0x7f020321;
	public static final int z8_icon = 0x7f020322;
	public static final int z9_icon = 0x7f020323;
	public static final int zhankai = 0x7f020324;
	/**
	 * zhankai_button, at 0x7f020325, is the last and highest value of the ascending run. That run
	 * covers 0x7f020000 to 0x7f020325, which is 806 values for 806 fields. The two remaining
	 * fields, trans and preview_btn_bg_press, take 0x7f020326 and 0x7f020327, so no value in the
	 * whole range is left unused or shared.
	 */
	public static final int zhankai_button = 0x7f020325;
	/**
	 * preview_btn_bg_press holds the highest value in the class, 0x7f020327 (decimal 2130838311).
	 * By name it would sort among the p entries near pin, yet it is declared last. Together with
	 * trans, it means the declaration order, the name order and the value order do not all agree.
	 * Only the field itself gives a caller the right id.
	 */
	public static final int preview_btn_bg_press = 0x7f020327;
}
