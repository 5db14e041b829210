/*
 * Abstract base for panels that display a trade result, passed as a plain Object.
 */
package allone.ex01.client.frame.component;

import javax.swing.JPanel;

public abstract class AbstractTradeResultPanel extends JPanel
{
  public abstract void updateTradeResult(Object tradeResult);
}
