/*
 * Commits a typed decimal trade-units value once enough digits follow the point, then refreshes
 * the spinner. Text with no point skips the commit but still gets the refresh.
 */
package allone.ex01.client.frame.price;

import javax.swing.event.DocumentEvent;

class DecimalInputCommitTask implements Runnable {

    final TradeUnitsDocumentListener owner;

    DecimalInputCommitTask(TradeUnitsDocumentListener tradeUnitsDocumentListener, DocumentEvent documentEvent) {
        owner = tradeUnitsDocumentListener;
        this.documentEvent = documentEvent;
    }

    private final DocumentEvent documentEvent;

    public void run() {

        try {
            String txt = documentEvent.getDocument().getText(0, documentEvent.getDocument().getLength());
            int idx = txt.indexOf(".");

            if (idx >= 0) {
                // commit once enough decimal digits have been typed
                boolean eq = true;
                if (owner.isSingleDecimalOk) {
                    // For "1.5", idx is 1 and 3-1-1 gives 1 digit after the point. That commits
                    // when one decimal is allowed. Otherwise the text must reach "1.50", which has
                    // 2 digits, before it commits.
                    eq = (txt.length() - idx - 1 > 0);
                } else {
                    eq = (txt.length() - idx - 1 > 1);
                }
                if (eq) {

                    try {
                        // The spinner first takes the panel's precalculated units, and a failure
                        // here is only printed.
                        owner.bottomPanel.tradeUnitSpinner.setValue(owner.bottomPanel.precalcTradeUnits());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        owner.bottomPanel.tradeUnitSpinner.commitEdit();
                    } catch (Exception e) {
                        // If commitEdit rejects the text, the field is reset to the spinner's
                        // current value, so invalid text is not left showing.
                        owner.numberEditor.getTextField().setValue(owner.bottomPanel.tradeUnitSpinner.getValue());
                    }

                    // Moves the caret to the end, because the value set above rewrites the text
                    // and typing should continue after it.
                    owner.numberEditor.getTextField().setCaretPosition(owner.numberEditor.getTextField().getText().length());
                }

            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        owner.bottomPanel.refreshTradeUnitsSpinner(true);
    }
}
