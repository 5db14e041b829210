/*
 * Runs after text is removed from a range spinner's editor; it refreshes the spinner and, through
 * finally, fires the data update even if the refresh throws.
 */
package allone.ex01.client.frame.component;

class ValueRangeRemoveUpdate implements Runnable
{

    @Override
    public void run()
    {
        try
        {
            owner.spinner.refreshValueSpinner(false);
        }
        finally
        {
            owner.spinner.fireDataUpdate();
        }
    }

    ValueRangeRemoveUpdate(RangeSpinnerDocumentListener rangeSpinnerDocumentListener)
    {
        owner = rangeSpinnerDocumentListener;
    }

    final RangeSpinnerDocumentListener owner;
}
