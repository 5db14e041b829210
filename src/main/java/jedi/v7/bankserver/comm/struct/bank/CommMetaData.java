package jedi.v7.bankserver.comm.struct.bank;

import java.util.LinkedHashMap;
import java.util.Map;

import jedi.v7.bankserver.comm.struct.IBankMetadata;

/**
 * The settings every bank publishes: its notice for the sign-up form, its named settings
 * (see BankConstants.KEY_*) and, for banks that need one, the list of bank codes to choose from
 * (code to name).
 */
public class CommMetaData implements IBankMetadata
{
	private static final long serialVersionUID = 1L;

	private String signNotice;

	private Map otherInfoMap = new LinkedHashMap();

	private Map bankCodeMap;

	public String getSignNotice()
	{
		return signNotice;
	}

	public void setSignNotice(String signNotice)
	{
		this.signNotice = signNotice;
	}

	public Map getOtherInfoMap()
	{
		return otherInfoMap;
	}

	public Map getBankCodeMap()
	{
		return bankCodeMap;
	}

	public void setBankCodeMap(Map bankCodeMap)
	{
		this.bankCodeMap = bankCodeMap;
	}
}
