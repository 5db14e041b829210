/*
 * Paints one step of the buy-side price flash on a GradientLabel. FocusMktPanel.updateQuote builds
 * it from the ask comparison and passes it to ColorFlashUtil.submitTask together with a
 * BuyColorResetTask for the same label. An unchanged ask gets the resting buy gradient, and a
 * moved ask gets the rise or fall flash colors. In both cases the instrument's row is then
 * refreshed through the panel's model.
 */
package allone.ex01.client.frame.trace;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.frame.component.GradientLabel;

import java.awt.Color;

import jedi.v7.quote.common.QuoteData;

/**
 * Buy侧闪烁效果任务
 * 该类实现了Runnable接口，用于处理买入侧价格更新时的闪烁效果
 */
class BuyFlashTask implements Runnable {

	/**
	 * 价格是否未变
	 */
	final boolean 收货方;
	/**
	 * 渐变标签组件，用于显示价格信息
	 */
	final GradientLabel labelBuy;
	/**
	 * 使用的颜色
	 */
	final Color foreColorBuy;
	/**
	 * 价格是否上涨
	 */
	final boolean skyRociketBuy;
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
	 * @param stationaryBuy 价格是否未变
	 * @param labelBuy 买入侧渐变标签
	 * @param foreColorBuy 使用的颜色
	 * @param skyRociketBuy 价格是否上涨
	 * @param qd 报价数据
	 */
	BuyFlashTask(FocusMktPanel panel, boolean stationaryBuy, GradientLabel labelBuy, Color foreColorBuy, boolean skyRociketBuy, QuoteData qd) {
		this.panel = panel;
		this.收货方 = stationaryBuy;
		this.labelBuy = labelBuy;
		this.foreColorBuy = foreColorBuy;
		this.skyRociketBuy = skyRociketBuy;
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
		// 收货方 holds the stationaryBuy argument. An unchanged ask does not flash; the label just
		// gets the resting buy colors and the given foreground.
		if (收货方)
		{
			labelBuy.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Buy);
			labelBuy.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Buy);
			labelBuy.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Buy);
			labelBuy.setForeground(foreColorBuy);
		} else
		{
			// skyRociketBuy selects every color: true (new ask above the cached ask) uses the Rise
			// set, and false uses the Fall set.
			Color startBGColor = skyRociketBuy ? ClientColor.PriceTable_CellColor_Startbg_Flash_Rise : ClientColor.PriceTable_CellColor_Startbg_Flash_Fall;
			Color midBGColor = skyRociketBuy ? ClientColor.PriceTable_CellColor_Midbg_Flash_Rise : ClientColor.PriceTable_CellColor_Midbg_Flash_Fall;
			Color endBGColor = skyRociketBuy ? ClientColor.PriceTable_CellColor_Endbg_Flash_Rise : ClientColor.PriceTable_CellColor_Endbg_Flash_Fall;
			Color foregroundColor = skyRociketBuy ? ClientColor.PriceTable_CellColor_fg_Flash_Rise : ClientColor.PriceTable_CellColor_fg_Flash_Fall;
			labelBuy.setStartColor(startBGColor);
			labelBuy.setMidColor(midBGColor);
			labelBuy.setEndColor(endBGColor);
			labelBuy.setForeground(foregroundColor);
		}
		// The row is refreshed after the colors change so the table picks them up. This reads
		// panel.model, so the panel's table setup must already have run.
		panel.model.updateInstrument(qd.getInstrument());
	}
}
