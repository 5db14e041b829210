/*
 * Holds the client's UI text keys as static String fields, plus three static helpers that turn
 * keys and codes into display text. Most fields start as a key made of "LANG" and five digits; a
 * few start as plain identifiers, Chinese text or other literal text. getLangLab and
 * getLoginActionLabel each add a prefix to the key and ask ClientLanguageCaptain.getLangItem for
 * an entry, falling back to the cleaned-up key when it returns null. getForeignDeliveryState maps
 * numeric delivery-state codes to the current values of some of these fields. Almost every field
 * is non-final and static, so one assignment anywhere changes what every later reader gets.
 */
package allone.ex01.client.config;

import unnamed.LoginActionSource;

/**
 * Declares no instance fields, no constructor and no instance methods, so every field and method
 * here is static and all of the class's state is shared by every caller in the class loader rather
 * than held per instance.
 */
public class Lang implements LoginActionSource {

	/**
	 * Pins the version number that Java serialization checks when reading an instance back.
	 * Changing it makes instances written with the old number fail to deserialize. Static fields
	 * are never part of serialized state, so none of the label fields below are written with an
	 * instance.
	 */
	private static final long serialVersionUID = -4282356731270463338L;

	/**
	 * These three and Prefix_InstrumentTreeLabel are the only final label fields, and they are
	 * compile-time constants. Their values are copied into any class that uses them, so after a
	 * change those classes must be rebuilt too. They are plain words, not LANG keys:
	 * getLangLab("HLayout") looks up "Language_HLAYOUT" and, if that entry is missing, returns
	 * "HLAYOUT".
	 */
	static public final String Frame_Chart_ComboBox_NoLayout = "noLayout";
	static public final String Frame_Chart_ComboBox_HLayout = "HLayout";
	static public final String Frame_Chart_ComboBox_VLayout = "VLayout";

	/**
	 * Being final, this prefix cannot be reassigned. A key built from it and passed to getLangLab
	 * gets the same case folding: "Instrument_" + "eur" becomes "Language_INSTRUMENT_EUR" for the
	 * lookup, and "INSTRUMENT_EUR" is the fallback.
	 */
	public static final String Prefix_InstrumentTreeLabel = "Instrument_";
	/**
	 * From here on every label field is non-final, so it holds its starting key until some code
	 * assigns it. Because the fields are static, an assignment is seen by every later reader. This
	 * key has the same text as the field LANG10001 further down, so getLangLab on either value
	 * looks up "Language_LANG10001".
	 */
	public static String Menu_SaveLayout = "LANG10001";

	/**
	 * The login-screen keys run from LANG10002 to LANG10006 in declaration order. They already
	 * consist of upper-case letters and digits, so toUpperCase and trim in getLangLab leave them
	 * unchanged: getLangLab(AlloneLogin_User) asks for "Language_LANG10002".
	 */
	public static String AlloneLogin_User = "LANG10002";
	public static String AlloneLogin_PSW = "LANG10003";
	public static String AlloneLogin_Language = "LANG10004";
	public static String AlloneLogin_LoginBTN = "LANG10005";
	public static String AlloneLogin_Setting = "LANG10006";

	/**
	 * Each field here holds a key, not display text. Callers that show a label need to pass the
	 * field's value through getLangLab, or read it after some code has replaced it with translated
	 * text. Reading the field directly shows the raw key, such as "LANG10007".
	 */
	public static String Frame_Title_Chart = "LANG10007";
	public static String AccountInfo_FloatBlockWindow_Title = "LANG10008";
	public static String CommLabel_Action_InstruChoose = "LANG10009";

	/**
	 * The menu keys are grouped by menu in the source, but their numbers follow declaration order
	 * rather than menu nesting. For example, Menu_Help (LANG10020) comes before
	 * Menu_Trade_PriceWarning (LANG10021).
	 */
	public static String Menu_File = "LANG10010";
	public static String Menu_File_UserLayout = "LANG10011";
	public static String Menu_File_DefaultLayout = "LANG10012";

	/**
	 * Every key from LANG10013 to LANG10019 is distinct, so each menu entry resolves on its own.
	 * Keeping one key per field matters because getLangLab looks up by the key text: two fields
	 * with the same text always resolve to the same entry.
	 */
	public static String Menu_Win = "LANG10013";
	public static String Menu_Trade = "LANG10014";
	public static String Menu_Account = "LANG10015";
	public static String Menu_SysSeeting = "LANG10016";
	public static String Menu_SysStyle = "LANG10017";
	public static String Menu_SysStyle_EBlue = "LANG10018";
	public static String Menu_SysStyle_LBlue = "LANG10019";

	public static String Menu_Help = "LANG10020";

	/**
	 * A single key per submenu item. getLangLab(Menu_Trade_PriceWarning) builds
	 * "Language_LANG10021", and if the language source has no such entry the caller sees
	 * "LANG10021" itself rather than null, because the lookup falls back to the key.
	 */
	public static String Menu_Trade_PriceWarning = "LANG10021";

	public static String Menu_SysSeeting_Personal = "LANG10022";

	public static String Menu_Help_Book = "LANG10023";
	public static String Menu_Help_Consult = "LANG10024";
	public static String Menu_Help_About = "LANG10025";

	/**
	 * The window-menu keys LANG10026 to LANG10030 are consecutive. A new item added here should
	 * take a key number not already held by another field, or it would share that field's
	 * translation.
	 */
	public static String Menu_Win_Quote = "LANG10026";
	public static String Menu_Win_Chart = "LANG10027";
	public static String Menu_Win_Opend = "LANG10028";
	public static String Menu_Win_SysMessage = "LANG10029";
	public static String Menu_Win_Order = "LANG10030";

	/**
	 * These logout and password menu keys follow Menu_Win_Order's LANG10030 as LANG10031 and
	 * LANG10032. The same numbers appear again as the names of the LANG10031 and LANG10032 fields
	 * below, whose values hold identical text.
	 */
	public static String Menu_File_Logout = "LANG10031";
	public static String Menu_File_PSW = "LANG10032";

	/**
	 * Each window family (recent trade, focus market, and later price, trade, searcher, message)
	 * has separate keys for the tab title, the side title and the frame title, so the three places
	 * can be translated differently.
	 */
	public static String FrameTabTitle_RecentTrade = "LANG10033";
	public static String FrameSideTitle_RecentTrade = "LANG10034";
	public static String FrameTitle_RecentTrade = "LANG10035";

	public static String FrameTitle_FocusMarket = "LANG10036";
	public static String FrameTabTitle_FocusMarket = "LANG10037";
	public static String FrameSideTitle_FocusMarket = "LANG10038";

	/**
	 * Account summary label keys LANG10039 to LANG10044. The fields named LANG10039 to LANG10044
	 * further down hold different text, so a field's name and the key string it stores are
	 * independent; only the stored value matters to getLangLab.
	 */
	public static String AccountLabel_Account = "LANG10039";
	public static String AccountLabel_Aeid = "LANG10040";
	public static String AccountLabel_Balance = "LANG10041";
	public static String AccountLabel_Equity = "LANG10042";
	public static String AccountLabel_RunningPL = "LANG10043";
	public static String AccountLabel_UsedLiquMargin = "LANG10044";

	/**
	 * The CommLabel_ block holds general-purpose labels shared across panels. Most values are
	 * keys, but SettlementPrice and InitCQTSFailed, declared inside this run, hold other text, so
	 * the numbering jumps from LANG10058 straight to LANG10059 around them.
	 */
	public static String CommLabel_ABS = "LANG10045";
	public static String CommLabel_Account = "LANG10046";
	public static String CommLabel_AccountSettleTypeConfig = "LANG10047";
	public static String CommLabel_AccountSummary = "LANG10048";
	public static String CommLabel_Action_AppendFocusMktAction = "LANG10049";
	public static String CommLabel_Action_Chart = "LANG10050";
	public static String CommLabel_Action_CloseOpenPos = "LANG10051";
	public static String CommLabel_Action_CurrentPriceChange = "LANG10052";
	public static String CommLabel_Action_EditOpenPos = "LANG10053";
	public static String CommLabel_Action_EditOrder = "LANG10054";
	public static String CommLabel_Action_LookInstrumentInfo = "LANG10055";
	public static String CommLabel_Action_OpenOrderCommand = "LANG10056";
	public static String CommLabel_Action_PairsAbsStyle = "LANG10057";
	public static String CommLabel_Action_PairsPercentStyle = "LANG10058";
	/**
	 * This value is Chinese display text, not a key. Reading the field directly shows the text as
	 * is. getLangLab on it looks up "Language_" followed by the same characters, since toUpperCase
	 * leaves CJK characters unchanged, and returns the text itself when no entry exists.
	 */
	public static String SettlementPrice = "结算价";
	/**
	 * A plain identifier rather than a numbered key: getLangLab(InitCQTSFailed) asks for
	 * "Language_INITCQTSFAILED" and falls back to "INITCQTSFAILED", so the case of the fallback
	 * differs from the field's starting value.
	 */
	public static String InitCQTSFailed = "InitCQTSFailed";
	public static String CommLabel_Action_RemoveFocusMktAction = "LANG10059";
	public static String CommLabel_Action_SwitchToFocusMkt = "LANG10060";
	public static String CommLabel_Action_SwitchToPairs = "LANG10061";
	public static String CommLabel_Action_SwitchToRecentTrade = "LANG10062";
	public static String CommLabel_Action_SwitchToTable = "LANG10063";

	/**
	 * The field name says Action_Trade, but the key is LANG10064. The field actually named
	 * LANG10064, near the end of the class, holds literal Chinese text instead, so the two resolve
	 * differently when passed to getLangLab.
	 */
	public static String CommLabel_Action_Trade = "LANG10064";

	public static String CommLabel_AddDataConnection = "LANG10065";
	public static String CommLabel_AmountPerLot = "LANG10066";
	public static String CommLabel_BeforeCancel = "LANG10067";
	public static String CommLabel_Buy = "LANG10068";
	public static String CommLabel_Cancel = "LANG10069";
	public static String CommLabel_Close = "LANG10070";
	public static String CommLabel_CloseAllOrder = "LANG10071";

	public static String CommLabel_ClosedTickets = "LANG10072";
	public static String CommLabel_Commit = "LANG10073";
	public static String CommLabel_Currency = "LANG10074";
	public static String CommLabel_Current = "LANG10075";
	public static String CommLabel_CurrentPrice = "LANG10076";
	public static String CommLabel_Delete = "LANG10077";
	public static String CommLabel_DiffOpenPrice = "LANG10078";

	public static String CommLabel_Direction = "LANG10079";
	public static String CommLabel_Display = "LANG10080";
	public static String CommLabel_EnsureStop = "LANG10081";
	public static String CommLabel_ExpireTime = "LANG10082";
	public static String CommLabel_ExtraDiffPrice = "LANG10083";

	public static String CommLabel_FloatGap = "LANG10084";
	public static String CommLabel_FloatPL = "LANG10085";
	public static String CommLabel_ForceOpen = "LANG10086";
	public static String CommLabel_Guaranteed = "LANG10087";
	public static String CommLabel_GuaranteeStopMinPriceGap = "LANG10088";
	public static String CommLabel_HighLevel = "LANG10089";
	public static String CommLabel_IFDLimitPrice = "LANG10090";
	public static String CommLabel_IFDStopPrice = "LANG10091";
	public static String CommLabel_IFOrder = "LANG10092";
	public static String CommLabel_Instrument = "LANG10093";
	public static String CommLabel_IntegrateBox = "LANG10094";
	public static String CommLabel_IntradayPriceChange = "LANG10095";
	public static String CommLabel_KickerIP = "LANG10096";

	public static String CommLabel_Language = "LANG10097";

	/**
	 * Limit and LimitPrice take separate keys, LANG10098 and LANG10099, so the short label and the
	 * price label can carry different wording.
	 */
	public static String CommLabel_Limit = "LANG10098";
	public static String CommLabel_LimitPrice = "LANG10099";

	public static String CommLabel_Login_InitProgress = "LANG10100";

	public static String CommLabel_LookAndFeel = "LANG10101";

	public static String CommLabel_Lots = "LANG10102";

	public static String CommLabel_LowLevel = "LANG10103";
	public static String CommLabel_Margin = "LANG10104";
	public static String CommLabel_MarginStatus = "LANG10105";
	public static String CommLabel_MaxTradeUnits = "LANG10106";
	public static String CommLabel_MinTradeUnits = "LANG10107";
	public static String CommLabel_MyAccount = "LANG10108";

	public static String CommLabel_Navigation = "LANG10109";

	public static String CommLabel_OK = "LANG10110";
	public static String CommLabel_OpenedTickets = "LANG10111";

	public static String CommLabel_OpenPrice = "LANG10112";

	public static String CommLabel_PanelContainRowNum = "LANG10113";

	public static String CommLabel_Password = "LANG10114";

	public static String CommLabel_Percent = "LANG10115";

	public static String CommLabel_PricePairPanelCapacity = "LANG10116";

	public static String CommLabel_Query = "LANG10117";
	public static String CommLabel_QueryPeriod = "LANG10118";
	public static String CommLabel_QueryPeriod_From = "LANG10119";
	public static String CommLabel_QueryPeriod_To = "LANG10120";

	public static String CommLabel_Req = "LANG10121";
	public static String CommLabel_ReqMargin = "LANG10122";

	public static String CommLabel_SafeGap4OpenOrder = "LANG10123";

	public static String CommLabel_Search = "LANG10124";
	public static String CommLabel_SelectAccountSettleType = "LANG10125";
	public static String CommLabel_SelectPeriod = "LANG10126";
	public static String CommLabel_SelectPeriodDescription = "LANG10127";
	public static String CommLabel_SelectTableColumm = "LANG10128";
	public static String CommLabel_Sell = "LANG10129";
	public static String CommLabel_SetConfigSucceed = "LANG10130";
	/**
	 * The four settlement-period keys follow alphabetical field order (Day, Month, Never, Week),
	 * not the order of period length. Code that lists them in a combo box picks its own order.
	 */
	public static String CommLabel_SettleType_Day = "LANG10131";
	public static String CommLabel_SettleType_Month = "LANG10132";
	public static String CommLabel_SettleType_Never = "LANG10133";
	public static String CommLabel_SettleType_Week = "LANG10134";

	public static String CommLabel_Sorry = "LANG10135";
	public static String CommLabel_StopLimit = "LANG10136";
	public static String CommLabel_StopPrice = "LANG10137";
	public static String CommLabel_TradeConnStatus = "LANG10138";

	public static String CommLabel_TradeID = "LANG10139";
	/**
	 * getForeignDeliveryState returns this field's current value for delivery-state code 11.
	 * Reassigning this field therefore also changes that method's result, not just the
	 * trade-result label.
	 */
	public static String CommLabel_TradeResult_Failed = "LANG10140";
	public static String CommLabel_TradeResult_Succeed = "LANG10141";
	public static String CommLabel_TradeType = "LANG10142";

	/**
	 * The trade-type keys LANG10143 to LANG10148 follow alphabetical order of the field names.
	 * Like every non-final field here, each can be overwritten at runtime, and later readers then
	 * see the new text.
	 */
	public static String CommLabel_TradeType_ClosePosition = "LANG10143";
	public static String CommLabel_TradeType_DelOrder = "LANG10144";
	public static String CommLabel_TradeType_EditOpenPosition = "LANG10145";
	public static String CommLabel_TradeType_EditOrder = "LANG10146";
	public static String CommLabel_TradeType_OpenOrder = "LANG10147";
	public static String CommLabel_TradeType_OpenPosition = "LANG10148";
	public static String CommLabel_TradeUnits = "LANG10149";

	public static String CommLabel_Type = "LANG10150";
	public static String CommLabel_UpdateColor = "LANG10151";
	public static String CommLabel_UserDefined = "LANG10152";
	public static String CommLabel_UserName = "LANG10153";

	public static String CommLable_Category_TradeResult = "LANG10154";
	public static String ContentPanelLabel_FocusMkt = "LANG10155";
	public static String ContentPanelLabel_OpenOrderCommand = "LANG10156";
	public static String ContentPanelLabel_OpenPosition = "LANG10157";
	public static String ContentPanelLabel_PricePairs = "LANG10158";
	public static String ContentPanelLabel_PriceTable = "LANG10159";

	public static String ContentPanelLabel_RecentTrade = "LANG10160";
	public static String ContentPanelLabel_Search = "LANG10161";

	/**
	 * Each dialog title and each success message has its own key, so a translation for a title
	 * never leaks into a body text that happens to use similar words.
	 */
	public static String DelOrderSucceed = "LANG10162";
	public static String DialogTitle_AccountSummary = "LANG10163";

	public static String DialogTitle_EditMKTOrder = "LANG10164";

	public static String DialogTitle_EditOrder = "LANG10165";
	public static String DialogTitle_ErrorInfo = "LANG10166";
	public static String DialogTitle_InstrumentInfo = "LANG10167";
	public static String DialogTitle_MyAccount = "LANG10168";
	public static String DialogTitle_QueryResult = "LANG10169";
	public static String DialogTitle_SystemMessage = "LANG10170";

	public static String DialogTitle_Trade = "LANG10171";

	/**
	 * The date, price and gap format error keys are separate per input field (begin date, end
	 * date, expire time, and so on), so a message can name the exact field that failed to parse.
	 */
	public static String Error_BeginDateFormat = "LANG10172";

	public static String Error_DelOrderFailed = "LANG10173";
	public static String Error_EndDateFormat = "LANG10174";
	public static String Error_ExpireTimeFormat = "LANG10175";

	public static String Error_FloatGapFormat = "LANG10176";
	public static String Error_InitFailed = "LANG10177";
	public static String Error_InstrumentNotExist = "LANG10178";
	public static String Error_KickOut = "LANG10179";
	public static String Error_LimitGapFormat = "LANG10180";
	public static String Error_LimitPriceFormat = "LANG10181";
	public static String Error_NeedInputAeid = "LANG10182";
	public static String Error_NeedInputPassword = "LANG10183";
	public static String Error_OnNetLost = "LANG10184";
	public static String Error_OpenPositionNotExist = "LANG10185";
	public static String Error_OrderNotExist = "LANG10186";
	public static String Error_OrderPriceFormat = "LANG10187";
	public static String Error_QueryAccountSummaryFalied = "LANG10188";
	public static String Error_SetConfigFalied = "LANG10189";
	public static String Error_StopGapFormat = "LANG10190";
	public static String Error_StopPriceFormat = "LANG10191";
	public static String Error_TradeUnitsFormat = "LANG10192";
	public static String FrameSideTitle_OpenOrder = "LANG10193";
	public static String FrameSideTitle_OpenOrderCommand = "LANG10194";
	public static String FrameSideTitle_Price = "LANG10195";

	public static String FrameSideTitle_Searcher = "LANG10196";
	public static String FrameSideTitle_Trade = "LANG10197";
	public static String FrameTabTitle_OpenOrder = "LANG10198";
	public static String FrameTabTitle_OpenOrderCommand = "LANG10199";

	public static String FrameTabTitle_Price = "LANG10200";
	public static String FrameTabTitle_Searcher = "LANG10201";

	public static String FrameTabTitle_Trade = "LANG10202";
	public static String FrameTitle_OpenOrderCommand = "LANG10203";
	public static String FrameTitle_OpenPosition = "LANG10204";

	public static String FrameTitle_Price = "LANG10205";
	public static String FrameTitle_Seracher = "LANG10206";

	public static String FrameTitle_Trade = "LANG10207";
	public static String Searcher_SearchFieldPrompt = "LANG10208";

	/**
	 * The three connection-status keys are LANG10209 to LANG10211. The reconnecting field's name
	 * has a doubled underscore; callers must reference it by that exact name.
	 */
	public static String SysInfo__ConnectStatus_Reconnecting = "LANG10209";
	public static String SysInfo_ConnectStatus_Connect = "LANG10210";
	public static String SysInfo_ConnectStatus_Lost = "LANG10211";

	public static String TabbedTitle_CloseMKTOrderPanel = "LANG10212";
	public static String TabbedTitle_EditorMKTOrderPanel = "LANG10213";

	public static String TabbedTitle_EditorOrderPanel = "LANG10214";
	public static String TabbedTitle_OpenOrderCmdPanel = "LANG10215";

	public static String TabbedTitle_Trade = "LANG10216";
	public static String TabbedTitle_TradePanel = "LANG10217";
	/**
	 * Table header keys start at LANG10218. TableHeader_Ask1 and TableHeader_Bid1 in this run hold
	 * Chinese text instead of keys, so the numbering skips over them without using a number.
	 */
	public static String TableHeader_Account = "LANG10218";
	public static String TableHeader_Adjust = "LANG10219";
	public static String TableHeader_Ask = "LANG10220";
	/**
	 * A literal header text, not a key. Read directly, it shows as is. Through getLangLab it
	 * becomes a lookup for "Language_" plus the same characters, falling back to the text
	 * unchanged.
	 */
	public static String TableHeader_Ask1 = "买入1";

	public static String TableHeader_BeginBalance = "LANG10221";
	public static String TableHeader_Bid = "LANG10222";
	/**
	 * Like TableHeader_Ask1, this holds display text directly. LANG10222 for TableHeader_Bid is
	 * followed by LANG10223 for TableHeader_Change, with no number spent here.
	 */
	public static String TableHeader_Bid1 = "卖出1";

	public static String TableHeader_Change = "LANG10223";
	public static String TableHeader_ChangePercent = "LANG10224";

	public static String TableHeader_Charge = "LANG10225";
	public static String TableHeader_Chart = "LANG10226";
	public static String TableHeader_CloseTickets = "LANG10227";
	public static String TableHeader_ticket = "LANG10228";
	public static String TableHeader_Commision = "LANG10229";

	public static String TableHeader_Currency = "LANG10230";
	public static String TableHeader_Deposit = "LANG10231";
	public static String TableHeader_Equity = "LANG10232";
	public static String TableHeader_ExpireTime = "LANG10233";

	public static String TableHeader_FloatPL = "LANG10234";
	public static String TableHeader_HighPrice = "LANG10235";
	public static String TableHeader_IFDLimitPrice = "LANG10236";
	public static String TableHeader_IFDStopPrice = "LANG10237";
	public static String TableHeader_Instrument = "LANG10238";

	public static String TableHeader_IsToOpenNew = "LANG10239";
	public static String TableHeader_Limit = "LANG10240";

	public static String TableHeader_Lots = "LANG10241";
	public static String TableHeader_LowPrice = "LANG10242";

	public static String TableHeader_Margin2 = "LANG10243";
	public static String TableHeader_MKT = "LANG10244";

	public static String TableHeader_MktPrice = "LANG10245";
	public static String TableHeader_OpenPrice = "LANG10246";
	public static String TableHeader_OpenTime = "LANG10247";
	public static String TableHeader_OrderID = "LANG10248";

	public static String TableHeader_OrderPrice = "LANG10249";
	public static String TableHeader_OrderType = "LANG10250";

	public static String TableHeader_ProfitLoss = "LANG10251";

	public static String TableHeader_QuoteTime = "LANG10252";
	public static String TableHeader_Rollover = "LANG10253";
	public static String TableHeader_RunningPL = "LANG10254";

	public static String TableHeader_Stop = "LANG10255";
	public static String TableHeader_TradePL = "LANG10256";
	public static String TableHeader_Transfer = "LANG10257";
	public static String TableHeader_Withdraw = "LANG10258";

	/**
	 * The TradeName_ keys name operations. The same operation often also has a TradeResult_ or
	 * Error_ key elsewhere, and each one is looked up separately.
	 */
	public static String TradeName_DeleteOrder = "LANG10259";

	public static String TradeName_EditOpenPosition = "LANG10260";

	public static String TradeName_EditOrder = "LANG10261";

	public static String TradeName_Login = "LANG10262";

	public static String TradeName_LookInstrumentInfo = "LANG10263";

	public static String TypeName_ContentPanel_AccountDetail = "LANG10264";

	public static String TypeName_ContentPanel_UserSetting = "LANG10265";

	public static String ValidPeriodTo = "LANG10266";

	public static String CommLabel_OrderOption = "LANG10267";
	public static String CommLabel_ChangePassword = "LANG10268";
	public static String CommLabel_PleaseInputCurrentPsd = "LANG10269";
	public static String CommLabel_PleaseInputNewPsd = "LANG10270";
	public static String CommLabel_PleaseInputConfirmPsd = "LANG10271";
	public static String TradeResult_ChangePasswordSucceed = "LANG10272";
	public static String TradeName_ChangePassword = "LANG10273";
	public static String Error_NewPsdNotEqualWithConfirmPsd = "LANG10274";
	public static String Error_PleaseCurrentPassword = "LANG10275";
	public static String Error_PleaseInputNewPassword = "LANG10276";
	public static String Error_QueryAccountStreamFalied = "LANG10277";
	public static String TabbedPaneTitle_ClickTrade = "LANG10278";
	public static String Description_ClickTradeTab = "LANG10279";
	public static String CommLabel_Use = "LANG10280";
	public static String CommLabel_UnUse = "LANG10281";
	public static String TabbedPaneTitle_Flash = "LANG10282";
	public static String CommLabel_LevelUnused1H = "LANG10283";
	public static String CommLabel_LevelUnused2H = "LANG10284";
	public static String CommLabel_LevelUnused4H = "LANG10285";
	public static String CommLabel_LevelUnused8H = "LANG10286";
	public static String CommLabel_LevelUnused12H = "LANG10287";
	public static String TabbedPaneTitle_LeveUnusedTime = "LANG10288";
	public static String CommLabel_LevelUnused0H = "LANG10289";
	public static String Description_LevelUnusedTime = "LANG10290";
	public static String TradeName_UserSetting = "LANG10291";
	public static String Description_UserSetting = "LANG10292";
	public static String CommLabel_ConfigSettingOption = "LANG10293";
	public static String CommLabel_InstrumentExpireTime = "LANG10294";
	public static String TableHeader_InstrumentExpireTime = "LANG10295";

	/**
	 * From LANG10296 onward, the keys were added as a run of mixed kinds (labels, table headers,
	 * descriptions) rather than grouped by prefix. Search by key number, not by position, when
	 * matching a field to its language entry.
	 */
	public static String CommLabel_ExpireTime_Year = "LANG10296";
	public static String CommLabel_Action_LookPriceInfo = "LANG10297";
	public static String TableHeader_UsedMargin = "LANG10298";
	public static String AccountLabel_UsableMargin = "LANG10299";
	public static String CommLabel_AccountBalance = "LANG10300";
	public static String Description_CurrentBalance = "LANG10301";
	public static String Term_CurrentBalance = "LANG10302";
	public static String Description_FormerlyBalance = "LANG10303";
	public static String Term_FormerlyBalance = "LANG10304";
	public static String CommLabel_OpenCurrentBalance = "LANG10305";
	public static String CommLabel_ListHisBalance = "LANG10306";
	public static String CommLabel_LastBalance = "LANG10307";
	public static String CommLabel_TradeHistory = "LANG10308";
	public static String Description_TradeHistory = "LANG10309";
	/**
	 * The period keys LANG10310 to LANG10315 cover 24 hours, 3, 7, 30, 60 and 90 days in ascending
	 * order of length, unlike the settlement keys above.
	 */
	public static String Period_24Hours = "LANG10310";
	public static String Period_3Days = "LANG10311";
	public static String Period_7Days = "LANG10312";
	public static String Period_30Days = "LANG10313";
	public static String Period_60Days = "LANG10314";
	public static String Period_90Days = "LANG10315";
	public static String CommLabel_LastestPeriod = "LANG10316";
	public static String CommLabel_From = "LANG10317";
	public static String CommLabel_To = "LANG10318";
	public static String CommLabel_All = "LANG10319";
	public static String CommLabel_SearchHistory = "LANG10320";
	public static String CommLabel_DownHisRecord = "LANG10321";
	public static String TabbedTitle_ExpireTime = "LANG10322";
	public static String Description_AccountBalance = "LANG10323";
	public static String Description_OrderOption = "LANG10324";
	/**
	 * One key for each account-stream category (adjust, charge, commission, deposit, rollover,
	 * transfer, trade, withdraw). These mirror the TableHeader_ keys for the same columns, but
	 * have different numbers, so they can be translated differently.
	 */
	public static String CommLabel_AccountStream_Adjust = "LANG10325";
	public static String CommLabel_AccountStream_Charge = "LANG10326";
	public static String CommLabel_AccountStream_Commission = "LANG10327";
	public static String CommLabel_AccountStream_Deposit = "LANG10328";
	public static String CommLabel_AccountStream_Rollover = "LANG10329";
	public static String CommLabel_AccountStream_Transfer = "LANG10330";
	public static String CommLabel_AccountStream_Trade = "LANG10331";
	public static String CommLabel_AccountStream_Withdraw = "LANG10332";
	public static String Error_PleaseSelectStreamType = "LANG10333";
	public static String TradeName_QueryTradeHistory = "LANG10334";
	public static String Description_ChangePassword = "LANG10335";
	public static String CommLabel_LeaveWord = "LANG10336";
	public static String Description_LeaveWord = "LANG10337";
	public static String TabbedTitle_ChangePassword = "LANG10338";
	public static String CommLabel_PerPage = "LANG10339";
	public static String CommLabel_ItemUnit = "LANG10340";
	public static String Error_DateFormat = "LANG10341";
	public static String TradeName_QueryAccountReport = "LANG10342";
	public static String Error_AccountBalanceNotExist = "LANG10343";
	public static String Error_PleaseSelectQueryTime = "LANG10344";
	public static String CommLabel_QueryHisBalance = "LANG10345";
	public static String TabbedTitle_LeaveWord = "LANG10346";
	public static String CommLabel_Message = "LANG10347";
	public static String TableHeader_BalanceCurrency = "LANG10348";

	public static String Error_QueryBalanceDateFalied = "LANG10349";
	public static String TradeName_QueryAccountBalance = "LANG10350";
	public static String CommLabel_ResetTableColumn = "LANG10351";
	public static String CommLabel_Page = "LANG10352";
	public static String CommLabel_AutoCloseDialog = "LANG10353";
	public static String CommLabel_TradeSummary = "LANG10354";
	public static String CommLabel_CurrencySummary = "LANG10355";
	public static String SendMessageSucceed = "LANG10356";
	public static String TradeName_SendMessage = "LANG10357";
	public static String Error_SendMessageFailed = "LANG10358";
	public static String CommLabel_TradeUnitsLowLevel = "LANG10359";
	public static String CommLabel_PriceLowLevel = "LANG10360";
	public static String CommLabel_Logout = "LANG10361";
	public static String DialogTitle_Logout = "LANG10362";
	public static String TableHeader_MessageTime = "LANG10363";
	public static String TableHeader_Dealer = "LANG10364";
	public static String TableHeader_Title = "LANG10365";
	public static String CommLabel_Action_MsgContext = "LANG10366";
	public static String CommLabel_MessageContext = "LANG10367";
	public static String DialogTitle_MessageToAccount = "LANG10368";
	public static String CommLabel_Message_Time = "LANG10369";

	public static String CommLabel_Message_Title = "LANG10370";
	public static String CommLabel_LookContext = "LANG10371";
	public static String FrameSideTitle_Message = "LANG10372";
	public static String FrameTabTitle_Message = "LANG10373";
	public static String FrameTitle_Message = "LANG10374";
	public static String ContentPanelLabel_Message = "LANG10375";
	public static String CommLabel_NewSystemMessage = "LANG10376";
	public static String CommLabel_Handbook = "LANG10377";
	public static String CommLabel_OrderTradePrompt = "LANG10378";

	public static String Error_HandbookRootCfgLose = "LANG10379";

	public static String OrderTradeMessage = "LANG10380";
	public static String Description_FileFilter_PDF = "LANG10381";
	public static String Error_SavePDFFile = "LANG10382";
	public static String TradeName_SavePDFFile = "LANG10383";
	public static String AreYouWantReplaceTheFile = "LANG10384";
	public static String AccountPanelName_Deposit = "LANG10385";
	public static String CommLabel_LevelWordsTitle = "LANG10386";
	public static String Description_DoYouWantLogout = "LANG10387";
	public static String Description_FileFilter_Html = "LANG10388";
	public static String Error_SaveHtmlFile = "LANG10389";
	public static String TradeName_SaveHtmlFile = "LANG10390";
	public static String Error_LoginFailed = "LANG10391";
	public static String Error_LoginURLCfgLost = "LANG10392";
	public static String CommLabel_MinUptradeAmount = "LANG10393";
	public static String CommLabel_MaxUptradeAmount = "LANG10394";

	/**
	 * The price-warning keys span table headers, combo choices for price type and compare
	 * direction, dialog titles and error messages, LANG10395 to LANG10418. Each part is resolved
	 * independently.
	 */
	public static String TableHeader_PriceReach = "LANG10395";
	public static String TableHeader_PriceType = "LANG10396";

	public static String TableHeader_CompareWay = "LANG10397";

	public static String TableHeader_ReachPrice = "LANG10398";
	public static String TableHeader_WarningPrice = "LANG10399";
	public static String TableHeader_ReachTime = "LANG10400";
	public static String CommLabel_PriceType_Ask = "LANG10401";
	public static String CommLabel_PriceType_Bid = "LANG10402";
	public static String CommLabel_PriceType_Middle = "LANG10403";
	public static String CommLabel_CompareWay_Smaller = "LANG10404";
	public static String CommLabel_CompareWay_Bigger = "LANG10405";

	public static String CommLabel_WarningPrice = "LANG10406";
	public static String CommLabel_WarningPriceType = "LANG10407";

	public static String CommLabel_CompareWay = "LANG10408";

	public static String DialogTitle_PriceWarning = "LANG10409";
	public static String CommLabel_Action_PriceWarning = "LANG10410";
	public static String Error_PleaseInputWarningPrice = "LANG10411";
	public static String Warning_WarningPriceReached = "LANG10412";
	public static String DoYouWantDelPriceWarning = "LANG10413";
	public static String DialogTitle_DelPriceWarning = "LANG10414";
	public static String CommLabel_Action_DelPriceWarning = "LANG10415";
	public static String CommLabel_PriceWarningCfg = "LANG10416";
	public static String Error_WarningPrice = "LANG10417";
	public static String AddPriceWarningSucceed = "LANG10418";
	public static String Error_QueryMessageFailed = "LANG10419";

	/**
	 * The proxy login keys: option labels LANG10420 to LANG10423, then the validation errors
	 * LANG10424 to LANG10429, one per missing or malformed proxy field, and then the dialog title.
	 */
	public static String CommLabel_UseProxy = "LANG10420";
	public static String CommLabel_IPAddress = "LANG10421";
	public static String CommLabel_Port = "LANG10422";

	public static String CommLabel_Config = "LANG10423";
	public static String Error_LoginProxy_LackIPAddress = "LANG10424";
	public static String Error_LoginProxy_LackPassword = "LANG10425";
	public static String Error_LoginProxy_LackPort = "LANG10426";
	public static String Error_LoginProxy_LackUserName = "LANG10427";
	public static String Error_LoginProxy_ParseFileFailed = "LANG10428";
	public static String Error_LoginProxy_PortFormat = "LANG10429";
	public static String DialogTitle_LoginProxy = "LANG10430";
	public static String Menu_InstruChoose = "LANG10431";

	public static String Description_HasSendToMkt = "LANG10432";
	public static String Tooltip_Templete = "LANG10433";
	public static String CommLabel_DelChartTemplete = "LANG10434";
	public static String CommLabel_SelectChartTemplete = "LANG10435";
	public static String CommLabel_PoleLine = "LANG10436";
	public static String CommLabel_CandleLine = "LANG10437";

	/**
	 * The chart-cycle keys are not contiguous. Day, 5, 15 and 30 minutes and week are LANG10438 to
	 * LANG10442; 2 hours, 60 minutes, 1 minute and 4 hours come later as LANG10521 to LANG10524;
	 * and 10 minutes and MN are LANG10739 and LANG10740.
	 */
	public static String CommLabel_DayCycle = "LANG10438";
	public static String CommLabel_MIN5Cycle = "LANG10439";
	public static String CommLabel_MIN15Cycle = "LANG10440";
	public static String CommLabel_MIN30Cycle = "LANG10441";
	public static String CommLabel_WEEKCycle = "LANG10442";
	public static String MENU_TIP_CLOSE = "LANG10443";
	public static String MENU_TIP_MAXIMIZE = "LANG10444";
	public static String MENU_NEWCHART = "LANG10445";
	public static String MENU_TIP_WINDOWMODE = "LANG10446";
	public static String CommLabel_Action_FloatBlockPrice = "LANG10447";
	public static String DataLabel_HisData_RF = "LANG10448";
	public static String DataLabel_HisData_RFRange = "LANG10449";
	public static String DialogTitle_InstrumentChoose = "LANG10450";

	public static String FrameTooltip_Chart = "LANG10451";
	public static String FrameTooltip_Message = "LANG10452";
	public static String FrameTooltip_Trades = "LANG10453";
	public static String FrameTooltip_Price = "LANG10454";
	public static String FrameTooltip_Search = "LANG10455";
	public static String FrameTooltip_FocusMkt = "LANG10456";
	public static String FrameTooltip_RecentTrade = "LANG10457";
	public static String FrameTooltip_OpenOrder = "LANG10458";
	public static String InstrumentTreeNode_Other = "LANG10459";

	/**
	 * The stop-move keys: a header, success and failure results, and two validation errors,
	 * LANG10460 to LANG10464.
	 */
	public static String TableHeader_StopMove = "LANG10460";
	public static String TradeResult_ChangeStopMoveSucceed = "LANG10461";
	public static String TradeResult_ChangeStopMoveFailed = "LANG10462";
	public static String Error_MoveStopShouldMoreThanMinGap = "LANG10463";
	public static String Error_MoveStopFormatError = "LANG10464";
	public static String CommLabel_SavePassword = "LANG10465";
	public static String Error_HandbookRootCfgNotFound = "LANG10466";

	public static String DialogTitle_InputPassword = "LANG10467";
	public static String Description_PleaseInputPassword = "LANG10468";
	public static String Error_PasswordErrorAndProgrammWillExit = "LANG10469";
	public static String Description_PasswordErrAndReenter = "LANG10470";
	public static String TableHeader_TradeType = "LANG10471";
	public static String PricePairs_Button_ClosePosition_Buy = "LANG10472";
	public static String PricePairs_Button_ClosePosition_Sell = "LANG10473";
	public static String AccountLabel_UsedMargin = "LANG10474";

	/**
	 * Registration label keys start at LANG10475. A few fields in this stretch start out with a
	 * value other than a key; getLangLab uses whatever value a field holds at call time.
	 */
	public static String CommLabel_Aeid = "LANG10475";
	public static String CommLabel_Phone = "LANG10476";
	public static String CommLabel_RealName = "LANG10477";
	public static String CommLabel_Address = "LANG10478";
	public static String CommLabel_Email = "LANG10479";
	public static String CommLabel_CheckAeid = "LANG10480";
	public static String Description_UserRegister_AeidFormat = "LANG10481";
	public static String Description_UserRegister_PhoneFormat = "LANG10482";
	public static String Description_UserRegister_EmailFormat = "LANG10483";
	public static String Description_UserRegister_ValidCodeFormat = "LANG10484";
	public static String Description_UserRegister_RealNameFormat = "LANG10485";
	public static String Description_UserRegister_AddressFormat = "LANG10486";
	public static String CommLabel_UpdateValidCode = "LANG10487";
	public static String CommLabel_RequestValidCode = "";
	public static String CommLabel_InputValidCode = "LANG10488";
	public static String CommLabel_Register_BasicInfo = "LANG10489";
	public static String CommLabel_Register_TradeInfo = "LANG10490";

	/**
	 * Registration outcome and validation keys. Each Error_Register_ field names the form field it
	 * reports on, so the message shown matches the input that failed.
	 */
	public static String Description_Register_AeidValid = "LANG10491";
	public static String Description_Register_AeidExist = "LANG10492";
	public static String Description_Register_AeidCheckFailed = "LANG10493";
	public static String Error_Register_AeidFormatError = "LANG10494";
	public static String Error_Register_EmailFormatError = "LANG10495";
	public static String Error_Register_ValidCodeNotMatch = "LANG10496";
	public static String Description_RegisterSucceed = "LANG10497";
	public static String Error_ValidCodeUpdateFailed = "LANG10498";
	public static String CommLabel_Country = "LANG10499";
	public static String CommLabel_City = "LANG10500";
	public static String CommLabel_InvestExperience = "LANG10501";
	public static String InvestExperenceVec = "LANG10502";
	public static String Description_UserRegister_CityFormat = "LANG10503";
	public static String Description_UserRegister_CountryFormat = "LANG10504";
	public static String CommLabel_Register = "LANG10505";
	public static String Phone_Register_Password = "LANG10506";
	public static String Description_Register_PleaseInputAeid = "LANG10507";
	public static String Error_Register_AddressFormatError = "LANG10508";
	public static String Error_Register_CityFormatError = "LANG10509";
	public static String Error_Register_CountryFormatError = "LANG10510";
	public static String Error_Register_CellPhoneFormatError = "";
	public static String Erro_Register_RequestSuccess = "";
	public static String Erro_Register_RequestFall = "";
	public static String Description_UserRegister_PasswordFormat = "LANG10511";
	public static String Description_UserRegister_Phone = "LANG10512";
	public static String CommLabel_ConfirmPassword = "LANG10513";
	public static String CommLabel_ConfirmPhoneword = "LANG10514";
	public static String Error_Register_ConfirmPsdNotMatch = "LANG10515";
	public static String Error_Register_PasswordFormatError = "LANG10516";
	public static String Error_Register_PhoneError = "LANG10517";
	public static String CommLabel_Register_Phone = "LANG10518";
	public static String CommLabel_Login = "LANG10519";
	public static String DialogTitle_RegisterResult = "LANG10520";
	public static String CommLabel_H2Cycle = "LANG10521";
	public static String CommLabel_MIN60Cycle = "LANG10522";
	public static String CommLabel_MINCycle = "LANG10523";
	public static String CommLabel_H4Cycle = "LANG10524";

	/**
	 * These four names are for dockable bars (help, system toolbar, system menu bar, chart
	 * toolbar). Each resolves through its own key, LANG10525 to LANG10528, so the bar names can be
	 * translated.
	 */
	public static String DockableBarName_Help = "LANG10525";
	public static String DockableBarName_SysToolBar = "LANG10526";
	public static String DockableBarName_SysMenuBar = "LANG10527";
	public static String DockableBarName_ChartToolBar = "LANG10528";
	public static String Menu_DockableBarMenu = "LANG10529";
	public static String TabbedPaneTitle_MainHyperLink = "LANG10530";
	public static String RequestFrequentlyAndWaitAMoment = "LANG10531";
	public static String CommLabel_ExitProgram = "LANG10532";
	public static String CommLabel_Retry = "LANG10533";
	public static String Description_OperationHasCommitted = "LANG10534";

	public static String KickoutTimeCounterLabel = "LANG10535";
	public static String Error_LoginNetError = "LANG10536";
	public static String CommLabel_ErrorCode = "LANG10537";
	/**
	 * The _Stat headers LANG10538 to LANG10543 are separate from the plain headers of the same
	 * columns (for example TableHeader_FloatPL is LANG10234), so summary rows can be labelled
	 * differently from the columns.
	 */
	public static String TableHeader_FloatPL_Stat = "LANG10538";
	public static String TableHeader_Lots_Stat = "LANG10539";
	public static String TableHeader_MktPrice_Stat = "LANG10540";
	public static String TableHeader_Commision_Stat = "LANG10541";
	public static String TableHeader_OpenPrice_Stat = "LANG10542";
	public static String TableHeader_Rollover_Stat = "LANG10543";

	public static String CommLabel_Action_Relogin = "LANG10544";
	public static String CommLabel_QQ = "LANG10545";
	public static String CommLabel_MSN = "LANG10546";
	public static String CommLabel_WithdrawMoney = "LANG10547";
	public static String CommLabel_BankAccount = "LANG10548";
	public static String CommLabel_BankName = "LANG10549";
	public static String CommLabel_AccountName = "LANG10550";
	public static String CommLabel_BankAddress = "LANG10551";
	public static String CommLabel_RemitCode = "LANG10552";
	public static String CommLabel_Remark = "LANG10553";
	public static String TradeResult_SendWithdrawAppSucceed = "LANG10554";
	public static String TradeResult_SendWithdrawAppFailed = "LANG10555";
	public static String DialogTitle_SendWithdrawApp = "LANG10556";

	public static String Menu_File_Withdraw = "LANG10557";
	public static String Error_PleaseInputWithdrawAmount = "LANG10558";
	public static String CommLabel_FloatGap_PricePairs = "LANG10559";
	public static String Error_Register_PleaseInputMSNID = "LANG10560";
	public static String Error_Register_PleaseInputQQID = "LANG10561";
	public static String CommLabel_OnlineCommunication = "LANG10562";
	public static String CommLabel_CloseClickTrade = "LANG10563";
	public static String CommLabel_OpenClickTrade = "LANG10564";
	public static String CommLabel_CellPhone = "";
	public static String CommLabel_Time = "";
	public static String CommLabel_MaginNext = "";
	public static String CommValue_Sceond = "";
	public static String CommLabel_ValidCodeValue = "";

	/**
	 * The report tab and panel keys LANG10565 to LANG10569 are followed by the report period keys
	 * LANG10570 to LANG10573.
	 */
	public static String ReportTabbedTitle_AccountSummary = "LANG10565";
	public static String ReportTabbedTitle_AccountStream = "LANG10566";
	public static String ReportPanelLabel_OpenPosition = "LANG10567";
	public static String ReportPanelLabel_ClosePosition = "LANG10568";
	public static String ReportPanelLabel_OrdersReport = "LANG10569";

	public static String Period_Day = "LANG10570";
	public static String Period_Week = "LANG10571";
	public static String Period_Month = "LANG10572";
	public static String Period_UserDefined = "LANG10573";
	public static String Deccription_NoReportData = "LANG10574";
	public static String Error_Default = "LANG10575";
	public static String Error_InitCSTSFailed = "LANG10576";
	public static String Error_InitDocFailed = "LANG10577";
	public static String Total = "LANG10578";

	/**
	 * The news and subscription keys LANG10579 to LANG10606 use short field names without a
	 * category prefix. Field names like Time, Total or News are still keys, not display text.
	 */
	public static String AccountActivity = "LANG10579";
	public static String OrderTime = "LANG10580";
	public static String Fund = "LANG10581";
	public static String TimeSelect = "LANG10582";
	public static String FundAccountStream = "LANG10583";
	public static String FundAccountSummary = "LANG10584";
	public static String FundStreamReport = "LANG10585";
	public static String NextPage = "LANG10586";
	public static String PreviousPage = "LANG10587";
	public static String ContentPanelLabel_News = "LANG10588";
	public static String News = "LANG10589";
	public static String Manage = "LANG10590";
	public static String AllSubscription = "LANG10591";
	public static String AddGroup = "LANG10592";
	public static String GroupName = "LANG10593";
	public static String UsableNewsSource = "LANG10594";
	public static String NewsSourceGroup = "LANG10595";
	public static String ReloadAll = "LANG10596";
	public static String Minute = "LANG10597";
	public static String Subscribe = "LANG10598";
	public static String CancelSubscription = "LANG10599";
	public static String NewsSourceName = "LANG10600";
	public static String ShowMessageBoardBoxLabel = "LANG10601";
	public static String OpenInBrowser = "LANG10602";
	public static String AddNewsSourceFailed = "LANG10603";
	public static String AddNewsGroupFailed = "LANG10604";
	public static String Modify = "LANG10605";
	public static String ResetToDefault = "LANG10606";

	/**
	 * The yes and no answer keys are LANG10607 and LANG10608.
	 */
	public static String CommLabel_YES = "LANG10607";
	public static String CommLabel_NO = "LANG10608";

	public static String PleaseSelectHedgeTrades = "LANG10609";
	public static String PleaseSelectToClosedPosition = "LANG10610";
	public static String PleaseTrads4Close = "LANG10611";
	public static String BatchClosePosition = "LANG10612";

	public static String Hedge = "LANG10613";

	/**
	 * The four risk-level keys are declared High, Low, Mid, Safe, taking LANG10614 to LANG10617 in
	 * that order, not in order of severity.
	 */
	public static String RiskLevelLabel_High = "LANG10614";

	public static String RiskLevelLabel_Low = "LANG10615";
	public static String RiskLevelLabel_Mid = "LANG10616";
	public static String RiskLevelLabel_Safe = "LANG10617";
	public static String ClosePrice = "LANG10618";
	public static String Time = "LANG10619";
	public static String Reason = "LANG10620";
	public static String ContentPanelLabel_ClosedPosition = "LANG10621";
	public static String FrameTitle_ClosedPosition = "LANG10622";
	public static String Tool = "LANG10623";
	public static String TableHeader_Amount = "LANG10624";
	public static String GTC = "LANG10625";
	/**
	 * The open-position summary keys LANG10628 to LANG10645 come in net, total, buy-side and
	 * sell-side groups, each with lots, price, profit/loss, rollover and commission labels.
	 */
	public static String FrameTitle_OpenPosSummary = "LANG10627";
	public static String CommLabel_netBuySell = "LANG10628";
	public static String CommLabel_netLots = "LANG10629";
	public static String CommLabel_netFloatPL = "LANG10630";
	public static String CommLabel_netFixedPL = "LANG10631";
	public static String CommLabel_netPrice = "LANG10632";
	public static String CommLabel_totalRollover = "LANG10633";
	public static String CommLabel_totalCommission = "LANG10634";
	public static String CommLabel_buyLots = "LANG10635";
	public static String CommLabel_buyAveragePrice = "LANG10636";
	public static String CommLabel_buyProfitLoss = "LANG10637";
	public static String CommLabel_buyRollover = "LANG10638";
	public static String CommLabel_buyCommission = "LANG10639";
	public static String CommLabel_sellLots = "LANG10640";
	public static String CommLabel_sellAgaragePrice = "LANG10641";
	public static String CommLabel_sellProfitLoss = "LANG10642";
	public static String CommLabel_sellRollover = "LANG10643";
	public static String CommLabel_sellCommission = "LANG10644";
	public static String CommLabel_floatSum = "LANG10645";
	public static String DialogTitle_Message = "LANG10646";
	/**
	 * The funding keys. The CommLabe_ spelling on some field names is part of each identifier and
	 * must be used exactly as written when referencing them.
	 */
	public static String CommLabel_Deposit = "LANG10649";
	public static String CommLabel_Withdraw = "LANG10650";
	public static String CommLabel_Amount = "LANG10651";
	public static String CommLabel_withdrawEquity = "LANG10652";
	public static String CommLabe_depositMoney = "LANG10653";
	public static String CommLabel_Reset = "LANG10654";
	public static String CommLabel_Price = "LANG10655";

	public static String CommLabe_Group = "LANG10656";
	public static String CommLabe_money = "LANG10657";
	public static String CommLabe_despMoeny = "LANG10658";
	public static String CommLabe_withdrawMoeny = "LANG10659";
	public static String TableHeader_CloseTime = "LANG10660";
	public static String CommLabe_EBankCardPwd = "LANG10661";
	public static String CommLabel_SelfNetAsset = "LANG10662";

	/**
	 * The bank-interface label keys from LANG10663 onward. Each resolves through getLangLab like
	 * any other key, and two fields holding the same key text resolve to the same entry.
	 */
	public static String Commlabel_Bank_Type = "LANG10663";
	public static String Commlabel_Bank_Deposit = "LANG10664";
	public static String Commlabel_Bank_Withdraw = "LANG10665";
	public static String Commlabel_Bank_CustName = "LANG10666";
	public static String Commlabel_Bank_LoginName = "LANG10667";
	public static String Commlabel_Bank_Account = "LANG10668";
	public static String Commlabel_Bank_LoginPwd = "LANG10669";
	public static String Commlabel_Bank_Remark = "LANG10670";
	public static String Commlabel_Bank_Submit = "LANG10671";
	public static String Commlabel_Bank_Reset = "LANG10672";
	public static String Commlabel_Bank_Moeny = "LANG10673";
	public static String Commlabel_Bank_DepositDate = "LANG10674";
	public static String Commlabel_Bank_CustNo = "LANG10675";
	public static String Commlabel_Bank_AccountType = "LANG10676";
	public static String Commlabel_Bank_PersonName = "LANG10677";
	public static String Commlabel_Bank_OfficeTel = "LANG10677";
	public static String Commlabel_Bank_MobileTel = "LANG10678";
	public static String Commlabel_Bank_Address = "LANG10679";
	public static String Commlabel_Bank_Sign = "LANG10680";
	public static String Commlabel_Bank_Business = "LANG10681";
	public static String Commlabel_Bank_Personal = "LANG10682";
	public static String Commlabel_Bank_OrderGoodsAccount = "LANG10683";
	public static String Commlabel_Bank_Pwd = "LANG10684";
	public static String Commlabel_Bank_CancelContral = "LANG10685";
	public static String Commlabel_Bank_Cancel = "LANG10686";
	public static String Commlabel_Bank_MaxWithDraw = "LANG10687";
	public static String Commlabel_Bank_DepositType = "LANG10688";
	public static String Commlabel_Bank_RemitterName = "LANG10689";
	public static String Commlabel_Bank_AmountDate = "LANG10690";
	public static String Commlabel_Bank_BankName = "LANG10691";
	public static String Commlabel_Bank_OtherCash = "LANG10692";
	public static String Commlabel_Bank_Transfer = "LANG10693";
	public static String Commlabel_Bank_RelatingAcct = "LANG10694";
	public static String Commlabel_Bank_RelatingAcctName = "LANG10695";
	public static String Commlabel_Bank_RelatingAcctBank = "LANG10696";
	public static String Commlabel_Bank_RelatingAccBankAdd = "LANG10697";
	public static String Commlabel_Bank_RelatingAccBankCode = "LANG10698";

	public static String Commlabel_Bank_LawName = "LANG10699";
	public static String Commlabel_Bank_LawType = "LANG10700";
	public static String Commlabel_Bank_LawNo = "LANG10701";
	public static String Commlabel_Bank_NotePhone = "LANG10702";
	public static String Commlabel_Bank_IsNotePhone = "LANG10703";
	public static String Commlabel_Bank_Email = "LANG10704";
	public static String Commlabel_Bank_Pos = "LANG10705";
	public static String Commlabel_Bank_OutAccount = "LANG10706";
	public static String Commlabel_Bank_Need = "LANG10707";
	public static String Commlabel_Bank_NotNedd = "LANG10708";
	public static String Commlabel_Bank_Card = "LANG10709";
	public static String Commlabel_Bank_PoliceCard = "LANG10710";
	public static String Commlabel_Bank_TemCard = "LANG10711";
	public static String Commlabel_Bank_HouseholdCard = "LANG10712";
	public static String Commlabel_Bank_Passport = "LANG10713";
	public static String Commlabel_Bank_Other = "LANG10714";

	/**
	 * The bank result messages pair each operation (sign, deposit, withdraw, response) with a
	 * success key and a failure key, LANG10715 to LANG10722.
	 */
	public static String Commlabe_Bank_Sign_Success = "LANG10715";
	public static String Commlabe_Bank_Sign_Fail = "LANG10716";
	public static String Commlabel_Bank_Deposit_Success = "LANG10717";
	public static String Commlabel_Bank_Withdraw_Success = "LANG10718";
	public static String Commlabel_Bank_Deposit_Fail = "LANG10719";
	public static String Commlabel_Bank_Withdraw_Fail = "LANG10720";
	public static String Commlabe_Bank_Res_Success = "LANG10721";
	public static String Commlabe_Bank_Res_Fail = "LANG10722";

	/**
	 * The key for a bank option shown in bank selection.
	 */
	public static String Commlabel_HX_Bank = "LANG10723";

	public static String Commlabel_Other_Bank = "LANG10734";

	public static String Commlabel_Confirm_SelectBank = "LANG10735";

	public static String Commlabel_Bank_Name = "LANG10736";
	public static String Commlabel_Bank_CertType = "LANG10737";
	public static String Commlabel_Bank_No = "LANG10738";

	/**
	 * The 10-minute and MN chart-cycle keys, added after the other cycles in LANG10438–10442 and
	 * LANG10521–10524.
	 */
	public static String CommLabel_MIN10Cycle = "LANG10739";
	public static String CommLabel_MNCycle = "LANG10740";

	/**
	 * The password-change failure and mismatch result keys.
	 */
	public static String TradeResult_Change_failed = "LANG10741";
	public static String TradeResult_OriginalPassword_Different = "LANG10742";
	public static String Commlabel_Change_CapitalPassword = "LANG10743";

	/**
	 * Each LANGnnnnn field below is a separate variable from the named fields above, even where
	 * both start with the same text. Reassigning Menu_SaveLayout does not change LANG10001, and
	 * reassigning LANG10001 does not change Menu_SaveLayout.
	 */
	public static String LANG10000 = "LANG10000";

	public static String LANG10001 = "LANG10001";

	public static String LANG10002 = "LANG10002";

	public static String LANG10003 = "LANG10003";

	public static String LANG10004 = "LANG10004";

	public static String LANG10005 = "LANG10005";

	public static String LANG10006 = "LANG10006";

	public static String LANG10007 = "LANG10007";

	public static String LANG10008 = "LANG10008";

	public static String LANG10009 = "LANG10009";

	public static String LANG10010 = "LANG10010";

	public static String LANG10011 = "LANG10011";

	public static String LANG10012 = "LANG10012";

	public static String LANG10013 = "LANG10013";

	public static String LANG10014 = "LANG10014";

	public static String LANG10015 = "LANG10015";

	public static String LANG10016 = "LANG10016";

	public static String LANG10017 = "LANG10017";

	public static String LANG10018 = "LANG10018";

	public static String LANG10019 = "LANG10019";

	public static String LANG10020 = "LANG10020";

	public static String LANG10021 = "LANG10021";

	public static String LANG10022 = "LANG10022";

	public static String LANG10023 = "LANG10023";

	public static String LANG10024 = "LANG10024";

	public static String LANG10025 = "LANG10025";

	public static String LANG10026 = "LANG10026";

	public static String LANG10027 = "LANG10027";

	public static String LANG10028 = "LANG10028";

	public static String LANG10029 = "LANG10029";

	public static String LANG10030 = "LANG10030";

	public static String LANG10031 = "LANG10031";

	public static String LANG10032 = "LANG10032";

	public static String LANG10033 = "LANG10033";

	public static String LANG10034 = "LANG10034";

	public static String LANG10035 = "LANG10035";

	public static String LANG10036 = "LANG10036";

	public static String LANG10037 = "LANG10037";

	/**
	 * Like every label field, getLangLab resolves this one from the text it holds, not from its
	 * field name. The lookup key is "Language_" plus this field's value in upper case.
	 */
	public static String LANG10038 = "LNAG10038";

	public static String LANG10039 = "LNAG10039";

	public static String LANG10040 = "LNAG10040";

	public static String LANG10041 = "LNAG10041";

	public static String LANG10042 = "LNAG10042";

	public static String LANG10043 = "LNAG10043";

	public static String LANG10044 = "LNAG10044";

	/**
	 * Resolves a key to display text. It trims the key, upper-cases it with the default locale,
	 * prefixes "Language_" and asks ClientLanguageCaptain.getLangItem. A null key throws
	 * NullPointerException at toUpperCase. Example: " langx " → lookup "Language_LANGX"; if no
	 * entry, returns "LANGX".
	 */
	public static String getLangLab(String key) {
		// Upper-casing before lookup makes the lookup case-insensitive for the caller: "lang10001"
		// and "LANG10001" both ask for "Language_LANG10001". Language entries must therefore be
		// stored under upper-case keys to be found.
		String v = ClientLanguageCaptain.getLangItem("Language_" + key.toUpperCase().trim());
		// A missing entry yields the normalized key, not the key as passed in. So the result is
		// never null for a non-null key, and an untranslated label shows up on screen as an
		// upper-case key, such as "HLAYOUT" rather than "HLayout".
		return (v == null ? key.toUpperCase().trim() : v);
	}

	/**
	 * Same shape as getLangLab, but with the prefix "LinkLabel_" and no case change. "Register"
	 * and "register" are therefore different lookups. A null key throws NullPointerException at
	 * trim.
	 */
	public static String getLoginActionLabel(String key) {
		// Only leading and trailing whitespace is removed: " Help " asks for "LinkLabel_Help",
		// while inner spaces stay part of the key.
		String v = ClientLanguageCaptain.getLangItem("LinkLabel_" + key.trim());
		// On a missing entry the trimmed key is returned with its original case, so " Help "
		// yields "Help" rather than the raw input with spaces.
		return (v == null ? key.trim() : v);
	}

	/**
	 * The LANGnnnnn fields continue after the two lookup methods. Their placement between methods
	 * has no effect on initialization order beyond textual order: static initializers run top to
	 * bottom, and no initializer here reads another field.
	 */
	public static String LANG10045 = "LNAG10045";
	public static String LANG10046 = "LNAG10046";
	public static String LANG10047 = "LNAG10047";
	public static String LANG10048 = "LNAG10048";
	public static String LANG10049 = "LNAG10049";
	public static String LANG10050 = "LNAG10050";
	public static String LANG10051 = "LNAG10051";
	public static String LANG10052 = "LNAG10052";
	public static String LANG10053 = "LNAG10053";
	public static String LANG10054 = "LNAG10054";
	public static String LANG10055 = "LNAG10055";
	public static String LANG10056 = "LNAG10056";
	public static String LANG10057 = "LNAG10057";
	public static String LANG10058 = "LNAG10058";
	public static String LANG10059 = "LNAG10059";
	/**
	 * From here, the LANGnnnnn fields again start out holding their own name as text.
	 * getLangLab(LANG10060) asks for "Language_LANG10060", the same entry as
	 * getLangLab(CommLabel_Action_RemoveFocusMktAction), whose value is also "LANG10060".
	 */
	public static String LANG10060 = "LANG10060";
	public static String LANG10061 = "LANG10061";
	public static String LANG10062 = "LANG10062";
	public static String LANG10063 = "LANG10063";
	/**
	 * From LANG10064 the fields hold Chinese display text directly rather than keys. Reading them
	 * gives that text without any lookup; passing one through getLangLab would look up "Language_"
	 * plus the same characters and return the text itself if no entry exists.
	 */
	public static String LANG10064 = "交割号";
	public static String LANG10065 = "买入货币";
	public static String LANG10066 = "交割量";
	public static String LANG10067 = "卖出货币";
	public static String LANG10068 = "交割价格";
	public static String LANG10069 = "交易日";
	public static String LANG10070 = "交易时间";
	public static String LANG10071 = "用户提交备注";
	public static String LANG10072 = "描述";
	public static String LANG10073 = "交割操作员";
	public static String LANG10074 = "交割操作员IP";
	public static String LANG10075 = "交割时间";
	public static String LANG10076 = "交割申请";
	public static String LANG10077 = "交割历史";
	public static String LANG10078 = "查询时间:";
	/**
	 * A one-character value, unlike its neighbours. It holds the text "~" rather than a key, so
	 * reading it directly yields exactly that character.
	 */
	public static String LANG10079 = "~";
	public static String LANG10080 = "现货交割";
	public static String LANG10081 = "提交成功";
	public static String LANG10082 = "提交失败";
	public static String LANG10083 = "已提货";
	public static String LANG10084 = "待确认";
	public static String LANG10085 = "取消申请";
	public static String LANG10086 = "已交割";
	public static String LANG10087 = "取消";
	public static String LANG10088 = "超时";
	/**
	 * A plain identifier placed between the LANGnnnnn literals. getLangLab(RateConverter) asks for
	 * "Language_RATECONVERTER" and falls back to "RATECONVERTER".
	 */
	public static String RateConverter = "RateConverter";
	/**
	 * The numbered literals continue here after RateConverter, up to LANG10093.
	 */
	public static String LANG10089 = "预订单";
	public static String LANG10090 = "修改资金密码";
	public static String LANG10091 = "方向";
	public static String LANG10092 = "买入";
	public static String LANG10093 = "卖出";
	/**
	 * A literal message rather than a numbered key, so it is shown as is unless some code
	 * reassigns it.
	 */
	public static String Error_QueryOrderOptionFalied = "查询失败";

	/**
	 * Holds literal text rather than a key, so reading the field directly gives that text.
	 */
	public static String UnTradeInstrument = "(参考)";

	/**
	 * Maps a numeric delivery state to a label by returning the current value of a field, with no
	 * getLangLab call. The caller therefore gets the field's literal text, or whatever was last
	 * assigned to it. Example: 12 returns LANG10088's value; 7 matches no case and returns "7".
	 */
	public static String getForeignDeliveryState(int code) {
		// Only the six codes 1, 11, 12, 21, 31 and 32 have labels. Any other int, including 0 and
		// negative values, falls through to default.
		switch (code) {
		// Code 1 is the only single-digit code with a label.
		case 1:
			return LANG10084;
		// Code 11 is the only case that returns a CommLabel_ key field instead of a LANGnnnnn
		// literal. Its result stays a key string such as "LANG10140" unless that field is
		// reassigned first.
		case 11:
			return CommLabel_TradeResult_Failed;
		// Code 12 returns LANG10088's current value.
		case 12:
			return LANG10088;
		// Code 21 returns LANG10086's current value.
		case 21:
			return LANG10086;
		// Codes 31 and 32 return two different fields, LANG10085 and LANG10087.
		case 31:
			return LANG10085;
		// Code 32 returns LANG10087's current value.
		case 32:
			return LANG10087;
		// Concatenating with "" turns the code into its decimal text, for example -3 becomes "-3".
		// An unknown state is shown as its number instead of causing an exception or returning
		// null.
		default:
			return code + "";
		}
	}
}
