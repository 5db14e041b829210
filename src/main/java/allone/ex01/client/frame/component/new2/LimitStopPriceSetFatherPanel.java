/*
 * Shared base for the limit/stop price-setting panels. It makes the panel transparent, keeps the
 * open position, and looks up the instrument's relation config once for subclasses to read.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.frame.price.QuoteDataListener;

import javax.swing.JPanel;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import unnamed.InstRelation;
import unnamed.InstRelationConfig;

/**
 * 价格设置panel共同的父类,进行一定的信息共享
 */
public abstract class LimitStopPriceSetFatherPanel extends JPanel implements
		LimitStopPriceInput, QuoteDataListener {

	private static final long serialVersionUID = 2749534140129441827L;

	protected TTrade4CFD openPos;

	protected InstRelation relationNode = null;

	LimitStopPriceSetFatherPanel(TTrade4CFD openPos) {
		super();
		this.setOpaque(false);
		this.openPos = openPos;
		// openPos must be non-null because its instrument is read here, and relationNode holds
		// whatever the config returns for it.
		this.relationNode = InstRelationConfig
				.getInstance(openPos.getInstrument());
	}
}
