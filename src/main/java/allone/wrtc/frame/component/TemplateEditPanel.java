/*
 * Builds a Swing panel for saving canvas templates, split into two bordered sections chosen by a
 * pair of radio buttons: pick an existing user template from a combo box (with delete and override
 * buttons) or type a name and create a new one. The constructor creates every component first and
 * only then lays them out, because layoutComponent adds those fields to sub-panels. Combo items
 * are TemplateInfoNode objects fetched through the container's TemplateCaptain. The package-level
 * initCompStatus and refreshTemplateComboBox let other code in the package re-sync enabled states
 * and combo contents, while getSelectedTemplate and getNewTemplate expose what the user chose.
 */
package allone.wrtc.frame.component;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.template.TemplateCaptain;
import allone.wrtc.template.TemplateInfoNode;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * @ClassName: TemplateEditPanel
 * @Description: 通用模板编辑面板.
 * 
 */
public  class TemplateEditPanel extends JPanel {

	private JComboBox tempComboBox;

	private JTextField tempNameField;
	CanvasAreaContainer canvasContainer;
	private JRadioButton userTempButton;
	private JRadioButton createTemplateButton;

	private JButton delButton;
	private JButton overrideButton;
	JButton newTemplateButton;

	public TemplateEditPanel(CanvasAreaContainer canvasContainer) {

		this.canvasContainer = canvasContainer;

		// Must run before layoutComponent, since layout adds the buttons, field and combo box that
		// this creates and would hit null fields otherwise.
		initComponent();

		layoutComponent();
	}

	private void initComponent() {
		initButton();
		initTempNameField();
		initTempleteComboBox();
		// Neither radio button is selected yet, so every control toggled here starts disabled;
		// layoutComponent selects the create option afterwards.
		initCompStatus();
	}

	/**
	 * True when the combo box holds at least one item, e.g. an empty template name list from
	 * refreshTemplateComboBox gives false.
	 */
	private boolean hasUserTemplate() {
		if (tempComboBox.getItemCount() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	* @Title: initCompStatus 
	* @Description: 根据所选选项和模板是否存在，初始化组件的状态。
	 */
	final void initCompStatus() {
		tempComboBox.setEnabled(userTempButton.isSelected());

		// Delete and override need both the existing-template mode and at least one template to
		// act on.
		delButton.setEnabled(userTempButton.isSelected() && hasUserTemplate());
		overrideButton.setEnabled(userTempButton.isSelected()
				&& hasUserTemplate());

		tempNameField.setEnabled((createTemplateButton.isSelected()));
		newTemplateButton.setEnabled(createTemplateButton.isSelected());

	}

	/**
	* @Title: initButton 
	* @Description:初始化按钮。
	 */
	private void initButton() {

		userTempButton = new JRadioButton(WrtcLangCaptain
				.getLangItem(WrtcLang.CommLabel_HasExistedUserTemplate));
		createTemplateButton = new JRadioButton(WrtcLangCaptain
				.getLangItem(WrtcLang.CommLabel_CreateTemplate));
		// The group makes the two modes mutually exclusive, so selecting one deselects the other.
		ButtonGroup btnGrp = new ButtonGroup();
		btnGrp.add(userTempButton);
		btnGrp.add(createTemplateButton);

		userTempButton.addChangeListener(new UserTempChangeListener(this));
		createTemplateButton.addChangeListener(new CreateTemplateChangeListener(
				this));

		delButton = new JButton(WrtcLangCaptain
				.getLangItem(WrtcLang.CommLabel_DelTemplate));
		delButton.addActionListener(new DelTemplateActionListener(this));

		overrideButton = new JButton(WrtcLangCaptain
				.getLangItem(WrtcLang.CommLabel_OverrideTemplate));
		overrideButton
				.addActionListener(new OverrideTemplateActionListener(this));

		newTemplateButton = new JButton(WrtcLangCaptain
				.getLangItem(WrtcLang.CommLabel_CreateTemplate));
		newTemplateButton
				.addActionListener(new NewTemplateActionListener(this));

	}

	/**
	* @Title: layoutComponent 
	* @Description: 布局面板中的组件。
	 */
	private void layoutComponent() {

		this.setLayout(new BorderLayout());

		JPanel container = new JPanel();
		container.setLayout(new PanelBoxLayout(container, BoxLayout.Y_AXIS));

		container.add(new JLabel(WrtcLangCaptain
				.getLangItem(WrtcLang.CommLabel_TemplateSaveLabel)));

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new PanelBoxLayout(buttonPanel, BoxLayout.X_AXIS));

		JPanel tempSelectPanel = new JPanel();
		tempSelectPanel.setLayout(new PanelBoxLayout(tempSelectPanel,
				BoxLayout.Y_AXIS, 5));

		tempSelectPanel.add(userTempButton, "fix");

		JPanel innerExistPanel = new JPanel();
		innerExistPanel.setLayout(new PanelBoxLayout(innerExistPanel,
				BoxLayout.X_AXIS, 5));

		innerExistPanel.add(new JLabel(WrtcLangCaptain
				.getLangItem(WrtcLang.CommLabel_ExistUserTemplate)), "fix");

		innerExistPanel.add(tempComboBox, "fix");
		tempSelectPanel.add(innerExistPanel, "fix");

		JPanel delBtnPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 3));

		delBtnPanel.add(delButton);
		delBtnPanel.add(overrideButton);
		tempSelectPanel.add(delBtnPanel);

		tempSelectPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

		JPanel tempCreatePanel = new JPanel();
		tempCreatePanel.setLayout(new PanelBoxLayout(tempCreatePanel,
				BoxLayout.Y_AXIS, 5));
		tempCreatePanel.add(createTemplateButton, "fix");

		JPanel innerCreatePanel = new JPanel();
		innerCreatePanel.setLayout(new PanelBoxLayout(innerCreatePanel,
				BoxLayout.X_AXIS, 5));
		innerCreatePanel.add(new JLabel(WrtcLangCaptain
				.getLangItem(WrtcLang.CommLabel_CreateTemplate)), "fix");

		innerCreatePanel.add(tempNameField, "fix");
		tempCreatePanel.add(innerCreatePanel);

		JPanel newBtnPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 3));
		newBtnPanel.add(newTemplateButton);
		tempCreatePanel.add(newBtnPanel);
		tempCreatePanel.add(Box.createVerticalStrut(10));
		tempCreatePanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

		// 把新建模板选框作为模板保存面板的初始状态。
		createTemplateButton.setSelected(true);

		// Places the existing-template section and the create-template section side by side.
		JPanel wholePanel = new JPanel();
		wholePanel.setLayout(new PanelBoxLayout(wholePanel, BoxLayout.X_AXIS,
				5));

		wholePanel.add(tempSelectPanel);
		wholePanel.add(tempCreatePanel);

		container.add(wholePanel);

		JPanel closeButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER,
				5, 3));
		JButton closeButton = new JButton(WrtcLangCaptain
				.getLangItem(WrtcLang.CommLabel_Close));
		closeButton.addActionListener(new CloseActionListener(this, closeButton));
		closeButtonPanel.add(closeButton);

		container.add(closeButtonPanel);

		this.add(container);

	}

	private void initTempNameField() {

		tempNameField = new JTextField();
		tempNameField.setColumns(10);
	}

	/**
	* @Title: initTempleteComboBox 
	* @Description: 
	*			初始化模板组合框，并根据用户自定义模板的名称列表，
	*			设置组合框的项
	 */
	private void initTempleteComboBox() {
		tempComboBox = new JComboBox();
		tempComboBox.setRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				// The default renderer returns a JLabel, so the cast holds; only the label text is
				// replaced.
				JLabel template = (JLabel) super.getListCellRendererComponent(list,
						value, index, isSelected, cellHasFocus);
				// Template nodes show their template name, and a null value shows as an empty
				// string.
				if (value instanceof TemplateInfoNode) {
					template.setText(((TemplateInfoNode) value).getTemplateName());
				} else {
					template.setText(value == null ? "" : value.toString());
				}
				return template;
			}
		});

		// Sizes the combo box from a ten-character prototype instead of measuring each item, so
		// its width does not change when items are refilled.
		tempComboBox.setPrototypeDisplayValue("AAAAAAAAAA");

		refreshTemplateComboBox();
	}

	/**
	* @Title: refreshTemplateComboBox 
	* @Description: 用当前的用户自定义模板重新填充模板组合框。
	 */
	final void refreshTemplateComboBox() {

		// Clearing first keeps repeated refreshes from duplicating entries.
		tempComboBox.removeAllItems();
		TemplateCaptain templeteCaptain = canvasContainer.getTempleteCaptain();

		String[] templateName = templeteCaptain.getUserDefineTemplateNames();
		// A null name array leaves the combo box empty; otherwise each name is looked up and its
		// TemplateInfoNode added in array order.
		if (templateName != null) {
			for (int i = 0; i < templateName.length; i++) {
				tempComboBox.addItem(templeteCaptain
						.getTemplateInfo(templateName[i]));
			}
		}
	}

	/**
	 * Returns null when the combo box has no items or nothing is selected.
	 */
	public TemplateInfoNode getSelectedTemplate() {
		return (TemplateInfoNode) tempComboBox.getSelectedItem();
	}

	/**
	 * Leading and trailing spaces are dropped, e.g. "  plan " gives "plan" and an all-space entry
	 * gives an empty string.
	 */
	public String getNewTemplate() {
		return tempNameField.getText().trim();
	}
}
