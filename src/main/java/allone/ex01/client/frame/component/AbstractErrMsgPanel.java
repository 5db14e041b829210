/*
 * Abstract base for panels that display an error message passed to setErrorMsg.
 */
package allone.ex01.client.frame.component;

import javax.swing.JPanel;

public abstract class AbstractErrMsgPanel extends JPanel
{
  public abstract void setErrorMsg(String msg);
}
