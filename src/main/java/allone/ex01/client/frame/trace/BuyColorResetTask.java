package allone.ex01.client.frame.trace;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.frame.component.GradientLabel;

import java.awt.Color;

import jedi.v7.quote.common.QuoteData;

/**
 * Buy侧颜色重置任务
 * 该类实现了Runnable接口，用于在闪烁效果结束后重置买入侧标签的颜色
 */
class BuyColorResetTask implements Runnable {

	/**
	 * 渐变标签组件，用于显示价格信息
	 */
	final GradientLabel labelBuy;
	/**
	 * 使用的颜色
	 */
	final Color foreColorBuy;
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
	 * @param labelBuy 买入侧渐变标签
	 * @param foreColorBuy 使用的颜色
	 * @param qd 报价数据
	 */
	BuyColorResetTask(FocusMktPanel panel, GradientLabel labelBuy, Color foreColorBuy, QuoteData qd) {
		this.panel = panel;
		this.labelBuy = labelBuy;
		this.foreColorBuy = foreColorBuy;
		this.qd = qd;
	}

	/**
	 * 执行颜色重置
	 * <p>
	 * 将买入侧标签的颜色恢复为正常状态，并更新表格中的对应项
	 * </p>
	 */
	@Override
	public void run() {
		// This restores the base buy background. The foreground keeps foreColorBuy, so the black,
		// rise or fall text from this quote remains after the flash.
		labelBuy.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Buy);
		labelBuy.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Buy);
		labelBuy.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Buy);
		labelBuy.setForeground(foreColorBuy);
		// The row is refreshed so the restored colours are repainted.
		panel.model.updateInstrument(qd.getInstrument());
	}
}
