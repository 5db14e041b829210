/*
 * Wraps an int period code and turns it into a localized label for display. Each constant has a
 * matching Lang text. A code outside the six constants, such as 2, produces an empty string from
 * toString.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.config.Lang;

/**
 * 时间段配置对象，现有：
 * 24H、3天、7天、30天、60天、90天
 *
 */
public class PeriodOption {
	public static final int PERIOD_24_HOURS = 1;
	public static final int PERIOD_3_DAYS = 3;
	public static final int PERIOD_7_DAYS = 4;
	public static final int PERIOD_30_DAYS = 5;
	public static final int PERIOD_60_DAYS = 6;
	public static final int PERIOD_90_DAYS = 7;
	private int period = PERIOD_24_HOURS;
	public PeriodOption(int period) {
		this.period = period;
	}
	/**
	 * 取得时间段
	 */
	public int getPeriod() {
		return period;
	}
	@Override
	public String toString() {
		// Starts empty so that the default branch returns "" instead of null.
		String str = "";
		switch (period) {
		case PERIOD_24_HOURS:
			str = Lang.Period_24Hours;break;
		case PERIOD_3_DAYS:
			str = Lang.Period_3Days;break;
		case PERIOD_7_DAYS:
			str = Lang.Period_7Days;break;
		case PERIOD_30_DAYS:
			str = Lang.Period_30Days;break;
		case PERIOD_60_DAYS:
			str = Lang.Period_60Days;break;
		case PERIOD_90_DAYS:
			str = Lang.Period_90Days;break;
		default:
			break;
		}
		return str;
	}
}
