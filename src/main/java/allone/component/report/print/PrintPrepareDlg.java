/*
 * Shows a small borderless dialog with one bold label, owned by the frame that contains the given
 * component and centered over that component. startInit and startPrint set the label's message and
 * show the dialog; endInit and endPrint hide it again. If no component is given, the dialog sits
 * at a fixed position.
 */
package allone.component.report.print;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

/**
 * 打印时使用的准备信息显示窗口
 */
public class PrintPrepareDlg extends JDialog
{
  /**
   * Component the dialog is centered over; may be null.
   */
  JComponent comp;

  JLabel     jLabel1 = new JLabel();

  public PrintPrepareDlg(JComponent c)
  {
    super(JOptionPane.getFrameForComponent(c));
    comp = c;

    try
    {
      jbInit();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  private void jbInit()
  {
    // No title bar, so only the label with its raised border shows.
    this.setUndecorated(true);
    this.setSize(150, 60);

    // 居中于所属组件
    if (comp != null)
    {
      // getLocationOnScreen needs comp to be showing on screen. Example: comp at (200, 100) sized
      // 450 x 300 gives the dialog's corner at (350, 220).
      Point p = comp.getLocationOnScreen();
      Dimension d = comp.getSize();
      this.setLocation(p.x + (d.width - this.getWidth()) / 2, p.y
          + (d.height - this.getHeight()) / 2);
    }
    else
      this.setLocation(100, 100);

    jLabel1.setBackground(new Color(160, 160, 203));
    // Style 1 is Font.BOLD.
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 18));
    jLabel1.setForeground(new Color(0, 13, 144));
    jLabel1.setBorder(BorderFactory.createRaisedBevelBorder());
    // Opaque so the label's background color is painted.
    jLabel1.setOpaque(true);
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel1.setText("Init param...");

    this.setResizable(false);
    this.getContentPane().add(jLabel1, BorderLayout.CENTER);
  }

  /**
   * Shows the dialog with the initialization message; endInit hides it.
   */
  public void startInit()
  {
    jLabel1.setText("Init...");
    this.setVisible(true);
  }

  public void endInit()
  {
    this.setVisible(false);
  }

  /**
   * Shows the dialog with the printing message; endPrint hides it.
   */
  public void startPrint()
  {
    jLabel1.setText("printing...");
    this.setVisible(true);
  }

  public void endPrint()
  {
    this.setVisible(false);
  }
}
