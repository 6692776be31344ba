/*
 * Maps each string resource name to a fixed int id, which an Android resource lookup such as
 * getString(int) takes to fetch the text at run time. Every field is a public static final int
 * with a constant initializer, so it is a compile-time constant that the Java compiler copies into
 * any class that reads it. If a value changes here, classes that are not recompiled keep the old
 * id. The 322 ids all share the prefix 0x7f09 and run from 0x7f090000 to 0x7f090141. The file
 * lists them by name, with upper-case letters sorting first, so their order says nothing about
 * their values.
 */
package com.prinezo;

/**
 * Declared final and holding only static constants, so it cannot be subclassed and no instance is
 * ever needed; callers read the fields through the class name.
 */
public final class R$string {
    /**
     * Ids follow Android's 0xPPTTEEEE layout: 0x7f is the package byte, 0x09 is the type byte
     * shared by every id in this table, and the low 16 bits are the entry index, here 0x0043 = 67.
     * This field comes first by name, yet its index is far from the lowest.
     */
    public static final int Str_BangAge=0x7f090043;
    /**
     * This constant and the next take the neighbouring entries 0xbd and 0xbe (189 and 190), in the
     * middle of the Str_SERVER_ range rather than beside other names that start with C.
     */
    public static final int Str_CLIENT_ERROR_SAME_REPLY=0x7f0900bd;
    public static final int Str_CLIENT_ERROR_TOOFAST_REPLY=0x7f0900be;
    /**
     * Name order and value order differ inside the Str_Comm_ group: Cancel is 0x15, Del 0x16 and
     * Back 0x17, while OK below takes 0x14. Always refer to an entry by its field name and never
     * by an offset from a neighbour.
     */
    public static final int Str_Comm_Back=0x7f090017;
    public static final int Str_Comm_Cancel=0x7f090015;
    public static final int Str_Comm_Del=0x7f090016;
    public static final int Str_Comm_Done=0x7f09001b;
    public static final int Str_Comm_Edit=0x7f09001a;
    public static final int Str_Comm_I_See=0x7f09001d;
    public static final int Str_Comm_Load=0x7f090019;
    public static final int Str_Comm_LogIn=0x7f090018;
    public static final int Str_Comm_More=0x7f09001c;
    public static final int Str_Comm_Not_Support=0x7f09001f;
    public static final int Str_Comm_Not_Support_Feed_Diary_Video=0x7f09001e;
    /**
     * Worked value: 0x7f090014 = 2130706432 (0x7f000000) + 589824 (0x090000) + 20 = 2131296276.
     * The top byte 0x7f is below 0x80, so every id in this table is a positive int.
     */
    public static final int Str_Comm_OK=0x7f090014;
    /**
     * The four pull-to-refresh entries fill 0x20 to 0x23, but not in name order: Pull is 0x20,
     * Release 0x21, Refreshing 0x22 and Tap 0x23.
     */
    public static final int Str_Comm_Pull_To_Refresh_Pull=0x7f090020;
    public static final int Str_Comm_Pull_To_Refresh_Refreshing=0x7f090022;
    public static final int Str_Comm_Pull_To_Refresh_Release=0x7f090021;
    public static final int Str_Comm_Pull_To_Refresh_Tap=0x7f090023;
    public static final int Str_FINDPSWD_THREE=0x7f0900a7;
    /**
     * Str_Feed_ sorts after Str_FINDPSWD_ because upper-case 'I' (0x49) has a lower character code
     * than lower-case 'e' (0x65). The three Str_Feed_ ids are 0x83 to 0x85, right after the
     * Str_SMS_ block.
     */
    public static final int Str_Feed_Action_Go_Home_Sel_Title=0x7f090083;
    public static final int Str_Feed_Comm_Max_Cnt_Ins=0x7f090084;
    public static final int Str_Feed_New_Share_Ins=0x7f090085;
    /**
     * The twelve Str_Friends_ entries fill 0x6d to 0x78 (109 to 120) with no gap, but name order
     * scatters across that block: Applied is 0x72 while Apply is 0x77.
     */
    public static final int Str_Friends_Friends_Cnt_Ins=0x7f09006d;
    public static final int Str_Friends_Relationship_Applied=0x7f090072;
    public static final int Str_Friends_Relationship_Apply=0x7f090077;
    public static final int Str_Friends_Relationship_Apply_Advantage=0x7f09006e;
    public static final int Str_Friends_Relationship_Apply_Agree=0x7f090073;
    public static final int Str_Friends_Relationship_Apply_Examine=0x7f09006f;
    public static final int Str_Friends_Relationship_Apply_Reject=0x7f090075;
    public static final int Str_Friends_Relationship_Have_Agree_Pop=0x7f090074;
    public static final int Str_Friends_Relationship_Have_Reject_Pop=0x7f090076;
    public static final int Str_Friends_Relationship_Have_Shared_Friends=0x7f090071;
    public static final int Str_Friends_Relationship_No_Shared_Friends=0x7f090070;
    public static final int Str_Friends_Relationship_Unkonw_District=0x7f090078;
    /**
     * The Str_GROUP..._ERROR entries use 0xa8 to 0xaa and 0xac to 0xad. The gap at 0xab belongs to
     * Str_UPPOST_ERROR further down, so a shared value range does not mean a shared name prefix.
     */
    public static final int Str_GROUPMEMBERFULL_ERROR=0x7f0900ac;
    public static final int Str_GROUPMYFULL_ERROR=0x7f0900ad;
    public static final int Str_GROUPNOTFOUND_ERROR=0x7f0900a8;
    public static final int Str_GROUPNOTIN_ERROR=0x7f0900a9;
    public static final int Str_GROUPPOST_ERROR=0x7f0900aa;
    /**
     * From 0x9c (Str_Net_Conn_Err) through 0xa7 (Str_FINDPSWD_THREE), the ids run without a gap
     * across entries spread through this file. This entry sits at 0x9d = 157.
     */
    public static final int Str_JSONPARSE_ERR=0x7f09009d;
    /**
     * Str_LOGIN_ comes before Str_LogIn_ because 'O' (0x4F) sorts ahead of 'o' (0x6F). The two
     * groups are far apart in value: 0xa1 and 0xa2 here, 0x44 to 0x4a for the Str_LogIn_ entries.
     */
    public static final int Str_LOGIN_NAME_ERROR=0x7f0900a1;
    public static final int Str_LOGIN_PASSWORD_ERROR=0x7f0900a2;
    public static final int Str_LogIn_Hint_Password=0x7f090045;
    public static final int Str_LogIn_Hint_User_ID=0x7f090044;
    public static final int Str_LogIn_Sina_Auth_Ins=0x7f090049;
    public static final int Str_LogIn_Type_Desc_More=0x7f090048;
    public static final int Str_LogIn_Type_Desc_QQ=0x7f090047;
    public static final int Str_LogIn_Type_Desc_Sina=0x7f090046;
    public static final int Str_LogIn_Weibo_Attention_Ins=0x7f09004a;
    public static final int Str_MMIDNULL_ERROR=0x7f0900a3;
    public static final int Str_MODIFYSELF_ERROR=0x7f0900a5;
    public static final int Str_MODIFYSELF_THREE=0x7f0900a6;
    /**
     * Str_Main_ follows Str_MODIFYSELF_ by the same character-code rule ('O' before 'a'). Its four
     * Feed entries take 0x24 to 0x27.
     */
    public static final int Str_Main_Feed_All=0x7f090024;
    public static final int Str_Main_Feed_All_Title=0x7f090025;
    public static final int Str_Main_Feed_Diary=0x7f090026;
    public static final int Str_Main_Feed_Group=0x7f090027;
    public static final int Str_Net_Conn_Err=0x7f09009c;
    /**
     * The five Str_Notice_ entries fill 0x79 to 0x7d. Str_Notice_Notice, listed last, holds the
     * lowest of them (0x79).
     */
    public static final int Str_Notice_Main_Del_All_Ins=0x7f09007a;
    public static final int Str_Notice_Main_More_PopListMenu_Del_All=0x7f09007d;
    public static final int Str_Notice_Main_More_PopListMenu_Marked_All=0x7f09007c;
    public static final int Str_Notice_Main_More_PopListMenu_Setting=0x7f09007b;
    public static final int Str_Notice_Notice=0x7f090079;
    public static final int Str_REMLOGIN_ERROR=0x7f0900a4;
    public static final int Str_Registor_AgreeMent=0x7f090032;
    public static final int Str_Registor_AgreeMent_Link=0x7f090033;
    public static final int Str_Registor_BaByInfo_Hint=0x7f090042;
    /**
     * Each Str_Registor_ Ins entry sits exactly 7 below its Hint partner: BaByInfo Ins 0x3b and
     * Hint 0x42, User_Name Ins 0x36 and Hint 0x3d. Code still has to name each field rather than
     * add 7.
     */
    public static final int Str_Registor_BaByInfo_Ins=0x7f09003b;
    /**
     * The baby gender entries are 0x2c to 0x2e, and the Str_Registor_ block continues upward to
     * 0x42. Str_aq_Link, at 0x34, is the one entry with a different prefix inside that range.
     */
    public static final int Str_Registor_Baby_Boy=0x7f09002c;
    public static final int Str_Registor_Baby_Girl=0x7f09002d;
    public static final int Str_Registor_Baby_Unknow=0x7f09002e;
    public static final int Str_Registor_Cover_Hint=0x7f09003c;
    public static final int Str_Registor_Cover_Ins=0x7f090035;
    public static final int Str_Registor_District_Hint=0x7f090041;
    public static final int Str_Registor_District_Ins=0x7f09003a;
    public static final int Str_Registor_Iam_Father=0x7f090031;
    public static final int Str_Registor_Iam_Mother=0x7f090030;
    public static final int Str_Registor_Main_Title=0x7f09002f;
    public static final int Str_Registor_Nick_Hint=0x7f09003e;
    public static final int Str_Registor_Nick_Ins=0x7f090037;
    public static final int Str_Registor_Psw_Check_Hint=0x7f090040;
    public static final int Str_Registor_Psw_Check_Ins=0x7f090039;
    public static final int Str_Registor_Psw_Hint=0x7f09003f;
    public static final int Str_Registor_Psw_Ins=0x7f090038;
    public static final int Str_Registor_User_Name_Hint=0x7f09003d;
    public static final int Str_Registor_User_Name_Ins=0x7f090036;
    /**
     * Str_SERVER_ANSWERED (0xba) lists before Str_SERVER_ANSWERNULL (0xaf), because 'E' (0x45)
     * sorts ahead of 'N' (0x4E). The values do not follow that order.
     */
    public static final int Str_SERVER_ANSWERED=0x7f0900ba;
    public static final int Str_SERVER_ANSWERNULL=0x7f0900af;
    public static final int Str_SERVER_BABYNULL=0x7f0900c1;
    public static final int Str_SERVER_CANOTREAD=0x7f0900b7;
    public static final int Str_SERVER_COLLECTIONTAOBAO=0x7f0900b9;
    public static final int Str_SERVER_COLLETED=0x7f0900b4;
    public static final int Str_SERVER_DELPOSTNO=0x7f0900bb;
    public static final int Str_SERVER_DINGED=0x7f0900b6;
    public static final int Str_SERVER_DINGSELF=0x7f0900b5;
    /**
     * Most Str_SERVER_ entries lie between 0xae and 0xcd. ENCODE_ERROR (0x9f) and TOKEN_ERROR
     * (0x9e, further down) instead sit in the earlier error run that starts at 0x9c.
     */
    public static final int Str_SERVER_ENCODE_ERROR=0x7f09009f;
    public static final int Str_SERVER_FEEDNULL=0x7f0900c6;
    public static final int Str_SERVER_FEEDNULLSELF=0x7f0900c7;
    public static final int Str_SERVER_LETERSHARE=0x7f0900c3;
    public static final int Str_SERVER_LETESELFERROR=0x7f0900c2;
    public static final int Str_SERVER_NOMENGZHAO=0x7f0900c8;
    public static final int Str_SERVER_NOSHIP=0x7f0900c0;
    public static final int Str_SERVER_OUTOFCOUNT=0x7f0900c4;
    public static final int Str_SERVER_OUTOFCOUNTMY=0x7f0900c5;
    public static final int Str_SERVER_OVERNUMBER=0x7f0900b0;
    public static final int Str_SERVER_PICDATE=0x7f0900ca;
    public static final int Str_SERVER_POSTHAVECOMM=0x7f0900bc;
    public static final int Str_SERVER_POSTS_NULL=0x7f0900ae;
    public static final int Str_SERVER_SHARETAOBAO=0x7f0900b8;
    public static final int Str_SERVER_TOKEN_ERROR=0x7f09009e;
    public static final int Str_SERVER_TRADE_ITEMNULL=0x7f0900cb;
    /**
     * At 0xcd this is the highest id among the Str_-prefixed names. The next value, 0xce, belongs
     * to the lower-case year entry at the end of the file.
     */
    public static final int Str_SERVER_TRADE_ITEM_NOEDIT=0x7f0900cd;
    public static final int Str_SERVER_TRADE_ITEM_NORIGHT=0x7f0900cc;
    public static final int Str_SERVER_UPMENGERROR=0x7f0900c9;
    public static final int Str_SERVER_VOTEERROR=0x7f0900bf;
    public static final int Str_SERVER_VOTERETERROR=0x7f0900b2;
    public static final int Str_SERVER_VOTERFULL=0x7f0900b3;
    public static final int Str_SERVER_VOTESELFERROR=0x7f0900b1;
    /**
     * The five Str_SMS_ entries fill 0x7e to 0x82. The Str_Feed_ block continues straight on at
     * 0x83.
     */
    public static final int Str_SMS_Chat_Title=0x7f090080;
    public static final int Str_SMS_Friends_Sel=0x7f090081;
    public static final int Str_SMS_Pic=0x7f09007f;
    public static final int Str_SMS_SMS=0x7f09007e;
    public static final int Str_SMS_Send_Sucess=0x7f090082;
    /**
     * The Str_Square_Notes_Detail_Menu_ entries occupy 0x50 to 0x5e. The Str_Square_Post_Detail_
     * and Str_Square_Question_Detail_ entries follow at 0x5f to 0x68.
     */
    public static final int Str_Square_Notes_Detail_Menu_Cannot_Rsp_Ins=0x7f09005c;
    public static final int Str_Square_Notes_Detail_Menu_Comm=0x7f090050;
    public static final int Str_Square_Notes_Detail_Menu_Comm_Ins_Sucess=0x7f09005b;
    public static final int Str_Square_Notes_Detail_Menu_Del=0x7f090055;
    public static final int Str_Square_Notes_Detail_Menu_Del_Ins=0x7f09005d;
    public static final int Str_Square_Notes_Detail_Menu_Del_Ins_Sucess=0x7f09005e;
    public static final int Str_Square_Notes_Detail_Menu_Flower=0x7f090053;
    public static final int Str_Square_Notes_Detail_Menu_Flower_Btn_Title=0x7f090059;
    public static final int Str_Square_Notes_Detail_Menu_Flower_Ins=0x7f090058;
    public static final int Str_Square_Notes_Detail_Menu_Flower_Ins_Sucess=0x7f09005a;
    public static final int Str_Square_Notes_Detail_Menu_Forward=0x7f090052;
    public static final int Str_Square_Notes_Detail_Menu_Quote=0x7f090056;
    public static final int Str_Square_Notes_Detail_Menu_Sms=0x7f090054;
    public static final int Str_Square_Notes_Detail_Menu_Vote=0x7f090051;
    public static final int Str_Square_Notes_Detail_Menu_Vote_Ins_Sucess=0x7f090057;
    public static final int Str_Square_Notes_New_Post_Title=0x7f09006a;
    public static final int Str_Square_Notes_New_Post_Title_Hint=0x7f090069;
    public static final int Str_Square_Notes_New_Question_Title=0x7f09006c;
    public static final int Str_Square_Notes_New_Question_Title_Hint=0x7f09006b;
    public static final int Str_Square_Post_Detail_Post_Quote=0x7f090061;
    public static final int Str_Square_Post_Detail_Post_Rsp=0x7f090060;
    public static final int Str_Square_Post_Detail_Post_Type=0x7f09005f;
    public static final int Str_Square_Question_Detail_Comm=0x7f090064;
    public static final int Str_Square_Question_Detail_No_Vote_Ins=0x7f090067;
    public static final int Str_Square_Question_Detail_Question_Cnt_Ins=0x7f090065;
    public static final int Str_Square_Question_Detail_Question_Comm_Cnt_Ins=0x7f090066;
    public static final int Str_Square_Question_Detail_Question_Type=0x7f090062;
    public static final int Str_Square_Question_Detail_Rsp=0x7f090063;
    public static final int Str_Square_Question_Detail_Vote_Ins=0x7f090068;
    /**
     * The five Str_Square_TextShow_ entries fill 0x4b to 0x4f, directly after the last Str_LogIn_
     * id, 0x4a.
     */
    public static final int Str_Square_TextShow_GroupType_Desc_BabyBirthday=0x7f09004b;
    public static final int Str_Square_TextShow_GroupType_Desc_District=0x7f09004c;
    public static final int Str_Square_TextShow_GroupType_Desc_NewCreate=0x7f09004d;
    public static final int Str_Square_TextShow_PopWin_Group=0x7f09004e;
    public static final int Str_Square_TextShow_PopWin_Notes=0x7f09004f;
    /**
     * The four Str_StartUp_ entries fill 0x28 to 0x2b, between Str_Main_ (up to 0x27) and the
     * Str_Registor_ block (from 0x2c).
     */
    public static final int Str_StartUp_HAVE_A_LOOK=0x7f09002a;
    public static final int Str_StartUp_LogIn=0x7f090028;
    public static final int Str_StartUp_LogIn_Else=0x7f090029;
    public static final int Str_StartUp_Register=0x7f09002b;
    /**
     * Str_Sth_NOT_ sorts before Str_Sth_Publish_ because upper-case 'N' precedes 'P'. Its id,
     * 0x9b, directly precedes the error run at 0x9c.
     */
    public static final int Str_Sth_NOT_SUPPORT_ACTION_RECOGNIZE_SPEECH=0x7f09009b;
    /**
     * The Str_Sth_Publish_ entries span 0x89 to 0x9a. The Str_Toast_ entries sit just before them,
     * at 0x86 to 0x88.
     */
    public static final int Str_Sth_Publish_PopListMenu_Photo_Local=0x7f090089;
    public static final int Str_Sth_Publish_PopListMenu_Photo_Take=0x7f09008a;
    public static final int Str_Sth_Publish_PopListMenu_Reselect_Photo=0x7f090090;
    public static final int Str_Sth_Publish_PopListMenu_Reselect_Photo_Del=0x7f09008f;
    public static final int Str_Sth_Publish_PopListMenu_Reselect_Photo_Title=0x7f09008e;
    public static final int Str_Sth_Publish_PopListMenu_Reselect_Video=0x7f090093;
    public static final int Str_Sth_Publish_PopListMenu_Reselect_Video_Del=0x7f090092;
    public static final int Str_Sth_Publish_PopListMenu_Reselect_Video_Title=0x7f090091;
    public static final int Str_Sth_Publish_PopListMenu_Title=0x7f09008d;
    public static final int Str_Sth_Publish_PopListMenu_Video_Local=0x7f09008b;
    public static final int Str_Sth_Publish_PopListMenu_Video_Record=0x7f09008c;
    public static final int Str_Sth_Publish_Pop_Diary_New_Sucess=0x7f090098;
    public static final int Str_Sth_Publish_Pop_Ins_Cancel_Edit=0x7f090097;
    public static final int Str_Sth_Publish_Pop_Ins_Content_Empty=0x7f090096;
    public static final int Str_Sth_Publish_Pop_Ins_Sel_MMBGroup=0x7f090094;
    public static final int Str_Sth_Publish_Pop_Ins_Title_Empty=0x7f090095;
    public static final int Str_Sth_Publish_Pop_Notes_New_Sucess=0x7f090099;
    public static final int Str_Sth_Publish_Pop_Notes_Rsp_Sucess=0x7f09009a;
    /**
     * At 0xa0 this sits between Str_SERVER_ENCODE_ERROR (0x9f) and Str_LOGIN_NAME_ERROR (0xa1) in
     * value, though all three are far apart by name.
     */
    public static final int Str_THRID_TOKEN_ERROR=0x7f0900a0;
    public static final int Str_Toast_Feed_Share_MMB=0x7f090088;
    public static final int Str_Toast_Feed_Share_Private=0x7f090086;
    public static final int Str_Toast_Feed_Share_Public=0x7f090087;
    public static final int Str_UPPOST_ERROR=0x7f0900ab;
    /**
     * Lower-case 'a' (0x61) sorts after every upper-case letter, so this entry follows
     * Str_UPPOST_ERROR, even though its value, 0x34, lies inside the Str_Registor_ block.
     */
    public static final int Str_aq_Link=0x7f090034;
    /**
     * Names without the Str_ prefix start here. They all begin with a lower-case letter, which
     * sorts after 'S', so every one of them comes after the Str_ names.
     */
    public static final int add_baby=0x7f0900ec;
    public static final int all_noties=0x7f090105;
    public static final int am=0x7f0900d1;
    /**
     * This entry holds index 0 (0x7f090000), the lowest in the table. tip (0x01), tip_exit (0x02)
     * and menu_settings (0x03) follow it in value.
     */
    public static final int app_name=0x7f090000;
    public static final int bind_qq=0x7f090138;
    public static final int bind_sina=0x7f090137;
    public static final int check_agree=0x7f0900f9;
    public static final int check_baby=0x7f0900f8;
    public static final int check_district=0x7f0900f7;
    public static final int check_email=0x7f0900f2;
    public static final int check_mobile=0x7f0900f1;
    public static final int check_nick=0x7f0900f3;
    public static final int check_pwd=0x7f0900f4;
    public static final int check_pwd2=0x7f0900f5;
    public static final int check_repwd=0x7f0900f6;
    public static final int clear_image_cache=0x7f090125;
    public static final int collpost_success=0x7f0900e1;
    public static final int creator=0x7f0900e3;
    /**
     * year, month, day, am and pm take the consecutive ids 0xce to 0xd2 in that order, although
     * alphabetical listing scatters them through the file.
     */
    public static final int day=0x7f0900d0;
    public static final int delcollpost_success=0x7f0900e2;
    public static final int delete_friend_confim=0x7f09010e;
    public static final int delete_friend_failure=0x7f090110;
    public static final int delete_friend_success=0x7f09010f;
    /**
     * 0x141 = 321 is the highest entry index here. With 322 fields, the indices 0 through 321
     * account for one per field.
     */
    public static final int delete_sina_auth=0x7f090141;
    public static final int drop_dowm=0x7f0900d5;
    public static final int email=0x7f09012e;
    public static final int firend_isnull=0x7f090107;
    public static final int flower_to_somebody=0x7f090102;
    public static final int forget_password=0x7f090129;
    public static final int friend=0x7f0900de;
    public static final int have_baby_cnt=0x7f0900ff;
    public static final int have_one_day_mm=0x7f090109;
    public static final int home=0x7f09000e;
    public static final int loadfailure=0x7f0900d9;
    public static final int loading=0x7f0900d7;
    public static final int loading_complete=0x7f0900d8;
    /**
     * This entry opens the 0xf0 to 0xf9 run. The nine check_ entries take 0xf1 to 0xf9, but in a
     * different order from their names: check_agree is 0xf9 and check_mobile 0xf1.
     */
    public static final int login_name_format_erro=0x7f0900f0;
    public static final int logout=0x7f090128;
    public static final int makefriend=0x7f09010b;
    public static final int me=0x7f090011;
    public static final int menu_settings=0x7f090003;
    public static final int mmb_loading_coverinfo=0x7f090012;
    public static final int mmb_uploading_coverinfo=0x7f090013;
    public static final int mobile=0x7f09012f;
    public static final int modify_account=0x7f090127;
    /**
     * The failure entry has the higher id (0xfe), one above the success entry (0xfd) on the next
     * line.
     */
    public static final int modify_userinfo_failure=0x7f0900fe;
    public static final int modify_userinfo_success=0x7f0900fd;
    public static final int month=0x7f0900cf;
    public static final int more=0x7f0900dc;
    public static final int more_content=0x7f090010;
    public static final int more_nodot=0x7f0900dd;
    public static final int msg_to_somebody=0x7f090101;
    public static final int must_rule=0x7f090126;
    public static final int my_babys_info=0x7f0900ee;
    public static final int my_jons_bangs=0x7f090100;
    public static final int nearby_mm=0x7f090108;
    public static final int new_happy=0x7f0900ea;
    public static final int new_no=0x7f0900e5;
    public static final int new_qq=0x7f0900e6;
    public static final int new_renren=0x7f0900e9;
    public static final int new_sina=0x7f0900e7;
    public static final int new_tencent_weibo=0x7f0900e8;
    public static final int next_random=0x7f090119;
    public static final int nolatest_notice=0x7f0900db;
    public static final int nolocal=0x7f09010c;
    public static final int other_account_bind=0x7f090139;
    public static final int plx_input_contact_info=0x7f09013a;
    public static final int plx_input_logininfo_for_resetpassword=0x7f09012a;
    public static final int plx_input_sugess_info=0x7f09013b;
    public static final int plx_register_method=0x7f0900e4;
    public static final int plx_select_birthday_for_search=0x7f09013d;
    public static final int plx_select_city=0x7f0900eb;
    public static final int pm=0x7f0900d2;
    public static final int random_friend=0x7f090112;
    public static final int register_success=0x7f0900fc;
    public static final int release_update=0x7f0900d6;
    public static final int relogin=0x7f0900d3;
    public static final int request_makefriend_failure=0x7f09010d;
    public static final int reset_password_byemail=0x7f09012b;
    public static final int reset_password_bymobile=0x7f09012c;
    public static final int response=0x7f0900da;
    public static final int save_pic=0x7f090140;
    public static final int search=0x7f090104;
    public static final int search_by_contact=0x7f090116;
    public static final int search_by_keyword=0x7f090117;
    public static final int search_by_sina=0x7f090118;
    public static final int search_equalage=0x7f090114;
    public static final int search_nearby=0x7f090113;
    public static final int search_or_makefriend=0x7f090111;
    public static final int search_sinaweibo=0x7f090115;
    public static final int send=0x7f09013c;
    public static final int send_flower=0x7f090103;
    public static final int send_messager=0x7f090106;
    public static final int send_success_and_thx_sugess=0x7f09013e;
    public static final int send_sugess_failure=0x7f09013f;
    /**
     * The setting_ entries from setting_mmbaccount (0x11c) to setting_aboutme (0x124) form one
     * block, with settings at 0x123 inside it. setting_cover (0xfb) and setting_head (0xfa) lie
     * outside it, despite the shared prefix.
     */
    public static final int setting_aboutme=0x7f090124;
    public static final int setting_aq=0x7f090121;
    public static final int setting_bindaccount=0x7f09011d;
    public static final int setting_clear=0x7f090120;
    public static final int setting_cover=0x7f0900fb;
    public static final int setting_head=0x7f0900fa;
    public static final int setting_mmbaccount=0x7f09011c;
    public static final int setting_notice=0x7f09011e;
    public static final int setting_private=0x7f09011f;
    public static final int setting_sugesst=0x7f090122;
    public static final int settings=0x7f090123;
    public static final int shared_failure=0x7f09011b;
    public static final int shared_success=0x7f09011a;
    public static final int square=0x7f09000f;
    /**
     * The ten square_main_ entries fill 0x04 to 0x0d, right after menu_settings at 0x03. home,
     * square, more_content and me continue from 0x0e to 0x11.
     */
    public static final int square_main_donation=0x7f090007;
    public static final int square_main_gather=0x7f09000a;
    public static final int square_main_nearby=0x7f09000d;
    public static final int square_main_notice=0x7f09000b;
    public static final int square_main_record=0x7f090008;
    public static final int square_main_search=0x7f090006;
    public static final int square_main_setting=0x7f090009;
    public static final int square_main_sms=0x7f09000c;
    public static final int square_main_taobao=0x7f090005;
    public static final int square_main_trade=0x7f090004;
    public static final int square_mix=0x7f0900e0;
    public static final int square_txt=0x7f0900df;
    public static final int switch_method=0x7f09010a;
    public static final int tip=0x7f090001;
    public static final int tip_baby_edit_state=0x7f0900ef;
    public static final int tip_exit=0x7f090002;
    public static final int tip_max3_baby=0x7f0900ed;
    public static final int tip_return_login=0x7f0900d4;
    public static final int wait_response=0x7f09012d;
    /**
     * The xlistview_ entries fill 0x130 to 0x136: header normal, ready, loading and last_time at
     * 0x130 to 0x133, then footer normal, ready and loading at 0x134 to 0x136.
     */
    public static final int xlistview_footer_hint_loading=0x7f090136;
    public static final int xlistview_footer_hint_normal=0x7f090134;
    public static final int xlistview_footer_hint_ready=0x7f090135;
    public static final int xlistview_header_hint_loading=0x7f090132;
    public static final int xlistview_header_hint_normal=0x7f090130;
    public static final int xlistview_header_hint_ready=0x7f090131;
    public static final int xlistview_header_last_time=0x7f090133;
    /**
     * Last by name but not by value: 0xce falls in the middle of the range, and the last index,
     * 0x141, belongs to delete_sina_auth.
     */
    public static final int year=0x7f0900ce;
}
