/*
 * Restores a sell-side GradientLabel after a flash. It sets the resting sell gradient and the
 * foreground chosen in FocusMktPanel.updateQuote, then refreshes the instrument's row through the
 * panel's model. updateQuote creates this task only when the bid moved by at least 0.00001 from
 * the cached bid, so the foreground here is always the rise or fall color.
 */
package allone.ex01.client.frame.trace;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.frame.component.GradientLabel;

import java.awt.Color;

import jedi.v7.quote.common.QuoteData;

/**
 * Sell侧颜色重置任务
 * 该类实现了Runnable接口，用于在闪烁效果结束后重置卖出侧标签的颜色
 */
class SellColorResetTask implements Runnable {

	/**
	 * 渐变标签组件，用于显示价格信息
	 */
	final GradientLabel labelSell;
	/**
	 * 使用的颜色
	 */
	final Color foreColorSell;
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
	 * @param labelSell 卖出侧渐变标签
	 * @param foreColorSell 使用的颜色
	 * @param qd 报价数据
	 */
	SellColorResetTask(FocusMktPanel panel, GradientLabel labelSell, Color foreColorSell, QuoteData qd) {
		this.panel = panel;
		this.labelSell = labelSell;
		this.foreColorSell = foreColorSell;
		this.qd = qd;
	}

	/**
	 * 执行颜色重置
	 * <p>
	 * 将卖出侧标签的颜色恢复为正常状态，并更新表格中的对应项
	 * </p>
	 */
	@Override
	public void run() {
		labelSell.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Sell);
		labelSell.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Sell);
		labelSell.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Sell);
		labelSell.setForeground(foreColorSell);
		panel.model.updateInstrument(qd.getInstrument());
	}
}
