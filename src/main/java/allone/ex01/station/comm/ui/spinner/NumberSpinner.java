package allone.ex01.station.comm.ui.spinner;

import com.jidesoft.spinner.SpinnerWheelSupport;

import java.text.DecimalFormat;
import java.text.Format;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.InternationalFormatter;

/**
 * A spinner for numbers with a configurable decimal format.
 */
public class NumberSpinner extends JSpinner {

  private static final long serialVersionUID = 8156674454179767089L;
  public DefaultFormatter _formatter;
  public NumberEditor _numberEditor;
  public DecimalFormat _format;

  public NumberSpinner(double value, double minimum, double maximum, double stepSize, String format, int columns) {
    // SpinnerNumberModel throws IllegalArgumentException unless minimum <= value <= maximum.
    super(new SpinnerNumberModel(value, minimum, maximum, stepSize));

    // Must run before customizeSpinner, which writes through _formatter, and before the column
    // count is set on the editor it creates.
    setFormat(format);
    customizeSpinner();
    _numberEditor.getTextField().setColumns(columns);
  }

  private void customizeNumberEditor() {
    // The editor must use a DefaultFormatter, and an InternationalFormatter backed by a
    // DecimalFormat is needed to set _format. Otherwise an IllegalStateException is thrown.
    JFormattedTextField.AbstractFormatter formatter = _numberEditor.getTextField().getFormatter();
    if (formatter instanceof DefaultFormatter) {
      _formatter = (DefaultFormatter) formatter;
      if (formatter instanceof InternationalFormatter) {
        Format format = ((InternationalFormatter) formatter).getFormat();
        if (format instanceof DecimalFormat) {
          _format = (DecimalFormat) format;
        }
      }
      if (_format == null) {
        throw new IllegalStateException("The format is not an instance of SimpleDateFormat.");
      }
    } else {
      throw new IllegalStateException("The formatter is not an instance of DefaultFormatter.");
    }
  }

  /**
   * Each call builds a new editor and formatter. Options set earlier through customizeSpinner or
   * the setters below are not carried over to the new formatter.
   */
  public void setFormat(String decimalFormatPattern) {
    _numberEditor = createNumberEditor(decimalFormatPattern);
    customizeNumberEditor();

    // apply the editor to the spinner component
    setEditor(_numberEditor);
  }

  protected void customizeSpinner() {
    // Valid edits update the value at once, invalid keystrokes are rejected, and typing replaces
    // characters instead of inserting them.
    setCommitsOnValidEdit(true);
    setAllowsInvalid(false);
    setOverwriteMode(true);

    // install wheel
    SpinnerWheelSupport.installMouseWheelSupport(this);
  }

  protected NumberEditor createNumberEditor(String format) {
    return new NumberEditor(this, format);
  }

  /**
   * Determines whether the changes should be committed when the value is a
   * valid value. If this is set to be <code>true</code>, the value of the
   * spinner will be updated when the value is a valid value. Otherwise, the
   * value of the spinner will not be updated while the user is editing. It is
   * not immediately committed.
   *
   * @param commitsOnValidEdit
   *            true means the changes is committed after the value is valid
   */
  public void setCommitsOnValidEdit(boolean commitsOnValidEdit) {
    // This and the accessors below act on the current editor's formatter, which setFormat assigns.
    _formatter.setCommitsOnValidEdit(commitsOnValidEdit);
  }

  /**
   * Get value indicating when the changes are committed to the value of the
   * component.
   *
   * @return true if the value is committed at the point when the edit is
   *         valid.
   */
  public boolean getCommitsOnValidEdit() {
    return _formatter.getCommitsOnValidEdit();
  }

  /**
   * Sets whether typed characters replace existing ones instead of being
   * inserted.
   *
   * @param overwriteMode
   *            true to enable overwrite mode
   */
  public void setOverwriteMode(boolean overwriteMode) {
    _formatter.setOverwriteMode(overwriteMode);
  }

  /**
   * @return true if typed characters replace existing ones.
   */
  public boolean getOverwriteMode() {
    return _formatter.getOverwriteMode();
  }

  /**
   * Set whether to allow invalid value. When AllowsInvalid is set to false,
   * the invalid entry is rejected. Otherwise, it entry is accepted and the
   * component is put in editing mode.
   *
   * @param allowsInvalid
   *            false to reject the invalid entry.
   */
  public void setAllowsInvalid(boolean allowsInvalid) {
    _formatter.setAllowsInvalid(allowsInvalid);
  }

  /**
   * Check if allow invalid entry.
   *
   * @return true allows invalid entry.
   */
  public boolean getAllowsInvalid() {
    return _formatter.getAllowsInvalid();
  }
}
