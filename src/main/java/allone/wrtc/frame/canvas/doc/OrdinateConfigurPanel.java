/*
 * Edit dialog for an OrdinateDoc's line and background colours. jbInit builds two labelled colour
 * pickers inside a titled panel. doWork loads the doc's colours into the pickers with setParam and
 * shows the panel in a modal option dialog; on OK, setShapeParam writes the choices back to the
 * doc.
 */
package allone.wrtc.frame.canvas.doc;

import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class OrdinateConfigurPanel extends JOptionPane {
	public OrdinateConfigurPanel(OrdinateDoc tristate) {
		super();
		this.ordinateData = tristate;
		// jbInit runs in the constructor because the setters and doWork rely on the pickers and
		// backPane it creates.
		jbInit();
	}

	private void jbInit() {
		lineColorButton  = new OrdinateColorButton(this);
		bgColorButton    = new OrdinateBgColorPanel(this);

		JLabel colorLabel = new JLabel(WrtcLangCaptain.getLangItem(
						WrtcLang.CommLabel_AnalyzeForeColor) + ":");
		JPanel colorPanel = new JPanel();
		colorPanel.setLayout(new FlowLayout());
		colorPanel.add(colorLabel);
		colorPanel.add(lineColorButton);

		JLabel bgColorLabel = new JLabel(WrtcLangCaptain.getLangItem(
						WrtcLang.CommLabel_AnalyzeBgColor) + ":");
		JPanel bgColorPanel = new JPanel();
		bgColorPanel.setLayout(new FlowLayout());
		bgColorPanel.add(bgColorLabel);
		bgColorPanel.add(bgColorButton);

		lPanel = new JPanel();
		lPanel.setLayout(new FlowLayout());
		lPanel.add(colorPanel);
		lPanel.add(bgColorPanel);
		lPanel.setBorder(BorderFactory.createTitledBorder(
				WrtcLangCaptain.getLangItem(
						WrtcLang.Analyze_PropCfg_BasicProp)));


		// backPane is what gets passed as the dialog message; showOptionDialog is static and
		// builds its own option pane around it.
		backPane = new JPanel();
		backPane.setLayout(new FlowLayout());
		backPane.add(lPanel);
	}

	public void setColor(Color color) {
		lineColorButton.setDefaultColor(color);
	}

	public Color getColor() {
		return lineColorButton.getColor();
	}

	public void setBgColor(Color color) {
		bgColorButton.setDefaultColor(color);
	}

	public Color getBgColor() {
		return bgColorButton.getColor();
	}

	/**
	 * Puts the doc's colours into the pickers as their defaults, so the dialog opens showing the
	 * current values.
	 */
	public void setParam(OrdinateDoc tristate) {
		setColor(tristate.getLineColor());
		setBgColor(tristate.getBgColor());

		return;
	}

	/**
	 * The reverse of setParam: whatever the pickers hold now becomes the doc's line and background
	 * colour.
	 */
	public void setShapeParam(OrdinateDoc tristate) {
		tristate.setLineColor(getColor());
		tristate.setBgColor(getBgColor());

		return;
	}

	public void doWork(OrdinateDoc tristate, ChartCanvas canvas) {
		setParam(tristate);
		// Shows backPane as the message of a plain OK/Cancel dialog.
		// Only OK copies the colours back, so cancelling or closing leaves the doc unchanged.
		if ((showOptionDialog(
				canvas.getCanvas().getCanvasComponent(),
				backPane, WrtcLangCaptain.getLangItem(
						WrtcLang.Analyze_PropCfg_Property),
				OK_CANCEL_OPTION, PLAIN_MESSAGE, null, null, null)) == OK_OPTION) {
			setShapeParam(tristate);
		}
	}


	OrdinateDoc ordinateData;
	OrdinateColorButton lineColorButton;
	OrdinateBgColorPanel bgColorButton;
	JPanel lPanel;
	JPanel backPane;
}
