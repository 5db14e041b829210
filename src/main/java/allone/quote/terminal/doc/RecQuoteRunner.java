/*
 * Wraps SourceIndexOperator._runOnRecQuote so it can run wherever a Runnable is accepted.
 */
package allone.quote.terminal.doc;

class RecQuoteRunner implements Runnable {

    private SourceIndexOperator operator;

    public RecQuoteRunner(SourceIndexOperator operator){
        this.operator = operator;
    }

    @Override
    public void run() {
        this.operator._runOnRecQuote();
    }
}
