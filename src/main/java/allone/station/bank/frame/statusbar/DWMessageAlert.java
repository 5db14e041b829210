/*
 * A popup alert that listens on the data event bus and shows the text of incoming events, newest
 * first. Events arrive through onDataChange and are moved onto the Swing event thread by
 * AlertMessageTask. There they either join the visible list via refreshTextArea or, when the popup
 * is hidden, reset msgList, rebuild the content with initMessage and open the popup with
 * showAlertMsg. The shared msgList feeds getMsg, which fills the text area, and refreshTextArea
 * caps it at MSG_MAX_SHOW_SIZE entries.
 */
package allone.station.bank.frame.statusbar;

import allone.station.bank.config.BankClientImage;
import allone.station.bank.config.BankClientLang;
import allone.station.bank.tools.BC_IconImageFactory;
import allone.station.bank.ui.button.BC_GradientButton;

import com.jidesoft.alert.Alert;
import com.jidesoft.animation.CustomAnimation;
import com.jidesoft.swing.JideButton;
import com.jidesoft.utils.PortingUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import unnamed.DataEvent;
import unnamed.DataEventBus;
import unnamed.DataListener;

public class DWMessageAlert extends Alert implements DataListener {
 
	private static final long serialVersionUID = -5648609510319580525L;
	private JTextArea msgArea;
    private BC_GradientButton closeButton;
    
    /**
     * Newest message at the head; read by getMsg and cleared by AlertMessageTask before a new
     * popup.
     */
    LinkedList msgList=new LinkedList();
    
    /**
     * Enforced only in refreshTextArea; initMessage adds without trimming, and AlertMessageTask
     * clears the list before calling it.
     */
    private static final int MSG_MAX_SHOW_SIZE=5;
    

    public DWMessageAlert() {
    	// Registers on construction, so every created instance receives events of this name.
    	DataEventBus.getInstance().addListener(this,"NAME_ON_DW_COMPLETE");
    }

    public void initMessage(String message){
    	msgList.addFirst(message);
    	initComponent();
    }
    
    /**
     * Replaces the whole content pane so that repeated calls do not stack panels.
     */
    private void initComponent(){
        getContentPane().removeAll();
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(createSampleAlert(new HideAlertListener(this)));
    }

    private static JideButton createButton(Icon icon) {
        return new JideButton(icon);
    }

    public JComponent createSampleAlert(ActionListener closeAction) {

        JPanel alertPanel = new JPanel(new BorderLayout(6, 0));
        alertPanel.setOpaque(false);

        // create a JideButton
        JideButton closeButton = createButton(BC_IconImageFactory.getImageIcon(BankClientImage.Icon_AlertClose));
        closeButton.addActionListener(closeAction);
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 2));
        panel.setOpaque(false);
        panel.add(closeButton);
        alertPanel.add(panel, BorderLayout.NORTH);

        // The single text area is reused across rebuilds; createWorkspace wraps it in a new scroll
        // pane each time.
        getTextArea().setText(getMsg());
        JPanel workspace = new JPanel();
        workspace.setOpaque(false);
        workspace.setLayout(new BorderLayout());
        workspace.add(createWorkspace());
        alertPanel.add(workspace);

        alertPanel.add(createButtonPanel(), BorderLayout.SOUTH);
        alertPanel.add(new JLabel(" "), BorderLayout.WEST);
        alertPanel.add(new JLabel(" "), BorderLayout.EAST);

        return alertPanel;
    }
    
    /**
     * Ends every message with CRLF, e.g. [b, a] gives "b\r\na\r\n"; an empty list gives an empty
     * string.
     */
    private String getMsg(){
    	if(!msgList.isEmpty()){
    		StringBuffer sBuf=new StringBuffer();
    		
    		Iterator imsg=msgList.iterator();
    		while(imsg.hasNext()){
    			sBuf.append((String)imsg.next());
    			sBuf.append("\r\n");
    		}
    		return sBuf.toString();
    	}
    	return "";
    	
    }

    /**
     * refresh message in this alert text area.
     * @param message
     */
    public void refreshTextArea(String message){
    	// Newest goes first and the oldest drops once the list exceeds five, e.g. a sixth message
    	// removes the first one received.
    	msgList.addFirst(message);
    	if(msgList.size()>MSG_MAX_SHOW_SIZE)
    		msgList.removeLast();
    	
    	getTextArea().setText(this.getMsg());
    }

    private JComponent createWorkspace() {
        JPanel panel = new JPanel(new BorderLayout(3, 3));
        panel.setOpaque(false);
        panel.add(new JLabel(BankClientLang.LANG1123), BorderLayout.NORTH);

        panel.add(new JScrollPane(getTextArea()));

        return panel;
    }

    private JPanel createButtonPanel() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panel.add(getCloseButton());
        return panel;
    }

    final void showAlertMsg() {
        
            // Border, animations, timeout and popup flags are applied on every show, then the
            // popup opens at the SOUTH_EAST position.
            setPopupBorder(BorderFactory.createLineBorder(new Color(10, 30, 106)));
            
            CustomAnimation showAnimation=new CustomAnimation();
            showAnimation.setType(0);
            showAnimation.setSpeed(100);
            showAnimation.setDirection(1);
            showAnimation.setVisibleBounds(PortingUtils.getLocalScreenBounds());
            
            this.setShowAnimation(showAnimation);
            
            CustomAnimation hideAnimation=new CustomAnimation();
            hideAnimation.setDirection(1);
            hideAnimation.setSpeed(100);
            hideAnimation.setType(1);
            hideAnimation.setVisibleBounds(PortingUtils.getLocalScreenBounds());
            
            this.setHideAnimation(hideAnimation);
            setResizable(true);
            setMovable(true);
            // 15000, the same value AlertMessageTask restarts when a message arrives while the
            // popup is visible.
            setTimeout(15000);
            setTransient(false);
            setFocusable(true);

            showPopup(SwingConstants.SOUTH_EAST);
    }

    private BC_GradientButton getCloseButton() {
        // Created once with its CloseAlertListener, so the listener is not added again on
        // rebuilds.
        if (closeButton == null) {
            closeButton = new BC_GradientButton(BankClientLang.CommLabel_Close);
            closeButton.addActionListener(new CloseAlertListener(this));
        }
        return closeButton;
    }

    private JTextArea getTextArea() {
        // Lazily created, 5 rows by 30 columns, wrapping and read-only.
        if (msgArea == null) {
        	msgArea = new JTextArea(5, 30);
            msgArea.setLineWrap(true);
            msgArea.setEditable(false);
        }
        return msgArea;
    }
    
    
    /* (non-Javadoc)
     * @see unnamed.DataListener#onDataChange(unnamed.DataEvent)
     */
    @Override
    public void onDataChange(DataEvent event) {
    	// Runs the task directly on the event dispatch thread and queues it there otherwise,
    	// because the task touches Swing components.
    	Runnable alertMessageTask=new AlertMessageTask(this,event);
    	if(SwingUtilities.isEventDispatchThread())
    		alertMessageTask.run();
    	else
    		SwingUtilities.invokeLater(alertMessageTask);
    }
}
