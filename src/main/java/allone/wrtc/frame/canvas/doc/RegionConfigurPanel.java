/*
 * Edit dialog for a RegionDoc, with foreground and background colour pickers on the left, a text
 * and font editor on the right and an opacity check box below. doWork loads the doc's font,
 * colours, text and selected flag into these controls and shows them in a modal OK/Cancel dialog
 * over the canvas component. It copies the values back only on OK.
 */
package allone.wrtc.frame.canvas.doc;

import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class RegionConfigurPanel extends JOptionPane {
	public RegionConfigurPanel(RegionDoc input) {
		super();
		this.analyzeRegionData = input;
		// The check box is built before jbInit because jbInit adds it to backPane.
		this.opaqueBox = new JCheckBox(
						WrtcLangCaptain.getLangItem(
								WrtcLang.Analyze_PropCfg_NotationOpaque));
		jbInit();
	}

	private void jbInit() {
	    lineColorButton  = new RegionColorButton(this);
	    bgColorButton    = new RegionBgColorButton(this);
	    textEditPanel    = new RegionTextEditPanel();
	    rPanel           = new JPanel();
	    lPanel           = new JPanel();
	    
	    JLabel colorLabel = new JLabel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_AnalyzeForeColor)+":");
	    JLabel bgColorLabel = new JLabel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_AnalyzeBgColor)+":");
	    JPanel colorPanel = new JPanel();
	    colorPanel.setLayout(new GridLayout(2, 1));
	    colorPanel.add(colorLabel);
	    colorPanel.add(lineColorButton);
	    
	    JPanel bgColorPanel = new JPanel();
	    bgColorPanel.setLayout(new GridLayout(2, 1));
	    bgColorPanel.add(bgColorLabel);
	    bgColorPanel.add(bgColorButton);
	   
	    // Two rows, one per colour picker, with 20 px horizontal and 10 px vertical gaps.
	    lPanel.setLayout(new GridLayout(2, 1, 20, 10));
	    lPanel.add(colorPanel);
	    lPanel.add(bgColorPanel);
	    lPanel.setBorder(BorderFactory.createTitledBorder(WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_BasicProp)));
	    
	    rPanel.setLayout(new BorderLayout());
	    rPanel.add(textEditPanel, BorderLayout.CENTER);	
	    
	    backPane = new JPanel();
	    backPane.setLayout(new BorderLayout());
	    backPane.add(rPanel, BorderLayout.EAST);
	    backPane.add(lPanel, BorderLayout.WEST);
	    backPane.add(opaqueBox, BorderLayout.SOUTH);
	}

	/**
	 * The foreground colour also goes to the text editor, so its preview text is drawn in that
	 * colour.
	 */
	public void setColor(Color color) {
		lineColorButton.setDefaultColor(color);
		textEditPanel.setColor(color);
	}
	
	public void setBgColor(Color color) {
		bgColorButton.setDefaultColor(color);
	}
	
	public Color getColor() {
		return lineColorButton.getColor();
	}
	public Color getBgColor() {
		return bgColorButton.getColor();
	}

	public void setText(String text) {
		textEditPanel.setText(text);
	}
	
	public String getText() {
		return(textEditPanel.getText());
	}

	public void setChangedFont(Font font) {
		textEditPanel.setChangedFont(font);
	}

	public Font getChangedFont() {
		return textEditPanel.getChangedFont();
	}

	/**
	 * The box shows the inverse of the flag and getIsOpaque inverts it back. A doc flag of true
	 * therefore clears the box, and leaving the box alone returns true again.
	 */
	public void setIsOpaque(boolean isOhlc) {
		opaqueBox.setSelected(!isOhlc);
	}

	public boolean getIsOpaque() {
		return !opaqueBox.isSelected();
	}

	public void setParam(RegionDoc input) {
		// Loads every editable property from the doc; setShapeParam writes the same five back, so
		// the two must change together when a property is added.
		setIsOpaque(input.isSelected());
		setText(input.getText());
		setColor(input.getLineColor());
		setBgColor(input.getBgColor());
		setChangedFont(input.getFont());
	}

	public void setShapeParam(RegionDoc input) {
		input.setFont(getChangedFont());
		input.setLineColor(getColor());
		input.setBgColor(getBgColor());
		input.setText(getText());
		// This selected flag is what RegionTextLabel checks before filling its background.
		input.setSelected(getIsOpaque());
	}

	public void doWork(RegionDoc input, ChartCanvas canvas) {
		setParam(input);
		if ((showOptionDialog(
				canvas.getCanvas().getCanvasComponent(),
				backPane, WrtcLangCaptain.getLangItem(WrtcLang.Analyze_RegionCfg_Property),
				OK_CANCEL_OPTION, PLAIN_MESSAGE, null, null, null)) == OK_OPTION) {
			setShapeParam(input);
		}
	}

	JPanel lPanel;
	JPanel rPanel;
	RegionColorButton lineColorButton;
	RegionBgColorButton bgColorButton;
	RegionTextEditPanel textEditPanel;
	JCheckBox opaqueBox;
	JPanel backPane;

	RegionDoc analyzeRegionData;
}
