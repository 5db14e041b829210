/*
 * Creates a JFrame and gives its content pane a BorderLayout.
 */
package test;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class BlankFrameLauncher {
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.getContentPane().setLayout(new BorderLayout());
    }
}
