/*
 * Runs after text is removed from the open-price spinner editor, refreshing the panel's open price
 * field, stop/limit IFD forecast, required margin and order type, in that order.
 */
package allone.ex01.client.frame.component;

class OpenPriceRemoveRefresh implements Runnable
{

    @Override
    public void run()
    {
        owner.panel.refreshOpenPriceField();
        try
        {
            owner.panel.refreshStopLimitIFDForeCast();
        }
        catch (Exception e)
        {
            // When the forecast refresh throws, the typed text is committed to the spinner; if
            // that commit also fails, the editor is reset to the spinner's last value.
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
        owner.panel.refreshReqMargin();
        owner.panel.refreshTypeField();
    }

    OpenPriceRemoveRefresh(OpenPriceDocumentListener openOrderPriceDocumentListener)
    {
        owner = openOrderPriceDocumentListener;
    }

    final OpenPriceDocumentListener owner;
}
