package com.sz90.xl;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fade_in = 0x7f01001c;

    public static int fade_out = 0x7f01001d;

    public static int radar_scan = 0x7f010032;

    public static int slide_left_in = 0x7f010033;

    public static int slide_left_out = 0x7f010034;

    public static int slide_right_in = 0x7f010035;

    public static int slide_right_out = 0x7f010036;

    public static int voice_playing = 0x7f010037;
  }

  public static final class array {
    private array() {}

    public static int segment_titles = 0x7f030001;
  }

  public static final class attr {
    private attr() {}

    public static int segmentBackground = 0x7f04044c;

    public static int segmentTextColor = 0x7f04044d;

    public static int segments = 0x7f04044e;

    public static int selectedBackground = 0x7f040451;

    public static int selectedIndex = 0x7f040452;

    public static int selectedTextColor = 0x7f040453;
  }

  public static final class color {
    private color() {}

    public static int accent = 0x7f060020;

    public static int background = 0x7f060025;

    public static int black = 0x7f06002a;

    public static int blue = 0x7f06002b;

    public static int defaultBackground = 0x7f060043;

    public static int defaultColor = 0x7f060044;

    public static int disabled = 0x7f06006f;

    public static int divider = 0x7f060070;

    public static int lime = 0x7f060082;

    public static int olive = 0x7f0602f6;

    public static int pink = 0x7f0602f7;

    public static int primary = 0x7f0602f8;

    public static int primaryColor = 0x7f0602f9;

    public static int primaryDark = 0x7f0602fa;

    public static int primaryDarkColor = 0x7f0602fb;

    public static int red = 0x7f060304;

    public static int text = 0x7f060319;

    public static int textAuxiliary = 0x7f06031a;

    public static int textThr = 0x7f06031b;

    public static int transparent = 0x7f06031e;

    public static int volcano = 0x7f06031f;

    public static int white = 0x7f060320;
  }

  public static final class dimen {
    private dimen() {}

    public static int divider = 0x7f070090;

    public static int dp0 = 0x7f070091;

    public static int dp1 = 0x7f070092;

    public static int dp10 = 0x7f070093;

    public static int dp100 = 0x7f070094;

    public static int dp113 = 0x7f070095;

    public static int dp12 = 0x7f070096;

    public static int dp120 = 0x7f070097;

    public static int dp128 = 0x7f070098;

    public static int dp13 = 0x7f070099;

    public static int dp130 = 0x7f07009a;

    public static int dp14 = 0x7f07009b;

    public static int dp15 = 0x7f07009c;

    public static int dp16 = 0x7f07009d;

    public static int dp160 = 0x7f07009e;

    public static int dp170 = 0x7f07009f;

    public static int dp18 = 0x7f0700a0;

    public static int dp180 = 0x7f0700a1;

    public static int dp2 = 0x7f0700a2;

    public static int dp20 = 0x7f0700a3;

    public static int dp200 = 0x7f0700a4;

    public static int dp21 = 0x7f0700a5;

    public static int dp210 = 0x7f0700a6;

    public static int dp22 = 0x7f0700a7;

    public static int dp24 = 0x7f0700a8;

    public static int dp250 = 0x7f0700a9;

    public static int dp26 = 0x7f0700aa;

    public static int dp3 = 0x7f0700ab;

    public static int dp30 = 0x7f0700ac;

    public static int dp300 = 0x7f0700ad;

    public static int dp32 = 0x7f0700ae;

    public static int dp33 = 0x7f0700af;

    public static int dp330 = 0x7f0700b0;

    public static int dp36 = 0x7f0700b1;

    public static int dp360 = 0x7f0700b2;

    public static int dp4 = 0x7f0700b3;

    public static int dp40 = 0x7f0700b4;

    public static int dp48 = 0x7f0700b5;

    public static int dp5 = 0x7f0700b6;

    public static int dp50 = 0x7f0700b7;

    public static int dp56 = 0x7f0700b8;

    public static int dp6 = 0x7f0700b9;

    public static int dp60 = 0x7f0700ba;

    public static int dp62 = 0x7f0700bb;

    public static int dp68 = 0x7f0700bc;

    public static int dp70 = 0x7f0700bd;

    public static int dp75 = 0x7f0700be;

    public static int dp8 = 0x7f0700bf;

    public static int dp80 = 0x7f0700c0;

    public static int dp86 = 0x7f0700c1;

    public static int dp90 = 0x7f0700c2;

    public static int sp20 = 0x7f07036a;

    public static int sp24 = 0x7f07036b;

    public static int sp26 = 0x7f07036c;

    public static int sp28 = 0x7f07036d;

    public static int sp32 = 0x7f07036e;

    public static int textMax = 0x7f07036f;

    public static int textMaxs = 0x7f070370;

    public static int textNormal = 0x7f070371;

    public static int textSmall = 0x7f070372;

    public static int textSmalls = 0x7f070373;
  }

  public static final class drawable {
    private drawable() {}

    public static int bottom_sheet_drag_handle = 0x7f080079;

    public static int cancel_background = 0x7f080082;

    public static int corner_top_rounded_16bg = 0x7f080096;

    public static int divider_shape = 0x7f08009c;

    public static int ic_add_24 = 0x7f0800ee;

    public static int ic_add_white_24 = 0x7f0800ef;

    public static int ic_amap_background = 0x7f0800f0;

    public static int ic_article_24 = 0x7f0800f2;

    public static int ic_back_24 = 0x7f0800f3;

    public static int ic_battery = 0x7f0800f4;

    public static int ic_bind_members = 0x7f0800f5;

    public static int ic_bluetooth_24 = 0x7f0800f6;

    public static int ic_cell_tower_24 = 0x7f0800f7;

    public static int ic_chat = 0x7f0800f8;

    public static int ic_chat_24 = 0x7f0800f9;

    public static int ic_check = 0x7f0800fa;

    public static int ic_close_24 = 0x7f0800fd;

    public static int ic_contacts_48 = 0x7f080101;

    public static int ic_crop_free_24 = 0x7f080102;

    public static int ic_date_range_24 = 0x7f080103;

    public static int ic_done_24 = 0x7f080104;

    public static int ic_down_24 = 0x7f080105;

    public static int ic_email_24 = 0x7f080106;

    public static int ic_empty_48 = 0x7f080107;

    public static int ic_face_nomal = 0x7f08010b;

    public static int ic_fall_24 = 0x7f08010c;

    public static int ic_fence_64 = 0x7f08010d;

    public static int ic_fire_24 = 0x7f08010e;

    public static int ic_footprint_24 = 0x7f08010f;

    public static int ic_google_map_background = 0x7f080110;

    public static int ic_head_128 = 0x7f080111;

    public static int ic_heart_rate = 0x7f080112;

    public static int ic_hide = 0x7f080113;

    public static int ic_keyboard = 0x7f080114;

    public static int ic_launcher_background = 0x7f080116;

    public static int ic_left_voice = 0x7f080117;

    public static int ic_location = 0x7f080118;

    public static int ic_lock_24 = 0x7f080119;

    public static int ic_logo = 0x7f08011a;

    public static int ic_mine = 0x7f08011e;

    public static int ic_notice_24 = 0x7f080123;

    public static int ic_pause = 0x7f080124;

    public static int ic_phone = 0x7f080125;

    public static int ic_phone_24 = 0x7f080126;

    public static int ic_play_24 = 0x7f080127;

    public static int ic_privacy_24 = 0x7f080128;

    public static int ic_qr_code_24 = 0x7f080129;

    public static int ic_refresh_32 = 0x7f08012a;

    public static int ic_rice = 0x7f08012b;

    public static int ic_right_24 = 0x7f08012c;

    public static int ic_right_voice = 0x7f08012d;

    public static int ic_run_24 = 0x7f08012e;

    public static int ic_search_24 = 0x7f08012f;

    public static int ic_show = 0x7f080131;

    public static int ic_sos_24 = 0x7f080132;

    public static int ic_time_24 = 0x7f080133;

    public static int ic_upload_16 = 0x7f080134;

    public static int ic_version_64 = 0x7f080135;

    public static int ic_voice_32 = 0x7f080136;

    public static int ic_watch = 0x7f080137;

    public static int ic_watch_application = 0x7f080138;

    public static int layer_progress_bar = 0x7f080142;

    public static int left_bubble_arrow = 0x7f080143;

    public static int normal = 0x7f080180;

    public static int popup_voice = 0x7f08018e;

    public static int radar_bg = 0x7f08018f;

    public static int radio_button_checked = 0x7f080190;

    public static int radio_button_unchecked = 0x7f080191;

    public static int recoding = 0x7f080192;

    public static int recording_background = 0x7f080193;

    public static int right_bubble_arrow = 0x7f080194;

    public static int rounded_bottom_corners = 0x7f080195;

    public static int rounded_top_corners = 0x7f080196;

    public static int search_bg = 0x7f0801ab;

    public static int selector_blue_4dp = 0x7f0801ac;

    public static int selector_bubble_4dp_with_arrow = 0x7f0801ad;

    public static int selector_button_primary = 0x7f0801ae;

    public static int selector_country_code_click = 0x7f0801af;

    public static int selector_device_background = 0x7f0801b0;

    public static int selector_dialog_background_10dp = 0x7f0801b1;

    public static int selector_disabled_8dp = 0x7f0801b2;

    public static int selector_edit_line = 0x7f0801b3;

    public static int selector_edit_line_10dp = 0x7f0801b4;

    public static int selector_edit_primary = 0x7f0801b5;

    public static int selector_login_edit = 0x7f0801b6;

    public static int selector_primary = 0x7f0801b7;

    public static int selector_primary_10dp = 0x7f0801b8;

    public static int selector_primary_16dp = 0x7f0801b9;

    public static int selector_primary_24dp = 0x7f0801ba;

    public static int selector_primary_4dp = 0x7f0801bb;

    public static int selector_primary_4dp_with_arrow = 0x7f0801bc;

    public static int selector_primary_8dp = 0x7f0801bd;

    public static int selector_primary_color = 0x7f0801be;

    public static int selector_radio_button = 0x7f0801bf;

    public static int selector_segmented_16dp = 0x7f0801c0;

    public static int shape_edit_dp6 = 0x7f0801c1;

    public static int shape_tab_indicator = 0x7f0801c2;
  }

  public static final class id {
    private id() {}

    public static int Friday = 0x7f0a0005;

    public static int Monday = 0x7f0a0007;

    public static int PrivacyPolicy = 0x7f0a0009;

    public static int Saturday = 0x7f0a000f;

    public static int Sunday = 0x7f0a0010;

    public static int Thursday = 0x7f0a0013;

    public static int Tuesday = 0x7f0a0014;

    public static int UserAgreement = 0x7f0a0015;

    public static int Wednesday = 0x7f0a0016;

    public static int about = 0x7f0a0018;

    public static int accept = 0x7f0a001a;

    public static int accountLabel = 0x7f0a003c;

    public static int accountNumber = 0x7f0a003d;

    public static int account_image = 0x7f0a003e;

    public static int action_navigation_mine_self = 0x7f0a0053;

    public static int add = 0x7f0a0058;

    public static int addBtn = 0x7f0a0059;

    public static int addClock = 0x7f0a005a;

    public static int addSos = 0x7f0a005b;

    public static int addTime = 0x7f0a005c;

    public static int addWatch = 0x7f0a005d;

    public static int address = 0x7f0a005e;

    public static int admin = 0x7f0a0061;

    public static int afternoonEndTime = 0x7f0a0062;

    public static int afternoonStartTime = 0x7f0a0063;

    public static int afternoonStatus = 0x7f0a0064;

    public static int agreeCheckBox = 0x7f0a0065;

    public static int agree_button = 0x7f0a0066;

    public static int amount = 0x7f0a006c;

    public static int appSetting = 0x7f0a0072;

    public static int appVersion = 0x7f0a0073;

    public static int averageBloodPressure = 0x7f0a007d;

    public static int back = 0x7f0a007e;

    public static int backBtn = 0x7f0a007f;

    public static int back_button = 0x7f0a0080;

    public static int binWatchBtn = 0x7f0a008e;

    public static int bindMembersImage = 0x7f0a008f;

    public static int bindMembersTitle = 0x7f0a0090;

    public static int bindingImage = 0x7f0a0091;

    public static int binding_time = 0x7f0a0092;

    public static int bingDevice = 0x7f0a0093;

    public static int btn_voice_or_text = 0x7f0a009f;

    public static int cancel = 0x7f0a00a4;

    public static int cancelAccount = 0x7f0a00a5;

    public static int cancelAccountButton = 0x7f0a00a6;

    public static int cardView = 0x7f0a00a9;

    public static int changePassword = 0x7f0a00b4;

    public static int chart = 0x7f0a00b5;

    public static int chat_content = 0x7f0a00b6;

    public static int chat_image = 0x7f0a00b7;

    public static int chat_name = 0x7f0a00b8;

    public static int chat_time = 0x7f0a00b9;

    public static int chat_view_recycler = 0x7f0a00ba;

    public static int check_view = 0x7f0a00bb;

    public static int checkedImageView = 0x7f0a00be;

    public static int child_recyclerView = 0x7f0a00bf;

    public static int clearCache = 0x7f0a00c2;

    public static int clockStatus = 0x7f0a00c6;

    public static int clockText = 0x7f0a00c7;

    public static int clockTime = 0x7f0a00c8;

    public static int closePopup = 0x7f0a00ca;

    public static int code = 0x7f0a00cc;

    public static int codeRelativeLayout = 0x7f0a00cd;

    public static int codeValue = 0x7f0a00ce;

    public static int codeView = 0x7f0a00cf;

    public static int commitBtn = 0x7f0a00d3;

    public static int companyView = 0x7f0a00d4;

    public static int complaintView = 0x7f0a00d5;

    public static int complaint_menu = 0x7f0a00d6;

    public static int complete = 0x7f0a00d7;

    public static int completeBtn = 0x7f0a00d8;

    public static int confirm = 0x7f0a00da;

    public static int connectButton = 0x7f0a00dc;

    public static int connect_button = 0x7f0a00dd;

    public static int contactsTextView = 0x7f0a00df;

    public static int container = 0x7f0a00e0;

    public static int continueUnbinding = 0x7f0a00e5;

    public static int countryBtn = 0x7f0a00eb;

    public static int country_code_view = 0x7f0a00ec;

    public static int createDate = 0x7f0a00ee;

    public static int currentDateView = 0x7f0a00ef;

    public static int dateTime = 0x7f0a00f6;

    public static int dateTimeView = 0x7f0a00f7;

    public static int dateView = 0x7f0a00f8;

    public static int delete = 0x7f0a00fe;

    public static int deviceId = 0x7f0a0106;

    public static int deviceListView = 0x7f0a0107;

    public static int deviceName = 0x7f0a0108;

    public static int deviceNumber = 0x7f0a0109;

    public static int devicePhone = 0x7f0a010a;

    public static int deviceStatus = 0x7f0a010b;

    public static int device_address = 0x7f0a010c;

    public static int device_id = 0x7f0a010d;

    public static int device_name = 0x7f0a010e;

    public static int device_recycler_view = 0x7f0a010f;

    public static int disagree_button = 0x7f0a011d;

    public static int divider = 0x7f0a011f;

    public static int downTime = 0x7f0a0120;

    public static int editContent = 0x7f0a0131;

    public static int editName = 0x7f0a0132;

    public static int editPhone = 0x7f0a0133;

    public static int electricity = 0x7f0a0136;

    public static int emailCode = 0x7f0a0137;

    public static int emailNumber = 0x7f0a0138;

    public static int empty = 0x7f0a013a;

    public static int emptyData = 0x7f0a013b;

    public static int empty_state_view = 0x7f0a013c;

    public static int endTime = 0x7f0a013f;

    public static int equipmentView = 0x7f0a0144;

    public static int et_content = 0x7f0a0145;

    public static int et_search = 0x7f0a0147;

    public static int familyListView = 0x7f0a017f;

    public static int feedback = 0x7f0a0180;

    public static int feedbackContent = 0x7f0a0181;

    public static int fenceBtn = 0x7f0a0182;

    public static int fenceName = 0x7f0a0183;

    public static int fenceRecycler = 0x7f0a0184;

    public static int footprint_relative_view = 0x7f0a019a;

    public static int forgotPassword = 0x7f0a019c;

    public static int frequency = 0x7f0a019f;

    public static int frequencyView = 0x7f0a01a0;

    public static int friCheckBox = 0x7f0a01a1;

    public static int getFamilyInfo = 0x7f0a01a7;

    public static int googleMap = 0x7f0a01ac;

    public static int healthRecyclerView = 0x7f0a01b4;

    public static int heartRateValue = 0x7f0a01b5;

    public static int help = 0x7f0a01b6;

    public static int hideItemView = 0x7f0a01b7;

    public static int highCount = 0x7f0a01b9;

    public static int highPercent = 0x7f0a01ba;

    public static int homeBtn = 0x7f0a01bd;

    public static int iconView = 0x7f0a01c3;

    public static int imageView = 0x7f0a01ca;

    public static int includeView = 0x7f0a01d4;

    public static int isAgree = 0x7f0a01da;

    public static int isChecked = 0x7f0a01db;

    public static int itemRecycler = 0x7f0a01de;

    public static int itemView = 0x7f0a01df;

    public static int ivArrow = 0x7f0a01e1;

    public static int ivImage = 0x7f0a01e3;

    public static int iv_pro = 0x7f0a01e6;

    public static int language = 0x7f0a01ea;

    public static int languageRecyclerView = 0x7f0a01eb;

    public static int leftBubble = 0x7f0a01ee;

    public static int leftContent = 0x7f0a01ef;

    public static int leftUserAvatar = 0x7f0a01f1;

    public static int leftUserName = 0x7f0a01f2;

    public static int leftView = 0x7f0a01f3;

    public static int leftVoice = 0x7f0a01f4;

    public static int letter_view = 0x7f0a01f6;

    public static int listView = 0x7f0a01fd;

    public static int locate = 0x7f0a0203;

    public static int locateType = 0x7f0a0204;

    public static int loginConfirm = 0x7f0a0205;

    public static int loginTYpeMessage = 0x7f0a0206;

    public static int login_layout = 0x7f0a0207;

    public static int lowCount = 0x7f0a0208;

    public static int lowPercent = 0x7f0a0209;

    public static int main = 0x7f0a020c;

    public static int mainDialog = 0x7f0a020d;

    public static int mainLinearLayout = 0x7f0a020e;

    public static int mainView = 0x7f0a020f;

    public static int map = 0x7f0a0210;

    public static int mapView = 0x7f0a0211;

    public static int mask_message = 0x7f0a0214;

    public static int mask_title = 0x7f0a0215;

    public static int maxValue = 0x7f0a022e;

    public static int me = 0x7f0a022f;

    public static int message = 0x7f0a0232;

    public static int minValue = 0x7f0a0234;

    public static int mobile_navigation = 0x7f0a0236;

    public static int monCheckBox = 0x7f0a0237;

    public static int more = 0x7f0a023e;

    public static int morningEndTime = 0x7f0a023f;

    public static int morningStartTime = 0x7f0a0240;

    public static int morningStatus = 0x7f0a0241;

    public static int name = 0x7f0a025b;

    public static int nameView = 0x7f0a025c;

    public static int name_view = 0x7f0a025d;

    public static int nav_controller_tag = 0x7f0a025e;

    public static int nav_host_fragment_activity_main = 0x7f0a0260;

    public static int nav_view = 0x7f0a0262;

    public static int navigation_chat = 0x7f0a0269;

    public static int navigation_device = 0x7f0a026a;

    public static int navigation_health = 0x7f0a026c;

    public static int navigation_mine = 0x7f0a026d;

    public static int newPassword = 0x7f0a0271;

    public static int newPasswordVisibility = 0x7f0a0272;

    public static int news = 0x7f0a0273;

    public static int nextBtn = 0x7f0a0274;

    public static int next_button = 0x7f0a0275;

    public static int nick_name = 0x7f0a0276;

    public static int normalCount = 0x7f0a027b;

    public static int normalPercent = 0x7f0a027c;

    public static int notDevice = 0x7f0a027e;

    public static int notify = 0x7f0a0282;

    public static int notifyStatus = 0x7f0a0283;

    public static int nowValue = 0x7f0a0284;

    public static int numberView = 0x7f0a0286;

    public static int opPopup = 0x7f0a028d;

    public static int openDateView = 0x7f0a028e;

    public static int openDateView2 = 0x7f0a028f;

    public static int openWeekView = 0x7f0a0290;

    public static int password = 0x7f0a02a9;

    public static int passwordRelativeLayout = 0x7f0a02aa;

    public static int passwordVisibility = 0x7f0a02ab;

    public static int phone = 0x7f0a02b3;

    public static int phoneNumber = 0x7f0a02b4;

    public static int phone_prefix = 0x7f0a02b5;

    public static int pieChart = 0x7f0a02b7;

    public static int popup = 0x7f0a02bc;

    public static int privacyPolicy = 0x7f0a02c1;

    public static int progressBar = 0x7f0a02c2;

    public static int qrCode = 0x7f0a02c6;

    public static int qrCodeView = 0x7f0a02c7;

    public static int radar_image = 0x7f0a02c8;

    public static int radioButton = 0x7f0a02ca;

    public static int radioButton1 = 0x7f0a02cb;

    public static int radioButton2 = 0x7f0a02cc;

    public static int radioGroup = 0x7f0a02cd;

    public static int reNewPassword = 0x7f0a02d0;

    public static int reNewPasswordVisibility = 0x7f0a02d1;

    public static int reconnect = 0x7f0a02d2;

    public static int recording = 0x7f0a02d3;

    public static int recording_tip = 0x7f0a02d4;

    public static int recycler = 0x7f0a02d6;

    public static int recyclerView = 0x7f0a02d7;

    public static int refuse = 0x7f0a02d8;

    public static int region_list_view = 0x7f0a02d9;

    public static int region_selection_button = 0x7f0a02da;

    public static int region_selection_layout = 0x7f0a02db;

    public static int registerBtn = 0x7f0a02dc;

    public static int remarks = 0x7f0a02dd;

    public static int repeat = 0x7f0a02de;

    public static int repeatView = 0x7f0a02df;

    public static int rightBubble = 0x7f0a02e3;

    public static int rightContent = 0x7f0a02e4;

    public static int rightUserAvatar = 0x7f0a02e6;

    public static int rightUserName = 0x7f0a02e7;

    public static int rightView = 0x7f0a02e8;

    public static int rightVoice = 0x7f0a02e9;

    public static int rl_input = 0x7f0a02ed;

    public static int saturCheckBox = 0x7f0a02f4;

    public static int save = 0x7f0a02f5;

    public static int saveBtn = 0x7f0a02f6;

    public static int saveClock = 0x7f0a02f7;

    public static int saveData = 0x7f0a02f8;

    public static int saveSettings = 0x7f0a02f9;

    public static int search_bottom_sheet = 0x7f0a0317;

    public static int search_edit_text = 0x7f0a031b;

    public static int securityProtectionView = 0x7f0a0321;

    public static int seekBar = 0x7f0a0322;

    public static int seekBarValue = 0x7f0a0323;

    public static int segmentSelector = 0x7f0a0324;

    public static int selected_label = 0x7f0a0327;

    public static int sendBtn = 0x7f0a0329;

    public static int setUpImage = 0x7f0a032a;

    public static int showOperateView = 0x7f0a0330;

    public static int signOut = 0x7f0a0332;

    public static int simNumber = 0x7f0a0333;

    public static int sleepdeepTime = 0x7f0a0337;

    public static int sleeplowTime = 0x7f0a0338;

    public static int spinner = 0x7f0a0347;

    public static int startTime = 0x7f0a0354;

    public static int startTrajectory = 0x7f0a0356;

    public static int status = 0x7f0a035a;

    public static int statusView = 0x7f0a035b;

    public static int stepView = 0x7f0a035d;

    public static int submitBtn = 0x7f0a0361;

    public static int sunCheckBox = 0x7f0a0363;

    public static int switchAccount = 0x7f0a0367;

    public static int switchNotify = 0x7f0a0368;

    public static int switchStatus = 0x7f0a0369;

    public static int switchWatch = 0x7f0a036a;

    public static int switch_login_view = 0x7f0a036b;

    public static int tabLayout = 0x7f0a036c;

    public static int targetValue = 0x7f0a037b;

    public static int textView = 0x7f0a0384;

    public static int textView2 = 0x7f0a0385;

    public static int thumb = 0x7f0a0393;

    public static int thursCheckBox = 0x7f0a0394;

    public static int time = 0x7f0a0395;

    public static int timeView = 0x7f0a0396;

    public static int title = 0x7f0a0397;

    public static int toAgreement = 0x7f0a039c;

    public static int toDeviceInfo = 0x7f0a039d;

    public static int toPrivacy = 0x7f0a039e;

    public static int toQrCode = 0x7f0a039f;

    public static int toUserInfo = 0x7f0a03a0;

    public static int togglePasswordVisibility = 0x7f0a03a2;

    public static int toolbar = 0x7f0a03a3;

    public static int toolbar_title = 0x7f0a03a4;

    public static int top_bar = 0x7f0a03a7;

    public static int transference = 0x7f0a03a9;

    public static int tuesCheckBox = 0x7f0a03b2;

    public static int tvDayStep = 0x7f0a03b3;

    public static int tvDivider = 0x7f0a03b4;

    public static int tvHistory = 0x7f0a03b5;

    public static int tvMonth = 0x7f0a03b6;

    public static int tvSave = 0x7f0a03b8;

    public static int tvStatus = 0x7f0a03b9;

    public static int tvStatusMsg = 0x7f0a03ba;

    public static int tvStep = 0x7f0a03bb;

    public static int tvSubtitleLayout = 0x7f0a03bc;

    public static int tvText = 0x7f0a03bd;

    public static int tvTime = 0x7f0a03be;

    public static int tvYear = 0x7f0a03bf;

    public static int tv_check = 0x7f0a03c1;

    public static int tv_divider = 0x7f0a03c4;

    public static int tv_map = 0x7f0a03c5;

    public static int tv_privacy_policy = 0x7f0a03c7;

    public static int tv_subtitle = 0x7f0a03c9;

    public static int tv_title = 0x7f0a03cb;

    public static int type = 0x7f0a03cc;

    public static int typeView = 0x7f0a03cd;

    public static int unbind = 0x7f0a03ce;

    public static int unbindWatch = 0x7f0a03cf;

    public static int updateTime = 0x7f0a03d4;

    public static int userAgreement = 0x7f0a03d6;

    public static int userAvatar = 0x7f0a03d7;

    public static int userName = 0x7f0a03d8;

    public static int userPassword = 0x7f0a03d9;

    public static int userTitle = 0x7f0a03da;

    public static int user_head = 0x7f0a03db;

    public static int value = 0x7f0a03dc;

    public static int valueView = 0x7f0a03dd;

    public static int value_container = 0x7f0a03de;

    public static int versionName = 0x7f0a03df;

    public static int view = 0x7f0a03e3;

    public static int view2 = 0x7f0a03e4;

    public static int watchImage = 0x7f0a03ef;

    public static int watchQrCode = 0x7f0a03f0;

    public static int watchTitle = 0x7f0a03f1;

    public static int webView = 0x7f0a03f2;

    public static int wednesCheckBox = 0x7f0a03f3;

    public static int zoneView = 0x7f0a0404;
  }

  public static final class integer {
    private integer() {}

    public static int google_play_services_version = 0x7f0b000b;
  }

  public static final class layout {
    private layout() {}

    public static int activity_about = 0x7f0d002d;

    public static int activity_add_contacts = 0x7f0d002e;

    public static int activity_add_device = 0x7f0d002f;

    public static int activity_alarm_center = 0x7f0d0030;

    public static int activity_alarm_clock = 0x7f0d0031;

    public static int activity_alarm_clock_disabled = 0x7f0d0032;

    public static int activity_app_notify = 0x7f0d0033;

    public static int activity_app_settings = 0x7f0d0034;

    public static int activity_bing_success = 0x7f0d0035;

    public static int activity_bing_watch = 0x7f0d0036;

    public static int activity_blood_oxygen = 0x7f0d0037;

    public static int activity_blood_pressure = 0x7f0d0038;

    public static int activity_blood_pressure_history = 0x7f0d0039;

    public static int activity_blood_sugar = 0x7f0d003a;

    public static int activity_bluetooth_scan = 0x7f0d003b;

    public static int activity_cancel_account = 0x7f0d003c;

    public static int activity_change_password = 0x7f0d003d;

    public static int activity_clock_edit = 0x7f0d003e;

    public static int activity_complaint = 0x7f0d003f;

    public static int activity_device_apply = 0x7f0d0040;

    public static int activity_device_contacts = 0x7f0d0041;

    public static int activity_device_contacts_details = 0x7f0d0042;

    public static int activity_device_info = 0x7f0d0043;

    public static int activity_device_setting = 0x7f0d0044;

    public static int activity_device_sos = 0x7f0d0045;

    public static int activity_device_user = 0x7f0d0046;

    public static int activity_electronic_fence = 0x7f0d0047;

    public static int activity_email_register = 0x7f0d0048;

    public static int activity_experience_feedback = 0x7f0d004a;

    public static int activity_family_details = 0x7f0d004b;

    public static int activity_family_list = 0x7f0d004c;

    public static int activity_fence_editing = 0x7f0d004d;

    public static int activity_footprint = 0x7f0d004e;

    public static int activity_get_phone_code = 0x7f0d004f;

    public static int activity_heart_rate = 0x7f0d0050;

    public static int activity_help = 0x7f0d0051;

    public static int activity_language = 0x7f0d0052;

    public static int activity_login = 0x7f0d0053;

    public static int activity_main = 0x7f0d0054;

    public static int activity_message_list = 0x7f0d0055;

    public static int activity_mobile_register = 0x7f0d0056;

    public static int activity_privacy_policy = 0x7f0d0057;

    public static int activity_push_settings = 0x7f0d0058;

    public static int activity_region_picker = 0x7f0d0059;

    public static int activity_retrieve_password = 0x7f0d005a;

    public static int activity_search_location = 0x7f0d005b;

    public static int activity_sedentary_reminder = 0x7f0d005c;

    public static int activity_set_password = 0x7f0d005d;

    public static int activity_sleep = 0x7f0d005e;

    public static int activity_stay_binding = 0x7f0d005f;

    public static int activity_step_statistics = 0x7f0d0060;

    public static int activity_steps = 0x7f0d0061;

    public static int activity_switch_device = 0x7f0d0062;

    public static int activity_temperature = 0x7f0d0063;

    public static int activity_time_switch = 0x7f0d0064;

    public static int activity_unbind_device = 0x7f0d0065;

    public static int activity_unbind_watch = 0x7f0d0066;

    public static int activity_user_agreement = 0x7f0d0067;

    public static int activity_verification_code = 0x7f0d0068;

    public static int activity_watch_news = 0x7f0d0069;

    public static int alert_dialog_fence = 0x7f0d006a;

    public static int alert_dialog_version = 0x7f0d006b;

    public static int alert_dialog_week = 0x7f0d006c;

    public static int base_toolbar = 0x7f0d006d;

    public static int bottom_device_operate = 0x7f0d006e;

    public static int fragment_chat = 0x7f0d0089;

    public static int fragment_device = 0x7f0d008a;

    public static int fragment_health = 0x7f0d008b;

    public static int fragment_mine = 0x7f0d008c;

    public static int fragment_phone = 0x7f0d008d;

    public static int include_input_view = 0x7f0d008f;

    public static int item_alarm_center = 0x7f0d0090;

    public static int item_alarm_clock = 0x7f0d0091;

    public static int item_alarm_clock_disabled = 0x7f0d0092;

    public static int item_bluetooth_device = 0x7f0d0093;

    public static int item_card = 0x7f0d0094;

    public static int item_chat = 0x7f0d0095;

    public static int item_child = 0x7f0d0096;

    public static int item_complaint = 0x7f0d0097;

    public static int item_data = 0x7f0d0098;

    public static int item_device_apply = 0x7f0d0099;

    public static int item_device_contacts = 0x7f0d009a;

    public static int item_device_list = 0x7f0d009b;

    public static int item_equipment = 0x7f0d009c;

    public static int item_family_list = 0x7f0d009d;

    public static int item_fence = 0x7f0d009e;

    public static int item_footprint_list = 0x7f0d009f;

    public static int item_health = 0x7f0d00a0;

    public static int item_language = 0x7f0d00a1;

    public static int item_location = 0x7f0d00a2;

    public static int item_message_details = 0x7f0d00a3;

    public static int item_month = 0x7f0d00a4;

    public static int item_month_end = 0x7f0d00a5;

    public static int item_month_start = 0x7f0d00a6;

    public static int item_region = 0x7f0d00a7;

    public static int item_setting_children = 0x7f0d00a8;

    public static int item_setting_group = 0x7f0d00a9;

    public static int item_sos_liest = 0x7f0d00aa;

    public static int item_year = 0x7f0d00ab;

    public static int mask_dialog = 0x7f0d00b6;

    public static int popup_alarm_clock_disabled = 0x7f0d00f4;

    public static int popup_complaint = 0x7f0d00f5;

    public static int popup_voice_window = 0x7f0d00f6;

    public static int privacy_policy_dialog = 0x7f0d00f7;
  }

  public static final class menu {
    private menu() {}

    public static int add_device_menu = 0x7f0f0000;

    public static int bottom_nav_menu = 0x7f0f0001;

    public static int message_menu = 0x7f0f0002;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int cancel = 0x7f100000;

    public static int ic_amap = 0x7f100001;

    public static int ic_amap_foreground = 0x7f100002;

    public static int ic_amap_round = 0x7f100003;

    public static int ic_google_map = 0x7f100004;

    public static int ic_google_map_foreground = 0x7f100005;

    public static int ic_google_map_round = 0x7f100006;

    public static int ic_launcher = 0x7f100007;

    public static int ic_launcher_foreground = 0x7f100008;

    public static int ic_launcher_round = 0x7f100009;

    public static int recording = 0x7f10000a;

    public static int voice_to_short = 0x7f10000d;
  }

  public static final class navigation {
    private navigation() {}

    public static int mobile_navigation = 0x7f110000;
  }

  public static final class raw {
    private raw() {}

    public static int audio_animation = 0x7f130000;

    public static int region = 0x7f130002;

    public static int voice_animation = 0x7f130003;
  }

  public static final class string {
    private string() {}

    public static int Africa = 0x7f140000;

    public static int America = 0x7f140001;

    public static int Asia = 0x7f140002;

    public static int Email = 0x7f140003;

    public static int Europe = 0x7f140004;

    public static int Friday = 0x7f140005;

    public static int Monday = 0x7f140006;

    public static int Oceania = 0x7f140007;

    public static int Password = 0x7f140008;

    public static int PasswordHint = 0x7f140009;

    public static int Pending = 0x7f14000a;

    public static int Refused = 0x7f14000b;

    public static int Saturday = 0x7f14000c;

    public static int Sunday = 0x7f14000d;

    public static int Thursday = 0x7f14000e;

    public static int Tuesday = 0x7f14000f;

    public static int Unbind = 0x7f140010;

    public static int Wednesday = 0x7f140011;

    public static int aMap = 0x7f140012;

    public static int a_month_ago = 0x7f140013;

    public static int about = 0x7f14002f;

    public static int accept = 0x7f140030;

    public static int accept_apply = 0x7f140031;

    public static int account_login = 0x7f140032;

    public static int addContact = 0x7f140033;

    public static int addFamilyMembers = 0x7f140034;

    public static int addFamilyMembersTips = 0x7f140035;

    public static int addSos = 0x7f140036;

    public static int addWatch = 0x7f140037;

    public static int add_electronic_fence_title = 0x7f140038;

    public static int admin = 0x7f140039;

    public static int afternoon_time = 0x7f14003a;

    public static int again_new_password_alert = 0x7f14003b;

    public static int again_new_password_hint = 0x7f14003c;

    public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f14003d;

    public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f14003e;

    public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f14003f;

    public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f140040;

    public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f140041;

    public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f140042;

    public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f140043;

    public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f140044;

    public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f140045;

    public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f140046;

    public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f140047;

    public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f140048;

    public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f140049;

    public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f14004a;

    public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f14004b;

    public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f14004c;

    public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f14004d;

    public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f14004e;

    public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f14004f;

    public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f140050;

    public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f140051;

    public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f140052;

    public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f140053;

    public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f140054;

    public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f140055;

    public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f140056;

    public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f140057;

    public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f140058;

    public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f140059;

    public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f14005a;

    public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f14005b;

    public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f14005c;

    public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f14005d;

    public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f14005e;

    public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f14005f;

    public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f140060;

    public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f140061;

    public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f140062;

    public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f140063;

    public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f140064;

    public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f140065;

    public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f140066;

    public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f140067;

    public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f140068;

    public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f140069;

    public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f14006a;

    public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f14006b;

    public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f14006c;

    public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f14006d;

    public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f14006e;

    public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f14006f;

    public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f140070;

    public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f140071;

    public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f140072;

    public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f140073;

    public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f140074;

    public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f140075;

    public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f140076;

    public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f140077;

    public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f140078;

    public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f140079;

    public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f14007a;

    public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f14007b;

    public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f14007c;

    public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f14007d;

    public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 0x7f14007e;

    public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f14007f;

    public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f140080;

    public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f140081;

    public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f140082;

    public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f140083;

    public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f140084;

    public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f140085;

    public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f140086;

    public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f140087;

    public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f140088;

    public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f140089;

    public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f14008a;

    public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f14008b;

    public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f14008c;

    public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f14008d;

    public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f14008e;

    public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f14008f;

    public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f140090;

    public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f140091;

    public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f140092;

    public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f140093;

    public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f140094;

    public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f140095;

    public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f140096;

    public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f140097;

    public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f140098;

    public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f140099;

    public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f14009a;

    public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f14009b;

    public static int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f14009c;

    public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f14009d;

    public static int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f14009e;

    public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f14009f;

    public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f1400a0;

    public static int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f1400a1;

    public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f1400a2;

    public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f1400a3;

    public static int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f1400a4;

    public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f1400a5;

    public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f1400a6;

    public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f1400a7;

    public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f1400a8;

    public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f1400a9;

    public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f1400aa;

    public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 0x7f1400ab;

    public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f1400ac;

    public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f1400ad;

    public static int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f1400ae;

    public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f1400af;

    public static int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f1400b0;

    public static int agreeTips = 0x7f1400b1;

    public static int alarm_center_label = 0x7f1400b2;

    public static int alarm_clock_disabled = 0x7f1400b3;

    public static int alarm_clock_label = 0x7f1400b4;

    public static int alarm_push_label = 0x7f1400b5;

    public static int alert_bluetooth_message = 0x7f1400b6;

    public static int all_day_footprints = 0x7f1400b7;

    public static int amount_excessive = 0x7f1400b8;

    public static int appSettings = 0x7f1400ba;

    public static int appVersion = 0x7f1400bb;

    public static int app_name = 0x7f1400bc;

    public static int applicant = 0x7f1400be;

    public static int apply_binding = 0x7f1400bf;

    public static int apply_cancellation = 0x7f1400c0;

    public static int area = 0x7f1400c1;

    public static int audio_file_error = 0x7f1400c2;

    public static int avatar = 0x7f1400c3;

    public static int average_blood_glucose = 0x7f1400c4;

    public static int average_blood_oxygen = 0x7f1400c5;

    public static int average_blood_pressure = 0x7f1400c6;

    public static int average_body_temperature = 0x7f1400c7;

    public static int average_heart_rate = 0x7f1400c8;

    public static int avg_pulse = 0x7f1400c9;

    public static int babyInformation = 0x7f1400ca;

    public static int bind_members = 0x7f1400cc;

    public static int bind_members_title = 0x7f1400cd;

    public static int bindingApplication = 0x7f1400ce;

    public static int bindingApplicationSubtitle = 0x7f1400cf;

    public static int bindingUnbinding = 0x7f1400d0;

    public static int bindingWatch = 0x7f1400d1;

    public static int bindingWatchNumber = 0x7f1400d2;

    public static int bindingWatchTips = 0x7f1400d3;

    public static int binding_time = 0x7f1400d4;

    public static int birthday = 0x7f1400d5;

    public static int bloodOxygenDataContent = 0x7f1400d6;

    public static int bloodOxygenDataMessage = 0x7f1400d7;

    public static int bloodOxygenDataTitle = 0x7f1400d8;

    public static int bloodOxygenSaturation = 0x7f1400d9;

    public static int bloodOxygenTrend = 0x7f1400da;

    public static int bloodPressure = 0x7f1400db;

    public static int bloodPressureTrend = 0x7f1400dc;

    public static int bloodSugar = 0x7f1400dd;

    public static int bloodSugarTrend = 0x7f1400de;

    public static int bloodSugarUnit = 0x7f1400df;

    public static int blood_oxygen_label = 0x7f1400e0;

    public static int blood_pressure_avg = 0x7f1400e1;

    public static int blood_pressure_label = 0x7f1400e2;

    public static int blood_pressure_standard = 0x7f1400e3;

    public static int bluetooth_msg = 0x7f1400e4;

    public static int bluetooth_scan_title = 0x7f1400e5;

    public static int bp = 0x7f1400ec;

    public static int bpm = 0x7f1400ed;

    public static int call = 0x7f1400ee;

    public static int callHint = 0x7f1400ef;

    public static int cancel = 0x7f1400f0;

    public static int cancelAccount = 0x7f1400f1;

    public static int cancelAccountTips = 0x7f1400f2;

    public static int cancel_account_message = 0x7f1400f3;

    public static int cancel_account_subtitle = 0x7f1400f4;

    public static int cancel_account_tips1 = 0x7f1400f5;

    public static int cancel_account_tips1_content = 0x7f1400f6;

    public static int cancel_account_tips2 = 0x7f1400f7;

    public static int cancel_account_tips2_content = 0x7f1400f8;

    public static int cancel_account_title = 0x7f1400f9;

    public static int card_health_label = 0x7f1400fa;

    public static int changePassword = 0x7f1400fb;

    public static int chinese_hongkong = 0x7f1400ff;

    public static int chinese_macau = 0x7f140100;

    public static int chinese_mainland = 0x7f140101;

    public static int chinese_taiwan = 0x7f140102;

    public static int chooseIanguage = 0x7f140103;

    public static int clearCache = 0x7f140104;

    public static int clear_cache = 0x7f140105;

    public static int clear_cache_alert = 0x7f140106;

    public static int clickToStartMeasuring = 0x7f140108;

    public static int close = 0x7f140109;

    public static int complaint = 0x7f14011c;

    public static int complaint_button_title = 0x7f14011d;

    public static int complaint_label = 0x7f14011e;

    public static int complaint_message_label = 0x7f14011f;

    public static int complaint_reply = 0x7f140120;

    public static int complete = 0x7f140121;

    public static int confirm = 0x7f140122;

    public static int connect = 0x7f140123;

    public static int connecting_to_device = 0x7f140124;

    public static int connection_error = 0x7f140125;

    public static int connection_success = 0x7f140126;

    public static int contacts = 0x7f140127;

    public static int contactsDetails = 0x7f140128;

    public static int contacts_us = 0x7f140129;

    public static int continueUnbinding = 0x7f14012a;

    public static int currentLocation = 0x7f14012b;

    public static int currentLocationHint = 0x7f14012c;

    public static int current_new_version = 0x7f14012d;

    public static int customize = 0x7f14012e;

    public static int day = 0x7f14012f;

    public static int days_ago = 0x7f140130;

    public static int deep_sleep_duration = 0x7f140131;

    public static int delete = 0x7f140132;

    public static int deviceNumber = 0x7f140134;

    public static int deviceNumberHint = 0x7f140135;

    public static int deviceOperateTitle = 0x7f140136;

    public static int device_alert_message = 0x7f140137;

    public static int device_connected = 0x7f140138;

    public static int device_details_title = 0x7f140139;

    public static int device_empty = 0x7f14013a;

    public static int device_notConnected = 0x7f14013b;

    public static int diastole = 0x7f14013e;

    public static int disconnect = 0x7f14013f;

    public static int downloadingUpdates = 0x7f140140;

    public static int editViewName = 0x7f140141;

    public static int editViewNameHint = 0x7f140142;

    public static int edit_alarm_clock_disabled = 0x7f140143;

    public static int edit_search_hint = 0x7f140144;

    public static int electricity = 0x7f140145;

    public static int electronic_fence_alarm = 0x7f140146;

    public static int electronic_fence_title = 0x7f140147;

    public static int emptyCode = 0x7f140148;

    public static int emptyData = 0x7f140149;

    public static int english = 0x7f14014a;

    public static int enterHome = 0x7f14014b;

    public static int equipment = 0x7f14014c;

    public static int equipment_footprint_title = 0x7f14014d;

    public static int equipment_parameters_label = 0x7f14014e;

    public static int everyDay = 0x7f140151;

    public static int familyMembers = 0x7f14018b;

    public static int feedback = 0x7f14018d;

    public static int feedback_type = 0x7f14018e;

    public static int feedback_type_value1 = 0x7f14018f;

    public static int feedback_type_value2 = 0x7f140190;

    public static int fenceName = 0x7f140191;

    public static int fenceNameHint = 0x7f140192;

    public static int fenceRadius = 0x7f140193;

    public static int fenceStatus = 0x7f140194;

    public static int fence_editing_title = 0x7f140195;

    public static int fence_tips = 0x7f140196;

    public static int fixedSomeKnownIssues = 0x7f140197;

    public static int frequency = 0x7f140198;

    public static int gcm_defaultSenderId = 0x7f140199;

    public static int gender = 0x7f14019a;

    public static int gentle = 0x7f14019b;

    public static int get_code = 0x7f14019c;

    public static int go_set = 0x7f14019d;

    public static int goal_progress = 0x7f14019e;

    public static int google_api_key = 0x7f14019f;

    public static int google_app_id = 0x7f1401a0;

    public static int google_crash_reporting_api_key = 0x7f1401a1;

    public static int google_maps = 0x7f1401a2;

    public static int google_storage_bucket = 0x7f1401a3;

    public static int head = 0x7f1401a4;

    public static int health_abnormality_alarm = 0x7f1401a5;

    public static int heartRateTrend = 0x7f1401a6;

    public static int heart_rate_analysis = 0x7f1401a7;

    public static int heart_rate_content = 0x7f1401a8;

    public static int heart_rate_label = 0x7f1401a9;

    public static int heart_rate_title = 0x7f1401aa;

    public static int height = 0x7f1401ab;

    public static int hello_chat = 0x7f1401ac;

    public static int help = 0x7f1401ad;

    public static int historical_footprint_title = 0x7f1401af;

    public static int history_record = 0x7f1401b0;

    public static int hour_ago = 0x7f1401b8;

    public static int hours_minutes_format = 0x7f1401b9;

    public static int information_settings_title = 0x7f1401bc;

    public static int inputCodeHint = 0x7f1401bd;

    public static int just = 0x7f1401c3;

    public static int kilocalorie = 0x7f1401c4;

    public static int language = 0x7f1401c5;

    public static int language_en = 0x7f1401c6;

    public static int language_zh = 0x7f1401c7;

    public static int last_year = 0x7f1401c8;

    public static int library_application_not_found = 0x7f1401ca;

    public static int light_sleep_duration = 0x7f1401cb;

    public static int loading_connect_failed = 0x7f1401cc;

    public static int loading_connect_msg = 0x7f1401cd;

    public static int location_alert_message = 0x7f1401ce;

    public static int login = 0x7f1401cf;

    public static int loginEmailError = 0x7f1401d0;

    public static int loginEmailRegister = 0x7f1401d1;

    public static int loginPasswordError = 0x7f1401d2;

    public static int loginPhoneError = 0x7f1401d3;

    public static int login_agree = 0x7f1401d4;

    public static int login_email = 0x7f1401d5;

    public static int login_forgot_password = 0x7f1401d6;

    public static int login_mailbox_hint = 0x7f1401d7;

    public static int login_other_login = 0x7f1401d8;

    public static int login_password_hint = 0x7f1401d9;

    public static int login_phone_hint = 0x7f1401da;

    public static int login_phone_number = 0x7f1401db;

    public static int login_phone_register = 0x7f1401dc;

    public static int login_phone_title = 0x7f1401dd;

    public static int login_privacy_agreement = 0x7f1401de;

    public static int login_title = 0x7f1401df;

    public static int login_user_agreement = 0x7f1401e0;

    public static int low_battery_alarm = 0x7f1401e1;

    public static int max_value = 0x7f140208;

    public static int me = 0x7f140209;

    public static int messageNotification = 0x7f14020a;

    public static int message_empty = 0x7f14020b;

    public static int metre = 0x7f14020c;

    public static int min_value = 0x7f14020d;

    public static int minute = 0x7f14020e;

    public static int minute_ago = 0x7f14020f;

    public static int mmHg = 0x7f140210;

    public static int modify_goal = 0x7f140211;

    public static int month = 0x7f140212;

    public static int more = 0x7f140213;

    public static int morning_time = 0x7f140214;

    public static int name = 0x7f140253;

    public static int network_request_timeout = 0x7f140256;

    public static int newVersion = 0x7f140257;

    public static int newVersionCode = 0x7f140258;

    public static int new_fence_added = 0x7f140259;

    public static int new_password_hint = 0x7f14025a;

    public static int next = 0x7f14025b;

    public static int noRepeat = 0x7f14025c;

    public static int no_devices_found = 0x7f14025d;

    public static int notBindingWatch = 0x7f14025e;

    public static int not_password_alert = 0x7f14025f;

    public static int not_scanning = 0x7f140260;

    public static int notes = 0x7f140261;

    public static int notice_reporting = 0x7f140262;

    public static int notify = 0x7f140263;

    public static int notify_label = 0x7f140264;

    public static int notify_tips = 0x7f140265;

    public static int off_line = 0x7f140266;

    public static int off_time = 0x7f140267;

    public static int on_line = 0x7f140272;

    public static int on_time = 0x7f140273;

    public static int one_hour_ago = 0x7f140274;

    public static int one_minute_ago = 0x7f140275;

    public static int open = 0x7f140276;

    public static int original_password_hint = 0x7f140277;

    public static int passed = 0x7f140278;

    public static int passwordError = 0x7f140279;

    public static int percentage = 0x7f14027f;

    public static int permission_alert_title = 0x7f140280;

    public static int permission_camera_message = 0x7f140281;

    public static int permission_location_message = 0x7f140284;

    public static int permission_mike_message = 0x7f140285;

    public static int permissions_required = 0x7f140286;

    public static int personal_center_title = 0x7f140287;

    public static int please_choose_one_option = 0x7f140288;

    public static int please_select_a_time_period = 0x7f140289;

    public static int privacy_agreement = 0x7f14028a;

    public static int privacy_agreement_start_message = 0x7f14028b;

    public static int privacy_policy = 0x7f14028c;

    public static int problem_suggestions = 0x7f14028d;

    public static int problem_suggestions_hint = 0x7f14028e;

    public static int project_id = 0x7f14028f;

    public static int pulse_avg = 0x7f140290;

    public static int rating_fair = 0x7f140293;

    public static int rating_good = 0x7f140294;

    public static int rating_poor = 0x7f140295;

    public static int refuse = 0x7f140296;

    public static int refuse_apply = 0x7f140297;

    public static int regardingBloodOxygenData = 0x7f140298;

    public static int region_ad = 0x7f140299;

    public static int region_ae = 0x7f14029a;

    public static int region_af = 0x7f14029b;

    public static int region_ag = 0x7f14029c;

    public static int region_al = 0x7f14029d;

    public static int region_am = 0x7f14029e;

    public static int region_ao = 0x7f14029f;

    public static int region_ar = 0x7f1402a0;

    public static int region_as = 0x7f1402a1;

    public static int region_at = 0x7f1402a2;

    public static int region_au = 0x7f1402a3;

    public static int region_ax = 0x7f1402a4;

    public static int region_az = 0x7f1402a5;

    public static int region_ba = 0x7f1402a6;

    public static int region_bb = 0x7f1402a7;

    public static int region_bd = 0x7f1402a8;

    public static int region_be = 0x7f1402a9;

    public static int region_bf = 0x7f1402aa;

    public static int region_bg = 0x7f1402ab;

    public static int region_bh = 0x7f1402ac;

    public static int region_bi = 0x7f1402ad;

    public static int region_bj = 0x7f1402ae;

    public static int region_bl = 0x7f1402af;

    public static int region_bn = 0x7f1402b0;

    public static int region_bo = 0x7f1402b1;

    public static int region_br = 0x7f1402b2;

    public static int region_bs = 0x7f1402b3;

    public static int region_bt = 0x7f1402b4;

    public static int region_bw = 0x7f1402b5;

    public static int region_by = 0x7f1402b6;

    public static int region_bz = 0x7f1402b7;

    public static int region_ca = 0x7f1402b8;

    public static int region_cd = 0x7f1402b9;

    public static int region_cf = 0x7f1402ba;

    public static int region_cg = 0x7f1402bb;

    public static int region_ch = 0x7f1402bc;

    public static int region_china = 0x7f1402bd;

    public static int region_ci = 0x7f1402be;

    public static int region_cl = 0x7f1402bf;

    public static int region_cm = 0x7f1402c0;

    public static int region_co = 0x7f1402c1;

    public static int region_cr = 0x7f1402c2;

    public static int region_cu = 0x7f1402c3;

    public static int region_cv = 0x7f1402c4;

    public static int region_cw = 0x7f1402c5;

    public static int region_cy = 0x7f1402c6;

    public static int region_cz = 0x7f1402c7;

    public static int region_de = 0x7f1402c8;

    public static int region_dj = 0x7f1402c9;

    public static int region_dk = 0x7f1402ca;

    public static int region_dm = 0x7f1402cb;

    public static int region_do = 0x7f1402cc;

    public static int region_dz = 0x7f1402cd;

    public static int region_ec = 0x7f1402ce;

    public static int region_ee = 0x7f1402cf;

    public static int region_eg = 0x7f1402d0;

    public static int region_er = 0x7f1402d1;

    public static int region_es = 0x7f1402d2;

    public static int region_et = 0x7f1402d3;

    public static int region_fi = 0x7f1402d4;

    public static int region_fj = 0x7f1402d5;

    public static int region_fo = 0x7f1402d6;

    public static int region_fr = 0x7f1402d7;

    public static int region_ga = 0x7f1402d8;

    public static int region_gb = 0x7f1402d9;

    public static int region_gd = 0x7f1402da;

    public static int region_ge = 0x7f1402db;

    public static int region_gf = 0x7f1402dc;

    public static int region_gg = 0x7f1402dd;

    public static int region_gh = 0x7f1402de;

    public static int region_gl = 0x7f1402df;

    public static int region_gm = 0x7f1402e0;

    public static int region_gn = 0x7f1402e1;

    public static int region_gp = 0x7f1402e2;

    public static int region_gq = 0x7f1402e3;

    public static int region_gr = 0x7f1402e4;

    public static int region_gt = 0x7f1402e5;

    public static int region_gu = 0x7f1402e6;

    public static int region_gw = 0x7f1402e7;

    public static int region_gy = 0x7f1402e8;

    public static int region_hn = 0x7f1402e9;

    public static int region_hongkong = 0x7f1402ea;

    public static int region_hr = 0x7f1402eb;

    public static int region_ht = 0x7f1402ec;

    public static int region_hu = 0x7f1402ed;

    public static int region_id = 0x7f1402ee;

    public static int region_ie = 0x7f1402ef;

    public static int region_il = 0x7f1402f0;

    public static int region_im = 0x7f1402f1;

    public static int region_in = 0x7f1402f2;

    public static int region_io = 0x7f1402f3;

    public static int region_iq = 0x7f1402f4;

    public static int region_ir = 0x7f1402f5;

    public static int region_is = 0x7f1402f6;

    public static int region_it = 0x7f1402f7;

    public static int region_je = 0x7f1402f8;

    public static int region_jm = 0x7f1402f9;

    public static int region_jo = 0x7f1402fa;

    public static int region_jp = 0x7f1402fb;

    public static int region_ke = 0x7f1402fc;

    public static int region_kg = 0x7f1402fd;

    public static int region_kh = 0x7f1402fe;

    public static int region_ki = 0x7f1402ff;

    public static int region_km = 0x7f140300;

    public static int region_kn = 0x7f140301;

    public static int region_kr = 0x7f140302;

    public static int region_kw = 0x7f140303;

    public static int region_kz = 0x7f140304;

    public static int region_la = 0x7f140305;

    public static int region_lc = 0x7f140306;

    public static int region_li = 0x7f140307;

    public static int region_lk = 0x7f140308;

    public static int region_lr = 0x7f140309;

    public static int region_ls = 0x7f14030a;

    public static int region_lt = 0x7f14030b;

    public static int region_lu = 0x7f14030c;

    public static int region_lv = 0x7f14030d;

    public static int region_ly = 0x7f14030e;

    public static int region_ma = 0x7f14030f;

    public static int region_macao = 0x7f140310;

    public static int region_mc = 0x7f140311;

    public static int region_md = 0x7f140312;

    public static int region_me = 0x7f140313;

    public static int region_mf = 0x7f140314;

    public static int region_mg = 0x7f140315;

    public static int region_mk = 0x7f140316;

    public static int region_ml = 0x7f140317;

    public static int region_mm = 0x7f140318;

    public static int region_mn = 0x7f140319;

    public static int region_mp = 0x7f14031a;

    public static int region_mq = 0x7f14031b;

    public static int region_mr = 0x7f14031c;

    public static int region_ms = 0x7f14031d;

    public static int region_mt = 0x7f14031e;

    public static int region_mu = 0x7f14031f;

    public static int region_mv = 0x7f140320;

    public static int region_mw = 0x7f140321;

    public static int region_mx = 0x7f140322;

    public static int region_my = 0x7f140323;

    public static int region_mz = 0x7f140324;

    public static int region_na = 0x7f140325;

    public static int region_nc = 0x7f140326;

    public static int region_ne = 0x7f140327;

    public static int region_ng = 0x7f140328;

    public static int region_ni = 0x7f140329;

    public static int region_nl = 0x7f14032a;

    public static int region_no = 0x7f14032b;

    public static int region_np = 0x7f14032c;

    public static int region_nz = 0x7f14032d;

    public static int region_om = 0x7f14032e;

    public static int region_pa = 0x7f14032f;

    public static int region_pe = 0x7f140330;

    public static int region_pf = 0x7f140331;

    public static int region_pg = 0x7f140332;

    public static int region_ph = 0x7f140333;

    public static int region_pk = 0x7f140334;

    public static int region_pl = 0x7f140335;

    public static int region_pr = 0x7f140336;

    public static int region_pt = 0x7f140337;

    public static int region_pw = 0x7f140338;

    public static int region_py = 0x7f140339;

    public static int region_qa = 0x7f14033a;

    public static int region_re = 0x7f14033b;

    public static int region_ro = 0x7f14033c;

    public static int region_rs = 0x7f14033d;

    public static int region_ru = 0x7f14033e;

    public static int region_rw = 0x7f14033f;

    public static int region_sa = 0x7f140340;

    public static int region_sb = 0x7f140341;

    public static int region_sc = 0x7f140342;

    public static int region_sd = 0x7f140343;

    public static int region_se = 0x7f140344;

    public static int region_sg = 0x7f140345;

    public static int region_sh = 0x7f140346;

    public static int region_si = 0x7f140347;

    public static int region_sj = 0x7f140348;

    public static int region_sk = 0x7f140349;

    public static int region_sl = 0x7f14034a;

    public static int region_sm = 0x7f14034b;

    public static int region_sn = 0x7f14034c;

    public static int region_so = 0x7f14034d;

    public static int region_sr = 0x7f14034e;

    public static int region_ss = 0x7f14034f;

    public static int region_st = 0x7f140350;

    public static int region_sv = 0x7f140351;

    public static int region_sy = 0x7f140352;

    public static int region_sz = 0x7f140353;

    public static int region_taiwan = 0x7f140354;

    public static int region_tc = 0x7f140355;

    public static int region_td = 0x7f140356;

    public static int region_tg = 0x7f140357;

    public static int region_th = 0x7f140358;

    public static int region_tj = 0x7f140359;

    public static int region_tk = 0x7f14035a;

    public static int region_tl = 0x7f14035b;

    public static int region_tm = 0x7f14035c;

    public static int region_tn = 0x7f14035d;

    public static int region_to = 0x7f14035e;

    public static int region_tr = 0x7f14035f;

    public static int region_tt = 0x7f140360;

    public static int region_tv = 0x7f140361;

    public static int region_tz = 0x7f140362;

    public static int region_ua = 0x7f140363;

    public static int region_ug = 0x7f140364;

    public static int region_um = 0x7f140365;

    public static int region_us = 0x7f140366;

    public static int region_uy = 0x7f140367;

    public static int region_uz = 0x7f140368;

    public static int region_va = 0x7f140369;

    public static int region_vc = 0x7f14036a;

    public static int region_ve = 0x7f14036b;

    public static int region_vi = 0x7f14036c;

    public static int region_vn = 0x7f14036d;

    public static int region_vu = 0x7f14036e;

    public static int region_wf = 0x7f14036f;

    public static int region_ws = 0x7f140370;

    public static int region_xk = 0x7f140371;

    public static int region_yt = 0x7f140372;

    public static int region_za = 0x7f140373;

    public static int region_zm = 0x7f140374;

    public static int region_zw = 0x7f140375;

    public static int register = 0x7f140376;

    public static int remote_shutdown_label = 0x7f140377;

    public static int repeat = 0x7f140378;

    public static int request_bluetooth_permission_message = 0x7f140379;

    public static int request_bluetooth_permission_title = 0x7f14037a;

    public static int request_camera_permission_message = 0x7f14037b;

    public static int request_camera_permission_title = 0x7f14037c;

    public static int request_location_permission_message = 0x7f14037d;

    public static int request_location_permission_title = 0x7f14037e;

    public static int request_mike_permission_message = 0x7f14037f;

    public static int request_mike_permission_title = 0x7f140380;

    public static int retrieve = 0x7f140381;

    public static int retrieve_login_mailbox = 0x7f140382;

    public static int retrieve_login_password = 0x7f140383;

    public static int retrieve_login_phone = 0x7f140384;

    public static int rice = 0x7f140385;

    public static int save = 0x7f140386;

    public static int saveSettings = 0x7f140387;

    public static int scanCodeBind = 0x7f140388;

    public static int scan_alert_message = 0x7f140389;

    public static int scan_stopped = 0x7f14038a;

    public static int scanning_devices = 0x7f140397;

    public static int searchLocation = 0x7f140398;

    public static int select_region = 0x7f14039d;

    public static int select_region_message = 0x7f14039e;

    public static int send = 0x7f14039f;

    public static int sendApplication = 0x7f1403a0;

    public static int sendApplicationTips = 0x7f1403a1;

    public static int sendSuccessSubtitle = 0x7f1403a2;

    public static int sendSuccessTips = 0x7f1403a3;

    public static int sendWatchMessage = 0x7f1403a4;

    public static int send_code_message = 0x7f1403a5;

    public static int setPasswordSubtitle = 0x7f1403a6;

    public static int setPasswordTitle = 0x7f1403a7;

    public static int settings_label = 0x7f1403a8;

    public static int shrink = 0x7f1403a9;

    public static int signOut = 0x7f1403ac;

    public static int signOutMessage = 0x7f1403ad;

    public static int simNumber = 0x7f1403ae;

    public static int simNumberHint = 0x7f1403af;

    public static int simplified_chinese = 0x7f1403b0;

    public static int sleep = 0x7f1403b1;

    public static int sleepTrend = 0x7f1403b2;

    public static int sleepUnit = 0x7f1403b3;

    public static int sleep_alarm = 0x7f1403b4;

    public static int sosMessage = 0x7f1403b5;

    public static int sos_alarm = 0x7f1403b6;

    public static int sos_number_hint = 0x7f1403b7;

    public static int sos_title = 0x7f1403b8;

    public static int start_scan = 0x7f1403b9;

    public static int status = 0x7f1403ba;

    public static int status_high = 0x7f1403bc;

    public static int status_low = 0x7f1403bd;

    public static int status_normal = 0x7f1403be;

    public static int stayBindingSubtitle = 0x7f1403bf;

    public static int stayBindingTips = 0x7f1403c0;

    public static int step = 0x7f1403c1;

    public static int stepCounting = 0x7f1403c2;

    public static int step_content = 0x7f1403c3;

    public static int steps_label = 0x7f1403c4;

    public static int stop_scan = 0x7f1403c5;

    public static int str_recorder_normal = 0x7f1403c6;

    public static int str_recorder_recording = 0x7f1403c7;

    public static int str_recorder_want_cancel = 0x7f1403c8;

    public static int submit = 0x7f1403c9;

    public static int switchAccounts = 0x7f1403ca;

    public static int switchLabel = 0x7f1403cb;

    public static int switchWatch = 0x7f1403cc;

    public static int switchWatchesTips = 0x7f1403cd;

    public static int switch_map = 0x7f1403ce;

    public static int switch_watches_title = 0x7f1403cf;

    public static int switch_zone_message = 0x7f1403d0;

    public static int switch_zone_title = 0x7f1403d1;

    public static int synchronous = 0x7f1403d2;

    public static int system_language = 0x7f1403d3;

    public static int talkLater = 0x7f1403d4;

    public static int temp_max = 0x7f1403d5;

    public static int temp_min = 0x7f1403d6;

    public static int temperature = 0x7f1403d7;

    public static int temperatureTrend = 0x7f1403d8;

    public static int temperatureUnit = 0x7f1403d9;

    public static int temperature_label = 0x7f1403da;

    public static int time = 0x7f1403db;

    public static int time_after_breakfast = 0x7f1403dc;

    public static int time_after_dinner = 0x7f1403dd;

    public static int time_after_lunch = 0x7f1403de;

    public static int time_before_breakfast = 0x7f1403df;

    public static int time_before_dinner = 0x7f1403e0;

    public static int time_before_lunch = 0x7f1403e1;

    public static int time_before_sleep = 0x7f1403e2;

    public static int time_midnight = 0x7f1403e3;

    public static int time_off = 0x7f1403e4;

    public static int time_on = 0x7f1403e5;

    public static int title_chat = 0x7f1403e6;

    public static int title_health = 0x7f1403e7;

    public static int title_location = 0x7f1403e8;

    public static int title_mine = 0x7f1403e9;

    public static int title_phone = 0x7f1403ea;

    public static int to_user_info = 0x7f1403eb;

    public static int today = 0x7f1403ec;

    public static int today_steps = 0x7f1403ed;

    public static int total_sleep_duration = 0x7f1403ee;

    public static int track_playback = 0x7f1403ef;

    public static int transferAdministrator = 0x7f1403f0;

    public static int trigger_sos = 0x7f1403f1;

    public static int unbind = 0x7f1403f2;

    public static int unbindWatch = 0x7f1403f3;

    public static int unbindingInstructions = 0x7f1403f4;

    public static int unbindingInstructionsText = 0x7f1403f5;

    public static int unbinding_device_message = 0x7f1403f6;

    public static int uncompleted = 0x7f1403f7;

    public static int unit_minute = 0x7f1403f8;

    public static int unit_week = 0x7f1403f9;

    public static int unknown_time = 0x7f1403fa;

    public static int updateLocation = 0x7f1403fb;

    public static int updateNow = 0x7f1403fc;

    public static int updateRecord = 0x7f1403fd;

    public static int update_time = 0x7f1403fe;

    public static int upload_image_error = 0x7f1403ff;

    public static int upload_photo_album = 0x7f140400;

    public static int user_agreement = 0x7f140401;

    public static int user_agreement_tips = 0x7f140402;

    public static int verificationCode = 0x7f140403;

    public static int verificationCodeSubtitle = 0x7f140404;

    public static int verificationCodeTitle = 0x7f140405;

    public static int verify_login = 0x7f140406;

    public static int videoCall = 0x7f140407;

    public static int voice = 0x7f140408;

    public static int warmReminder = 0x7f140409;

    public static int warmReminderMessage = 0x7f14040a;

    public static int watchLocationMessage = 0x7f14040b;

    public static int watchNumber = 0x7f14040c;

    public static int watchQRCode = 0x7f14040d;

    public static int watchQrCode = 0x7f14040e;

    public static int watchShutdownMessage = 0x7f14040f;

    public static int watchShutdownTitle = 0x7f140410;

    public static int watch_application = 0x7f140411;

    public static int watch_news_title = 0x7f140412;

    public static int weight = 0x7f140413;

    public static int welcome = 0x7f140414;

    public static int year = 0x7f14041b;

    public static int yesterday = 0x7f14041c;

    public static int zero = 0x7f14041d;
  }

  public static final class style {
    private style() {}

    public static int Anim_Main = 0x7f150002;

    public static int EditText = 0x7f150125;

    public static int EditText_Input = 0x7f150126;

    public static int EditText_Line = 0x7f150127;

    public static int EditText_Login = 0x7f150128;

    public static int Layout = 0x7f15014b;

    public static int Layout_Card = 0x7f15014c;

    public static int Layout_Horizontal = 0x7f15014d;

    public static int Layout_Horizontal_Wrap = 0x7f15014e;

    public static int Layout_Wrap = 0x7f15014f;

    public static int Layout_Wrap_Card = 0x7f150150;

    public static int MyTabLayoutTextAppearance = 0x7f150165;

    public static int SideLetterStyle = 0x7f1501c4;

    public static int TextView = 0x7f150242;

    public static int TextView_Hint = 0x7f150243;

    public static int TextView_Line = 0x7f150244;

    public static int TextView_Login = 0x7f150245;

    public static int TextView_Max = 0x7f150246;

    public static int TextView_Maxs = 0x7f150247;

    public static int TextView_Normal = 0x7f150248;

    public static int TextView_Primary_Button = 0x7f150249;

    public static int TextView_Small = 0x7f15024a;

    public static int TextView_Smalls = 0x7f15024b;

    public static int Theme_AudioDialog = 0x7f150324;

    public static int Xl = 0x7f15049d;

    public static int match = 0x7f15049f;

    public static int wrap = 0x7f1504a0;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] SegmentSelector = {
      0x7f04044c, 0x7f04044d, 0x7f04044e, 0x7f040451, 0x7f040452, 0x7f040453
    };

    public static int SegmentSelector_segmentBackground = 0;

    public static int SegmentSelector_segmentTextColor = 1;

    public static int SegmentSelector_segments = 2;

    public static int SegmentSelector_selectedBackground = 3;

    public static int SegmentSelector_selectedIndex = 4;

    public static int SegmentSelector_selectedTextColor = 5;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f170000;

    public static int data_extraction_rules = 0x7f170001;

    public static int file_paths = 0x7f170002;
  }
}
