/*
 * Enables the existing template box only while the save radio button is selected, reading the
 * button's current state on every change event instead of tracking transitions.
 */
package allone.wrtc.frame.canvas.config;

import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SaveRadioChangeListener
  implements ChangeListener
{
  final SaveTemplatePanel savePanel;
  private final JRadioButton saveRadio;

  @Override
  public void stateChanged(ChangeEvent event)
  {
    if (!this.saveRadio.isSelected()) {
      this.savePanel.tempBox.setEnabled(false);
    } else {
      this.savePanel.tempBox.setEnabled(true);
    }
  }

  SaveRadioChangeListener(SaveTemplatePanel panel, JRadioButton radioButton)
  {
    this.savePanel = panel;this.saveRadio = radioButton;
  }
}
