package com.aldavex.myake;

public final class R {

	public static final class array {
		public static final int country_codes=0x7f090000;
		public static final int preferences_front_light_values=0x7f090001;
		public static final int preferences_front_light_options=0x7f090002;
		public static final int job_name=0x7f090003;
		public static final int xue_li=0x7f090004;
		public static final int yuyue_tab=0x7f090005;
	}
	public static final class attr {
        public static final int vpiCirclePageIndicatorStyle=0x7f010000;
        public static final int vpiIconPageIndicatorStyle=0x7f010001;
        public static final int vpiLinePageIndicatorStyle=0x7f010002;
        public static final int vpiTitlePageIndicatorStyle=0x7f010003;
        public static final int vpiTabPageIndicatorStyle=0x7f010004;
        public static final int vpiUnderlinePageIndicatorStyle=0x7f010005;
        public static final int centered=0x7f010006;
        public static final int selectedColor=0x7f010007;
        public static final int strokeWidth=0x7f010008;
        public static final int unselectedColor=0x7f010009;
        public static final int fillColor=0x7f01000a;
        public static final int pageColor=0x7f01000b;
        public static final int radius=0x7f01000c;
        public static final int snap=0x7f01000d;
        public static final int strokeColor=0x7f01000e;
        public static final int lineWidth=0x7f01000f;
        public static final int gapWidth=0x7f010010;
        public static final int titlePadding=0x7f01001a;
        public static final int clipPadding=0x7f010011;
        public static final int footerLineHeight=0x7f010013;
        public static final int footerColor=0x7f010012;
        public static final int footerIndicatorHeight=0x7f010015;
        public static final int footerIndicatorStyle=0x7f010014;
        public static final int footerIndicatorUnderlinePadding=0x7f010016;
        public static final int footerPadding=0x7f010017;
        public static final int linePosition=0x7f010018;
        public static final int selectedBold=0x7f010019;
        public static final int topPadding=0x7f01001b;
        public static final int fadeDelay=0x7f01001d;
        public static final int fadeLength=0x7f01001e;
        public static final int fades=0x7f01001c;

        public static final int hasStickyHeaders=0x7f010020;
        public static final int stickyListHeadersListViewStyle=0x7f01001f;
        public static final int isDrawingListUnderStickyHeader=0x7f010021;
        public static final int ptrHeaderBackground=0x7f010023;
        public static final int ptrRefreshableViewBackground=0x7f010022;
        public static final int ptrHeaderTextColor=0x7f010024;
        public static final int ptrHeaderSubTextColor=0x7f010025;
        public static final int ptrMode=0x7f010026;
        public static final int ptrShowIndicator=0x7f010027;
        public static final int ptrDrawable=0x7f010028;
        public static final int ptrDrawableStart=0x7f010029;
        public static final int ptrDrawableEnd=0x7f01002a;
        public static final int ptrOverScroll=0x7f01002b;
        public static final int ptrHeaderTextAppearance=0x7f01002c;
        public static final int ptrSubHeaderTextAppearance=0x7f01002d;
        public static final int ptrAnimationStyle=0x7f01002e;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01002f;
        public static final int ptrListViewExtrasEnabled=0x7f010030;
        public static final int ptrRotateDrawableWhilePulling=0x7f010031;
        public static final int ptrAdapterViewBackground=0x7f010032;
        public static final int ptrDrawableTop=0x7f010033;
        public static final int ptrDrawableBottom=0x7f010034;
        public static final int border_color=0x7f010036;
        public static final int border_width=0x7f010035;
        public static final int dividerHeight=0x7f010037;
        public static final int dividerColor=0x7f010038;
        public static final int imgUrl=0x7f010039;
        public static final int imgSrc=0x7f01003a;
        public static final int sidebuffer=0x7f01003b;
        public static final int border_thickness=0x7f01003c;
        public static final int border_inside_color=0x7f01003d;
        public static final int border_outside_color=0x7f01003e;

        public static final int thumb=0x7f01003f;
        public static final int track=0x7f010040;
        public static final int textOn=0x7f010041;
        public static final int textOff=0x7f010042;
        public static final int thumbTextPadding=0x7f010043;
        public static final int switchTextAppearance=0x7f010044;
        public static final int switchMinWidth=0x7f010045;
        public static final int switchPadding=0x7f010046;
        public static final int switchStyle=0x7f010047;
        public static final int edge_size=0x7f010048;
        public static final int edge_flag=0x7f010049;
        
        public static final int shadow_left=0x7f01004a;
        public static final int shadow_right=0x7f01004b;
        public static final int shadow_bottom=0x7f01004c;
        public static final int SwipeBackLayoutStyle=0x7f01004d;
        public static final int mode=0x7f01004e;
        public static final int viewAbove=0x7f01004f;
        public static final int viewBehind=0x7f010050;
        public static final int behindOffset=0x7f010051;
        public static final int behindWidth=0x7f010052;
        public static final int behindScrollScale=0x7f010053;

        public static final int touchModeAbove=0x7f010054;
        public static final int touchModeBehind=0x7f010055;
        public static final int shadowDrawable=0x7f010056;
        public static final int shadowWidth=0x7f010057;
        public static final int fadeEnabled=0x7f010058;
        public static final int fadeDegree=0x7f010059;
        public static final int selectorEnabled=0x7f01005a;
        public static final int selectorDrawable=0x7f01005b;

        public static final int swipeOpenOnLongPress=0x7f01005c;
        public static final int swipeAnimationTime=0x7f01005d;
        public static final int swipeOffsetLeft=0x7f01005e;
        public static final int swipeOffsetRight=0x7f01005f;
        public static final int swipeCloseAllItemsWhenMoveList=0x7f010060;
        public static final int swipeFrontView=0x7f010061;
        public static final int swipeBackView=0x7f010062;
        public static final int swipeMode=0x7f010063;
        public static final int swipeActionLeft=0x7f010064;
        public static final int swipeActionRight=0x7f010065;
        public static final int shadow_drawable=0x7f010066;
        public static final int shadow_width=0x7f010067;
        public static final int close_on_tapEnabled=0x7f010068;
        public static final int stickTo=0x7f010069;
        public static final int styleCaldroidViewLayout=0x7f01006a;

        public static final int styleCaldroidLeftArrow=0x7f01006b;
        public static final int styleCaldroidRightArrow=0x7f01006c;
        public static final int styleCaldroidMonthName=0x7f01006d;
        public static final int styleCaldroidNormalCell=0x7f01006e;
        public static final int styleCaldroidSquareCell=0x7f01006f;
        public static final int styleCaldroidGridView=0x7f010070;
        public static final int styleCaldroidWeekdayView=0x7f010071;

        public static final int state_date_today=0x7f010072;
        public static final int state_date_selected=0x7f010073;
        public static final int state_date_disabled=0x7f010074;
        public static final int state_date_prev_next_month=0x7f010075;
        public static final int startAngle=0x7f010076;
        public static final int endAngle=0x7f010077;
        public static final int pathShape=0x7f010079;
        public static final int rotateDirection=0x7f010078;

	}
	public static final class bool {
		/**  Defines the default centered state for the CirclePageIndicator.
		*/
		public static final int default_circle_indicator_centered=0x7f0d0000;
		/**  Defines the default snap state for the CirclePageIndicator.
		*/
		public static final int default_circle_indicator_snap=0x7f0d0001;
		/**  Defines the default centered state for the LinePageIndicator.
		*/
		public static final int default_line_indicator_centered=0x7f0d0002;
		/**  Defines the default selected bold state for the TitlePageIndicator.
		*/
		public static final int default_title_indicator_selected_bold=0x7f0d0003;
		/**  Defines the default fades state for the UnderlinePageIndicator
		 * .
		*/
		public static final int default_underline_indicator_fades=0x7f0d0004;
	}
	public static final class color {
			/** Active fill color for Circles.
        */
        public static final int default_circle_indicator_fill_color=0x7f0a0013;
        /** Inactive fill color for Circles.
        */
        public static final int default_circle_indicator_page_color=0x7f0a0014;
        /** Active/Inactive stroke color for Circles.
        */
        public static final int default_circle_indicator_stroke_color=0x7f0a0015;
        /** Default selected color for the Line.
        */
        public static final int default_line_indicator_selected_color=0x7f0a0016;
        /** Default unselected color for the Line.
        */
        public static final int default_line_indicator_unselected_color=0x7f0a0017;
        /** Default color for the Title footer line.
        */
        public static final int default_title_indicator_footer_color=0x7f0a0018;
        /** Default text color for the selected Title.
        */
        public static final int default_title_indicator_selected_color=0x7f0a0019;
        /** Default text color for the Title.
        */
        public static final int default_title_indicator_text_color=0x7f0a001a;
        /** Default selected color for the Underline.
        */
        public static final int default_underline_indicator_selected_color=0x7f0a001b;
        public static final int gray_holo_dark=0x7f0a001c;
        public static final int gray_holo_light=0x7f0a001d;
        public static final int caldroid_white=0x7f0a001e;
        public static final int caldroid_black=0x7f0a001f;
        public static final int caldroid_transparent=0x7f0a0020;
        public static final int caldroid_lighter_gray=0x7f0a0021;
        public static final int caldroid_gray=0x7f0a0022;
        public static final int caldroid_darker_gray=0x7f0a0023;
        public static final int caldroid_middle_gray=0x7f0a0024;
        public static final int caldroid_holo_blue_light=0x7f0a0025;
        public static final int caldroid_holo_blue_dark=0x7f0a0026;
        public static final int caldroid_sky_blue=0x7f0a0027;
        public static final int caldroid_555=0x7f0a0029;
        public static final int caldroid_333=0x7f0a0028;
        public static final int caldroid_light_red=0x7f0a002a;
        public static final int action_sheet_point=0x7f0a0065;
        public static final int action_sheet_curr_point=0x7f0a0066;
        public static final int info_card_qzonepic_default=0x7f0a0064;
        public static final int link_color=0x7f0a0063;
        public static final int tag_textview1=0x7f0a0060;
        public static final int tag_textview2=0x7f0a0061;
        public static final int tag_textview3=0x7f0a0062;
        public static final int sc_transparent_black=0x7f0a0059;
        public static final int sc_black=0x7f0a005a;
        public static final int sc_white=0x7f0a005b;
        public static final int sc_transparent=0x7f0a005c;
        public static final int sc_gray=0x7f0a005d;
        public static final int sc_name=0x7f0a005e;
        public static final int sc_transparent_background=0x7f0a005f;
        public static final int sidebar_item_background_activated_dark=0x7f0a003a;
        public static final int sqqname=0x7f0a0054;
        public static final int thirty_transparent_black=0x7f0a0055;
        public static final int twenty_transparent_black=0x7f0a0056;
        public static final int qq_normal=0x7f0a004f;
        public static final int white=0x7f0a0050;
        public static final int black=0x7f0a0051;
        public static final int halftransparent=0x7f0a0048;
        public static final int video_bg_color=0x7f0a0052;
        
        public static final int color_Bg_BaiSe1=0x7f0a0031;
		public static final int color_Bg_BaiSe0=0x7f0a0030;
		/** 灰色 ： 标题按钮文字*/
		public static final int color_text_HuiSe0=0x7f0a0032;
		/** 浅蓝：  主色调*/
		public static final int color_text_blue0=0x7f0a0033;
		/** 橙色 调*/
		public static final int color_text_ChengSe0=0x7f0a0034;
		/** 蓝色 调*/
		public static final int color_Bg_LanSe0=0x7f0a002b;
		/** 浅灰  背景色 */
		public static final int color_Bg_HuiSe0=0x7f0a002d;
		public static final int color_Bg_edit_HuiSe0=0x7f0a002e;
		public static final int color_text_LvSe0=0x7f0a002c;
		 /**联系人分类的'标签'的文字颜色*/
        public static final int contact_category_text  = 0x7f0a0057;
        public static final int contact_category_text_focused = 0x7f0a0058;
        public static final int act_my_line_huise = 0x7f0a002f;
        public static final int text_white = 0x7f0a003d;
        public static final int text_gray = 0x7f0a003e;
        public static final int color_bg_DanHuiSe = 0x7f0a0035;
        public static final int text_black = 0x7f0a003c;
        public static final int text_white_disabled = 0x7f0a0040;
        public static final int text_black_disabled = 0x7f0a003f;
        public static final int yuyue_text_str = 0x7f0a0038;
        public static final int text_shadow_color = 0x7f0a0041;
        public static final int color_hei = 0x7f0a0042;
        public static final int color_zhonghui = 0x7f0a0044;
        public static final int color_bai_8 = 0x7f0a0046;
        public static final int color_lan = 0x7f0a0047;
        public static final int color_bai = 0x7f0a0045;
        public static final int yuyue_text_dig = 0x7f0a0039;
        public static final int province_line_border = 0x7f0a0037;
        public static final int color_hei_8 = 0x7f0a0043;
        public static final int color_text_org = 0x7f0a0036;
        public static final int common_bg = 0x7f0a003b;
        public static final int window_bg = 0x7f0a0049;
        public static final int chat_background=0x7f0a004b;
        public static final int title_bg = 0x7f0a004a;
        public static final int chat_time = 0x7f0a004c;
        public static final int screenshot_normal=0x7f0a004d;
        public static final int screenshot_pressed=0x7f0a004e;
        public static final int setting_aio_text_size_normal = 0x7f0a0067;
        public static final int chat_bubble_btn_text = 0x7f0a0068;
        public static final int button_reply_normal = 0x7f0a006b;
        public static final int custom_theme_color = 0x7f0a0069;
        public static final int background_f1=0x7f0a0070;
        public static final int background_f7=0x7f0a0071;
        public static final int background_ff=0x7f0a0072;
        public static final int background_bulue=0x7f0a0073;
        public static final int deliver_line=0x7f0a0074;
        public static final int qzone_feeditem_nor = 0x7f0a006d;
        public static final int qzone_feeditem_sel = 0x7f0a006c;
        public static final int globe_blue = 0x7f0a006e;
        public static final int globe_yelow = 0x7f0a006f;
        public static final int gray   = 0x7f0a006a;
        public static final int color_divider = 0x7f0a0053;
        public static final int text_black1 = 0x7f0a0075;
        public static final int text_black2 = 0x7f0a0076;
        public static final int text_black3 = 0x7f0a0077;
        public static final int cell_text_color = 0x7f0a0078;
        public static final int cell_text_color_dark = 0x7f0a0079;
        public static final int skin_aio_send_button = 0x7f0a007a;
		public static final int skin_bar_text      = 0x7f0a007b;
		public static final int skin_black         = 0x7f0a007c;
		public static final int skin_blue          = 0x7f0a007d;
		public static final int skin_blue_item     = 0x7f0a007e;
		public static final int skin_button        = 0x7f0a007f;
		public static final int skin_color_button  = 0x7f0a0080;
		public static final int skin_dark_gray     = 0x7f0a0081;
		public static final int skin_dark_gray_item= 0x7f0a0082;
		public static final int skin_gray2         = 0x7f0a0083;
		public static final int skin_gray2_item    = 0x7f0a0084;
		public static final int skin_gray3         = 0x7f0a0085;
		public static final int skin_gray3_item    = 0x7f0a0086;
		public static final int skin_menu          = 0x7f0a0087;
		// vpi color
        public static final int vpi__bright_foreground_holo_dark = 0x7f0a000d;
        public static final int vpi__bright_foreground_holo_light=0x7f0a000e;
        /** 
        Bright foreground color for disabled items */
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f0a000f;
        /** 
        Bright foreground color for disabled items */
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f0a0010;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f0a0011;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f0a0012;
        public static final int vpi__background_holo_dark=0x7f0a000b;
        public static final int vpi__background_holo_light=0x7f0a000c;
        
        public static final int vpi__dark_theme           = 0x7f0a0088;
      	
		public static final int vpi__light_theme          = 0x7f0a0089;
        
		
		public static final int encode_view          = 0x7f0a0001;
		public static final int contents_text        = 0x7f0a0000;
		public static final int possible_result_points = 0x7f0a0002;
		public static final int transparent          = 0x7f0a0008;
		public static final int result_view          = 0x7f0a0006;
		public static final int status_text          = 0x7f0a0007;
		public static final int viewfinder_laser     = 0x7f0a0009;
		public static final int viewfinder_mask      = 0x7f0a000a;
		public static final int result_minor_text    = 0x7f0a0003;
		public static final int result_points        = 0x7f0a0004;
		public static final int result_text          = 0x7f0a0005;
		
		

	}
	public static final class anim {
		public static final int activity_2_enter_in=0x7f040000;
		public static final int activity_2_enter_out=0x7f040001;
		public static final int activity_back=0x7f040002;
		public static final int activity_finish=0x7f040003;
		public static final int activity_new=0x7f040004;
		public static final int activity_out=0x7f040005;
		public static final int connection=0x7f040006;
		public static final int decelerate_cubic=0x7f040007;
		public static final int dialog_enter=0x7f040008;
		public static final int dialog_exit=0x7f040009;
		public static final int disappear=0x7f04000a;
		public static final int fade_in=0x7f04000b;
		public static final int fade_out=0x7f04000c;
		public static final int grow_from_bottom=0x7f04000d;
		public static final int grow_from_bottomleft_to_topright=0x7f04000e;
		public static final int grow_from_bottomright_to_topleft=0x7f04000f;
		public static final int grow_from_top=0x7f040010;
		public static final int grow_from_topleft_to_bottomright=0x7f040011;
		public static final int grow_from_topright_to_bottomleft=0x7f040012;
		public static final int head_in=0x7f040013;
		public static final int head_out=0x7f040014;
		public static final int hold=0x7f040015;
		public static final int option_entry_from_bottom=0x7f040016;
		public static final int option_entry_from_top=0x7f040017;
		public static final int option_leave_from_bottom=0x7f040018;
		public static final int option_leave_from_top=0x7f040019;
		public static final int pump_bottom=0x7f04001a;
		public static final int pump_top=0x7f04001b;
		public static final int push_bottom_in=0x7f04001c;
		public static final int push_bottom_out=0x7f04001d;
		public static final int push_left_in=0x7f04001e;
		public static final int push_left_out=0x7f04001f;
		public static final int push_right_in=0x7f040020;
		public static final int push_right_out=0x7f040021;
		public static final int push_top_in=0x7f040022;
		public static final int push_top_in2=0x7f040023;
		public static final int push_top_out=0x7f040024;
		public static final int push_top_out2=0x7f040025;
		public static final int sc_popup_enter=0x7f040026;
		public static final int sc_popup_exit=0x7f040027;
		public static final int shrink_from_bottom=0x7f040028;
		public static final int shrink_from_bottomleft_to_topright=0x7f040029;
		public static final int shrink_from_bottomright_to_topleft=0x7f04002a;
		public static final int shrink_from_top=0x7f04002b;
		public static final int shrink_from_topleft_to_bottomright=0x7f04002c;
		public static final int shrink_from_topright_to_bottomleft=0x7f04002d;
		public static final int slide_in_from_bottom=0x7f04002e;
		public static final int slide_in_from_top=0x7f04002f;
		public static final int slide_out_to_bottom=0x7f040030;
		public static final int slide_out_to_top=0x7f040031;
		public static final int tips_slip_in_top=0x7f040032;
		public static final int tips_slip_out_top=0x7f040033;
		public static final int voice_start_left=0x7f040034;
		public static final int voice_start_right=0x7f040035;
		
	}

}
