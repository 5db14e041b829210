/*
 * Action listener on a title-bar radio button. It switches the frame to the content panel whose
 * identifier is the button's name.
 */
package allone.ex01.client.panel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

class RadioButtonActionListener implements ActionListener {
    final JRadioButton button;
    final RadioButtonTitleLabel label;
	
    RadioButtonActionListener(RadioButtonTitleLabel label, JRadioButton button) {
        this.label = label;
        this.button = button;
    }

    public void actionPerformed(ActionEvent e) {
        // Skipped while the label is relaying out, so selection changes made during a relayout do
        // not trigger a panel switch. Deselection is ignored as well.
        if (!label.relayout && button.isSelected())
            label.framePanel.changeCurentContentPanel(button.getName());
    }
}
