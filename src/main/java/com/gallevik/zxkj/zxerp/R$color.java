/*
 * Maps 477 names to int identifiers as public static final constants, with no methods, state or
 * call order to respect. Values start at 2131623936 and rise by exactly one per field down to
 * 2131624412, so no two names share a value. The names fall into one leading entry, a sorted run
 * of 444 names, and a second sorted run of 32 names that starts the alphabet over again. Every
 * initializer is a literal, so javac copies these values into any class that reads them, and
 * callers compiled against an older copy keep the old numbers until they are recompiled.
 */
package com.gallevik.zxkj.zxerp;

/**
 * Final and made only of static constants, so code reads the fields through the class name and
 * never needs an instance; each field is a compile-time constant, so it can also serve as a case
 * label in a switch, and because the values are distinct, such labels never collide.
 */
public final class R$color
{
    /**
     * Lowest value in the table, 2131623936, and the one name placed outside sorted order; every
     * other field's value is this base plus its distance from here, so the next field is
     * 2131623937 and the field thirty further down, blue, is 2131623966.
     */
    public static final int notification_action_color_filter = 2131623936;
    /**
     * Start of the first sorted run, which goes on through yellow; names are compared character by
     * character by code value, so digits sort before uppercase letters, uppercase before the
     * underscore, and the underscore before lowercase letters.
     */
    public static final int abc_input_method_navigation_guard = 2131623937;
    public static final int abc_search_url_text_normal = 2131623938;
    public static final int abc_search_url_text_pressed = 2131623939;
    public static final int abc_search_url_text_selected = 2131623940;
    /**
     * Names ending in _dark and _light sit side by side because they match up to that suffix and d
     * sorts before l, so each such pair differs by one: 2131623941 here and 2131623942 on the next
     * line.
     */
    public static final int accent_material_dark = 2131623941;
    public static final int accent_material_light = 2131623942;
    public static final int action_text_color_enabled = 2131623943;
    public static final int action_text_color_normal = 2131623944;
    public static final int action_text_color_pressed = 2131623945;
    public static final int add_shoppingcar = 2131623946;
    public static final int age_progress = 2131623947;
    public static final int albumback = 2131623948;
    /**
     * Plain names such as aqua, navy and teal sit in the same sorted run as prefixed ones, so a
     * plain name's value depends on how many prefixed names sort ahead of it, not on any grouping
     * of its own.
     */
    public static final int aliceblue = 2131623949;
    public static final int antiquewhite = 2131623950;
    public static final int app_btn_red = 2131623951;
    public static final int app_middle_red = 2131623952;
    public static final int aqua = 2131623953;
    public static final int aquamarine = 2131623954;
    public static final int azure = 2131623955;
    public static final int background_floating_material_dark = 2131623956;
    public static final int background_floating_material_light = 2131623957;
    public static final int background_material_dark = 2131623958;
    public static final int background_material_light = 2131623959;
    public static final int background_tab_pressed = 2131623960;
    public static final int beige = 2131623961;
    public static final int bgColor_overlay = 2131623962;
    public static final int bisque = 2131623963;
    /**
     * Only an identifier is stored: black holds 2131623964, which is its place in the sequence and
     * carries nothing of the colour the name suggests, so getting a colour needs a lookup by this
     * number rather than using the int directly.
     */
    public static final int black = 2131623964;
    public static final int blanchedalmond = 2131623965;
    public static final int blue = 2131623966;
    public static final int blueviolet = 2131623967;
    public static final int bright_foreground_disabled_material_dark = 2131623968;
    public static final int bright_foreground_disabled_material_light = 2131623969;
    public static final int bright_foreground_inverse_material_dark = 2131623970;
    public static final int bright_foreground_inverse_material_light = 2131623971;
    public static final int bright_foreground_material_dark = 2131623972;
    public static final int bright_foreground_material_light = 2131623973;
    public static final int brown = 2131623974;
    public static final int burlywood = 2131623975;
    public static final int button_material_dark = 2131623976;
    public static final int button_material_light = 2131623977;
    public static final int cadetblue = 2131623978;
    /**
     * The four cardview_ entries, 2131623979 through 2131623982, sit together only because they
     * share a prefix and the run is sorted; nothing in the class ties them to each other beyond
     * their adjacent values.
     */
    public static final int cardview_dark_background = 2131623979;
    public static final int cardview_light_background = 2131623980;
    public static final int cardview_shadow_end_color = 2131623981;
    public static final int cardview_shadow_start_color = 2131623982;
    public static final int chartreuse = 2131623983;
    public static final int chocolate = 2131623984;
    public static final int choiceness = 2131623985;
    public static final int choiceness_f = 2131623986;
    /**
     * colorAccent comes before color_000000 because uppercase A (code 65) sorts ahead of the
     * underscore (code 95); anyone scanning for a name has to apply this code-value order, not a
     * case-insensitive one.
     */
    public static final int colorAccent = 2131623987;
    public static final int colorPrimary = 2131623988;
    public static final int colorPrimaryDark = 2131623989;
    /**
     * In the color_ block the characters after the underscore belong to the field name only;
     * color_000000 holds 2131623990, no field stores the hex digits its name carries, and two
     * names with similar digits are not related by value.
     */
    public static final int color_000000 = 2131623990;
    public static final int color_00000000 = 2131623991;
    public static final int color_007aff = 2131623992;
    public static final int color_105CD0 = 2131623993;
    public static final int color_1ba9d3 = 2131623994;
    public static final int color_214bab = 2131623995;
    public static final int color_2269D4 = 2131623996;
    public static final int color_23B7E5 = 2131623997;
    public static final int color_23bf0a = 2131623998;
    public static final int color_2693ee = 2131623999;
    public static final int color_2b2b2b = 2131624000;
    public static final int color_2c2c2c = 2131624001;
    public static final int color_2cc699 = 2131624002;
    public static final int color_333333 = 2131624003;
    public static final int color_3B3B3B = 2131624004;
    public static final int color_404040 = 2131624005;
    public static final int color_555555 = 2131624006;
    public static final int color_5b5b5b = 2131624007;
    public static final int color_5d5d5d = 2131624008;
    public static final int color_66000000 = 2131624009;
    public static final int color_666666 = 2131624010;
    public static final int color_6be1b5 = 2131624011;
    public static final int color_6e6e6e = 2131624012;
    public static final int color_747474 = 2131624013;
    public static final int color_7f414c = 2131624014;
    public static final int color_808080 = 2131624015;
    public static final int color_888888 = 2131624016;
    public static final int color_999999 = 2131624017;
    public static final int color_9b9b9b = 2131624018;
    public static final int color_9d9d9d = 2131624019;
    /**
     * color_A9A9A9 comes before color_a0a0a0, even though a9 would follow a0 if case were ignored,
     * because uppercase A (65) is below lowercase a (97); the same rule puts color_EB3625 and
     * color_F6F6F6 here as well.
     */
    public static final int color_A9A9A9 = 2131624020;
    public static final int color_EB3625 = 2131624021;
    public static final int color_F6F6F6 = 2131624022;
    public static final int color_a0a0a0 = 2131624023;
    public static final int color_aaaaaa = 2131624024;
    public static final int color_ababab = 2131624025;
    public static final int color_b3d940 = 2131624026;
    public static final int color_b6b6b6 = 2131624027;
    public static final int color_c0c0c0 = 2131624028;
    public static final int color_c1c1c1 = 2131624029;
    public static final int color_c2c2c2 = 2131624030;
    public static final int color_c4c4c4 = 2131624031;
    public static final int color_c5c5c5 = 2131624032;
    public static final int color_c7c7c7 = 2131624033;
    public static final int color_c7c7cd = 2131624034;
    public static final int color_c8c8c8 = 2131624035;
    public static final int color_cb0c14 = 2131624036;
    public static final int color_cccccc = 2131624037;
    public static final int color_ce6389 = 2131624038;
    public static final int color_d8d8d8 = 2131624039;
    public static final int color_d9d9d9 = 2131624040;
    public static final int color_dcdcdc = 2131624041;
    public static final int color_dd515e = 2131624042;
    public static final int color_e0e0e0 = 2131624043;
    public static final int color_e35584 = 2131624044;
    public static final int color_e4e4e4 = 2131624045;
    public static final int color_e4e5e6 = 2131624046;
    public static final int color_e5e5e5 = 2131624047;
    public static final int color_e5e5ff = 2131624048;
    public static final int color_e7c1bc = 2131624049;
    public static final int color_e7e7e7 = 2131624050;
    public static final int color_eeeee = 2131624051;
    public static final int color_ef7b8f = 2131624052;
    public static final int color_efefef = 2131624053;
    public static final int color_f0f0f0 = 2131624054;
    public static final int color_f2f2f2 = 2131624055;
    public static final int color_f35050 = 2131624056;
    public static final int color_f3b7d6 = 2131624057;
    public static final int color_f47972 = 2131624058;
    public static final int color_f5276f = 2131624059;
    public static final int color_f5f5f5 = 2131624060;
    public static final int color_f7f7f7 = 2131624061;
    public static final int color_f8bac5 = 2131624062;
    public static final int color_f9adcc = 2131624063;
    public static final int color_fafafa = 2131624064;
    public static final int color_fbfbfb = 2131624065;
    public static final int color_fcfcfc = 2131624066;
    public static final int color_fd7ba9 = 2131624067;
    public static final int color_fe4482 = 2131624068;
    public static final int color_fe6e9d = 2131624069;
    public static final int color_fe75a3 = 2131624070;
    public static final int color_fe89b0 = 2131624071;
    public static final int color_fe8cb2 = 2131624072;
    public static final int color_febbd2 = 2131624073;
    public static final int color_ff0000 = 2131624074;
    public static final int color_ff6499 = 2131624075;
    public static final int color_ff7db1 = 2131624076;
    public static final int color_ff8db3 = 2131624077;
    public static final int color_ff9eb0 = 2131624078;
    public static final int color_ffb2c0 = 2131624079;
    public static final int color_ffb2d3 = 2131624080;
    public static final int color_ffffff = 2131624081;
    /**
     * color_gray_click follows color_ffffff because g (103) is above f (102), and
     * color_gray_click_66 comes right after it because a name that is a whole prefix of another
     * sorts first; the two hold 2131624082 and 2131624083.
     */
    public static final int color_gray_click = 2131624082;
    public static final int color_gray_click_66 = 2131624083;
    public static final int color_line_cccccc = 2131624084;
    public static final int color_line_eeeeee = 2131624085;
    public static final int color_touming = 2131624086;
    public static final int color_white_click = 2131624087;
    /**
     * The com_ names come after every color_ name: both begin with co, and then l (108) in color
     * sorts below m (109) in com, so the com_ block begins at 2131624088, one above
     * color_white_click.
     */
    public static final int com_a6a6a6 = 2131624088;
    public static final int com_backgroud = 2131624089;
    public static final int com_black = 2131624090;
    public static final int com_black_alpha = 2131624091;
    public static final int com_black_alpha1 = 2131624092;
    public static final int com_black_alpha2 = 2131624093;
    public static final int com_blue = 2131624094;
    public static final int com_bule_alpha = 2131624095;
    public static final int com_cosmetic_content = 2131624096;
    public static final int com_ff5a5a = 2131624097;
    public static final int com_ff6800 = 2131624098;
    public static final int com_gold = 2131624099;
    public static final int com_gray = 2131624100;
    public static final int com_gray_alpha = 2131624101;
    public static final int com_gray_dark = 2131624102;
    public static final int com_gray_light = 2131624103;
    public static final int com_green = 2131624104;
    public static final int com_green_alpha = 2131624105;
    public static final int com_red = 2131624106;
    public static final int com_red_alpha = 2131624107;
    public static final int com_red_alpha_a = 2131624108;
    public static final int com_red_alpha_b = 2131624109;
    public static final int com_theme = 2131624110;
    public static final int com_theme_alpha = 2131624111;
    public static final int com_transparence = 2131624112;
    public static final int com_transparent = 2131624113;
    public static final int com_tvcolor = 2131624114;
    public static final int com_white = 2131624115;
    public static final int com_white_a = 2131624116;
    public static final int com_white_alpha = 2131624117;
    public static final int com_yellow = 2131624118;
    public static final int com_yellow_alpha = 2131624119;
    /**
     * These eight common_google_signin_btn_text_ entries follow com_yellow_alpha because com_ has
     * an underscore (95) where common has m (109); they run from 2131624120 to 2131624127 and are
     * separate constants from the shorter _dark and _light names of the second run.
     */
    public static final int common_google_signin_btn_text_dark_default = 2131624120;
    public static final int common_google_signin_btn_text_dark_disabled = 2131624121;
    public static final int common_google_signin_btn_text_dark_focused = 2131624122;
    public static final int common_google_signin_btn_text_dark_pressed = 2131624123;
    public static final int common_google_signin_btn_text_light_default = 2131624124;
    public static final int common_google_signin_btn_text_light_disabled = 2131624125;
    public static final int common_google_signin_btn_text_light_focused = 2131624126;
    public static final int common_google_signin_btn_text_light_pressed = 2131624127;
    public static final int coral = 2131624128;
    public static final int cornflowerblue = 2131624129;
    public static final int cornsilk = 2131624130;
    public static final int crimson = 2131624131;
    public static final int crop_bg = 2131624132;
    public static final int cyan = 2131624133;
    /**
     * dark_gray and dark_red come before darkblue because the underscore (95) sorts below b (98);
     * the same rule puts deep_blue and deep_pink ahead of deeppink, and light_pink ahead of
     * lightblue further on.
     */
    public static final int dark_gray = 2131624134;
    public static final int dark_red = 2131624135;
    public static final int darkblue = 2131624136;
    public static final int darkcyan = 2131624137;
    public static final int darkgoldenrod = 2131624138;
    /**
     * darkgray and darkgrey are separate constants with different values, 2131624139 and
     * 2131624141, with darkgreen between them; code using one spelling gets a different identifier
     * from the other, so the two are not interchangeable.
     */
    public static final int darkgray = 2131624139;
    public static final int darkgreen = 2131624140;
    public static final int darkgrey = 2131624141;
    public static final int darkkhaki = 2131624142;
    public static final int darkmagenta = 2131624143;
    public static final int darkolivegreen = 2131624144;
    public static final int darkorange = 2131624145;
    public static final int darkorchid = 2131624146;
    public static final int darkred = 2131624147;
    public static final int darksalmon = 2131624148;
    public static final int darkseagreen = 2131624149;
    public static final int darkslateblue = 2131624150;
    public static final int darkslategray = 2131624151;
    public static final int darkslategrey = 2131624152;
    public static final int darkturquoise = 2131624153;
    public static final int darkviolet = 2131624154;
    public static final int deep_blue = 2131624155;
    public static final int deep_pink = 2131624156;
    public static final int deeppink = 2131624157;
    public static final int deepskyblue = 2131624158;
    public static final int design_bottom_navigation_shadow_color = 2131624159;
    public static final int design_fab_shadow_end_color = 2131624160;
    public static final int design_fab_shadow_mid_color = 2131624161;
    public static final int design_fab_shadow_start_color = 2131624162;
    public static final int design_fab_stroke_end_inner_color = 2131624163;
    public static final int design_fab_stroke_end_outer_color = 2131624164;
    public static final int design_fab_stroke_top_inner_color = 2131624165;
    public static final int design_fab_stroke_top_outer_color = 2131624166;
    public static final int design_snackbar_background_color = 2131624167;
    public static final int design_textinput_error_color_dark = 2131624168;
    public static final int design_textinput_error_color_light = 2131624169;
    public static final int dialog_text_blue = 2131624170;
    public static final int dim_foreground_disabled_material_dark = 2131624171;
    public static final int dim_foreground_disabled_material_light = 2131624172;
    public static final int dim_foreground_material_dark = 2131624173;
    public static final int dim_foreground_material_light = 2131624174;
    /**
     * dimgray and dimgrey, like darkslategray and darkslategrey above, differ by one letter and
     * hold the adjacent values 2131624175 and 2131624176; each is its own constant.
     */
    public static final int dimgray = 2131624175;
    public static final int dimgrey = 2131624176;
    public static final int dodgerblue = 2131624177;
    public static final int drop_down_selected = 2131624178;
    public static final int drop_down_unselected = 2131624179;
    public static final int expert_black = 2131624180;
    public static final int expert_blue = 2131624181;
    public static final int expert_orange = 2131624182;
    public static final int expert_purple = 2131624183;
    public static final int firebrick = 2131624184;
    public static final int firstshow_1 = 2131624185;
    public static final int firstshow_2 = 2131624186;
    public static final int firstshow_3 = 2131624187;
    public static final int firstshow_4 = 2131624188;
    public static final int firstshow_5 = 2131624189;
    public static final int floralwhite = 2131624190;
    public static final int foreground_material_dark = 2131624191;
    public static final int foreground_material_light = 2131624192;
    public static final int forestgreen = 2131624193;
    public static final int fuchsia = 2131624194;
    public static final int gainsboro = 2131624195;
    public static final int get_more_exp_bg = 2131624196;
    public static final int get_more_exp_text = 2131624197;
    public static final int ghostwhite = 2131624198;
    /**
     * goSee_noselected sorts before gold because uppercase S (83) is below l (108); among the
     * goSee names, noselected comes before noselectedtwo as its prefix, and both come before
     * selected, giving 2131624199, 2131624200 and 2131624201.
     */
    public static final int goSee_noselected = 2131624199;
    public static final int goSee_noselectedtwo = 2131624200;
    public static final int goSee_selected = 2131624201;
    public static final int gold = 2131624202;
    public static final int goldenrod = 2131624203;
    public static final int gray = 2131624204;
    public static final int green = 2131624205;
    public static final int greenyellow = 2131624206;
    public static final int grey = 2131624207;
    public static final int highlighted_text_material_dark = 2131624208;
    public static final int highlighted_text_material_light = 2131624209;
    public static final int holo_red_light = 2131624210;
    public static final int honeydew = 2131624211;
    public static final int hotpink = 2131624212;
    public static final int indianred = 2131624213;
    public static final int indigo = 2131624214;
    public static final int item_background_color = 2131624215;
    public static final int item_line_color = 2131624216;
    public static final int ivory = 2131624217;
    public static final int khaki = 2131624218;
    public static final int lavender = 2131624219;
    public static final int lavenderblush = 2131624220;
    public static final int lawngreen = 2131624221;
    public static final int lemonchiffon = 2131624222;
    /**
     * level_high, level_low and level_mid follow name order, not the rank their names suggest: h,
     * l, m gives 2131624223, 2131624224 and 2131624225, so comparing these values numerically does
     * not rank the levels.
     */
    public static final int level_high = 2131624223;
    public static final int level_low = 2131624224;
    public static final int level_mid = 2131624225;
    public static final int light_pink = 2131624226;
    public static final int lightblue = 2131624227;
    public static final int lightcoral = 2131624228;
    public static final int lightcyan = 2131624229;
    public static final int lightgoldenrodyellow = 2131624230;
    public static final int lightgray = 2131624231;
    public static final int lightgreen = 2131624232;
    public static final int lightgrey = 2131624233;
    public static final int lightpink = 2131624234;
    public static final int lightsalmon = 2131624235;
    public static final int lightseagreen = 2131624236;
    public static final int lightskyblue = 2131624237;
    public static final int lightslategray = 2131624238;
    public static final int lightslategrey = 2131624239;
    public static final int lightsteelblue = 2131624240;
    public static final int lightyellow = 2131624241;
    public static final int lime = 2131624242;
    public static final int limegreen = 2131624243;
    public static final int linen = 2131624244;
    /**
     * list_item_topic_v2_num holds 2131624245, which is the base 2131623936 plus 309, its distance
     * from the first field; because each value follows position, adding or removing a name above
     * it would shift every later value by one, and classes compiled with the old inlined numbers
     * would then point at a different entry.
     */
    public static final int list_item_topic_v2_num = 2131624245;
    public static final int list_item_topic_v2_time = 2131624246;
    public static final int list_item_topic_v2_title = 2131624247;
    public static final int magenta = 2131624248;
    public static final int main_blue = 2131624249;
    public static final int main_gray_50 = 2131624250;
    public static final int main_green = 2131624251;
    public static final int main_orange = 2131624252;
    public static final int main_purple = 2131624253;
    public static final int maroon = 2131624254;
    /**
     * Numeric suffixes in the material_ names sort as text, not as numbers: material_grey_100,
     * _300, _50 and _600 appear in that order because 3 is compared with 5 and 5 with 6 before
     * length matters, which puts _50 between _300 and _600.
     */
    public static final int material_blue_grey_800 = 2131624255;
    public static final int material_blue_grey_900 = 2131624256;
    public static final int material_blue_grey_950 = 2131624257;
    public static final int material_deep_teal_200 = 2131624258;
    public static final int material_deep_teal_500 = 2131624259;
    public static final int material_grey_100 = 2131624260;
    public static final int material_grey_300 = 2131624261;
    public static final int material_grey_50 = 2131624262;
    public static final int material_grey_600 = 2131624263;
    public static final int material_grey_800 = 2131624264;
    public static final int material_grey_850 = 2131624265;
    public static final int material_grey_900 = 2131624266;
    public static final int mediumaquamarine = 2131624267;
    public static final int mediumblue = 2131624268;
    public static final int mediumorchid = 2131624269;
    public static final int mediumpurple = 2131624270;
    public static final int mediumseagreen = 2131624271;
    public static final int mediumslateblue = 2131624272;
    public static final int mediumspringgreen = 2131624273;
    public static final int mediumturquoise = 2131624274;
    public static final int mediumvioletred = 2131624275;
    public static final int midnightblue = 2131624276;
    public static final int mintcream = 2131624277;
    public static final int mistyrose = 2131624278;
    public static final int moccasin = 2131624279;
    public static final int navajowhite = 2131624280;
    public static final int navpage = 2131624281;
    public static final int navy = 2131624282;
    public static final int none_color = 2131624283;
    public static final int notification_icon_bg_color = 2131624284;
    public static final int notification_material_background_media_default_color = 2131624285;
    public static final int oldlace = 2131624286;
    public static final int olive = 2131624287;
    public static final int olivedrab = 2131624288;
    public static final int orange = 2131624289;
    public static final int orangered = 2131624290;
    public static final int orchid = 2131624291;
    public static final int order_now = 2131624292;
    public static final int palegoldenrod = 2131624293;
    public static final int palegreen = 2131624294;
    public static final int paleturquoise = 2131624295;
    public static final int palevioletred = 2131624296;
    public static final int papayawhip = 2131624297;
    public static final int peachpuff = 2131624298;
    public static final int peru = 2131624299;
    /**
     * The seven pickerview_ entries, 2131624300 through 2131624306, sit together through their
     * shared prefix; the three wheelview_textcolor_ names end in center, divider and out, and
     * appear in that order because c, d and o are compared first.
     */
    public static final int pickerview_bg_topbar = 2131624300;
    public static final int pickerview_timebtn_nor = 2131624301;
    public static final int pickerview_timebtn_pre = 2131624302;
    public static final int pickerview_topbar_title = 2131624303;
    public static final int pickerview_wheelview_textcolor_center = 2131624304;
    public static final int pickerview_wheelview_textcolor_divider = 2131624305;
    public static final int pickerview_wheelview_textcolor_out = 2131624306;
    public static final int pink = 2131624307;
    public static final int plugin_camera_black = 2131624308;
    public static final int plum = 2131624309;
    public static final int possible_result_points = 2131624310;
    public static final int powderblue = 2131624311;
    public static final int primary_dark_material_dark = 2131624312;
    public static final int primary_dark_material_light = 2131624313;
    public static final int primary_material_dark = 2131624314;
    public static final int primary_material_light = 2131624315;
    public static final int primary_text_default_material_dark = 2131624316;
    public static final int primary_text_default_material_light = 2131624317;
    public static final int primary_text_disabled_material_dark = 2131624318;
    public static final int primary_text_disabled_material_light = 2131624319;
    public static final int purple = 2131624320;
    public static final int red = 2131624321;
    public static final int result_view = 2131624322;
    public static final int ripple_material_dark = 2131624323;
    public static final int ripple_material_light = 2131624324;
    public static final int rosybrown = 2131624325;
    public static final int royalblue = 2131624326;
    public static final int saddlebrown = 2131624327;
    public static final int salmon = 2131624328;
    public static final int sandybrown = 2131624329;
    public static final int scan_corner_color = 2131624330;
    /**
     * seaShell sorts before seagreen and search_tag_cloud because uppercase S (83) is below g
     * (103) and r (114), which is why the name with a capital comes first among the sea names.
     */
    public static final int seaShell = 2131624331;
    public static final int seagreen = 2131624332;
    public static final int search_tag_cloud = 2131624333;
    public static final int secondary_text_default_material_dark = 2131624334;
    public static final int secondary_text_default_material_light = 2131624335;
    public static final int secondary_text_disabled_material_dark = 2131624336;
    public static final int secondary_text_disabled_material_light = 2131624337;
    public static final int sienna = 2131624338;
    public static final int silver = 2131624339;
    public static final int skin_progress = 2131624340;
    /**
     * skin_tab_1 to skin_tab_5 take consecutive values from 2131624341 to 2131624345, so the digit
     * suffix and the value rise together; subtracting 2131624340, the value of skin_progress just
     * above, gives the digit only as long as no name is inserted between them.
     */
    public static final int skin_tab_1 = 2131624341;
    public static final int skin_tab_2 = 2131624342;
    public static final int skin_tab_3 = 2131624343;
    public static final int skin_tab_4 = 2131624344;
    public static final int skin_tab_5 = 2131624345;
    public static final int skyblue = 2131624346;
    public static final int slateblue = 2131624347;
    public static final int slategray = 2131624348;
    public static final int slategrey = 2131624349;
    public static final int snow = 2131624350;
    public static final int springgreen = 2131624351;
    public static final int stat_nomal = 2131624352;
    public static final int stat_select = 2131624353;
    public static final int steelblue = 2131624354;
    public static final int style_divider_color = 2131624355;
    public static final int style_red = 2131624356;
    public static final int switch_thumb_disabled_material_dark = 2131624357;
    public static final int switch_thumb_disabled_material_light = 2131624358;
    public static final int switch_thumb_normal_material_dark = 2131624359;
    public static final int switch_thumb_normal_material_light = 2131624360;
    public static final int sys_color = 2131624361;
    public static final int tan = 2131624362;
    public static final int teal = 2131624363;
    /**
     * test_color comes before textColor because s (115) is below x (120) at the third character;
     * the comparison never reaches the underscore in one name or the capital C in the other.
     */
    public static final int test_color = 2131624364;
    public static final int textColor = 2131624365;
    public static final int thistle = 2131624366;
    public static final int tomato = 2131624367;
    /**
     * transparent and transparent2 hold 2131624368 and 2131624369; the shorter name comes first
     * because a name that is a whole prefix of another sorts ahead of it, the same rule that
     * orders com_black_alpha, com_black_alpha1 and com_black_alpha2.
     */
    public static final int transparent = 2131624368;
    public static final int transparent2 = 2131624369;
    public static final int turquoise = 2131624370;
    public static final int underline_text = 2131624371;
    public static final int user_center_text_color = 2131624372;
    public static final int viewfinder_mask = 2131624373;
    public static final int violet = 2131624374;
    public static final int wheat = 2131624375;
    public static final int white = 2131624376;
    public static final int whitesmoke = 2131624377;
    public static final int window_bg = 2131624378;
    public static final int xupdate_default_theme_color = 2131624379;
    /**
     * yellow, at 2131624380, ends the first sorted run: that run has 444 names with offsets 1 to
     * 444 above the base, so the next value, 2131624381, goes to a name that starts the order
     * over.
     */
    public static final int yellow = 2131624380;
    /**
     * A second sorted run starts here with an abc_ name even though abc_ names already appeared
     * near the top; the numbering carries on without a gap across the break, and this run has 32
     * names from 2131624381 to 2131624412.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131624381;
    public static final int abc_background_cache_hint_selector_material_light = 2131624382;
    public static final int abc_btn_colored_borderless_text_material = 2131624383;
    public static final int abc_btn_colored_text_material = 2131624384;
    public static final int abc_color_highlight_material = 2131624385;
    public static final int abc_hint_foreground_material_dark = 2131624386;
    public static final int abc_hint_foreground_material_light = 2131624387;
    public static final int abc_primary_text_disable_only_material_dark = 2131624388;
    public static final int abc_primary_text_disable_only_material_light = 2131624389;
    public static final int abc_primary_text_material_dark = 2131624390;
    public static final int abc_primary_text_material_light = 2131624391;
    public static final int abc_search_url_text = 2131624392;
    public static final int abc_secondary_text_material_dark = 2131624393;
    public static final int abc_secondary_text_material_light = 2131624394;
    public static final int abc_tint_btn_checkable = 2131624395;
    public static final int abc_tint_default = 2131624396;
    public static final int abc_tint_edittext = 2131624397;
    public static final int abc_tint_seek_thumb = 2131624398;
    public static final int abc_tint_spinner = 2131624399;
    public static final int abc_tint_switch_thumb = 2131624400;
    public static final int abc_tint_switch_track = 2131624401;
    /**
     * action_text_color holds 2131624402, while action_text_color_enabled, _normal and _pressed in
     * the first run hold 2131623943 to 2131623945; the shorter name is a separate constant in a
     * separate run, and nothing in the class derives one from the others.
     */
    public static final int action_text_color = 2131624402;
    public static final int color_selector_radiobutton = 2131624403;
    public static final int common_google_signin_btn_text_dark = 2131624404;
    public static final int common_google_signin_btn_text_light = 2131624405;
    public static final int design_error = 2131624406;
    public static final int design_tint_password_toggle = 2131624407;
    public static final int normal_text_color = 2131624408;
    /**
     * selectl_text_color comes before selector_color_bottom_text because l (108) is below o (111)
     * at the seventh character, so the two adjacent names hold 2131624409 and 2131624410.
     */
    public static final int selectl_text_color = 2131624409;
    public static final int selector_color_bottom_text = 2131624410;
    public static final int switch_thumb_material_dark = 2131624411;
    /**
     * Last and highest value, 2131624412; the class holds 477 fields, one leading entry plus 444
     * and 32 in the two runs, and 2131624412 minus the base 2131623936 is 476, which fits one
     * value per field with none skipped.
     */
    public static final int switch_thumb_material_light = 2131624412;
}
