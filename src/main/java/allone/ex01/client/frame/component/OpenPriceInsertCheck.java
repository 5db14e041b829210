package allone.ex01.client.frame.component;

import javax.swing.event.DocumentEvent;

/**
 * Runs on the event thread after text is inserted into the open price spinner. It trims input that
 * is more precise than the instrument allows, then refreshes the dependent fields.
 */
class OpenPriceInsertCheck implements Runnable
{

    @Override
    public void run()
    {
        try
        {
            // getting the whole document text in the editor
            String txt = e.getDocument().getText(0,
                    e.getDocument().getLength());
            // only allow as many fraction digits as the instrument has
            int p = txt.indexOf(".");
            // Example: with digits 3, "1.23456" has the point at index 1, so 7 - 1 - 1 = 5
            // fraction digits, which is more than 3, and the value is reset. Text without a point
            // is never reset.
            boolean resetSpinnerValue = p >= 0
                    && (txt.length() - p - 1) > digits;
            // when the fraction digits is too many, reset the price and
            // commit it
            if (resetSpinnerValue)
            {

                try
                {
                    owner.panel.priceSpinner.setValue(owner.panel
                            .precalcOpenPrice());
                }
                catch (Exception e2)
                {
                    e2.printStackTrace();
                }

                try
                {
                    owner.panel.priceSpinner.commitEdit();
                }
                catch (Exception e2)
                {
                    // If the text cannot be committed, the field shows the spinner's current value
                    // again.
                    owner.editor.getTextField().setValue(
                            owner.panel.priceSpinner.getValue());
                }

                // Moves the caret to the end so further typing appends.
                owner.editor.getTextField().setCaretPosition(
                        owner.editor.getTextField().getText().length());
            }
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        // update the UI components in the panel with the new "open price"
        owner.panel.refreshOpenPriceField();
        // try updating IFD info in the panel
        try
        {
            // If the forecast refresh throws, the edit is committed, or the text is restored,
            // before the remaining refreshes run.
            owner.panel.refreshStopLimitIFDForeCast();
        }
        catch (Exception e3)
        {
            try
            {
                owner.panel.priceSpinner.commitEdit();
            }
            catch (Exception e2)
            {
                owner.editor.getTextField().setValue(
                        owner.panel.priceSpinner.getValue());
            }
        }
        // These run even when the text check above failed, because its exceptions are caught.
        owner.panel.refreshReqMargin();
        owner.panel.refreshTypeField();
        owner.panel.onDataChange(owner.panel.buyButton.isSelected());

    }

    OpenPriceInsertCheck(OpenPriceDocumentListener openOrderPriceDocumentListener,
            DocumentEvent e2, int digits2)
    {
        owner = openOrderPriceDocumentListener;
        e = e2;
        digits = digits2;
    }

    final OpenPriceDocumentListener owner;
    final DocumentEvent e;
    final int digits;
}
