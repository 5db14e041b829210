/*
 * Button action that puts the given text on the system clipboard with no clipboard owner, then
 * shows the LANG1111 message dialog over the given parent component.
 */
package unnamed;

import allone.station.bank.config.BankClientLang;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class CopyTextListener implements ActionListener{
    final String text;
    final Component parent;
    CopyTextListener(String txt, Component c){
        text = txt;
        parent = c;
    }

    public void actionPerformed(ActionEvent e) {
        Toolkit.getDefaultToolkit().getSystemClipboard()
                .setContents(new StringSelection(text), null);
        JOptionPane.showMessageDialog(parent, BankClientLang.LANG1111);
    }
}
