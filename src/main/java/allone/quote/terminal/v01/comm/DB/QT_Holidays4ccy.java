/*
 * Holds one currency holiday record as four text fields, with a getter and setter for each and no
 * checks or conversions of its own.
 */
package allone.quote.terminal.v01.comm.DB;

import allone.quote.terminal.v01.comm.BasicDBData4QT;

public class QT_Holidays4ccy extends BasicDBData4QT{

	private static final long serialVersionUID = -2791801440811071756L;
	private String Hdatetime;   //停 市 时  间 
	private String Currencynames;  //货 币 名 称
	private String Description;   //备           注 
	private String holidayNames; //节          假          日

	public String getHdatetime() {
		return Hdatetime;
	}
	/**
	 * The parameter name differs from the field only in the case of its first letter, so a plain
	 * assignment without this reaches the field. The same holds for the other capitalized fields.
	 */
	public void setHdatetime(String hdatetime) {
		Hdatetime = hdatetime;
	}
	public String getCurrencynames() {
		return Currencynames;
	}
	public void setCurrencynames(String currencynames) {
		Currencynames = currencynames;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getHolidayNames() {
		return holidayNames;
	}
	public void setHolidayNames(String holidayNames) {
		this.holidayNames = holidayNames;
	}
}
