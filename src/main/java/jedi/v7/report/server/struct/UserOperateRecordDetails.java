/*
 * Wraps one user operation record and turns it into display values for a report. setRecord reads
 * the wrapped record once and stores localized, ready-to-show values in the show fields, which the
 * getShow methods then return. The locale must therefore be set before setRecord: the type text
 * and result text are looked up with whatever locale is set at that moment, and a later setLocale
 * does not refresh them.
 */
package jedi.v7.report.server.struct;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

import jedi.v7.comm.datastruct.DB.UserOperateRecord;
import jedi.v7.report.server.util.LangUtil;

public class UserOperateRecordDetails implements Serializable {
	
	private static final long serialVersionUID = 3609930789831532790L;
	/**
	 * The record that setRecord last copied; getRecord returns this object itself.
	 */
	private UserOperateRecord record;
	private Locale locale;
	private Date showTime;
	private String showOperateRecord;
	private String showInstrument;
	private String showOrderId;
	private int showBuySell;
	private double showLots;
	private double showPrice;
	private double showLimit;
	private double showStop;
	private String showResult;
	
	public UserOperateRecord getRecord() {
		return record;
	}
	/**
	 * Fills all the show fields from the given record in one pass, so they stay in step with this
	 * record until setRecord is called again. A null record fails at the first getTime call.
	 */
	public void setRecord(UserOperateRecord record) {
		this.record = record;
		
		this.showTime = record.getTime();
		this.showOperateRecord = getACType();
		this.showInstrument = record.getInstrument();
		this.showOrderId = getACOrderID();
		this.showBuySell = record.getBuySell();
		this.showLots = record.getLots();
		this.showPrice = record.getMktPrice();
		this.showLimit = getACLimitPrice();
		this.showStop = getACStopPrice();
		this.showResult = getResultDesc();
	}
	
	
	/**
	 * Returns "--" when the record has no new order ID, so the report never shows a null.
	 */
	public String  getACOrderID()
    {
        if(record.getNewOrderID()==null)
        {
            return "--";
        }
            return record.getNewOrderID();
    }
	public String  getACType()
    {
        String tempOperateStr = "";
        // When the force-to-open flag is 1, a localized "(N)" is put in front of the operation
        // name.
        if(record.getForeceToOpen() == 1)
        {
            tempOperateStr += LangUtil.getString("(N)", locale);
        }
        // operate_type: 0 login; 1 mkt; 2 order trade; 3 hedge trade; 4 modify order; 5 delete order;
        // 10 change password; 11 change balance way.
        switch (record.getOperateType())
        {
            // Codes not listed here, for example 6, add nothing, so the result is just the
            // optional "(N)" prefix or an empty string.
            case 0:
                tempOperateStr += LangUtil.getString("LOGIN", locale);
                break;
            case 1:
            	tempOperateStr += LangUtil.getString("MKT", locale);
                break;
            case 2:
            	tempOperateStr += LangUtil.getString("ORDERTRADE", locale);
                break;
            case 3:
            	tempOperateStr += LangUtil.getString("HEDGETRADE", locale);
                break;
            case 4:
            	tempOperateStr += LangUtil.getString("MODIFYORDER", locale);
                break;
            case 5:
            	tempOperateStr += LangUtil.getString("DELETEORDER", locale);
                break;
            case 10:
            	tempOperateStr += LangUtil.getString("CHANGEPASSWORD", locale);
                break;
            case 11:
            	tempOperateStr += LangUtil.getString("CHANGEBALANCEWAY", locale);
                break;
        }
        return tempOperateStr;
    }
	
	
	/**
	 * For operation types 1 and 3, a non-zero IFD limit replaces the plain limit price. For
	 * example, an IFD limit of 1.25 is returned as 1.25, while an IFD limit of 0 returns
	 * getLimitPrice. All other types always use the plain limit price.
	 */
	public double getACLimitPrice()
    {
        if (record.getOperateType() == 1 || record.getOperateType() == 3)
        {
            if (record.getIFDLimit() == 0)
            {
                return record.getLimitPrice();
            }
            else
            {
                return record.getIFDLimit();
            }
        }
        else
        {
            return record.getLimitPrice();
        }
    }
	
	
	/**
	 * Chooses the stop price by the same rule as getACStopPrice's limit-price twin: for types 1
	 * and 3, a non-zero IFD stop wins over the plain stop price.
	 */
	public double getACStopPrice()
    {
        if (record.getOperateType() == 1 || record.getOperateType() == 3)
        {
            if (record.getIFDStop() == 0)
            {
                return record.getStopPrice();
            }
            else
            {
                return record.getIFDStop();
            }
        }
        else
        {
            return record.getStopPrice();
        }
    }
	
	
	
	public String  getResultDesc()
    {
        String tmpStr = "";
        // Each ticket list is added only if it is non-null and not blank after trimming. The
        // localized label is joined to the tickets with no space between them.
        if(record.getOperateType() ==1||record.getOperateType() ==3 ) // order mkt or order hedge
        {
            if(record.getOpenTickets() != null&&record.getOpenTickets().trim().length()>0)
            {
            	tmpStr += LangUtil.getString("Open", locale)+ record.getOpenTickets();
            }
            if(record.getClosedTickets() != null&&record.getClosedTickets().trim().length()>0)
            {
                tmpStr += LangUtil.getString("Close", locale)+record.getClosedTickets();
            }
        }
        // Types 4 and 5 both report the deleted order ID, and type 2 reports the new order ID.
        // Each of these adds one space after its label.
        if(record.getOperateType() ==4)
        {
            tmpStr += LangUtil.getString("ModifyOrder", locale)+ " " + record.getDeletedOrderID();
        }
        else if(record.getOperateType() ==5)
        {
            tmpStr += LangUtil.getString("CancelOrder", locale)+" " + record.getDeletedOrderID();
        }
        else if(record.getOperateType() ==2)
        {
        	  tmpStr += LangUtil.getString("OpenOrder", locale)+" " + record.getNewOrderID();
        }
        return tmpStr;
    }
	
	
	
	
	
	
	
	public Date getShowTime() {
		return showTime;
	}

	public String getShowOperateRecord() {
		return showOperateRecord;
	}
	public String getShowInstrument() {
		return showInstrument;
	}
	public String getShowOrderId() {
		return showOrderId;
	}
	public int getShowBuySell() {
		return showBuySell;
	}
	public double getShowLots() {
		return showLots;
	}
	public double getShowPrice() {
		return showPrice;
	}
	public double getShowLimit() {
		return showLimit;
	}
	public double getShowStop() {
		return showStop;
	}
	public String getShowResult() {
		return showResult;
	}
	public Locale getLocale() {
		return locale;
	}
	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	
	
	
	
	
}
