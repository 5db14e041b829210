/*
 * Holds the image file names used across the client as public static String fields, each set to a
 * default bare file name. ClientImageCaptain.updateImage later reads a key/value image file. For
 * every key that equals a field name here, it overwrites that field by reflection, so the field
 * names also act as configuration keys. Code that reads a field before that update sees the
 * default, and code that reads it afterwards sees the configured value.
 */
package allone.ex01.client.config;

import unnamed.LoginActionSource;

/**
 * Holds no methods. The fields stay public, static and non-final because Field.set in
 * ClientImageCaptain can only replace them in that form. A final field would make set throw, the
 * captain's loop would swallow that error, and the default would stay in place.
 */
public class ClientImage implements LoginActionSource{
	//不在langinfo表中的动态加载信息
	public static String Icon_Refresh = "refresh.png";
	/**
	 * Icon_Login_Progress and Icon_login_progress further down differ only in case and name the
	 * same file. getField matches keys case-sensitively, so the config must set each key on its
	 * own to change both.
	 */
	public static String Icon_Login_Progress="login_progress.gif";
	public static String Icon_Login_TOP="login_top.jpg";
	public static String Icon_Login_BOTTOM="login_bottom.jpg";
	/**
	 * close.png is also the default of Icon_FloatBlockBtn_close and Icon_AlertClose. They are
	 * separate fields, so a config entry for one key leaves the others at close.png.
	 */
	public static String Icon_Login_CLOSE="close.png";
	public static String Icon_ToolBarIcon_Exit = "exit.gif";
	public static String Icon_ToolBarIcon_Help = "help.gif";
	public static String Icon_ToolBarIcon_OnlineCall = "onlineCall.gif";
	
	public static String Icon_ToolBarIcon_WinStyle = "winStyle.gif";
	
	public static String Icon_ToolBarIcon_SysMsg = "sysMsg.gif";
	public static String Icon_ToolBarIcon_Orders = "orders.gif";
	public static String Icon_ToolBarIcon_Openposition = "openposition.gif";
	public static String Icon_ToolBarIcon_GraphWin = "graphWin.gif";
	public static String Icon_ToolBarIcon_QuoteWin = "quoteWin.gif";
	public static String Icon_ToolBarIcon_PriceWarning = "Palert.gif";
	public static String Icon_ToolBarIcon_WTXD = "Order.gif";//委托下单
	public static String Icon_ToolBarIcon_SJXD = "Mkt.gif";//市价下单
	
	public static String Icon_FloatBlockBtn_close = "close.png";
	
	/**
	 * ok_small.png and forbid_small.png are shared with the Icon_PriceTableCell_ fields below.
	 * These are again independent fields, each overridden by its own key.
	 */
	public static String Icon_PricePairs_Header_Tradable = "ok_small.png";
	public static String Icon_PricePairs_Header_Untradable = "forbid_small.png";
	public static String Icon_PricePairs_Header_ForbidTrade = "err_small.png";
	public static String Icon_PricePairs_Header_MenuButton = "combobox_1.png";
	public static String Icon_PricePairs_Header_MenuButton_MouseIn = "combobox_1_mouseIn.png";
	
	public static String Icon_PricePairs_Button_Buy = "up_small_2.png";
	public static String Icon_PricePairs_Button_Buy_MouseIn = "up_small_2_mouseIn.png";
	
	public static String Icon_PricePairs_QuoteRise = "up_small_1.png";
	
	public static String Icon_PricePairs_QuoteFall = "down_small_1.png";
	public static String Icon_PricePairs_Button_Sell = "down_small_2.png";
	public static String Icon_PricePairs_Button_Sell_MouseIn = "down_small_2_mouseIn.png";
	
	public static String Icon_PriceTableCell_Tradable = "ok_small.png";
	public static String Icon_PriceTableCell_Untradable = "forbid_small.png";
	
	public static String Icon_PriceTableCell_Chart = "chart_small.png";
	public static String Icon_PageDown = "pageDown.png";
	public static String Icon_PageUp = "pageUp.png";
	public static String Icon_TradeResult_Succeed = "ok_big.png";
	public static String Icon_TradeResult_Falied = "err_big.png";
	
	public static String Icon_LoginBg = "loginbg.png";
	public static String Icon_InitBg = "init.png";
	public static String Icon_MainFrameLogo = "titleBar.png";
	
	public static String Icon_MainFrameTitleLogo = "logo_small.png";
	
	
	public static String Icon_ContentPanel_FocusMkt = "small_focusmkt.png";
	public static String Icon_ContentPanel_HotMkt = "small_hotmkt.png";
	public static String Icon_ContentPanel_RecentTrade = "small_recenttrade.png";
	
	/**
	 * Lost and Reconnecting both default to unlink.gif, so the two states show the same image
	 * unless the image file gives one of them another file name.
	 */
	public static String Icon_ConnectStatus_Lost = "unlink.gif";//连接丢失时的标示
	public static String Icon_ConnectStatus_Connect = "linked.gif";//已经连接的标示
	public static String Icon_ConnectStatus_Reconnecting = "unlink.gif";//已经连接丢失,重连中的标示
	
	public static String Icon_FrameIcon_Price = "pricelist.png";
	public static String Icon_FrameIcon_Close = "closelist.png";
	
	
	public static String Icon_FrameIcon_Summary = "positionlist.png";
	
	
	public static String Icon_FrameIcon_Order = "tradelist.png";
	
	
	
	/**
	 * Same default file as Icon_FrameIcon_Order. Icon_FrameIcon_Message_Read likewise shares
	 * messageReaded.png with Icon_MessageStatus_Read.
	 */
	public static String Icon_FrameIcon_Trade = "tradelist.png";
	public static String Icon_FrameIcon_New = "newlist.png";
	public static String Icon_FrameIcon_ForeignRequest = "foreignrequestlist.png";
	
	public static String Icon_FrameIcon_ForeignHistroy = "foreignhislist.png";
	public static String Icon_TabPaneBg = "tabbg.png";
	public static String Icon_TabArc = "arcIcon.png";
	
	public static String Icon_AlertClose = "close.png";
	
	public static String Icon_MessageStatus_Read = "messageReaded.png";
	public static String Icon_MessageStatus_Unread = "messageUnreaded.png";
	
	public static String Icon_FrameIcon_Message_Read = "messageReaded.png";
	public static String Icon_FrameIcon_Message_Unread = "unReadMessage.gif";
	public static String Icon_Message_TradeDisabled = "pleaseCallMsg.gif";
	
	public static String Icon_PriceWarning = "pricewarning.gif";
	
	public static String Icon_PricePairs_Header_MktClosed = "mktclose.png";
	
	
	public static String Icon_ChartTemplete = "chartTemplete.gif";
	public static String Icon_Chart_GuidesButton = "chartGuides.gif";
	public static String Icon_Chart_CycleButton = "chartCycle.gif";
	
	public static String Icon_NewChart = "newChart.gif";
	
	public static String Icon_PriceFloatBlock = "blockprice.gif";
	
	//关于页面
	public static String Icon_AboutLogo = "login_top.jpg";
	
	//登录页中的显示 隐藏与登录进度
	public static String Icon_AccounStatusShow="accStatusShow.png";
	public static String Icon_AccounStatusHide="accStatusHide.png";
	public static String Icon_login_progress="login_progress.gif";
	
	public static String Icon_Menu_pos = "men_pos.png";
	//关于
	public static String Icon_Menu_about = "menu_about.png";
	
	//修改密码
	public static String Icon_Menu_changepwd = "menu_changepwd.png";
	
	//退出
	public static String Icon_Menu_exit = "menu_exit.png";
	//在线帮助
	public static String Icon_Menu_help = "menu_help.png";
	//在线咨询
	public static String Icon_Menu_online = "menu_online.png";
	
	//持仓报表
	public static String Icon_Menu_openpos = "menu_openpos.png";
	//挂单
	public static String Icon_Menu_orderpos = "menu_orderpos.png";
	
	//价格警报
	public static String Icon_Menu_pricewaring = "menu_pricewaring.png";
	//报价
	public static String Icon_Menu_quote = "menu_quote.png";
	//出入金
	public static String Icon_Menu_withdraw = "menu_withdraw.png";
	//报表
	public static String Icon_Menu_report = "menu_withdraw.png";
	//隐藏内层菜单
	public static String Icon_Menu_Hide = "menu_hide.png";
	//显示内层菜单
	public static String Icon_Menu_Show = "menu_show.png";
	//其它菜单
	public static String Icon_Menu_Other = "menu_other.png";
	
	/**
	 * The config key must be spelled exactly Icon_Menu_Cacl to override this field, whatever the
	 * file name is.
	 */
	public static String Icon_Menu_Cacl = "menu_calc.png"; //计算器
	
	//账户状态栏
	public static String Icon_AccountStateHide = "acctStateHide.png";
	/**
	 * These acctState fields are distinct from the Icon_AccounStatus fields above and have
	 * different default files.
	 */
	public static String Icon_AccountStateShow = "acctStateShow.png";
	
	
}
