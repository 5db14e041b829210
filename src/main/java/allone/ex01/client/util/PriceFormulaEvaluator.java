/*
 * Converts a price through a text formula held by an InstRelation, using the JEval Evaluator. Each
 * method binds the given price and the mid quote of the relation's currency instrument as
 * variables, evaluates the relation's formula and parses the result as a double. Lombok's
 * SneakyThrows lets checked evaluation exceptions escape without being declared.
 */
package allone.ex01.client.util;

import lombok.SneakyThrows;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import net.sourceforge.jeval.Evaluator;

import unnamed.InstRelation;

public class PriceFormulaEvaluator {

	@SneakyThrows
	public static double evaluateMainPrice(double refPrice, InstRelation curRelation) {
		System.out.println(curRelation);

		double rp = refPrice;
		QuoteData currInstData = InstrumentRegistry.getInstance().getQuote(curRelation.getCurrInst());
		// Pcur is the bid/ask midpoint; for example bid 1.2000 and ask 1.2010 give 1.2005.
		double cp = (currInstData.getAsk() + currInstData.getBid()) / 2.0d;
		Evaluator evaluator = new Evaluator();
		evaluator.putVariable("Pmain", String.valueOf(rp));
		evaluator.putVariable("Pcur", String.valueOf(cp));
		String result = evaluator.evaluate(curRelation.getFunMain2Ref());

		return Double.parseDouble(result);
	}

	@SneakyThrows
	public static double evaluateRefPrice(double mainPrice, InstRelation curRelation) {
		System.out.println(curRelation);

		double rp = mainPrice;
		QuoteData currInstData = InstrumentRegistry.getInstance().getQuote(curRelation.getCurrInst());
		double cp = (currInstData.getAsk() + currInstData.getBid()) / 2.0d;
		Evaluator evaluator = new Evaluator();
		evaluator.putVariable("Pref", String.valueOf(rp));
		evaluator.putVariable("Pcur", String.valueOf(cp));
		String result = evaluator.evaluate(curRelation.getFunRef2Main());

		return Double.parseDouble(result);
	}
}
