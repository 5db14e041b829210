/*
 * Shows a table of price warnings under a toggleable configuration panel, with a close button at
 * the bottom. The panel registers itself with the API data-change proxy as a market data listener.
 * New quotes go only to the config panel. Each reached price warning is added to the table model.
 * When its reach flag is 1, the enclosing window is also shown, the warning's renderer label is
 * flashed on a separate thread and an info dialog pops up. Most other listener callbacks are left
 * empty.
 */
package allone.ex01.client.frame.pricewarning;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ColorUpdatable;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.GradientButton;
import allone.ex01.client.frame.component.GradientToggleButton;
import allone.ex01.client.frame.component.MTP3ClientTable;
import allone.ex01.client.frame.component.MTP3SortableTableModel;
import allone.ex01.client.frame.util.TableMenus;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;
import allone.ex01.client.util.JEDIUIUtil;
import allone.ex01.client.util.TableColumnInitUtil;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.MarketDataListener;

public class PriceWarningPanel extends JPanel implements ColorUpdatable,MarketDataListener{
	
	private MTP3ClientTable priceWarningTable;
	PriceWarningTableModel priceWarningTableModel;
	PriceWarningCfgPanel cfgPanel;
	GradientToggleButton displayButton;
	GradientButton closeButton;
	private PriceWarningTableCellRenderer tableRenderer;
	
	/**
	 * initComponent must run before layoutComponent, because the layout adds cfgPanel and wraps
	 * priceWarningTable, and both are created in initComponent. Listener registration comes last,
	 * so callbacks reach a panel whose model and config panel already exist.
	 */
	public PriceWarningPanel(){
		super();
        initComponent();
        layoutComponent();           
        
        this.setPreferredSize(new Dimension(600,500));
        APIDataChangeListenerProxy.getInstance().addListener(this);
      
	}
	
	public void setInstrument(String instrument){
		this.cfgPanel.setInstrument(instrument);
	}


	private void initComponent() {
	
		initPriceWarningTable();
		initPriceWarningConfigPanel();
	}
	

	private void initPriceWarningConfigPanel() {  
		cfgPanel = new PriceWarningCfgPanel();
		cfgPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		cfgPanel.addComponentListener(new PriceWarningPanelComponentListener(this));	
	}


	private void initPriceWarningTable() {
		 priceWarningTableModel = new PriceWarningTableModel();
		 (new LoadPriceWarningsThread(this)).start();    	 
		 // The table sees the data model through a sortable wrapper. PriceWarningTable's delete
		 // action unwraps it again with getActualModel to reach this same model.
		 priceWarningTable = new PriceWarningTable(new MTP3SortableTableModel(priceWarningTableModel));
		 TableColumnInitUtil.initFitTable(priceWarningTable);
		 
	}

	private void layoutComponent(){
		JPanel mainPanel = new JPanel();
		// Components added with FIX keep a fixed size along the Y axis: the button row and the
		// config panel. The workspace is added without a constraint.
		mainPanel.setLayout(new JideBoxLayout(mainPanel, JideBoxLayout.Y_AXIS,3));
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,5,3));
		displayButton = new GradientToggleButton(Lang.CommLabel_PriceWarningCfg);
		displayButton.setLabelMargin(new Insets(3,4,3,4));
		displayButton.addActionListener(new DisplayToggleActionListener(this));
		
		buttonPanel.add(displayButton);
		mainPanel.add(buttonPanel,JideBoxLayout.FIX);
		mainPanel.add(cfgPanel,JideBoxLayout.FIX);
		mainPanel.add(this.createWorkSpace());
		this.setLayout(new BorderLayout());
		this.add(mainPanel);
		JPanel closePanel = new JPanel(new FlowLayout(FlowLayout.CENTER,3,3));
		closeButton = new GradientButton(Lang.CommLabel_Close);
		closeButton.setLabelMargin(new Insets(3,4,3,4));
		closeButton.addActionListener(new CloseDialogActionListener(this));
		
		closePanel.add(closeButton);
		this.add(closePanel,BorderLayout.SOUTH);
	}
	

	
	 protected JComponent createWorkSpace() {
	       
	        JPanel panel = new JPanel(new BorderLayout());
	      
			panel.add(new JScrollPane(priceWarningTable));
			// JScrollPane places the table in its viewport, so getParent here is the viewport, and
			// this colours the area below the last row.
			priceWarningTable.getParent().setBackground(ClientColor.Color_TableScroll_bg);
			// The renderer is kept in a field so that onPriceWarningReached can fetch the
			// per-warning label it flashes.
			tableRenderer = new PriceWarningTableCellRenderer();
			priceWarningTable.setDefaultCellRenderer(tableRenderer);
			
			TableMenus.installColumnMenu(priceWarningTable);
	       
	        return  panel; 
	    }

	 

	@Override
	public void onInstrumentAccountCfgChanged(long accountID, String instrument) {
		
		
	}

	@Override
	public void onInstrumentChanged(String instrument) {
		
		
	}

	@Override
	public void onInstrumentGroupCfgChanged(String instrumentType,
			String instrument) {
		
		
	}

	@Override
	public void onInstrumentTypeChanged(String instrumentType) {
		
		
	}

	@Override
	public void onMessageReceive(MessageToAccount account) {
		
		
	}

	@Override
	public void onMoneyAccountChanged(Long accountID) {
		
		
	}

	@Override
	public void onNewAskVolumn(String instrument, double quoteVolume) {
	
		
	}

	@Override
	public void onNewBidVolumn(String instrument, double quoteVolume) {
		
		
	}

	@Override
	public void onNewQuote(QuoteData quote) {
		if(cfgPanel!= null){
			cfgPanel.recQuoteData(quote);
		}
		
	}

	

	@Override
	public void onOrderChanged(Long accountID) {
		
		
	}

	@Override
	public void onOrderTrade(Long accountID) {
		
		
	}

	@Override
	public void onPriceWarningReached(PriceWarning priceWaring) {
		 priceWarningTableModel.addPriceWarning(priceWaring);
		 TableColumnInitUtil.initFitTable(priceWarningTable);
		if(priceWaring.getIsPriceReach() == 1){
			// The ancestor is null while the panel is not inside a window, and then nothing is
			// raised.
			Window parent = SwingUtilities.getWindowAncestor(this);
			 if(parent != null){
				 parent.setVisible(true);
			 }
			if(tableRenderer != null){
				
				// getRendererLabel is keyed by GUID and creates and caches a label if none exists
				// yet. The flash therefore acts on the same label object the renderer paints for
				// this warning.
				int idx = priceWarningTableModel.getPriceWarningIndex(priceWaring.getGuid());
				JLabel rendererLabel = tableRenderer.getRendererLabel(priceWaring.getGuid(), idx,false);
				if(rendererLabel != null){
					// The colours are read before the flash thread starts, so the thread receives
					// the label's colours as they are now.
					Color foreground = rendererLabel.getForeground();
					Color background = rendererLabel.getBackground();
					(new FlashLabelThread(this,rendererLabel, priceWaring, foreground , background)).start();
				}
			}
			
			// A new dialog is opened for each reached warning, whether or not a label was flashed.
			PriceWarningReachedInfoDialog.showPriceWarningReachInfo(priceWaring);
			
			
			
		}
		
		
	}

	

	@Override
	public void onRolloverChanged(String instrument) {
		
		
	}

	@Override
	public void onSimpleNews(SimpleNewsNode simpleNews) {
		
		
	}

	@Override
	public void onTradeChanged(Long tradeID) {
	
		
	}

	@Override
	public void onTradeTypeChanged() {
		
		
	}

	@Override
	public void updateColor() {
		// Only the two buttons are recoloured here; the table and the config panel are left as
		// they are before the repaint.
		JEDIUIUtil.initJEDIToggleButtonColor(displayButton);
		JEDIUIUtil.initJEDIButtonColor(closeButton);
		this.repaint();
	}

	


	/**
	 * revalidate makes the box layout redo the layout after cfgPanel is shown or hidden, so the
	 * space it takes or frees is laid out again.
	 */
	public void showPriceWarningCfgPanel(boolean show) {
		this.cfgPanel.setVisible(show);
		this.revalidate();
		this.repaint();
	}

	public String getDiaplayInstrument() {
		return this.cfgPanel.getSelectedInstrument();
	}

	@Override
	public void onMktOrderHasSendToMarket(String accountID, String mktOrderID) {
	}

	@Override
	public void onAccountFundDepositChanged(long accountFundID) {
		
	}

	
}
