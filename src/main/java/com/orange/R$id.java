/*
 * Gives every view ID name used by the app and its libraries a fixed int constant. Layouts and
 * code can then refer to the same view, tag key or option by name instead of by number. The values
 * are Android resource IDs: a caller passes one to a lookup such as findViewById, and the platform
 * resolves it against the compiled resources, so the number means nothing outside this build.
 * Every field is a static final int with a constant initializer, so Java copies its value into
 * each class that reads it, and a class compiled against other values keeps the old numbers.
 */
package com.orange;

/**
 * Holds only static constants and no state. Being final, it cannot be subclassed. It declares no
 * constructor, so the implicit public one exists, but an instance would carry nothing.
 */
public final class R$id {
	/**
	 * Values start at 2131296256, which is 0x7F090000 in the standard resource ID layout
	 * 0xPPTTEEEE: package byte 0x7F for the app, type byte 0x09 for this id type, and entry 0.
	 * Each later field is exactly one more than the one before it. So ALT is entry 0, and SHIFT,
	 * nineteen fields later, is entry 19, or 2131296275.
	 */
	public static final int ALT = 2131296256;
	/**
	 * Names are sorted by character code, not ignoring case, so every name that starts with an
	 * uppercase letter comes before all the lowercase ones. That is why these BaseQuickAdapter
	 * entries sit between ALT and CTRL rather than among the names that start with b.
	 */
	public static final int BaseQuickAdapter_databinding_support = 2131296257;
	public static final int BaseQuickAdapter_dragging_support = 2131296258;
	public static final int BaseQuickAdapter_swiping_support = 2131296259;
	public static final int BaseQuickAdapter_viewholder_support = 2131296260;
	public static final int CTRL = 2131296261;
	/**
	 * The Builder names and the short all-caps names interleave here only because of the sort.
	 * Nothing in the numbers groups one set apart from the other.
	 */
	public static final int ChartRectBuilder = 2131296262;
	public static final int CircleBuilder = 2131296263;
	public static final int ClockBuilder = 2131296264;
	public static final int DoubleCircleBuilder = 2131296265;
	public static final int ElasticBallBuilder = 2131296266;
	public static final int FUNCTION = 2131296267;
	public static final int InfectionBallBuilder = 2131296268;
	public static final int IntertwineBuilder = 2131296269;
	public static final int LeafBuilder = 2131296270;
	public static final int META = 2131296271;
	public static final int MusicPathBuilder = 2131296272;
	public static final int PacManBuilder = 2131296273;
	public static final int RotateCircleBuilder = 2131296274;
	public static final int SHIFT = 2131296275;
	public static final int SYM = 2131296276;
	public static final int SearchPathBuilder = 2131296277;
	public static final int SingleCircleBuilder = 2131296278;
	public static final int SnakeCircleBuilder = 2131296279;
	public static final int StairsPathBuilder = 2131296280;
	public static final int StairsRectBuilder = 2131296281;
	public static final int StarBuilder = 2131296282;
	public static final int TextBuilder = 2131296283;
	public static final int accessibility_action_clickable_span = 2131296284;
	/**
	 * Sorting is by string, so the numeric suffixes do not follow counting order: _10 through _19
	 * come right after _1, and _2 follows _19. An ID cannot be worked out from its suffix. For
	 * example, accessibility_custom_action_2 is 2131296297, twelve past _0 at 2131296285, not two
	 * past it.
	 */
	public static final int accessibility_custom_action_0 = 2131296285;
	public static final int accessibility_custom_action_1 = 2131296286;
	public static final int accessibility_custom_action_10 = 2131296287;
	public static final int accessibility_custom_action_11 = 2131296288;
	public static final int accessibility_custom_action_12 = 2131296289;
	public static final int accessibility_custom_action_13 = 2131296290;
	public static final int accessibility_custom_action_14 = 2131296291;
	public static final int accessibility_custom_action_15 = 2131296292;
	public static final int accessibility_custom_action_16 = 2131296293;
	public static final int accessibility_custom_action_17 = 2131296294;
	public static final int accessibility_custom_action_18 = 2131296295;
	public static final int accessibility_custom_action_19 = 2131296296;
	/**
	 * Entry 41, or 0x7F090029. It is the first single-digit suffix after _0 and _1 and is placed
	 * after all ten _1x names.
	 */
	public static final int accessibility_custom_action_2 = 2131296297;
	public static final int accessibility_custom_action_20 = 2131296298;
	public static final int accessibility_custom_action_21 = 2131296299;
	public static final int accessibility_custom_action_22 = 2131296300;
	public static final int accessibility_custom_action_23 = 2131296301;
	public static final int accessibility_custom_action_24 = 2131296302;
	public static final int accessibility_custom_action_25 = 2131296303;
	public static final int accessibility_custom_action_26 = 2131296304;
	public static final int accessibility_custom_action_27 = 2131296305;
	public static final int accessibility_custom_action_28 = 2131296306;
	public static final int accessibility_custom_action_29 = 2131296307;
	/**
	 * _3 lands after _29, and _30 and _31 follow it, for the same reason. Code that walks these
	 * actions has to name each field rather than add an index to a base value.
	 */
	public static final int accessibility_custom_action_3 = 2131296308;
	public static final int accessibility_custom_action_30 = 2131296309;
	public static final int accessibility_custom_action_31 = 2131296310;
	public static final int accessibility_custom_action_4 = 2131296311;
	public static final int accessibility_custom_action_5 = 2131296312;
	public static final int accessibility_custom_action_6 = 2131296313;
	public static final int accessibility_custom_action_7 = 2131296314;
	public static final int accessibility_custom_action_8 = 2131296315;
	public static final int accessibility_custom_action_9 = 2131296316;
	/**
	 * action0 sorts before action_bar because the digit 0 (code 48) is lower than the underscore
	 * (code 95). action_bar in turn precedes actions because the underscore is lower than any
	 * lowercase letter.
	 */
	public static final int action0 = 2131296317;
	public static final int action_bar = 2131296318;
	public static final int action_bar_activity_content = 2131296319;
	public static final int action_bar_container = 2131296320;
	public static final int action_bar_root = 2131296321;
	public static final int action_bar_spinner = 2131296322;
	public static final int action_bar_subtitle = 2131296323;
	public static final int action_bar_title = 2131296324;
	public static final int action_container = 2131296325;
	public static final int action_context_bar = 2131296326;
	public static final int action_divider = 2131296327;
	public static final int action_image = 2131296328;
	public static final int action_manual = 2131296329;
	public static final int action_menu_divider = 2131296330;
	public static final int action_menu_presenter = 2131296331;
	public static final int action_mode_bar = 2131296332;
	public static final int action_mode_bar_stub = 2131296333;
	public static final int action_mode_close_button = 2131296334;
	public static final int action_ok = 2131296335;
	public static final int action_scan = 2131296336;
	public static final int action_search = 2131296337;
	public static final int action_sub = 2131296338;
	public static final int action_text = 2131296339;
	public static final int actions = 2131296340;
	public static final int activity_chooser_view_content = 2131296341;
	/**
	 * Plain words such as add, all, always and auto share this one id type and numbering with view
	 * names. Java allows only one field per name, so each such word has exactly one entry here,
	 * however many places use it.
	 */
	public static final int add = 2131296342;
	public static final int alertTitle = 2131296343;
	public static final int all = 2131296344;
	public static final int always = 2131296345;
	public static final int async = 2131296346;
	public static final int auto = 2131296347;
	public static final int barrier = 2131296348;
	public static final int barrierBottom = 2131296349;
	public static final int barrierNode = 2131296350;
	public static final int beginning = 2131296351;
	public static final int blocking = 2131296352;
	public static final int bottom = 2131296353;
	public static final int buttonPanel = 2131296354;
	public static final int cancel_action = 2131296355;
	public static final int cbApps = 2131296356;
	public static final int cbGroup = 2131296357;
	public static final int center = 2131296358;
	public static final int centerCrop = 2131296359;
	public static final int center_horizontal = 2131296360;
	public static final int center_vertical = 2131296361;
	public static final int chains = 2131296362;
	public static final int checkbox = 2131296363;
	public static final int chronometer = 2131296364;
	public static final int clip_horizontal = 2131296365;
	public static final int clip_vertical = 2131296366;
	public static final int collapseActionView = 2131296367;
	public static final int container = 2131296368;
	public static final int content = 2131296369;
	public static final int contentPanel = 2131296370;
	public static final int coordinator = 2131296371;
	public static final int custom = 2131296372;
	public static final int customPanel = 2131296373;
	public static final int decor_content_parent = 2131296374;
	public static final int default_activity_button = 2131296375;
	public static final int design_bottom_sheet = 2131296376;
	public static final int design_menu_item_action_area = 2131296377;
	public static final int design_menu_item_action_area_stub = 2131296378;
	public static final int design_menu_item_text = 2131296379;
	public static final int design_navigation_view = 2131296380;
	public static final int dialog_button = 2131296381;
	public static final int dimensions = 2131296382;
	public static final int direct = 2131296383;
	public static final int disableHome = 2131296384;
	public static final int drawer_layout = 2131296385;
	public static final int edit_query = 2131296386;
	public static final int end = 2131296387;
	public static final int end_padder = 2131296388;
	public static final int enterAlways = 2131296389;
	public static final int enterAlwaysCollapsed = 2131296390;
	/**
	 * etCode through etSubUrl are entries 135 to 141. The number alone does not say which layout
	 * owns the view. Two layouts can both contain etServer, for example, because findViewById
	 * searches only the hierarchy it is called on.
	 */
	public static final int etCode = 2131296391;
	public static final int etEmail = 2131296392;
	public static final int etEncryption = 2131296393;
	public static final int etPort = 2131296394;
	public static final int etServer = 2131296395;
	public static final int etSubName = 2131296396;
	public static final int etSubUrl = 2131296397;
	public static final int exitUntilCollapsed = 2131296398;
	public static final int expand_activities_button = 2131296399;
	public static final int expanded_menu = 2131296400;
	public static final int fill = 2131296401;
	public static final int fill_horizontal = 2131296402;
	public static final int fill_vertical = 2131296403;
	public static final int filled = 2131296404;
	public static final int fitCenter = 2131296405;
	public static final int fitXY = 2131296406;
	public static final int fixed = 2131296407;
	public static final int forever = 2131296408;
	public static final int ghost_view = 2131296409;
	public static final int gone = 2131296410;
	public static final int group_divider = 2131296411;
	public static final int groups = 2131296412;
	public static final int home = 2131296413;
	public static final int homeAsUp = 2131296414;
	public static final int icon = 2131296415;
	public static final int icon_group = 2131296416;
	public static final int ifRoom = 2131296417;
	public static final int image = 2131296418;
	public static final int info = 2131296419;
	public static final int invisible = 2131296420;
	public static final int italic = 2131296421;
	/**
	 * These item names sort before item_touch_helper_previous_elevation because uppercase letters
	 * such as C, D and Q have lower codes than the underscore.
	 */
	public static final int itemCopyAsUrl = 2131296422;
	public static final int itemCopySourceUrl = 2131296423;
	public static final int itemCopyToCustomGroup = 2131296424;
	public static final int itemDelete = 2131296425;
	public static final int itemEdit = 2131296426;
	public static final int itemInfo = 2131296427;
	public static final int itemQRCode = 2131296428;
	public static final int itemShareQRCode = 2131296429;
	public static final int item_touch_helper_previous_elevation = 2131296430;
	public static final int ivAdd = 2131296431;
	public static final int ivClose = 2131296432;
	public static final int ivCode = 2131296433;
	public static final int ivExpand = 2131296434;
	public static final int ivExpandText = 2131296435;
	public static final int ivLogo = 2131296436;
	public static final int ivMore = 2131296437;
	public static final int ivNodeSet = 2131296438;
	public static final int ivNodeStatus = 2131296439;
	public static final int labeled = 2131296440;
	public static final int largeLabel = 2131296441;
	public static final int left = 2131296442;
	public static final int line1 = 2131296443;
	public static final int line3 = 2131296444;
	public static final int listMode = 2131296445;
	public static final int list_item = 2131296446;
	/**
	 * The three load_more names are entries 191 to 193. Their order is plain letter order: e and f
	 * come before i.
	 */
	public static final int load_more_load_end_view = 2131296447;
	public static final int load_more_load_fail_view = 2131296448;
	public static final int load_more_loading_view = 2131296449;
	public static final int loading_progress = 2131296450;
	public static final int loading_text = 2131296451;
	public static final int masked = 2131296452;
	public static final int media_actions = 2131296453;
	public static final int message = 2131296454;
	public static final int middle = 2131296455;
	public static final int mini = 2131296456;
	public static final int mtrl_child_content_container = 2131296457;
	public static final int mtrl_internal_children_alpha_tag = 2131296458;
	public static final int multiply = 2131296459;
	public static final int nav_controller_view_tag = 2131296460;
	public static final int nav_host_fragment = 2131296461;
	public static final int navigation_header_container = 2131296462;
	public static final int never = 2131296463;
	public static final int none = 2131296464;
	public static final int normal = 2131296465;
	public static final int notification_background = 2131296466;
	public static final int notification_main_column = 2131296467;
	public static final int notification_main_column_container = 2131296468;
	public static final int outline = 2131296469;
	public static final int packed = 2131296470;
	public static final int parallax = 2131296471;
	public static final int parent = 2131296472;
	public static final int parentPanel = 2131296473;
	public static final int parent_matrix = 2131296474;
	public static final int percent = 2131296475;
	public static final int pin = 2131296476;
	public static final int positive_button = 2131296477;
	public static final int positive_no = 2131296478;
	public static final int progress_circular = 2131296479;
	public static final int progress_horizontal = 2131296480;
	public static final int radio = 2131296481;
	public static final int right = 2131296482;
	public static final int right_icon = 2131296483;
	public static final int right_side = 2131296484;
	public static final int rvContent = 2131296485;
	public static final int rvCopy = 2131296486;
	public static final int rvGroup = 2131296487;
	public static final int rvNodeHor = 2131296488;
	public static final int rvNodeVer = 2131296489;
	public static final int save_image_matrix = 2131296490;
	public static final int save_non_transition_alpha = 2131296491;
	public static final int save_scale_type = 2131296492;
	public static final int screen = 2131296493;
	/**
	 * scroll through scrollable are entries 238 to 242. A name sorts right after its own prefix,
	 * then come continuations that start with uppercase letters, and lowercase continuations such
	 * as scrollable come last.
	 */
	public static final int scroll = 2131296494;
	public static final int scrollIndicatorDown = 2131296495;
	public static final int scrollIndicatorUp = 2131296496;
	public static final int scrollView = 2131296497;
	public static final int scrollable = 2131296498;
	public static final int search_badge = 2131296499;
	public static final int search_bar = 2131296500;
	public static final int search_button = 2131296501;
	public static final int search_close_btn = 2131296502;
	public static final int search_edit_frame = 2131296503;
	public static final int search_go_btn = 2131296504;
	public static final int search_mag_icon = 2131296505;
	public static final int search_plate = 2131296506;
	public static final int search_src_text = 2131296507;
	public static final int search_voice_btn = 2131296508;
	public static final int select_dialog_listview = 2131296509;
	public static final int selected = 2131296510;
	public static final int shortcut = 2131296511;
	public static final int showCustom = 2131296512;
	public static final int showHome = 2131296513;
	public static final int showTitle = 2131296514;
	public static final int smallLabel = 2131296515;
	public static final int snackbar_action = 2131296516;
	public static final int snackbar_text = 2131296517;
	public static final int snap = 2131296518;
	public static final int snapMargins = 2131296519;
	public static final int spacer = 2131296520;
	public static final int split_action_bar = 2131296521;
	public static final int spread = 2131296522;
	public static final int spread_inside = 2131296523;
	public static final int src_atop = 2131296524;
	public static final int src_in = 2131296525;
	public static final int src_over = 2131296526;
	public static final int srlContent = 2131296527;
	public static final int standard = 2131296528;
	public static final int start = 2131296529;
	public static final int status_bar_latest_event_content = 2131296530;
	public static final int stretch = 2131296531;
	public static final int submenuarrow = 2131296532;
	public static final int submit_area = 2131296533;
	public static final int swAuto = 2131296534;
	public static final int swSory = 2131296535;
	public static final int tabMode = 2131296536;
	/**
	 * If these tag_ values serve as keys for View.setTag(int, Object), they meet its rule that a
	 * key be an application resource ID. Their top byte is 0x7F, and setTag rejects any key whose
	 * top byte is below 0x02 by throwing IllegalArgumentException.
	 */
	public static final int tag_accessibility_actions = 2131296537;
	public static final int tag_accessibility_clickable_spans = 2131296538;
	public static final int tag_accessibility_heading = 2131296539;
	public static final int tag_accessibility_pane_title = 2131296540;
	public static final int tag_screen_reader_focusable = 2131296541;
	public static final int tag_transition_group = 2131296542;
	public static final int tag_unhandled_key_event_manager = 2131296543;
	public static final int tag_unhandled_key_listeners = 2131296544;
	public static final int tempAppName = 2131296545;
	public static final int tempBgGroup = 2131296546;
	public static final int tempEncryption = 2131296547;
	public static final int tempHint = 2131296548;
	public static final int tempHintCode = 2131296549;
	public static final int tempHintEmail = 2131296550;
	public static final int tempHintNodeName = 2131296551;
	public static final int tempHintRecent = 2131296552;
	public static final int tempHintSubName = 2131296553;
	public static final int tempHintSubUrl = 2131296554;
	public static final int tempLine1 = 2131296555;
	public static final int tempLineMid = 2131296556;
	public static final int tempPort = 2131296557;
	public static final int tempServer = 2131296558;
	public static final int tempTitle = 2131296559;
	/**
	 * The text names show the whole ordering in one run: text, text2, textSpacerNoButtons,
	 * textStart, text_input_password_toggle, textinput_counter. Digits come before uppercase,
	 * uppercase before the underscore, and the underscore before lowercase.
	 */
	public static final int text = 2131296560;
	public static final int text2 = 2131296561;
	public static final int textSpacerNoButtons = 2131296562;
	public static final int textSpacerNoTitle = 2131296563;
	public static final int textStart = 2131296564;
	public static final int text_input_password_toggle = 2131296565;
	public static final int textinput_counter = 2131296566;
	public static final int textinput_error = 2131296567;
	public static final int textinput_helper_text = 2131296568;
	public static final int time = 2131296569;
	public static final int title = 2131296570;
	public static final int titleDividerNoCustom = 2131296571;
	public static final int title_template = 2131296572;
	public static final int title_text_view = 2131296573;
	public static final int toolbar = 2131296574;
	public static final int top = 2131296575;
	public static final int topPanel = 2131296576;
	public static final int touch_outside = 2131296577;
	public static final int transition_current_scene = 2131296578;
	public static final int transition_layout_save = 2131296579;
	public static final int transition_position = 2131296580;
	public static final int transition_scene_layoutid_cache = 2131296581;
	public static final int transition_transform = 2131296582;
	/**
	 * The tv names run from entry 327 (tvAckownlegements) to entry 364 (tvUrl). Being compile-time
	 * constants, they can serve as case labels in a switch over a clicked view's getId(). Because
	 * every value differs, no two labels clash.
	 */
	public static final int tvAckownlegements = 2131296583;
	public static final int tvAdvanced = 2131296584;
	public static final int tvAppName = 2131296585;
	public static final int tvBackup = 2131296586;
	public static final int tvCancel = 2131296587;
	public static final int tvCheckNodeName = 2131296588;
	public static final int tvClipboard = 2131296589;
	public static final int tvDelete = 2131296590;
	public static final int tvDesign = 2131296591;
	public static final int tvExport = 2131296592;
	public static final int tvFaq = 2131296593;
	public static final int tvFragmentName = 2131296594;
	public static final int tvGroupName = 2131296595;
	public static final int tvImport = 2131296596;
	public static final int tvLanguage = 2131296597;
	public static final int tvName = 2131296598;
	public static final int tvNodeInfo = 2131296599;
	public static final int tvNodeName = 2131296600;
	public static final int tvNodeSSH = 2131296601;
	public static final int tvNodeSpeed = 2131296602;
	public static final int tvOP = 2131296603;
	public static final int tvOptions = 2131296604;
	public static final int tvProxyOnly = 2131296605;
	public static final int tvQuanju = 2131296606;
	public static final int tvSSH = 2131296607;
	public static final int tvSave = 2131296608;
	public static final int tvSure = 2131296609;
	public static final int tvTabAll = 2131296610;
	public static final int tvTabCustom = 2131296611;
	public static final int tvTabRecent = 2131296612;
	public static final int tvTabSub = 2131296613;
	public static final int tvTelegramGroup = 2131296614;
	public static final int tvTest = 2131296615;
	public static final int tvTime = 2131296616;
	public static final int tvType = 2131296617;
	public static final int tvUpdate = 2131296618;
	public static final int tvUpdateTime = 2131296619;
	public static final int tvUrl = 2131296620;
	/**
	 * tv_prompt comes after every tv name followed by an uppercase letter, because the underscore
	 * is higher than all uppercase codes.
	 */
	public static final int tv_prompt = 2131296621;
	public static final int type = 2131296622;
	public static final int uniform = 2131296623;
	public static final int unlabeled = 2131296624;
	public static final int up = 2131296625;
	public static final int useLogo = 2131296626;
	public static final int vBgExpand = 2131296627;
	public static final int vBgForIos = 2131296628;
	public static final int vBottom = 2131296629;
	public static final int vConnect = 2131296630;
	public static final int vConnectText = 2131296631;
	public static final int vManage = 2131296632;
	public static final int vMoreClick = 2131296633;
	public static final int vNode = 2131296634;
	public static final int view_offset_helper = 2131296635;
	public static final int visible = 2131296636;
	public static final int withText = 2131296637;
	public static final int wrap = 2131296638;
	public static final int wrap_content = 2131296639;
	/**
	 * The z_ names precede the zxing ones because the underscore (95) is lower than x (120).
	 */
	public static final int z_custom_text_view = 2131296640;
	public static final int z_loading = 2131296641;
	public static final int z_loading_view = 2131296642;
	public static final int z_text_view = 2131296643;
	/**
	 * The zxing names fill entries 388 to 400. Renaming any of them changes the field that code
	 * and layouts must reference.
	 */
	public static final int zxing_back_button = 2131296644;
	public static final int zxing_barcode_scanner = 2131296645;
	public static final int zxing_barcode_surface = 2131296646;
	public static final int zxing_camera_closed = 2131296647;
	public static final int zxing_camera_error = 2131296648;
	public static final int zxing_decode = 2131296649;
	public static final int zxing_decode_failed = 2131296650;
	public static final int zxing_decode_succeeded = 2131296651;
	public static final int zxing_possible_result_points = 2131296652;
	public static final int zxing_preview_failed = 2131296653;
	public static final int zxing_prewiew_size_ready = 2131296654;
	public static final int zxing_status_view = 2131296655;
	/**
	 * Last entry: 2131296656, or 0x7F090190, entry 400, so entries 0 to 400 give 401 fields. The
	 * numbering is consecutive and sorted, so a name added earlier in the order would push this
	 * value and every later one up by one. That is why copies of these numbers kept in files or
	 * preferences cannot be relied on across builds.
	 */
	public static final int zxing_viewfinder_view = 2131296656;
}
