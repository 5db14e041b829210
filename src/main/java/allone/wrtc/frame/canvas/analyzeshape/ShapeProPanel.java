/*
 * Builds and runs the property dialog for an analysis shape. doWork copies the shape's state into
 * the widgets through setParam, shows backPane in a modal OK/Cancel dialog, and writes the widget
 * values back through setShapeParam only on OK. The basic tab holds color, line width and two
 * check boxes beside the notation editor; a second tab with a ratio field exists only when the
 * shape had a name at construction. ColorButton calls back into setColor, so a new color also
 * reaches the notation preview and the line-width list.
 */
package allone.wrtc.frame.canvas.analyzeshape;

import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.tools.NumberFormats;
import allone.wrtc.frame.tools.PanelTools;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import unnamed.HorizontalLine;

/**
 * Although a JOptionPane, the instance itself is not shown; its backPane goes to the static
 * showOptionDialog.
 */
public class ShapeProPanel extends JOptionPane {
	JTabbedPane tabbedpane;
	JPanel lPanel;
	JPanel rPanel;
	JPanel lAndRPanel;
	JPanel cPanel;
	ColorButton colorButton;
	LineWidthList lineWidthList;
	TextEditPanel textEditPanel;
	JCheckBox dashBox;
	JCheckBox opaqueBox;
	JPanel backPane;
	JTextField proportion;
	JLabel proportionContent;

	private AnalyzeShape analyzeShape;
	public ShapeProPanel(AnalyzeShape analyzeShape)
	{
		this.analyzeShape = analyzeShape;

		// Both check boxes are made here, before jbInit, because jbInit places them in the grid.
		this.dashBox = new JCheckBox(WrtcLangCaptain.getLangItem(
			WrtcLang.Analyze_PropCfg_ShowExtendLine));
		if(analyzeShape instanceof HorizontalLine){
			//当只要显示水平线时需要设成不可见；
			dashBox.setVisible(false);
		}
		else
		{
			dashBox.setVisible(true);
		}
		this.opaqueBox = new JCheckBox(WrtcLangCaptain.getLangItem(
			WrtcLang.Analyze_PropCfg_NotationOpaque));
		jbInit();
	}

	private void jbInit() {
		this.tabbedpane = new JTabbedPane();
		this.colorButton = new ColorButton(this,this.analyzeShape);
		this.lineWidthList = new LineWidthList(this);
		this.textEditPanel = new TextEditPanel(this.analyzeShape);
		this.rPanel = new JPanel();
		this.lPanel = new JPanel();
		PanelTools.initPanel(this.lPanel);
		this.lAndRPanel = new JPanel();
		this.lAndRPanel.setLayout(new BorderLayout());
		this.cPanel = new JPanel();
		// Four rows in order: color button, width list, opaque box, dash box.
		this.lPanel.setLayout(new GridLayout(4, 1, 20, 10));
		this.lPanel.add(this.colorButton);
		this.lPanel.add(this.lineWidthList);
		this.lPanel.add(this.opaqueBox);
		this.lPanel.add(this.dashBox);
		this.lPanel.setBorder(BorderFactory.createTitledBorder(
			WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_BasicProp))); 
		this.rPanel.setLayout(new BorderLayout());
		this.rPanel.add(this.textEditPanel, "Center");

		this.cPanel.setLayout(new FlowLayout());
		this.cPanel.setBorder(BorderFactory.createTitledBorder(
			WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_Prop)));

		this.lAndRPanel.add(this.rPanel, "East");
		this.lAndRPanel.add(this.lPanel, "West");

		String langItem = WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_BasicProperty);
		this.lAndRPanel.setName(langItem);
		this.tabbedpane.add(langItem, this.lAndRPanel);
		this.backPane = new JPanel();
		this.backPane.setLayout(new BorderLayout());

		String name = this.analyzeShape.getName();
		// Without a name, the ratio tab and proportion stay null, and setProportion and
		// setShapeParam then skip the ratio.
		if (name != null) {
			this.proportionContent = new JLabel();
			this.proportionContent.setText(name);

			this.proportion = new JTextField();

			this.cPanel.add(this.proportionContent);
			this.cPanel.add(this.proportion);

			this.tabbedpane.add(name, this.cPanel);
		}
		this.backPane.add(this.tabbedpane, "Center");
	}

	public void setColor(Color c) {
		this.colorButton.setDefaultColor(c);
		this.textEditPanel.setColor(c);
		this.lineWidthList.setColor(c);
	}

	public Color getColor() {
		return this.colorButton.getColor();
	}

	public void setText(String text) {
		this.textEditPanel.setText(text);
	}

	public String getText() {
		return this.textEditPanel.getText();
	}

	public void setChangedFont(Font f) {
		this.textEditPanel.setChangedFont(f);
	}

	public Font getChangedFont() {
		return this.textEditPanel.getChangedFont();
	}

	public void setIsDrawingDash(boolean dash) {
		this.dashBox.setSelected(dash);
	}

	public boolean getIsDrawingDash() {
		return this.dashBox.isSelected();
	}

	public void setIsOpaque(boolean opaque) {
		// Inverted: the box is checked when the shape is not visible, since setParam passes
		// isVisible here.
		this.opaqueBox.setSelected(opaque ? false : true);
	}

	public boolean getIsOpaque() {
		return this.opaqueBox.isSelected() ? false : true;
	}

	public void setLineWidth(int width) {
		this.lineWidthList.setLineWidth(width);
	}

	public int getLineWidth() {
		return this.lineWidthList.getLineWidth();
	}

	public float getProportion() {
		// Throws NumberFormatException for text that is not a number.
		return Float.parseFloat(this.proportion.getText());
	}

	public void setProportion(float f) {
		if (this.proportion != null) {
			String text = NumberFormats.formatWithDigits(f, 2);
			this.proportion.setText(text);
		}
	}

	public void setParam(AnalyzeShape shape)
	{
		setIsOpaque(shape.isVisible());
		// The dash box shows and sets the shape's movable flag.
		setIsDrawingDash(shape.isMovable());
		setText(shape.getText());
		setLineWidth(shape.getLineWidth());
		setColor(shape.getColor());
		setChangedFont(shape.getFont());
		setProportion(shape.getLength());
	}

	public void setShapeParam(AnalyzeShape shape) 
	{
		shape.setFont(getChangedFont());
		shape.setColor(getColor());
		shape.setText(getText());
		shape.setMovable(getIsDrawingDash());
		shape.setVisible(getIsOpaque());
		shape.setLineWidth(getLineWidth());
		// A ratio that fails to parse throws here, after font, color, text, flags and width were
		// already written to the shape.
		if (this.proportion != null)
			shape.setRatio(getProportion());
	}

	public void doWork(AnalyzeShape shape)
	{
		setParam(shape);	//根据分析形状的当前属性,更新JPanel中的相应组件

		String title = WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_Property);
		int result = JOptionPane.showOptionDialog(
			shape.getCanvas().getCanvas().getCanvasComponent(),
			this.backPane, title,
			JOptionPane.OK_CANCEL_OPTION, 
			JOptionPane.PLAIN_MESSAGE, 
			null, null, null);

		// Cancel or closing the dialog leaves the shape unchanged.
		if (result == JOptionPane.OK_OPTION)
			setShapeParam(shape);
	}
}
