/*
 * Runs after text is inserted into a range spinner's editor and decides from isValueValid whether
 * to commit the typed value. A result of 0 commits only once the fraction part is as long as the
 * spinner's fraction count; -1 commits at once and falls back to the spinner's value when the
 * commit fails; any other result commits nothing.
 */
package allone.ex01.client.frame.component;

import javax.swing.event.DocumentEvent;

class RangeSpinnerInsertCheck implements Runnable
{

    @Override
    public void run()
    {
        try
        {
            int valueValid = owner.spinner.isValueValid();
            if (valueValid == 0)
            {
                String txt = e.getDocument().getText(0,
                        e.getDocument().getLength());
                int p = txt.indexOf(".");
                // With fraction 2, "1.23" has 4 - 1 - 1 = 2 digits after the point, 2 >= 2, so it
                // commits; "1.2" has 1 and does not.
                boolean resetSpinnerValue = p >= 0
                        && (txt.length() - p - 1) >= owner.spinner
                                .getFraction();
                if (resetSpinnerValue)
                {
                    try
                    {
                        owner.spinner.spinner.commitEdit();
                    }
                    catch (Exception e2)
                    {
                        e2.printStackTrace();
                    }
                }
            }
            else if (valueValid == -1)
            {
                try
                {
                    // in case that the commit fail
                    owner.spinner.spinner.commitEdit();
                }
                catch (Exception e2)
                {
                    e2.printStackTrace();
                    owner.editor.getTextField().setValue(
                            ((owner.spinner.spinner.getValue())));
                }
            }

            // The caret is put at the end after any commit or reset, because either can rewrite
            // the text.
            owner.editor.getTextField().setCaretPosition(
                    owner.editor.getTextField().getText().length());

        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        finally
        {
            // Being in finally, the refresh and the data update notification run even when reading
            // the document or committing throws.
            owner.spinner.refreshValueSpinner(false);
            owner.spinner.fireDataUpdate();
        }

    }

    RangeSpinnerInsertCheck(RangeSpinnerDocumentListener rangeSpinnerDocumentListener,
            DocumentEvent e2)
    {
        owner = rangeSpinnerDocumentListener;
        e = e2;
    }

    final RangeSpinnerDocumentListener owner;
    final DocumentEvent e;
}
