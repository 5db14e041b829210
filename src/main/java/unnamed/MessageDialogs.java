/*
 * Static helpers for modal option dialogs: a text prompt, a message dialog with a button that
 * copies the message to the clipboard, and shorten, which truncates text for display.
 */
package unnamed;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.ui.button.BC_GradientButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class MessageDialogs {


    /**
     * 询问对话框，当用户需要输入一个文本值的时候，调用这个方法。当用户点击确定的时候，方
     * 法返回所填写的文本内容，当点击取消的时候，则返回null。
     *
     * @param parent 可作为父窗口的组件
     * @return 返回用户输入的 文本内容，也有可能是null
     */
    public static String promptText(Component parent) {
        String[] buttons = {BankClientLang.LANG1001, BankClientLang.LANG1002};
        JTextField inputField = new JTextField(20);
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.add(LabeledPanelFactory.labeledPanel(
                BankClientLang.LANG1138, inputField, 80, SwingConstants.RIGHT));
        // showOptionDialog returns the index of the pressed button; index 0, the first button,
        // equals YES_OPTION and returns the field text, while the second button or closing the
        // dialog returns null.
        if (JOptionPane.showOptionDialog(parent, new Object[]{panel},
                BankClientLang.LANG1064, JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.INFORMATION_MESSAGE, null, buttons, BankClientLang.LANG1043)
                == JOptionPane.YES_OPTION) {
            return inputField.getText();
        }
        return null;
    }

    /**
     * Demo entry point that shows a string repeated five times, with an empty title and no parent.
     */
    public static void main(String[] args) {
        String str = "www.baidu.com";
        MessageDialogs.showMessage(null, str + str + str + str + str, "");
    }
    public static void showMessage(Component parent, String message, String title){
        String[] buttons = {BankClientLang.LANG1001};
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JLabel(BankClientLang.LANG1075 + " ; " + title), BorderLayout.NORTH);
        panel.add(createCopyPanel(parent, message));
        // The return value is ignored; the only button and closing the dialog both simply dismiss
        // it.
        JOptionPane.showOptionDialog(parent, new Object[]{panel}, BankClientLang.LANG1064,
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null, buttons, BankClientLang.LANG1043);

    }

    private static JPanel createCopyPanel(Component parent, String message){
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        BC_GradientButton button = new BC_GradientButton(BankClientLang.LANG1110);
        button.setPreferredSize(new Dimension(200, 30));
        // The message is held only by the listener; the dialog shows the copy button, not the
        // message text.
        button.addActionListener(new CopyTextListener(message, parent));
        panel.add(button);
        return panel;
    }

    public static String shorten(String original){
        if(null == original){
            return "";
        }
        // Strings under 25 characters are returned unchanged; longer ones keep their first 24
        // characters plus "...", so inputs of 25 or of 40 characters both become 27 characters.
        if(original.length() < 25){
            return original;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append(original.substring(0, 24));
        buffer.append("...");
        return buffer.toString();
    }

}
