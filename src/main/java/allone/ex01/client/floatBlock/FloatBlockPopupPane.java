/*
 * Shows one undecorated, always-on-top dialog per instrument with live prices, and persists the
 * set of open dialogs to an XML layout file. getFloatBlockPopupPane returns the pane cached in the
 * static popupPaneMap or builds a new one, whose constructor lays out the components, subscribes
 * to market data and registers itself in the map. onNewQuote forwards quotes for the pane's
 * instrument into its PricePairs. saveCurrentState writes one Param element per mapped pane with
 * its bounds, and loadInitCfg reads them back through parseCfgFile and reopens each pane at its
 * saved rectangle.
 */
package allone.ex01.client.floatBlock;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.InitCaptainInfo;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.frame.price.PricePairs;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;
import allone.ex01.client.util.GlobeParamSet;
import allone.ex01.client.util.IOUtil;

import com.jidesoft.swing.JideButton;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Rectangle;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.ConfigManager;
import unnamed.MarketDataListener;
import unnamed.ScreenUtil;

public class FloatBlockPopupPane extends JDialog implements MarketDataListener {

	/**
	 * Static registry keyed by the instrument string, matched case-sensitively; shared by all
	 * panes and read by saveCurrentState, so it holds at most one pane per key.
	 */
	static HashMap popupPaneMap = new HashMap();
	private JPanel closePanel;
	private JideButton closeJideButton;
	String instrument;
	PricePairs pricePairs;
	private JLabel popupPaneTitle;
	/**
	 * Pointer position that PaneDragListener uses as the reference point when the top bar is
	 * dragged.
	 */
	int mouse_X,mouse_Y;


	/**
	 * Private, so panes are obtained through getFloatBlockPopupPane. initCompoment runs before
	 * addListener, so pricePairs exists before onNewQuote can be called; the map entry is added
	 * last.
	 */
	private FloatBlockPopupPane(String instrument) {
		super((JFrame)null);
		this.instrument = instrument;
		initCompoment();	
		APIDataChangeListenerProxy.getInstance().addListener(this);
		popupPaneMap.put(instrument,this);
	}

	public void initCompoment() {
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		popupPaneTitle= new JLabel(ScreenUtil.getSeparator()+Lang.AccountInfo_FloatBlockWindow_Title);
		popupPaneTitle.setForeground(ClientColor.FloatDialog_topBar_fg);
		ImageIcon closeIcon = IconImageFactory.getImageIcon(ClientImage.Icon_FloatBlockBtn_close);
		closeJideButton = new JideButton(closeIcon);
		closeJideButton.setContentAreaFilled(false);
		closeJideButton.addActionListener(new CloseButtonListener(this));		
		// The top panel serves as the title bar: the dialog is undecorated, so its mouse and
		// motion listeners are how the user moves it.
		closePanel = new JPanel();
		closePanel.addMouseListener(new PaneMouseListener(this));
		closePanel.addMouseMotionListener(new PaneDragListener(this));
		closePanel.setLayout(new BorderLayout());
		closePanel.setBackground(ClientColor.FloatDialog_topBar_bg);
		closePanel.add(this.popupPaneTitle,BorderLayout.CENTER);
		closePanel.add(this.closeJideButton,BorderLayout.EAST);		
		contentPane.add(closePanel,BorderLayout.NORTH);
		
		// Seeds the pairs with the registry's latest quote so the pane shows a price before the
		// next market update.
		QuoteData data = InstrumentRegistry.getInstance().getQuote(instrument);
		pricePairs = new PricePairs(instrument, createPopupMenuCustomizer4PairsHeader(instrument));
		pricePairs.recQuoteData(data);		
		contentPane.add(pricePairs,BorderLayout.CENTER);
		addWindowListener(new PaneWindowListener(this));
		setTitle(GlobeParamSet.getInstrumentTag(instrument));
		ImageIcon logo = IconImageFactory.getImageIcon(ClientImage.Icon_MainFrameTitleLogo);
		if(null!=logo) {
		}
		// Swing accepts setUndecorated only while the dialog is not displayable; here it runs
		// inside the constructor, before any pack or setVisible.
		setUndecorated(true);
		setResizable(false);
		setAlwaysOnTop(true);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);		
	}

	protected PopupMenuCustomizer2 createPopupMenuCustomizer4PairsHeader(
			String instrument) {
		return new PairsHeaderPopupMenuCustomizer(this, instrument);
	}



	/**
	 * Reuses the pane already mapped to this exact instrument string; otherwise the new pane's
	 * constructor puts itself in the map.
	 */
	public static FloatBlockPopupPane getFloatBlockPopupPane(String instrument) {
		if(popupPaneMap.containsKey(instrument)) {
			return (FloatBlockPopupPane)popupPaneMap.get(instrument);
		} else {
			return new FloatBlockPopupPane(instrument);
		}
	}


		
	/**
	 * Only unsubscribes from market data; the pane's entry in popupPaneMap stays in place.
	 */
	public void destroy() {
		APIDataChangeListenerProxy.getInstance().removeListener(this);
	}

	public void showPopupBlock() {
		this.setVisible(true);
	}

	/**
	 * Only onNewQuote acts on market events; this callback and the other empty ones below do
	 * nothing.
	 */
	@Override
	public void onAccountFundDepositChanged(long accountId) {
	
	}

	@Override
	public void onInstrumentAccountCfgChanged(long accountId, String instrument) {
	}

	@Override
	public void onInstrumentChanged(String instrumentType) {
		
	}

	@Override
	public void onInstrumentGroupCfgChanged(String accountGrpAlias,
			String instrumentGrpAlias) {
		
	}

	@Override
	public void onInstrumentTypeChanged(String instrumentType) {
		
	}

	@Override
	public void onMessageReceive(MessageToAccount msg) {
		
	}

	@Override
	public void onMoneyAccountChanged(Long accountId) {
		
	}

	@Override
	public void onNewQuote(QuoteData data) {
		// Quotes arrive for all instruments; only those whose instrument matches this pane's,
		// ignoring case, reach the pairs.
		if (data != null 
				&& data.getInstrument().equalsIgnoreCase(instrument)) {
			pricePairs.recQuoteData(data);
		}
	}

	@Override
	public void onOrderChanged(Long accountId) {
		
	}

	@Override
	public void onOrderTrade(Long tradeId) {
		
	}

	@Override
	public void onRolloverChanged(String curGMTDate) {
		
	}

	@Override
	public void onSimpleNews(SimpleNewsNode news) {
		
	}

	@Override
	public void onTradeChanged(Long tradeId) {
		
	}

	@Override
	public void onTradeTypeChanged() {
		
	}
	

	@Override
	public void onNewAskVolumn(String instrument, double volume) {
		
	}

	@Override
	public void onNewBidVolumn(String instrument, double volume) {
		
	}

	@Override
	public void onPriceWarningReached(PriceWarning warning) {
		
	}

	@Override
	public void onMktOrderHasSendToMarket(String tradeId, String acceptPrice) {
	}

	/**
	 * Each saved entry opens or reuses its pane; pack lays out the components first, then
	 * setBounds applies the saved position and size. A repeated instrument maps to the same pane,
	 * so its last rectangle wins. Any failure, including a parse error propagated from
	 * parseCfgFile, is printed and stops the remaining entries.
	 */
	public static void loadInitCfg() {
		try {
		File f = getInitCfgFile(false);
		BlockPriceInfo[] bpi = parseCfgFile(f);
		// parseCfgFile returns null when no readable file exists, which leaves nothing to restore.
		if (bpi != null) {
			for (int i=0;i<bpi.length;i++) {
				FloatBlockPopupPane pane = FloatBlockPopupPane.getFloatBlockPopupPane(bpi[i].getInstrument());
				pane.pack();
				pane.setBounds(bpi[i].getBounds());
				pane.showPopupBlock();
				pane.validate();
			}
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes a root element wrapping one line per mapped pane, e.g. <Param instrument="ABC"
	 * bounds="100;200;300;80"/>.
	 */
	public static void saveCurrentState() {
		BlockPriceInfo[] ri = getCurrentState();
		StringBuffer sb = new StringBuffer();
		sb.append("<" + TokenName_Root + ">\r\n");
		for (int i=0;i<ri.length;i++) {
			sb.append(convertBolckPriceInfoToString(ri[i]));
		}
		sb.append("</" + TokenName_Root + ">\r\n");

		File f = getInitCfgFile(true);
		IOUtil.saveTextInfoToFile(sb.toString(),f);
	}

	/**
	 * When loading, returns the prefixed file under user.dir/config/clientUICfg if it exists, else
	 * DefaultFloatPriceBlock.xml there; when saving, returns the prefixed path even if the file is
	 * absent. If the FloatPriceBlock entry is missing or disabled, loading gets the default file
	 * and saving gets null. Example: prefix P and file name F give config/clientUICfg/P_F.
	 */
	private static File getInitCfgFile(boolean save) {
		InitCaptainInfo capInfo=Configuration.getInitCaptainInfo("FloatPriceBlock");
		if (capInfo != null && capInfo.isEnable()) {
			String capFileName = capInfo.getFileName();
			String exePath = System.getProperty("user.dir");
			String filePath = exePath + File.separator + "config" + File.separator + "clientUICfg" + File.separator + ConfigManager.getConfigPrefix() + "_" + capFileName;
			File capFile = new File(filePath);
			if (save) {
				return capFile;
			} else if (capFile.exists() && capFile.isFile()) {
				return capFile;
			}
			// fall back to the default configuration file
			filePath = exePath + File.separator + "config" + File.separator + "clientUICfg" + File.separator + "DefaultFloatPriceBlock.xml";
			capFile = new File(filePath);
			return capFile;
		} else {
			if (!save) {
				String exePath = System.getProperty("user.dir");
				String filePath = exePath + File.separator + "config" + File.separator + "clientUICfg" + File.separator + "DefaultFloatPriceBlock.xml";
				return new File(filePath);
			}
		}
		return null;
	}
	
	/**
	 * Walks the Param children of the root element. An entry needs both attributes; bounds is
	 * split on ';' into x, y, width and height, so "10;20;300;80" becomes Rectangle(10, 20, 300,
	 * 80). Entries missing an attribute are skipped; those with a bad number or fewer than four
	 * parts are printed and skipped. A missing file yields null, and an unparsable one throws.
	 */
	private static BlockPriceInfo[] parseCfgFile(File f) {
		try {
			if (f == null || !f.exists() || !f.isFile()) {
				return null;
			}
			ArrayList<BlockPriceInfo> totalBolckPriceInfo = new ArrayList<BlockPriceInfo>();
			VTDGen vg = new VTDGen();
			// Namespace awareness is off, so element and attribute names are matched as written.
			if (vg.parseFile(f.getAbsolutePath(), false)) {
				VTDNav vn = vg.getNav();
				if (vn.toElement(VTDNav.FIRST_CHILD, TokenName_Param)) {					
					do {
						int idx = vn.getAttrVal(AttrName_Instrument);
						if (idx >= 0) {
							String instrument = vn.toString(idx).trim();
							int _idx = vn.getAttrVal(AttrName_Bounds);
							if (_idx >= 0) {
								String bounds = vn.toString(_idx);
								String[] vals = bounds.split(";");
								
								try {
									int x = Integer.parseInt(vals[0].trim()), y = Integer.parseInt(vals[1].trim());
									int width = Integer.parseInt(vals[2].trim()), height = Integer.parseInt(vals[3].trim());
									Rectangle rr = new Rectangle(x, y, width, height);
									BlockPriceInfo btnInfo = new BlockPriceInfo(instrument, rr);
									totalBolckPriceInfo.add(btnInfo);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					} while (vn.toElement(VTDNav.NEXT_SIBLING, TokenName_Param));
					// Returns the navigation cursor to the root after the sibling walk.
					vn.toElement(VTDNav.PARENT);
				}
			} else {
				throw new Exception("Parse " + TokenName_Root + " Config File Failed");
			}
			return totalBolckPriceInfo.toArray(new BlockPriceInfo[0]);
		} catch (Throwable t) {
			// Propagates to loadInitCfg, which catches and prints it.
			throw rethrow(t);
		}
	}

	// throws the given exception unchanged, even a checked one
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static final String TokenName_Root = "FloatBlockPrice";
	private static final String TokenName_Param = "Param";
	private static final String AttrName_Instrument = "instrument";
	private static final String AttrName_Bounds = "bounds";
	
	public BlockPriceInfo getBlockPriceInfo() {
		// Captures the dialog's current screen bounds for saving.
		return new BlockPriceInfo(instrument, this.getBounds());
	}

	/**
	 * Order follows HashMap iteration, so saved entries come in no fixed order.
	 */
	private static BlockPriceInfo[] getCurrentState() {
		FloatBlockPopupPane[] allReminder = (FloatBlockPopupPane[]) popupPaneMap.values().toArray(new FloatBlockPopupPane[0]);
		ArrayList<BlockPriceInfo> currentState = new ArrayList<BlockPriceInfo>();
		for (int i=0;i<allReminder.length;i++) {
			currentState.add(allReminder[i].getBlockPriceInfo());
		}
		return currentState.toArray(new BlockPriceInfo[0]);
	}
	
	private static String convertBolckPriceInfoToString(BlockPriceInfo bolckPriceInfo) {
		StringBuffer sb = new StringBuffer();
		sb.append("<" + TokenName_Param);
		sb.append(" " + AttrName_Instrument + "=\"" + bolckPriceInfo.getInstrument() + "\"");
		Rectangle r = bolckPriceInfo.getBounds();
		// Serialises as x;y;width;height, the format parseCfgFile splits back apart.
		String bounds = r.getLocation().x + ";" + r.getLocation().y + ";" + r.getSize().width + ";" + r.getSize().height;
		sb.append(" " + AttrName_Bounds + "=\"" + bounds + "\"");
		sb.append("/>\r\n");
		return sb.toString();
	}
}
