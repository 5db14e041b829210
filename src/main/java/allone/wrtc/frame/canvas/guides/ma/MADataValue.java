/*
 * Holds one already formatted string per moving average, ma1 to ma5, behind plain accessors with
 * no formatting or checks.
 */
package allone.wrtc.frame.canvas.guides.ma;

/**
 * The five moving-average values at the cursor, formatted for the legend of MADataLinePen.
 */
public class MADataValue {

	/**
	 * Fields start empty rather than null, so the getters return null only after a setter has been
	 * given null.
	 */
	private String ma1Data = "";
	private String ma2Data = "";
	private String ma3Data = "";
	private String ma4Data = "";
	private String ma5Data = "";

	public String getMa1Data() {
		return ma1Data;
	}

	public void setMa1Data(String ma1Data) {
		this.ma1Data = ma1Data;
	}

	public String getMa2Data() {
		return ma2Data;
	}

	public void setMa2Data(String ma2Data) {
		this.ma2Data = ma2Data;
	}

	public String getMa3Data() {
		return ma3Data;
	}

	public void setMa3Data(String ma3Data) {
		this.ma3Data = ma3Data;
	}

	public String getMa4Data() {
		return ma4Data;
	}

	public void setMa4Data(String ma4Data) {
		this.ma4Data = ma4Data;
	}

	public String getMa5Data() {
		return ma5Data;
	}

	public void setMa5Data(String ma5Data) {
		this.ma5Data = ma5Data;
	}
}
