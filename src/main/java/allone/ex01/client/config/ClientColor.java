/*
 * Holds the client's colour scheme and a few look-and-feel settings as public static, non-final
 * fields that other code reads and may reassign at run time. Each value is set once when the class
 * initializes, in declaration order, mostly from AWT constants, RGB triples or hex strings passed
 * to Color.decode. Several fields start as null and stay so until something assigns them. Gradient
 * colours come in Start/Mid/End groups per widget. resetLookAndFeelParam clears four of the six
 * look-and-feel fields.
 */
package allone.ex01.client.config;

import java.awt.Color;
import java.math.BigDecimal;

import unnamed.LoginActionSource;

/**
 * 客户端颜色.
 */
public class ClientColor implements LoginActionSource {

	/**
	 * Fixes the serialization version identifier so serialized instances stay compatible across
	 * recompiles. Static fields are never part of an instance's serialized form.
	 */
	private static final long serialVersionUID = -6656657895178299585L;
    /**
     * Color.decode reads the string as a hexadecimal RGB integer, so "#183483" yields red 24,
     * green 52 and blue 131. A malformed string would throw during class initialization, and the
     * whole class would then fail to load.
     */
    public static Color Color_TableHeader_bg = Color.decode("#183483");
    public static Color Color_TableHeader_fg = Color.decode("#000000");
    /**
     * Has no initializer, so it is null until other code assigns it.
     */
    public static Color Color_UnTradeFgColor;
    /**
     * Color.WHITE and Color.white name the same shared instance, so the mixed casing across these
     * fields makes no difference to the colours.
     */
    public static Color QuoteFall_Fg = Color.WHITE;
    public static Color QuoteRise_Fg = Color.BLACK;
    public static Color QuoteEqual_Bg = Color.WHITE;
    public static Color QuoteEqual_Fg = Color.BLACK;
    
    //普通样式
    public static Color QuoteDefault_Bg = Color.WHITE;
    public static Color QuoteDefault_Fg = Color.BLACK;
    
    //品种按钮样式
    public static Color PricePairs_ButtonHeader_Startbg_Unabled = Color.lightGray;
    /**
     * The middle stop of this disabled gradient is left null while its start and end stops are
     * set, so a reader gets null for the middle colour unless it is assigned first.
     */
    public static Color PricePairs_ButtonHeader_Midbg_Unabled;
    public static Color PricePairs_ButtonHeader_Endbg_Unabled = Color.DARK_GRAY;
    
    public static Color PricePairs_ButtonHeader_Startbg_Enabled_Buy = Color.decode("#3B6C9E");
    /**
     * The buy and sell middle stops are likewise null, between a decoded start colour and a set
     * end colour.
     */
    public static Color PricePairs_ButtonHeader_Midbg_Enabled_Buy;
    public static Color PricePairs_ButtonHeader_Endbg_Enabled_Buy = Color.CYAN;
    public static Color PricePairs_ButtonHeader_Startbg_Enabled_Sell = Color.decode("#CC0001");
    public static Color PricePairs_ButtonHeader_Midbg_Enabled_Sell;
    public static Color PricePairs_ButtonHeader_Endbg_Enabled_Sell = Color.decode("#EECC01");
    
    public static Color PricePairs_ButtonHeader_fg_Unabled = Color.BLACK;
    public static Color PricePairs_ButtonHeader_fg_Enabled = Color.BLACK;
    
    /**
     * Both cell backgrounds are pale tints: "#CAE3FB" is light blue (202,227,251) and "#FBE5E5" is
     * light pink (251,229,229).
     */
    public static Color PriceTable_CellColor_bg_Buy = Color.decode("#CAE3FB");
    public static Color PriceTable_CellColor_bg_Sell = Color.decode("#FBE5E5");
    
    public static Color PriceTable_CellColor_fg_Flash =Color.WHITE;
    
    //买入默认前景
    public static Color PriceTable_CellColor_fg_Buy = Color.BLACK;
    //卖出默认前景
    public static Color PriceTable_CellColor_fg_Sell = Color.BLACK;
    
    //错误信息背景颜色
    public static Color Color_ErrorMsg_bg = Color.decode("#FFEBE8");
    //交易结果显示信息前景
    public static Color Color_TradeResultHeader_fg_Succeed = Color.BLUE;
    /**
     * Success text is blue and failure text is red, each held separately so one can change without
     * the other.
     */
    public static Color Color_TradeResultHeader_fg_Failed = Color.RED;
    
    //输入合法
    public static Color Color_InputValid = Color.WHITE;
    //输入不合法
    public static Color Color_InputError = Color.RED;
    //输入提示
    public static Color Color_InputPrompt = Color.RED;
    //错误信息前景颜色
    public static Color Color_ErrorMsg_fg = Color.RED;
    
    /**
     * The two stripe colours differ only slightly: (253,253,244) is white with blue lowered by 11,
     * against pure white (255,255,255).
     */
    public static Color StripeTable_bg1 = new Color(253, 253, 244);
    public static Color StripeTable_bg2 = new Color(255, 255, 255);
    /**
     * These hold the same RGB values as the stripe pair above but are separate objects, so
     * reassigning one field leaves the other unchanged. Color.equals still reports them equal
     * while their values match.
     */
    public static Color Color_TableCell_bg1 = new Color(253, 253, 244);
    public static Color Color_TableCell_bg2 = new Color(255, 255, 255);
    /**
     * Darker grey-blue start and end surround the near-white middle (252,252,255). The same triple
     * appears again as the middle stop of the toolbar, status bar and price pair gradients, each
     * as its own instance.
     */
    public static Color Color_TableHeader_StartColor = new Color(200, 200, 210);
    public static Color Color_TableHeader_MidColor = new Color(252, 252, 255);
    public static Color Color_TableHeader_EndColor = new Color(160, 160, 180);
    /**
     * Here fall is red and rise is blue. The price table flash backgrounds further down hold red
     * for rise and blue for fall, and the two groups are set independently of each other.
     */
    public static Color Color_Change_Fall = Color.RED;
    public static Color Color_Change_Rise = Color.BLUE;

    public static Color Color_TableScroll_bg = new Color(253, 253, 244);
    public static Color Color_TableSelected_bg = Color.darkGray;
    public static Color Color_TableCell_Selected_Defaultfg = Color.WHITE;
    public static Color Color_TableCell_UnSelected_Defaultfg = Color.BLACK;
    public static Color Color_PriceTableCell_bg = new Color(205, 225, 249);
    public static Color Color_ToolBar_Startbg = Color.green;
    public static Color Color_ToolBar_Midbg = new Color(252, 252, 255);
    public static Color Color_ToolBar_Endbg = Color.blue;

    // 使用了渐变色的工具按钮的颜色
    public static Color Color_Toolbar_ToggleButton_Startbg = Color.decode("#FEFEFE");
    public static Color Color_Toolbar_ToggleButton_Midbg = Color.decode("#F1F1F1");
    public static Color Color_Toolbar_ToggleButton_Endbg = Color.decode("#C9C9C9");

    /**
     * The selected gradient is symmetric: the same dark grey "#303030" at both ends, with white in
     * the middle.
     */
    public static Color Color_Toolbar_ToggleButton_Startbg_Selected = Color.decode("#303030");
    public static Color Color_Toolbar_ToggleButton_Midbg_Selected = Color.decode("#FFFFFF");
    public static Color Color_Toolbar_ToggleButton_Endbg_Selected = Color.decode("#303030");

    //用于没有启用的Toolbar按钮
    public static Color Color_Toolbar_ToggleButton_Startbg_Unabled = Color.blue;
    /**
     * All three disabled stops are blue, so this gradient has no visible colour change across its
     * range.
     */
    public static Color Color_Toolbar_ToggleButton_Midbg_Unabled = Color.blue;
    public static Color Color_Toolbar_ToggleButton_Endbg_Unabled = Color.blue;

    /**toolbar 上面可用按钮的字体颜色*/
    public static Color Color_Toolbar_Button_fg_Enabled = Color.WHITE;
    /**
     * toolbar 上面不可用按钮的字体颜色
     */
    public static Color Color_Toolbar_Button_fg_Unabled = Color.LIGHT_GRAY;

    /**
     * The status bar, price pairs header and price pairs groups repeat the toolbar's green,
     * near-white and blue stops, but as separate fields, so changing one group does not affect the
     * others.
     */
    public static Color Color_StatusBar_Startbg = Color.green;
    
    public static Color Color_StatusBar_Midbg = new Color(252, 252, 255);
    public static Color Color_StatusBar_Endbg = Color.blue;
    public static Color Color_PricePairsHeader_Startbg = Color.green;
    public static Color Color_PricePairsHeader_Midbg = new Color(252, 252, 255);
    public static Color Color_PricePairsHeader_Endbg = Color.blue;
    public static Color Color_PricePairs_Startbg = Color.green;
    public static Color Color_PricePairs_Midbg = new Color(252, 252, 255);
    public static Color Color_PricePairs_Endbg = Color.blue;
    
    public static Color Color_MyAccount_CollPanebg =  new Color(252, 252, 255);
    public static Color Color_MyAccount_CollPanefg = Color.BLUE;
    public static Color Color_TableGrid = Color.BLUE;
    /**
	 * 账户信息页面-标题显示栏-账户名称颜色
	 */
	public static Color Color_AccountContentPanelName_fg = Color.decode("#003366");


    /**
	 * 账户信息页面-术语说明字体显示颜色
	 */
	public static Color Color_TermExplain_Termfg = Color.decode("#003366");



	/**
	    * 选项卡标签的字体颜色
	    */
		public static Color Color_TabbedPanel_fg = Color.decode("#003366");


    /**
     * Activated titles use white text and deactivated titles use black.
     */
    public static Color Color_TitleLabel_fg_Deactivated = Color.BLACK;
    public static Color Color_TitleLabel_fg_Activated = Color.WHITE;
    public static Color Color_TraceList_bg_Selected = Color.CYAN;
    public static Color Color_TraceList_fg_Unselected = Color.BLACK;
    public static Color Color_TraceList_fg_Selected = Color.BLACK;

    /**信息名称的起始背景颜色（平台信息展示信息项）*/
    public static Color Color_BalanceListLabel_Start=Color.decode("#D4DCE3");
       
   /**信息名称的终止背景颜色（平台信息展示信息项）*/
    public static Color Color_BalanceListLabel_End=Color.decode("#F1F1F1");
       
   /**信息名称的中间背景颜色（平台信息展示信息项）*/
    public static Color Color_BalanceListLabel_Mid=Color.decode("#BCC9D4");

   /**信息展示区域的背景颜色（平台信息展示信息项）*/
    public static Color Color_CollapsPaneBg=Color.decode("#E5EAEF");

   /**渐变按钮的默认边框颜色*/
    public static Color Color_GradientButton_Border_Default =Color.BLACK;

    /**渐变切换按钮的默认边框颜色*/
    public static Color Color_GradientToggleButton_Border_Default= Color.WHITE;


    /**品种的字体的鼠标经过的时候显示的字体颜色*/
    public static Color PricePairs_ButtonHeader_fg_Enabled_MouseIn = Color.black;

    /**品种的买入卖出价格开始颜色(默认颜色)*/
    public static Color PricePairs_ButtonPrice_Startbg_Enabled = Color.decode("#FFFFFF");

    /**品种的买入卖出价格中间颜色(默认颜色)*/
    public static Color PricePairs_ButtonPrice_Midbg_Enabled = Color.decode("#EEEEEE");

    /**品种的买入卖出价格结束颜色(默认颜色)*/
    public static Color PricePairs_ButtonPrice_Endbg_Enabled = Color.decode("#D0D0D0");

    /**品种的买入卖出价格开始颜色(不可用)*/
    public static Color PricePairs_ButtonPrice_Startbg_Unabled = Color.LIGHT_GRAY;

    /**品种的买入卖出价格中间颜色(不可用)*/
    public static Color PricePairs_ButtonPrice_Midbg_Unabled = Color.LIGHT_GRAY;

    /**品种的买入卖出价格结束颜色(不可用)*/
    public static Color PricePairs_ButtonPrice_Endbg_Unabled = Color.LIGHT_GRAY;

    /**品种按钮的显示border颜色*/
    public static Color Color_PricePairs_ButtonBorder = new Color(51, 138, 210);

    /**品种边框颜色*/
    public static Color Color_PricePairsBorder = Color.decode("#E5EAEF");
    /**品种内边框颜色*/
    public static Color Color_PricePairsBorder_Inner = new Color(51, 138, 210);
     /**下单界面的品种按钮边框颜色*/
    public static Color Color_TradePanel_PricePairs_ButtonBorder =Color.decode("#CCD6E0");
    /**指数预测买入时的字体颜色**/
    public static Color Color_IFForecastFg_Buy = Color.BLUE;
    /**指数预测卖出时的字体颜色**/
    public static Color Color_IFForecastFg_Sell = Color.RED;

    /**消息盒子中代表“未读”的字体颜色*/
    public static Color Color_MessageUnread=Color.BLUE;

    /**资金占用进度条的正常背景颜色**/
    public static Color Color_AccountProgressBg_Normal = Color.white;

    /**资金占用率正常时的字体颜色**/
    public static Color Color_AccountProgressFontColor_OM = new Color(0,120,0);
    /**资金占用率过高时的字体颜色**/
    public static Color Color_AccountProgressFontColor_MC = new Color(120,0,0);

    /**资金占用率正常时的颜色**/
    public static Color Color_AccountProgressFg_OM = new Color(0,200,0);
    /**资金占用率偏高时的颜色**/
    public static Color Color_AccountProgressFg_MC1 = Color.YELLOW;
    /**资金占用率过高时的颜色**/
    public static Color Color_AccountProgressFg_MC2 = Color.RED;

     /**警告字体的颜色*/
    public static Color Color_PriceWarning_Warning=Color.YELLOW;

    /**
     * Flash1 and Flash2 share a white foreground and differ only in background, green versus
     * yellow.
     */
    public static Color Color_PriceWarning_Flash1_fg=Color.WHITE;
    public static Color Color_PriceWarning_Flash1_bg=Color.GREEN;

    public static Color Color_PriceWarning_Flash2_fg=Color.WHITE;
    public static Color Color_PriceWarning_Flash2_bg=Color.YELLOW;

     /**浮动对话框标题栏的背景颜色*/
    public static Color FloatDialog_topBar_bg=Color.BLACK;

    public static Color FloatDialog_topBar_fg=Color.WHITE;
    public static Color Color_AboutDialog_Border=Color.BLUE;

    public static Color Color_AboutDialog_ProductInfoText=Color.BLUE;
    
    public static Color Color_AboutDialog_ReleaseTimeText=Color.BLUE;
    
    /**止损移动输入合法背景颜色*/
    public static Color Color_StopMoveInputValid = new Color(255,255,255);
    /**止损移动输入不合法背景颜色*/
    public static Color Color_StopMoveInputError = new Color(255,255,180);
    /**
     * Pink is a plain AWT constant; the register update message beside it is red.
     */
    public static Color Color_UserRegisterDescription_fg =Color.PINK;
    /**注册信息修改提醒*/
    public static Color Color_Register_fg_UpdateMsg=Color.RED;

    /**
     * A dark navy (10,30,100) background for the echelon area, distinct from the lighter grey of
     * the echelon lights below.
     */
    public static Color Color_Echelon_Bg = new Color(10, 30, 100);

    public static Color Color_EchelonLight_Bg =new Color(180,180,180);
    /**
     * The six levels run from red (255,30,30) through a lighter red (255,50,50), orange-yellow
     * (255,200,0) and yellow (255,255,0) to green. Levels five and six are both (0,250,0), so they
     * look the same.
     */
    public static Color Color_EchelonLight_Fg1 = new Color(255,30,30);
    public static Color Color_EchelonLight_Fg2 = new Color(255,50,50);
    public static Color Color_EchelonLight_Fg3 = new Color(255,200,0);
    public static Color Color_EchelonLight_Fg4 = new Color(255,255,0);
    public static Color Color_EchelonLight_Fg5 = new Color(0,250,0);
    public static Color Color_EchelonLight_Fg6 = new Color(0,250,0);

    public static Color Color_SysUndecorateDialogBorder =Color.BLUE;

     /**持仓统计颜色*/
    public static Color Color_PositonStatBg=new Color(170,170,170);
    
    /**净仓颜色**/
    public static Color Color_OpenPosSummary_netColor = new Color(245,245,255);
    /**买入颜色**/
    public static Color Color_OpenPosSummary_buyColor = new Color(220,255,220);
    /**卖出颜色**/
    public static Color Color_OpenPosSummary_sellColor = new Color(255,220,220);

    /**
     * The plain default cell background is white, separate from the light blue (205,225,249) price
     * cell background above.
     */
    public static Color Color_DefaultTableCellBackground = Color.WHITE;
    /**
     * The gradient stops for buy cells start as null, while the flat PriceTable_CellColor_bg_Buy
     * has a value. A reader of these stops gets null until they are assigned.
     */
    public static Color PriceTable_CellColor_Startbg_Buy = null;
    public static Color PriceTable_CellColor_Midbg_Buy = null;
    public static Color PriceTable_CellColor_Endbg_Buy = null;

    public static Color PriceTable_CellColor_Startbg_Flash_Rise = null;
    /**
     * Only the flat flash background has a value (red for rise); its start, middle and end
     * gradient stops are null.
     */
    public static Color PriceTable_CellColor_bg_Flash_Rise = Color.RED;
    public static Color PriceTable_CellColor_Midbg_Flash_Rise = null;
    public static Color PriceTable_CellColor_Endbg_Flash_Rise = null;


    /**
     * The sell gradient stops are null as well, alongside the set flat sell background.
     */
    public static Color PriceTable_CellColor_Startbg_Sell = null;
    public static Color PriceTable_CellColor_Midbg_Sell = null;
    public static Color PriceTable_CellColor_Endbg_Sell = null;

    public static Color PriceTable_CellColor_Startbg_Flash_Fall = null;
    /**
     * The fall flash follows the same pattern as the rise flash: a blue flat background with null
     * gradient stops.
     */
    public static Color PriceTable_CellColor_bg_Flash_Fall = Color.BLUE;
    public static Color PriceTable_CellColor_Midbg_Flash_Fall = null;
    public static Color PriceTable_CellColor_Endbg_Flash_Fall = null;

    // 涨跌默认前景
    public static Color PriceTable_CellColor_fg_Rise = null;
    /**
     * All four rise and fall foregrounds, flashing or not, start as null, unlike the buy and sell
     * foregrounds, which default to black.
     */
    public static Color PriceTable_CellColor_fg_Fall = null;
    public static Color PriceTable_CellColor_fg_Flash_Rise = null;
    public static Color PriceTable_CellColor_fg_Flash_Fall = null;
    
    /** 登录界面标签的前景色 */
    public static Color Color_Login_LabelForColor = Color.BLACK;
    
   /**主背景色*/
    public static Color Color_BackgroundColor = new Color(12, 86, 171);
    /**文字/轮廓色*/
    public static Color Color_ForColor = Color.black;
    /**图表工具栏*/
    public static Color Color_ChartToolForColor = Color.white;
    /**表头文字色*/
    public static Color Color_TableHeaderColor = Color.white;
    public static Color Color_PerterSingColor = Color.red;
    public static Color Color_OtherForgroundColor = Color.BLACK;

    /**账户信息显示栏背景色*/
    public static Color Color_AccountStateBgColor = new Color(230,227,223);
    /**持仓颜色*/
    public static Color Color_OpenPosCountBgColor = new Color(160,161,162);
    /**选项卡及工具栏背景 */
    public static Color Color_PanelBackgroundColor = new Color(230,227,223);
    /**刷新 成功**/
    public static Color Color_Refresh_Success = new Color(0,255,0);
    /**刷新失败**/
    public static Color Color_Refresh_Failed = new Color(255,0,0);

    /**
     * The look-and-feel settings below have no initializer and are null until assigned.
     */
    public static String PredefineLookAndFeel;

    public static String Office2003_theme;

    public static String LookAndFeel;

    public static String Shadingtheme;

    /**
     * Being a BigDecimal, equals treats 1.0 and 1.00 as different values while compareTo returns 0
     * for them, so comparisons of this style depend on which is used.
     */
    public static BigDecimal LookAndFeel_Style;

    public static String ColorName_Office2003;

    /**
     * Sets LookAndFeel, PredefineLookAndFeel, Shadingtheme and LookAndFeel_Style back to null.
     * Office2003_theme and ColorName_Office2003 keep their values. Nothing here is synchronized,
     * so another thread may see old and new values mixed.
     */
    public static void resetLookAndFeelParam() {
        LookAndFeel = null;
        PredefineLookAndFeel = null;
        Shadingtheme = null;
        LookAndFeel_Style = null;
    }
}
