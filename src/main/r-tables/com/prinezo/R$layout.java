/*
 * Integer identifiers for layout resources, one static final int per name, in a single final class
 * with no methods or state. Each value uses type byte 0x03 under package 0x7f, so none can equal
 * an id from the 0x7f0b table, and as compile-time constants they are copied into calling classes
 * when those are compiled.
 */
package com.prinezo;

/**
 * Like the id table, the class takes the nested-class binary-name form and is used only through
 * its static fields; a layout name and an id name may coincide while their values stay apart.
 */
public final class R$layout {
    /**
     * about_ours has entry 0x0000, yet its full value 0x7f030000 is still non-zero; entries run up
     * to 0x0065 for xlistview_header, which is 102 index values.
     */
    public static final int about_ours = 0x7f030000;
    public static final int add_baby_dialog = 0x7f030001;
    public static final int arc_menu = 0x7f030002;
    public static final int baby_manger = 0x7f030003;
    public static final int center_frame = 0x7f030004;
    /**
     * comment_level_head (entry 0x0009) is listed before comm_mother_header_and_name (0x0005)
     * through comm_sth_publish (0x0008), even though 'comm_' sorts before 'comment' by character
     * code, so neither listing order nor value order should be relied on.
     */
    public static final int comment_level_head = 0x7f030009;
    public static final int comm_mother_header_and_name = 0x7f030005;
    public static final int comm_popup_menu = 0x7f030006;
    public static final int comm_popup_menu_item = 0x7f030007;
    public static final int comm_sth_publish = 0x7f030008;
    public static final int dialog_imageloading = 0x7f03000a;
    public static final int district_dialog = 0x7f03000b;
    public static final int empty_main = 0x7f03000c;
    public static final int feed_comment = 0x7f03000d;
    public static final int feed_comment_single = 0x7f03000e;
    public static final int feed_head = 0x7f03000f;
    public static final int feed_item_comment = 0x7f030010;
    public static final int feed_list_mother_info = 0x7f030011;
    public static final int feed_list_pop_window_feed_browse_type = 0x7f030012;
    public static final int feed_micro_pic = 0x7f030013;
    public static final int feed_micro_text = 0x7f030014;
    public static final int feed_putong_pic = 0x7f030015;
    public static final int feed_putong_text = 0x7f030016;
    public static final int feed_subject = 0x7f030017;
    public static final int feed_type_with_line = 0x7f030018;
    public static final int friends_list_item = 0x7f030019;
    public static final int get_shareqq_params_dialog = 0x7f03001a;
    public static final int imageshower = 0x7f03001b;
    /**
     * The layout left (0x7f03001c) and the id left (0x7f0b0012) share a name but not a value; the
     * same holds for left_frame, right_frame, center_frame, empty_main, arc_menu and progress, so
     * the table a constant comes from decides what it refers to.
     */
    public static final int left = 0x7f03001c;
    public static final int left_frame = 0x7f03001d;
    public static final int line = 0x7f03001e;
    public static final int login = 0x7f03001f;
    public static final int menu_item_1 = 0x7f030020;
    public static final int menu_item_2 = 0x7f030021;
    public static final int message_main = 0x7f030022;
    public static final int mmb_account = 0x7f030023;
    public static final int mmb_rule = 0x7f030024;
    public static final int more_item = 0x7f030025;
    public static final int my = 0x7f030026;
    public static final int my_listheader = 0x7f030027;
    public static final int mygroup_item = 0x7f030028;
    public static final int myinfo_banner = 0x7f030029;
    public static final int nearby_friend = 0x7f03002a;
    public static final int nearby_friend_item = 0x7f03002b;
    public static final int no_friendship_cover = 0x7f03002c;
    public static final int notice_all = 0x7f03002d;
    public static final int notice_count = 0x7f03002e;
    public static final int notice_item = 0x7f03002f;
    public static final int notice_pop = 0x7f030030;
    public static final int pomenu_item = 0x7f030031;
    public static final int pop_item = 0x7f030032;
    public static final int poplayout = 0x7f030033;
    public static final int popmenu = 0x7f030034;
    public static final int progress = 0x7f030035;
    public static final int pull_down_list_foot = 0x7f030036;
    public static final int random_friend_item = 0x7f030037;
    public static final int refresh_bar = 0x7f030038;
    public static final int right_frame = 0x7f030039;
    public static final int search_friend = 0x7f03003a;
    public static final int search_friend_header = 0x7f03003b;
    public static final int select_friend_dialog = 0x7f03003c;
    /**
     * select_friend_dialog_item (0x003d) follows select_friend_dialog (0x003c) in both orders,
     * since a name that is a prefix of another sorts first.
     */
    public static final int select_friend_dialog_item = 0x7f03003d;
    public static final int select_group_dialog = 0x7f03003e;
    public static final int select_group_item = 0x7f03003f;
    public static final int settings = 0x7f030040;
    public static final int sliding = 0x7f030041;
    public static final int sliding_titlebar = 0x7f030042;
    public static final int sms_chat = 0x7f030043;
    public static final int sms_chat_list_item = 0x7f030044;
    public static final int square_comm_notes_detail_author_info = 0x7f030045;
    public static final int square_detail_post = 0x7f030046;
    public static final int square_detail_post_item = 0x7f030047;
    public static final int square_detail_question = 0x7f030048;
    public static final int square_detail_question_header = 0x7f030049;
    public static final int square_detail_question_item = 0x7f03004a;
    public static final int square_group_item = 0x7f03004b;
    public static final int square_group_show = 0x7f03004c;
    public static final int square_main_mix = 0x7f03004d;
    public static final int square_main_txt = 0x7f03004e;
    public static final int square_main_txt_search_item = 0x7f03004f;
    public static final int square_media_mode = 0x7f030050;
    public static final int square_media_mode_item = 0x7f030051;
    public static final int square_media_mode_text_item = 0x7f030052;
    public static final int square_notes_detail_menu = 0x7f030053;
    public static final int square_notes_detail_menu_item = 0x7f030054;
    public static final int square_question_comment = 0x7f030055;
    public static final int square_question_more_comment_header = 0x7f030056;
    public static final int square_question_one = 0x7f030057;
    public static final int square_question_one_comment_item = 0x7f030058;
    public static final int square_switch_txt_mix_bar = 0x7f030059;
    public static final int square_textshow_noteslist_header = 0x7f03005a;
    public static final int square_textshow_noteslist_item = 0x7f03005b;
    public static final int start = 0x7f03005c;
    public static final int sugess_activity = 0x7f03005d;
    public static final int tab = 0x7f03005e;
    public static final int tab_feed = 0x7f03005f;
    public static final int tab_friend = 0x7f030060;
    public static final int tab_more = 0x7f030061;
    public static final int titlebar = 0x7f030062;
    public static final int view_image = 0x7f030063;
    public static final int xlistview_footer = 0x7f030064;
    /**
     * xlistview_header (0x0065) holds the highest entry, one above xlistview_footer at 0x0064.
     */
    public static final int xlistview_header = 0x7f030065;
};
