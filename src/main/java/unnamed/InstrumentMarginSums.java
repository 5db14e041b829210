package unnamed;

/**
 * The sums of one instrument's open trades of an account, kept apart for the buy and the sell
 * side so that AccountCalculator can net the hedged lots.
 */
class InstrumentMarginSums {
	String instrument;
	double openMarginBuy;
	double openMarginSell;
	double marginCall1Buy;
	double marginCall1Sell;
	double marginCall2Buy;
	double marginCall2Sell;
	double liquidationBuy;
	double liquidationSell;
	double buyLots;
	double sellLots;
	double floatPL;
	double rollover;
}
