package allone.wrtc.frame.canvas.config;

import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The template combo box is enabled only while the save radio is selected. The state is read from
 * isSelected because change events also fire on rollover and press.
 */
class CanvasTemplatePanel$SaveTemplatePanel$2
  implements ChangeListener
{
  final SaveTemplatePanel saveTempleteParam;
  private final JRadioButton saveRadio;

  @Override
  public void stateChanged(ChangeEvent event)
  {
    if (!this.saveRadio.isSelected()) {
      this.saveTempleteParam.tempBox.setEnabled(false);
    } else {
      this.saveTempleteParam.tempBox.setEnabled(true);
    }
  }

  CanvasTemplatePanel$SaveTemplatePanel$2(SaveTemplatePanel panel, JRadioButton radioButton)
  {
    this.saveTempleteParam = panel;this.saveRadio = radioButton;
  }
}
