/*
 * Formats a Date as "yyyy-MM-dd HH:mm:ss" in the default time zone, locking the shared
 * SimpleDateFormat because that class is not thread-safe.
 */
package allone.station.bank.util.format;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BC_TimeUtil implements Serializable {
	private static final long serialVersionUID = 8537304603230554360L;
	private static SimpleDateFormat timeFrmat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static String formatTime(Date date){
		synchronized (timeFrmat) {
			return timeFrmat.format(date);
		}
	}
}
