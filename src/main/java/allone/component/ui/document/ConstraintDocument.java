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
public class ConstraintDocument extends PlainDocument {
    private static final long serialVersionUID = 112091194446474580L;
    // the validator to use
    private TextValidator constraint;

    /**
     * ConstraintDocument constructor.
     * 
     * @param validator
     *            the validator validator object
     */
    public ConstraintDocument(TextValidator validator) {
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
        // Only insertion is checked; removals are not overridden, so deleting "1" from "1.5"
        // leaves ".5".
        try {
            // Validates the whole text as it would read after the insert, not just the inserted
            // piece.
            StringBuffer temp = new StringBuffer(super.getText(0, super.getLength()));
            temp.insert(offset, text);
            if (!constraint.validate(temp.toString())) {
                return;
            }
        } catch (Exception e) {
            // Any exception, a bad offset or null validator included, drops the insert silently
            // rather than throwing BadLocationException.
            return;
        }
        super.insertString(offset, text, attributes);
    }

    /**
     * 不带负号的int型
     */
    public static ConstraintDocument newNoSignIntDocument() {
        // No minus, no dot, and values above Integer.MAX_VALUE, e.g. "2147483648", are rejected.
        NumberTextValidator startFrameValidator = new NumberTextValidator(false, 0, Integer.MAX_VALUE);
        return new ConstraintDocument(startFrameValidator);
    }

    public static ConstraintDocument newNumberDocument(boolean allowNegative, int fractionDigits, double maxValue) {
        NumberTextValidator val = new NumberTextValidator(allowNegative, fractionDigits, maxValue);
        return new ConstraintDocument(val);
    }

}
