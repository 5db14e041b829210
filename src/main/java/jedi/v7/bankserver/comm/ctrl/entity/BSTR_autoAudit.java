/*
 * Rule holding automatic-audit settings: a master open switch, then two parallel groups, mtp and
 * bank, each with a single amount, a daily switch and a daily amount. It only stores values; all
 * switches start false and all amounts start at 0.0 until set.
 */
package jedi.v7.bankserver.comm.ctrl.entity;

import jedi.v7.bankserver.comm.ctrl.TradeRule;

/**
 * –‘ƒ†
 * 
 * 
 */
public class BSTR_autoAudit extends TradeRule
{
	private static final long serialVersionUID = -7430187141054106552L;
	
	private boolean open; // «∑Ò∆Ù”√◊‘∂Ø…Û∫À

	private double mtpOnce; // ∂”¡––‘ƒ‹ªÒ‘⁄≤ªµΩ ”—È◊‘∂Ø…Û∫À…Ë∂®µƒ◊‘∂Ø…Û∫À∂Ó∂»ƒ⁄µƒ£¨MTP◊‘∂Ø…Û∫À

	private boolean mtpDailyOpen; // »’ÕÀµ∆ø™πÿ£¨false «ºÏ≤‚◊‘∂Ø…Û∫Àµƒ¿€º∆ºı÷√£¨true «≤ªºÏ≤‚

	private double mtpDaily; // ∂”¡––‘ƒ‹µƒ»’ÕÀµ∆ºı÷√

	private double bankOnce; // ∂”¡––‘ƒ‹ªÒ‘⁄≤ªµΩ ”—È◊‘∂Ø…Û∫À…Ë∂®µƒ◊‘∂Ø…Û∫À∂Ó∂»ƒ⁄µƒ£¨BANK◊‘∂Ø…Û∫À

	private boolean bankDailyOpen; // »’ÕÀµ∆ø™πÿ

	private double bankDaily; // ∂”¡––‘ƒ‹µƒ»’ÕÀµ∆ºı÷√

	/**
	 * Reports the master switch only; the mtp and bank daily switches are separate fields and are
	 * not consulted here.
	 */
	public boolean isOpen()
	{
		return open;
	}

	public void setOpen(boolean isOpen)
	{
		this.open = isOpen;
	}

	public double getMtpOnce()
	{
		return mtpOnce;
	}

	public void setMtpOnce(double mtpOnce)
	{
		this.mtpOnce = mtpOnce;
	}

	/**
	 * Independent of isOpen, so this can be true while the rule as a whole is off.
	 */
	public boolean isMtpDailyOpen()
	{
		return mtpDailyOpen;
	}

	public void setMtpDailyOpen(boolean mtpDailyOpen)
	{
		this.mtpDailyOpen = mtpDailyOpen;
	}

	public double getMtpDaily()
	{
		return mtpDaily;
	}

	public void setMtpDaily(double mtpDaily)
	{
		this.mtpDaily = mtpDaily;
	}

	/**
	 * Returned as stored, with no check against bankDaily; a single amount larger than the daily
	 * amount is accepted.
	 */
	public double getBankOnce()
	{
		return bankOnce;
	}

	public void setBankOnce(double bankOnce)
	{
		this.bankOnce = bankOnce;
	}

	public boolean isBankDailyOpen()
	{
		return bankDailyOpen;
	}

	public void setBankDailyOpen(boolean bankDailyOpen)
	{
		this.bankDailyOpen = bankDailyOpen;
	}

	public double getBankDaily()
	{
		return bankDaily;
	}

	public void setBankDaily(double bankDaily)
	{
		this.bankDaily = bankDaily;
	}

}
