/*
 * One row of the rate calculator: an editable field takes an amount of instrument 1, and a
 * read-only field shows the converted amount of instrument 2. Every change to the first field's
 * document schedules refreshInst2Field. That method parses the amount, calls CurrencyConver.conver
 * and writes the result formatted to instrument 2's digits. Both fields use ConstraintDocuments
 * whose decimal limit comes from their instrument's digits. Labels use the owner's language
 * provider when one is present, otherwise the raw instrument codes.
 */
package jedi.v7.P1.client.tool.plug.ratecalc;

import allone.ex01.client.util.DecimalUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import jedi.v7.P1.client.tool.plug.document.ConstraintDocument;
import jedi.v7.P1.client.tool.plug.document.DefaultNumberConstraint;
import jedi.v7.P1.client.tool.plug.lang.PlugLangProvider;
import jedi.v7.client.station.api.thirdpart.plug.UtilityAPISupplier;
import jedi.v7.client.station.api.thirdpart.plug.structs.Util_Instrument;

/**
 * 计算面板.
 */
class InstrumentRatePanel extends JPanel{
	
	private JTextField inst1Field ;	//交易产品1
	JTextField inst2Field ; //	交易产品2
	String instrument1 ;
	String instrument2 ;
	
	final RateCalcPanel owner ;
	
	/**
	 * 构造函数.
	 * @param instrument1	交易产品1
	 * @param instrument2	交易产品2	
	 */
	public InstrumentRatePanel(RateCalcPanel owner,String instrument1 , String instrument2 ){
		super();
		this.owner = owner ;
		this.instrument1 = instrument1 ;
		this.instrument2 = instrument2 ;
		initComponent();
	}
	
	/**
	 * 创建产品的约束.
	 */
	private ConstraintDocument createInstrumentConstraint(String instrName){
		// Two decimals is the fallback when the name is null or the lookup throws, including a
		// null instrument failing on getDigits.
		int d = 2;
		try{
			if(instrName != null){
				HashMap p = new HashMap();
				p.put("PARAM_INSTRUMENT",instrName);
				Util_Instrument inst = (Util_Instrument)UtilityAPISupplier.getApi().get("KEY_INSTRUMENT", p);
				d = inst.getDigits();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// Negative values are refused and values are capped at 99999999.
		return new ConstraintDocument( new DefaultNumberConstraint( false ,d , 99999999) );
	}

	/**
	 * 初始化交易产品1.
	 */
	private void initInst1Field(){
		inst1Field = new JTextField();
		inst1Field.setDocument(createInstrumentConstraint(instrument1) );
		// All three document events, including attribute-only changes, trigger the same
		// recomputation.
		inst1Field.getDocument().addDocumentListener(new DocumentListener(){

			public void changedUpdate(DocumentEvent e) {
				refreshInst2Field();
			}

			public void insertUpdate(DocumentEvent e) {
				refreshInst2Field();
			}

			public void removeUpdate(DocumentEvent e) {
				refreshInst2Field();
			}} );
	}
	
	public double getPrice(){
		return Double.parseDouble(inst1Field.getText().trim());
	}
	
	final void refreshInst2Field(){
		// Deferred so the conversion runs on the event dispatch thread after the current document
		// event has finished.
		SwingUtilities.invokeLater( new Runnable(){
			public void run(){
				try{
					// Empty or unparsable text throws NumberFormatException, which is caught
					// below. Amounts below 0.000001, including zero, return early. In both cases
					// the second field keeps its old value.
					double price = getPrice();
					if(price<0.000001){
						return ;
					}
					double dv = CurrencyConver.conver(instrument1, instrument2, price );
					HashMap p = new HashMap();
					p.put("PARAM_INSTRUMENT",instrument2);
					Util_Instrument inst = (Util_Instrument)UtilityAPISupplier.getApi().get("KEY_INSTRUMENT", p);
					int sdot = inst.getDigits();
					// The target field's ConstraintDocument also filters this text. A result it
					// rejects, such as one above 99999999, leaves the field empty after the old
					// text is removed.
					inst2Field.setText( DecimalUtil.formatDoubleParam(dv,sdot) );
				}catch(Exception e){
					e.printStackTrace();
				}
			}			
		} );
	}
	
	/**
	 * 初始化交易产品2.
	 */
	private void initInst2Field(){
		inst2Field = new JTextField();
		// Read-only, so only refreshInst2Field ever writes this field.
		inst2Field.setEditable(false);
		inst2Field.setDocument( createInstrumentConstraint(instrument2) );
	}
	
	/**
	 * 初始化计算面板.
	 */
	private void initComponent(){
		PlugLangProvider lp = owner.getPlugLangProvider() ;
		String instName1 = lp==null ?instrument1 : lp.getInstrumentName(instrument1);
		String instName2 = lp==null ? instrument2 : lp.getInstrumentName(instrument2);
		// The first field's listener uses inst2Field, which is created on the next line, before
		// any edit can fire.
		initInst1Field();		
		initInst2Field();
		JPanel p1 = new JPanel( new BorderLayout(0 ,3));
		p1.setBorder( BorderFactory.createEmptyBorder(5,5,5,5) );
		p1.add( new JLabel(instName1), BorderLayout.NORTH );
		p1.add( inst1Field , BorderLayout.SOUTH );
		JPanel p2 = new JPanel( new BorderLayout(0 ,5));
		p2.add( new JLabel(instName2), BorderLayout.NORTH );
		p2.add( inst2Field , BorderLayout.SOUTH );
		p2.setBorder( BorderFactory.createEmptyBorder(5,5,5,5) );
		this.setLayout( new GridLayout(1,2));
		this.add( p1 );
		this.add( p2 );
	}
}
