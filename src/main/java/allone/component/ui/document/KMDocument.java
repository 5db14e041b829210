package allone.component.ui.document;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Limits user input according to some constraints. The actual test function is
 * delegated to the <code>TextValidator</code> interface.
 * 
 * @see Document
 * 
 */
public class KMDocument extends PlainDocument {
    private static final long serialVersionUID = 112091194446474580L;
    // the validator to use
    private TextValidator constraint;

    /**
     * KMDocument constructor.
     * 
     * @param validator
     *            the validator validator object
     */
    public KMDocument(TextValidator validator) {
        constraint = validator;
    }

    /**
     * Inserts a string into the text field.
     *
     * The string is only inserted if the validator validates the text set that would
     * be present after the insertion. If no validator is set then no input is
     * accepted.
     *
     * @param offset
     *            int the offset where to insert
     * @param text
     *            String the text to insert
     * @param attributes
     *            an AttributeSet with attributes for the inserted text or
     *            <code>null</code>
     * 
     * @throws BadLocationException
     *             thrown if a bad location is passed in
     */
    @Override
    public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
        // Removals are not overridden and so never checked; deleting the "1" in "1.5" leaves ".5".
        try {
            // The check runs on the full prospective text, so inserting "3" at offset 1 into "12"
            // is validated as "132".
            StringBuffer temp = new StringBuffer(super.getText(0, super.getLength()));
            temp.insert(offset, text);
            if (!constraint.validate(temp.toString())) {
                return;
            }
        } catch (Exception e) {
            // A failed validation or any exception, such as an invalid offset or a missing
            // validator, leaves the document untouched without throwing.
            return;
        }
        super.insertString(offset, text, attributes);
    }

    /**
     * 不带负号的int型
     */
    public static KMDocument newNoSignIntDocument() {
        // Rejects '-' and '.', and caps the value at Integer.MAX_VALUE, compared as a double.
        NumberInputValidator startFrameValidator = new NumberInputValidator(false, 0, Integer.MAX_VALUE);
        return new KMDocument(startFrameValidator);
    }

    public static KMDocument newNumberDocument(boolean allowNegative, int fractionDigits, double maxValue) {
        NumberInputValidator val = new NumberInputValidator(allowNegative, fractionDigits, maxValue);
        return new KMDocument(val);
    }

}
