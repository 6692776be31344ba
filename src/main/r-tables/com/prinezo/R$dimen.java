/*
 * Maps names to integer identifiers for dimension resources: each constant is a key that code
 * passes to Android's resource lookup (for example Resources.getDimensionPixelSize) to get a size,
 * margin, padding, radius or font size in pixels for the current display. The class holds only
 * static final int fields, with no methods or mutable state, so nothing must be called first or in
 * any order. Because each field is a primitive constant with a literal initializer, Java copies
 * its value into every class that reads it at compile time, so a changed value here reaches
 * callers only after they are recompiled too.
 */
package com.prinezo;

/**
 * Each field is a separate key, and a lookup matches on the number alone. The declaration order
 * and the grouping of lines carry no meaning, and two names holding the same number would fetch
 * the same resource. The lowest value here is 2131230720 (slding_left_right_w) and the highest is
 * 2131230941 (main_tab_bottom_text_size).
 */
public final class R$dimen {
	/**
	 * Used as it stands. This name starts with lower case like the groups below it, while most
	 * later names start with Dim_ or DIm_. A caller must spell the name exactly as declared,
	 * because Java identifiers are case-sensitive.
	 */
	public static final int slding_left_right_w = 2131230720;

	/**
	 * Values in this group are not in the order declared: text size is 2131230941, drawable
	 * padding 2131230939 and top padding 2131230940. Reordering these lines changes nothing,
	 * because callers read the number and not the position.
	 */
	public static final int main_tab_bottom_text_size = 2131230941;
	public static final int main_tab_bottom_drawable_padding = 2131230939;
	public static final int main_tab_bottom_padding_top = 2131230940;

	/**
	 * A single standalone key. The resource it names is looked up like any other dimension, so
	 * whatever unit the resource declares, Resources.getDimension returns it already converted to
	 * pixels.
	 */
	public static final int search_result_icon_scale = 2131230938;

	/**
	 * Each margin gets its own key: ml 2131230932, mr 2131230933, mt 2131230934 and mb 2131230935.
	 * A layout that sets all four sides therefore needs four lookups. The next two keys,
	 * 2131230936 and 2131230937, cover spacing around the icon and the delete icon.
	 */
	public static final int add_baby_mt = 2131230934;
	public static final int add_baby_mr = 2131230933;
	public static final int add_baby_ml = 2131230932;
	public static final int add_baby_mb = 2131230935;
	public static final int add_baby_icon_text_space = 2131230936;
	public static final int add_baby_delete_icon_space = 2131230937;

	/**
	 * Written with the modifier order final static rather than static final. Java treats both
	 * orders alike, so these three fields are ordinary compile-time constants like the rest.
	 */
	public final static int square_detail_item_media_width = 2131230929;
	public final static int arc_menu_margin_left = 2131230930;
	public final static int arc_menu_margin_bottom = 2131230931;

	/**
	 * This key (2131230927) sits next to square_main_txt_head_searchlist_height (2131230928),
	 * declared much further down. A caller that needs both heights makes two separate lookups.
	 */
	public final static int square_main_txt_head_height = 2131230927;

	/**
	 * Prefixed DIm_ with this casing, unlike the Dim_ names below. A caller must match the exact
	 * case. Width 2131230823 and height 2131230824 are distinct keys, and each lookup returns one
	 * number only.
	 */
	public static final int DIm_Main_Feed_Def_Pic_W = 2131230823;
	public static final int DIm_Main_Feed_Def_Pic_H = 2131230824;

	/**
	 * Here the height field is declared before the width, but H is 2131230826 and W is 2131230825.
	 * Within a pair the order of declaration does not follow the numbers.
	 */
	public static final int DIm_Main_Feed_Def_Diary_Media_H = 2131230826;
	public static final int DIm_Main_Feed_Def_Diary_Media_W = 2131230825;
	public static final int Dim_Comm_ArrowHead_Up_White_H = 2131230760;
	public static final int Dim_Comm_ArrowHead_Up_White_W = 2131230759;
	public static final int Dim_Comm_Bg_Media_Publish_H = 2131230758;
	public static final int Dim_Comm_Bg_Media_Publish_W = 2131230757;
	public static final int Dim_Comm_Def_Headicon_Mid_H = 2131230765;
	/**
	 * A third key alongside the width (2131230764) and height (2131230765) of the same head icon.
	 * Code that needs to know the corner radius reads it separately at 2131230766, rather than
	 * deriving it from the other two.
	 */
	public static final int Dim_Comm_Def_Headicon_Mid_Radius = 2131230766;
	public static final int Dim_Comm_Def_Headicon_Mid_W = 2131230764;
	public static final int Dim_Comm_Dev_H = 2131230763;
	public static final int Dim_Comm_Dev_W = 2131230762;
	/**
	 * A separate key from Dim_Comm_Dev_W: 2131230761 against 2131230762. Reading one does not give
	 * the other.
	 */
	public static final int Dim_Comm_Dev_W_Neg = 2131230761;
	public static final int Dim_Comm_FriendMain_Shadow_W = 2131230725;
	public static final int Dim_Comm_Friends_Bean_H = 2131230733;
	public static final int Dim_Comm_Friends_Bean_W = 2131230732;
	public static final int Dim_Comm_Friends_Del_H = 2131230729;
	public static final int Dim_Comm_Friends_Del_W = 2131230728;
	public static final int Dim_Comm_Friends_Flower_H = 2131230731;
	public static final int Dim_Comm_Friends_Flower_W = 2131230730;
	public static final int Dim_Comm_Friends_Speaker_H = 2131230739;
	public static final int Dim_Comm_Friends_Speaker_W = 2131230738;
	public static final int Dim_Comm_Icon_Baby_H = 2131230745;
	public static final int Dim_Comm_Icon_Baby_W = 2131230744;
	public static final int Dim_Comm_Icon_Tick_Green_H = 2131230743;
	public static final int Dim_Comm_Icon_Tick_Green_W = 2131230742;
	public static final int Dim_Comm_ListView_End_Pic_H = 2131230770;
	public static final int Dim_Comm_ListView_End_Pic_W = 2131230769;
	public static final int Dim_Comm_ListView_Item_Padding = 2131230771;
	/**
	 * Has no _W or _H partner, unlike the Dim_Comm_Menu_MMB and Dim_Comm_Menu_Child pairs that
	 * follow. A caller gets one number for it.
	 */
	public static final int Dim_Comm_Menu = 2131230722;
	public static final int Dim_Comm_Menu_Child_H = 2131230726;
	public static final int Dim_Comm_Menu_Child_W = 2131230724;
	public static final int Dim_Comm_Menu_MMB_H = 2131230723;
	public static final int Dim_Comm_Menu_MMB_W = 2131230721;
	public static final int Dim_Comm_Notes_Comm_H = 2131230735;
	public static final int Dim_Comm_Notes_Comm_W = 2131230734;
	public static final int Dim_Comm_Notes_Vote_H = 2131230737;
	public static final int Dim_Comm_Notes_Vote_W = 2131230736;
	public static final int Dim_Comm_Padding_Right_Menu_Child = 2131230727;
	public static final int Dim_Comm_Right_Black_ArrowHeader_H = 2131230747;
	public static final int Dim_Comm_Right_Black_ArrowHeader_W = 2131230746;
	public static final int Dim_Comm_Speech_Reconize_H = 2131230741;
	public static final int Dim_Comm_Speech_Reconize_W = 2131230740;
	public static final int Dim_Comm_Sth_Publish_Content_MinHeight = 2131230754;
	public static final int Dim_Comm_Sth_Publish_Share_SNS_Icon_H = 2131230753;
	public static final int Dim_Comm_Sth_Publish_Share_SNS_Icon_W = 2131230752;
	public static final int Dim_Comm_Title_Bar_H = 2131230768;
	public static final int Dim_Comm_Title_Bar_W = 2131230767;
	public static final int Dim_Comm_Title_Btn_Large_H = 2131230751;
	public static final int Dim_Comm_Title_Btn_Large_W = 2131230750;
	public static final int Dim_Comm_Title_Btn_Small_H = 2131230749;
	public static final int Dim_Comm_Title_Btn_Small_W = 2131230748;
	public static final int Dim_Feed_Face_Pop_Window_Bg_H = 2131230852;
	public static final int Dim_Feed_Face_Pop_Window_Bg_W = 2131230851;
	public static final int Dim_Feed_Face_Pop_Window_Comment_H = 2131230854;
	public static final int Dim_Feed_Face_Pop_Window_Comment_W = 2131230853;
	public static final int Dim_Feed_Face_Pop_Window_LIST_H = 2131230856;
	public static final int Dim_Feed_Face_Pop_Window_LIST_ML = 2131230857;
	public static final int Dim_Feed_Face_Pop_Window_LIST_MT = 2131230858;
	/**
	 * Used as spelled. The name is matched exactly, so any code that refers to it must repeat the
	 * same spelling.
	 */
	public static final int Dim_Feed_Face_Pop_Window_LIST_VEERTICAL_SPACE = 2131230859;
	public static final int Dim_Feed_Face_Pop_Window_LIST_W = 2131230855;
	public static final int Dim_Feed_Face_Pop_Window_MIN_COMMENT_ML = 2131230863;
	public static final int Dim_Feed_Face_Pop_Window_MIN_COMMENT_MT = 2131230862;
	public static final int Dim_Feed_Face_Pop_Window_MIN_COMMENT_W = 2131230864;
	public static final int Dim_Feed_Face_Pop_Window_MIN_FACE_ML = 2131230860;
	public static final int Dim_Feed_Face_Pop_Window_MIN_FACE_MT = 2131230861;
	public static final int Dim_Feed_Micro_DIARY_IMAGE = 2131230865;
	public static final int Dim_Feed_One_MMInfo_Bg_H = 2131230850;
	public static final int Dim_Feed_One_MMInfo_Bg_W = 2131230849;
	public static final int Dim_Feed_One_MMInfo_Icon_H = 2131230848;
	public static final int Dim_Feed_One_MMInfo_Icon_W = 2131230847;
	public static final int Dim_Friends_Main_ArrowHead_Right_H = 2131230915;
	public static final int Dim_Friends_Main_ArrowHead_Right_W = 2131230914;
	public static final int Dim_Friends_Main_List_Item_Feed_Desc_Bg_H = 2131230923;
	public static final int Dim_Friends_Main_List_Item_Feed_Desc_Bg_W = 2131230922;
	public static final int Dim_Friends_Main_Padding_Left_Bg = 2131230913;
	public static final int Dim_Friends_Main_SMS_Btn_H = 2131230921;
	public static final int Dim_Friends_Main_SMS_Btn_W = 2131230920;
	public static final int Dim_Friends_Main_Title_Add_Area_H = 2131230917;
	public static final int Dim_Friends_Main_Title_Add_Area_W = 2131230916;
	/**
	 * The class declares no matching Dim_Friends_Main_Title_Bar_W, so only the height of this bar
	 * can be looked up through this group.
	 */
	public static final int Dim_Friends_Main_Title_Bar_H = 2131230909;
	public static final int Dim_Friends_Main_Title_Edit_Btn_H = 2131230919;
	public static final int Dim_Friends_Main_Title_Edit_Btn_W = 2131230918;
	public static final int Dim_Gap_Comm_Sth_Publish_HeadIcon = 2131230755;
	public static final int Dim_Gap_Comm_Sth_Publish_Media = 2131230756;
	public static final int Dim_Gap_Feed_One_Left_Feed_Type_Icon = 2131230832;
	public static final int Dim_Gap_Feed_One_Left_User_Def_HeadIcon = 2131230828;
	public static final int Dim_Gap_Left_Post_Detail_Item_HeadIcon = 2131230893;
	public static final int Dim_Gap_Right_Notice_Content_Area = 2131230903;
	public static final int Dim_Gap_Right_Post_Detail_Item_HeadIcon = 2131230894;
	public static final int Dim_Gap_Title_Area_Bnt_To_Both_Sides = 2131230772;
	public static final int Dim_Gap_Top_Post_Detail_Item_HeadIcon = 2131230895;
	public static final int Dim_LogIn_Cancel_H = 2131230791;
	public static final int Dim_LogIn_Cancel_W = 2131230790;
	public static final int Dim_LogIn_Login_H = 2131230789;
	public static final int Dim_LogIn_Login_Type_Icon_H = 2131230793;
	public static final int Dim_LogIn_Login_Type_Icon_W = 2131230792;
	public static final int Dim_LogIn_Login_W = 2131230788;
	public static final int Dim_LogIn_Logo_H = 2131230785;
	public static final int Dim_LogIn_Logo_W = 2131230784;
	public static final int Dim_LogIn_Padding_Left_Main = 2131230782;
	public static final int Dim_LogIn_Padding_Right_Main = 2131230783;
	public static final int Dim_LogIn_Psw_Forget_H = 2131230787;
	public static final int Dim_LogIn_Psw_Forget_W = 2131230786;
	public static final int Dim_Main_FeedBrowse_BTN_ML = 2131230796;
	public static final int Dim_Main_FeedList_Face_Bg_H = 2131230802;
	public static final int Dim_Main_FeedList_Face_Bg_W = 2131230801;
	public static final int Dim_Main_FeedList_Face_H = 2131230804;
	public static final int Dim_Main_FeedList_Face_W = 2131230803;
	public static final int Dim_Main_FeedList_Header_Refresh_H = 2131230800;
	public static final int Dim_Main_FeedList_Header_Refresh_W = 2131230799;
	public static final int Dim_Main_FeedList_Header_TimeLine_H = 2131230798;
	public static final int Dim_Main_FeedList_Header_TimeLine_W = 2131230797;
	public static final int Dim_Main_FeedType_Pop_Sel_Bg_H = 2131230806;
	public static final int Dim_Main_FeedType_Pop_Sel_Bg_W = 2131230805;
	public static final int Dim_Main_Feed_Def_Headicon_H = 2131230815;
	public static final int Dim_Main_Feed_Def_Headicon_W = 2131230814;
	public static final int Dim_Main_Feed_Rsp_Def_Headicon_H = 2131230817;
	/**
	 * Like the other _Radius keys, 2131230818 follows straight after its icon's H (2131230817).
	 * The W key, 2131230816, comes before both.
	 */
	public static final int Dim_Main_Feed_Rsp_Def_Headicon_Radius = 2131230818;
	public static final int Dim_Main_Feed_Rsp_Def_Headicon_W = 2131230816;
	public static final int Dim_Main_Feed_Type_DIY_Icon_H = 2131230822;
	public static final int Dim_Main_Feed_Type_DIY_Icon_W = 2131230821;
	public static final int Dim_Main_Feed_Type_Icon_H = 2131230820;
	public static final int Dim_Main_Feed_Type_Icon_W = 2131230819;
	public static final int Dim_Main_Menu_Area_H = 2131230845;
	public static final int Dim_Main_Padding_Left_Menu_Area = 2131230846;
	public static final int Dim_Main_Padding_Top_FeedType_Pop_Sel_Area = 2131230808;
	public static final int Dim_Main_Padding_Top_FeedType_Pop_Sel_Bg = 2131230807;
	/**
	 * The Pading and Conent spellings in this run of names are used as they stand. Callers compile
	 * against these exact identifiers, so any code that uses them must match the spelling.
	 */
	public static final int Dim_Main_Pading_Bottom_Feed_Action_And_Pic = 2131230835;
	public static final int Dim_Main_Pading_Bottom_Feed_RSP_Conent_Area = 2131230840;
	public static final int Dim_Main_Pading_Left_Feed_Def_HeadIcon = 2131230829;
	public static final int Dim_Main_Pading_Left_Feed_RSP_Conent_Area = 2131230841;
	public static final int Dim_Main_Pading_Left_Feed_Rsp_Text = 2131230843;
	public static final int Dim_Main_Pading_Left_Feed_Type_Icon = 2131230831;
	public static final int Dim_Main_Pading_Left_User_Def_HeadIcon = 2131230827;
	public static final int Dim_Main_Pading_Right_Feed_Conent_Area = 2131230834;
	public static final int Dim_Main_Pading_Right_Feed_Face = 2131230837;
	public static final int Dim_Main_Pading_Right_Feed_RSP_Conent_Area = 2131230839;
	public static final int Dim_Main_Pading_Right_Feed_Rsp_Def_HeadIcon = 2131230842;
	public static final int Dim_Main_Pading_Top_Feed_Conent_Area = 2131230833;
	public static final int Dim_Main_Pading_Top_Feed_Def_HeadIcon = 2131230830;
	public static final int Dim_Main_Pading_Top_Feed_Face = 2131230836;
	public static final int Dim_Main_Pading_Top_Feed_RSP_Conent_Area = 2131230838;
	public static final int Dim_Main_Pading_Top_Feed_Rsp_Text = 2131230844;
	public static final int Dim_Main_User_Cover_H = 2131230812;
	/**
	 * A second height for the user cover. One width (2131230811) is paired with two heights,
	 * 2131230812 and 2131230813, so code chooses which height key to read.
	 */
	public static final int Dim_Main_User_Cover_Me_H = 2131230813;
	public static final int Dim_Main_User_Cover_W = 2131230811;
	public static final int Dim_Main_User_Def_Headicon_H = 2131230810;
	public static final int Dim_Main_User_Def_Headicon_W = 2131230809;
	public static final int Dim_Notice_Cnt_Bg_H = 2131230902;
	public static final int Dim_Notice_Cnt_Bg_W = 2131230901;
	public static final int Dim_Notice_Main_Def_Headicon_H = 2131230897;
	public static final int Dim_Notice_Main_Def_Headicon_Radius = 2131230898;
	public static final int Dim_Notice_Main_Def_Headicon_W = 2131230896;
	public static final int Dim_Notice_Pop_H = 2131230900;
	public static final int Dim_Notice_Pop_W = 2131230899;
	public static final int Dim_Padding_Bottom_Friends_Main_Title = 2131230910;
	public static final int Dim_Padding_Left_Friends_Main_Title = 2131230911;
	public static final int Dim_Padding_Left_Square_Topic_ArrowHead = 2131230880;
	public static final int Dim_Padding_Right_Friends_Main_Title = 2131230912;
	public static final int Dim_Register_Cover_Sel_H = 2131230795;
	public static final int Dim_Register_Cover_Sel_W = 2131230794;
	/**
	 * A single value with no height partner. The fields that follow, 2131230904 to 2131230907,
	 * form the photo-select and send width/height pairs.
	 */
	public static final int Dim_SMS_Chat_Content_Max_Width = 2131230908;
	public static final int Dim_SMS_Chat_Photo_Sel_H = 2131230905;
	public static final int Dim_SMS_Chat_Photo_Sel_W = 2131230904;
	public static final int Dim_SMS_Chat_Send_H = 2131230907;
	public static final int Dim_SMS_Chat_Send_W = 2131230906;
	/**
	 * The class declares no Dim_Square_Bg_H, so this width (2131230866) is the only background
	 * dimension in the Square group. The right padding is a separate key, 2131230867.
	 */
	public static final int Dim_Square_Bg_W = 2131230866;
	public static final int Dim_Square_Func_Icon_Large_H = 2131230869;
	public static final int Dim_Square_Func_Icon_Large_W = 2131230868;
	public static final int Dim_Square_Func_Icon_Small_H = 2131230871;
	public static final int Dim_Square_Func_Icon_Small_W = 2131230870;
	public static final int Dim_Square_MixShow_Btn_H = 2131230873;
	public static final int Dim_Square_MixShow_Btn_W = 2131230872;
	public static final int Dim_Square_Notes_Detail_Menu_Icon_H = 2131230876;
	/**
	 * Unlike its neighbours, this key is neither a width nor a height: its name marks it as a
	 * vertical space. It sits between the icon H (2131230876) and W (2131230875) keys and the menu
	 * W (2131230874).
	 */
	public static final int Dim_Square_Notes_Detail_Menu_Icon_Vertical_Space = 2131230877;
	public static final int Dim_Square_Notes_Detail_Menu_Icon_W = 2131230875;
	public static final int Dim_Square_Notes_Detail_Menu_W = 2131230874;
	public static final int Dim_Square_Padding_Right_Bg = 2131230867;
	public static final int Dim_Square_TextShow_GroupTYpe_Icon_H = 2131230884;
	public static final int Dim_Square_TextShow_GroupTYpe_Icon_W = 2131230883;
	public static final int Dim_Square_TextShow_NotesType_PostIcon_H = 2131230886;
	public static final int Dim_Square_TextShow_NotesType_PostIcon_W = 2131230885;
	public static final int Dim_Square_TextShow_NotesType_QuestionIcon_H = 2131230888;
	public static final int Dim_Square_TextShow_NotesType_QuestionIcon_W = 2131230887;
	public static final int Dim_Square_TextShow_Notes_FromIcon_Phone_H = 2131230890;
	public static final int Dim_Square_TextShow_Notes_FromIcon_Phone_W = 2131230889;
	public static final int Dim_Square_TextShow_Notes_MMBIcon_H = 2131230892;
	public static final int Dim_Square_TextShow_Notes_MMBIcon_W = 2131230891;
	public static final int Dim_Square_Topic_Area_H = 2131230882;
	public static final int Dim_Square_Topic_Area_W = 2131230881;
	public static final int Dim_Square_Topic_Btn_H = 2131230879;
	public static final int Dim_Square_Topic_Btn_W = 2131230878;
	/**
	 * The startup buttons run in consecutive keys: log-in W 2131230776 and H 2131230777, register
	 * W 2131230778 and H 2131230779. These are followed by bottom (2131230780) and top
	 * (2131230781) padding for the button areas.
	 */
	public static final int Dim_Startup_LogIn_Btn_H = 2131230777;
	public static final int Dim_Startup_LogIn_Btn_W = 2131230776;
	public static final int Dim_Startup_Padding_Bottom_Btn_Areas = 2131230780;
	public static final int Dim_Startup_Padding_Top_Btn_Areas = 2131230781;
	public static final int Dim_Startup_Regist_Btn_H = 2131230779;
	public static final int Dim_Startup_Regist_Btn_W = 2131230778;
	/**
	 * The two names differ in case (marginTop against marginleft). Java does not fold case, so a
	 * caller must write each one exactly as declared here.
	 */
	public static final int Notice_count_marginTop = 2131230925;
	public static final int Notice_count_marginleft = 2131230924;
	public static final int square_main_txt_head_searchlist_height = 2131230928;
	/**
	 * A font size kept as a dimension resource. Resources.getDimension returns it in pixels,
	 * already scaled for the display, so a caller that sets a text size in pixels gets a result
	 * that fits the screen.
	 */
	public static final int subtitle_font_size = 2131230926;
	/**
	 * The update bar keys are consecutive: height 2131230773, content height 2131230774 and
	 * padding 2131230775. They are declared here out of that order.
	 */
	public static final int updatebar_content_height = 2131230774;
	public static final int updatebar_height = 2131230773;
	public static final int updatebar_padding = 2131230775;

}
