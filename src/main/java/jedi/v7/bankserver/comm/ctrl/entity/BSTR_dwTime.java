/*
 * Weekly time rule for deposits and withdrawals: an open switch plus one DWTimeCtrl for each
 * weekday, looked up by day number. The day constants use the numbering of java.util.Calendar's
 * DAY_OF_WEEK, Sunday 1 through Saturday 7, so that Calendar field can be passed directly to
 * getTimeCtrl.
 */
package jedi.v7.bankserver.comm.ctrl.entity;

import jedi.v7.bankserver.comm.ctrl.TradeRule;

/**
 * 存取款时间限制
 *
 */
public class BSTR_dwTime extends TradeRule
{
	private static final long serialVersionUID = -8093931329987740626L;
	
	// 协调GregorianCalendar定义
	public static final int MON = 2; // 1+1
	public static final int TUE = 3; // 2+1
	public static final int WED = 4; // 3+1
	public static final int THU = 5; // 4+1
	public static final int FRI = 6; // 5+1
	public static final int SAT = 7; // 6+1
	public static final int SUN = 1; // 0+1

	private boolean open;

	/**
	 * Each control starts with no segments, so it prints as an empty string until setSegments is
	 * called on the object returned by getTimeCtrl.
	 */
	private DWTimeCtrl monCtrl = new DWTimeCtrl();

	private DWTimeCtrl tueCtrl = new DWTimeCtrl();

	private DWTimeCtrl wedCtrl = new DWTimeCtrl();

	private DWTimeCtrl thuCtrl = new DWTimeCtrl();

	private DWTimeCtrl friCtrl = new DWTimeCtrl();

	private DWTimeCtrl satCtrl = new DWTimeCtrl();

	private DWTimeCtrl sunCtrl = new DWTimeCtrl();
	
	public boolean isOpen()
	{
		return open;
	}

	public void setOpen(boolean isOpen)
	{
		this.open = isOpen;
	}
	
	public DWTimeCtrl getTimeCtrl(int week)
	{
		switch (week)
		{
			case BSTR_dwTime.MON:
				return monCtrl;
			case BSTR_dwTime.TUE:
				return tueCtrl;
			case BSTR_dwTime.WED:
				return wedCtrl;
			case BSTR_dwTime.THU:
				return thuCtrl;
			case BSTR_dwTime.FRI:
				return friCtrl;
			case BSTR_dwTime.SAT:
				return satCtrl;
			// Sunday and any out-of-range value, such as 0 or 8, fall through to sunCtrl.
			default:
				return sunCtrl;
		}
	}

}
