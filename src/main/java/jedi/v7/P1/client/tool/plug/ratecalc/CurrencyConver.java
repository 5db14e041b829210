/*
 * Converts an amount between two instruments through a currency they share. It looks up the
 * instrument linking their other two currencies and applies that instrument's mid price. Lookups
 * go through UtilityAPISupplier's API with "KEY_INSTRUMENT" and "KEY_QUOTE". A missing instrument,
 * a missing quote or an unmatched currency pair raises a checked Exception, which @SneakyThrows
 * lets escape without a throws clause.
 */
package jedi.v7.P1.client.tool.plug.ratecalc;

import java.util.HashMap;

import jedi.v7.client.station.api.thirdpart.plug.UtilityAPISupplier;
import jedi.v7.client.station.api.thirdpart.plug.structs.Util_Instrument;
import jedi.v7.client.station.api.thirdpart.plug.structs.Util_QuoteData;
import lombok.SneakyThrows;

/**
 * 货币转换器.
 */
public class CurrencyConver {
	
	/**
	 * 货币转换.
	 * @param instrumentName1	交易产品1标识符.
	 * @param instrumentName2	交易产品2标识符.
	 * @param amount			交易产品1单位数
	 * @return 				交易产品2单位数.
	 */
	@SneakyThrows
	public static double conver(String instrumentName1 , String instrumentName2 , double amount ){
		HashMap param = new HashMap();
		param.put("PARAM_INSTRUMENT", instrumentName1 );
		Util_Instrument u1 = (Util_Instrument)UtilityAPISupplier.getApi().get("KEY_INSTRUMENT", param);
		param = new HashMap() ;
		param.put("PARAM_INSTRUMENT", instrumentName2 );
		Util_Instrument u2 = (Util_Instrument)UtilityAPISupplier.getApi().get("KEY_INSTRUMENT", param);
		if ( u1 == null || u2 == null ){
			throw new Exception("don't find instrument information");
		}
		param = new HashMap() ;
		// Both instruments share their first currency, so the linking instrument pairs their
		// second currencies. The rate is multiplied or divided depending on which way the link is
		// quoted. For example, with a mid of 1.25 and d's first currency equal to u1's second, an
		// amount of 2 gives 2.5.
		if ( ( u1.getCur1().equals(u2.getCur1())  ) && ( !u1.getCur2().equals(u2.getCur2())   )){
			param.put("PARAM_CURRENCY1", u1.getCur2() );
			param.put("PARAM_CURRENCY2", u2.getCur2() );
			Util_Instrument d = getConver(param);
			double jj = getQuote(d);
			if(d.getCur1().equals(u1.getCur2())){
				return amount * jj ;
			}else{
				return amount / jj;
			}		
		}else
		if((u1.getCur1().equals(u2.getCur2())) && !u1.getCur2().equals(u2.getCur1())  ){
			// Instrument 1's first currency equals instrument 2's second, so the link pairs u1's
			// second currency with u2's first.
			param.put("PARAM_CURRENCY1", u1.getCur2() );
			param.put("PARAM_CURRENCY2", u2.getCur1()  );
			Util_Instrument d = getConver(param);
			double jj = getQuote(d);
			if(d.getCur1().equals(u1.getCur2())){
				return 1 / (amount * jj );
			}else{
				return jj / amount ;
			}		
		}else
		if((u1.getCur2().equals(u2.getCur1())) && !u1.getCur1().equals(u2.getCur2())){
			//EUR / AUD * AUD / USD
			param.put("PARAM_CURRENCY1", u1.getCur1()  );
			// Instrument 1's second currency equals instrument 2's first, so the link pairs u1's
			// first currency with u2's second.
			param.put("PARAM_CURRENCY2", u2.getCur2()  );
			Util_Instrument d = getConver(param);
			double jj = getQuote(d);
			if(!d.getCur1().equals(u1.getCur1())){
				return 1 / (amount * jj  );
			}else{
				return jj / amount  ;
			}		
		}else
		if(u1.getCur2().equals(u2.getCur2()) && !u1.getCur1().equals(u2.getCur1())){
			//EUR / GBP * USD / GBP
			param.put("PARAM_CURRENCY1", u1.getCur1()  );
			// Both share their second currency, so the link pairs their first currencies. The
			// direction of the link decides between multiplying and dividing.
			param.put("PARAM_CURRENCY2", u2.getCur1()  );
			Util_Instrument d = getConver(param);
			double jj = getQuote(d);
			if(!d.getCur1().equals(u1.getCur1())){
				return amount * jj;
			}else{
				return amount / jj ;
			}		
		}	
		// Reached when no branch matches, for instance for two instruments with the same distinct
		// currency pair, where every branch's inequality test fails.
		throw new Exception("don't conver instrument1 to instrument2");
	}
	
	@SneakyThrows
	private static Util_Instrument getConver(HashMap param){
		Util_Instrument d = (Util_Instrument)UtilityAPISupplier.getApi().get("KEY_INSTRUMENT", param);		
		if(d == null){
			throw new Exception("don't find conver instrument information");
		}
		return d ;
	}
	
	
	@SneakyThrows
	private static double getQuote(Util_Instrument inst){
		HashMap param = new HashMap();
		param.put("PARAM_INSTRUMENT", inst.getInstrument());
		Util_QuoteData quote = (Util_QuoteData)UtilityAPISupplier.getApi().get("KEY_QUOTE", param);
		if ( quote == null){
			throw new Exception("don't find conver quote price");
		}
		// The mid price is the average of bid and ask. For example, bid 1.1000 and ask 1.1002 give
		// 1.1001.
		return (quote.getBid() + quote.getAsk()) / 2.0 ;
	}

}
