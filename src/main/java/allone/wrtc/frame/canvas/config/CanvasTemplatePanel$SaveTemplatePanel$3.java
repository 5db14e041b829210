package allone.wrtc.frame.canvas.config;

import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The name field is enabled only while the save-as radio is selected. The state is read from
 * isSelected because change events also fire on rollover and press.
 */
class CanvasTemplatePanel$SaveTemplatePanel$3
  implements ChangeListener
{
  final SaveTemplatePanel saveTempleteParam;
  private final JRadioButton saveAsRadio;

  @Override
  public void stateChanged(ChangeEvent event)
  {
    if (!this.saveAsRadio.isSelected()) {
      this.saveTempleteParam.tempNameField.setEnabled(false);
    } else {
      this.saveTempleteParam.tempNameField.setEnabled(true);
    }
  }

  CanvasTemplatePanel$SaveTemplatePanel$3(SaveTemplatePanel panel, JRadioButton radioButton)
  {
    this.saveTempleteParam = panel;this.saveAsRadio = radioButton;
  }
}
