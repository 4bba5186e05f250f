package com.quaberel.mysg;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int attendance_types = 0x7f030000;

    public static int languages = 0x7f030001;

    public static int ot_rates = 0x7f030002;

    public static int report_types = 0x7f030003;
  }

  public static final class color {
    private color() {}

    public static int accent = 0x7f060019;

    public static int accent2 = 0x7f06001a;

    public static int active = 0x7f06001d;

    public static int ad_button = 0x7f06001e;

    public static int app_back = 0x7f060021;

    public static int black = 0x7f060026;

    public static int black2 = 0x7f060027;

    public static int border = 0x7f060028;

    public static int border2 = 0x7f060029;

    public static int button = 0x7f060030;

    public static int danger = 0x7f060045;

    public static int dark_text = 0x7f060046;

    public static int disabled_gray = 0x7f060075;

    public static int grey = 0x7f06007a;

    public static int grey2 = 0x7f06007b;

    public static int grey3 = 0x7f06007c;

    public static int grey4 = 0x7f06007d;

    public static int grey5 = 0x7f06007e;

    public static int grey6 = 0x7f06007f;

    public static int headline = 0x7f060080;

    public static int primary = 0x7f060313;

    public static int primary_border = 0x7f060314;

    public static int secondary = 0x7f06031f;

    public static int splash = 0x7f060324;

    public static int white = 0x7f06032d;

    public static int white2 = 0x7f06032e;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin = 0x7f070051;

    public static int activity_vertical_margin = 0x7f070052;

    public static int fab_margin = 0x7f070099;

    public static int nav_header_height = 0x7f070316;

    public static int nav_header_vertical_spacing = 0x7f070317;
  }

  public static final class drawable {
    private drawable() {}

    public static int about = 0x7f080079;

    public static int add_file = 0x7f08007a;

    public static int add_image = 0x7f08007b;

    public static int ads_button = 0x7f08007c;

    public static int app_icon = 0x7f08007d;

    public static int arrow_down = 0x7f08007e;

    public static int arrow_up = 0x7f08007f;

    public static int back_arrow = 0x7f080082;

    public static int back_button = 0x7f080083;

    public static int back_white = 0x7f080084;

    public static int baseline_home_24 = 0x7f080085;

    public static int check = 0x7f08008e;

    public static int circle_background = 0x7f08008f;

    public static int clock = 0x7f080090;

    public static int close = 0x7f080091;

    public static int community = 0x7f0800a5;

    public static int company = 0x7f0800a6;

    public static int contact = 0x7f0800a7;

    public static int copy = 0x7f0800a8;

    public static int delete = 0x7f0800aa;

    public static int delete_account = 0x7f0800ab;

    public static int dollar = 0x7f0800b1;

    public static int download = 0x7f0800b2;

    public static int download2 = 0x7f0800b3;

    public static int edit = 0x7f0800b4;

    public static int email = 0x7f0800b5;

    public static int entry = 0x7f0800b6;

    public static int export = 0x7f0800b7;

    public static int external = 0x7f0800b8;

    public static int file = 0x7f0800b9;

    public static int go_link = 0x7f0800ba;

    public static int gold_bars = 0x7f0800bb;

    public static int hire = 0x7f0800be;

    public static int ic_clock = 0x7f0800c7;

    public static int ic_launcher_background = 0x7f0800ca;

    public static int ic_launcher_foreground = 0x7f0800cb;

    public static int ic_menu_camera = 0x7f0800cf;

    public static int ic_menu_gallery = 0x7f0800d0;

    public static int ic_menu_slideshow = 0x7f0800d1;

    public static int ic_money = 0x7f0800d2;

    public static int ic_overtime = 0x7f0800d7;

    public static int info = 0x7f0800db;

    public static int job = 0x7f0800dc;

    public static int language = 0x7f0800dd;

    public static int left = 0x7f0800de;

    public static int like = 0x7f0800df;

    public static int location = 0x7f0800e0;

    public static int name = 0x7f08011b;

    public static int notification = 0x7f08011d;

    public static int percent = 0x7f08012b;

    public static int posts = 0x7f08012c;

    public static int profile = 0x7f08012d;

    public static int publish = 0x7f08012e;

    public static int rating = 0x7f08012f;

    public static int refresh = 0x7f080130;

    public static int reply = 0x7f080131;

    public static int right = 0x7f080132;

    public static int rounded = 0x7f080133;

    public static int salat = 0x7f080134;

    public static int salat_notification = 0x7f080135;

    public static int seeking = 0x7f080136;

    public static int settings = 0x7f080138;

    public static int side_nav_bar = 0x7f080139;

    public static int singapore = 0x7f08013a;

    public static int special_notification = 0x7f08013b;

    public static int sunrise = 0x7f08013c;

    public static int sunset = 0x7f08013d;

    public static int time = 0x7f08013f;

    public static int time_card = 0x7f080140;

    public static int unliked = 0x7f080143;

    public static int user = 0x7f080144;

    public static int warning = 0x7f080145;
  }

  public static final class font {
    private font() {}

    public static int lobster = 0x7f090000;
  }

  public static final class id {
    private id() {}

    public static int aboutParagraph = 0x7f0a0012;

    public static int aboutTitle = 0x7f0a0013;

    public static int action = 0x7f0a0037;

    public static int adImage = 0x7f0a004e;

    public static int adNext = 0x7f0a004f;

    public static int adPrevious = 0x7f0a0050;

    public static int adSubtitle = 0x7f0a0051;

    public static int adTitle = 0x7f0a0052;

    public static int addBody = 0x7f0a0054;

    public static int additionalData = 0x7f0a0055;

    public static int address = 0x7f0a0056;

    public static int addressBar = 0x7f0a0057;

    public static int addressInput = 0x7f0a0058;

    public static int addressInputLayout = 0x7f0a0059;

    public static int agentFee = 0x7f0a005c;

    public static int agentFeeInputLayout = 0x7f0a005d;

    public static int all = 0x7f0a0060;

    public static int appBar = 0x7f0a0068;

    public static int appLogo = 0x7f0a0069;

    public static int app_bar_home = 0x7f0a006a;

    public static int arabicDate = 0x7f0a006b;

    public static int asrTime = 0x7f0a006e;

    public static int back = 0x7f0a0075;

    public static int backButton = 0x7f0a0076;

    public static int button = 0x7f0a0083;

    public static int buttonVisit = 0x7f0a0085;

    public static int calcOnePointFive = 0x7f0a0087;

    public static int cancel = 0x7f0a0089;

    public static int card = 0x7f0a008b;

    public static int close = 0x7f0a009e;

    public static int community = 0x7f0a00a1;

    public static int companyInput = 0x7f0a00a2;

    public static int companyLayout = 0x7f0a00a3;

    public static int companyNameInput = 0x7f0a00a4;

    public static int companyNameInputLayout = 0x7f0a00a5;

    public static int contact = 0x7f0a00a9;

    public static int contactDetails = 0x7f0a00aa;

    public static int contactTitle = 0x7f0a00ab;

    public static int copy = 0x7f0a00b2;

    public static int dailyBasicInput = 0x7f0a00ba;

    public static int dailyBasicInputLayout = 0x7f0a00bb;

    public static int date = 0x7f0a00bd;

    public static int dateField = 0x7f0a00be;

    public static int dateLayout = 0x7f0a00bf;

    public static int delete = 0x7f0a00c5;

    public static int deleteButton = 0x7f0a00c6;

    public static int deleteUserAccount = 0x7f0a00c7;

    public static int description = 0x7f0a00ca;

    public static int dhuhrTime = 0x7f0a00d2;

    public static int divider = 0x7f0a00db;

    public static int download = 0x7f0a00dc;

    public static int drawer_layout = 0x7f0a00e5;

    public static int edit = 0x7f0a00ec;

    public static int editProfile = 0x7f0a00ed;

    public static int emailInput = 0x7f0a00f1;

    public static int emailInputLayout = 0x7f0a00f2;

    public static int emails = 0x7f0a00f3;

    public static int empty = 0x7f0a00f5;

    public static int englishDate = 0x7f0a00f8;

    public static int entryButton = 0x7f0a00fb;

    public static int entryButtonInactive = 0x7f0a00fc;

    public static int entryType = 0x7f0a00fd;

    public static int exit = 0x7f0a00ff;

    public static int expand = 0x7f0a0101;

    public static int export = 0x7f0a0104;

    public static int exportFields = 0x7f0a0105;

    public static int external = 0x7f0a0106;

    public static int fajrTime = 0x7f0a0108;

    public static int fileIcon = 0x7f0a0109;

    public static int fileList = 0x7f0a010a;

    public static int fileName = 0x7f0a010b;

    public static int fileSize = 0x7f0a010c;

    public static int filename = 0x7f0a010d;

    public static int forgotPassword = 0x7f0a011b;

    public static int formContainer = 0x7f0a011c;

    public static int goldNotificationSetting = 0x7f0a0123;

    public static int goldNotificationToggle = 0x7f0a0124;

    public static int greeting = 0x7f0a0128;

    public static int heading = 0x7f0a012d;

    public static int headline = 0x7f0a012e;

    public static int headlineCard = 0x7f0a012f;

    public static int helloUser = 0x7f0a0130;

    public static int helloUserBorder = 0x7f0a0131;

    public static int hiring = 0x7f0a0134;

    public static int horizontalProgressBar = 0x7f0a0139;

    public static int icon = 0x7f0a013b;

    public static int image = 0x7f0a0141;

    public static int image2 = 0x7f0a0142;

    public static int image3 = 0x7f0a0143;

    public static int imageCard1 = 0x7f0a0144;

    public static int imageCard2 = 0x7f0a0145;

    public static int imageCard3 = 0x7f0a0146;

    public static int imageList = 0x7f0a0147;

    public static int imageView = 0x7f0a0148;

    public static int imageView2 = 0x7f0a0149;

    public static int infoOT = 0x7f0a014e;

    public static int infoSelectType = 0x7f0a014f;

    public static int ishaTime = 0x7f0a0152;

    public static int jobCode = 0x7f0a0155;

    public static int jobCodeField = 0x7f0a0156;

    public static int jobCodeInfo = 0x7f0a0157;

    public static int jobCodeLabel = 0x7f0a0158;

    public static int jobNotificationSetting = 0x7f0a0159;

    public static int jobNotificationToggle = 0x7f0a015a;

    public static int jobOptionsGroup = 0x7f0a015b;

    public static int languageSpinner = 0x7f0a015f;

    public static int like = 0x7f0a0165;

    public static int likesCount = 0x7f0a0166;

    public static int linkContainer = 0x7f0a016a;

    public static int linksArrow = 0x7f0a016b;

    public static int linksButton = 0x7f0a016c;

    public static int list = 0x7f0a016d;

    public static int ll = 0x7f0a0170;

    public static int ll1 = 0x7f0a0171;

    public static int loader = 0x7f0a0172;

    public static int loading = 0x7f0a0173;

    public static int locationName = 0x7f0a0175;

    public static int log = 0x7f0a0176;

    public static int login = 0x7f0a0177;

    public static int loginButton = 0x7f0a0178;

    public static int loginNeeded = 0x7f0a0179;

    public static int lookingForJob = 0x7f0a017a;

    public static int lookingToHire = 0x7f0a017b;

    public static int maghribTime = 0x7f0a017e;

    public static int main = 0x7f0a017f;

    public static int menuToggle = 0x7f0a0199;

    public static int mine = 0x7f0a019c;

    public static int mobile_navigation = 0x7f0a019e;

    public static int monthlyBasicInput = 0x7f0a01a5;

    public static int monthlyBasicInputLayout = 0x7f0a01a6;

    public static int name = 0x7f0a01c0;

    public static int nameInput = 0x7f0a01c1;

    public static int nameInputLayout = 0x7f0a01c2;

    public static int nav_about = 0x7f0a01c3;

    public static int nav_contact = 0x7f0a01c4;

    public static int nav_home = 0x7f0a01c6;

    public static int nav_host_fragment_content_home = 0x7f0a01c8;

    public static int nav_posts = 0x7f0a01c9;

    public static int nav_rates = 0x7f0a01ca;

    public static int nav_settings = 0x7f0a01cb;

    public static int nav_time_card = 0x7f0a01cc;

    public static int nav_view = 0x7f0a01cd;

    public static int normalOtRate = 0x7f0a01dc;

    public static int occupationInput = 0x7f0a01e1;

    public static int occupationInputLayout = 0x7f0a01e2;

    public static int optionSpinner = 0x7f0a01f4;

    public static int or = 0x7f0a01f5;

    public static int ot = 0x7f0a01f6;

    public static int otHour = 0x7f0a01f7;

    public static int otInfo = 0x7f0a01f8;

    public static int otLabel = 0x7f0a01f9;

    public static int otLayer = 0x7f0a01fa;

    public static int otLayout = 0x7f0a01fb;

    public static int pager = 0x7f0a0200;

    public static int pagerControl = 0x7f0a0201;

    public static int passwordInput = 0x7f0a0207;

    public static int passwordInputLayout = 0x7f0a0208;

    public static int payable = 0x7f0a020c;

    public static int payableInfo = 0x7f0a020d;

    public static int policy = 0x7f0a0211;

    public static int policyCheckBox = 0x7f0a0212;

    public static int policyContainer = 0x7f0a0213;

    public static int postBody = 0x7f0a0215;

    public static int postContent = 0x7f0a0216;

    public static int postContentInputLayout = 0x7f0a0217;

    public static int postImageSlider = 0x7f0a0218;

    public static int postType = 0x7f0a021a;

    public static int postTypeHolder = 0x7f0a021b;

    public static int profileButton = 0x7f0a021d;

    public static int profileButtonInactive = 0x7f0a021e;

    public static int publicHolidayOTRate = 0x7f0a0221;

    public static int publishButton = 0x7f0a0222;

    public static int rate = 0x7f0a0224;

    public static int rateIcon = 0x7f0a0225;

    public static int rateSource = 0x7f0a0226;

    public static int rateTime = 0x7f0a0227;

    public static int recycler = 0x7f0a022a;

    public static int recyclerView = 0x7f0a022b;

    public static int refresh = 0x7f0a022c;

    public static int reply = 0x7f0a022d;

    public static int replyContainer = 0x7f0a022e;

    public static int replyCount = 0x7f0a022f;

    public static int replyEditText = 0x7f0a0230;

    public static int replyText = 0x7f0a0231;

    public static int replyTime = 0x7f0a0232;

    public static int report = 0x7f0a0233;

    public static int reportButton = 0x7f0a0234;

    public static int reportButtonInactive = 0x7f0a0235;

    public static int reportDate = 0x7f0a0236;

    public static int reportMonthSelector = 0x7f0a0237;

    public static int reportType = 0x7f0a0238;

    public static int resendButton = 0x7f0a023a;

    public static int root = 0x7f0a0240;

    public static int salatArrow = 0x7f0a0244;

    public static int salatButton = 0x7f0a0245;

    public static int salatNotificationToggle = 0x7f0a0246;

    public static int salatPushSetting = 0x7f0a0247;

    public static int salatTable = 0x7f0a0248;

    public static int save = 0x7f0a0249;

    public static int saveButton = 0x7f0a024a;

    public static int scroll = 0x7f0a0250;

    public static int searchButton = 0x7f0a0255;

    public static int searchField = 0x7f0a0256;

    public static int seeking = 0x7f0a0261;

    public static int selectFile = 0x7f0a0262;

    public static int selectImage = 0x7f0a0263;

    public static int sendButton = 0x7f0a0267;

    public static int setupNotice = 0x7f0a0268;

    public static int setupProfile = 0x7f0a0269;

    public static int signInInfo = 0x7f0a0270;

    public static int signInTime = 0x7f0a0271;

    public static int signInTimeLabel = 0x7f0a0272;

    public static int signInTimeLayout = 0x7f0a0273;

    public static int signOutInfo = 0x7f0a0274;

    public static int signOutTime = 0x7f0a0275;

    public static int signOutTimeLabel = 0x7f0a0276;

    public static int signOutTimeLayout = 0x7f0a0277;

    public static int signupButton = 0x7f0a0278;

    public static int signupText = 0x7f0a0279;

    public static int stillHiring = 0x7f0a0297;

    public static int subtitle = 0x7f0a029c;

    public static int sundayOTRate = 0x7f0a029d;

    public static int sunriseTime = 0x7f0a029e;

    public static int sunsetTime = 0x7f0a029f;

    public static int swipeRefresh = 0x7f0a02a1;

    public static int swipeRefreshLayout = 0x7f0a02a2;

    public static int tabGold = 0x7f0a02a3;

    public static int tabPosts = 0x7f0a02a5;

    public static int tabTimecard = 0x7f0a02a6;

    public static int textView = 0x7f0a02bb;

    public static int textView2 = 0x7f0a02bc;

    public static int textView4 = 0x7f0a02bd;

    public static int timeStamp = 0x7f0a02c8;

    public static int times = 0x7f0a02c9;

    public static int timesTitle = 0x7f0a02ca;

    public static int title = 0x7f0a02cb;

    public static int toolbar = 0x7f0a02cf;

    public static int topAppBar = 0x7f0a02d1;

    public static int totalPayable = 0x7f0a02d3;

    public static int totalPayableLabel = 0x7f0a02d4;

    public static int totalPayableLayout = 0x7f0a02d5;

    public static int tt1 = 0x7f0a02e2;

    public static int tt2 = 0x7f0a02e3;

    public static int typeCommunity = 0x7f0a02e4;

    public static int typeHiring = 0x7f0a02e5;

    public static int typeSeeking = 0x7f0a02e6;

    public static int unlike = 0x7f0a02ea;

    public static int userEmail = 0x7f0a02ed;

    public static int userName = 0x7f0a02ee;

    public static int usernameText = 0x7f0a02ef;

    public static int version = 0x7f0a02f0;

    public static int webView = 0x7f0a02fc;

    public static int whatsappInput = 0x7f0a02fe;

    public static int whatsappInputLayout = 0x7f0a02ff;
  }

  public static final class layout {
    private layout() {}

    public static int activity_create_post = 0x7f0d001c;

    public static int activity_delete_account = 0x7f0d001d;

    public static int activity_edit_profile = 0x7f0d001e;

    public static int activity_email_verification = 0x7f0d001f;

    public static int activity_image_viewer = 0x7f0d0020;

    public static int activity_link_viewer = 0x7f0d0021;

    public static int activity_login = 0x7f0d0022;

    public static int activity_main = 0x7f0d0023;

    public static int activity_profile_setup = 0x7f0d0024;

    public static int activity_replies = 0x7f0d0025;

    public static int activity_signup = 0x7f0d0026;

    public static int activity_test = 0x7f0d0027;

    public static int app_bar_home = 0x7f0d0028;

    public static int content_home = 0x7f0d0029;

    public static int file = 0x7f0d003a;

    public static int fragement_gold = 0x7f0d003b;

    public static int fragment_about = 0x7f0d003c;

    public static int fragment_contact = 0x7f0d003d;

    public static int fragment_home = 0x7f0d003e;

    public static int fragment_posts = 0x7f0d003f;

    public static int fragment_settings = 0x7f0d0040;

    public static int fragment_timecard = 0x7f0d0041;

    public static int homelink = 0x7f0d0042;

    public static int item_time_card = 0x7f0d0045;

    public static int link_category = 0x7f0d0046;

    public static int nav_header_home = 0x7f0d007a;

    public static int post = 0x7f0d0081;

    public static int rate_card = 0x7f0d0082;

    public static int reply = 0x7f0d0083;

    public static int time_card_edit = 0x7f0d008a;

    public static int time_card_frag_entry = 0x7f0d008b;

    public static int time_card_frag_profile = 0x7f0d008c;

    public static int time_card_frag_report = 0x7f0d008d;

    public static int timecard_report = 0x7f0d008e;
  }

  public static final class menu {
    private menu() {}

    public static int activity_main_drawer = 0x7f0f0000;

    public static int home = 0x7f0f0001;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_foreground = 0x7f100001;

    public static int ic_launcher_round = 0x7f100002;
  }

  public static final class navigation {
    private navigation() {}

    public static int mobile_navigation = 0x7f110000;
  }

  public static final class string {
    private string() {}

    public static int _0 = 0x7f140000;

    public static int _0_replies_tap_to_see = 0x7f140001;

    public static int about_us = 0x7f14001d;

    public static int add_an_image = 0x7f14001e;

    public static int add_file = 0x7f14001f;

    public static int add_some_information_to_your_profile = 0x7f140020;

    public static int address = 0x7f140021;

    public static int agent_fee = 0x7f140022;

    public static int agents = 0x7f140023;

    public static int all = 0x7f140024;

    public static int all_time = 0x7f140025;

    public static int app_logo = 0x7f140027;

    public static int app_name = 0x7f140028;

    public static int are_you_sure_you_want_exit_the_app = 0x7f14002a;

    public static int are_you_sure_you_want_to_delete_this_file = 0x7f14002b;

    public static int are_you_sure_you_want_to_delete_this_image = 0x7f14002c;

    public static int are_you_sure_you_want_to_delete_this_post = 0x7f14002d;

    public static int are_you_sure_you_want_to_delete_your_account_all_your_data_will_be_deleted_this_action_cannot_be_undone = 0x7f14002e;

    public static int are_you_sure_you_want_to_logout = 0x7f14002f;

    public static int asr = 0x7f140030;

    public static int auto_calculate = 0x7f140031;

    public static int button = 0x7f140038;

    public static int by_creating_account_you_will_agree_to_our_privacy_policy_tap_here_to_review = 0x7f140039;

    public static int calculate_for_1_5x = 0x7f14003a;

    public static int can_not_post_more_than_3_images = 0x7f140042;

    public static int can_not_upload_more_than_3_files = 0x7f140043;

    public static int cancel = 0x7f140044;

    public static int candidates = 0x7f140045;

    public static int check_all_login_the_information = 0x7f140049;

    public static int check_all_the_information = 0x7f14004a;

    public static int check_your_email_address_for_a_verification_link = 0x7f14004b;

    public static int close = 0x7f14004d;

    public static int close_report = 0x7f14004e;

    public static int colon_0 = 0x7f14004f;

    public static int community = 0x7f140062;

    public static int community_post = 0x7f140063;

    public static int company_description = 0x7f140064;

    public static int company_name = 0x7f140065;

    public static int company_placeholder = 0x7f140066;

    public static int confirm_delete = 0x7f140067;

    public static int confirm_exit = 0x7f140068;

    public static int contact_us = 0x7f140069;

    public static int continue_text = 0x7f14006a;

    public static int copy_link = 0x7f14006b;

    public static int create_account = 0x7f14006c;

    public static int create_new_post = 0x7f14006d;

    public static int create_post = 0x7f14006e;

    public static int creating_account = 0x7f14006f;

    public static int daily_basic = 0x7f140070;

    public static int date = 0x7f140071;

    public static int delete = 0x7f140072;

    public static int delete_account = 0x7f140073;

    public static int delete_account_confirmation = 0x7f140074;

    public static int delete_account_warning = 0x7f140075;

    public static int delete_post = 0x7f140076;

    public static int deleting = 0x7f140077;

    public static int deleting_post = 0x7f140078;

    public static int dhuhr = 0x7f14007a;

    public static int do_you_wish_to_open_the_link_in_an_external_browser_application = 0x7f14007b;

    public static int don_t_have_an_account_sign_up = 0x7f14007c;

    public static int download_time_card = 0x7f14007d;

    public static int downloading = 0x7f14007e;

    public static int edit = 0x7f14007f;

    public static int edit_entry = 0x7f140080;

    public static int edit_profile = 0x7f140081;

    public static int email = 0x7f140082;

    public static int email_verification = 0x7f140083;

    public static int enter_url = 0x7f140084;

    public static int enter_your_email = 0x7f140085;

    public static int entry = 0x7f140086;

    public static int exit = 0x7f140089;

    public static int exit_app = 0x7f14008a;

    public static int export = 0x7f14008b;

    public static int failed_to_connect_to_server_please_try_again = 0x7f14008f;

    public static int failed_to_copy_post_content = 0x7f140090;

    public static int failed_to_get_gold_rate = 0x7f140091;

    public static int failed_to_like = 0x7f140092;

    public static int failed_to_logout = 0x7f140093;

    public static int failed_to_save_login_info_please_try_logging_in = 0x7f140094;

    public static int failed_to_save_try_again = 0x7f140095;

    public static int failed_to_start_download = 0x7f140096;

    public static int failed_to_sync_profile = 0x7f140097;

    public static int fajr = 0x7f140098;

    public static int field_error = 0x7f14009a;

    public static int file_is_too_large_10mb_is_max_limit = 0x7f14009b;

    public static int file_permission_denied = 0x7f14009c;

    public static int fill_all_the_fields = 0x7f14009d;

    public static int forgot_password = 0x7f14009e;

    public static int from = 0x7f14009f;

    public static int gcm_defaultSenderId = 0x7f1400a0;

    public static int get_salat_notification_throughout_the_day = 0x7f1400a1;

    public static int go_back = 0x7f1400a2;

    public static int gold_amp_dollar = 0x7f1400a3;

    public static int gold_amp_dollar_rate_notification = 0x7f1400a4;

    public static int gold_and_dollar_rate_update = 0x7f1400a5;

    public static int good_afternoon = 0x7f1400a6;

    public static int good_evening = 0x7f1400a7;

    public static int good_morning = 0x7f1400a8;

    public static int good_night = 0x7f1400a9;

    public static int google_api_key = 0x7f1400aa;

    public static int google_app_id = 0x7f1400ab;

    public static int google_crash_reporting_api_key = 0x7f1400ac;

    public static int google_storage_bucket = 0x7f1400ad;

    public static int hello = 0x7f1400ae;

    public static int hours = 0x7f1400b0;

    public static int i_understand = 0x7f1400b1;

    public static int if_you_can_not_find_the_email_please_check_your_spam_folder = 0x7f1400b3;

    public static int info = 0x7f1400b5;

    public static int info_date = 0x7f1400b6;

    public static int info_job_code = 0x7f1400b7;

    public static int info_ot = 0x7f1400b8;

    public static int info_select = 0x7f1400b9;

    public static int info_sign_in = 0x7f1400ba;

    public static int info_sign_out = 0x7f1400bb;

    public static int isha = 0x7f1400bc;

    public static int job_code = 0x7f1400be;

    public static int job_post_notification = 0x7f1400bf;

    public static int language = 0x7f1400c0;

    public static int language_description = 0x7f1400c1;

    public static int last_updated = 0x7f1400c2;

    public static int link_copied_to_clipboard = 0x7f1400c3;

    public static int link_image = 0x7f1400c4;

    public static int link_name = 0x7f1400c5;

    public static int loading = 0x7f1400c6;

    public static int loading_salat_times = 0x7f1400c7;

    public static int logging_in = 0x7f1400c8;

    public static int logging_out = 0x7f1400c9;

    public static int login = 0x7f1400ca;

    public static int login_first = 0x7f1400cb;

    public static int login_signup = 0x7f1400cc;

    public static int logout = 0x7f1400cd;

    public static int logout_confirmation = 0x7f1400ce;

    public static int looking_for_job = 0x7f1400cf;

    public static int looking_to_hire = 0x7f1400d0;

    public static int maghrib = 0x7f1400e1;

    public static int menu_gallery = 0x7f1400f8;

    public static int menu_home = 0x7f1400f9;

    public static int menu_slideshow = 0x7f1400fa;

    public static int message = 0x7f1400fb;

    public static int monthly_basic = 0x7f1400fc;

    public static int my_posts = 0x7f14013b;

    public static int mysg = 0x7f14013c;

    public static int name = 0x7f14013d;

    public static int name_or_email_can_not_be_left_empty = 0x7f14013e;

    public static int nav_header_desc = 0x7f140141;

    public static int nav_header_subtitle = 0x7f140142;

    public static int nav_header_title = 0x7f140143;

    public static int navigation_drawer_close = 0x7f140144;

    public static int navigation_drawer_open = 0x7f140145;

    public static int next = 0x7f140146;

    public static int no = 0x7f140147;

    public static int no_data = 0x7f140148;

    public static int no_link_provided = 0x7f140149;

    public static int normal_ot_rate = 0x7f14014a;

    public static int occupation = 0x7f14014b;

    public static int ok = 0x7f14014c;

    public static int open_in_external_app = 0x7f14014d;

    public static int open_in_external_browser = 0x7f14014e;

    public static int or = 0x7f14014f;

    public static int ot = 0x7f140150;

    public static int ot_payable = 0x7f140151;

    public static int password = 0x7f140152;

    public static int please_check_your_email_spam_folder_if_you_don_t_see_the_email_in_your_inbox = 0x7f140158;

    public static int please_do_not_leave_the_app_we_are_deleting_you_account_data = 0x7f140159;

    public static int please_enter_a_job_code = 0x7f14015a;

    public static int please_enter_an_email = 0x7f14015b;

    public static int please_select_a_date = 0x7f14015c;

    public static int please_select_an_attendance_type = 0x7f14015d;

    public static int please_wait = 0x7f14015e;

    public static int post_content_copied = 0x7f14015f;

    public static int post_image = 0x7f140160;

    public static int posted_on = 0x7f140161;

    public static int posts = 0x7f140162;

    public static int previous = 0x7f140163;

    public static int profile = 0x7f140164;

    public static int profile_updated = 0x7f140165;

    public static int project_id = 0x7f140166;

    public static int public_holiday_ot_rate = 0x7f140167;

    public static int publish = 0x7f140168;

    public static int published_successfully = 0x7f140169;

    public static int publishing = 0x7f14016a;

    public static int read_more = 0x7f14016b;

    public static int receive_notification_whenever_gold_and_dollar_rates_change = 0x7f14016c;

    public static int receive_notification_whenever_someone_seeks_to_hire_or_work = 0x7f14016d;

    public static int refresh = 0x7f14016e;

    public static int replies = 0x7f14016f;

    public static int replies_tap_to_see = 0x7f140170;

    public static int report = 0x7f140171;

    public static int report_type = 0x7f140172;

    public static int requesting = 0x7f140173;

    public static int resend_email = 0x7f140174;

    public static int salat = 0x7f140175;

    public static int salat_notifications = 0x7f140176;

    public static int salat_timings = 0x7f140177;

    public static int save = 0x7f140178;

    public static int save_pdf = 0x7f140179;

    public static int saving = 0x7f14017a;

    public static int saving_file_to_storage = 0x7f14017b;

    public static int saving_for = 0x7f14017c;

    public static int search = 0x7f14017d;

    public static int search_posts = 0x7f14017f;

    public static int seeking = 0x7f140183;

    public static int select_a_month = 0x7f140184;

    public static int select_type = 0x7f140185;

    public static int send = 0x7f140186;

    public static int settings = 0x7f140187;

    public static int setup_profile = 0x7f140188;

    public static int setup_your_time_card_profile_first_to_entry_ntap_here_to_setup = 0x7f140189;

    public static int show_less = 0x7f14018a;

    public static int sign_in = 0x7f14018d;

    public static int sign_in_time = 0x7f14018e;

    public static int sign_out = 0x7f14018f;

    public static int sign_out_time = 0x7f140190;

    public static int signup = 0x7f140191;

    public static int singapore = 0x7f140192;

    public static int singapore_time = 0x7f140193;

    public static int something_went_wrong_try_again = 0x7f140194;

    public static int still_hiring = 0x7f140196;

    public static int submit = 0x7f140197;

    public static int sunday_ot_rate = 0x7f140198;

    public static int sunrise = 0x7f140199;

    public static int sunset = 0x7f14019a;

    public static int sure_delete_this_reply = 0x7f14019b;

    public static int tap_to_learn_more = 0x7f14019c;

    public static int this_entry_already_exists = 0x7f14019d;

    public static int time_card = 0x7f14019e;

    public static int time_card_entry = 0x7f14019f;

    public static int time_card_entry_saved = 0x7f1401a0;

    public static int timecard_report_is_ready = 0x7f1401a1;

    public static int title_activity_home = 0x7f1401a2;

    public static int to = 0x7f1401a3;

    public static int today_s_total_ot_working_hours = 0x7f1401a4;

    public static int today_s_total_payable = 0x7f1401a5;

    public static int total_payable = 0x7f1401a6;

    public static int try_again = 0x7f1401a7;

    public static int type_your_reply = 0x7f1401a8;

    public static int unable_to_copy_link = 0x7f1401a9;

    public static int unknown = 0x7f1401aa;

    public static int unknown_size = 0x7f1401ab;

    public static int useful_links = 0x7f1401ac;

    public static int user_is_invalid = 0x7f1401ad;

    public static int welcome_to_mysg = 0x7f1401ae;

    public static int whatsapp_number = 0x7f1401af;

    public static int write_your_post_here = 0x7f1401b0;

    public static int yes = 0x7f1401b1;

    public static int you_can_top_the_images_to_delete_them_from_the_post_or_tap_and_hold_to_preview = 0x7f1401b2;

    public static int you_have_already_entered_an_attendance_for_this_date_with_the_same_attendance_type_and_values_you_can_not_enter_the_same_attendance_twice = 0x7f1401b3;

    public static int you_must_accept_our_privacy_policy = 0x7f1401b4;

    public static int you_need_to_login_to_access_this_feature = 0x7f1401b5;

    public static int you_need_to_login_to_like_a_post = 0x7f1401b6;

    public static int you_will_receive_a_notification_when_the_rates_are_updated = 0x7f1401b7;

    public static int your_email_is_always_private_and_secure = 0x7f1401b8;

    public static int your_information_will_be_saved_and_used_to_personalize_your_experience = 0x7f1401b9;

    public static int your_post_has_not_been_published_exiting_now_will_discard_your_changes_are_you_sure_you_want_to_exit = 0x7f1401ba;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_MySG = 0x7f150078;

    public static int CustomOutlinedButton = 0x7f150123;

    public static int RoundedCornerImage = 0x7f150147;

    public static int Theme_MySG = 0x7f150278;

    public static int Theme_MySG_AppBarOverlay = 0x7f150279;

    public static int Theme_MySG_NoActionBar = 0x7f15027a;

    public static int Theme_MySG_PopupOverlay = 0x7f15027b;

    public static int ToolbarColoredBackArrow = 0x7f1502ee;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f170000;

    public static int data_extraction_rules = 0x7f170001;
  }
}
