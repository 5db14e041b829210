/*
 * Empty JPanel subclass with no members of its own.
 */
package allone.ex01.client.frame.chart;

import javax.swing.JPanel;

public class ChartDockPanel extends JPanel{
}
