/*
 * Opens a standalone window holding an AccountStreamTablePanel in a BorderLayout; pack sizes the
 * window to the panel's preferred size, and it is then centred on screen.
 */
package test;

import allone.ex01.station.report.accountstream.AccountStreamTablePanel;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class AccountStreamFrameLauncher
{
    public static void main(String[] args)
    {
        final JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.getContentPane().setLayout(new BorderLayout());
        
        frame.getContentPane().add(new AccountStreamTablePanel());
        
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
}
