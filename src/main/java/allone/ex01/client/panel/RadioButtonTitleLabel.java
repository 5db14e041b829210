/*
 * Shows one radio button per content panel in a box layout, grouped so that only one can be
 * selected, and marks the button of the current panel.
 */
package allone.ex01.client.panel;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.Component;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class RadioButtonTitleLabel extends TitleLabel {
	private static final long serialVersionUID = -1560008457762589841L;
	private ButtonGroup buttonGroup;
	private JPanel buttonPanel;
	/**
	 * True only while relayoutTitleLabel rebuilds the buttons.
	 */
	boolean relayout = false;

	public RadioButtonTitleLabel(FramePanel framePanel) {
		super(framePanel);
	}

	@Override
	protected Component createPanelSelectComponent() {
		buttonPanel  = new JPanel();
		buttonPanel.setOpaque(false);
		buttonPanel.setLayout(new JideBoxLayout(buttonPanel));
		return buttonPanel;
	}

	@Override
	protected void relayoutTitleLabel() {
		relayout = true;
		// A fresh group is made on each rebuild because the old buttons are discarded by
		// removeAll.
		buttonGroup = new ButtonGroup();
		buttonPanel.removeAll();
		LabelKeyPair currentFrameInfo = framePanel.getCurrentContentPanelInfo();
		LabelKeyPair[] infos = framePanel.getAllContentPanelInfo();
		for (LabelKeyPair info : infos) {
			JRadioButton ratioButton = createRatioButton(info);
			// Matching relies on LabelKeyPair.equals; no button is selected when no panel is
			// current.
			if (currentFrameInfo != null && info.equals(currentFrameInfo)) {
				ratioButton.setSelected(true);
			}
			buttonGroup.add(ratioButton);
			buttonPanel.add(ratioButton, "fix");
		}
		buttonPanel.revalidate();
		relayout = false;
	}

	private JRadioButton createRatioButton(LabelKeyPair info) {
		// The text is the pair's toString, and the component name is set to the key, that is, the
		// full title.
		JRadioButton button = new JRadioButton(info + "");
		button.setOpaque(false);
		button.setName(info.getKey());	
		button.addActionListener(new RadioButtonActionListener(this, button));
		return button;
	}

}
