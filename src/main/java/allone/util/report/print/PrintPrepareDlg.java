/*
 * Shows a small undecorated, non-resizable box with a status label, centred over a given
 * component, while a report is being prepared or printed. startInit and startPrint set the label
 * text and show the box, while endInit and endPrint only hide it, so one box serves both phases.
 */
package allone.util.report.print;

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

public class PrintPrepareDlg extends JDialog {

    JComponent comp;
    JLabel jLabel1;

    public PrintPrepareDlg(JComponent comp) {
        super(JOptionPane.getFrameForComponent(comp));
        jLabel1 = new JLabel();
        this.comp = comp;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() {
        setUndecorated(true);
        setSize(150, 60);
        if (comp != null) {
            // getLocationOnScreen needs comp to be showing. Otherwise it throws, the constructor's
            // catch prints the exception, and the label is left unstyled and unadded. The size is
            // set first because the centring uses it: a 450x360 component at (200,100) puts the
            // box at (350,250).
            Point loc = comp.getLocationOnScreen();
            Dimension dim = comp.getSize();
            setLocation(loc.x + (dim.width - getWidth()) / 2, loc.y + (dim.height - getHeight()) / 2);
        } else {
            setLocation(100, 100);
        }
        jLabel1.setBackground(new Color(160, 160, 203));
        jLabel1.setFont(new Font("Dialog", Font.BOLD, 18));
        jLabel1.setForeground(new Color(0, 13, 144));
        jLabel1.setBorder(BorderFactory.createRaisedBevelBorder());
        jLabel1.setOpaque(true);
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel1.setText("Init param...");
        setResizable(false);
        getContentPane().add(jLabel1, "Center");
    }

    public void startInit() {
        jLabel1.setText("Init...");
        setVisible(true);
    }

    public void endInit() {
        setVisible(false);
    }

    public void startPrint() {
        jLabel1.setText("printing...");
        setVisible(true);
    }

    public void endPrint() {
        setVisible(false);
    }
}
