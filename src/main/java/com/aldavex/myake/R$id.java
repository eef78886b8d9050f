/*
 * Declares the integer view IDs shared by layouts and Java code under the Android resource-ID
 * scheme. Each constant is a 32-bit value: the top byte 0x7f marks the app's own package, the
 * second byte (0x0c in every constant here) marks the resource type, and the low 16 bits are the
 * entry number. Code passes these values to lookups such as findViewById or compares them with
 * View.getId(), so a constant and the android:id it names must agree. Every field is a static
 * final int set to a literal, which makes each one a Java compile-time constant. The compiler
 * copies such constants into each class that reads them, so a changed value only reaches code that
 * is compiled again.
 */
package com.aldavex.myake;

/**
 * Marked final so nothing can extend it; with no instance members, code reads each constant
 * through the class name and an instance would carry nothing. Fields are listed in ASCII order of
 * their names, not by value: uppercase letters (65–90) sort before '_' (95) and lowercase
 * (97–122), so AddContact_EditTextField and Nodata precede every lowercase name, and a field's
 * position in the listing says nothing about its number.
 */
public final class R$id {
    /**
     * Worked value: 0x7f0c0000 is 2131492864 in decimal and the low half 0x01ce is 462, so this
     * constant equals 2131493326. The top byte 0x7f is below 0x80, so the sign bit is clear in
     * every field here; each ID is a positive int and can never equal View.NO_ID, which is -1.
     */
    public static final int AddContactAlias_EditTextField=0x7f0c01ce;
    /**
     * Listed after AddContactAlias_EditTextField because 'A' (65) sorts before '_' (95), yet its
     * value 0x01cd is one lower. The four Add* constants fill the run 0x01cc–0x01cf, but the
     * listing shows them in the order 0x01ce, 0x01cd, 0x01cf, 0x01cc, so file order and numeric
     * order differ.
     */
    public static final int AddContact_EditTextField=0x7f0c01cd;
    public static final int AddRosterItem_GroupName=0x7f0c01cf;
    /**
     * Java names are case-sensitive, so Addcontact_Title (0x01cc) and AddContact_EditTextField
     * (0x01cd) are separate constants. A reference typed with the wrong case compiles without
     * error whenever the other spelling exists, and it simply yields a different ID.
     */
    public static final int Addcontact_Title=0x7f0c01cc;
    /**
     * Nodata (0x0283), nodata (0x0138), layNoData (0x0325), layNodata (0x0047) and lay_nodata
     * (0x009f) differ only in case or separators, but they carry five different values.
     * findViewById returns null when no view in the searched tree has the given ID, so choosing
     * the wrong twin shows up as a null view at run time, not as a compile error.
     */
    public static final int Nodata=0x7f0c0283;
    public static final int aaaa=0x7f0c0140;
    public static final int account_input=0x7f0c03c0;
    /**
     * actionBar_main sorts before every actionbar_ name because 'B' (66) comes before 'b' (98). It
     * opens a contiguous run, 0x0020–0x002c, that holds it and twelve actionbar_ fields up to
     * actionbar_anli_Right. Within that run the values are adjacent, even though the listing puts
     * action_id_home, action_settings and actionbarLayout among them.
     */
    public static final int actionBar_main=0x7f0c0020;
    public static final int action_id_home=0x7f0c00d7;
    public static final int action_settings=0x7f0c0446;
    public static final int actionbarLayout=0x7f0c041c;
    /**
     * By value the three anli fields run Left 0x002a, center 0x002b, Right 0x002c. They are listed
     * Left, Right, center because uppercase 'R' (82) sorts before lowercase 'c' (99).
     */
    public static final int actionbar_anli_Left=0x7f0c002a;
    public static final int actionbar_anli_Right=0x7f0c002c;
    public static final int actionbar_anli_center=0x7f0c002b;
    /**
     * A shared actionbar_ prefix does not mean a shared range: actionbar_anli_rg is 0x037b and
     * actionbar_count_rg is 0x00a5, both far from the 0x0020–0x002c block. Code that walks IDs by
     * numeric range therefore cannot collect a group by its name prefix.
     */
    public static final int actionbar_anli_rg=0x7f0c037b;
    public static final int actionbar_count_rg=0x7f0c00a5;
    /**
     * actionbar_imgAuth (0x0284), actionbar_layName (0x0285) and actionbar_tvJob (0x0286) form
     * their own small run directly after Nodata at 0x0283. A search over the 0x0020–0x002c block
     * will not find them.
     */
    public static final int actionbar_imgAuth=0x7f0c0284;
    public static final int actionbar_imgLeft=0x7f0c0025;
    public static final int actionbar_imgRedCircle_Left=0x7f0c0021;
    public static final int actionbar_imgRedCircle_Right=0x7f0c0022;
    public static final int actionbar_imgRight=0x7f0c0026;
    public static final int actionbar_layLeft=0x7f0c0027;
    public static final int actionbar_layName=0x7f0c0285;
    public static final int actionbar_layRight=0x7f0c0028;
    public static final int actionbar_tvJob=0x7f0c0286;
    public static final int actionbar_tvLeft=0x7f0c0023;
    public static final int actionbar_tvRight=0x7f0c0024;
    public static final int actionbar_tvTitle=0x7f0c0029;
    public static final int aio_input_send_container=0x7f0c01fb;
    /**
     * all sits in the run 0x0018–0x001f with left, right, margin, fullscreen, reveal, dismiss and
     * middle. Names that look like layout words are only int values in this class. Nothing here
     * ties them to gravity, alignment or any behaviour, and a comparison with one of them matches
     * only that exact number.
     */
    public static final int all=0x7f0c001a;
    public static final int app_picker_list_item_icon=0x7f0c01d0;
    public static final int app_picker_list_item_label=0x7f0c01d1;
    /**
     * arrow_down (0x0031) begins a run with scroller 0x0032, clockwise 0x0033, counterclockwise
     * 0x0034, circle 0x0035 and rectangle 0x0036. arrow_up is 0x040b, so names that read as a pair
     * are not a fixed distance apart.
     */
    public static final int arrow_down=0x7f0c0031;
    public static final int arrow_up=0x7f0c040b;
    public static final int atDescTextView=0x7f0c0428;
    public static final int atLayout=0x7f0c0423;
    public static final int atTextView=0x7f0c0427;
    public static final int auto_save_password=0x7f0c03c4;
    public static final int back=0x7f0c03da;
    public static final int backImageView=0x7f0c042b;
    public static final int back_introduce=0x7f0c02c6;
    public static final int bar=0x7f0c009d;
    public static final int bar_main_huanzhe=0x7f0c013a;
    public static final int barcode_image_view=0x7f0c01eb;
    public static final int bbbb=0x7f0c0143;
    public static final int bookmark_title=0x7f0c01d4;
    public static final int bookmark_url=0x7f0c01d5;
    /**
     * both (0x000f) lies in the consecutive run 0x000c–0x0012 with disabled, pullFromStart,
     * pullFromEnd, manualOnly, pullDownFromTop and pullUpFromBottom. The alphabetical listing
     * scatters these seven across the class, so only their values show that they are neighbours.
     */
    public static final int both=0x7f0c000f;
    /**
     * bottom (0x000a) and top (0x000b) follow none 0x0007, triangle 0x0008 and underline 0x0009.
     * Low entry numbers are still full 32-bit IDs; for example, bottom is 2131492864 + 10 =
     * 2131492874.
     */
    public static final int bottom=0x7f0c000a;
    public static final int bottom_layout=0x7f0c015b;
    public static final int bt_binli_ok=0x7f0c0090;
    public static final int bt_cure_addnew=0x7f0c02a4;
    public static final int bt_cure_addson=0x7f0c02e8;
    public static final int bt_cure_delpro=0x7f0c02e9;
    /**
     * bt_dialog_cancle (0x0238) and bt_dialog_sure (0x0239) are adjacent, and the run continues
     * with del 0x023a, resend 0x023b, sendothe 0x023c and copy 0x023d. Other cancel-like names
     * have unrelated values: btn_cancel 0x0230, cancel 0x03db, cancelButton 0x0434 and tvCancel
     * 0x01e1. Each reference picks one specific ID, and they cannot be swapped for one another.
     */
    public static final int bt_dialog_cancle=0x7f0c0238;
    public static final int bt_dialog_sure=0x7f0c0239;
    public static final int bt_jiesuan=0x7f0c02b3;
    public static final int bt_send=0x7f0c013c;
    public static final int bt_zixiang=0x7f0c02b4;
    public static final int btn_camera=0x7f0c0280;
    public static final int btn_cancel=0x7f0c0230;
    public static final int btn_cancle_citychoose=0x7f0c0405;
    public static final int btn_confirm=0x7f0c0406;
    public static final int btn_enter=0x7f0c0231;
    /**
     * btn_take_picture 0x0207, btn_picture 0x0208, btn_location 0x0209, btn_video 0x020a and
     * btn_smile 0x020b are consecutive, right after ll_btn_container at 0x0206. btn_camera shares
     * the prefix but is 0x0280, well outside that run.
     */
    public static final int btn_location=0x7f0c0209;
    public static final int btn_picture=0x7f0c0208;
    public static final int btn_smile=0x7f0c020b;
    public static final int btn_take_picture=0x7f0c0207;
    public static final int btn_video=0x7f0c020a;
    public static final int btn_yizhu=0x7f0c0281;
    public static final int buttonHorizontalDivider=0x7f0c0433;
    public static final int buttonVerticalDivider=0x7f0c0435;
    public static final int button_more_columns=0x7f0c01c3;
    public static final int calendar_gridview=0x7f0c022c;
    public static final int calendar_lay=0x7f0c01dc;
    /**
     * calendar_title_view 0x01e2, calendar_left_arrow 0x01e3, calendar_month_year_textview 0x01e4
     * and calendar_right_arrow 0x01e5 are consecutive. The run continues into weekday_gridview
     * 0x01e6 and months_infinite_pager 0x01e7, while calendar_gridview is 0x022c and calendar_tv
     * is 0x03d6.
     */
    public static final int calendar_left_arrow=0x7f0c01e3;
    public static final int calendar_month_year_textview=0x7f0c01e4;
    public static final int calendar_right_arrow=0x7f0c01e5;
    public static final int calendar_title_view=0x7f0c01e2;
    public static final int calendar_tv=0x7f0c03d6;
    public static final int call=0x7f0c00dd;
    public static final int cancel=0x7f0c03db;
    public static final int cancelButton=0x7f0c0434;
    public static final int category_line=0x7f0c01c4;
    public static final int cb_help=0x7f0c01b9;
    public static final int ccc=0x7f0c0122;
    public static final int checkedImageView=0x7f0c0430;
    /**
     * chkPos values do not follow their digits. chkPos11–18 fall from 0x0183 to 0x017c,
     * chkPos21–28 rise from 0x0164 to 0x016b, chkPos31–38 fall from 0x0173 to 0x016c, and
     * chkPos41–48 rise from 0x0174 to 0x017b, so the 32 IDs fill 0x0164–0x0183 in a back-and-forth
     * order. Worked: chkPos11 + 1 is 0x7f0c0184, which is line_vertical, not chkPos12
     * (0x7f0c0182). Mapping digits to IDs needs an explicit table.
     */
    public static final int chkPos11=0x7f0c0183;
    public static final int chkPos12=0x7f0c0182;
    public static final int chkPos13=0x7f0c0181;
    public static final int chkPos14=0x7f0c0180;
    public static final int chkPos15=0x7f0c017f;
    public static final int chkPos16=0x7f0c017e;
    public static final int chkPos17=0x7f0c017d;
    public static final int chkPos18=0x7f0c017c;
    /**
     * circleLayout1 at 0x0163 sits just below chkPos21, and line_vertical 0x0184 and line_h 0x0185
     * sit just above chkPos11. An off-by-one step at either end of the 32-ID block lands on those
     * fields instead of failing.
     */
    public static final int chkPos21=0x7f0c0164;
    public static final int chkPos22=0x7f0c0165;
    public static final int chkPos23=0x7f0c0166;
    public static final int chkPos24=0x7f0c0167;
    public static final int chkPos25=0x7f0c0168;
    public static final int chkPos26=0x7f0c0169;
    public static final int chkPos27=0x7f0c016a;
    public static final int chkPos28=0x7f0c016b;
    public static final int chkPos31=0x7f0c0173;
    public static final int chkPos32=0x7f0c0172;
    public static final int chkPos33=0x7f0c0171;
    public static final int chkPos34=0x7f0c0170;
    public static final int chkPos35=0x7f0c016f;
    public static final int chkPos36=0x7f0c016e;
    public static final int chkPos37=0x7f0c016d;
    public static final int chkPos38=0x7f0c016c;
    public static final int chkPos41=0x7f0c0174;
    public static final int chkPos42=0x7f0c0175;
    public static final int chkPos43=0x7f0c0176;
    public static final int chkPos44=0x7f0c0177;
    public static final int chkPos45=0x7f0c0178;
    public static final int chkPos46=0x7f0c0179;
    public static final int chkPos47=0x7f0c017a;
    public static final int chkPos48=0x7f0c017b;
    /**
     * The 5x–8x fields form a second block of twenty IDs, 0x018c–0x019f. chkPos61–65 rise from
     * 0x018c, chkPos71–75 fall from 0x0195 to 0x0191, chkPos81–85 rise from 0x0196, and
     * chkPos51–55 fall from 0x019f to 0x019b. circleLayout2 (0x018b) and layRuYa (0x018a) sit just
     * before the block, and tvAllSmall (0x01a0) sits just after it.
     */
    public static final int chkPos51=0x7f0c019f;
    public static final int chkPos52=0x7f0c019e;
    public static final int chkPos53=0x7f0c019d;
    public static final int chkPos54=0x7f0c019c;
    public static final int chkPos55=0x7f0c019b;
    public static final int chkPos61=0x7f0c018c;
    public static final int chkPos62=0x7f0c018d;
    public static final int chkPos63=0x7f0c018e;
    public static final int chkPos64=0x7f0c018f;
    public static final int chkPos65=0x7f0c0190;
    public static final int chkPos71=0x7f0c0195;
    public static final int chkPos72=0x7f0c0194;
    public static final int chkPos73=0x7f0c0193;
    public static final int chkPos74=0x7f0c0192;
    public static final int chkPos75=0x7f0c0191;
    public static final int chkPos81=0x7f0c0196;
    public static final int chkPos82=0x7f0c0197;
    public static final int chkPos83=0x7f0c0198;
    public static final int chkPos84=0x7f0c0199;
    public static final int chkPos85=0x7f0c019a;
    public static final int chk_all_work=0x7f0c0384;
    /**
     * The chk_ fields repeat every five values: chk_all_work 0x0384, chk_am 0x0389, chk_pms 0x038e
     * and chk_night 0x0393. Each gap holds a tv_ label, an img_*_jian, a tv_*_num and an
     * img_*_plus, for instance tv_am 0x0385 through img_am_plus 0x0388. Worked: chk_night is
     * chk_am + 10, and tv_night_num is tv_am_num (0x0387) + 10 = 0x0391.
     */
    public static final int chk_am=0x7f0c0389;
    public static final int chk_night=0x7f0c0393;
    public static final int chk_pms=0x7f0c038e;
    public static final int chk_sex=0x7f0c0142;
    public static final int choose_back=0x7f0c03e9;
    public static final int choosedbt=0x7f0c03ee;
    public static final int circle=0x7f0c0035;
    public static final int circleLayout1=0x7f0c0163;
    public static final int circleLayout2=0x7f0c018b;
    public static final int clockwise=0x7f0c0033;
    public static final int closeImageView=0x7f0c0420;
    public static final int contact_list_item_name=0x7f0c021d;
    public static final int contact_list_item_state=0x7f0c021e;
    public static final int contents_supplement_text_view=0x7f0c01f2;
    public static final int contents_text_view=0x7f0c01f1;
    public static final int copy=0x7f0c023d;
    public static final int counterclockwise=0x7f0c0034;
    /**
     * currentMonth 0x01d8 sits between layprevMonth 0x01d6 and prevMonth 0x01d7 on one side and
     * laynextMonth 0x01d9 and nextMonth 0x01da on the other. Just below the run are indicator
     * 0x01d2, pager 0x01d3, bookmark_title 0x01d4 and bookmark_url 0x01d5.
     */
    public static final int currentMonth=0x7f0c01d8;
    public static final int customTab=0x7f0c022a;
    public static final int datas=0x7f0c00e3;
    /**
     * datePicker (0x027b) and datepicker (0x0214) are distinct IDs, as are timePicker (0x02a1) and
     * timepicker (0x0215). The lowercase pair sits side by side next to group_item_layout2222 at
     * 0x0216, while the camel-case pair lies far apart.
     */
    public static final int datePicker=0x7f0c027b;
    public static final int datepicker=0x7f0c0214;
    public static final int datetime=0x7f0c020c;
    public static final int ddd=0x7f0c0149;
    /**
     * decode holds entry number 0, the lowest in the class. Together with decode_failed,
     * decode_succeeded, launch_product_query, quit, restart_preview and return_scan_result it
     * fills 0x0000–0x0006. Its low half is zero, but the whole value is 2131492864, so a test such
     * as id != 0 still counts it as a set ID.
     */
    public static final int decode=0x7f0c0000;
    public static final int decode_failed=0x7f0c0001;
    public static final int decode_succeeded=0x7f0c0002;
    public static final int del=0x7f0c023a;
    public static final int detail_line_Top1=0x7f0c00ac;
    public static final int dialogMainIcon=0x7f0c0228;
    public static final int dialogRoot=0x7f0c0227;
    public static final int dialogText=0x7f0c0229;
    public static final int dialog_bg=0x7f0c022d;
    public static final int disabled=0x7f0c000c;
    public static final int dismiss=0x7f0c001e;
    public static final int divider=0x7f0c0421;
    public static final int editText=0x7f0c0264;
    public static final int empty=0x7f0c03cc;
    public static final int et=0x7f0c0042;
    public static final int etCode=0x7f0c00cc;
    public static final int etInp=0x7f0c0045;
    public static final int etPhones=0x7f0c00c9;
    public static final int etPwd=0x7f0c00f9;
    public static final int etPwds=0x7f0c00d0;
    public static final int etPwdsVerf=0x7f0c00d3;
    public static final int etTuiphone=0x7f0c011e;
    public static final int et_0=0x7f0c00be;
    public static final int et_addclic_clicname=0x7f0c0049;
    public static final int et_addclic_detaillca=0x7f0c004e;
    public static final int et_addclic_name=0x7f0c004a;
    public static final int et_addclic_phone=0x7f0c004b;
    public static final int et_addpatient_describe=0x7f0c0057;
    public static final int et_addpatient_name=0x7f0c0052;
    public static final int et_addpatient_phone=0x7f0c0055;
    public static final int et_binli_note=0x7f0c008d;
    public static final int et_binli_recmoney_down=0x7f0c008a;
    public static final int et_choose_city=0x7f0c0153;
    public static final int et_choose_clic_search=0x7f0c0098;
    public static final int et_cont=0x7f0c00bd;
    public static final int et_content=0x7f0c013b;
    public static final int et_dialog_proname=0x7f0c0235;
    /**
     * et_old_pwd 0x013d, et_frist_pwd 0x013e and et_second_pwd 0x013f form one run.
     * et_new_frist_pwd 0x0113 and et_new_second_pwd 0x0114 form another, between newpw 0x0112 and
     * tv_new_Ok 0x0115. The two frist/second pairs are separate IDs, so a lookup must use the pair
     * that belongs to the view tree it searches.
     */
    public static final int et_frist_pwd=0x7f0c013e;
    public static final int et_gaishu=0x7f0c0073;
    public static final int et_name=0x7f0c0060;
    public static final int et_new_frist_pwd=0x7f0c0113;
    public static final int et_new_second_pwd=0x7f0c0114;
    public static final int et_old_pwd=0x7f0c013d;
    public static final int et_price=0x7f0c006b;
    public static final int et_remark=0x7f0c0119;
    public static final int et_second_pwd=0x7f0c013f;
    public static final int et_shopId_input=0x7f0c0233;
    public static final int et_updata_name=0x7f0c0141;
    public static final int et_yizhu=0x7f0c0078;
    public static final int et_yuyue_descirbe=0x7f0c01b5;
    public static final int et_zhuanYe=0x7f0c014d;
    public static final int face=0x7f0c03be;
    public static final int face_iv=0x7f0c0266;
    public static final int face_ll=0x7f0c0202;
    public static final int face_pager=0x7f0c0203;
    public static final int face_switch_btn=0x7f0c01fa;
    public static final int file=0x7f0c03e6;
    public static final int fileGridView=0x7f0c03e4;
    public static final int file_back=0x7f0c03e7;
    public static final int file_image=0x7f0c03e8;
    public static final int filenum=0x7f0c03ea;
    public static final int fl_inner=0x7f0c040d;
    public static final int flip=0x7f0c0014;
    public static final int flipper=0x7f0c01db;
    public static final int forgetpw=0x7f0c00c6;
    public static final int format_text_view=0x7f0c01ec;
    /**
     * formclient_row_userid 0x0267, formclient_row_date 0x0268 and formclient_row_msg 0x0269 are
     * consecutive. The run continues with msg_status 0x026a and the two tag_ fields, and ends
     * before lv_msg at 0x026d.
     */
    public static final int formclient_row_date=0x7f0c0268;
    public static final int formclient_row_msg=0x7f0c0269;
    public static final int formclient_row_userid=0x7f0c0267;
    public static final int frag_wenzhen=0x7f0c01a6;
    public static final int fullscreen=0x7f0c001c;
    public static final int gallery01=0x7f0c00d5;
    public static final int gallery_back=0x7f0c03e0;
    public static final int gallery_del=0x7f0c03e1;
    /**
     * Case twins again: gridView (0x042d) and gridview (0x0015) have unrelated values, as do
     * webView 0x00c5, webview 0x0016 and webview0 0x0038.
     */
    public static final int gridView=0x7f0c042d;
    public static final int gridview=0x7f0c0015;
    public static final int group_indicator=0x7f0c0218;
    public static final int group_item_layout=0x7f0c0217;
    public static final int group_item_layout2222=0x7f0c0216;
    public static final int group_name=0x7f0c0219;
    public static final int groupspinner=0x7f0c02a2;
    public static final int gv=0x7f0c0074;
    public static final int gv_bingli_choiced=0x7f0c0091;
    public static final int gv_bingli_type=0x7f0c0092;
    public static final int gv_binli_photo_choose=0x7f0c008f;
    public static final int gv_photo_choose=0x7f0c006f;
    public static final int hScrollView=0x7f0c0425;
    public static final int head_bar=0x7f0c00a4;
    public static final int head_cure_parent=0x7f0c02e1;
    public static final int headerTitle=0x7f0c03e3;
    public static final int headview=0x7f0c03d9;
    public static final int help_contents=0x7f0c02bf;
    public static final int hide_login=0x7f0c03c5;
    public static final int history_detail=0x7f0c02c1;
    public static final int history_title=0x7f0c02c0;
    public static final int icon=0x7f0c020d;
    public static final int id_city=0x7f0c0408;
    public static final int id_district=0x7f0c0409;
    public static final int id_province=0x7f0c0407;
    public static final int image=0x7f0c02c2;
    public static final int imageRemoveBtn=0x7f0c042a;
    public static final int imageView=0x7f0c0429;
    /**
     * imageView0 through imageView3 are 0x0102, 0x0061, 0x0079 and 0x010f. The digit suffix
     * neither orders nor spaces the values, and imageView1 is the smallest.
     */
    public static final int imageView0=0x7f0c0102;
    public static final int imageView1=0x7f0c0061;
    public static final int imageView2=0x7f0c0079;
    public static final int imageView3=0x7f0c010f;
    public static final int imageView_logo=0x7f0c0326;
    public static final int image_introduce=0x7f0c02c4;
    public static final int image_view=0x7f0c0265;
    public static final int imagesLinearLayout=0x7f0c0426;
    public static final int img=0x7f0c0304;
    public static final int imgChat=0x7f0c01a7;
    public static final int imgHead=0x7f0c031f;
    public static final int imgIcon=0x7f0c0369;
    public static final int imgMenu=0x7f0c0367;
    public static final int imgMy=0x7f0c031a;
    public static final int imgMyHead=0x7f0c0313;
    public static final int imgOther=0x7f0c030b;
    public static final int imgOtherHead=0x7f0c0308;
    public static final int imgPic=0x7f0c034a;
    public static final int imgRed=0x7f0c03b1;
    public static final int img_S_name=0x7f0c0117;
    public static final int img_about=0x7f0c029e;
    public static final int img_am_jian=0x7f0c0386;
    public static final int img_am_plus=0x7f0c0388;
    /**
     * The cate fields interleave in steps of three: lay_cateN, tv_cateN and img_cateN are 0x0270 +
     * 3N, 0x0271 + 3N and 0x0272 + 3N for N from 0 to 2. Worked: img_cate2 = 0x0272 + 6 = 0x0278,
     * which matches its declaration. layout_cate (0x0063) and tv_cate (0x0065) lie outside this
     * pattern.
     */
    public static final int img_cate0=0x7f0c0272;
    public static final int img_cate1=0x7f0c0275;
    public static final int img_cate2=0x7f0c0278;
    public static final int img_circle_head=0x7f0c002e;
    public static final int img_head=0x7f0c0059;
    public static final int img_head_flag=0x7f0c00d9;
    /**
     * img_icon1 to img_icon4 are 0x00c8, 0x00cb, 0x00cf and 0x00d2, gaps of 3, 4 and 3. The gaps
     * come from the lay_ and et fields between them, such as lay_phone 0x00c7, etPhones 0x00c9 and
     * lay_code 0x00ca. img_icon5 then jumps to 0x011d, beside lay_Tui_phone 0x011c and etTuiphone
     * 0x011e.
     */
    public static final int img_icon1=0x7f0c00c8;
    public static final int img_icon2=0x7f0c00cb;
    public static final int img_icon3=0x7f0c00cf;
    public static final int img_icon4=0x7f0c00d2;
    public static final int img_icon5=0x7f0c011d;
    public static final int img_item=0x7f0c0306;
    public static final int img_label=0x7f0c01a9;
    public static final int img_my_activities=0x7f0c0298;
    public static final int img_my_point=0x7f0c0292;
    public static final int img_my_points=0x7f0c0296;
    public static final int img_my_setting=0x7f0c028e;
    public static final int img_night_jian=0x7f0c0390;
    public static final int img_night_plus=0x7f0c0392;
    public static final int img_pic=0x7f0c0125;
    public static final int img_pm_jian=0x7f0c038b;
    public static final int img_pm_plus=0x7f0c038d;
    public static final int img_r_label=0x7f0c01ad;
    public static final int img_red_1=0x7f0c03a0;
    public static final int img_red_3=0x7f0c03a8;
    public static final int img_red_4=0x7f0c03ae;
    public static final int img_renzheng_move=0x7f0c0289;
    /**
     * img_s0 to img_s8 come in three runs of three: 0x00b0–0x00b2, 0x00b5–0x00b7 and
     * 0x00ba–0x00bc. Each run is preceded by a line_imgs_ field and a layout_img_table field.
     * Worked: img_s0 + 3 is 0x00b3, which is line_imgs_1, while img_s3 is 0x00b5. Index arithmetic
     * over these must skip two IDs per row or use an explicit array.
     */
    public static final int img_s0=0x7f0c00b0;
    public static final int img_s1=0x7f0c00b1;
    public static final int img_s2=0x7f0c00b2;
    public static final int img_s3=0x7f0c00b5;
    public static final int img_s4=0x7f0c00b6;
    public static final int img_s5=0x7f0c00b7;
    public static final int img_s6=0x7f0c00ba;
    public static final int img_s7=0x7f0c00bb;
    public static final int img_s8=0x7f0c00bc;
    public static final int img_setting=0x7f0c029b;
    public static final int imgss=0x7f0c03b4;
    public static final int indicator=0x7f0c01d2;
    public static final int input=0x7f0c01fe;
    public static final int inputArea=0x7f0c002f;
    public static final int inputBar=0x7f0c01f6;
    public static final int iphone_tree_view=0x7f0c03cb;
    public static final int item_msg_msg_icon=0x7f0c0358;
    public static final int item_msg_msg_lastmsg=0x7f0c035b;
    public static final int item_msg_msg_name=0x7f0c035a;
    public static final int item_msg_msg_time=0x7f0c035c;
    public static final int item_msg_msg_type=0x7f0c0359;
    /**
     * item_msg_msg_unread (0x02bb) is far from the rest of its prefix, which runs icon 0x0358,
     * type 0x0359, name 0x035a, lastmsg 0x035b and time 0x035c. It sits instead between yake_icon
     * 0x02ba and yake_text 0x02bc.
     */
    public static final int item_msg_msg_unread=0x7f0c02bb;
    /**
     * The item_msg_yuyue_ fields fill 0x035d–0x0364 together with line_buttom: icon, type and
     * unread come first, then line_buttom at 0x0360, then name, clicname, remark and time. The run
     * starts right after the item_msg_msg_ run ends at 0x035c.
     */
    public static final int item_msg_yuyue_clicname=0x7f0c0362;
    public static final int item_msg_yuyue_icon=0x7f0c035d;
    public static final int item_msg_yuyue_name=0x7f0c0361;
    public static final int item_msg_yuyue_remark=0x7f0c0363;
    public static final int item_msg_yuyue_time=0x7f0c0364;
    public static final int item_msg_yuyue_type=0x7f0c035e;
    public static final int item_msg_yuyue_unread=0x7f0c035f;
    /**
     * rlCommenTitle 0x021f, ivTitleName 0x0220, ivTitleStatus 0x0221, ivTitleProgress 0x0222,
     * show_left_fragment_btn 0x0223, show_right_fragment_btn 0x0224, ivTitleBtnRightText 0x0225
     * and ivTitleBtnRightImage 0x0226 form one unbroken run of eight values.
     */
    public static final int ivTitleBtnRightImage=0x7f0c0226;
    public static final int ivTitleBtnRightText=0x7f0c0225;
    public static final int ivTitleName=0x7f0c0220;
    public static final int ivTitleProgress=0x7f0c0222;
    public static final int ivTitleStatus=0x7f0c0221;
    public static final int iv_addclic_arrowd=0x7f0c004d;
    public static final int iv_addpatient_add=0x7f0c0050;
    public static final int iv_addpatient_bigicon=0x7f0c004f;
    public static final int iv_addpatient_sex=0x7f0c0053;
    public static final int iv_count_item_charged=0x7f0c02e0;
    public static final int iv_cure_item=0x7f0c007f;
    public static final int iv_cure_item_cattch=0x7f0c02ac;
    public static final int iv_icon=0x7f0c01c6;
    public static final int iv_item_bingli_choiced=0x7f0c02cd;
    public static final int iv_item_bingli_del=0x7f0c02c9;
    public static final int iv_item_clicmanage_ischoose=0x7f0c02d2;
    public static final int iv_item_clicmanage_sign=0x7f0c02ce;
    public static final int iv_msgloag_fail=0x7f0c0316;
    public static final int iv_other_msgloag_fail=0x7f0c0311;
    public static final int iv_sendPicture=0x7f0c0213;
    public static final int iv_sendVOI=0x7f0c020f;
    public static final int iv_treatson_fir=0x7f0c02fa;
    /**
     * The treatson IDs run fir 0x02fa, sec 0x02fb and three 0x02fc, then lay_treatson_four 0x02fd,
     * tv_treatson_four 0x02fe and iv_treatson_four 0x02ff. The listing orders the iv_ fields fir,
     * four, sec, three, and iv_treatson_four is iv_treatson_three + 3, not + 1.
     */
    public static final int iv_treatson_four=0x7f0c02ff;
    public static final int iv_treatson_sec=0x7f0c02fb;
    public static final int iv_treatson_three=0x7f0c02fc;
    public static final int iv_yake_help_explen=0x7f0c01bb;
    public static final int launch_product_query=0x7f0c0003;
    public static final int layAddGroup=0x7f0c0394;
    public static final int layCenter=0x7f0c0368;
    public static final int layChange=0x7f0c0043;
    public static final int layChengRen=0x7f0c0162;
    public static final int layData=0x7f0c0347;
    public static final int layFrag=0x7f0c00de;
    public static final int layFull=0x7f0c00fe;
    public static final int layItem=0x7f0c031e;
    public static final int layMy=0x7f0c0312;
    public static final int layMyText=0x7f0c0318;
    public static final int layNewFriend=0x7f0c03b0;
    public static final int layNewFriend1=0x7f0c03b2;
    public static final int layNoData=0x7f0c0325;
    /**
     * layNoLogin (0x03ba) and lay_NoLogin (0x0106) differ by an underscore and letter case, yet
     * they are different IDs. tv_goLogin follows layNoLogin at 0x03bb, and lay_login 0x0107
     * follows lay_NoLogin.
     */
    public static final int layNoLogin=0x7f0c03ba;
    public static final int layNodata=0x7f0c0047;
    public static final int layOther=0x7f0c0307;
    public static final int layOtherText=0x7f0c0309;
    public static final int layParent=0x7f0c0161;
    public static final int layRuYa=0x7f0c018a;
    public static final int laySearch=0x7f0c0044;
    public static final int laySearchCenter=0x7f0c03af;
    public static final int layTop=0x7f0c026f;
    public static final int layWebParent=0x7f0c026e;
    public static final int lay_1=0x7f0c03d7;
    public static final int lay_2=0x7f0c03d8;
    public static final int lay_Left=0x7f0c0381;
    public static final int lay_NoLogin=0x7f0c0106;
    public static final int lay_PengYou=0x7f0c010b;
    public static final int lay_Tui_phone=0x7f0c011c;
    public static final int lay_WenZhen=0x7f0c0108;
    public static final int lay_YuYue=0x7f0c010e;
    /**
     * The four lay_aboutus_ fields are listed funtion, recommend, web, wellcome. By value they run
     * wellcome 0x003a, funtion 0x003b, web 0x003c and recommend 0x003d, just after
     * lay_setting_logout 0x0037, webview0 0x0038 and tv_version 0x0039.
     */
    public static final int lay_aboutus_funtion=0x7f0c003b;
    public static final int lay_aboutus_recommend=0x7f0c003d;
    public static final int lay_aboutus_web=0x7f0c003c;
    public static final int lay_aboutus_wellcome=0x7f0c003a;
    public static final int lay_addpatient=0x7f0c0127;
    public static final int lay_banner=0x7f0c0397;
    public static final int lay_binli_type=0x7f0c008b;
    public static final int lay_cal_money=0x7f0c0086;
    public static final int lay_calen_bottom=0x7f0c01de;
    public static final int lay_cate0=0x7f0c0270;
    public static final int lay_cate1=0x7f0c0273;
    public static final int lay_cate2=0x7f0c0276;
    public static final int lay_center=0x7f0c033c;
    public static final int lay_charge_money=0x7f0c00ea;
    public static final int lay_check_help=0x7f0c01b8;
    public static final int lay_choose_clic_addclic=0x7f0c00a0;
    public static final int lay_choose_clic_loca=0x7f0c009a;
    public static final int lay_close=0x7f0c02c8;
    public static final int lay_code=0x7f0c00ca;
    public static final int lay_confirm=0x7f0c0330;
    public static final int lay_count_item_pro=0x7f0c02d7;
    public static final int lay_cure_bg=0x7f0c00a9;
    public static final int lay_cure_item_leflay=0x7f0c02ef;
    public static final int lay_cure_item_pronum=0x7f0c02a7;
    public static final int lay_cure_openson=0x7f0c02b2;
    public static final int lay_delClic=0x7f0c02ea;
    public static final int lay_header_web=0x7f0c0287;
    public static final int lay_huanzhe_call=0x7f0c00da;
    public static final int lay_image=0x7f0c02f9;
    /**
     * The lay_item_clicmanege_ fields (0x02d1, 0x02d3, 0x02d4, 0x02d5) and the
     * iv_/tv_item_clicmanage_ fields (0x02ce–0x02d0, 0x02d2) spell the middle word differently.
     * They form one run, 0x02ce–0x02d5, but a text search on one spelling misses the other.
     */
    public static final int lay_item_clicmanege_change=0x7f0c02d4;
    public static final int lay_item_clicmanege_del=0x7f0c02d5;
    public static final int lay_item_clicmanege_ischoose=0x7f0c02d1;
    public static final int lay_item_clicmanege_isshowdel=0x7f0c02d3;
    public static final int lay_item_yuyue=0x7f0c0371;
    public static final int lay_jiesuanmingxi_fir=0x7f0c00e4;
    public static final int lay_login=0x7f0c0107;
    public static final int lay_main_huanzhge_addpatiert=0x7f0c02b6;
    public static final int lay_main_huanzhge_daorupat=0x7f0c02b7;
    public static final int lay_msg=0x7f0c027e;
    public static final int lay_msg_tips=0x7f0c0100;
    public static final int lay_msgload_fail=0x7f0c0315;
    public static final int lay_name=0x7f0c0120;
    public static final int lay_noclick=0x7f0c02e7;
    public static final int lay_nodata=0x7f0c009f;
    public static final int lay_nodata_all=0x7f0c03b7;
    public static final int lay_noweix=0x7f0c027d;
    public static final int lay_num=0x7f0c034b;
    public static final int lay_other_msgload_fail=0x7f0c0310;
    public static final int lay_par_clic=0x7f0c02a6;
    public static final int lay_phone=0x7f0c00c7;
    public static final int lay_pic=0x7f0c0124;
    public static final int lay_pwd=0x7f0c00ce;
    public static final int lay_pwd_verf=0x7f0c00d1;
    public static final int lay_right=0x7f0c036f;
    /**
     * lay_setting_jifen 0x012d through tvTUICHU 0x0137 form one run in which lay_setting_ fields
     * alternate with short tv fields and set_iv_isjifen 0x012f. lay_setting_logout is the
     * exception at 0x0037. lay_setting_Updata is listed before lay_setting_UpdataPWD because a
     * prefix sorts first, yet its value 0x0131 is one higher than 0x0130.
     */
    public static final int lay_setting_Updata=0x7f0c0131;
    public static final int lay_setting_UpdataPWD=0x7f0c0130;
    public static final int lay_setting_about=0x7f0c0135;
    public static final int lay_setting_clear=0x7f0c0133;
    public static final int lay_setting_jifen=0x7f0c012d;
    public static final int lay_setting_logout=0x7f0c0037;
    public static final int lay_time=0x7f0c0121;
    public static final int lay_treatson_four=0x7f0c02fd;
    public static final int lay_tv=0x7f0c00e6;
    public static final int lay_yake_help=0x7f0c02b9;
    public static final int lay_yizhu_type=0x7f0c0040;
    public static final int lay_yuyue=0x7f0c0375;
    public static final int lay_yuyue_type=0x7f0c01b4;
    public static final int lay_yuyue_type_click=0x7f0c01b3;
    public static final int lay_zhensuo=0x7f0c00c0;
    public static final int laybar=0x7f0c02d6;
    public static final int laybg_jiesuan_qindan=0x7f0c0328;
    public static final int laynextMonth=0x7f0c01d9;
    public static final int layout_JingLi=0x7f0c0147;
    public static final int layout_about=0x7f0c029d;
    public static final int layout_cate=0x7f0c0063;
    public static final int layout_chk=0x7f0c0116;
    public static final int layout_clicname_list=0x7f0c01ab;
    public static final int layout_date=0x7f0c0067;
    public static final int layout_error=0x7f0c00ab;
    public static final int layout_fanweis=0x7f0c0076;
    public static final int layout_img_table1=0x7f0c00af;
    public static final int layout_img_table2=0x7f0c00b4;
    public static final int layout_img_table3=0x7f0c00b9;
    public static final int layout_jieShao=0x7f0c0151;
    public static final int layout_label=0x7f0c01a8;
    public static final int layout_liuyan=0x7f0c007a;
    public static final int layout_mark=0x7f0c01b6;
    public static final int layout_my_activities=0x7f0c0297;
    public static final int layout_my_attestation=0x7f0c0290;
    public static final int layout_my_clicManage=0x7f0c0291;
    public static final int layout_my_countman=0x7f0c0294;
    public static final int layout_my_points=0x7f0c0295;
    public static final int layout_my_setting=0x7f0c028d;
    public static final int layout_name=0x7f0c005e;
    public static final int layout_photoChoose=0x7f0c006d;
    public static final int layout_root=0x7f0c0262;
    public static final int layout_setting=0x7f0c029a;
    public static final int layout_shouji=0x7f0c014e;
    public static final int layout_tel=0x7f0c0071;
    public static final int layout_time=0x7f0c006a;
    public static final int layout_top=0x7f0c0337;
    public static final int layout_type=0x7f0c01b2;
    public static final int layout_updata_head=0x7f0c0058;
    public static final int layout_user_top=0x7f0c00d8;
    public static final int layout_yuyue_day=0x7f0c01b7;
    public static final int layout_yuyue_detail_day=0x7f0c01ae;
    public static final int layout_yuyue_time=0x7f0c01b0;
    public static final int layout_zhiCheng=0x7f0c0145;
    public static final int layout_zhuanYe=0x7f0c014b;
    public static final int layprevMonth=0x7f0c01d6;
    public static final int left=0x7f0c0018;
    /**
     * line0 (0x0101) and line_0 (0x0069), line1 (0x033b) and line_1 (0x00ad), and line2 (0x0401)
     * and line_2 (0x006c) are three underscore twins with unrelated values. No rule links a name
     * with and without the separator.
     */
    public static final int line0=0x7f0c0101;
    public static final int line1=0x7f0c033b;
    public static final int line2=0x7f0c0401;
    public static final int line_0=0x7f0c0069;
    public static final int line_1=0x7f0c00ad;
    public static final int line_2=0x7f0c006c;
    public static final int line_3=0x7f0c0070;
    public static final int line_4=0x7f0c00bf;
    public static final int line_5=0x7f0c0075;
    public static final int line_Top=0x7f0c0066;
    public static final int line_Top0=0x7f0c0062;
    public static final int line_Top1=0x7f0c005d;
    public static final int line_a=0x7f0c00eb;
    public static final int line_b=0x7f0c032f;
    public static final int line_buttom=0x7f0c0360;
    public static final int line_cal_money=0x7f0c02f7;
    public static final int line_h=0x7f0c0185;
    public static final int line_imgs_0=0x7f0c00ae;
    public static final int line_imgs_1=0x7f0c00b3;
    public static final int line_imgs_2=0x7f0c00b8;
    public static final int line_vertical=0x7f0c0184;
    /**
     * list 0x0048, listView 0x0097 and lists 0x02a0 are separate IDs. list sits between layNodata
     * 0x0047 and et_addclic_clicname 0x0049.
     */
    public static final int list=0x7f0c0048;
    public static final int listView=0x7f0c0097;
    public static final int lists=0x7f0c02a0;
    public static final int ll_btn_container=0x7f0c0206;
    public static final int ll_face_container=0x7f0c0204;
    public static final int ll_focus_indicator_container=0x7f0c0399;
    public static final int ll_loading=0x7f0c0211;
    public static final int ll_more_columns=0x7f0c01c2;
    public static final int loading=0x7f0c02c3;
    public static final int log_act=0x7f0c00f7;
    public static final int login=0x7f0c03c3;
    public static final int loginInputView=0x7f0c03bf;
    public static final int loginlayout=0x7f0c03c2;
    public static final int logoImageView=0x7f0c042e;
    public static final int logo_bg=0x7f0c03bc;
    public static final int lv=0x7f0c0096;
    public static final int lv_bingli_sontype=0x7f0c0093;
    public static final int lv_choose_clic=0x7f0c009c;
    public static final int lv_clicmanage=0x7f0c00a2;
    public static final int lv_dialog=0x7f0c0438;
    public static final int lv_huanzhe_search=0x7f0c00e0;
    public static final int lv_jiesuandetail=0x7f0c00e2;
    public static final int lv_main_huanzhe=0x7f0c0139;
    public static final int lv_msg=0x7f0c026d;
    public static final int lv_pop=0x7f0c0400;
    public static final int lv_popu_clinic=0x7f0c040a;
    public static final int lv_project_cure_parent=0x7f0c00aa;
    public static final int lya_out=0x7f0c0314;
    /**
     * rl_column 0x01bd, mColumnHorizontalScrollView 0x01be, shade_left 0x01bf, shade_right 0x01c0,
     * mRadioGroup_content 0x01c1, ll_more_columns 0x01c2, button_more_columns 0x01c3,
     * category_line 0x01c4 and mViewPager 0x01c5 form one consecutive run of nine values.
     */
    public static final int mColumnHorizontalScrollView=0x7f0c01be;
    public static final int mRadioGroup_content=0x7f0c01c1;
    public static final int mViewPager=0x7f0c01c5;
    public static final int mainRelLayout=0x7f0c041d;
    public static final int mainVp=0x7f0c00ff;
    public static final int main_fragment=0x7f0c00fd;
    public static final int main_frg_layBottom=0x7f0c002d;
    public static final int main_web=0x7f0c0288;
    public static final int manualOnly=0x7f0c0010;
    public static final int margin=0x7f0c001b;
    /**
     * The menu_ fields occupy 0x043f–0x0445, and action_settings at 0x0446 is the highest value in
     * the class. In decimal, action_settings is 2131492864 + 1094 = 2131493958. An int ID like
     * these can also be compared with MenuItem.getItemId(), which returns the int the item was
     * given.
     */
    public static final int menu_encode=0x7f0c0443;
    public static final int menu_help=0x7f0c0442;
    public static final int menu_history=0x7f0c0440;
    public static final int menu_history_clear_text=0x7f0c0445;
    public static final int menu_history_send=0x7f0c0444;
    public static final int menu_settings=0x7f0c0441;
    public static final int menu_share=0x7f0c043f;
    public static final int meta_text_view=0x7f0c01f0;
    public static final int meta_text_view_label=0x7f0c01ef;
    public static final int middle=0x7f0c001f;
    /**
     * The m- and o-prefixed fields mirror each other by name but not by offset. Worked: mimgHead
     * is 0x0350 and oimgHead is 0x030d, a gap of 67, while mlayPic 0x0356 and olayPic 0x0345
     * differ by 17. mlayWxChat 0x034f through miv_sendPicture 0x0357 is one run, with mlayVoi,
     * mtxt_time and miv_sendVOI apart at 0x031b–0x031d.
     */
    public static final int mimgHead=0x7f0c0350;
    public static final int miv_sendPicture=0x7f0c0357;
    public static final int miv_sendVOI=0x7f0c031d;
    public static final int mlayPic=0x7f0c0356;
    public static final int mlayText=0x7f0c0354;
    public static final int mlayVoi=0x7f0c031b;
    public static final int mlayWxChat=0x7f0c034f;
    public static final int mll_loading=0x7f0c0351;
    public static final int months_infinite_pager=0x7f0c01e7;
    public static final int more=0x7f0c0201;
    public static final int more_button=0x7f0c01f8;
    public static final int moverosterentrytogroupview=0x7f0c03d0;
    public static final int moverosterentrytogroupview_gv=0x7f0c03d2;
    public static final int moverosterentrytogroupview_summary=0x7f0c03d1;
    public static final int mpercentage=0x7f0c0353;
    public static final int mprogressBar1=0x7f0c0352;
    public static final int msg_header_content=0x7f0c03cd;
    public static final int msg_listView=0x7f0c01ff;
    public static final int msg_status=0x7f0c026a;
    public static final int msg_unread_count=0x7f0c0200;
    public static final int mtextView2=0x7f0c0355;
    public static final int mtxt_time=0x7f0c031c;
    public static final int myGrid=0x7f0c03de;
    public static final int myText=0x7f0c03df;
    public static final int name=0x7f0c03eb;
    public static final int nameTextView=0x7f0c042f;
    public static final int net_status_bar=0x7f0c03d4;
    public static final int net_status_bar_info_top=0x7f0c03d5;
    public static final int net_status_bar_top=0x7f0c03d3;
    public static final int newgroupinput=0x7f0c02a3;
    public static final int newpw=0x7f0c0112;
    public static final int nextMonth=0x7f0c01da;
    public static final int noScrollgridview=0x7f0c011a;
    public static final int no_picture_confirm=0x7f0c03e5;
    public static final int nodata=0x7f0c0138;
    public static final int none=0x7f0c0007;
    public static final int noresult=0x7f0c00e1;
    public static final int oimgHead=0x7f0c030d;
    public static final int oiv_sendPicture=0x7f0c0346;
    public static final int oiv_sendVOI=0x7f0c030e;
    public static final int okButton=0x7f0c0436;
    public static final int okImageView=0x7f0c042c;
    public static final int ok_button=0x7f0c03dd;
    /**
     * The o- run is olayWxChat 0x0340 through oiv_sendPicture 0x0346. oprogressBar1 is 0x0317,
     * outside that run and next to lay_msgload_fail 0x0315 and iv_msgloag_fail 0x0316, whereas
     * mprogressBar1 sits inside the m- run at 0x0352.
     */
    public static final int olayPic=0x7f0c0345;
    public static final int olayText=0x7f0c0343;
    public static final int olayVoi=0x7f0c030c;
    public static final int olayWxChat=0x7f0c0340;
    public static final int oll_loading=0x7f0c0341;
    public static final int online_count=0x7f0c021a;
    public static final int online_mode=0x7f0c021c;
    public static final int opercentage=0x7f0c0342;
    public static final int oprogressBar1=0x7f0c0317;
    public static final int otextView2=0x7f0c0344;
    public static final int otxt_time=0x7f0c030f;
    public static final int page_number_view=0x7f0c0415;
    public static final int pager=0x7f0c01d3;
    public static final int parentlayout=0x7f0c0300;
    public static final int password=0x7f0c03c1;
    public static final int percentage=0x7f0c0212;
    public static final int phone=0x7f0c003e;
    public static final int play_btn=0x7f0c015c;
    public static final int play_time=0x7f0c015d;
    /**
     * popLv 0x03f8, popLv_left 0x03f9 and popLv_right 0x03fa are consecutive and come immediately
     * after showallphoto_progressbar at 0x03f7.
     */
    public static final int popLv=0x7f0c03f8;
    public static final int popLv_left=0x7f0c03f9;
    public static final int popLv_right=0x7f0c03fa;
    public static final int popTitle=0x7f0c0437;
    public static final int prevMonth=0x7f0c01d7;
    public static final int preview=0x7f0c03dc;
    public static final int preview_view=0x7f0c01e8;
    public static final int progressBar=0x7f0c027a;
    public static final int progressBar1=0x7f0c012c;
    public static final int progressBar_circle=0x7f0c00c4;
    public static final int ptrLv=0x7f0c0111;
    public static final int ptrSv=0x7f0c0105;
    public static final int pullDownFromTop=0x7f0c0011;
    public static final int pullFromEnd=0x7f0c000e;
    public static final int pullFromStart=0x7f0c000d;
    public static final int pullUpFromBottom=0x7f0c0012;
    public static final int pull_refresh_scrollview=0x7f0c03ca;
    /**
     * fl_inner 0x040d, pull_to_refresh_image 0x040e, pull_to_refresh_progress 0x040f,
     * pull_to_refresh_text 0x0410 and pull_to_refresh_sub_text 0x0411 are consecutive.
     * pull_refresh_scrollview (0x03ca), ptrLv (0x0111) and ptrSv (0x0105) share part of the
     * wording but not the range.
     */
    public static final int pull_to_refresh_image=0x7f0c040e;
    public static final int pull_to_refresh_progress=0x7f0c040f;
    public static final int pull_to_refresh_sub_text=0x7f0c0411;
    public static final int pull_to_refresh_text=0x7f0c0410;
    /**
     * qr_capture_preview_view 0x01c8, qr_capture_viewfinder_view 0x01c9 and qr_capture_torch
     * 0x01ca are separate from preview_view 0x01e8 and viewfinder_view 0x01e9. The prefixed and
     * unprefixed pairs are distinct IDs, and one cannot stand in for the other.
     */
    public static final int qr_capture_preview_view=0x7f0c01c8;
    public static final int qr_capture_torch=0x7f0c01ca;
    public static final int qr_capture_viewfinder_view=0x7f0c01c9;
    public static final int query_button=0x7f0c0413;
    public static final int query_text_view=0x7f0c0412;
    public static final int quit=0x7f0c0004;
    public static final int rb=0x7f0c0302;
    /**
     * rb_0 to rb_3 are contiguous, so rb_N = 0x7f0c037c + N for N from 0 to 3; for example, rb_3 =
     * 0x037c + 3 = 0x037f. rb_center follows at 0x0380 and lay_Left at 0x0381. rb_left (0x00a6)
     * and rb_right (0x00a7) are not part of that run.
     */
    public static final int rb_0=0x7f0c037c;
    public static final int rb_1=0x7f0c037d;
    public static final int rb_2=0x7f0c037e;
    public static final int rb_3=0x7f0c037f;
    public static final int rb_center=0x7f0c0380;
    public static final int rb_left=0x7f0c00a6;
    public static final int rb_right=0x7f0c00a7;
    public static final int record_button=0x7f0c01f9;
    public static final int record_button_click=0x7f0c027f;
    public static final int rectangle=0x7f0c0036;
    public static final int register=0x7f0c011b;
    public static final int register_finish=0x7f0c0156;
    public static final int relativeLayout1=0x7f0c020e;
    public static final int resend=0x7f0c023b;
    public static final int restart_preview=0x7f0c0005;
    public static final int result_button_view=0x7f0c01f3;
    public static final int result_list_view=0x7f0c0414;
    /**
     * result_view 0x01ea starts an eleven-value run. After it come barcode_image_view,
     * format_text_view, type_text_view, time_text_view, meta_text_view_label, meta_text_view,
     * contents_text_view, contents_supplement_text_view and result_button_view, and status_view
     * ends the run at 0x01f4.
     */
    public static final int result_view=0x7f0c01ea;
    public static final int return_scan_result=0x7f0c0006;
    public static final int reveal=0x7f0c001d;
    public static final int right=0x7f0c0019;
    public static final int rlCommenTitle=0x7f0c021f;
    public static final int rl_column=0x7f0c01bd;
    public static final int rmb=0x7f0c02df;
    public static final int rmb_jiesuan=0x7f0c032c;
    public static final int root=0x7f0c01f5;
    public static final int rotate=0x7f0c0013;
    public static final int scrollAreaLayout=0x7f0c03bd;
    public static final int scroller=0x7f0c0032;
    public static final int scrollview=0x7f0c0017;
    public static final int search=0x7f0c0129;
    public static final int search_main_huanzhe=0x7f0c02b5;
    public static final int search_main_msg=0x7f0c02b8;
    public static final int search_text=0x7f0c012a;
    public static final int seekbar=0x7f0c015f;
    public static final int selected_view=0x7f0c0030;
    public static final int send=0x7f0c01fd;
    public static final int send_button=0x7f0c03e2;
    public static final int send_layout=0x7f0c01fc;
    public static final int sendothe=0x7f0c023c;
    public static final int set_iv_isjifen=0x7f0c012f;
    public static final int shade_left=0x7f0c01bf;
    public static final int shade_right=0x7f0c01c0;
    /**
     * By value the order is share_app_button 0x0417, share_bookmark_button 0x0418,
     * share_contact_button 0x0419, share_clipboard_button 0x041a and share_text_view 0x041b. This
     * differs from the listing, where clipboard precedes contact.
     */
    public static final int share_app_button=0x7f0c0417;
    public static final int share_bookmark_button=0x7f0c0418;
    public static final int share_clipboard_button=0x7f0c041a;
    public static final int share_contact_button=0x7f0c0419;
    public static final int share_text_view=0x7f0c041b;
    public static final int show_left_fragment_btn=0x7f0c0223;
    public static final int show_right_fragment_btn=0x7f0c0224;
    /**
     * The showallphoto_ fields fill 0x03ef–0x03f7 in the order headview, back, headtitle, cancel,
     * bottom_layout, preview, ok_button, myGrid, progressbar. Unprefixed twins have other values:
     * back 0x03da, cancel 0x03db, preview 0x03dc, ok_button 0x03dd and myGrid 0x03de. So
     * showallphoto_back (0x03f0) is not back.
     */
    public static final int showallphoto_back=0x7f0c03f0;
    public static final int showallphoto_bottom_layout=0x7f0c03f3;
    public static final int showallphoto_cancel=0x7f0c03f2;
    public static final int showallphoto_headtitle=0x7f0c03f1;
    public static final int showallphoto_headview=0x7f0c03ef;
    public static final int showallphoto_myGrid=0x7f0c03f6;
    public static final int showallphoto_ok_button=0x7f0c03f5;
    public static final int showallphoto_preview=0x7f0c03f4;
    public static final int showallphoto_progressbar=0x7f0c03f7;
    public static final int silence_login=0x7f0c03c7;
    public static final int skin_input_bg=0x7f0c01f7;
    public static final int slidingTabLayout=0x7f0c0431;
    public static final int snippet_view=0x7f0c0416;
    public static final int sonlayout=0x7f0c0301;
    public static final int start_Button=0x7f0c02c5;
    public static final int stateicon=0x7f0c021b;
    public static final int statusLayout=0x7f0c01cb;
    public static final int status_view=0x7f0c01f4;
    public static final int tabText=0x7f0c022b;
    /**
     * tab_0 to tab_4 are 0x039a, 0x039d, 0x03a2, 0x03a5 and 0x03aa, steps of 3, 5, 3 and 5,
     * because fields such as tab_richeng_3, tab_renmai_3, tab_4_i and the img_red_ ones fill some
     * gaps. Worked: tab_0 + 2 × 3 = 0x03a0, which is img_red_1, not tab_2 (0x03a2). Per-tab IDs
     * must come from the named fields.
     */
    public static final int tab_0=0x7f0c039a;
    public static final int tab_1=0x7f0c039d;
    public static final int tab_2=0x7f0c03a2;
    public static final int tab_3=0x7f0c03a5;
    public static final int tab_4=0x7f0c03aa;
    public static final int tab_4_i=0x7f0c03ab;
    /**
     * tab_img_N is tab_N + 1 only for N = 0 and 2 (0x039b, 0x03a3). For N = 1, 3 and 4 it is tab_N
     * + 2 (0x039f, 0x03a7, 0x03ac). The tab_tv_ fields vary the same way, at +2, +4, +2, +4 and +3
     * from their tab_.
     */
    public static final int tab_img_0=0x7f0c039b;
    public static final int tab_img_1=0x7f0c039f;
    public static final int tab_img_2=0x7f0c03a3;
    public static final int tab_img_3=0x7f0c03a7;
    public static final int tab_img_4=0x7f0c03ac;
    public static final int tab_renmai_3=0x7f0c03a6;
    public static final int tab_richeng_3=0x7f0c039e;
    public static final int tab_tv_0=0x7f0c039c;
    public static final int tab_tv_1=0x7f0c03a1;
    public static final int tab_tv_2=0x7f0c03a4;
    public static final int tab_tv_3=0x7f0c03a9;
    public static final int tab_tv_4=0x7f0c03ad;
    /**
     * If an ID such as this one is the key passed to View.setTag(int, Object), it meets that
     * method's demand for an application resource ID, since its top byte is 0x7f. A small plain
     * integer used as the key would be rejected with IllegalArgumentException.
     */
    public static final int tag_msg=0x7f0c026b;
    public static final int tag_yuyue=0x7f0c026c;
    public static final int temp=0x7f0c0082;
    public static final int text=0x7f0c0263;
    public static final int textCounterTextView=0x7f0c0424;
    public static final int textEditText=0x7f0c0422;
    public static final int textView1=0x7f0c00f8;
    public static final int textView2=0x7f0c0109;
    public static final int textView3=0x7f0c010c;
    public static final int textView4=0x7f0c0189;
    public static final int timePicker=0x7f0c02a1;
    public static final int time_text_view=0x7f0c01ee;
    public static final int timepicker=0x7f0c0215;
    public static final int titleEditText=0x7f0c041f;
    public static final int titleLayout=0x7f0c041e;
    public static final int to_login=0x7f0c011f;
    public static final int toggle=0x7f0c03ec;
    public static final int toggle_button=0x7f0c03ed;
    public static final int top=0x7f0c000b;
    public static final int top_layout=0x7f0c015a;
    public static final int total_time=0x7f0c015e;
    public static final int tracks=0x7f0c040c;
    public static final int triangle=0x7f0c0008;
    public static final int turn=0x7f0c0374;
    public static final int tv0=0x7f0c0064;
    public static final int tv1=0x7f0c005f;
    public static final int tv2=0x7f0c0077;
    public static final int tv3=0x7f0c0072;
    public static final int tv4=0x7f0c0148;
    public static final int tv5=0x7f0c014c;
    public static final int tv8=0x7f0c0152;
    public static final int tv9=0x7f0c0154;
    public static final int tvAddFriend=0x7f0c03fc;
    public static final int tvAddGroup=0x7f0c03fb;
    /**
     * tvAllBig, tvUpBig and tvDownBig (0x0186–0x0188) and tvAllSmall, tvUpSmall and tvDownSmall
     * (0x01a0–0x01a2) are two runs a fixed 0x1a apart. Worked: tvUpSmall − tvUpBig = 0x01a1 −
     * 0x0187 = 26, and the same 26 separates the All and Down pairs. That offset holds for these
     * values only; the names impose no such rule.
     */
    public static final int tvAllBig=0x7f0c0186;
    public static final int tvAllSmall=0x7f0c01a0;
    public static final int tvC=0x7f0c01a5;
    public static final int tvCancel=0x7f0c01e1;
    public static final int tvCont=0x7f0c0366;
    public static final int tvDate=0x7f0c034e;
    public static final int tvDelFriend=0x7f0c03ff;
    public static final int tvDownBig=0x7f0c0188;
    public static final int tvDownSmall=0x7f0c01a2;
    public static final int tvForgot=0x7f0c00fa;
    public static final int tvGUANYU=0x7f0c0136;
    public static final int tvGXJC=0x7f0c0132;
    public static final int tvGeRen=0x7f0c0402;
    public static final int tvGetCode=0x7f0c00cd;
    public static final int tvGroupName=0x7f0c0305;
    public static final int tvGuangGuang=0x7f0c00fc;
    public static final int tvHCQL=0x7f0c0134;
    public static final int tvItem=0x7f0c0303;
    public static final int tvMSG=0x7f0c033e;
    public static final int tvMove=0x7f0c03fe;
    public static final int tvMyCont=0x7f0c0319;
    public static final int tvName=0x7f0c00dc;
    public static final int tvNeiRong=0x7f0c034d;
    public static final int tvOk=0x7f0c00d4;
    public static final int tvOtherCont=0x7f0c030a;
    public static final int tvPengYou=0x7f0c0403;
    public static final int tvPhoto=0x7f0c006e;
    public static final int tvRegister=0x7f0c00fb;
    /**
     * tvSS (0x03b5) and tvss (0x03b6) are adjacent but distinct, after tvbg at 0x03b3 and imgss at
     * 0x03b4. Only letter case separates the two names.
     */
    public static final int tvSS=0x7f0c03b5;
    public static final int tvSaoYiSao=0x7f0c03fd;
    public static final int tvSearch=0x7f0c0046;
    public static final int tvSelectNum=0x7f0c034c;
    public static final int tvSheQu=0x7f0c0404;
    public static final int tvStatu=0x7f0c0349;
    public static final int tvTUICHU=0x7f0c0137;
    public static final int tvTime=0x7f0c033d;
    public static final int tvTips=0x7f0c0126;
    public static final int tvTitle=0x7f0c0232;
    public static final int tvType=0x7f0c005c;
    public static final int tvUnreadNum=0x7f0c033f;
    public static final int tvUpBig=0x7f0c0187;
    public static final int tvUpSmall=0x7f0c01a1;
    public static final int tvXGMM=0x7f0c012e;
    /**
     * tv_0 and tv_1 are consecutive (0x0339, 0x033a), and line1 follows at 0x033b.
     */
    public static final int tv_0=0x7f0c0339;
    public static final int tv_1=0x7f0c033a;
    public static final int tv_about=0x7f0c029f;
    public static final int tv_add=0x7f0c036b;
    public static final int tv_addclic=0x7f0c00a3;
    public static final int tv_addclic_clicloca=0x7f0c004c;
    public static final int tv_added=0x7f0c036c;
    public static final int tv_addpatient=0x7f0c0128;
    public static final int tv_addpatient_born=0x7f0c0054;
    public static final int tv_addpatient_tdescribe=0x7f0c0056;
    public static final int tv_addpatient_tname=0x7f0c0051;
    public static final int tv_age=0x7f0c007e;
    public static final int tv_allDayOk=0x7f0c0383;
    public static final int tv_am=0x7f0c0385;
    public static final int tv_am_num=0x7f0c0387;
    public static final int tv_binli_cliname=0x7f0c0083;
    public static final int tv_binli_photo=0x7f0c008e;
    public static final int tv_binli_proname=0x7f0c0081;
    public static final int tv_binli_reamoney=0x7f0c0087;
    /**
     * The binli fields interleave with tv_cure_item_ and other names across 0x0081–0x0090. The run
     * starts at tv_binli_proname 0x0081, passes temp 0x0082 and lay_cal_money 0x0086, and ends
     * with bt_binli_ok at 0x0090.
     */
    public static final int tv_binli_recmoney=0x7f0c0085;
    public static final int tv_binli_time=0x7f0c0088;
    public static final int tv_binli_tooth_loca=0x7f0c0089;
    public static final int tv_binli_type=0x7f0c008c;
    public static final int tv_cate=0x7f0c0065;
    public static final int tv_cate0=0x7f0c0271;
    public static final int tv_cate1=0x7f0c0274;
    public static final int tv_cate2=0x7f0c0277;
    public static final int tv_center=0x7f0c009e;
    public static final int tv_choose_city=0x7f0c0157;
    public static final int tv_choose_clic_addclic=0x7f0c00a1;
    public static final int tv_choose_clic_locate=0x7f0c009b;
    public static final int tv_choose_clic_search=0x7f0c0099;
    public static final int tv_choulao=0x7f0c032a;
    public static final int tv_com_yizhu=0x7f0c0094;
    public static final int tv_content=0x7f0c036e;
    public static final int tv_count_item_clicname=0x7f0c02dc;
    public static final int tv_count_item_proname=0x7f0c02da;
    public static final int tv_count_item_pronum=0x7f0c02d8;
    public static final int tv_count_item_reword=0x7f0c02de;
    public static final int tv_count_item_statu=0x7f0c02d9;
    public static final int tv_count_item_username=0x7f0c02db;
    public static final int tv_count_item_whitch_reword=0x7f0c02dd;
    public static final int tv_cure_item_childnums=0x7f0c02ec;
    public static final int tv_cure_item_fiv=0x7f0c02f5;
    public static final int tv_cure_item_for=0x7f0c0084;
    public static final int tv_cure_item_openson=0x7f0c02ed;
    public static final int tv_cure_item_thre=0x7f0c0080;
    public static final int tv_cure_null=0x7f0c02a5;
    public static final int tv_date=0x7f0c0068;
    public static final int tv_dialog_clicname=0x7f0c0237;
    public static final int tv_dialog_pro_type=0x7f0c0236;
    public static final int tv_dialog_tittle=0x7f0c0234;
    public static final int tv_goLogin=0x7f0c03bb;
    public static final int tv_index=0x7f0c00d6;
    public static final int tv_item_bingli_backlist=0x7f0c02ca;
    public static final int tv_item_bingli_headgv=0x7f0c02c7;
    public static final int tv_item_bingli_typegv=0x7f0c02cb;
    public static final int tv_item_bingli_typelv=0x7f0c02cc;
    public static final int tv_item_clicmanage_clicloca=0x7f0c02d0;
    public static final int tv_item_clicmanage_clicname=0x7f0c02cf;
    public static final int tv_item_jiesuan_confirm=0x7f0c0333;
    public static final int tv_item_jiesuan_doc_reword=0x7f0c032b;
    public static final int tv_item_jiesuan_doc_thisrw=0x7f0c032d;
    public static final int tv_item_jiesuan_doc_yue=0x7f0c032e;
    public static final int tv_item_jiesuan_reject=0x7f0c0334;
    public static final int tv_item_jiesuan_sta=0x7f0c0331;
    public static final int tv_item_jiesuan_statu=0x7f0c0332;
    public static final int tv_item_jiesuan_time=0x7f0c0329;
    public static final int tv_item_jiesuan_whitchrw=0x7f0c0336;
    public static final int tv_jie_shao=0x7f0c0155;
    public static final int tv_jiesua_mingxi_sdate=0x7f0c00e5;
    public static final int tv_jiesuan_calmoney=0x7f0c02ad;
    public static final int tv_jiesuan_chargedmoney=0x7f0c02af;
    public static final int tv_jiesuan_clicname=0x7f0c02ab;
    public static final int tv_jiesuan_leijimoney=0x7f0c02b1;
    public static final int tv_jiesuan_mingxi_cost=0x7f0c00f1;
    public static final int tv_jiesuan_mingxi_costbase=0x7f0c00f2;
    public static final int tv_jiesuan_mingxi_costconsume=0x7f0c00f4;
    /**
     * tv_jiesuan_mingxi_jishu 0x00ec through tv_jiesuan_mingxi_note 0x00f6 is one run of eleven
     * values. Inside it, costprocess (0x00f3) is one below costconsume (0x00f4), although the
     * listing places it after.
     */
    public static final int tv_jiesuan_mingxi_costprocess=0x7f0c00f3;
    public static final int tv_jiesuan_mingxi_jishu=0x7f0c00ec;
    public static final int tv_jiesuan_mingxi_jishuprofi=0x7f0c00ed;
    public static final int tv_jiesuan_mingxi_market=0x7f0c00ee;
    public static final int tv_jiesuan_mingxi_marketprofi=0x7f0c00ef;
    public static final int tv_jiesuan_mingxi_note=0x7f0c00f6;
    public static final int tv_jiesuan_mingxi_paidmoney=0x7f0c00f0;
    public static final int tv_jiesuan_mingxi_profit=0x7f0c00f5;
    public static final int tv_jiesuan_mingxi_profit_doc=0x7f0c00e9;
    public static final int tv_jiesuan_patientname=0x7f0c02aa;
    public static final int tv_jiesuan_proname=0x7f0c02a9;
    public static final int tv_jiesuan_pronum=0x7f0c02a8;
    public static final int tv_jiesuan_recmoney=0x7f0c02ae;
    public static final int tv_jiesuan_remoney=0x7f0c02b0;
    public static final int tv_jingLi=0x7f0c014a;
    public static final int tv_jisuanmingxi_choulao=0x7f0c00e7;
    public static final int tv_label_r=0x7f0c01aa;
    public static final int tv_looper_num_calend=0x7f0c01df;
    public static final int tv_msg_select=0x7f0c0104;
    public static final int tv_msg_tips=0x7f0c0103;
    public static final int tv_my_activities=0x7f0c0299;
    public static final int tv_my_name=0x7f0c028b;
    public static final int tv_my_points=0x7f0c0293;
    public static final int tv_my_setting=0x7f0c028f;
    public static final int tv_my_sing=0x7f0c028c;
    public static final int tv_name=0x7f0c007c;
    public static final int tv_new_Ok=0x7f0c0115;
    public static final int tv_night=0x7f0c038f;
    public static final int tv_night_num=0x7f0c0391;
    public static final int tv_no=0x7f0c01bc;
    public static final int tv_noLogin_tips=0x7f0c0327;
    public static final int tv_noQueRen=0x7f0c0396;
    public static final int tv_noZenLiao=0x7f0c0395;
    public static final int tv_nodata_refresh=0x7f0c03b8;
    public static final int tv_number=0x7f0c00db;
    public static final int tv_ok=0x7f0c007b;
    public static final int tv_pengyou_num=0x7f0c010d;
    public static final int tv_ph=0x7f0c014f;
    public static final int tv_phone=0x7f0c0150;
    public static final int tv_pm=0x7f0c038a;
    public static final int tv_pm_num=0x7f0c038c;
    public static final int tv_popi_clinic=0x7f0c0365;
    public static final int tv_priceList=0x7f0c0118;
    public static final int tv_pro_addr=0x7f0c02e4;
    public static final int tv_pro_cal_money=0x7f0c00c1;
    public static final int tv_pro_create_time=0x7f0c02e5;
    public static final int tv_pro_id=0x7f0c02e2;
    public static final int tv_pro_name=0x7f0c02e3;
    public static final int tv_pro_rec_money=0x7f0c02e6;
    public static final int tv_refresh=0x7f0c03b9;
    public static final int tv_remark=0x7f0c0348;
    public static final int tv_rmb=0x7f0c00e8;
    public static final int tv_setting=0x7f0c029c;
    public static final int tv_sex=0x7f0c007d;
    public static final int tv_sys_yizhu=0x7f0c0095;
    public static final int tv_time=0x7f0c005b;
    /**
     * The 36 tv_time_ fields are contiguous: tv_time_N = 0x7f0c023e + N for N from 0 to 35.
     * Worked: tv_time_10 = 0x023e + 10 = 0x0248 and tv_time_35 = 0x023e + 35 = 0x0261, both
     * matching their declarations. The listing is lexical, so tv_time_10 to tv_time_19 come right
     * after tv_time_1 and tv_time_4 to tv_time_9 close the group. Reading them in file order does
     * not give ascending values.
     */
    public static final int tv_time_0=0x7f0c023e;
    public static final int tv_time_1=0x7f0c023f;
    public static final int tv_time_10=0x7f0c0248;
    public static final int tv_time_11=0x7f0c0249;
    public static final int tv_time_12=0x7f0c024a;
    public static final int tv_time_13=0x7f0c024b;
    public static final int tv_time_14=0x7f0c024c;
    public static final int tv_time_15=0x7f0c024d;
    public static final int tv_time_16=0x7f0c024e;
    public static final int tv_time_17=0x7f0c024f;
    public static final int tv_time_18=0x7f0c0250;
    public static final int tv_time_19=0x7f0c0251;
    public static final int tv_time_2=0x7f0c0240;
    public static final int tv_time_20=0x7f0c0252;
    public static final int tv_time_21=0x7f0c0253;
    public static final int tv_time_22=0x7f0c0254;
    public static final int tv_time_23=0x7f0c0255;
    public static final int tv_time_24=0x7f0c0256;
    public static final int tv_time_25=0x7f0c0257;
    public static final int tv_time_26=0x7f0c0258;
    public static final int tv_time_27=0x7f0c0259;
    public static final int tv_time_28=0x7f0c025a;
    public static final int tv_time_29=0x7f0c025b;
    public static final int tv_time_3=0x7f0c0241;
    public static final int tv_time_30=0x7f0c025c;
    public static final int tv_time_31=0x7f0c025d;
    public static final int tv_time_32=0x7f0c025e;
    public static final int tv_time_33=0x7f0c025f;
    public static final int tv_time_34=0x7f0c0260;
    public static final int tv_time_35=0x7f0c0261;
    public static final int tv_time_4=0x7f0c0242;
    public static final int tv_time_5=0x7f0c0243;
    public static final int tv_time_6=0x7f0c0244;
    public static final int tv_time_7=0x7f0c0245;
    public static final int tv_time_8=0x7f0c0246;
    public static final int tv_time_9=0x7f0c0247;
    public static final int tv_tips=0x7f0c0123;
    public static final int tv_title=0x7f0c005a;
    public static final int tv_today=0x7f0c0382;
    public static final int tv_topTips=0x7f0c0160;
    public static final int tv_treat_cal_money=0x7f0c02f6;
    public static final int tv_treat_category=0x7f0c0324;
    public static final int tv_treat_id=0x7f0c02f3;
    public static final int tv_treat_pronum=0x7f0c0323;
    public static final int tv_treat_rec_money=0x7f0c02f4;
    /**
     * tv_treat_sdate 0x02f1, tv_treat_status 0x02f2, tv_treat_id 0x02f3 and tv_treat_rec_money
     * 0x02f4 are consecutive. Then come tv_cure_item_fiv 0x02f5, tv_treat_cal_money 0x02f6,
     * line_cal_money 0x02f7 and tv_treat_tooth 0x02f8. tv_treat_pronum (0x0323) and
     * tv_treat_category (0x0324) stand apart.
     */
    public static final int tv_treat_sdate=0x7f0c02f1;
    public static final int tv_treat_status=0x7f0c02f2;
    public static final int tv_treat_tooth=0x7f0c02f8;
    public static final int tv_treatson_four=0x7f0c02fe;
    public static final int tv_type_name=0x7f0c0370;
    public static final int tv_unread_num=0x7f0c036a;
    public static final int tv_updata_phone=0x7f0c0144;
    public static final int tv_version=0x7f0c0039;
    public static final int tv_waiting_num_calend=0x7f0c01e0;
    public static final int tv_web_loadind=0x7f0c028a;
    public static final int tv_wenzhen_num=0x7f0c010a;
    public static final int tv_yake_help=0x7f0c01ba;
    public static final int tv_yizhu=0x7f0c0282;
    public static final int tv_yizhu_typename=0x7f0c0041;
    public static final int tv_yuyue=0x7f0c0320;
    public static final int tv_yuyue_clicname=0x7f0c01ac;
    public static final int tv_yuyue_day=0x7f0c01af;
    public static final int tv_yuyue_num=0x7f0c0110;
    public static final int tv_yuyue_time=0x7f0c01b1;
    /**
     * The tv_yuyuefrg_ fields span 0x0372–0x037a, with turn (0x0374) and lay_yuyue (0x0375)
     * between them. The run continues into actionbar_anli_rg 0x037b and rb_0 0x037c.
     */
    public static final int tv_yuyuefrg_cliname=0x7f0c0376;
    public static final int tv_yuyuefrg_counts=0x7f0c0373;
    public static final int tv_yuyuefrg_describ=0x7f0c037a;
    public static final int tv_yuyuefrg_proname=0x7f0c0378;
    public static final int tv_yuyuefrg_statu=0x7f0c0379;
    public static final int tv_yuyuefrg_time_day=0x7f0c0377;
    public static final int tv_yuyuefrg_time_mon=0x7f0c0372;
    public static final int tv_zhenliao=0x7f0c0321;
    public static final int tv_zhiCheng=0x7f0c0146;
    public static final int tvbg=0x7f0c03b3;
    /**
     * tvc (0x01a3), tvr (0x01a4) and tvC (0x01a5) follow tvDownSmall at 0x01a2. tvc and tvC differ
     * only in case, and frag_wenzhen at 0x01a6 comes next.
     */
    public static final int tvc=0x7f0c01a3;
    public static final int tvphone=0x7f0c036d;
    public static final int tvr=0x7f0c01a4;
    public static final int tvss=0x7f0c03b6;
    public static final int tvtext=0x7f0c01dd;
    public static final int txt_cont=0x7f0c022f;
    public static final int txt_time=0x7f0c0210;
    public static final int txt_title=0x7f0c022e;
    public static final int type_text_view=0x7f0c01ed;
    public static final int underline=0x7f0c0009;
    public static final int upper_layout=0x7f0c0159;
    /**
     * use_tls 0x03c6 belongs to one run from logo_bg 0x03bc to silence_login 0x03c7. The run also
     * holds account_input 0x03c0, password 0x03c1, login 0x03c3, auto_save_password 0x03c4 and
     * hide_login 0x03c5. As a field it is only an ID; nothing in this class reads or stores a
     * setting under it.
     */
    public static final int use_tls=0x7f0c03c6;
    public static final int v0=0x7f0c0338;
    public static final int vPager=0x7f0c0205;
    public static final int v_buttom=0x7f0c0335;
    public static final int videoview=0x7f0c0158;
    public static final int view=0x7f0c02f0;
    public static final int view0=0x7f0c0322;
    public static final int viewPager=0x7f0c0432;
    public static final int view_cure_item_buttom=0x7f0c02ee;
    public static final int view_cure_item_leflay=0x7f0c02eb;
    public static final int view_grp=0x7f0c00df;
    public static final int viewfinder_view=0x7f0c01e9;
    public static final int viewpage=0x7f0c01c7;
    /**
     * viewpager (0x00a8), viewPager (0x0432), mViewPager (0x01c5) and vPager (0x0205) are four
     * distinct IDs. viewpager sits right after rb_right 0x00a7 and before lay_cure_bg 0x00a9.
     */
    public static final int viewpager=0x7f0c00a8;
    public static final int volumnView=0x7f0c043b;
    public static final int vp=0x7f0c0398;
    public static final int web=0x7f0c00c3;
    public static final int webView=0x7f0c00c5;
    public static final int webView_grp=0x7f0c0279;
    public static final int web_group=0x7f0c00c2;
    public static final int webview=0x7f0c0016;
    public static final int webview0=0x7f0c0038;
    public static final int webview_grp=0x7f0c012b;
    public static final int weekday_gridview=0x7f0c01e6;
    public static final int wenzhen_top=0x7f0c027c;
    /**
     * wheelView1 0x0439, wheelView2 0x043a and volumnView 0x043b come just below the xlistview
     * footer run 0x043c–0x043e. That footer run ends one below menu_share at 0x043f.
     */
    public static final int wheelView1=0x7f0c0439;
    public static final int wheelView2=0x7f0c043a;
    public static final int xieyi=0x7f0c003f;
    public static final int xlistview_footer_content=0x7f0c043c;
    public static final int xlistview_footer_hint_textview=0x7f0c043e;
    public static final int xlistview_footer_progressbar=0x7f0c043d;
    /**
     * The xlistview header fields (progressbar 0x03ce, hint 0x03cf) follow msg_header_content
     * 0x03cd and sit far from the footer fields at 0x043c–0x043e. Header and footer IDs share a
     * prefix but not a range.
     */
    public static final int xlistview_header_hint_textview=0x7f0c03cf;
    public static final int xlistview_header_progressbar=0x7f0c03ce;
    /**
     * xxx01 0x03c8 and xxx02 0x03c9 follow silence_login 0x03c7 and precede
     * pull_refresh_scrollview 0x03ca.
     */
    public static final int xxx01=0x7f0c03c8;
    public static final int xxx02=0x7f0c03c9;
    /**
     * yake_icon 0x02ba, yake_text 0x02bc, yake_msg_time 0x02bd and yake_lastmsg 0x02be are split
     * by item_msg_msg_unread at 0x02bb, and help_contents 0x02bf comes next. yake_text, the last
     * field listed, is far from the largest value, which is action_settings at 0x0446.
     */
    public static final int yake_icon=0x7f0c02ba;
    public static final int yake_lastmsg=0x7f0c02be;
    public static final int yake_msg_time=0x7f0c02bd;
    public static final int yake_text=0x7f0c02bc;
}
