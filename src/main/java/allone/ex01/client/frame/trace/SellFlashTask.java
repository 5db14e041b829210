/*
 * Paints one step of the sell-side flash, mirroring the buy-side task but using the sell gradient
 * and the bid comparison from FocusMktPanel.updateQuote. It is submitted to
 * ColorFlashUtil.submitTask for the label and is paired with a SellColorResetTask only when the
 * bid moved. An unchanged bid gets the resting sell colors, and a moved bid gets the rise or fall
 * flash colors. The instrument's row is then refreshed via the panel's model.
 */
package allone.ex01.client.frame.trace;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.frame.component.GradientLabel;

import java.awt.Color;

import jedi.v7.quote.common.QuoteData;

/**
 * Sell侧闪烁效果任务
 * 该类实现了Runnable接口，用于处理卖出侧价格更新时的闪烁效果
 */
class SellFlashTask implements Runnable {

	/**
	 * 价格是否未变
	 */
	final boolean 收货方;
	/**
	 * 渐变标签组件，用于显示价格信息
	 */
	final GradientLabel labelSell;
	/**
	 * 使用的颜色
	 */
	final Color foreColorSell;
	/**
	 * 价格是否上涨
	 */
	final boolean skyRociketSell;
	/**
	 * 报价数据
	 */
	final QuoteData qd;
	/**
	 * 所属的关注Market面板实例
	 */
	final FocusMktPanel panel;

	/**
	 * 构造函数
	 * @param panel 关注Market面板实例
	 * @param stationarySell 价格是否未变
	 * @param labelSell 卖出侧渐变标签
	 * @param foreColorSell 使用的颜色
	 * @param skyRociketSell 价格是否上涨
	 * @param qd 报价数据
	 */
	SellFlashTask(FocusMktPanel panel, boolean stationarySell, GradientLabel labelSell, Color foreColorSell, boolean skyRociketSell, QuoteData qd) {
		this.panel = panel;
		this.收货方 = stationarySell;
		this.labelSell = labelSell;
		this.foreColorSell = foreColorSell;
		this.skyRociketSell = skyRociketSell;
		this.qd = qd;
	}

	/**
	 * 执行闪烁效果
	 * <p>
	 * 根据价格是否变化和变化趋势设置相应的颜色，并更新表格中的对应项
	 * </p>
	 */
	@Override
	public void run() {
		// 收货方 holds stationarySell. This branch matters because no reset task follows an unchanged
		// bid, so these resting colors stay in place.
		if (收货方)
		{
			labelSell.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Sell);
			labelSell.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Sell);
			labelSell.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Sell);
			labelSell.setForeground(foreColorSell);
		} else
		{
			// skyRociketSell is true when the new bid exceeds the cached bid; for example, 1.2345
			// over 1.2340 picks the Rise colors, and a lower bid picks Fall.
			Color startBGColor = skyRociketSell ? ClientColor.PriceTable_CellColor_Startbg_Flash_Rise : ClientColor.PriceTable_CellColor_Startbg_Flash_Fall;
			Color midBGColor = skyRociketSell ? ClientColor.PriceTable_CellColor_Midbg_Flash_Rise : ClientColor.PriceTable_CellColor_Midbg_Flash_Fall;
			Color endBGColor = skyRociketSell ? ClientColor.PriceTable_CellColor_Endbg_Flash_Rise : ClientColor.PriceTable_CellColor_Endbg_Flash_Fall;
			Color foregroundColor = skyRociketSell ? ClientColor.PriceTable_CellColor_fg_Flash_Rise : ClientColor.PriceTable_CellColor_fg_Flash_Fall;
			labelSell.setStartColor(startBGColor);
			labelSell.setMidColor(midBGColor);
			labelSell.setEndColor(endBGColor);
			labelSell.setForeground(foregroundColor);
		}
		// Refreshes the row so the new colors show; this reads panel.model, which the panel's
		// table setup creates.
		panel.model.updateInstrument(qd.getInstrument());
	}
}
