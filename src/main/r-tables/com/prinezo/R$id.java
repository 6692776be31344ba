/*
 * Integer identifiers for id resources, one public static final int per name, held in a single
 * final class with no methods, no state and no call order. Every value has the Android resource
 * layout 0xPPTTEEEE: package byte 0x7f, type byte 0x0b shared by every constant here, and a 16-bit
 * entry index. Because each field is a compile-time constant, javac copies the number into every
 * class that reads it, so a changed value reaches only callers that are recompiled.
 */
package com.prinezo;

/**
 * The dollar sign gives the source the binary-name form Java uses for a nested class called id
 * inside R, while here it is an ordinary top-level class; callers reach the constants as
 * R$id.NAME, and no instance is needed since every member is static.
 */
public final class R$id {
    /**
     * Worked decoding: 0x7f0b0048 splits into package 0x7f, type 0x0b and entry 0x0048, which is
     * entry 72 in decimal; every other field splits the same way, so only the low four hex digits
     * tell two ids in this table apart.
     */
    public static final int ID_COMM_MOTHER_NAME = 0x7f0b0048;
    public static final int ID_COMM_POPUP_MENU_ITEM = 0x7f0b004a;
    /**
     * Fields are listed by name, not by value: this field follows ID_COMM_POPUP_MENU_ITEM because
     * it extends the same prefix, yet its value 0x0049 is one below that field's 0x004a, so code
     * must not assume that source order matches numeric order.
     */
    public static final int ID_COMM_POPUP_MENU_ITEM_MAIN = 0x7f0b0049;
    public static final int ID_FRIENDS_LIST_ITEM_AGE = 0x7f0b0097;
    public static final int ID_FRIENDS_LIST_ITEM_BEAN_CNT = 0x7f0b009b;
    public static final int ID_FRIENDS_LIST_ITEM_FLOWER_CNT = 0x7f0b009a;
    public static final int ID_FRIENDS_LIST_ITEM_HEADICON = 0x7f0b0092;
    public static final int ID_FRIENDS_LIST_ITEM_NICK = 0x7f0b0096;
    /**
     * The ID_LOGIN fields take 0x00a7 to 0x00ac except 0x00aa, which is show_agreeMent; in numeric
     * order they run USERID, PSW, AGREEN and then the two buttons, the reverse of how the first
     * three are listed.
     */
    public static final int ID_LOGIN_AGREEN = 0x7f0b00a9;
    public static final int ID_LOGIN_PSW_ETXT = 0x7f0b00a8;
    public static final int ID_LOGIN_SINA_BTN = 0x7f0b00ab;
    public static final int ID_LOGIN_TENGXUN_BTN = 0x7f0b00ac;
    public static final int ID_LOGIN_USERID_ETXT = 0x7f0b00a7;
    public static final int ID_MAIN_FEED_BROWSER_TYPE_ALL_TXTV = 0x7f0b0083;
    public static final int ID_MAIN_FEED_BROWSER_TYPE_DIARY_TXTV = 0x7f0b0084;
    public static final int ID_MAIN_FEED_BROWSER_TYPE_GROUP_TXTV = 0x7f0b0085;
    /**
     * BROWSE_ sorts after BROWSER because '_' (0x5F) is above 'R' (0x52) in character codes, which
     * puts this frame id last among the four browse-type fields although its entry 0x0082 is the
     * lowest of them.
     */
    public static final int ID_MAIN_FEED_BROWSE_TYPE_FRMLO = 0x7f0b0082;
    public static final int ID_NOTICE_ITEM_AUTHOR_HEADICON = 0x7f0b00e4;
    public static final int ID_NOTICE_ITEM_AUTHOR_NAME = 0x7f0b00e5;
    public static final int ID_NOTICE_ITEM_CONTENT = 0x7f0b00e6;
    public static final int ID_NOTICE_ITEM_READ_FLAG = 0x7f0b00e3;
    public static final int ID_NOTICE_ITEM_TIME = 0x7f0b00e7;
    public static final int ID_NOTICE_POP_ARROW_HEADER = 0x7f0b00ea;
    public static final int ID_NOTICE_POP_AUTHOR_HEADICON = 0x7f0b00e8;
    public static final int ID_NOTICE_POP_CONTENT = 0x7f0b00e9;
    /**
     * The notice-count id 0x00e2 sits below the notice item ids 0x00e3 to 0x00e7 and the other
     * popup ids 0x00e8 to 0x00ea, so grouping by name prefix does not give a contiguous numeric
     * block.
     */
    public static final int ID_NOTICE_POP_NOTICE_CNT = 0x7f0b00e2;
    public static final int ID_SMS_CHAT_EDITTEXT = 0x7f0b010b;
    public static final int ID_SMS_CHAT_ITEM_CONTENT = 0x7f0b0110;
    public static final int ID_SMS_CHAT_ITEM_CONTENT_AREA = 0x7f0b010e;
    public static final int ID_SMS_CHAT_ITEM_TIME = 0x7f0b010d;
    /**
     * Ids with the SMS_CHAT prefix run from 0x0109 to 0x0110 but skip 0x010f, which belongs to
     * pic_or_content, so deriving one id from another by adding an offset would land on an
     * unrelated view; refer to each field by name.
     */
    public static final int ID_SMS_CHAT_LISTVIEW = 0x7f0b0109;
    public static final int ID_SMS_CHAT_PHOTO_SEL = 0x7f0b010a;
    public static final int ID_SMS_CHAT_SEND = 0x7f0b010c;
    /**
     * ID_SQUARE_MAIN (0x00a1) and its two grid ids at 0x00a3 and 0x00a4 leave 0x00a2 to mmb_logo,
     * another case of a name prefix not owning a closed range.
     */
    public static final int ID_SQUARE_MAIN = 0x7f0b00a1;
    public static final int ID_SQUARE_MAIN_FUNC_ICON_LARGE_GRIDV = 0x7f0b00a4;
    public static final int ID_SQUARE_MAIN_FUNC_ICON_SMALL_GRIDV = 0x7f0b00a3;
    public static final int ID_SQUARE_MAIN_FUNC_ITEM_DESC = 0x7f0b00af;
    public static final int ID_SQUARE_MAIN_FUNC_ITEM_ICON = 0x7f0b00ae;
    public static final int ID_SQUARE_NOTES_DETAIL_COMM_AUTHOR_INFO = 0x7f0b0111;
    public static final int ID_SQUARE_NOTES_DETAIL_COMM_AUTHOR_NAME = 0x7f0b0112;
    public static final int ID_SQUARE_NOTES_DETAIL_COMM_BABY_AGE = 0x7f0b0113;
    public static final int ID_SQUARE_NOTES_DETAIL_COMM_FROM = 0x7f0b0114;
    public static final int ID_SQUARE_NOTES_DETAIL_COMM_TIME = 0x7f0b0115;
    public static final int ID_SQUARE_NOTES_DETAIL_MENU_ITEM = 0x7f0b013d;
    public static final int ID_SQUARE_NOTES_DETAIL_MENU_ITEM_DESC = 0x7f0b013e;
    public static final int ID_SQUARE_TEXTSHOW_NOTESLIST_ITEM_NOTES_AUTHOR = 0x7f0b0153;
    public static final int ID_SQUARE_TEXTSHOW_NOTESLIST_ITEM_NOTES_CNT = 0x7f0b014f;
    public static final int ID_SQUARE_TEXTSHOW_NOTESLIST_ITEM_NOTES_RSPMOTHER = 0x7f0b0152;
    public static final int ID_SQUARE_TEXTSHOW_NOTESLIST_ITEM_NOTES_RSPTIME = 0x7f0b0150;
    public static final int ID_SQUARE_TEXTSHOW_NOTESLIST_ITEM_NOTES_TITLE = 0x7f0b0151;
    public static final int ID_STARTUP_GL_MMB_INTRODUCE = 0x7f0b0154;
    public static final int ID_STARTUP_LONGIN_BTN = 0x7f0b0155;
    public static final int ID_STARTUP_REGISTER_BTN = 0x7f0b0156;
    public static final int ID_STH_PUBLISH_CONTENT = 0x7f0b004f;
    public static final int ID_STH_PUBLISH_HEADICON = 0x7f0b004c;
    public static final int ID_STH_PUBLISH_HEADICON_AREA = 0x7f0b004b;
    public static final int ID_STH_PUBLISH_MEDIA = 0x7f0b0051;
    public static final int ID_STH_PUBLISH_MEDIA_AREA = 0x7f0b0050;
    public static final int ID_STH_PUBLISH_SHARE_AREA = 0x7f0b0053;
    public static final int ID_STH_PUBLISH_SHARE_MMB = 0x7f0b0054;
    public static final int ID_STH_PUBLISH_SHARE_SETTING_AREA = 0x7f0b0052;
    public static final int ID_STH_PUBLISH_SPEECH_RECOGNIZE = 0x7f0b004d;
    public static final int ID_STH_PUBLISH_TITLE = 0x7f0b004e;
    /**
     * This upper-case name without the ID_ prefix still sorts after every ID_ field because 'S'
     * follows 'I', and before all lower-case names because upper-case letters have lower character
     * codes than lower-case ones.
     */
    public static final int SQUARE_NOTES_DETAIL_MENU_GRIDVIEW = 0x7f0b013c;
    public static final int action_arrow = 0x7f0b0139;
    /**
     * Mixed-case names are placed by character code too, so afterDescendants precedes age ('f' is
     * below 'g') while its value 0x0028 is far below age's 0x0077.
     */
    public static final int afterDescendants = 0x7f0b0028;
    public static final int age = 0x7f0b0077;
    public static final int agree = 0x7f0b00de;
    public static final int agree_or_reject = 0x7f0b0072;
    public static final int all = 0x7f0b0026;
    public static final int all_bang = 0x7f0b014c;
    public static final int always = 0x7f0b000e;
    public static final int alwaysScroll = 0x7f0b002c;
    public static final int animation = 0x7f0b0024;
    public static final int anyRtl = 0x7f0b001b;
    public static final int aor1 = 0x7f0b0073;
    public static final int aor2 = 0x7f0b0074;
    public static final int arc_menu = 0x7f0b0117;
    public static final int arrow_icon = 0x7f0b00d6;
    public static final int auto = 0x7f0b000b;
    public static final int baby_layout = 0x7f0b0043;
    public static final int babyage = 0x7f0b007e;
    public static final int babyinfo = 0x7f0b00ff;
    public static final int beans = 0x7f0b0081;
    public static final int beforeDescendants = 0x7f0b0027;
    public static final int bigpic = 0x7f0b009f;
    public static final int birthday_layout = 0x7f0b003b;
    public static final int blocksDescendants = 0x7f0b0029;
    public static final int btnadd = 0x7f0b00dc;
    public static final int btnsearch = 0x7f0b00fa;
    public static final int cancel = 0x7f0b003e;
    public static final int cbagree = 0x7f0b00c3;
    public static final int center = 0x7f0b001f;
    public static final int center_frame = 0x7f0b0044;
    public static final int city = 0x7f0b005a;
    /**
     * col1 (0x00cb) and column1 (0x0091) are separate ids with unrelated values, as are col2 and
     * column2, so swapping one name for the similar one targets a different view.
     */
    public static final int col1 = 0x7f0b00cb;
    public static final int col2 = 0x7f0b00cf;
    public static final int column1 = 0x7f0b0091;
    public static final int column2 = 0x7f0b0094;
    public static final int comm_head_with_level = 0x7f0b0086;
    public static final int comment = 0x7f0b012b;
    public static final int comment_area1 = 0x7f0b013f;
    public static final int comment_content = 0x7f0b007b;
    public static final int comment_content_date = 0x7f0b007a;
    public static final int comment_date = 0x7f0b007c;
    public static final int comment_edit = 0x7f0b005f;
    public static final int comment_edit_panel = 0x7f0b005d;
    public static final int comment_head = 0x7f0b0079;
    public static final int comment_icon = 0x7f0b0148;
    public static final int comment_layout = 0x7f0b0089;
    public static final int comment_nick = 0x7f0b0140;
    public static final int comment_time = 0x7f0b0142;
    public static final int comment_txt = 0x7f0b0141;
    public static final int commfriend_count = 0x7f0b0070;
    public static final int commtitlebar = 0x7f0b0105;
    public static final int contact_method = 0x7f0b0158;
    public static final int content_body = 0x7f0b011a;
    public static final int content_media = 0x7f0b0119;
    public static final int content_text = 0x7f0b011b;
    public static final int control_hint = 0x7f0b0041;
    public static final int control_layout = 0x7f0b0040;
    public static final int copy_right = 0x7f0b0034;
    public static final int copy_right2 = 0x7f0b0035;
    public static final int cover = 0x7f0b006e;
    public static final int coverlayout = 0x7f0b00b1;
    public static final int create_date = 0x7f0b008a;
    public static final int current_select = 0x7f0b0058;
    public static final int defaultPosition = 0x7f0b0011;
    public static final int desc = 0x7f0b0071;
    public static final int disabled = 0x7f0b002a;
    public static final int distinct = 0x7f0b007f;
    public static final int district = 0x7f0b005b;
    public static final int district_yes = 0x7f0b00be;
    public static final int divider_middle = 0x7f0b006c;
    public static final int dpbirthday = 0x7f0b003c;
    public static final int empty_main = 0x7f0b005c;
    /**
     * Each et field has a _yes partner whose value is one higher, from 0x00b5/0x00b6 through
     * 0x00bb/0x00bc; that adjacency is only a property of the present numbers, so look each
     * partner up by name rather than adding one.
     */
    public static final int etname = 0x7f0b00b5;
    public static final int etname_yes = 0x7f0b00b6;
    public static final int etnick = 0x7f0b00b7;
    public static final int etnick_yes = 0x7f0b00b8;
    public static final int etpwd = 0x7f0b00b9;
    public static final int etpwd_yes = 0x7f0b00ba;
    public static final int etrepwd = 0x7f0b00bb;
    public static final int etrepwd_yes = 0x7f0b00bc;
    public static final int etsearch = 0x7f0b00fb;
    public static final int feed_mother_head = 0x7f0b0063;
    public static final int feed_mother_level = 0x7f0b0064;
    public static final int feed_type = 0x7f0b0087;
    public static final int firstStrong = 0x7f0b001a;
    public static final int flowers = 0x7f0b0080;
    public static final int friend_status = 0x7f0b00dd;
    public static final int gender_layout = 0x7f0b0036;
    public static final int gender_radio_group = 0x7f0b0037;
    /**
     * gone is 0x7f0b0003, invisible 0x7f0b0002 and visible 0x7f0b0001; these are id values, not
     * the View.VISIBLE, INVISIBLE and GONE flags (0, 4 and 8), so passing one to setVisibility
     * would not have the effect its name suggests.
     */
    public static final int gone = 0x7f0b0003;
    public static final int gravity = 0x7f0b001c;
    public static final int group_desc = 0x7f0b00d5;
    public static final int group_icon = 0x7f0b00d4;
    public static final int group_name = 0x7f0b0131;
    public static final int hardware = 0x7f0b0015;
    public static final int head = 0x7f0b0055;
    public static final int head_area = 0x7f0b012c;
    public static final int head_layout = 0x7f0b006d;
    public static final int high = 0x7f0b000d;
    /**
     * horizontal (0x0005) and vertical (0x0006) likewise differ from LinearLayout.HORIZONTAL and
     * VERTICAL (0 and 1) and cannot stand in for an orientation.
     */
    public static final int horizontal = 0x7f0b0005;
    public static final int icon = 0x7f0b00ed;
    public static final int icon_layout = 0x7f0b00ad;
    public static final int ifContentScrolls = 0x7f0b000f;
    /**
     * imageview holds 0x0165, directly below the xlistview footer block, while listView is 0x00f0;
     * case and prefixes matter, so list (0x0061), listView and mlist (0x00a0) are three different
     * ids.
     */
    public static final int imageview = 0x7f0b0165;
    public static final int inherit = 0x7f0b0018;
    public static final int insideInset = 0x7f0b0008;
    public static final int insideOverlay = 0x7f0b0007;
    public static final int invisible = 0x7f0b0002;
    public static final int item_layout = 0x7f0b003f;
    public static final int iv_content = 0x7f0b00f8;
    public static final int ivcamera = 0x7f0b00b3;
    public static final int ivhead = 0x7f0b00b2;
    public static final int ivyes = 0x7f0b00b4;
    public static final int left = 0x7f0b0012;
    public static final int left_frame = 0x7f0b00a5;
    public static final int leftbutton = 0x7f0b0163;
    public static final int level = 0x7f0b0056;
    public static final int list = 0x7f0b0061;
    public static final int listView = 0x7f0b00f0;
    public static final int llbabyinfo = 0x7f0b00bf;
    public static final int loadingprogress = 0x7f0b00c8;
    public static final int locale = 0x7f0b0019;
    public static final int login_main = 0x7f0b00a6;
    public static final int logo = 0x7f0b0030;
    public static final int logout = 0x7f0b0103;
    public static final int low = 0x7f0b000c;
    public static final int ltr = 0x7f0b0016;
    public static final int main_area = 0x7f0b0062;
    public static final int main_content_area = 0x7f0b0118;
    public static final int main_question = 0x7f0b0147;
    public static final int main_tab = 0x7f0b0159;
    public static final int member_cnt = 0x7f0b012e;
    public static final int mlist = 0x7f0b00a0;
    public static final int mmb_logo = 0x7f0b00a2;
    public static final int mmb_title_bar = 0x7f0b0042;
    public static final int mmhead = 0x7f0b0046;
    public static final int mmlevel = 0x7f0b0047;
    public static final int more_item_desc = 0x7f0b00c6;
    public static final int more_item_icon = 0x7f0b00c5;
    public static final int mother_info_layout = 0x7f0b007d;
    public static final int mother_level = 0x7f0b0093;
    public static final int mother_or_father = 0x7f0b00c0;
    public static final int multipleChoice = 0x7f0b002e;
    public static final int multipleChoiceModal = 0x7f0b002f;
    public static final int my_browser = 0x7f0b00d2;
    public static final int my_favor = 0x7f0b00cd;
    public static final int my_friend = 0x7f0b00ce;
    public static final int my_micro_diary = 0x7f0b00cc;
    public static final int my_post = 0x7f0b00d0;
    public static final int my_response = 0x7f0b00d1;
    public static final int mygroup_title = 0x7f0b00d3;
    public static final int myinfo_banner = 0x7f0b00c9;
    public static final int myspace = 0x7f0b00ca;
    public static final int name = 0x7f0b00ee;
    public static final int never = 0x7f0b0010;
    public static final int new_bang = 0x7f0b014e;
    public static final int nick = 0x7f0b0076;
    public static final int nick_and_age = 0x7f0b0095;
    /**
     * yes (0x0022) and no (0x0023) are adjacent entries although they sit far apart in the
     * listing; they are plain ids and carry no boolean meaning as numbers.
     */
    public static final int no = 0x7f0b0023;
    public static final int none = 0x7f0b0004;
    public static final int normal = 0x7f0b002b;
    public static final int notice_layout = 0x7f0b015e;
    public static final int notice_main = 0x7f0b00e1;
    public static final int notice_text = 0x7f0b015f;
    public static final int noticecount = 0x7f0b00eb;
    public static final int ok = 0x7f0b003d;
    public static final int outsideInset = 0x7f0b000a;
    public static final int outsideOverlay = 0x7f0b0009;
    public static final int owner_baby_birthday = 0x7f0b0134;
    public static final int owner_head = 0x7f0b0132;
    public static final int owner_nick = 0x7f0b0133;
    public static final int path = 0x7f0b008c;
    public static final int pathline = 0x7f0b0075;
    public static final int pic = 0x7f0b0088;
    public static final int pic_or_content = 0x7f0b010f;
    public static final int pop_direction = 0x7f0b0162;
    public static final int post_cnt = 0x7f0b012d;
    public static final int post_title = 0x7f0b0116;
    public static final int progress = 0x7f0b00f1;
    public static final int progressBar1 = 0x7f0b0057;
    public static final int province = 0x7f0b0059;
    public static final int pulldown_listview = 0x7f0b0060;
    public static final int putong_text = 0x7f0b008d;
    public static final int question_desc = 0x7f0b0127;
    public static final int question_media = 0x7f0b0128;
    public static final int question_subject_area = 0x7f0b0125;
    public static final int question_subject_divider = 0x7f0b0129;
    public static final int question_title = 0x7f0b0126;
    public static final int radio_broadcast = 0x7f0b015b;
    /**
     * radio_chat is 0x015a, one below radio_broadcast listed just above it; the four radio ids
     * cover 0x015a to 0x015d in an order unlike their listing.
     */
    public static final int radio_chat = 0x7f0b015a;
    public static final int radio_friends = 0x7f0b015c;
    public static final int radio_search = 0x7f0b015d;
    public static final int rbboy = 0x7f0b0038;
    public static final int rbfather = 0x7f0b00c2;
    public static final int rbgirl = 0x7f0b0039;
    public static final int rbmother = 0x7f0b00c1;
    public static final int rbunkown = 0x7f0b003a;
    public static final int ref = 0x7f0b00f2;
    public static final int ref_body = 0x7f0b011c;
    public static final int ref_content = 0x7f0b011f;
    public static final int ref_head = 0x7f0b011e;
    public static final int ref_picture = 0x7f0b0120;
    public static final int refbar = 0x7f0b00f3;
    public static final int refbase = 0x7f0b011d;
    public static final int refresh_button = 0x7f0b0078;
    public static final int reject = 0x7f0b00df;
    public static final int relation_layout = 0x7f0b006f;
    public static final int right = 0x7f0b0013;
    public static final int right_frame = 0x7f0b00f9;
    public static final int right_icon_layout = 0x7f0b00c7;
    public static final int rightbutton = 0x7f0b0164;
    public static final int rlhead = 0x7f0b00d8;
    public static final int row1 = 0x7f0b0100;
    public static final int row2 = 0x7f0b0101;
    public static final int row3 = 0x7f0b0102;
    public static final int rtl = 0x7f0b0017;
    public static final int sanjiaoxing = 0x7f0b00ef;
    /**
     * Entry 0x0000 is the lowest index in the table, yet the full value is 0x7f0b0000 because the
     * package and type bytes are set; no constant here is zero or negative as an int, since 0x7f
     * keeps the sign bit clear.
     */
    public static final int scrapped_view = 0x7f0b0000;
    public static final int scrolling = 0x7f0b0025;
    public static final int searchByNearby = 0x7f0b00fc;
    public static final int searchBySina = 0x7f0b00fe;
    public static final int searchByTongxunlu = 0x7f0b00fd;
    public static final int searchby_desc = 0x7f0b0138;
    public static final int searchby_icon = 0x7f0b0137;
    public static final int searchby_list = 0x7f0b014d;
    public static final int send_comment_button = 0x7f0b005e;
    public static final int send_flower = 0x7f0b0098;
    public static final int send_privatemessage = 0x7f0b0099;
    public static final int share_friend_count = 0x7f0b00e0;
    public static final int shareqq_commit = 0x7f0b009e;
    public static final int shareqq_summary = 0x7f0b009d;
    public static final int shareqq_title = 0x7f0b009c;
    public static final int show_agreeMent = 0x7f0b00aa;
    public static final int sign_date = 0x7f0b0130;
    public static final int sign_date_area = 0x7f0b012f;
    public static final int sign_from = 0x7f0b0123;
    public static final int sign_nick = 0x7f0b0122;
    public static final int sign_relative_layout = 0x7f0b0121;
    public static final int sign_time = 0x7f0b0124;
    public static final int simple_title = 0x7f0b013b;
    public static final int sina_banner = 0x7f0b0032;
    public static final int singleChoice = 0x7f0b002d;
    public static final int slidingMenu = 0x7f0b0104;
    public static final int software = 0x7f0b0014;
    public static final int status = 0x7f0b00f5;
    public static final int subject_comment = 0x7f0b0090;
    public static final int subject_content = 0x7f0b0068;
    public static final int subject_divider = 0x7f0b0065;
    public static final int subject_head = 0x7f0b0045;
    public static final int subject_small_image = 0x7f0b0069;
    public static final int subject_small_video = 0x7f0b006a;
    public static final int subject_smile = 0x7f0b008b;
    public static final int subject_sub = 0x7f0b0067;
    public static final int subject_timeline = 0x7f0b008e;
    public static final int subject_txt = 0x7f0b008f;
    public static final int subject_type = 0x7f0b0066;
    public static final int subjecttext = 0x7f0b006b;
    public static final int subtitle = 0x7f0b0107;
    public static final int sugess_content = 0x7f0b0157;
    public static final int switch_mix = 0x7f0b014a;
    public static final int switch_tab = 0x7f0b0149;
    public static final int switch_text = 0x7f0b014b;
    public static final int tencent_banner = 0x7f0b0033;
    public static final int textEnd = 0x7f0b001e;
    public static final int textStart = 0x7f0b001d;
    public static final int textView = 0x7f0b00ec;
    public static final int title = 0x7f0b0161;
    public static final int title_area = 0x7f0b0160;
    public static final int titlebar_left_btn = 0x7f0b0106;
    public static final int titlebar_right_btn = 0x7f0b0108;
    public static final int tv_title = 0x7f0b00f7;
    public static final int tvbabyage = 0x7f0b00f4;
    public static final int tvcity = 0x7f0b00f6;
    public static final int tvdesc1 = 0x7f0b00da;
    public static final int tvdesc2 = 0x7f0b00db;
    public static final int tvdistrict = 0x7f0b00bd;
    public static final int tvnick = 0x7f0b00d9;
    public static final int update_count = 0x7f0b00d7;
    public static final int version = 0x7f0b0031;
    public static final int vertical = 0x7f0b0006;
    public static final int viewEnd = 0x7f0b0021;
    public static final int viewStart = 0x7f0b0020;
    public static final int visible = 0x7f0b0001;
    public static final int vote_area = 0x7f0b0143;
    public static final int vote_count = 0x7f0b0144;
    public static final int vote_icon = 0x7f0b0145;
    public static final int vote_latest = 0x7f0b0146;
    public static final int waterfall_container = 0x7f0b0136;
    public static final int waterfall_scroll = 0x7f0b0135;
    public static final int webview = 0x7f0b00c4;
    public static final int xheader = 0x7f0b012a;
    public static final int xlist = 0x7f0b00b0;
    public static final int xlist_media = 0x7f0b013a;
    /**
     * The xlistview footer ids occupy 0x0166 to 0x0168 and the header ids 0x0169 to 0x016e, the
     * top of the table; within each group the numbering differs from name order, for example
     * footer progressbar 0x0167 sits below hint 0x0168.
     */
    public static final int xlistview_footer_content = 0x7f0b0166;
    public static final int xlistview_footer_hint_textview = 0x7f0b0168;
    public static final int xlistview_footer_progressbar = 0x7f0b0167;
    public static final int xlistview_header_arrow = 0x7f0b016d;
    public static final int xlistview_header_content = 0x7f0b0169;
    public static final int xlistview_header_hint_textview = 0x7f0b016b;
    /**
     * At 0x016e this is the highest entry, so the table's entries span 0x0000 to 0x016e, which is
     * 367 index values.
     */
    public static final int xlistview_header_progressbar = 0x7f0b016e;
    public static final int xlistview_header_text = 0x7f0b016a;
    public static final int xlistview_header_time = 0x7f0b016c;
    /**
     * yes is last in name order and closes the table, although its entry 0x0022 lies near the low
     * end.
     */
    public static final int yes = 0x7f0b0022;
};
