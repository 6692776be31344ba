/*
 * Maps each style resource name to a fixed int id used by Android resource lookups. As with the
 * string table, every field is a compile-time constant that is copied into the classes that read
 * it. All 37 ids here share the prefix 0x7f0a, whose type byte 0x0a keeps them distinct from any
 * 0x7f09 string id. The entries are listed by name, not by value.
 */
package com.prinezo;

public final class R$style {
    public static final int AnimHead=0x7f0a001c;
    /**
     * AppBaseTheme holds entry 0x0000 and AppTheme 0x0001, the two lowest ids. The Style_Lo_
     * layout styles follow at 0x07 to 0x0a.
     */
    public static final int AppBaseTheme=0x7f0a0000;
    public static final int AppTheme=0x7f0a0001;
    public static final int CustomWindowTitleBackground=0x7f0a0002;
    public static final int ImageScale=0x7f0a001d;
    public static final int ImageloadingDialogStyle=0x7f0a001b;
    public static final int Style_Comm_Def_Media_Load=0x7f0a0014;
    public static final int Style_Comm_Def_Pic_Load=0x7f0a0015;
    public static final int Style_Comm_Dialog_PopMenu=0x7f0a0018;
    public static final int Style_Comm_Ma_Menu_Item=0x7f0a000f;
    public static final int Style_Comm_Right_Black_ArrowHeader=0x7f0a0013;
    public static final int Style_Comm_Text_W_WC_H_WC_Black=0x7f0a000d;
    public static final int Style_Comm_Text_W_WC_H_WC_Gray=0x7f0a000e;
    public static final int Style_Comm_Text_W_WC_H_WC_Light_Blue=0x7f0a000c;
    public static final int Style_Comm_Text_W_WC_H_WC_White=0x7f0a000b;
    public static final int Style_Comm_Title_Bar=0x7f0a0011;
    public static final int Style_Comm_Title_Btn_Large=0x7f0a0012;
    public static final int Style_Comm_Title_Btn_Small=0x7f0a0010;
    public static final int Style_Lo_W_MP_H_MP=0x7f0a0007;
    public static final int Style_Lo_W_MP_H_WC=0x7f0a0008;
    public static final int Style_Lo_W_WC_H_MP=0x7f0a0009;
    public static final int Style_Lo_W_WC_H_WC=0x7f0a000a;
    public static final int Style_Main_FeedList_FeedType_Sel_Pop_Item_TxtV=0x7f0a0016;
    public static final int Style_Square_Notes_FromIcon=0x7f0a0017;
    public static final int commonDialog=0x7f0a0019;
    public static final int dialog_fullscreen=0x7f0a001a;
    /**
     * The ptr_ styles fill 0x1e to 0x24 (30 to 36). ptr_last_updated, at 0x24, is the highest id
     * here, giving 37 entries for indices 0 through 36.
     */
    public static final int ptr_arrow=0x7f0a0020;
    public static final int ptr_header=0x7f0a001f;
    public static final int ptr_headerContainer=0x7f0a001e;
    public static final int ptr_last_updated=0x7f0a0024;
    public static final int ptr_spinner=0x7f0a0021;
    public static final int ptr_text=0x7f0a0023;
    public static final int ptr_textwrapper=0x7f0a0022;
    public static final int tab_style_center=0x7f0a0005;
    public static final int tab_style_left=0x7f0a0004;
    public static final int tab_style_right=0x7f0a0006;
    public static final int titleBar=0x7f0a0003;
}
