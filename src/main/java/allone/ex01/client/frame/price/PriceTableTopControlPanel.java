/*
 * Top bar for the price table with a rows-per-page chooser offering 10, 20 or 50, stacked between
 * 3-pixel struts. The owner's model must already exist, because initComponent reads its page size.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.PageRowsComboBox;
import allone.ex01.client.panel.TopControlPanel;

import com.jidesoft.swing.JideBoxLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PriceTableTopControlPanel extends TopControlPanel {

	final PriceTablePanel owner;

	public PriceTableTopControlPanel(PriceTablePanel owner) {
		super();
		this.owner = owner;
		initComponent();
		this.updateColor();
	}

	private void initComponent() {
		this.setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS));
		JPanel nav = new JPanel();
		nav.setOpaque(false);
		nav.setLayout(new JideBoxLayout(nav, JideBoxLayout.X_AXIS, 5));

		PageRowsComboBox pageRowNum = new PageRowsComboBox(new int[] { 10, 20, 50 });

		nav.add(new JLabel(Lang.CommLabel_PanelContainRowNum), JideBoxLayout.FIX);
		nav.add(pageRowNum, JideBoxLayout.FIX);

		// Starts the combo at the model's current size and wires both directions: the combo
		// listens to model paging and the model handles the combo's choices.
		pageRowNum.setPageRows(owner.model.getPageRows());
		owner.model.addPaginationListener(pageRowNum);
		pageRowNum.addPaginationHandler(owner.model);

		this.add(Box.createVerticalStrut(3),JideBoxLayout.FIX);
		this.add(nav);
		this.add(Box.createVerticalStrut(3),JideBoxLayout.FIX);
	}

}
