/*
 * Lets the user set limit and stop prices for an open position, either directly in the position's
 * own instrument or through a related reference instrument. The constructor builds one or two
 * child panels, depending on whether InstRelationConfig returns a relation. initComponents lays
 * them out under a radio selector, and initDefaultData picks the starting panel. Every
 * LimitStopPriceInput query is forwarded to the child held in selectedPriceSetter, which the radio
 * listener keeps in step with later choices.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.config.Lang;
import allone.ex01.client.util.GlobeParamSet;
import allone.ex01.station.comm.ui.panel.radiopanel.RadioPanel;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.InstRelation;
import unnamed.InstRelationConfig;

/**
 * 这个类容纳了通向主品种和参考品种的两个互斥点选项，并分别容纳了可以进行设定的面板。
 */
public class LimitStopPriceSetPanelContainer extends JPanel implements LimitStopPriceInput {
	private static final long serialVersionUID = 8834066028320180026L;

	/**
	 * Keys that tie each radio button to its panel; initDefaultData selects a button by these
	 * keys.
	 */
	private static final String ID_4MainInst = "ID_4MainInst";

	private static final String ID_4RefInst = "ID_4RefInst";

	/**
	 * Null when the position's instrument has no reference relation; then only the main-instrument
	 * panel exists and no radio selector is shown.
	 */
	private InstRelation relationNode = null;

	private LimitStopPriceSetPanel_4mainInst setPanel_4mainInst;

	private LimitStopPriceSetPanel_4refInst setPanel_4refInst;

	/**
	 * Child panel that every price getter delegates to; it must be assigned before any of those
	 * getters is called.
	 */
	private LimitStopPriceInput selectedPriceSetter = null;

	private RadioPanel radioPanel = new RadioPanel();

	private TTrade4CFD openPos;

	Instrument instru = null;

	LimitStopPriceSetPanelContainer(TTrade4CFD pos) {
		this.openPos = pos;
		this.relationNode = InstRelationConfig.getInstance(pos.getInstrument());
		if (this.relationNode == null) {
			this.setPanel_4mainInst = new LimitStopPriceSetPanel_4mainInst(pos);
			selectedPriceSetter = setPanel_4mainInst;
		} else {
			// 这表示有参考关联的情形
			this.setPanel_4mainInst = new LimitStopPriceSetPanel_4mainInst(pos);
			this.setPanel_4refInst = new LimitStopPriceSetPanel_4refInst(pos);

		}

		// Layout must run first, because initDefaultData selects buttons that initComponents adds
		// to the radio panel.
		initComponents();
		initDefaultData();
	}

	private void initComponents() {
		this.setOpaque(false);

		instru = InstrumentRegistry.getInstance().findInstrument(openPos.getInstrument());

		InstRelation relationNode = InstRelationConfig.getInstance(instru.getInstrument());

		String refProdName = "";

		if (relationNode != null)
			refProdName = relationNode.getRefInst();

		if (relationNode != null) {
			radioPanel.addButton(ID_4MainInst, GlobeParamSet.getInstrumentTag(instru.getInstrument()) + Lang.CommLabel_Price,
					setPanel_4mainInst);

			radioPanel.addButton(ID_4RefInst, GlobeParamSet.getInstrumentTag(refProdName) + Lang.CommLabel_Price, setPanel_4refInst);

			radioPanel.setActionListener(new ContainerChangeListener(this));

			this.setLayout(new BorderLayout());
			this.add(radioPanel, BorderLayout.NORTH);
			this.add(setPanel_4mainInst, BorderLayout.CENTER);
			this.add(setPanel_4refInst, BorderLayout.SOUTH);
		} else {
			this.setLayout(new BorderLayout());
			this.add(setPanel_4mainInst, BorderLayout.CENTER);
		}

		this.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
	}

	private void initDefaultData() {
		if (this.relationNode == null) {
			selectedPriceSetter = this.setPanel_4mainInst;
			return;
		} else {
			// With a relation, the configured default decides which radio button starts selected,
			// and the delegate is then read back from that selection.
			InstRelation method = this.relationNode;
			if (method.isMainInstDefault()) {
				this.radioPanel.select(ID_4MainInst);
			} else {
				this.radioPanel.select(ID_4RefInst);
			}
			selectedPriceSetter = (LimitStopPriceInput) radioPanel.getSelectedValue();
		}
	}

	/**
	 * Runs when the radio choice changes: it hides both child panels, shows only the chosen one
	 * and redirects delegation to it. It can only be reached when a relation exists, because the
	 * listener is registered only in that case.
	 */
	final void onSelectedPanelChanged() {
		this.setPanel_4mainInst.setVisible(false);
		this.setPanel_4refInst.setVisible(false);
		((LimitStopPriceSetFatherPanel) radioPanel.getSelectedValue()).setVisible(true);
		this.selectedPriceSetter = (LimitStopPriceInput) radioPanel.getSelectedValue();
	}

	@Override
	public double getLimitPrice() {

		return this.selectedPriceSetter.getLimitPrice();
	}

	@Override
	public double getStopPrice() {

		return this.selectedPriceSetter.getStopPrice();
	}

	@Override
	public boolean isLimitSetted() {

		return this.selectedPriceSetter.isLimitSetted();
	}

	@Override
	public boolean isStopsSetted() {

		return this.selectedPriceSetter.isStopsSetted();
	}

	@Override
	public int isLimitValueValid() {

		return this.selectedPriceSetter.isLimitValueValid();
	}

	@Override
	public int isStopValueValid() {

		return this.selectedPriceSetter.isStopValueValid();
	}

}
