/*
 * Result object constructed with an IPFather that bundles reference data in one object: arrays of
 * BasicCurrency, InstrumentType, Instrument and BatchRateGap entries plus a single SystemConfig.
 * Each part has its own getter and setter and none depends on another, so a sender may fill any
 * subset and a reader gets null for parts left unset.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.BatchRateGap;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.InstrumentType;
import jedi.v7.comm.datastruct.DB.SystemConfig;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5030 extends OPFather {
	private static final long serialVersionUID = 1L;
	private BasicCurrency[] basicCurrencyVec;
	/**
	 * This is the one non-array field; the other four hold arrays that are stored and returned by
	 * the same reference.
	 */
	private SystemConfig systemConfig;
	private InstrumentType[] instrumentTypeVec;
	private Instrument[] instrumentVec;
	private BatchRateGap[] batchRateGapVec;

	public OP_TRADESERV5030(IPFather father) {
		super(father);
	}

	public BasicCurrency[] getBasicCurrencyVec() {
		return basicCurrencyVec;
	}

	public SystemConfig getSystemConfig() {
		return systemConfig;
	}

	public InstrumentType[] getInstrumentTypeVec() {
		return instrumentTypeVec;
	}

	public Instrument[] getInstrumentVec() {
		return instrumentVec;
	}

	public BatchRateGap[] getBatchRateGapVec() {
		return batchRateGapVec;
	}

	public void setBasicCurrencyVec(BasicCurrency[] basicCurrencyVec) {
		this.basicCurrencyVec = basicCurrencyVec;
	}

	public void setSystemConfig(SystemConfig systemConfig) {
		this.systemConfig = systemConfig;
	}

	public void setInstrumentTypeVec(InstrumentType[] instrumentTypeVec) {
		this.instrumentTypeVec = instrumentTypeVec;
	}

	public void setInstrumentVec(Instrument[] instrumentVec) {
		this.instrumentVec = instrumentVec;
	}

	public void setBatchRateGapVec(BatchRateGap[] batchRateGapVec) {
		this.batchRateGapVec = batchRateGapVec;
	}
}
