/*
 * Mutable holder for one guide result: a numeric value, a count and a date, each set and read
 * through plain accessors.
 */
package unnamed;

import java.util.Date;

public class GuideResult {

	private double value;

	private int count;

	private Date date;

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

}
