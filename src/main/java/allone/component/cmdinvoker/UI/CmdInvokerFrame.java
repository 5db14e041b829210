/*
 * Console window that sends typed commands to a ConsoleCommandHandler and shows their output.
 * Pressing Enter in the command field stores the command in a history list, echoes it, and runs it
 * on a new CommandThread. Results and logout text are appended on the Swing event thread through
 * OutputAppender. CommandHistoryKeyListener walks the history using cmdList and cmdIndex, and
 * closing the window asks the handler to shut down. Colors and font are applied only by
 * refreshColorAndFont, so the setters take effect only after it is called again.
 */
package allone.component.cmdinvoker.UI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import unnamed.ConsoleCommandHandler;
import unnamed.ConsoleView;

public class CmdInvokerFrame
  extends JFrame
  implements ConsoleView, ActionListener
{
  /**
   * History of every non-blank command entered, oldest first; it is read by
   * CommandHistoryKeyListener.
   */
  ArrayList cmdList = new ArrayList();
  /**
   * Position in cmdList reached with the arrow keys; -1 means not browsing, and it is reset to -1
   * after every new command.
   */
  int cmdIndex = 0;
  ConsoleCommandHandler handle = null;
  private JTextArea outArea = null;
  JTextField cmdField = null;
  private JLabel label = new JLabel("Please input your command:");
  /**
   * Built in the field initializer through getOutArea, which creates the text area on its first
   * call, so outArea is already set before the constructor body runs.
   */
  private JScrollPane outScroll = new JScrollPane(getOutArea());
  private Color _backgroundColor = new Color(30, 6, 0);
  private Color _foregroundColor = new Color(0, 255, 0);
  private Font font = new Font("Dialog", Font.PLAIN, 12);
  
  public CmdInvokerFrame(ConsoleCommandHandler handle, String name)
  {
    this.handle = handle;
    initUI(name);
  }
  
  /**
   * Uses cmdField, so it must run after getCmdField has created the field; initUI calls it last
   * for that reason.
   */
  public void refreshColorAndFont()
  {
    this.outScroll.setBackground(this._backgroundColor);
    this.outScroll.setForeground(this._foregroundColor);
    this.label.setBackground(this._backgroundColor);
    this.label.setForeground(this._foregroundColor);
    this.cmdField.setBackground(this._backgroundColor);
    this.cmdField.setForeground(this._foregroundColor);
    this.cmdField.setCaretColor(this._foregroundColor);
    this.outArea.setBackground(this._backgroundColor);
    this.outArea.setForeground(this._foregroundColor);
    this.outArea.setCaretColor(this._foregroundColor);
    
    this.cmdField.setFont(this.font);
    this.outArea.setFont(this.font);
  }
  
  private void initUI(String name)
  {
    setTitle("Command invoker [" + name + "]");
    
    this.outScroll.setBorder(
      BorderFactory.createTitledBorder(
      BorderFactory.createLineBorder(this._foregroundColor), 
      "Output infomation:", 
      TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, 
      getFont(), 
      this._foregroundColor));
    getContentPane().add(this.outScroll, "Center");
    
    JPanel panel = new JPanel();
    panel.setLayout(new BorderLayout());
    panel.setPreferredSize(new Dimension(200, 100));
    panel.add(getCmdField(), "Center");
    
    this.label.setOpaque(true);
    
    panel.add(this.label, "North");
    
    getContentPane().add(panel, "South");
    
    setSize(800, 500);
    // EXIT_ON_CLOSE: closing ends the JVM after WindowCloseHandler has asked the handler to
    // shut down.
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    
    addWindowListener(new WindowCloseHandler(this));
    
    refreshColorAndFont();
  }
  
  private JTextField getCmdField()
  {
    if (this.cmdField != null) {
      return this.cmdField;
    }
    this.cmdField = new JTextField();
    this.cmdField.addActionListener(this);
    this.cmdField.addKeyListener(new CommandHistoryKeyListener(this));
    this.cmdField.setBorder(
      BorderFactory.createTitledBorder(
      BorderFactory.createLineBorder(this._foregroundColor), 
      "Cmd:", 
      TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, 
      getFont(), 
      this._foregroundColor));
    return this.cmdField;
  }
  
  final JTextArea getOutArea()
  {
    if (this.outArea != null) {
      return this.outArea;
    }
    this.outArea = new JTextArea();
    this.outArea.setEditable(false);
    return this.outArea;
  }
  
  /**
   * Posts the text to the event thread, because command threads call this method from outside it.
   */
  final synchronized void doLogout(String output)
  {
    SwingUtilities.invokeLater(new OutputAppender(this, output));
  }
  
  /**
   * Output pushed by the handler is dropped while its logging is disabled; command echoes and
   * results go straight to doLogout and are always shown.
   */
  public void logout(String output)
  {
    if (!this.handle.isLogEnabled()) {
      return;
    }
    doLogout(output);
  }
  
  /**
   * The field is cleared first, but the event still holds the typed text. Blank input is ignored
   * and never stored in the history.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() != getCmdField()) {
      return;
    }
    getCmdField().setText("");
    
    String cmd = e.getActionCommand().trim();
    if (cmd.length() == 0) {
      return;
    }
    this.cmdList.add(cmd);
    // Reset so the next arrow-key press starts from the newest end of the history.
    this.cmdIndex = -1;
    doLogout("\r\n* CMD: " + cmd);
    
    // Runs the command off the event thread so a slow handler does not freeze the window; when
    // commands overlap, their results may arrive in a different order.
    new CommandThread(this, cmd).start();
  }
  
  public void clear()
  {
    getOutArea().setText("");
  }
  
  /**
   * Only stores the color; call refreshColorAndFont to apply it. The titled borders built in
   * initUI keep their original color.
   */
  public void set_backgroundColor(Color color)
  {
    this._backgroundColor = color;
  }
  
  public void set_foregroundColor(Color color)
  {
    this._foregroundColor = color;
  }
  
  public void set_Font(Font font)
  {
    this.font = font;
  }
}
