package com.prinezo;

public enum R
{
	SINGLE_FEED_SMILE,
	FEED_COMMENT;
    
    public static final class anim
    {
    	public static final int extended_listview_scrollbar_panel_in_animation=0x7f040000;
    	public static final int extended_listview_scrollbar_panel_out_animation=0x7f040001;
    	public static final int extends_listview_miles_in=0x7f040002;
    	public static final int extends_listview_miles_out=0x7f040003;
    	public static final int head_in=0x7f040004;
    	public static final int head_out=0x7f040005;
    	public static final int pull_down_listview_rotate_down=0x7f040006;
    	public static final int pull_down_listview_rotate_up=0x7f040007;
    	public static final int refresh_image_button_rotate_animation=0x7f040008;
    	
    }
    public static final class array
    {
    	public static final int Array_Ins_PushID=0x7f060000;
		public static final int Array_Ins_UpCover=0x7f060001;
		public static final int Array_Ins_ModifyMe=0x7f060002;
		public static final int Array_Ins_Register=0x7f060003;
		public static final int Array_Ins_Qiniu=0x7f060004;
		public static final int Array_Ins_LogIn = 0x7f060005;
		public static final int Array_Ins_LogIn_Auth = 0x7f060006;
		public static final int Array_Ins_MMBUserInfo = 0x7f060007;
		public static final int Array_Ins_TaoBaoList = 0x7f060008;
		public static final int Array_Ins_MMBUserFriends = 0x7f06000A;
		public static final int Array_Ins_MMBFeedUp = 0x7f060009;
		public static final int Array_Ins_MMBPostOne=0x7f06000B;
		public static final int Array_Ins_MMBQuestionOne=0x7f06000C;
		public static final int Array_Ins_MMBFeedOne=0x7f06000D;
		public static final int Array_Ins_MMBHomeNotesList=0x7f06000E;
		public static final int Array_Ins_MMBHomeSmallNotesList=0x7f06000F;
		public static final int Array_Ins_MMBUpDiary=0x7f060010;
		public static final int Array_Ins_MMBUpNotes=0x7f060011;
		public static final int Array_Ins_MMBFeedComment=0x7f060012;
		public static final int Array_Ins_MMBRspNotes=0x7f060013;
		public static final int Array_Ins_MMBNotesDel=0x7f060014;
		public static final int Array_Ins_MMBNotesVote=0x7f060015;
		public static final int Array_Ins_MMBNotesFlower=0x7f060016;
		public static final int Array_Ins_MMBCollpost=0x7f060017;
		public static final int Array_Ins_MMBDelCollpost=0x7f060018;
		public static final int Array_Ins_MMBNotice=0x7f060019;
		public static final int Array_Ins_MMBNoticeHandled=0x7f06001A;
		public static final int Array_Ins_MMBUserRelationship=0x7f06001B;
		public static final int Array_Ins_MMBUserInvite=0x7f06001C;
		public static final int Array_Ins_MMBUserHandle=0x7f06001D;
		public static final int Array_Ins_SMSSend=0x7f06001E;
		public static final int Array_Ins_SMSRecv=0x7f06001F;
		public static final int Array_Ins_SMSDel=0x7f060020;
		public static final int Array_Ins_GroupShow=0x7f060021;
		public static final int Array_Ins_GroupPost=0x7f060022;
		public static final int Array_Ins_MyColl=0x7f060023;
		public static final int Array_Ins_MyPost=0x7f060024;
		public static final int Array_Ins_MyResponse=0x7f060025;
		public static final int Array_Ins_MyBrowser=0x7f060026;
		public static final int Array_Ins_NearByMAMA=0x7f060027;
		public static final int Array_Ins_MMBFriendDel=0x7f060028;
		public static final int Array_Ins_MMBSearchFriendByOathAccount=0x7f060029;
		public static final int Array_Ins_MMBSearchFriendByTongxunlu=0x7f06002A;
		public static final int Array_Ins_MMBSearchFriendByKeyword=0x7f06002B;
		public static final int Array_Ins_MMBSearchFriendByRandom=0x7f06002C;
		public static final int Array_Ins_MMBForward=0x7f06002D;
		public static final int Array_Ins_MMBRestPassword=0x7f06002E;
		public static final int Array_Ins_MMBLogout=0x7f06002F;
		public static final int Array_Ins_MMBAnsOne=0x7f060030;
		public static final int Array_Ins_MMBGroup_postDay=0x7f060031;
		public static final int Array_Ins_MMBSugess=0x7f060032;
		public static final int Array_Ins_MMBERRONotice=0x7f060033;
		public static final int Array_String_Feed_Action_Type=0x7f060037;
		public static final int Array_Drawable_Feed_Smile=0x7f060034;
		public static final int Array_Drawable_Feed_Smile_Small=0x7f060035;
		public static final int Array_Drawable_MMB_Introduce=0x7f060036;
		public static final int Array_Register_Ins=0x7f060038;
		public static final int Array_Register_Hint=0x7f060039;
    }
    
    public static final class attr
    {
    	public static final int scrollBarPanel=0x7f010001;
    	public static final int scrollBarPanelInAnimation=0x7f010002;
    	public static final int scrollBarPanelOutAnimation=0x7f010003;
    	public static final int cornerRadius=0x7f010000;
    	
    	public static final int TextFontSize=0x7f010004;
        public static final int Text=0x7f010005;
        public static final int TextColor=0x7f010006;
        public static final int ImageSrc=0x7f010007;
        public static final int ImageWidth=0x7f010008;
        public static final int ImageHeight=0x7f010009;
        public static final int type=0x7f01000a;
        public static final int fromDegrees=0x7f01000b;
        public static final int toDegrees=0x7f01000c;
        public static final int childSize=0x7f01000d;
        
        public static final int scrollbars=0x7f010023;
    	public static final int isScrollContainer=0x7f010025;
    	public static final int scrollbarStyle=0x7f010024;
    	public static final int fitsSystemWindows=0x7f010022;
    	public static final int visibility=0x7f010021;
    	public static final int focusableInTouchMode=0x7f010020;
    	public static final int focusable=0x7f01001F;
    	public static final int nextFocusLeft=0x7f010033;
    	public static final int nextFocusRight=0x7f010034;
    	public static final int nextFocusUp=0x7f010035;
    	public static final int nextFocusDown=0x7f010036;
    	public static final int nextFocusForward=0x7f010037;
    	public static final int clickable=0x7f010038;
    	public static final int longClickable=0x7f010039;
    	public static final int saveEnabled=0x7f01003A;
    	public static final int filterTouchesWhenObscured=0x7f01003B;
    	public static final int drawingCacheQuality=0x7f01003C;
    	public static final int keepScreenOn=0x7f01003D;
    	public static final int duplicateParentState=0x7f01003E;
    	public static final int minHeight=0x7f01003F;
    	public static final int minWidth=0x7f010040;
    	public static final int soundEffectsEnabled=0x7f010041;
    	public static final int hapticFeedbackEnabled=0x7f010042;
    	public static final int fadeScrollbars=0x7f010026;
    	public static final int scrollbarFadeDuration=0x7f010027;
    	public static final int scrollbarDefaultDelayBeforeFade=0x7f010028;
    	public static final int scrollbarSize=0x7f010029;
    	public static final int scrollbarThumbHorizontal=0x7f01002A;
    	public static final int scrollbarThumbVertical=0x7f01002B;
    	public static final int scrollbarTrackHorizontal=0x7f01002C;
    	public static final int scrollbarTrackVertical=0x7f01002D;
    	public static final int scrollbarAlwaysDrawHorizontalTrack=0x7f01002E;
    	public static final int scrollbarAlwaysDrawVerticalTrack=0x7f01002F;
    	public static final int fadingEdge=0x7f010030;
    	public static final int requiresFadingEdge=0x7f010031;
    	public static final int fadingEdgeLength=0x7f010032;
    	public static final int paddingStart=0x7f01001D;
    	public static final int paddingEnd=0x7f01001E;
    	public static final int paddingTop=0x7f01001A;
    	public static final int paddingBottom=0x7f01001C;
    	public static final int paddingRight=0x7f01001B;
    	public static final int paddingLeft=0x7f010019;
    	public static final int padding=0x7f010018;
    	public static final int tag=0x7f010015;
    	public static final int id=0x7f010014;
    	public static final int scrollY=0x7f010017;
    	public static final int scrollX=0x7f010016;
    	public static final int listViewStyle=0x7f01000F;
    	public static final int absListViewStyle=0x7f01000E;
    	public static final int plaColumnNumber=0x7f010010;
        public static final int plaLandscapeColumnNumber=0x7f010011;
        public static final int plaColumnPaddingLeft=0x7f010012;
        public static final int plaColumnPaddingRight=0x7f010013;
        public static final int layoutDirection=0x7f010052;
        public static final int textDirection=0x7f010053;
        public static final int textAlignment=0x7f010054;
        public static final int importantForAccessibility=0x7f010055;
        public static final int accessibilityFocusable=0x7f010056;
        public static final int animateLayoutChanges=0x7f010057;
        public static final int clipChildren=0x7f010058;
        public static final int clipToPadding=0x7f010059;
        public static final int layoutAnimation=0x7f01005A;
        public static final int animationCache=0x7f01005B;
        public static final int persistentDrawingCache=0x7f01005C;
        public static final int alwaysDrawnWithCache=0x7f01005D;
        public static final int addStatesFromChildren=0x7f01005E;
        public static final int descendantFocusability=0x7f01005F;
        public static final int splitMotionEvents=0x7f010060;
        public static final int drawSelectorOnTop=0x7f010062;
        public static final int listSelector=0x7f010061;
        public static final int stackFromBottom=0x7f010063;
        public static final int scrollingCache=0x7f010064;
        public static final int textFilterEnabled=0x7f010065;
        public static final int transcriptMode=0x7f010066;
        public static final int cacheColorHint=0x7f010067;
        public static final int fastScrollEnabled=0x7f010068;
        public static final int smoothScrollbar=0x7f010069;
        public static final int choiceMode=0x7f01006A;
        public static final int fastScrollAlwaysVisible=0x7f01006B;
        public static final int dividerHeight=0x7f01006C;
        public static final int headerDividersEnabled=0x7f01006D;
        public static final int footerDividersEnabled=0x7f01006E;
        public static final int overScrollHeader=0x7f01006F;
        public static final int overScrollFooter=0x7f010070;
        
        public static final int alpha = 0x7f010046;
		public static final int translationX = 0x7f010047;
		public static final int translationY = 0x7f010048;
		public static final int contentDescription = 0x7f010043;
		public static final int onClick = 0x7f010044;
		public static final int overScrollMode = 0x7f010045;
		public static final int transformPivotX = 0x7f010049;
		public static final int transformPivotY = 0x7f01004A;
		public static final int rotation = 0x7f01004B;
		public static final int rotationX = 0x7f01004C;
		public static final int rotationY = 0x7f01004D;
		public static final int scaleX = 0x7f01004E;
		public static final int scaleY = 0x7f01004F;
		public static final int verticalScrollbarPosition = 0x7f010050;
		public static final int layerType = 0x7f010051;
    }
    
    public static final class color
    {
    	public static final int transparent_gray=0x7f070009;
    	public static final int gray=0x7f07000A;
    	public static final int black=0x7f070006;
    	public static final int text_color=0x7f070007;
    	public static final int black_half=0x7f070008;
    	public static final int red=0x7f07000B;
    	public static final int white=0x7f070000;
    	public static final int blue=0x7f070001;
    	public static final int pink=0x7f07000C;
    	public static final int blue_dark=0x7f070002;
    	public static final int no_color=0x7f070003;
    	public static final int bg_color=0x7f070004;
    	public static final int bg_color_deep=0x7f070005;
    	public static final int system_bg_color=0x7f07000E;
    	public static final int dark_gray=0x7f07000D;
    	public static final int brown=0x7f070014;
    	
    	public static final int square_titlebg_0=0x7f07000F;
    	public static final int square_titlebg_1=0x7f070010;
    	public static final int square_titlebg_2=0x7f070011;
    	public static final int square_titlebg_3=0x7f070012;
    	public static final int square_titlebg_4=0x7f070013;
    }
   
}
