/*
 * Swing console that runs commands typed in a text field, each on its own CommandThread against
 * the supplied CommandInvoker, and shows the echoed command and its result in a read-only output
 * area. Output goes through doLogout, which queues an OutputAppender on the event thread. Entered
 * commands are kept in cmdList with cursor cmdIndex for CmdHistoryKeyListener's arrow-key recall,
 * and closing the window shuts the invoker down.
 */
package allone.util.cmdinvoker.UI;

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

import unnamed.CommandInvoker;
import unnamed.ConsoleView2;

/**
 * Command Invoker frame
 * <p>Output of the UI is only logged while <tt>CommandInvoker.isLogEnabled()</tt> returns true.</p>
 * <p>Commands are executed by the given CommandInvoker.</p>
 */
public class CmdInvokerFrame extends JFrame implements ConsoleView2, ActionListener{
    /**
     * Every non-blank command entered, oldest first; duplicates are kept and nothing here removes
     * entries.
     */
    ArrayList cmdList = new ArrayList();
    int cmdIndex = 0;

    CommandInvoker handle = null;
    
    private JTextArea  outArea    = null;
    JTextField         cmdField   = null;
    private JLabel     label        = new JLabel("Please input your command:");
    
    /**
     * outArea is declared above with an explicit null; it must stay above this line, or its
     * initializer would run later and discard the area created here.
     */
    private JScrollPane outScroll = new JScrollPane(getOutArea());
    
    private Color _backgroundColor = new Color(30, 6, 0);
    private Color _foregroundColor = new Color(0, 255, 0);
    private Font  font = new Font("Dialog", Font.PLAIN, 12);

    /**
     * @param handle CommandInvoker to invoking commands
     * @param frameParams text shown in the frame title
     */
    public CmdInvokerFrame(CommandInvoker handle, String frameParams) {
        this.handle = handle;
        initUI(frameParams);
    }

    /**
     * Pushes the current color and font fields onto the components; the setters below only store
     * values, so call this after them. The titled borders keep the color they were built with.
     */
    public void refreshColorAndFont(){
        outScroll.setBackground(_backgroundColor);
        outScroll.setForeground(_foregroundColor);
        
        label.setBackground(_backgroundColor);
        label.setForeground(_foregroundColor);
        
        cmdField.setBackground(_backgroundColor);
        cmdField.setForeground(_foregroundColor);
        cmdField.setCaretColor(_foregroundColor);
        
        outArea.setBackground(_backgroundColor);
        outArea.setForeground(_foregroundColor);
        outArea.setCaretColor(_foregroundColor);
        
        cmdField.setFont(font);
        outArea.setFont(font);
    }

    /**
     * init whole UI
     */
    private void initUI(String frameParams) {
        setTitle("Command invoker [" + frameParams + "]");

        outScroll.setBorder(BorderFactory.createTitledBorder(BorderFactory
                .createLineBorder(_foregroundColor), "Output infomation:", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.TOP, getFont(), _foregroundColor));
        getContentPane().add(outScroll, BorderLayout.CENTER);

        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.setPreferredSize(new Dimension(200, 100));
        
        panel.add(getCmdField(), BorderLayout.CENTER);
        label.setOpaque(true);
        panel.add(label , BorderLayout.NORTH);
        getContentPane().add(panel, BorderLayout.SOUTH);

        setSize(800, 500);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        
        // Fires before EXIT_ON_CLOSE exits, because window listeners run before the default close
        // action.
        addWindowListener(new FrameCloseListener(this));
        
        refreshColorAndFont();
    }

    /**
     * get CmdField for AWT Component
     */
    private JTextField getCmdField() {
        // Created once, so the listeners below are registered only one time even though
        // actionPerformed calls this on every event.
        if (cmdField != null)
            return cmdField;

        cmdField = new JTextField();
        cmdField.addActionListener(this);
        cmdField.addKeyListener(new CmdHistoryKeyListener(this));
        cmdField.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(_foregroundColor), 
                "Cmd:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP,
                getFont(), _foregroundColor));

        return cmdField;
    }

    /**
     * get outArea for AWT Component
     */
    final JTextArea getOutArea() {
        if (outArea != null)
            return outArea;

        outArea = new JTextArea();
        outArea.setEditable(false);
        return outArea;
    }

    /**
     * Append flowable log
     */
    final synchronized void doLogout(String log) {
        // Lets CommandThread log from its own thread; appends run on the event thread in the order
        // queued.
        SwingUtilities.invokeLater(new OutputAppender(this, log));
    }

    @Override
    public void logout(String log) {
        // Drops output while logging is disabled; doLogout does not check, so command echoes and
        // results still appear.
        if (!handle.isLogEnabled())
            return;
        doLogout(log);
    }

    /**
     * Swing CallBack method launch the invoking of command
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Only Enter in the command field is handled; the field is cleared first, and blank input
        // is neither recorded nor run.
        if (e.getSource() == getCmdField()){
            getCmdField().setText("");
            String cmdTxt = e.getActionCommand().trim();
            if(cmdTxt.length() == 0)
                return;
            
            cmdList.add(cmdTxt);
            // Resets the history cursor so the next Up recalls the command just entered.
            cmdIndex = -1;
            
            doLogout("\r\n* CMD: " + cmdTxt);
            // Runs off the event thread so a slow command does not freeze the window; its result
            // is logged when it finishes.
            new CommandThread(this, cmdTxt).start();
        }
    }


    /**
     * Clear log at once for ConsoleView
     */
    @Override
    public void clear() {
        // Empties the area at once; appends already queued by doLogout still run after it.
        getOutArea().setText("");
    }

    /**
     * @param color
     */
    public void set_backgroundColor(Color color) {
        _backgroundColor = color;
    }

    /**
     * @param color
     */
    public void set_foregroundColor(Color color) {
        _foregroundColor = color;
    }
    
    /**
     * @param fnt
     */
    public void set_Font(Font fnt) {
        font = fnt;
    }

}
