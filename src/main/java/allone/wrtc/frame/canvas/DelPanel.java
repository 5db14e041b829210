/*
 * Builds and shows a modal dialog that lets the user remove drawn analysis shapes and indicator
 * lines from one chart canvas container. Each time the dialog is requested, counts of each shape
 * kind are read from the container and from two per-container document managers. The checkbox
 * labels are refreshed with those counts, and boxes for absent items are hidden. The visible boxes
 * are laid out in two titled sections inside a fresh panel, and if neither section has a box the
 * dialog is skipped. On OK, each checked box is mapped back to a delete call on the container or a
 * reset of the matching document manager.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.frame.canvas.config.GlobeParamSet;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.OrdinateDocManager;
import allone.wrtc.frame.canvas.doc.RegionDocManager;
import allone.wrtc.frame.canvas.guides.cci.CciGuidesCalculator;
import allone.wrtc.frame.canvas.guides.dmi.DmiCalculator;
import allone.wrtc.frame.canvas.guides.ma.MADataCalculator;
import allone.wrtc.frame.canvas.guides.roc.ROCGuide;
import allone.wrtc.frame.canvas.guides.rsi.RSIGuidesDataProvider;
import allone.wrtc.frame.canvas.guides.sar.SARCalculator;
import allone.wrtc.frame.canvas.guides.wr.WRGuide;
import allone.wrtc.frame.tools.PanelTools;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import unnamed.DualLineTool;
import unnamed.FibonacciLine;
import unnamed.GannLine;
import unnamed.GoldenArchLine;
import unnamed.GoldenSectionLine;
import unnamed.HorizontalLine;
import unnamed.LineAnalyzeShape;
import unnamed.RegressionLine;
import unnamed.TextRectArea;

public class DelPanel extends JOptionPane {

	private static final long serialVersionUID = -2175184300014880137L;

	/**
	 * The chart container whose shapes and indicators are counted and deleted; its hashCode also
	 * forms part of the registry keys for the region and ordinate document managers.
	 */
	private CanvasAreaContainer canvasAreaContainer = null;

	/**
	 * Rebuilt by each call to init, so the dialog content reflects the visibility decided just
	 * before it, not the layout from an earlier showing.
	 */
	private JPanel jPanel = null;

	/**
	 * Raw list of JCheckBox objects for drawn shapes, in the order they are created in
	 * initJCheckBox; that order is also their top-to-bottom order in the dialog.
	 */
	private ArrayList jCheckBoxAnalyzeList = new ArrayList();

	/**
	 * Raw list of JCheckBox objects for indicator lines, filled in creation order like the analyze
	 * list; init reads only each box's visibility from it.
	 */
	private ArrayList jCheckBoxGuidesList = new ArrayList();

	private JCheckBox analyzeRegionBox = null;

	private JCheckBox horizontalBox = null;

	private JCheckBox ordinateBox = null;

	private JCheckBox tangBox = null;

	private JCheckBox dypassBox = null;

	private JCheckBox goldenSectionBox = null;

	private JCheckBox fibonacciBox = null;

	private JCheckBox textRectAreaBox = null;

	private JCheckBox regressionBox = null;

	private JCheckBox goldenArchBox = null;

	private JCheckBox gannBox = null;

	private JCheckBox bollBox = null;

	private JCheckBox sarBox = null;

	private JCheckBox maBox = null;

	private JCheckBox kdjBox = null;

	private JCheckBox wrBox = null;

	private JCheckBox macdBox = null;

	private JCheckBox psyBox = null;

	private JCheckBox osmaBox = null;

	private JCheckBox biasBox = null;
	
	private JCheckBox rsiBox = null;

	private JCheckBox rocBox = null;
	
	private JCheckBox atrBox = null;
	
	private JCheckBox dmiBox = null;
	
	private JCheckBox cciBox = null;
	
	private JCheckBox mtmBox = null;
	
	private JCheckBox aoBox = null;

	/**
	 * Each shape kind has a string and int pair: the int is the count from initNum, which decides
	 * whether the box is shown, and the string is the label suffix built from that count.
	 */
	private String analyzeRegionNum = "";

	private int analyzeRegionNumber = 0;

	private String horizontalNum = "";

	private int horizontalNumber = 0;

	private String ordinateNum = "";

	private int ordinateNumber = 0;

	private String tangNum = "";

	private int tangNumber = 0;

	private String dypassNum = "";

	private int dypassNumber = 0;

	private String goldenSectionNum = "";

	private int goldenSectionNumber = 0;

	private String fibonacciNum = "";

	private int fibonacciNumber = 0;

	private String goldenArchNum = "";

	private int goldenArchNumber = 0;

	private String regressionNum = "";

	private int regressionNumber = 0;

	private String textRectAreaNum = "";

	private int textRectAreaNumber = 0;

	private String gannNum = "";

	private int gannNumber = 0;

	/**
	 * The three calls must stay in this order, because the checkbox labels use the suffixes from
	 * initNum and init lays out the boxes that initJCheckBox creates. Boxes are still visible by
	 * default at this point, so the first panel holds every box until doWork recomputes
	 * visibility.
	 */
	public DelPanel(CanvasAreaContainer canvasAreaContainer) {
		this.canvasAreaContainer = canvasAreaContainer;
		this.initNum();
		this.initJCheckBox();
		this.init();
	}

	/**
	 * Nine shape kinds are counted by passing their class to the container. Analysis regions and
	 * ordinate lines are instead counted as the number of documents held by their manager. Each
	 * count becomes a label suffix; for example, 3 horizontal lines give "...(3)".
	 */
	public void initNum() {
		this.horizontalNumber = this.canvasAreaContainer
				.analyzeShapeCategory(HorizontalLine.class);
		this.horizontalNum = "...(" + this.horizontalNumber + ")";
		this.tangNumber = this.canvasAreaContainer
				.analyzeShapeCategory(LineAnalyzeShape.class);
		this.tangNum = "...(" + this.tangNumber + ")";
		this.dypassNumber = this.canvasAreaContainer
				.analyzeShapeCategory(DualLineTool.class);
		this.dypassNum = "...(" + this.dypassNumber + ")";
		this.goldenSectionNumber = this.canvasAreaContainer
				.analyzeShapeCategory(GoldenSectionLine.class);
		this.goldenSectionNum = "...(" + this.goldenSectionNumber + ")";
		this.fibonacciNumber = this.canvasAreaContainer
				.analyzeShapeCategory(FibonacciLine.class);
		this.fibonacciNum = "...(" + this.fibonacciNumber + ")";
		
		this.goldenArchNumber = this.canvasAreaContainer
				.analyzeShapeCategory(GoldenArchLine.class);
		this.goldenArchNum="...(" + this.goldenArchNumber + ")";
		
		this.regressionNumber = this.canvasAreaContainer.analyzeShapeCategory(RegressionLine.class);
		this.regressionNum="...(" + this.regressionNumber + ")";
		
		this.textRectAreaNumber = this.canvasAreaContainer
				.analyzeShapeCategory(TextRectArea.class);
		this.textRectAreaNum = "...(" + this.textRectAreaNumber + ")";
		
		this.gannNumber = this.canvasAreaContainer
				.analyzeShapeCategory(GannLine.class);
		this.gannNum = "...(" + this.gannNumber + ")";
		
		// The manager is looked up under its docName, an underscore, and this container's
		// hashCode, so each container has its own managers. The cast and getDocs call assume the
		// registry already holds an entry for that key.
		this.analyzeRegionNumber = ((RegionDocManager) DocRegistry.getInstance()
				.get(RegionDocManager.docName + "_" +
						this.canvasAreaContainer.hashCode()
						)).getDocs().length;
		this.analyzeRegionNum = "...(" + this.analyzeRegionNumber + ")";
		this.ordinateNumber = ((OrdinateDocManager) DocRegistry.getInstance()
				.get(OrdinateDocManager.docName + "_" +
						this.canvasAreaContainer.hashCode()
						)).getDocs().length;
		this.ordinateNum = "...(" + this.ordinateNumber + ")";
	}

	/**
	 * Creates eleven shape boxes and sixteen indicator boxes once per dialog object; later
	 * showings only change their text, selection and visibility.
	 */
	private void initJCheckBox() {
		this.horizontalBox = new JCheckBox(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_HorizontalLine)
				+ this.horizontalNum);
		this.jCheckBoxAnalyzeList.add(this.horizontalBox);

		this.analyzeRegionBox = new JCheckBox(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_AnalyzeRegion)
				+ this.analyzeRegionNum);
		this.jCheckBoxAnalyzeList.add(this.analyzeRegionBox);

		this.ordinateBox = new JCheckBox(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_OrdinateLine)
				+ this.ordinateNum);
		this.jCheckBoxAnalyzeList.add(this.ordinateBox);

		this.tangBox = new JCheckBox(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_TangentLine) + this.tangNum);
		this.jCheckBoxAnalyzeList.add(this.tangBox);

		this.dypassBox = new JCheckBox(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_Dypass) + this.dypassNum);
		this.jCheckBoxAnalyzeList.add(this.dypassBox);

		this.goldenSectionBox = new JCheckBox(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_Golden)
				+ this.goldenSectionNum);
		this.jCheckBoxAnalyzeList.add(this.goldenSectionBox);

		this.fibonacciBox = new JCheckBox(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_Fibonacci) + this.fibonacciNum);
		this.jCheckBoxAnalyzeList.add(this.fibonacciBox);

		// The text-rectangle box is listed between Fibonacci and regression, so that is its
		// position in the dialog.
		this.textRectAreaBox = new JCheckBox(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_TextRect) + this.textRectAreaNum);

		this.jCheckBoxAnalyzeList.add(this.textRectAreaBox);
		
		this.regressionBox = new JCheckBox(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_RegressionLine) + this.regressionNum);
		this.jCheckBoxAnalyzeList.add(this.regressionBox);

		this.goldenArchBox = new JCheckBox(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_GoldenArchLine) + this.goldenArchNum);
		this.jCheckBoxAnalyzeList.add(this.goldenArchBox);
		
		this.gannBox = new JCheckBox(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_GannLine) + this.gannNum);
		this.jCheckBoxAnalyzeList.add(this.gannBox);
		
		// Indicator labels come from a lookup by guide id, and the same id is passed to
		// containsGuides and delGuidesLine for that box. All three places must use one id, or a
		// box may show for a guide it cannot delete.
		this.bollBox = new JCheckBox(GlobeParamSet
				.getGuidesNameTag("BOLL"));
		this.jCheckBoxGuidesList.add(this.bollBox);

		this.sarBox = new JCheckBox(GlobeParamSet
				.getGuidesNameTag(SARCalculator.NAME));
		this.jCheckBoxGuidesList.add(this.sarBox);

		this.maBox = new JCheckBox(GlobeParamSet
				.getGuidesNameTag(MADataCalculator.GUIDES_ID));
		this.jCheckBoxGuidesList.add(this.maBox);

		this.kdjBox = new JCheckBox(GlobeParamSet
				.getGuidesNameTag("KDJ"));
		this.jCheckBoxGuidesList.add(this.kdjBox);

		this.wrBox = new JCheckBox(GlobeParamSet
				.getGuidesNameTag(WRGuide.GUIDES_ID));
		this.jCheckBoxGuidesList.add(this.wrBox);

		this.macdBox = new JCheckBox(GlobeParamSet
				.getGuidesNameTag("MACD"));
		this.jCheckBoxGuidesList.add(this.macdBox);

		this.psyBox = new JCheckBox(GlobeParamSet
				.getGuidesNameTag("PSY"));
		this.jCheckBoxGuidesList.add(this.psyBox);
		
		this.osmaBox = new JCheckBox(GlobeParamSet
				.getGuidesNameTag("OSMA"));
		this.jCheckBoxGuidesList.add(this.osmaBox);
		
		this.biasBox = new JCheckBox(GlobeParamSet
				.getGuidesNameTag("BIAS"));
		this.jCheckBoxGuidesList.add(this.biasBox);
		
		this.rsiBox = new JCheckBox(GlobeParamSet
				.getGuidesNameTag(RSIGuidesDataProvider.guidesId));
		this.jCheckBoxGuidesList.add(this.rsiBox);
		
		this.rocBox = new JCheckBox(GlobeParamSet
				.getGuidesNameTag(ROCGuide.GUIDES_ID));
		this.jCheckBoxGuidesList.add(this.rocBox);

		this.atrBox = new JCheckBox(GlobeParamSet
				.getGuidesNameTag("ATR"));
		this.jCheckBoxGuidesList.add(this.atrBox);
		
		this.dmiBox = new JCheckBox(GlobeParamSet
				.getGuidesNameTag(DmiCalculator.guidesID));
		this.jCheckBoxGuidesList.add(this.dmiBox);

		this.cciBox = new JCheckBox(GlobeParamSet
				.getGuidesNameTag(CciGuidesCalculator.displayName));
		this.jCheckBoxGuidesList.add(this.cciBox);
		
		this.mtmBox = new JCheckBox(GlobeParamSet
				.getGuidesNameTag("MTM"));
		this.jCheckBoxGuidesList.add(this.mtmBox);
		
		this.aoBox = new JCheckBox(GlobeParamSet
				.getGuidesNameTag("AO"));
		this.jCheckBoxGuidesList.add(this.aoBox);
	}

	/**
	 * Prepares the existing boxes for a new showing. It is called after initNum so the labels
	 * carry fresh counts, and before init because init lays out only visible boxes.
	 */
	private void setJCheckBoxText() {
		// Selections are cleared so ticks left from an earlier showing cannot delete items the
		// user did not choose this time, including items on boxes that are about to be hidden.
		for (int i = 0; i < this.jCheckBoxAnalyzeList.size(); i++) {
			((JCheckBox) this.jCheckBoxAnalyzeList.get(i)).setSelected(false);
		}
		for (int i = 0; i < this.jCheckBoxGuidesList.size(); i++) {
			((JCheckBox) this.jCheckBoxGuidesList.get(i)).setSelected(false);
		}

		this.horizontalBox.setText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_HorizontalLine)
				+ this.horizontalNum);
		// A zero count hides the box, so the user is never offered a kind with nothing to delete;
		// any positive count shows it again after an earlier hide.
		if (this.horizontalNumber == 0) {
			this.horizontalBox.setVisible(false);
		} else {
			this.horizontalBox.setVisible(true);
		}

		this.analyzeRegionBox.setText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_AnalyzeRegion)
				+ this.analyzeRegionNum);
		if (this.analyzeRegionNumber == 0) {
			this.analyzeRegionBox.setVisible(false);
		} else {
			this.analyzeRegionBox.setVisible(true);
		}

		this.ordinateBox.setText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_OrdinateLine)
				+ this.ordinateNum);
		if (this.ordinateNumber == 0) {
			this.ordinateBox.setVisible(false);
		} else {
			this.ordinateBox.setVisible(true);
		}

		this.tangBox.setText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_TangentLine) + this.tangNum);
		if (this.tangNumber == 0) {
			this.tangBox.setVisible(false);
		} else {
			this.tangBox.setVisible(true);
		}

		this.dypassBox.setText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_Dypass) + this.dypassNum);
		if (this.dypassNumber == 0) {
			this.dypassBox.setVisible(false);
		} else {
			this.dypassBox.setVisible(true);
		}

		this.goldenSectionBox.setText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_Golden)
				+ this.goldenSectionNum);
		if (this.goldenSectionNumber == 0) {
			this.goldenSectionBox.setVisible(false);
		} else {
			this.goldenSectionBox.setVisible(true);
		}

		this.fibonacciBox.setText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_Fibonacci)
				+ this.fibonacciNum);
		if (this.fibonacciNumber == 0) {
			this.fibonacciBox.setVisible(false);
		} else {
			this.fibonacciBox.setVisible(true);
		}

		this.textRectAreaBox.setText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_TextRect)
				+ this.textRectAreaNum);
		if (this.textRectAreaNumber == 0) {
			this.textRectAreaBox.setVisible(false);
		} else {
			this.textRectAreaBox.setVisible(true);
		}
		
		this.regressionBox.setText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_RegressionLine)
				+ this.regressionNum);
		if (this.regressionNumber == 0) {
			this.regressionBox.setVisible(false);
		} else {
			this.regressionBox.setVisible(true);
		}
		
		this.goldenArchBox.setText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_GoldenArchLine)
				+ this.goldenArchNum);
		if (this.goldenArchNumber == 0) {
			this.goldenArchBox.setVisible(false);
		} else {
			this.goldenArchBox.setVisible(true);
		}
		
		this.gannBox.setText(WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_GannLine)
				+ this.gannNum);
		if (this.gannNumber == 0) {
			this.gannBox.setVisible(false);
		} else {
			this.gannBox.setVisible(true);
		}

		// Indicator boxes have no count. Each one is shown only while the container reports that
		// guide id as present on the chart.
		if (this.containsGuides("BOLL")) {
			this.bollBox.setVisible(true);
		} else {
			this.bollBox.setVisible(false);
		}

		if (this.containsGuides(SARCalculator.NAME)) {
			this.sarBox.setVisible(true);
		} else {
			this.sarBox.setVisible(false);
		}

		if (this.containsGuides(MADataCalculator.GUIDES_ID)) {
			this.maBox.setVisible(true);
		} else {
			this.maBox.setVisible(false);
		}

		if (this.containsGuides("KDJ")) {
			this.kdjBox.setVisible(true);
		} else {
			this.kdjBox.setVisible(false);
		}

		if (this.containsGuides(WRGuide.GUIDES_ID)) {
			this.wrBox.setVisible(true);
		} else {
			this.wrBox.setVisible(false);
		}

		if (this.containsGuides("MACD")) {
			this.macdBox.setVisible(true);
		} else {
			this.macdBox.setVisible(false);
		}

		if (this.containsGuides("PSY")) {
			this.psyBox.setVisible(true);
		} else {
			this.psyBox.setVisible(false);
		}
		
		if (this.containsGuides("OSMA")) {
			this.osmaBox.setVisible(true);
		} else {
			this.osmaBox.setVisible(false);
		}
		
		if (this.containsGuides("BIAS")) {
			this.biasBox.setVisible(true);
		} else {
			this.biasBox.setVisible(false);
		}
		
		if (this.containsGuides(RSIGuidesDataProvider.guidesId)) {
			this.rsiBox.setVisible(true);
		} else {
			this.rsiBox.setVisible(false);
		}
		
		if (this.containsGuides(ROCGuide.GUIDES_ID)) {
			this.rocBox.setVisible(true);
		} else {
			this.rocBox.setVisible(false);
		}
		
		if (this.containsGuides("ATR")) {
			this.atrBox.setVisible(true);
		} else {
			this.atrBox.setVisible(false);
		}
		
		if (this.containsGuides(DmiCalculator.guidesID)) {
			this.dmiBox.setVisible(true);
		} else {
			this.dmiBox.setVisible(false);
		}

		if (this.containsGuides(CciGuidesCalculator.displayName)) {
			this.cciBox.setVisible(true);
		} else {
			this.cciBox.setVisible(false);
		}
		
		if (this.containsGuides("MTM")) {
			this.mtmBox.setVisible(true);
		} else {
			this.mtmBox.setVisible(false);
		}
		
		if (this.containsGuides("AO")) {
			this.aoBox.setVisible(true);
		} else {
			this.aoBox.setVisible(false);
		}
	}

	/**
	 * Delegates to the container, so visibility follows the container's current guides, not
	 * anything cached in this dialog.
	 */
	private boolean containsGuides(String guidesID) {
		return this.canvasAreaContainer.containsGuides(guidesID);
	}

	/**
	 * Returns whether at least one box, shape or indicator, is visible. doWork relies on this to
	 * decide whether to open the dialog at all.
	 */
	private boolean init() {
		this.jPanel = new JPanel();

		int analyzeRowNum = 0;
		int guidesRowNum = 0;
		// Visible boxes are counted first because the grid needs its row count before boxes are
		// added: one row per box, one column.
		for (int i = 0; i < this.jCheckBoxAnalyzeList.size(); i++) {
			if (((JCheckBox) this.jCheckBoxAnalyzeList.get(i)).isVisible()) {
				analyzeRowNum++;
			}
		}

		for (int i = 0; i < this.jCheckBoxGuidesList.size(); i++) {
			if (((JCheckBox) this.jCheckBoxGuidesList.get(i)).isVisible()) {
				guidesRowNum++;
			}
		}

		this.jPanel.removeAll();

		JPanel analyzeJPanel = new JPanel();
		// With zero visible boxes the grid gets 0 rows and 1 column, which GridLayout accepts. The
		// empty section is then hidden just below rather than left as a bare titled border.
		analyzeJPanel.setLayout(new GridLayout(analyzeRowNum, 1));
		analyzeJPanel.setBorder(BorderFactory
				.createTitledBorder(WrtcLangCaptain
						.getLangItem(WrtcLang.Analyze_PropCfg_DelSelectAnalyze)));
		for (int i = 0; i < this.jCheckBoxAnalyzeList.size(); i++) {
			JCheckBox jcb = (JCheckBox) this.jCheckBoxAnalyzeList.get(i);
			if (jcb.isVisible()) {
				analyzeJPanel.add(jcb);
			}
		}
		// Hiding the empty section keeps only the non-empty one in the dialog when just one kind
		// of item exists on the chart.
		if (analyzeRowNum == 0) {
			analyzeJPanel.setVisible(false);
		} else {
			analyzeJPanel.setVisible(true);
		}

		JPanel guidesJPanel = new JPanel();
		guidesJPanel.setLayout(new GridLayout(guidesRowNum, 1));
		guidesJPanel.setBorder(BorderFactory
				.createTitledBorder(WrtcLangCaptain
						.getLangItem(WrtcLang.Analyze_PropCfg_DelSelectAGuides)));
		for (int i = 0; i < this.jCheckBoxGuidesList.size(); i++) {
			JCheckBox jcb = (JCheckBox) this.jCheckBoxGuidesList.get(i);
			if (jcb.isVisible()) {
				guidesJPanel.add(jcb);
			}
		}
		if (guidesRowNum == 0) {
			guidesJPanel.setVisible(false);
		} else {
			guidesJPanel.setVisible(true);
		}

		// Both sections are sized before being placed: shapes go at the top of the border layout
		// and indicators at the bottom.
		PanelTools.fitPanel(analyzeJPanel);
		PanelTools.fitPanel(guidesJPanel);
		this.jPanel.setLayout(new BorderLayout());
		this.jPanel.add(analyzeJPanel, BorderLayout.NORTH);
		this.jPanel.add(guidesJPanel, BorderLayout.SOUTH);
		// Both counts are zero only when the chart has no counted shapes and none of the listed
		// guides, so the caller shows nothing.
		if (analyzeRowNum <= 0 && guidesRowNum <= 0) {
			return false;
		}
		return true;
	}

	/**
	 * Runs only after OK. Boxes were all deselected in setJCheckBoxText and hidden ones cannot be
	 * ticked, so only boxes the user ticked in this showing take effect. Each box is checked on
	 * its own, so any mix of selections is deleted in one pass.
	 */
	private void delSelectAnalyze() {
		if (this.horizontalBox.isSelected()) {
			this.canvasAreaContainer.delDiffAnalyzeShape(HorizontalLine.class);
		}

		// Regions and ordinate lines are cleared by resetting their per-container document
		// manager, which removes all of that kind at once rather than deleting them as shape
		// classes.
		if (this.analyzeRegionBox.isSelected()) {
			((RegionDocManager) DocRegistry.getInstance()
					.get(RegionDocManager.docName + "_" +
							this.canvasAreaContainer.hashCode()
							)).reset();
		}

		if (this.ordinateBox.isSelected()) {
			((OrdinateDocManager) DocRegistry.getInstance()
					.get(OrdinateDocManager.docName + "_" +
							this.canvasAreaContainer.hashCode()
							)).reset();
		}

		// The remaining shape kinds are removed by class through the container, matching the
		// classes counted in initNum.
		if (this.tangBox.isSelected()) {
			this.canvasAreaContainer.delDiffAnalyzeShape(LineAnalyzeShape.class);
		}

		if (this.dypassBox.isSelected()) {
			this.canvasAreaContainer.delDiffAnalyzeShape(DualLineTool.class);
		}

		if (this.goldenSectionBox.isSelected()) {
			this.canvasAreaContainer.delDiffAnalyzeShape(GoldenSectionLine.class);
		}

		if (this.fibonacciBox.isSelected()) {
			this.canvasAreaContainer.delDiffAnalyzeShape(FibonacciLine.class);
		}

		if (this.textRectAreaBox.isSelected()) {
			this.canvasAreaContainer.delDiffAnalyzeShape(TextRectArea.class);
		}
		
		if (this.regressionBox.isSelected()) {
			this.canvasAreaContainer.delDiffAnalyzeShape(RegressionLine.class);
		}
		
		if (this.goldenArchBox.isSelected()) {
			this.canvasAreaContainer.delDiffAnalyzeShape(GoldenArchLine.class);
		}
		
		if (this.gannBox.isSelected()) {
			this.canvasAreaContainer.delDiffAnalyzeShape(GannLine.class);
		}

		// Indicator lines are removed by guide id, using the same id that controlled the box's
		// visibility.
		if (this.bollBox.isSelected()) {
			this.canvasAreaContainer.delGuidesLine("BOLL");
		}

		if (this.sarBox.isSelected()) {
			this.canvasAreaContainer.delGuidesLine(SARCalculator.NAME);
		}

		if (this.maBox.isSelected()) {
			this.canvasAreaContainer.delGuidesLine(MADataCalculator.GUIDES_ID);
		}

		if (this.kdjBox.isSelected()) {
			this.canvasAreaContainer.delGuidesLine("KDJ");
		}

		if (this.wrBox.isSelected()) {
			this.canvasAreaContainer.delGuidesLine(WRGuide.GUIDES_ID);
		}

		if (this.macdBox.isSelected()) {
			this.canvasAreaContainer.delGuidesLine("MACD");
		}

		if (this.psyBox.isSelected()) {
			this.canvasAreaContainer.delGuidesLine("PSY");
		}
		
		if (this.osmaBox.isSelected()) {
			this.canvasAreaContainer.delGuidesLine("OSMA");
		}
		
		if (this.biasBox.isSelected()) {
			this.canvasAreaContainer.delGuidesLine("BIAS");
		}
		
		if (this.rsiBox.isSelected()) {
			this.canvasAreaContainer.delGuidesLine(RSIGuidesDataProvider.guidesId);
		}
		
		if (this.rocBox.isSelected()) {
			this.canvasAreaContainer.delGuidesLine(ROCGuide.GUIDES_ID);
		}
		
		if (this.atrBox.isSelected()) {
			this.canvasAreaContainer.delGuidesLine("ATR");
		}
		
		if (this.dmiBox.isSelected()) {
			this.canvasAreaContainer.delGuidesLine(DmiCalculator.guidesID);
		}	
		
		if (this.cciBox.isSelected()) {
			this.canvasAreaContainer.delGuidesLine(CciGuidesCalculator.displayName);
		}
		
		if (this.mtmBox.isSelected()) {
			this.canvasAreaContainer.delGuidesLine("MTM");
		}
		
		if (this.aoBox.isSelected()) {
			this.canvasAreaContainer.delGuidesLine("AO");
		}
	}

	/**
	 * Entry point for each showing. It recounts, refreshes the boxes, rebuilds the panel, and only
	 * then opens the dialog, so the constructor's first layout is replaced before anything is
	 * displayed.
	 */
	public void doWork() {
		this.initNum();
		this.setJCheckBoxText();
		// When init returns false there is nothing to delete, and the method returns without
		// showing any dialog.
		if (this.init()) {
			// The dialog is parented to the chart's canvas component and uses OK and Cancel
			// buttons with no icon and the default button options.
			int i = JOptionPane.showOptionDialog(this.canvasAreaContainer
					.getCanvasArea().getCanvas().getCanvasComponent(), this.jPanel,
					WrtcLangCaptain
							.getLangItem(WrtcLang.Analyze_PropCfg_SelectAnalyze),
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE,
					null, null, null);
			// Only OK leads to deletion. Cancel, or closing the window (which returns
			// CLOSED_OPTION), leaves the chart unchanged.
			if (i == JOptionPane.OK_OPTION) {
				this.delSelectAnalyze();
			}
		}
	}
}
