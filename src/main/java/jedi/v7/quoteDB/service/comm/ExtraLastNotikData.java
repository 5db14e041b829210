/*
 * Adds a cycle number and a text view of dataTime to LastNotikData; the inherited byte layout
 * leaves cycle out.
 */
package jedi.v7.quoteDB.service.comm;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ExtraLastNotikData extends LastNotikData {
	static private final long serialVersionUID = -6836540325894845942L;
	private int cycle;
	
	public int getCycle() {
		return cycle;
	}
	
	public void setCycle(int cycle) {
		this.cycle = cycle;
	}

	public String getDataTimeFS(){
		String out = "";
		// Reads dataTime as epoch milliseconds in the default time zone; any runtime failure
		// returns "--" instead.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			out = sdf.format(new Date(this.getDataTime()));
		} catch (RuntimeException e) {
			e.printStackTrace();
			out = "--";
		}
		return out;
	}
}
