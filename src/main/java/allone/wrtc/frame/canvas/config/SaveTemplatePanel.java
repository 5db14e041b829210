/*
 * Swing panel for a save-template dialog. Two radio buttons in one ButtonGroup choose between
 * overwriting an existing user-defined template, picked from a combo box, and creating one under a
 * typed name. Switching between them enables or disables the combo box and the owning
 * CanvasTemplatePanel's enableComponentMap components. OK saves the canvas state through
 * CanvasAreaContainer, closes the enclosing window, shows a result message, and selects the saved
 * template in the template panel's combo box.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.template.TemplateCaptain;
import allone.wrtc.template.TemplateInfoNode;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SaveTemplatePanel extends JPanel {
	/**
	 * Owning panel. Its components are toggled, and its combo box is refreshed and reselected,
	 * after a save.
	 */
	final CanvasTemplatePanel templatePanel;
	/**
	 * Holds TemplateInfoNode items for the user-defined templates only. It serves both as the
	 * overwrite choice and as the list used to detect a duplicate name.
	 */
	JComboBox tempBox;
	JTextField tempNameField;
	CanvasAreaContainer canvasContainer;

	public SaveTemplatePanel(CanvasTemplatePanel templatePanel,
			CanvasAreaContainer cacscontainer) {
		// canvasContainer must be assigned before initTempNameField, because initJComboBox reads
		// it to fetch the template list.
		this.templatePanel = templatePanel;

		this.canvasContainer = cacscontainer;
		initTempNameField();
		layoutComponent();
	}

	private void initTempNameField() {
		initJComboBox();
		tempNameField = new JTextField();
		tempNameField.setColumns(10);
	}

	private void initJComboBox() {
		tempBox = new JComboBox();

		// Disabled at first, because the create-new radio starts selected; the overwrite radio's
		// listener enables it.
		tempBox.setEnabled(false);
		tempBox.setRenderer(new ListCellRenderer() {
			private DefaultListCellRenderer dlcr;

			{
				dlcr = new DefaultListCellRenderer();
			}

			public Component getListCellRendererComponent(JList list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				JLabel label = (JLabel) dlcr
						.getListCellRendererComponent(list, value, index,
								isSelected, cellHasFocus);
				try {
					// Items are TemplateInfoNode, shown by template name. A null or non-node value
					// renders as empty text rather than throwing.
					if (value != null) {
						TemplateInfoNode node = (TemplateInfoNode) value;
						label.setText(node.getTemplateName());
					} else {
						label.setText("");
					}
				} catch (Exception ex) {
					label.setText("");
				}
				return label;
			}

		});
		// The prototype value fixes the box's preferred width, so long template names do not
		// resize the layout.
		tempBox.setPrototypeDisplayValue("AAAAAAA");
		tempBox.removeAllItems();
		TemplateCaptain templeteCaptain = this.canvasContainer
				.getTempleteCaptain();
		String[] userDefineTemplateNames = templeteCaptain
				.getUserDefineTemplateNames();
		// A null name array leaves the box empty, and getSaveSelectedTemplate then returns null.
		if (userDefineTemplateNames != null) {
			for (int i = 0; i < userDefineTemplateNames.length; i++) {
				this.tempBox.addItem(templeteCaptain
						.getTemplateInfo(userDefineTemplateNames[i]));
			}
		}

	}

	final TemplateInfoNode getSaveSelectedTemplate() {
		return (TemplateInfoNode) this.tempBox.getSelectedItem();
	}

	private void layoutComponent() {
		ButtonGroup buttonGroup = new ButtonGroup();
		JPanel jpanel = new JPanel();
		JPanel jpanel1 = new JPanel();
		jpanel.setLayout(new BorderLayout());
		jpanel1.setLayout(new FlowLayout(FlowLayout.LEFT));
		jpanel1.setBorder(BorderFactory
				.createTitledBorder(WrtcLangCaptain
						.getLangItem(WrtcLang.DialogTitle_SaveTemplate)));
		// When selected, this radio enables the combo box and disables the template panel's
		// components. When deselected, it reverses both.
		final JRadioButton saveTemplateRadioButton = new JRadioButton();
		saveTemplateRadioButton
				.addChangeListener(new ChangeListener() {

					@Override
					public void stateChanged(ChangeEvent e) {
						if (saveTemplateRadioButton.isSelected()) {
							tempBox.setEnabled(true);
							templatePanel.enableComponent(templatePanel.enableComponentMap, false);
						} else {
							tempBox.setEnabled(false);
							templatePanel.enableComponent(templatePanel.enableComponentMap, true);
						}

					}
				});
		jpanel1.add(saveTemplateRadioButton);
		buttonGroup.add(saveTemplateRadioButton);

		JLabel jLabel = new JLabel(
				WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_CanvasTemplate));
		jpanel1.add(jLabel);

		jpanel1.add(tempBox);
		JPanel jpanel2 = new JPanel();

		final JRadioButton createNewTemplateRadioButton = new JRadioButton();
		// The create-new radio starts selected, which matches the disabled combo box above.
		createNewTemplateRadioButton.setSelected(true);
		createNewTemplateRadioButton
				.addChangeListener(new ChangeListener() {

					@Override
					public void stateChanged(ChangeEvent e) {
						if (createNewTemplateRadioButton.isSelected()) {
							templatePanel.enableComponent(
									templatePanel.enableComponentMap, true);
						} else {
							templatePanel.enableComponent(
									templatePanel.enableComponentMap,false);
						}

					}
				});
		buttonGroup.add(createNewTemplateRadioButton);

		jpanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
		jpanel2.setBorder(BorderFactory.createTitledBorder(WrtcLangCaptain
				.getLangItem(WrtcLang.CommLabel_SaveAsTemplate)));
		jpanel2.add(createNewTemplateRadioButton);

		JPanel tempPanel = new JPanel();
		tempPanel.setLayout(new FlowLayout());
		JLabel tempLabel = new JLabel(
				WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_InputTemplateName));
		tempPanel.add(tempLabel);
		tempPanel.add(tempNameField);
		jpanel2.add(tempPanel);

		final JButton okButton = new JButton(
				WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_OK));
		okButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Overwrite path. The window is disposed even when no template is selected, but
				// the save and success message happen only for a non-null node.
				if (saveTemplateRadioButton.isSelected()) {
					TemplateInfoNode node = getSaveSelectedTemplate();
					if (node != null) {
						canvasContainer.saveCanvasStatus(node);
					}
					SwingUtilities.getWindowAncestor(SaveTemplatePanel.this)
							.dispose();
					if (node != null) {
						JOptionPane.showMessageDialog(okButton, WrtcLangCaptain.getLangItem(WrtcLang.Message_SaveTemplateSuccess)
								+ node.getTemplateName() + " !", WrtcLangCaptain.getLangItem(WrtcLang.DialogTitle_SaveTemplate),
								JOptionPane.PLAIN_MESSAGE);
						templatePanel.tempComboBox.setSelectedItem(node);
					}
				}
				if (createNewTemplateRadioButton.isSelected()) {
					String newTemplate = getNewTemplate();
					// The name is trimmed, so blank input counts as empty. Returning here keeps
					// the dialog open.
					if (newTemplate.length() <= 0) {
						JOptionPane.showMessageDialog(okButton,
								WrtcLangCaptain.getLangItem(WrtcLang.Message_PleaseInputTemplateName), WrtcLangCaptain.getLangItem(WrtcLang.OperationName_CreateNewTemplate),
								JOptionPane.PLAIN_MESSAGE, new ImageIcon());
						return;
					}
					// A typed name equal to an existing template name needs confirmation. Choosing
					// No returns and leaves the dialog open; choosing Yes saves under that name,
					// refreshes, and stops before the create path below.
					int itemCount = tempBox.getItemCount();
					TemplateInfoNode coverNode = null;
					for (int i = 0; i < itemCount; i++) {
						TemplateInfoNode node = (TemplateInfoNode) tempBox
								.getItemAt(i);
						if (newTemplate.equals(node.getTemplateName())) {
							String message = WrtcLangCaptain.getLangItem(WrtcLang.Message_CoverTemplate) + newTemplate;
							int confirmDialog = JOptionPane.showConfirmDialog(
									okButton, message + "?",
									WrtcLangCaptain.getLangItem(WrtcLang.OperationName_CreateNewTemplate),
									JOptionPane.YES_NO_OPTION);
							if (confirmDialog == JOptionPane.YES_OPTION) {
								canvasContainer
										.saveCanvasStatus(newTemplate);
								SwingUtilities.getWindowAncestor(
										SaveTemplatePanel.this).dispose();
								JOptionPane.showMessageDialog(
										okButton,
										WrtcLangCaptain.getLangItem(WrtcLang.Message_CoverTemplateSuccess) + newTemplate,
										WrtcLangCaptain.getLangItem(WrtcLang.OperationName_CreateNewTemplate),
										JOptionPane.PLAIN_MESSAGE);
								templatePanel.refreshTemplateComboBox();
								templatePanel.tempComboBox.setSelectedItem(node);
								
								return;
							} else {
								return;
							}
						}
					}


					// No name matched, so a new template is saved. The template panel's combo box
					// is then refreshed, and its entry with the new name is looked up and
					// selected.
					canvasContainer.saveCanvasStatus(newTemplate);
					SwingUtilities.getWindowAncestor(
							SaveTemplatePanel.this).dispose();
					JOptionPane.showMessageDialog(
							okButton,
							WrtcLangCaptain.getLangItem(WrtcLang.Message_CreateTemplateSuccess) + newTemplate
									+ " !", WrtcLangCaptain.getLangItem(WrtcLang.OperationName_CreateNewTemplate),
							JOptionPane.PLAIN_MESSAGE);
					templatePanel.refreshTemplateComboBox();
					itemCount = templatePanel.tempComboBox.getItemCount();
					TemplateInfoNode newTemplateInfoNode = null;
					for (int i = 0; i < itemCount; i++) {
						TemplateInfoNode node = (TemplateInfoNode) templatePanel.tempComboBox.getItemAt(i);
						if (newTemplate.equals(node.getTemplateName())) {
							newTemplateInfoNode=node;
							templatePanel.tempComboBox.setSelectedItem(newTemplateInfoNode);
						}
					}
				}
			}
		});
		final JButton cancelButton = new JButton(
				WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Cancel));
		cancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				SwingUtilities.getWindowAncestor(SaveTemplatePanel.this)
						.dispose();
			}
		});
		JPanel jpanelBtns = new JPanel();
		jpanelBtns.setLayout(new FlowLayout());
		jpanelBtns.add(okButton);
		jpanelBtns.add(cancelButton);

		this.setLayout(new BorderLayout());
		jpanel.add(jpanel1, BorderLayout.NORTH);
		jpanel.add(jpanel2, BorderLayout.SOUTH);

		JPanel p = new JPanel();
		p.setLayout(new BorderLayout());
		p.add(jpanel, BorderLayout.NORTH);
		p.add(jpanelBtns, BorderLayout.SOUTH);

		this.add(p);

	}

	/**
	 * Returns the typed name with surrounding whitespace removed. The result is never null here,
	 * so length() above is safe to call.
	 */
	public String getNewTemplate() {
		return this.tempNameField.getText().trim();
	}
}
