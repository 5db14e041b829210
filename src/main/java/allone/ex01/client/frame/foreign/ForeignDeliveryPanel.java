/*
 * Builds the delivery form for one trade. The default account and the trade's ticket appear in
 * read-only fields, and phone, address and remark are editable. OK locks the editable inputs and
 * starts ForeignDeliveryThread, which calls onForeignDeliveryActionPerformed off the event thread
 * and then queues ComponentEnableTask to unlock them. Cancel disposes the enclosing window. Every
 * component is created on first use by its getter, so the layout, the listeners and the submit
 * code all work on the same instances.
 */
package allone.ex01.client.frame.foreign;

import allone.ex01.client.config.Lang;
import allone.ex01.client.util.CommDataUtil;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import unnamed.SwingLayouts;
import unnamed.TradeFacade;

public class ForeignDeliveryPanel extends JPanel
{

    private static final long serialVersionUID = 5299285984910699053L;

    /**
     * Set once by the constructor; it supplies the ticket that is shown and sent with the update.
     */
    private TTrade4CFD trade4CFD;

    private JButton okButton;

    private JButton cancelButton;

    private JTextField accountField;

    private JTextField ticketField;

    private JTextField phoneField;

    private JTextField addressField;

    private JTextArea commentArea;

    public ForeignDeliveryPanel(TTrade4CFD trade4CFD)
    {
        // The trade must be stored before refreshComponentValue runs, because that method reads
        // its ticket.
        this.trade4CFD = trade4CFD;
        layoutComponent();
        refreshComponentValue();
    }

    private void refreshComponentValue()
    {
        // The account comes from CommDataUtil, not from the trade, and the submit code reads the
        // same default account again instead of reading this field.
        getAccountField().setText(
            String.valueOf(CommDataUtil.getDefaultAccount()));
        getTicketField().setText(String.valueOf(this.trade4CFD.getTicket()));
    }

    private void layoutComponent()
    {
        setLayout(new BorderLayout());
        // add without a constraint puts the form in BorderLayout.CENTER, so the form takes any
        // extra space and the buttons stay at the bottom.
        add(createWorkspace());
        add(createButtonPanel(), BorderLayout.SOUTH);
    }

    private JPanel createButtonPanel()
    {
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(getOkButton());
        buttonPanel.add(getCancelButton());
        return buttonPanel;
    }

    private JComponent createWorkspace()
    {
        JPanel workspacePanel = new JPanel();
        // Stacks the labeled rows vertically with a gap of 3 between them.
        workspacePanel.setLayout(new JideBoxLayout(workspacePanel,
            JideBoxLayout.Y_AXIS, 3));
        // All five rows pass the same 60 and SwingConstants.RIGHT arguments, so a change to one
        // row alone makes that row differ from the others.
        workspacePanel.add(SwingLayouts.createLabeledPanel(
            Lang.Commlabel_Bank_Account, getAccountField(), 60, SwingConstants.RIGHT));
        workspacePanel.add(SwingLayouts.createLabeledPanel(Lang.LANG10036,
            getTicketField(), 60, SwingConstants.RIGHT));
        workspacePanel.add(SwingLayouts.createLabeledPanel(Lang.LANG10035,
            getPhoneField(), 60, SwingConstants.RIGHT));
        workspacePanel.add(SwingLayouts.createLabeledPanel(
            Lang.Commlabel_Bank_Address, getAddressField(), 60, SwingConstants.RIGHT));
        workspacePanel.add(SwingLayouts.createLabeledPanel(
            Lang.CommLabel_Remark, new JScrollPane(getCommentArea()), 60, SwingConstants.RIGHT));
        return workspacePanel;
    }

    private JButton getOkButton()
    {
        // Lazy creation means the listener is attached only once, however often the getter is
        // called.
        if (null == this.okButton)
        {
            okButton = new JButton(Lang.CommLabel_OK);
            okButton.addActionListener(new ForeignDeliveryOkListener(this));
        }
        return okButton;
    }

    /**
     * A result code of 0 counts as success: a message is shown and the window is disposed. Any
     * other code shows a message and leaves the window open, so the user can try again. Called
     * from ForeignDeliveryThread: the fields are read and the result shown on the event thread,
     * the update itself runs on the calling thread.
     */
    final void onForeignDeliveryActionPerformed()
    {
        // Index 0 holds the phone, 1 the address and 2 the remark, in the same order as the
        // updatePersonInfo arguments; an array is used because the anonymous Runnable cannot
        // assign to a local variable.
        final String[] input = new String[3];
        try
        {
            // invokeAndWait blocks this thread until the event thread has read the fields. It
            // throws an Error when called on the event thread itself, so this method must only run
            // on a worker thread.
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    input[0] = getPhoneField().getText();
                    input[1] = getAddressField().getText();
                    input[2] = getCommentArea().getText();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // If the read fails or is interrupted, nothing is sent and no message is shown. The
            // finally block in ForeignDeliveryThread still unlocks the inputs.
            return;
        }

        // The account and ticket are taken from CommDataUtil and the trade rather than from the
        // read-only fields, so only the three user inputs come from the form.
        final boolean succeeded = TradeFacade.getInstance().updatePersonInfo(
            CommDataUtil.getDefaultAccount(), this.trade4CFD.getTicket(),
            input[0], input[1], input[2]).getReturnCode() == 0;
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                if (succeeded)
                {
                    JOptionPane.showMessageDialog(ForeignDeliveryPanel.this, Lang.LANG10081);
                    // showMessageDialog is modal, so the window closes only after the user
                    // dismisses the message.
                    closeWindow();
                }
                else
                {
                    JOptionPane.showMessageDialog(ForeignDeliveryPanel.this, Lang.LANG10082);
                }
            }
        });
    }

    /**
     * Only the three user inputs are toggled, and by editability, not enablement. The account and
     * ticket fields stay read-only in both cases.
     */
    final void setComponentEnable(boolean enable)
    {
        getPhoneField().setEditable(enable);
        getAddressField().setEditable(enable);
        getCommentArea().setEditable(enable);
    }

    private JButton getCancelButton()
    {
        if (null == this.cancelButton)
        {
            cancelButton = new JButton(Lang.CommLabel_Cancel);
            cancelButton.addActionListener(new ForeignDeliveryCancelListener(
                this));
        }
        return cancelButton;
    }

    final void closeWindow()
    {
        // getWindowAncestor returns null while the panel is not inside a window, and in that case
        // nothing is disposed.
        Window window = SwingUtilities.getWindowAncestor(this);
        if (null != window)
        {
            window.dispose();
        }
    }

    private JTextField getAccountField()
    {
        if (null == this.accountField)
        {
            // The 30 columns set the preferred width of the field, and with it the width of the
            // form.
            accountField = new JTextField(30);
            accountField.setEditable(false);
        }
        return accountField;
    }

    private JTextField getPhoneField()
    {
        if (null == this.phoneField)
        {
            phoneField = new JTextField();
        }
        return phoneField;
    }

    private JTextField getAddressField()
    {
        if (null == this.addressField)
        {
            addressField = new JTextField();
        }
        return addressField;
    }

    private JTextArea getCommentArea()
    {
        if (null == this.commentArea)
        {
            // The area has 5 rows and 20 columns, and line wrap keeps long remarks inside the
            // visible width.
            commentArea = new JTextArea(5, 20);
            commentArea.setLineWrap(true);
        }
        return commentArea;
    }

    private JTextField getTicketField()
    {
        if (null == ticketField)
        {
            ticketField = new JTextField();
            ticketField.setEditable(false);
        }
        return ticketField;
    }

}
