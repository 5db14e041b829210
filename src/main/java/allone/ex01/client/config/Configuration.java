/*
 * Loads the client's settings from config/clientConfig.xml under the working directory into static
 * fields and maps, which the rest of the client then reads through static getters. configure runs
 * parseFile, which parses the file with VTD-XML and passes one shared VTDNav cursor, starting on
 * the root element, through a fixed sequence of parse methods. Each of those steps into child
 * elements and steps back to the parent before returning, so the next method again starts at the
 * root. Payment settings come from a second parse of the same file through XMLCaptain, and any
 * failure is rethrown unchecked through sneakyThrow.
 */
package allone.ex01.client.config;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import com.jidesoft.plaf.LookAndFeelFactory;
import com.ximpleware.NavException;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import unnamed.LoginActionSource;
import unnamed.TradeDataCache;

/**
 * <p>
 * Title:读取客户端配置文件
 * </p>
 * <p>
 * Description:读取客户端配置文件
 * 
 * 读取CfgFile 成员变量
 * 
 * </p>
 * 
 */
public class Configuration implements LoginActionSource
{
	// 客户端ID标识
	public static final String ClientID = "C7";

	// 客户端配置文件名
	public static final String ConfigureFileName = "clientConfig.xml";

	public static final String ID_ClientCfgFile_Price = "Price";

	public static final String ID_ClientCfgFile_Orders = "Orders";

	public static final String ID_ClientCfgFile_OpenPos = "OpenPos";

	public static final String ID_ClientCfgFile_FocusMkt = "FocusMkt";

	public static final String ID_ClientCfgFile_RecentTrade = "RecentTrade";

	public static final String ID_ClientCfgFile_PriceFrame = "PriceFrame";

	public static final String ID_ClientCfgFile_OpenPosFrame = "OpenPosFrame";

	public static final String ID_ClientCfgFile_OrdersFrame = "OrdersFrame";

	public static final String ID_ClientCfgFile_MessageFrame = "MessageFrame";

	public static final String ID_ClientCfgFile_FocusMktFrame = "FocusMktFrame";

	public static final String ID_ClientCfgFile_RecentTradeFrame = "RecentTradeFrame";

	public static final String ID_ClientCfgFile_Message = "Message";

	public static final String ID_ClientCfgFile_Chart = "Chart";

	public static final String ID_ClientCfgFile_FloatPriceBlock = "FloatPriceBlock";

	public static final String ID_ClientCfgFile_Globe = "Globe";

	public static final String ID_ClientCfgFile_TradeSpaceFrame = "TradeSpaceFrame";
	
	// token 名称
	public static final String Token_Function = "Function";

	public static final String Token_ClickTrade = "ClickTrade";
	
	public static final String Token_Trade = "Trade";
	
    public static final String Token_AccountStatus = "AccountStatus";
    
    public static final String AttribName_UnsignUsableMargin = "unsignUsableMargin";
    
	/**
	 * Function id to Boolean enabled flag, filled by parseFunctionList; a duplicate id keeps the
	 * last element's flag.
	 */
	private static HashMap functionMap = new HashMap();

	// Key: 语言名称 (配置文件中定义) ; Value : Locale
	private static HashMap langMap = new HashMap();

	// Key: 风格名称 (配置文件中定义) ; Value : LookAndFeelInfo
	private static HashMap colorMap = new HashMap();
	
	// key: ID;
	private static HashMap initCaptainMap =  new HashMap();

	// 采用颜色名称
	private static String defaultColor;

	// 采用语言名称
	private static String defaultLang;

	private static String layoutXmlFile;

	// 采用的字体文件
	private static String fontFileName;

	// 采用的propFileEncoding
	private static String propFileEncoding = "UTF-16";

	// 客户ID
	private static String id = "";

	// 登录界面配置
	private static LoginCfg loginCfg = new LoginCfg();

    // 客户化版本
	private static String version = "";

	// 默认种类
	private static String defaultType = "";
	
	// 仅在默认种类为simple3时设置
	private static String withdrawType = "";
	
	/**
	 * Created only when a Trade element exists under the root, so getTradeConfig returns null for
	 * a file without one.
	 */
	private static TradeConfig tradeCfg;
	
	// 是否允许取消click trade设置
	private static boolean cancelClickTrade = true;
	
	// 是否显示版本号 
	private static boolean showVersion = true;

	/**
	 * Holds the int value of the LookAndFeelFactory field named in the LookAndFeel element; stays
	 * at this initial value when that element is missing or has no text.
	 */
	private static int lookAndFeel = 4;

    // 存入金的相关配置
	private static PaymentChannel withdrawConfigNode = new PaymentChannel();
	
	// 是否去掉FreeMargin负值
	private static boolean unsignUsableMargin = true;
	
	/**
	 * Table id to TableConfigNode, built from the node children of the root-level Table element.
	 */
	private static HashMap tableCfgMap = new HashMap();
	
	// 客户端显示名称
	private static String name = "";
	
	/**
	 * OtherConfig name to value; an element lacking either attribute adds nothing.
	 */
	private static HashMap otherConfigMap = new HashMap();

	/**
	 * Upper-cased mark to upper-cased withType, filled by parseWithdrawCfg, so lookups must use
	 * the upper-case form.
	 */
	private static HashMap withTypeMap = new HashMap();

	// 软体启动画面的网页连结
	// LinkedHashMap 确保按照定义的顺序加載
	private static LinkedHashMap startLinkInfoMap = new LinkedHashMap();
	
	// 按钮与超链接
	// LinkedHashMap 确保按照定义的顺序加載
	private static LinkedHashMap linkInfoMap = new LinkedHashMap();
	
	// 菜单栏
	private static HashMap menuMap = new HashMap();

    /**
     * Action id to ActionNode from root-level Action elements; the Action children of Login go
     * into linkInfoMap instead.
     */
    private static HashMap actionMap = new HashMap();

    // 报告表格设置
	private static Map reportTableMap = new HashMap();

	public static PaymentChannel getWithdrawConfigNode()
	{
		return withdrawConfigNode;
	}

	public static String getDefaultType()
	{
		// Upper-cases the stored value, so "simple3" in the file is reported as "SIMPLE3"; stays
		// empty until parseWithdrawCfg finds a defaultType attribute.
		return defaultType.toUpperCase();
	}

	public static boolean isFunctionEnabled(String functionId)
	{
		// An id missing from the file gives false, so a function is on only when listed with
		// enabled="true".
		boolean result = false;
		if (functionMap.containsKey(functionId))
		{
			result = ((Boolean) functionMap.get(functionId)).booleanValue();
		}
		return result;
	}
	
	public static TradeConfig getTradeConfig()
	{
		return tradeCfg;
	}

	public static String getDefaultWithdrawType()
	{
		return withdrawType.toUpperCase();
	}

	public static int getLookAndFeel()
	{
		return lookAndFeel;
	}

	public static String getID()
	{
		return id;
	}

	public static void configure()
	{
		// Getters hold file values only after this runs; a second call re-reads the file and adds
		// to the existing maps without clearing them, so entries removed from the file remain.
		parseFile();
	}

	public static LookAndFeelInfo getDefaultColorInfo()
	{
		// Null when the Color default attribute names no Style that parseColorCfg stored, or
		// before configure has run.
		return (LookAndFeelInfo) colorMap.get(defaultColor);
	}
	
	public static LookAndFeelInfo getColorInfo(String colorName)
	{
		return  (LookAndFeelInfo) colorMap.get(colorName);
	}

	public static String getDefaultLangName()
	{
		return defaultLang;
	}

	public static String getLayoutXmlFile()
	{
		return layoutXmlFile;
	}

	private static void parseFile()
	{
        // 读取配置文件
		String configureFileName = System.getProperty("user.dir")
				+ File.separator + "config" + File.separator
				+ ConfigureFileName;

		// The path depends on the user.dir property at call time, so the file is looked up in a
		// config folder under the working directory.
		try
		{
			VTDGen vg = new VTDGen();
			// The false argument turns off namespace awareness; a false return for an unreadable
			// or malformed file becomes an exception before any field is set.
			if (!vg.parseFile(configureFileName, false))
			{
				throw new Exception("Parse ClientConfig.xml Failed!");
			}
			// The navigator starts on the root element; parseRoot reads its attributes directly,
			// and each later method needs the cursor handed back at the root.
			VTDNav vn = vg.getNav();
			
			parseRoot(vn);				
			// 可配置登入說明
			parseLoginCfg(vn);
			// 启动窗口超链接
			parseStartHyperLink(vn);			
			
			parseLangCfg(vn);
			
			parseColorCfg(vn);
			
			parseFontCfg(vn);
			
			parsePropFileEncodingCfg(vn);
			
			parseLookAndFeel(vn);	

			parseInitCaptainCfg(vn);
			
			parseOtherConfig(vn);
						
			parseFunctionList(vn);
			
			// Takes the file name rather than vn and parses the file again with XMLCaptain, so its
			// place in this sequence does not move the shared cursor.
			parseWithdrawCfg(configureFileName);
			
			parseClickTrade(vn);
			
			parseTradeConfig(vn);			
									
			parseActionCfg(vn);
			
			parseMenu(vn);		
			
			parseTableConfig(vn);
			
			parseReportConfig(vn);
			
			parseAccountStatusConfig(vn);
			
		} catch (Throwable t)
		{
			// Any Throwable, checked or not, leaves unwrapped; the throw keyword here only tells
			// the compiler the path ends.
			throw sneakyThrow(t);
		}
	}
	
	public static boolean isUnsignUsableMargin()
	{
	    return unsignUsableMargin;
	}
	
	private static void parseAccountStatusConfig(VTDNav vn) throws NavException
	{
	    // FC moves to the first child with that name and leaves the cursor where it was when none
	    // exists, which is why the P step back sits inside the if.
	    if (vn.toElement(VTDNav.FC, Token_AccountStatus)){
	        
	        int index = vn.getAttrVal(AttribName_UnsignUsableMargin);
	        if (index >= 0){
	            String value = vn.toString(index).toString().trim();
	            // Any value other than "true", case ignored, turns the flag off; a missing
	            // attribute keeps the initial true.
	            unsignUsableMargin = value.equalsIgnoreCase("true");
	        }
            
            vn.toElement(VTDNav.P);
        }
	}
	
	private static void parseTableConfig(VTDNav vn) throws NavException
	{
		// Two levels are entered here, Table and then its node children, so two P steps are needed
		// to get back to the root.
		if (vn.toElement(VTDNav.FC, "Table")){
			
			if ( vn.toElement(VTDNav.FC, "node") ){
				//开始解析Table
				do{
					// A node without an id is skipped; a duplicate id replaces the earlier
					// TableConfigNode.
					int index = vn.getAttrVal("id");
					if (index >= 0){
						String id = vn.toString(index).trim();
						TableConfigNode node = new TableConfigNode(id);
					
						index = vn.getAttrVal("type");
						if (index >= 0){
							String scrollType = vn.toString(index).toString().trim();	
							node.setType(scrollType);
						}
						tableCfgMap.put(id, node);
					}
				}while( vn.toElement(VTDNav.NS, "node") );
				vn.toElement(VTDNav.P);
			}		
			vn.toElement(VTDNav.P);
		}		
	}
	
	public static TableConfigNode getTableConfig(String id)
	{
		return (TableConfigNode)tableCfgMap.get(id);
	}
	
	private static void parseTradeConfig(VTDNav vn) throws NavException
	{
		if (vn.toElement(VTDNav.FC, Token_Trade)){
			
			tradeCfg = new TradeConfig();
			
			int index = vn.getAttrVal("defaultunits");
			if (index >= 0){
				// The attribute text is parsed as a number; a non-numeric value throws, and the
				// exception escapes configure through parseFile's catch.
				float defaultUnit = vn.parseFloat(index);	
				tradeCfg.setDefaultUnits(defaultUnit);
			}
			
			 index = vn.getAttrVal("defaultfloatgap");
			if (index >= 0){
				int defaultfloatgap = vn.parseInt(index);
				tradeCfg.setDefaultFloatGap(defaultfloatgap);
			}
			
			 index = vn.getAttrVal("opennew");
			if (index >= 0){
				boolean openNew = vn.toString(index).trim().equalsIgnoreCase("true");
				tradeCfg.setOpenNew(openNew);
			}
			
			vn.toElement(VTDNav.P);
		}			
	}

	private static void parseClickTrade(VTDNav vn) throws NavException
	{
		if (vn.toElement(VTDNav.FC, Token_ClickTrade)){
			int index = vn.getAttrVal("cancancel");
			if (index >= 0){
				String value = vn.toString(index).trim();
				// Only "true", case ignored, keeps cancelling allowed; any other value turns it
				// off, and a missing attribute keeps the initial true.
				cancelClickTrade = value.equalsIgnoreCase("true");
			}
			vn.toElement(VTDNav.P);
		}		
	}	
	
	private static void parseFunctionList(VTDNav vn) throws NavException
	{
		// Function elements sit directly under the root, with no wrapper; the loop walks every
		// Function sibling, and a missing enabled attribute stores false.
		if (vn.toElement(VTDNav.FC, Token_Function)){
			
			do{
				int index = vn.getAttrVal("id");
				if (index >= 0){
					String id = vn.toString(index).trim();	
					
					index = vn.getAttrVal("enabled");
					boolean enabled = false;
					if (index >= 0){
						String value = vn.toString(index).toString().trim();
						enabled = value.equalsIgnoreCase("true");
					}
					functionMap.put(id, Boolean.valueOf(enabled));	
				}
			}while( vn.toElement(VTDNav.NS, Token_Function) );
			vn.toElement(VTDNav.P);
		}				
	}

	protected static void parseRoot(VTDNav vn) throws NavException
	{
		// Reads attributes of the root itself because the cursor has not moved yet; missing
		// attributes keep the initial values, empty for id, name and version and true for
		// showVersion.
		int index = vn.getAttrVal("id");
		if (index >= 0){
			id = vn.toString(index).trim();
		}
		
		index = vn.getAttrVal("name");
		if( index >= 0 )
		{
			name = vn.toString(index).trim();
		}
		
		index = vn.getAttrVal("showVersion");
		if( index >= 0 )
		{
			String value = vn.toString(index).trim();
			showVersion = value.equalsIgnoreCase("true");
		}
		
		index = vn.getAttrVal("version");
		if( index >= 0 )
		{
			version = vn.toString(index).trim();
		}
	}
	
	public static String getClientName()
	{
		return name;
	}

	protected static void parseLookAndFeel(VTDNav vn) throws NavException
	{

		try
		{
			if (vn.toElement(VTDNav.FC, "LookAndFeel")){
				do{
					// 元素文本为LookAndFeelFactory中的常量名
					int valueIndex = vn.getText();
					if (valueIndex >= 0){
						String name = vn.toString(valueIndex);
						// The element text, untrimmed, must exactly match a public field of
						// LookAndFeelFactory; getInt reads that static field, and an unknown name
						// throws NoSuchFieldException, rethrown unchecked; with several
						// LookAndFeel elements the last one wins.
						lookAndFeel = LookAndFeelFactory.class.getField(name).getInt(LookAndFeelFactory.class);
					}
				}while( vn.toElement(VTDNav.NS, "LookAndFeel") );
				vn.toElement(VTDNav.P);
			}		
		} catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}

	public static void parseOtherConfig(VTDNav vn) throws NavException
	{
		if (vn.toElement(VTDNav.FC, "OtherConfig")){
			
			do{
				int index = vn.getAttrVal("name");
				if (index >= 0){
					String name = vn.toString(index).trim();	
				
					index = vn.getAttrVal("value");
					if (index >= 0)
					{
						String value = vn.toString(index).trim();
						otherConfigMap.put(name, value);	
					}			
				}
			}while( vn.toElement(VTDNav.NS, "OtherConfig") );
			vn.toElement(VTDNav.P);
		}				
	}

	protected static void parseFontCfg(VTDNav vn) throws NavException
	{
		// With several Font elements the last fileName wins; the value is stored untrimmed.
		if (vn.toElement(VTDNav.FC, "Font")){
			do{
				int index = vn.getAttrVal("fileName");
				if (index >= 0){
					fontFileName = vn.toString(index);	
				}				
			}while( vn.toElement(VTDNav.NS, "Font") );
			vn.toElement(VTDNav.P);
		}		
	}
	
	protected static void parseWithdrawCfg(String configureFileName) throws IOException, ParserConfigurationException, SAXException
	{
		// 读取配置文件
		XMLNode root = XMLCaptain.parseFile(configureFileName);
		// Only the root's children and grandchildren are visited; deeper nesting is never read.
		for (int i = 0; i < root.getSubNodeSize(); i++)
		{
			XMLNode sub = root.getSubNode(i);
			
			// Each child carrying defaultType overwrites the previous one, so the last such child
			// in file order wins.
			if (sub.getPro("defaultType") != null)
			{
				defaultType = sub.getPro("defaultType");
				// withdrawType is set only for simple3; for any other type it keeps whatever it
				// held, initially empty.
				if(defaultType.equalsIgnoreCase("simple3"))
				{
					withdrawType = sub.getPro("withdrawType") != null ? sub.getPro("withdrawType") : "";
				}
			}
			
			for (int j = 0; j < sub.getSubNodeSize(); j++)
			{
				XMLNode node = sub.getSubNode(j);
								
				String mark = node.getPro("mark");
				String id = node.getPro("withType");
				if (mark != null && id != null)
				{					
					// Both sides are upper-cased: mark="visa" withType="card" stores "VISA" to
					// "CARD", so looking up "visa" later finds nothing.
					withTypeMap.put(mark.toUpperCase(), id.toUpperCase());
				}
			}
		}
	}
	
	public static TimeZone getTimeZone()
	{
		// Comes from the trade data cache, not from the configuration file.
		return TradeDataCache.getServerTimeZone();
	}
	
	protected static void parsePropFileEncodingCfg(VTDNav vn) throws NavException
	{
		// With several PropFileEncode elements the last type wins, untrimmed; without any, UTF-16
		// stays.
		if (vn.toElement(VTDNav.FC, "PropFileEncode")){
			do{
				int index = vn.getAttrVal("type");
				if (index >= 0){
					propFileEncoding = vn.toString(index);	
				}				
			}while( vn.toElement(VTDNav.NS, "PropFileEncode") );
			vn.toElement(VTDNav.P);
		}		
	}
	
	
	protected static void parseLoginCfg(VTDNav vn) throws NavException
	{
		if (vn.toElement(VTDNav.FC, "Login")){
			int index = vn.getAttrVal("savepassword");
			if (index >= 0){
				String value = vn.toString(index);
				loginCfg.setSavePassword(value.equalsIgnoreCase("true"));	
			}				
			// Runs while the cursor is on Login and returns it there, so the following P step
			// lands back on the root.
			parseLoginAction(vn);
			vn.toElement(VTDNav.P);
		}				
	}
	
	
	private static void parseStartHyperLink(VTDNav vn) throws NavException
	{		
		// 解析启动时显示的超链接
		if (vn.toElement(VTDNav.FC, "StartHyperLink"))
		{					
			do{
				int index = vn.getAttrVal("id");
				if (index >= 0){
					// A link needs both id and name; link defaults to empty and enable to true,
					// and disabled links are never stored.
					String parasID = vn.toString(index).trim();
					
					index = vn.getAttrVal("name");
					if (index >= 0){
						String name = vn.toString(index).trim();
						
						index = vn.getAttrVal("link");
						String linkAddress = "";
						if (index >= 0){
							linkAddress = vn.toString(index).trim();	
						}		
						
						boolean enabled = true;
						index = vn.getAttrVal("enable");
						if (index >= 0){
							String value = vn.toString(index).trim();
							enabled = value.equalsIgnoreCase("true");	
						}
						
						if (enabled){
							StartHyperLinkInfo info = new StartHyperLinkInfo(parasID);
							info.setEnabled(enabled);
							info.setUrl(linkAddress);
							info.setName(name);																					
							// Keyed by name, not id: a repeated name replaces the info but keeps
							// the first entry's position in the map's insertion order.
							startLinkInfoMap.put(name, info);							
						}
					}
				}			
			}while( vn.toElement(VTDNav.NS, "StartHyperLink") );
			vn.toElement(VTDNav.P);
		}				
	}
	
	
	private static void parseLoginAction(VTDNav vn) throws NavException
	{		
		// FC with no name moves to the first child of any tag, so the loop visits every child of
		// Login and ignores tags other than Action and Hyperlink.
		if (vn.toElement(VTDNav.FC)){
			do{
				// The current index is the element's tag token, so this yields the tag name.
				String name = vn.toString(vn.getCurrentIndex()).trim();
				if (name.equals("Action")){
					int index = vn.getAttrVal("id");
					if (index >= 0){
						String actionId = vn.toString(index).trim();
						
						index = vn.getAttrVal("name");
						if (index >= 0){
							String actionName = vn.toString(index).trim();	
							
							index = vn.getAttrVal("class");
							if (index >= 0){
								String className = vn.toString(index).trim();
								try
								{
									// The class named in the file must be loadable; if it is not,
									// the stack trace is printed, the action is dropped and the
									// loop goes on to the next sibling.
									Class cls = Class.forName(className);
									
									boolean enabled = true;
									index = vn.getAttrVal("enable");
									if (index >= 0){
										String value = vn.toString(index).trim();
										enabled = value.equalsIgnoreCase("true");	
									}		
									
									if (enabled){
										LoginActionInfo info = new LoginActionInfo(actionId);
										info.setEnabled(enabled);
										info.setActionClass(cls);
										// parseSubTokenValue enters the Action's children and
										// comes back to the Action, so the sibling loop over
										// Login's children continues correctly.
										info.addAttributes(parseSubTokenValue(vn));
										info.setName(actionName);																					
										// Actions and hyperlinks share linkInfoMap under their
										// names, so an Action and a Hyperlink with the same name
										// replace one another.
										linkInfoMap.put(actionName, info);							
									}								
								}catch (Exception e)
								{
									e.printStackTrace();
								}
							}
						}
					}		
				}else if (name.equals("Hyperlink")){
					int index = vn.getAttrVal("id");
					if (index >= 0){
						String linkID = vn.toString(index).trim();
						
						index = vn.getAttrVal("name");
						if (index >= 0){
							String linkName = vn.toString(index).trim();
							
							index = vn.getAttrVal("link");
							String linkAddress = "";
							if (index >= 0){
								linkAddress = vn.toString(index).trim();	
							}		
							
							boolean enabled = true;
							index = vn.getAttrVal("enable");
							if (index >= 0){
								String value = vn.toString(index).trim();
								enabled = value.equalsIgnoreCase("true");	
							}		
							
							if (enabled){
								HyperlinkInfo info = new HyperlinkInfo(linkID);
								info.setEnabled(enabled);
								info.setLinkAddress(linkAddress);
								info.setName(linkName);
								info.addAttributes(parseSubTokenValue(vn));
								linkInfoMap.put(linkName, info);							
							}						
						}
					}						
				}
			}while( vn.toElement(VTDNav.NS));
			vn.toElement(VTDNav.P);
		}		
	}
	
	private static Map parseSubTokenValue(VTDNav vn) throws NavException
	{
		// Each child element's tag name maps to its trimmed text; a repeated tag keeps the last
		// text, and an element without children yields an empty map.
		Map result = new HashMap();
		if (vn.toElement(VTDNav.FC)){
			do{
				String key = vn.toString(vn.getCurrentIndex());
				String value = vn.toString(vn.getText()).trim();
				result.put(key, value);				
			}while( vn.toElement(VTDNav.NS));
			vn.toElement(VTDNav.P);
		}
		return result;
	}
	
	public static LoginCfgButtonInfo[] getLoginCfgButtonInfos()
	{
		
		// The array follows linkInfoMap's insertion order, which is the file order in which each
		// name first appeared.
		Collection coll = linkInfoMap.values();
		return (LoginCfgButtonInfo[]) coll.toArray(new LoginCfgButtonInfo[0]);	
	}	

	public static LoginCfg getLoginCfg()
	{
		return loginCfg;
	}
		
	protected static void parseLangCfg(VTDNav vn) throws NavException
	{
		if (vn.toElement(VTDNav.FC, "Language")){
			do{
				// Each Language element may reset the default; the last one carrying the attribute
				// wins.
				int index = vn.getAttrVal("default");
				if (index >= 0){
					defaultLang = vn.toString(index);	
				}
				
				if (vn.toElement(VTDNav.FC, "Locale")){
					
					do{
												
						String name = null;
						String localeCountry = null;
						String localeLanguage = null;
						String localeVaule = null;
						
						index = vn.getAttrVal("id");
						if (index >= 0){
							name = vn.toString(index);
							
							 index = vn.getAttrVal("localeValue");
							if (index >= 0){
								 localeVaule = vn.toString(index);
								try
								{
									// The DEBUG entry is stored as the raw localeValue String
									// rather than a Locale, which is why getLang hides it and
									// getDebugLangInfo returns it as text.
									if ( name.trim().equalsIgnoreCase("DEBUG")){
										langMap.put("DEBUG", localeVaule);
									}else{
										// A value that cannot become a Locale throws inside
										// getLocale; the catch below drops the entry with no
										// message. The id is used untrimmed as the key.
										Locale locale = getLocale(localeVaule);
										setLocaleMap(name, locale);
									}							
								}catch (Exception e)
								{}			
							}
						}											
					}while( vn.toElement(VTDNav.NS, "Locale") );				
					vn.toElement(VTDNav.P);
				}
				
			}while( vn.toElement(VTDNav.NS, "Language") );				
			vn.toElement(VTDNav.P);
		}		
	}

	
	protected static void parseColorCfg(VTDNav vn) throws NavException
	{
		// A Style needs name and fileName; description is optional and left null when missing.
		if (vn.toElement(VTDNav.FC, "Color")){
			do{
				int index = vn.getAttrVal("default");
				if (index >= 0){
					defaultColor = vn.toString(index);
				}
				
				if (vn.toElement(VTDNav.FC, "Style")){
					
					do{
						String name = null;
						String fileName = null;
						String color = null;
						
						index = vn.getAttrVal("name");
						if (index >=0){
							name = vn.toString(index);
						
							index = vn.getAttrVal("fileName");
							if (index >=0){
							 fileName = vn.toString(index);
						
								index = vn.getAttrVal("description");
								if (index >=0){
							 		color = vn.toString(index);
								}
								setLookAndFeelMap(name, fileName, color);
							}
						}												
					}while( vn.toElement(VTDNav.NS, "Style") );				
					vn.toElement(VTDNav.P);
				}
				
			}while( vn.toElement(VTDNav.NS, "Color") );				
			vn.toElement(VTDNav.P);
		}		
	}
	
	
	protected static void parseInitCaptainCfg(VTDNav vn) throws NavException
	{
		if (vn.toElement(VTDNav.FC, "InitCaptain")){
			do{
				int index = vn.getAttrVal("default");
				// A ClientCfgFile without an id is stored under a null key; enable becomes false
				// only for "false", case ignored, and any other value leaves it true.
				if (vn.toElement(VTDNav.FC, "ClientCfgFile")){
					
					do{
											
						String ID = null;
						String fileName = null;
						boolean enable = true;
						
						index = vn.getAttrVal("id");
						if (index >= 0){
							ID = vn.toString(index);
						}
						
						 index = vn.getAttrVal("fileName");
						if (index >= 0){
							fileName = vn.toString(index);
						}
						
						index = vn.getAttrVal("enable");
						if (index >= 0)
						{
							String value = vn.toString(index);
							if (value.equalsIgnoreCase("false"))
							{
								enable = false;
							}
						}
						setInitCaptainMap(ID, fileName, enable);
											
					}while( vn.toElement(VTDNav.NS, "ClientCfgFile") );				
					vn.toElement(VTDNav.P);
				}
				
			}while( vn.toElement(VTDNav.NS, "InitCaptain") );				
			vn.toElement(VTDNav.P);
		}		
	}	

	private static void setInitCaptainMap(String ID, String fileName, boolean enable)
	{
		InitCaptainInfo info = new InitCaptainInfo();
		info.setEnable(enable);
		info.setFileName(fileName);
		info.setId(ID);
		// A repeated id replaces the earlier InitCaptainInfo.
		initCaptainMap.put(ID, info);
	}
	
	public static InitCaptainInfo getInitCaptainInfo(String id)
	{
		return (InitCaptainInfo)initCaptainMap.get(id);
	}	
	
	private static void setLocaleMap(String lang, Locale locale)
	{
		// An entry missing a name or Locale is silently dropped.
		if (lang == null || locale == null){
			return;
		}
		synchronized (langMap)
		{
			langMap.put(lang, locale);	
		}		
	}
	
	public static String getDebugLangInfo()
	{
		return (String)langMap.get("DEBUG");
	}

	
	private static void setLookAndFeelMap(String name, String fileName, String description)
	{
		if (name == null || fileName == null){
			return;
		}		
		LookAndFeelInfo next = new LookAndFeelInfo();
		next.setDescription(description);
		next.setFileName(fileName);
		next.setName(name);
		synchronized (colorMap)
		{
			colorMap.put(name, next);			
		}					
	}
	
	private static Locale getLocale(String str) throws IllegalAccessException,
	InstantiationException, NoSuchMethodException,
	InvocationTargetException
	{
		// Splits on underscores and calls the Locale constructor taking that many Strings: "zh_TW"
		// becomes ["zh","TW"] and so Locale("zh","TW"); one to three parts match a constructor,
		// while four or more throw NoSuchMethodException.
		String[] tmp = str.split("_");
		
		ArrayList array = new ArrayList();
		 for (int i=0;i<tmp.length;i++)
		 {
			 // Every part is a String, so the list holds one String.class per part, which selects
			 // the constructor by arity.
			 array.add(tmp[i].getClass());
		 }
		 
		  Constructor headConstructorType =
		  Locale.class.getConstructor((Class[]) array.toArray(new Class[0]));
		  return (Locale) headConstructorType.newInstance(tmp);
	}	

	public static String[] getAllColorNames()
	{
		// Copies the keys under the lock and sorts outside it, returning a new alphabetical array
		// each call.
		ArrayList array = new ArrayList();
		synchronized (colorMap)
		{					
			for (Iterator iterator = colorMap.keySet().iterator(); iterator.hasNext();)
			{
				String temp = (String) iterator.next();
				array.add(temp);
			}	
		}			
		Collections.sort(array);
		return (String[])array.toArray(new String[0]);		
	}
	
	public static String[] getAllLanguageNames()
	{
		ArrayList array = new ArrayList();
		synchronized (langMap)
		{					
			for (Iterator iterator = langMap.keySet().iterator(); iterator.hasNext();)
			{
				String temp = (String) iterator.next();
				array.add(temp);
			}		
		}
		Collections.sort(array);
		return (String[])array.toArray(new String[0]);		
	}
	
	public static Locale getLang(String langName)
	{
		synchronized (langMap)
		{
			// The DEBUG name, in any case, returns null because its map value is a String; a null
			// langName throws NullPointerException here.
			if(langName.equalsIgnoreCase("DEBUG")){
				return null;
				}
			return (Locale)langMap.get(langName);
		}		
	}
	
	public static String getLangNameByLocale(Locale locale)
	{
		synchronized (langMap)
		{
			// Linear scan over a key snapshot; the DEBUG entry is a String and never equals a
			// Locale, and if two names map to equal Locales the HashMap's iteration order decides
			// which is returned.
			String [] keyArray =(String[])langMap.keySet().toArray(new String[0]);
			for(int i = 0; i < keyArray.length; i++)
			{
				Object tempLocale = langMap.get(keyArray[i]);
				if(tempLocale.equals(locale))
				{
					return keyArray[i];
				}
			}	
		}
		return null;		
	}
	
	
	public static LookAndFeelInfo getLookAndFeelInfo(String lookAndFeelName){
		
		LookAndFeelInfo laf = null;
		synchronized (colorMap)
		{
			laf = (LookAndFeelInfo)colorMap.get(lookAndFeelName);	
		}		
		return laf;
	}
	
	
	public static void main(String[] args)
	{
		try
		{		
			// Command-line check that parses the file and prints a sample Locale and the color and
			// language maps.
			Configuration.parseFile();
			System.out.println(Configuration.getLocale("taiwan"));
			System.out.println(Configuration.toCfgString());		

		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static String toCfgString()
	{
        // Lists only the color and language maps, in HashMap iteration order, framed by separator
        // lines.
        StringBuffer sb = new StringBuffer();
        sb.append("==================================================\r\n");
        
        sb.append("LookAndFeel:");
		synchronized (colorMap)
		{			
			for (Iterator iterator = colorMap.keySet().iterator(); iterator.hasNext();)
			{
				String element = (String) iterator.next();		
				LookAndFeelInfo info =  (LookAndFeelInfo)colorMap.get(element);
				sb.append( element + "|(" + info + ")," );				
			}								
		}
		
		sb.append("\r\n");
				
		
		sb.append("Language:");		
		synchronized (langMap)
		{
			for (Iterator iterator = langMap.keySet().iterator(); iterator.hasNext();)
			{
				String element = (String) iterator.next();		
				Object info =  langMap.get(element);
				sb.append( element + "|" + info + "," );				
			}		
		}
			
		sb.append("\r\n");
		sb.append("==================================================\r\n");

		return sb.toString();		
	}

	public static String getFontFileName()
	{
		return fontFileName;
	}

	public static String getPropFileEncoding()
	{
		return propFileEncoding;
	}

	public static boolean isCancelClickTrade()
	{
		return cancelClickTrade;
	}
	
	public static String getVersion()
	{
		return version;
	}

	public static void setVersion(String version)
	{
		// Replaces the value read from the root's version attribute; a later configure overwrites
		// it only when the file has that attribute.
		Configuration.version = version;
	}
	
	public static boolean isShowVersion()
	{
		return showVersion;
	}

	public static MenuStructure getMenuStructure(String menuID)
	{		
		return (MenuStructure)menuMap.get(menuID);
	}


	private static void parseMenu(VTDNav vn) throws NavException
	{
		// Each top-level Menu is parsed recursively; the returned trees are not kept here because
		// parseMenuNode registers them itself.
		if (vn.toElement(VTDNav.FC, "Menu")){
			//开始解析Menu
			do{
				parseMenuNode(vn);	
				
			}while( vn.toElement(VTDNav.NS, "Menu") );				
			vn.toElement(VTDNav.P);
		}	
	}
		
	
	
	private static MenuStructure parseMenuNode(VTDNav vn) throws NavException
	{
		// Every menu with an id, nested or top-level, is put in menuMap, so getMenuStructure finds
		// submenus at any depth; a repeated id replaces the earlier tree.
		MenuStructure result = new MenuStructure();
		int index = vn.getAttrVal("id");		
		if(index >= 0){
			result.setId(vn.toString(index).trim());
		}

		index = vn.getAttrVal("labelSymbol");		
		if(index >= 0){
			result.setLabelSymbol(vn.toString(index).trim());
		}
						
		if (vn.toElement(VTDNav.FC)){
			// Children are numbered in file order, which MenuManager sorts by.
			int order = 0;
			do{
				String name = vn.toString(vn.getCurrentIndex());
				if (name.equals("Menu")){
					
					// The recursive call enters this child's children and steps back to it, so the
					// sibling loop resumes at the right level.
					MenuStructure subMenu = parseMenuNode(vn);
					subMenu.setIndex(order);
					result.addMenuStructure(subMenu);
				}else if (name.equals("MenuItem")){
					MenuItemNode subMenuItem = parseMenuItemNode(vn);
					if (subMenuItem != null)
						subMenuItem.setIndex(order);
					result.addMenuItem(subMenuItem);
				}
				// The counter advances for every child, including unrecognised tags and MenuItems
				// without an action, so indexes can skip: a Menu, another element, then a MenuItem
				// get 0 and 2.
				order++;
			}while( vn.toElement(VTDNav.NS));
			vn.toElement(VTDNav.P);		
		}
				
		if (result.getId() != null){
			menuMap.put(result.getId(), result);	
		}
		return result;		
	}
	
	
	private static MenuItemNode parseMenuItemNode(VTDNav vn) throws NavException
	{
		// A MenuItem without an action attribute yields null; otherwise type defaults to "common"
		// when absent.
		MenuItemNode result = null;
		int index = vn.getAttrVal("action");		
		if(index >= 0){
			result = new MenuItemNode();
			result.setActionID(vn.toString(index).trim());
		}else{
			return result;
		}
		
		index = vn.getAttrVal("labelSymbol");		
		if(index >= 0){
			result.setLabelSymbol(vn.toString(index).trim());
		}
		index = vn.getAttrVal("type");
		result.setType(index >= 0 ? vn.toString(index).trim() : "common");
		return result;
	}

	public static ActionNode getActionNode(String actionID)
	{
		return (ActionNode)actionMap.get(actionID);
	}

	private static void parseActionCfg(VTDNav vn) throws NavException
	{
		if (vn.toElement(VTDNav.FC, "Action")){
			//开始解析Action
			do{
				// An Action without an id is skipped; enabled and plugIn are set only when their
				// attributes are present, and a repeated id replaces the earlier node.
				int index = vn.getAttrVal("id");
				if (index >= 0){
					ActionNode actionNode = new ActionNode();
					actionNode.setId(vn.toString(index).trim());
					
					index = vn.getAttrVal("enabled");
					if (index >= 0){
						String value = vn.toString(index).trim();
						actionNode.setEnabled(value.equalsIgnoreCase("true"));
					}
					
					index = vn.getAttrVal("plugIn");
					if (index >= 0){
						String value = vn.toString(index).trim();
						actionNode.setPlugIn(value.equalsIgnoreCase("true"));
					}										
					
					actionMap.put(actionNode.getId(), actionNode);
				}				
			}while( vn.toElement(VTDNav.NS, "Action") );
			vn.toElement(VTDNav.P);
		}			
	}
	
	
	private static void parseReportConfig(VTDNav vn) throws NavException
	{		
		if (vn.toElement(VTDNav.FC, "Report")){			
			//开始解析Report
			do{				
				parseReportTable(vn);
			}while( vn.toElement(VTDNav.NS, "Report") );				
			vn.toElement(VTDNav.P);
		}		
	}

	private static void parseReportTable(VTDNav vn) throws NavException
	{
		if (vn.toElement(VTDNav.FC, "Table")){			
			//开始解析Report中的Table
			do{				
				// A report table is stored only when it has both id and type; a repeated id
				// replaces the earlier ReportTableCfg.
				int index = vn.getAttrVal("id");
				if (index >= 0){
					String id = vn.toString(index).trim();
					
					index = vn.getAttrVal("type");
					if (index >= 0){
						String type = vn.toString(index).trim();
												
						ReportTableCfg reportCfg = new ReportTableCfg(id);
						reportCfg.setType(type);
						reportTableMap.put(id, reportCfg);													
					}				
				}
			}while( vn.toElement(VTDNav.NS, "Table") );				
			vn.toElement(VTDNav.P);
		}		
	}	

	public static ReportTableCfg getReportTableCfg(String id)
	{
		return (ReportTableCfg) reportTableMap.get(id);
	}

    public static String getWithTypeMapValuebyKey(String key)
    {
        // The key must already be upper case, since parseWithdrawCfg stores upper-cased keys only.
        return (String)withTypeMap.get(key);
    }
    
	public static HashMap getWithTypeMap()
	{
		return withTypeMap;
	}

	// 重新抛出原异常，无需声明受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is unchecked and erased at run time, so the original Throwable passes
		// through unchanged, and at the call site T is inferred as an unchecked type, so callers
		// need no throws clause.
		throw (T) thrown;
	}
}
