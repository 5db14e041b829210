/*
 * Shows a dialog with a title label and a single option button labelled with the URL, or with
 * LANG1043 when url is null.
 */
package unnamed;

import allone.station.bank.config.BankClientLang;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class LinkDialog {

    public static void showLinkDialog(Component component, String url, String title){
        String[] buttons = {
                (null == url) ? BankClientLang.LANG1043 : url
        };
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JLabel(BankClientLang.LANG1075 + " ; " + title), BorderLayout.NORTH);
        // The only button has index 0, which equals YES_OPTION, so pressing it opens the URL on a
        // background thread unless url is null; closing the dialog returns CLOSED_OPTION and does
        // nothing.
        if (JOptionPane.showOptionDialog(component, new Object[]{ panel },
                BankClientLang.LANG1064, JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE,
                null, buttons, BankClientLang.LANG1043)
                == JOptionPane.YES_OPTION) {
            if(null == url){
                return;
            }
            UrlLauncher.open(url);
        }
    }

}
