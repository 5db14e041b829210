/*
 * Runs the status bar above a chart. For the chart container it is bound to, it shows either bar
 * data (open, high, low, close, change, change ratio and bar time) or tick data (bid, ask and tick
 * time), plus sell and buy trade buttons. bindToCavnasAreaContainer moves two listeners, each
 * built around this panel, from the old container to the new one, then fills the labels from the
 * container's current unit. changeDataLabelValue writes a HistoryData into the labels, and
 * setCycleNotTik picks which label group is visible. recQuoteData passes quotes to both trade
 * buttons, and freshUI, which runs through UIRefreshManager, enables them only for a tradable
 * instrument.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.price.QuoteDataListener;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.client.util.RefreshableModel;
import allone.ex01.client.util.TimeUtil;
import allone.ex01.client.util.UIRefreshManager;
import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.TikData;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.tools.DateFormats;

import com.jidesoft.action.CommandBar;
import com.jidesoft.swing.JideButton;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.util.Date;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.ChartDataTypeListener;

/**
 * <p>
 * Title: 报价/图表面板
 * </p>
 * <p>
 * Description: 显示开盘价、最高价、最低价、收盘价、涨跌,买入价/卖出价及买卖交易按钮
 * </p>
 */

public class ChartStatusPanel extends JPanel implements
		QuoteDataListener, RefreshableModel {

	/**
	 * Chart container this panel is bound to, or null while unbound. While it is null,
	 * changeDataLabelValue does nothing and freshUI disables the trade buttons. It is
	 * package-private, so classes in this package can read it.
	 */
	CanvasAreaContainer areaContainer;
	/**
	 * One instance is kept for the panel's life so that the remove call on rebinding matches the
	 * earlier add on the container.
	 */
	private HistoryDataListener2 dataUnitRangeListener = new HistoryDataListener2(
			this);
	/**
	 * Also kept as a single instance so that removeHisDataTypeListener gets the same object that
	 * was registered.
	 */
	private ChartDataTypeListener dataTypeListener = new ChartParamStatusListener(
			this);

	// 现价栏目
	private JLabel askLabel, bidLabel, askValueLabel, bidValueLabel,
			tikTimeNameLabel, tikTimeLabel;

	// 历史价格数据
	private JLabel openPriceLabel, closePriceLabel, highPriceLabel,
			lowPriceLabel, hisDataRFLabel, hisDataRFRangeLabel;

	// 价格DATA
	private JLabel openPriceValueLabel, closePriceValueLabel,
			highPriceValueLabel, lowPriceValueLabel;

	// 计算的历史价格数据
	private JLabel hisDataRFValueLabel, hisDataRFRangeValueLabel, hisTimeLabel,
			hisTimeNameLabel;

	// 价格浮动按钮
	private JideButton priceButton;
	/**
	 * Package-private, so other classes in this package can reach them. Both share one
	 * TradeButtonListener and receive every quote through recQuoteData.
	 */
	ChartTradeButton buyTradeButton, sellTradeButton;

	private CommandBar commandBar;
	/**
	 * Prefix for change values when close rises above open; rSingle is used in every other case.
	 */
	private final String fSingle = "\ufffd\ufffd";
	private final String rSingle = "\ufffd\ufffd";

	/**
	 * initComponent must run first, because it builds every label and puts each one into
	 * commandBar. It leaves the bar-data labels visible, so enableLabels(false) and hideAllLabel
	 * then turn the unbound panel into a disabled, empty bar.
	 */
	public ChartStatusPanel() {
		initComponent();
		this.setLayout(new BorderLayout());

		this.add(commandBar);

		enableLabels(false);
		hideAllLabel();

		// Registers the panel for refresh callbacks; freshUI is what runs on them.
		UIRefreshManager.addListener(this);
	}

	/**
	 * The constructor flag is true for the buy button and false for the sell button.
	 */
	private void initBuySellTradeButton() {
		buyTradeButton = new ChartTradeButton(true);
		buyTradeButton.setCursor(Cursor
				.getPredefinedCursor(Cursor.HAND_CURSOR));

		sellTradeButton = new ChartTradeButton(false);
		sellTradeButton.setCursor(Cursor
				.getPredefinedCursor(Cursor.HAND_CURSOR));

		TradeButtonListener tradeButtonListener = new TradeButtonListener(this);
		buyTradeButton.addActionListener(tradeButtonListener);
		sellTradeButton.addActionListener(tradeButtonListener);

	}

	/**
	 * The order matters. Both trade buttons and priceButton must exist before initStatusPanel,
	 * because initDataLabel adds them to commandBar. setCycleNotTik touches every label, so it can
	 * only run after they are created.
	 */
	private void initComponent() {

		// 初始化交易按钮
		initBuySellTradeButton();

		commandBar = new CommandBar();
		commandBar.setStretch(true);
		commandBar.setOrientation(SwingConstants.HORIZONTAL);
		commandBar.setMenuBar(false);

		commandBar.setFloatable(false);

		// Button with the float-block price icon; it is enabled only while a container is bound
		// (see enableLabels).
		priceButton = new JideButton(
				IconImageFactory.getImageIcon(ClientImage.Icon_PriceFloatBlock));
		priceButton.setToolTipText(Lang.CommLabel_Action_FloatBlockPrice);
		priceButton.addActionListener(new FloatBlockListener(this));

		initStatusPanel();

		setCycleNotTik(true);

	}

	/**
	 * Hides both label groups and both trade buttons. setCycleNotTik differs because it always
	 * makes the trade buttons visible; this method is the unbound layout.
	 */
	private void hideAllLabel() {
		openPriceValueLabel.setVisible(false);
		closePriceValueLabel.setVisible(false);
		highPriceValueLabel.setVisible(false);
		lowPriceValueLabel.setVisible(false);
		hisTimeLabel.setVisible(false);
		hisTimeNameLabel.setVisible(false);
		hisDataRFLabel.setVisible(false);
		hisDataRFValueLabel.setVisible(false);
		hisDataRFRangeLabel.setVisible(false);
		hisDataRFRangeValueLabel.setVisible(false);
		openPriceLabel.setVisible(false);
		closePriceLabel.setVisible(false);
		highPriceLabel.setVisible(false);
		lowPriceLabel.setVisible(false);

		askLabel.setVisible(false);
		bidLabel.setVisible(false);
		askValueLabel.setVisible(false);
		bidValueLabel.setVisible(false);

		tikTimeNameLabel.setVisible(false);
		tikTimeLabel.setVisible(false);
		buyTradeButton.setVisible(false);
		sellTradeButton.setVisible(false);

	}

	/**
	 * 数据显示时设置 数据信息
	 * 
	 * @param s
	 *            boolean
	 */
	final void setCycleNotTik(boolean s) {
		// With s true the bar-data group is shown and the bid/ask/tick-time group is hidden; with
		// s false it is the other way round, so exactly one group shows.
		openPriceValueLabel.setVisible(s);
		closePriceValueLabel.setVisible(s);
		highPriceValueLabel.setVisible(s);
		lowPriceValueLabel.setVisible(s);
		hisTimeLabel.setVisible(s);
		hisTimeNameLabel.setVisible(s);
		hisDataRFLabel.setVisible(s);
		hisDataRFValueLabel.setVisible(s);

		hisDataRFRangeLabel.setVisible(s);
		hisDataRFRangeValueLabel.setVisible(s);

		openPriceLabel.setVisible(s);
		closePriceLabel.setVisible(s);
		highPriceLabel.setVisible(s);
		lowPriceLabel.setVisible(s);

		askLabel.setVisible(!s);
		bidLabel.setVisible(!s);
		askValueLabel.setVisible(!s);
		bidValueLabel.setVisible(!s);

		tikTimeNameLabel.setVisible(!s);
		tikTimeLabel.setVisible(!s);

		// The trade buttons are visible in both layouts; whether they can be clicked is decided
		// separately in freshUI.
		buyTradeButton.setVisible(true);
		sellTradeButton.setVisible(true);
	}

	/**
	 * Captions take their text from WrtcLangCaptain or Lang with ":" added. Value labels get fixed
	 * preferred sizes: 50 wide for prices, 60 for the change values and 120 for times, so the bar
	 * does not shift as values change.
	 */
	private void initDataLabel() {

		openPriceLabel = new JLabel();
		openPriceLabel.setText(WrtcLangCaptain
				.getLangItem(WrtcLang.DataLabel_OpenPrice)
				+ ":");
		openPriceLabel.setForeground(ClientColor.Color_ChartToolForColor);

		highPriceLabel = new JLabel();
		highPriceLabel.setForeground(ClientColor.Color_ChartToolForColor);
		highPriceLabel.setText(WrtcLangCaptain
				.getLangItem(WrtcLang.DataLabel_HighPrice)
				+ ":");

		lowPriceLabel = new JLabel();
		lowPriceLabel.setForeground(ClientColor.Color_ChartToolForColor);
		lowPriceLabel.setText(WrtcLangCaptain
				.getLangItem(WrtcLang.DataLabel_LowPrice)
				+ ":");

		closePriceLabel = new JLabel();
		closePriceLabel.setForeground(ClientColor.Color_ChartToolForColor);
		closePriceLabel.setText(WrtcLangCaptain
				.getLangItem(WrtcLang.DataLabel_ClosePrice)
				+ ":");

		askLabel = new JLabel();
		askLabel.setForeground(ClientColor.Color_ChartToolForColor);
		askLabel.setText(WrtcLangCaptain.getLangItem(WrtcLang.DataLabel_Ask)
				+ ":");

		bidLabel = new JLabel();
		bidLabel.setForeground(ClientColor.Color_ChartToolForColor);
		bidLabel.setText(WrtcLangCaptain.getLangItem(WrtcLang.DataLabel_Bid)
				+ ":");

		hisTimeNameLabel = new JLabel();
		hisTimeNameLabel.setForeground(ClientColor.Color_ChartToolForColor);
		hisTimeNameLabel.setText(WrtcLangCaptain
				.getLangItem(WrtcLang.DataLabel_TimeName)
				+ ":");

		hisDataRFLabel = new JLabel();
		hisDataRFLabel.setForeground(ClientColor.Color_ChartToolForColor);
		hisDataRFLabel.setText(Lang.DataLabel_HisData_RF + ":");

		hisDataRFRangeLabel = new JLabel();
		hisDataRFRangeLabel.setForeground(ClientColor.Color_ChartToolForColor);
		hisDataRFRangeLabel.setText(Lang.DataLabel_HisData_RFRange + ":");

		tikTimeNameLabel = new JLabel();
		tikTimeNameLabel.setForeground(ClientColor.Color_ChartToolForColor);
		tikTimeNameLabel.setText(WrtcLangCaptain
				.getLangItem(WrtcLang.DataLabel_TimeName)
				+ ":");

		hisDataRFRangeValueLabel = new JLabel();
		hisDataRFRangeValueLabel
				.setForeground(ClientColor.Color_ChartToolForColor);
		hisDataRFRangeValueLabel.setPreferredSize(new Dimension(60, 12));

		hisDataRFValueLabel = new JLabel();
		hisDataRFValueLabel.setForeground(ClientColor.Color_ChartToolForColor);
		hisDataRFValueLabel.setPreferredSize(new Dimension(60, 12));

		openPriceValueLabel = new JLabel();
		openPriceValueLabel.setForeground(ClientColor.Color_ChartToolForColor);
		openPriceValueLabel.setPreferredSize(new Dimension(50, 12));

		closePriceValueLabel = new JLabel();
		closePriceValueLabel.setForeground(ClientColor.Color_ChartToolForColor);
		closePriceValueLabel.setPreferredSize(new Dimension(50, 12));

		highPriceValueLabel = new JLabel();
		highPriceValueLabel.setForeground(ClientColor.Color_ChartToolForColor);
		highPriceValueLabel.setPreferredSize(new Dimension(50, 12));

		lowPriceValueLabel = new JLabel();
		lowPriceValueLabel.setForeground(ClientColor.Color_ChartToolForColor);
		lowPriceValueLabel.setPreferredSize(new Dimension(50, 12));

		askValueLabel = new JLabel();
		askValueLabel.setForeground(ClientColor.Color_ChartToolForColor);
		askValueLabel.setPreferredSize(new Dimension(50, 12));

		bidValueLabel = new JLabel();
		bidValueLabel.setForeground(ClientColor.Color_ChartToolForColor);
		bidValueLabel.setPreferredSize(new Dimension(50, 12));

		hisTimeLabel = new JLabel();
		hisTimeLabel.setForeground(ClientColor.Color_ChartToolForColor);
		hisTimeLabel.setPreferredSize(new Dimension(120, 12));

		tikTimeLabel = new JLabel();
		tikTimeLabel.setForeground(ClientColor.Color_ChartToolForColor);
		tikTimeLabel.setPreferredSize(new Dimension(120, 12));

		// The order of adding sets the left-to-right order: price button, two 5-pixel struts,
		// bar-data group, tick group (bid before ask), sell button, a 3-pixel strut, buy button.
		// Both groups are always added, and visibility decides which one is seen.
		commandBar.add(priceButton);
		commandBar.add(Box.createHorizontalStrut(5));
		commandBar.add(Box.createHorizontalStrut(5));

		commandBar.add(openPriceLabel);
		commandBar.add(openPriceValueLabel);
		commandBar.add(highPriceLabel);
		commandBar.add(highPriceValueLabel);
		commandBar.add(lowPriceLabel);
		commandBar.add(lowPriceValueLabel);
		commandBar.add(closePriceLabel);
		commandBar.add(closePriceValueLabel);

		commandBar.add(hisDataRFLabel);
		commandBar.add(hisDataRFValueLabel);
		commandBar.add(hisDataRFRangeLabel);
		commandBar.add(hisDataRFRangeValueLabel);
		commandBar.add(hisTimeNameLabel);
		commandBar.add(hisTimeLabel);

		commandBar.add(bidLabel);
		commandBar.add(bidValueLabel);
		commandBar.add(askLabel);
		commandBar.add(askValueLabel);
		commandBar.add(tikTimeNameLabel);
		commandBar.add(tikTimeLabel);

		commandBar.add(sellTradeButton);
		commandBar.add(Box.createHorizontalStrut(3));
		commandBar.add(buyTradeButton);
	}

	private void initStatusPanel() {
		initDataLabel();
	}

	/**
	 * Binding the current container again skips re-registration but still reaches freshUI. The old
	 * container's unit and type listeners are removed before the swap, and null unbinds, disabling
	 * and hiding everything.
	 */
	public void bindToCavnasAreaContainer(CanvasAreaContainer container) {
		// Rebinding the same container skips all listener and label work.
		if (areaContainer != container) {
			// The panel is removed from the old container first, so that the old container stops
			// sending it unit and type changes.
			if (areaContainer != null) {
				areaContainer.removeHistoryDataUnitChangeListener(dataUnitRangeListener);
				areaContainer.removeHisDataTypeListener(dataTypeListener);
			}
			areaContainer = container;

			if (areaContainer != null) {

				areaContainer.addHistoryDataUnitChangeListener(dataUnitRangeListener);
				
				areaContainer.addHisDataTypeListener(dataTypeListener);

				ChartDataTypeParam p = areaContainer.getChartDataType();
				// The chart type can be null. Without it the buttons get a null instrument and the
				// panel falls back to the bar-data layout. Otherwise the tick cycle selects the
				// tick layout, and both buttons take the chart's instrument code.
				if(p != null){
					// 周期 300 为分笔数据
					setCycleNotTik(p.getCycle() != HistoryDataType.TIK_CYCLE);
					buyTradeButton.setInstrument(p.getInstrument()
							.getInstrument());
					sellTradeButton.setInstrument(p.getInstrument()
							.getInstrument());
					
				} else {
					buyTradeButton.setInstrument(null);
					sellTradeButton.setInstrument(null);
					setCycleNotTik(true);
				}

				// Labels are enabled whether or not a chart type was found.
				enableLabels(true);

				// Shows the entry at the container's current unit index. The guard skips negative
				// units, null data and indexes past the end; for example, unit 5 needs at least 6
				// entries.
				HistoryData[] datas = areaContainer.getHistoryDatas();
				int unit = areaContainer.getUnit();
				if (unit >=0 && datas != null && datas.length > unit) {
					changeDataLabelValue(datas[unit]);
				}

			} else {
				enableLabels(false);
				hideAllLabel();
			}

		}

		// Runs on every call, including rebinding the same container and unbinding, so the enabled
		// state of the trade buttons stays current.
		freshUI();
	}

	/**
	 * Enables or disables the price button and the labels only; the trade buttons are handled in
	 * freshUI.
	 */
	private void enableLabels(boolean e) {
		priceButton.setEnabled(e);

		openPriceLabel.setEnabled(e);
		closePriceLabel.setEnabled(e);
		highPriceLabel.setEnabled(e);
		lowPriceLabel.setEnabled(e);

		openPriceValueLabel.setEnabled(e);
		closePriceValueLabel.setEnabled(e);
		highPriceValueLabel.setEnabled(e);
		lowPriceValueLabel.setEnabled(e);

		tikTimeNameLabel.setEnabled(e);
		hisTimeNameLabel.setEnabled(e);

		askLabel.setEnabled(e);
		bidLabel.setEnabled(e);

		askValueLabel.setEnabled(e);
		bidValueLabel.setEnabled(e);

		tikTimeNameLabel.setEnabled(e);

		tikTimeLabel.setEnabled(e);

		tikTimeLabel.setEnabled(e);

		hisTimeLabel.setEnabled(e);

	}

	/**
	 * 添加了HisData
	 * 
	 * @param bean
	 */
	final void changeDataLabelValue(HistoryData bean) {

		// Does nothing while unbound, so any update that arrives after unbinding leaves the labels
		// as they are.
		if (areaContainer != null) {

			ChartDataTypeParam p = areaContainer.getChartDataType();

			if (bean instanceof CycleData) {
				CycleData cycleData = (CycleData) bean;
				// The instrument is looked up to get its digit count, which sets the number of
				// decimals for every price and change value below.
				Instrument inst = OrigDataCaptain.getInstance().getInstrument(cycleData.getInstrument());
				
				openPriceValueLabel.setText(DecimalUtil
						.formatDoubleParam(cycleData.getOpenPrice(),
								inst.getDigit()));

				closePriceValueLabel
						.setText(DecimalUtil.formatDoubleParam(cycleData
								.getClosePrice(), inst.getDigit()));

				highPriceValueLabel
						.setText(DecimalUtil.formatDoubleParam(cycleData
								.getHighPrice(), inst.getDigit()));

				lowPriceValueLabel
						.setText(DecimalUtil.formatDoubleParam(cycleData
								.getLowPrice(), inst.getDigit()));

				// Bar time is formatted from the quote day and the data time according to the
				// chart cycle. Any failure is printed, and the time label keeps its previous text.
				try {
					hisTimeLabel.setText(DateFormats.formatByCycle(
							TimeUtil.parseDayStr(cycleData
									.getQuoteDay()), new Date(cycleData
									.getDataTime()), p.getCycle()));
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				// The change ratio is (close - open) / open. Example: open 1.2000, close 1.2060
				// gives a ratio of 0.005, which is above 0.00001, so both the ratio and the 0.0060
				// change get an explicit "+". If close equals open, the ratio is 0 and the else
				// branch writes the values without "+".
				if (((cycleData.getClosePrice() - cycleData
						.getOpenPrice()) / cycleData.getOpenPrice()) > 0.00001) {
					hisDataRFRangeValueLabel.setText("+" + DecimalUtil
							.formatUpDownFormat((cycleData.getClosePrice() - cycleData
									.getOpenPrice()) / cycleData.getOpenPrice()));
					hisDataRFValueLabel.setText("+" + DecimalUtil
							.formatDoubleParam(cycleData.getClosePrice()
									- cycleData.getOpenPrice(), inst.getDigit()));
				} else {
					hisDataRFRangeValueLabel.setText(DecimalUtil
							.formatUpDownFormat((cycleData.getClosePrice() - cycleData
									.getOpenPrice()) / cycleData.getOpenPrice()));
					hisDataRFValueLabel.setText(DecimalUtil
							.formatDoubleParam(cycleData.getClosePrice()
									- cycleData.getOpenPrice(), inst.getDigit()));
				}

				// 升降符号
				float tempPrice = cycleData.getOpenPrice();
				float flucValue = cycleData.getClosePrice()
						- cycleData.getOpenPrice();

				String fluctuate = DecimalUtil.formatDoubleParam(Math
						.abs(flucValue), inst.getDigit());
				// The percentage uses the absolute change divided by open; direction is carried
				// only by the prefix chosen below.
				String fluctuateRange = DecimalUtil
						.getProfitLossPercent(Math.abs(flucValue)
								/ cycleData.getOpenPrice());

				// A change of at least 0.000001 counts as a rise and takes fSingle. Zero and
				// negative changes take rSingle.
				if (flucValue >= 0.000001) // 上升
					fluctuate = fSingle + fluctuate;
				else
					// 下降
					fluctuate = rSingle + fluctuate;

				fluctuateRange = (flucValue >= 0.000001) ? fSingle
						+ fluctuateRange : rSingle + fluctuateRange;

			} else if (bean instanceof TikData) {
				// Tick data fills bid and ask using the instrument's digits. The tick's own time
				// is passed as both date arguments, so the format depends only on the chart cycle.
				TikData tik = (TikData) bean;
				Instrument inst = OrigDataCaptain.getInstance().getInstrument(tik.getInstrument());
				
				askValueLabel.setText(DecimalUtil.formatDoubleParam(tik
						.getAsk(), inst.getDigit()));
				bidValueLabel.setText(DecimalUtil.formatDoubleParam(tik.getBid(),
						inst.getDigit()));

				Date date = new Date(tik.getDataTime());
				String str = DateFormats.formatByCycle(date, date, p.getCycle());

				tikTimeLabel.setText(str);

			} else {
				// Any other type, including null, clears the price and change values; both time
				// labels keep their last text.
				openPriceValueLabel.setText("");
				closePriceValueLabel.setText("");
				highPriceValueLabel.setText("");
				lowPriceValueLabel.setText("");
				askValueLabel.setText("");
				bidValueLabel.setText("");
				hisDataRFValueLabel.setText("");
				hisDataRFRangeValueLabel.setText("");
			}

		}

	}

	/**
	 * 接收到报价数据
	 */
	@Override
	public void recQuoteData(QuoteData data) {
		// Every quote goes to both buttons, whatever the chart's instrument; each button handles
		// it itself.
		buyTradeButton.recQuoteData(data);
		sellTradeButton.recQuoteData(data);
	}

	@Override
	public void freshUI() {
		// With no bound container or no chart type, both buttons are disabled and the instrument
		// lookup is skipped.
		ChartDataTypeParam p = null;
		if (areaContainer != null) {
			p = areaContainer.getChartDataType();
		}
		if (p == null) {
			buyTradeButton.setEnabled(false);
			sellTradeButton.setEnabled(false);

			return;
		}
		// The instrument code from the chart type is resolved in InstrumentRegistry, and its trade
		// flags are read through CommDataUtil.
		jedi.v7.comm.datastruct.DB.Instrument instru = InstrumentRegistry
				.getInstance().findInstrument(p.getInstrument().getInstrument());
		
		boolean canTrade = CommDataUtil.isTradable(instru);
		boolean canMKTTrade = CommDataUtil.isMKTTradeable(instru);
		
		// Either flag is enough to enable both buttons; only when both are false are the buttons
		// disabled.
		if (!canTrade && !canMKTTrade) {
			// 不支持交易
			buyTradeButton.setEnabled(false);
			sellTradeButton.setEnabled(false);
		} else {
			buyTradeButton.setEnabled(true);
			sellTradeButton.setEnabled(true);
		}
	}

}
