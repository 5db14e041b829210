/*
 * Chart interaction state; QuoteTrendChart starts every instance at Normal.
 */
package allone.component.ui.chart.quotetrend;

public enum OperateStatus {
	Normal,
	MousePress,
}
