/*
 * Enables the new template name field only while the save-as radio button is selected. Button
 * change events also fire for rollover and press, so the field state is worked out again from
 * isSelected each time.
 */
package allone.wrtc.frame.canvas.config;

import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SaveAsRadioChangeListener
  implements ChangeListener
{
  final SaveTemplatePanel savePanel;
  private final JRadioButton saveAsRadio;

  @Override
  public void stateChanged(ChangeEvent event)
  {
    if (!this.saveAsRadio.isSelected()) {
      this.savePanel.tempNameField.setEnabled(false);
    } else {
      this.savePanel.tempNameField.setEnabled(true);
    }
  }

  SaveAsRadioChangeListener(SaveTemplatePanel panel, JRadioButton radioButton)
  {
    this.savePanel = panel;this.saveAsRadio = radioButton;
  }
}
