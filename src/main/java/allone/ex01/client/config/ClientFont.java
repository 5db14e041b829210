/*
 * Holds the client's named fonts as public static fields that other UI code reads. Each field
 * starts as a default made by ClientFontCaptain.deriveFont, so loading this class first
 * initializes ClientFontCaptain and its default JLabel font; the face comes from that font and
 * only style and size differ. ClientFontCaptain.updateClientFont later overwrites any field whose
 * name matches a key in the loaded font file, so field names act as resource keys, and renaming a
 * field cuts it off from its file entry.
 */
package allone.ex01.client.config;

import java.awt.Font;

import unnamed.LoginActionSource;

public class ClientFont implements LoginActionSource {
	private static final long serialVersionUID = 3870761572767303922L;

	/* / accountStat panel / */
	public static Font Font_AccountStatLabel_Key = ClientFontCaptain.deriveFont(Font.BOLD, 12F);
	public static Font Font_AccountStatLabel_Value = ClientFontCaptain.deriveFont(Font.BOLD, 10F);

	/* / tradeResult panel / */
	public static Font Font_TradeResultHeader = ClientFontCaptain.deriveFont(Font.BOLD, 15F);
	/**
	 * Sizes written as int literals, like 12 here, widen to float for deriveFont(int, float), so
	 * 12 and 12F give the same font.
	 */
	public static Font Font_TableHeader = ClientFontCaptain.deriveFont(Font.PLAIN, 12);

	
	public static Font Font_DockFrameTitle = ClientFontCaptain.deriveFont(Font.BOLD, 12);

	public static Font Font_TraceList = ClientFontCaptain.deriveFont(Font.PLAIN, 12);

	/* / login frame /*/
	public static Font Font_Login_LogoText = ClientFontCaptain.deriveFont(Font.BOLD, 12f);																							
	
	/* account content */
	public static Font Font_AccountContentPanelName = ClientFontCaptain.deriveFont(Font.PLAIN, 20);
	
	public static Font Font_TermExplain_Term = ClientFontCaptain.deriveFont(Font.PLAIN, 13F);
	
	public static Font Font_TermExplain_Explaination = ClientFontCaptain.deriveFont(Font.PLAIN, 12F);
	
	public static Font Font_TabbedPanel = ClientFontCaptain.deriveFont(Font.BOLD, 13F);
	
	public static Font Font_AccountSummary_Value = ClientFontCaptain.deriveFont(Font.BOLD, 13F);
	
	public static Font Font_AccountSummary_Name = ClientFontCaptain.deriveFont(Font.PLAIN, 13);
	
	/* price pairs panel */
	public static Font Font_PricePairsMidPanel_Instrument = ClientFontCaptain.deriveFont(Font.PLAIN, 11F);

	public static Font PricePairsButton_PickPriceLabel = ClientFontCaptain.deriveFont(Font.PLAIN, 12F);
	/**
	 * The trade panel's price button fonts are larger than the plain PricePairsButton set below:
	 * 26 against 20 points for the price label.
	 */
	public static Font TradePanel_PricePairsButton_PriceLabel = ClientFontCaptain.deriveFont(Font.BOLD, 26F);
	public static Font TradePanel_PricePairsButton_SubscriptLabel = ClientFontCaptain.deriveFont(Font.PLAIN, 20F);
	public static Font TradePanel_PricePairsButton_SuperscriptLabel = ClientFontCaptain.deriveFont(Font.PLAIN, 20F);
	
	public static Font PricePairsButton_PriceLabel = ClientFontCaptain.deriveFont(Font.BOLD, 20F);
	public static Font PricePairsButton_SubscriptLabel = ClientFontCaptain.deriveFont(Font.PLAIN, 20F);
	public static Font PricePairsButton_SuperscriptLabel = ClientFontCaptain.deriveFont(Font.PLAIN, 20F);
	
	public static Font Font_NavigateTreeCellRenderer = ClientFontCaptain.deriveFont(Font.PLAIN, 12F);
	
	public static Font Font_DefaultTableCellRenderer = ClientFontCaptain.deriveFont(Font.PLAIN, 12F);
	
	public static Font Font_ButtonGroup_MyAccount = ClientFontCaptain.deriveFont(Font.PLAIN, 12);
	
	public static Font Font_AccountBalance_Key = ClientFontCaptain.deriveFont(Font.PLAIN, 13);
	public static Font Font_AccountBalance_Value = ClientFontCaptain.deriveFont(Font.BOLD, 13);
	
	public static Font Font_GradientButton_Default = ClientFontCaptain.deriveFont(Font.PLAIN, 12);
	
	public static Font Font_MyAccount_Description = ClientFontCaptain.deriveFont(Font.PLAIN, 12F);
	
	public static Font Font_SettingTab_Description = ClientFontCaptain.deriveFont(Font.PLAIN, 12F);
	
	public static Font Font_RadioButton_Default = ClientFontCaptain.deriveFont(Font.PLAIN, 12F);
	
	public static Font Font_MyAccount_Label_Default = ClientFontCaptain.deriveFont(Font.PLAIN, 12F);
	
	public static Font Font_SubTitleLabel_Default = ClientFontCaptain.deriveFont(Font.PLAIN, 12);
	
	public static Font Font_AccountStatusButton = ClientFontCaptain.deriveFont(Font.PLAIN, 11F);
	
	/**
	 * These three have no default and stay null unless the font file supplies keys with exactly
	 * these names, so readers must handle null until then.
	 */
	public static Font ChartPriceButton_SuperscriptLabel;
	public static Font ChartPriceButton_PriceLabel;
	public static Font ChartPriceButton_SubscriptLabel;
	
	public static Font Font_About_Notice = ClientFontCaptain.deriveFont(Font.PLAIN, 11F);
	
	public static Font Font_KickoutLabel = ClientFontCaptain.deriveFont(Font.BOLD, 12F);
	
	public static Font Font_KickoutTimeCount = ClientFontCaptain.deriveFont(Font.BOLD, 14F);

	public static Font Font_WithdrawDescription = ClientFontCaptain.deriveFont(Font.BOLD, 14F);
	/**
	 * Bold 42 points, far above every other default here, shared by the failed and in-progress
	 * query messages.
	 */
	public static Font Font_QueryFailed = ClientFontCaptain.deriveFont(Font.BOLD, 42F);
	public static Font Font_QueryProgress = ClientFontCaptain.deriveFont(Font.BOLD, 42F);
	
	public static Font Font_ReportHeader = ClientFontCaptain.deriveFont(Font.PLAIN, 14F);
	public static Font Font_ReportTableTitle = ClientFontCaptain.deriveFont(Font.PLAIN, 14F);
	
	public static Font Font_Login_Label = ClientFontCaptain.deriveFont(Font.PLAIN, 12F);
	
	public static Font Font_TradeTabel_Count = ClientFontCaptain.deriveFont(Font.BOLD, 12F);
	
	public static Font Font_PriceTabel_MiddlePrice = ClientFontCaptain.deriveFont(Font.BOLD, 14F);
}
