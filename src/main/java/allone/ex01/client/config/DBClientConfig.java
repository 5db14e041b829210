/*
 * Reads client options that are kept in the database and served through
 * TradeDataCache.getClientConfig. Each is keyed by the client ID from Configuration, an underscore
 * and a property name. Boolean options are true only when the stored value equals "true" ignoring
 * case, with a per-option default of true or false when there is no entry or value. Link options
 * also require type 1 and a link longer than one character. getAllCfgKeys lists the keys, and
 * parseNewsSourceCfg turns the news source value into NewsSource objects.
 */
package allone.ex01.client.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jedi.v7.comm.datastruct.DB.OtherClientConfig;

import allone.ex01.client.frame.FrameKeys;
import allone.ex01.client.news.source.NewsSource;
import unnamed.TradeDataCache;

/**
 * 客户端属性(存在数据库,主要是一些界面链接的配置,版权信息等)
 *
 */
public class DBClientConfig implements FrameKeys,Serializable{
	private static final long serialVersionUID = 5576138023030422542L;

	/**
	 * Login, WebRoot and TradeUnitsList appear in getAllCfgKeys without the client ID prefix; the
	 * handbook key carries a locale suffix instead.
	 */
	public static final String propertyKey_Login = "login";					//是否显示登陆窗口
	public static final String propertyKey_WebRoot = "WebRoot";//官网根目录,用户手册以及关于页面公司连接使用
	public static final String propertyKey_CommLabel_About_ProductInfo ="CommLabel_About_ProductInfo";
	public static final String propertyKey_CommLabel_About_ReleaseTime ="CommLabel_About_ReleaseTime";
	public static final String propertyKey_Description_About_CompanyInfo="Description_About_CompanyInfo";
	public static final String propertyKey_Description_About_Notice="Description_About_Notice";
	public static final String propertyKey_Description_About_CopyRight="Description_About_CopyRight";

	public static final String propertyKey_FrameTitle_MainFrame="FrameTitle_MainFrame";
	public static final String propertyKey_PopWinLink="Popwin";
	public static final String propertyKey_PopWinLinkName="Popwin_title";
	public static final String propertyKey_iPS_WithdrawLink="IPS_WithdrawLink";
	
	public static final String propertyKey_HandbookRoot="HandbookRoot";
	public static final String propertyKey_TradeUnitsList="TradeUnitsList";
	//出入金链接
	public static final String propertyKey_withdrawAndDepositLink="WithdrawAndDepositLink";
	
	//是否显示强制平仓的提醒
	public static final String propertyKey_ShowForceOpenPosition="ShowForceOpenPosition";
	
	public static final String propertyKey_TableLowFloatPip="TableLowFloatPip";
	
	//新闻列表名称
	public static final String propertyKey_NewsSource="NewsSource";
	
	//是否显示境外出入金
	public static final String propertyKey_isForeign="isUseForeignDelivery";
	
	//修改出金密码
	public static final String propertyKey_ShowChangeCapitalPassword="isShowCapitalPassword";
	
	
	
	/**
	 * Prefix for isDefaultShowFrame: the frame name PriceFrame is looked up as
	 * <ID>_ShowPriceFrame.
	 */
	private static final String ShowFramePrefix = "Show"; 
	
	private static final String HasFundRight = "HasFundRight";
	
	public static NewsSource[] getPresetNewsSource() {

		OtherClientConfig config = TradeDataCache.getClientConfig(getClientConfigKey(propertyKey_NewsSource));

		// The value is trimmed before parsing; no entry or a null value gives an empty array.
		if (config != null && config.getValue() != null) {
			String value = config.getValue().trim();

			return parseNewsSourceCfg(value);
		} else {
			return new NewsSource[0];
		}
	}
	
	/**
	 * 显示入金连接
	 * @return
	 */
	public static String getIPSDepositLink(){
		return getLink(propertyKey_iPS_WithdrawLink);
	}
	
	private static String getLink(String key){
		OtherClientConfig config = TradeDataCache.getClientConfig(getClientConfigKey(key));
		
		// Returns null unless the entry has type 1 and its trimmed link is longer than one
		// character. For example, " a " trims to "a" and yields null.
		if (config != null) {
			
			// 类型1 表示链接配置
			if (config.getType() != 1)
				return null;
		
			String link = config.getLink();
			
			if (link != null && link.trim().length() > 1)
				return link.trim();
		}
		return null;
	}
	
	
	
	
	private static NewsSource[] parseNewsSourceCfg(String cfg) {
		if (cfg.length() == 0)
			return new NewsSource[0];
		List list = new ArrayList();
		// Entries are separated by | and fields by commas, and only entries with exactly two
		// fields become a NewsSource. For example, "A,x|B|C,y,z|D," keeps only A,x, since "D,"
		// splits into one field.
		String[] entries = cfg.split("\\|");

		for (String entry : entries) {
			String[] parts = entry.split(",");

			if (parts.length == 2) {
				NewsSource ns = new NewsSource(parts[0], parts[1], true);

				list.add(ns);
			}
		}
		return (NewsSource[]) list.toArray(new NewsSource[0]);

	}
	
	public static void main(String[] args) {
		System.out.println("as|das;dfa,sdf".split("").length);
		System.out.println("as|das;dfa,sdf".length());
	}

	public static String getHandbookRoot(Locale locale){
		// Returns a key name, not a value: the handbook key for the given locale, without the
		// client ID prefix.
		return getLocaleParamKey(propertyKey_HandbookRoot, locale);
	}
	
	/**
	 * 获得出入金连接
	 * @return
	 */
	public static String getWithdrawAndDepositLink(){
		OtherClientConfig config = TradeDataCache.getClientConfig(getClientConfigKey(propertyKey_withdrawAndDepositLink));
		
		if (config != null) {
			
			// Same rule as getLink: type 1 and a trimmed link longer than one character.
			if (config.getType() != 1)
				return null;
		
			String link = config.getLink();
			
			if (link != null && link.trim().length() > 1)
				return link.trim();
		}
		return null;

	}
	
	
	public static  String[] getAllCfgKeys(Locale locale){
		
		// getHandbookRoot(locale) contributes HandbookRoot_<locale> here, so the listed handbook
		// key depends on the locale passed in.
		String[] cfgKeys ={
				propertyKey_Login,
				propertyKey_WebRoot,
				getHandbookRoot(locale),
				
				getClientConfigKey(propertyKey_CommLabel_About_ProductInfo),
				getClientConfigKey(propertyKey_CommLabel_About_ReleaseTime),
				
				getClientConfigKey(propertyKey_Description_About_CompanyInfo),
				getClientConfigKey(propertyKey_Description_About_Notice),
				getClientConfigKey(propertyKey_Description_About_CopyRight),
				
				getClientConfigKey(propertyKey_FrameTitle_MainFrame),
				getClientConfigKey(propertyKey_PopWinLinkName),getClientConfigKey(propertyKey_PopWinLink),
				
				getClientConfigKey(propertyKey_ShowChangeCapitalPassword),
				
				getClientConfigKey("ShowAccActivityFrame"),
				getClientConfigKey("ShowChartFrame"),
				getClientConfigKey("ShowFocusMKTFrame"),
				getClientConfigKey("ShowHotMKTFrame"),
				getClientConfigKey("ShowMessageFrame"),
				getClientConfigKey("ShowOrderFrame"),
				getClientConfigKey("ShowPositionFrame"),
				getClientConfigKey("ShowPriceFrame"),
				getClientConfigKey("ShowRecentTradeFrame"),
				getClientConfigKey("ShowTradeFrame"),
				getClientConfigKey("ShowNewsFrame"),
				getClientConfigKey("ShowClosedPositionFrame"),
				getClientConfigKey("ShowOpenPosSummaryFrame"),
				
				getClientConfigKey(propertyKey_NewsSource),
				getClientConfigKey(propertyKey_ShowForceOpenPosition),
				getClientConfigKey(propertyKey_TableLowFloatPip),
				//境外出入金
				getClientConfigKey(propertyKey_isForeign),
				
				getClientConfigKey(propertyKey_withdrawAndDepositLink),
				getClientConfigKey(propertyKey_iPS_WithdrawLink),
				
				getClientConfigKey(HasFundRight),
				
				propertyKey_TradeUnitsList
				};
		return cfgKeys;
	}
	
	/**
	 * 获取多语言的KEY值,如用户手册WEB地址,带有语言区别
	 * @param key
	 * @param locale
	 * @return
	 */
	private static String getLocaleParamKey(String key,Locale locale)
	{
		// Locale zh_CN gives HandbookRoot_zh_CN; a null locale falls back to the _en suffix.
		return key + (locale == null ? "_en" : "_" + locale.toString());
	}
	
	public static boolean isShowForceOpenPosition()
	{
		OtherClientConfig config = TradeDataCache.getClientConfig(getClientConfigKey(propertyKey_ShowForceOpenPosition));
		// No entry or no value defaults to true. Any value other than "true" in some letter case,
		// such as "yes", gives false.
		if(config != null && config.getValue() != null)
			return config.getValue().equalsIgnoreCase("true");
		else
			return true;
	}
	
	/**
	 * With a client ID of A1, the key NewsSource becomes A1_NewsSource.
	 */
	public static String getClientConfigKey(String key){
		String result =Configuration.getID()+"_"+key;
		return Configuration.getID()+"_"+key;
	}
	
	/**
	 * 根据database中境外出入金的配置决定是否使用境外出入金,未配置时为true
	 * @return
	 */
	public static boolean isUseForeignDelivery()
	{
		return getDBClientConfigValue(propertyKey_isForeign);
	}
	
	//读取database中此项的配置值,未配置时为true
	public static boolean getDBClientConfigValue(String key){
		OtherClientConfig config = TradeDataCache.getClientConfig(getClientConfigKey(key));
		// Defaults to true when unset, the same default as isShowForceOpenPosition.
		if(config != null && config.getValue() != null)
			return config.getValue().equalsIgnoreCase("true");
		else
			return true;
	}
	public static boolean isShowCapitalPassword()
	{
		OtherClientConfig config = TradeDataCache.getClientConfig(getClientConfigKey(propertyKey_ShowChangeCapitalPassword));
		// Unlike the options above, an unset value here defaults to false.
		if(config != null && config.getValue() != null)
			return config.getValue().equalsIgnoreCase("true");
		else
			return false;
	}
	
	public static boolean isDefaultShowFrame(String frameName)
	{
		OtherClientConfig config = TradeDataCache.getClientConfig(getClientConfigKey(ShowFramePrefix+frameName));
		// A frame is shown by default only when its entry is explicitly true.
		if(config != null && config.getValue() != null)
			return config.getValue().equalsIgnoreCase("true");
		else
			return false;
	}

	
	public static boolean hasFundRight()
	{
		OtherClientConfig config = TradeDataCache.getClientConfig(getClientConfigKey(HasFundRight));
		if(config != null && config.getValue() != null)
			return config.getValue().equalsIgnoreCase("true");
		else
			return false;
	}
}
