/*
 * Lists the frame panel's content panels in a combo box that is rebuilt on each relayout and
 * becomes visible once more than one panel exists.
 */
package allone.ex01.client.panel;

import java.awt.Component;

import javax.swing.JComboBox;

public class ComboxTitleLabel extends TitleLabel {
	private static final long serialVersionUID = -6188959233434966175L;

	/**
	 * Assigned from the superclass constructor through createPanelSelectComponent, so giving this
	 * field an initializer would wipe it afterwards.
	 */
	private JComboBox panelSelectBox;

	boolean relayout = false;

	public ComboxTitleLabel(FramePanel framePanel) {
		super(framePanel);
	}

	@Override
	protected Component createPanelSelectComponent() {
		panelSelectBox = new JComboBox();
		panelSelectBox.setPrototypeDisplayValue("AAAAAAAAAA");
		panelSelectBox.addItemListener(new ComboxItemListener(this));
		panelSelectBox.setVisible(false);
		return panelSelectBox;
	}

	@Override
	protected void relayoutTitleLabel() {
		// Kept true while removeAllItems, addItem and setSelectedItem fire item events, so
		// ComboxItemListener ignores them.
		relayout = true;
		panelSelectBox.removeAllItems();
		LabelKeyPair[] infos = framePanel.getAllContentPanelInfo();
		for (int i = 0; i < infos.length; i++) {
			panelSelectBox.addItem(infos[i]);
		}
		panelSelectBox.setSelectedItem(framePanel.getCurrentContentPanelInfo());
		if (infos.length > 1) {
			panelSelectBox.setVisible(true);
		}
		relayout = false;
	}
}
