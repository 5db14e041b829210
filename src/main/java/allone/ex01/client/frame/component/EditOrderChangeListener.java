/*
 * On each state change, recomputes the edit-order panel's required margin and then refreshes its
 * type field.
 */
package allone.ex01.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class EditOrderChangeListener
  implements ChangeListener
{
  final EditOrderPanel panel;

  EditOrderChangeListener(EditOrderPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public void stateChanged(ChangeEvent e)
  {
    this.panel.refreshReqMargin();
    this.panel.refreshTypeField();
  }
}
