/*
 * UI plug that offers a currency rate calculator. createUI reads the "instrumentList" parameter,
 * builds one InstrumentRatePanel per instrument pair and stacks the rows above a Close button. The
 * menu action and showCalcDialog each build a fresh UI and show it in a dialog over the owner
 * window. Listener wrappers and the action button are reported as null.
 */
package jedi.v7.P1.client.tool.plug.ratecalc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.tool.plug.AbstractUIPlug;
import jedi.v7.P1.client.tool.plug.UtilEventListenerWrapper;
import jedi.v7.P1.client.tool.plug.util.PlugUIUtil;

/**
 * 注册插件实现类.
 */
public class RateCalcPanel extends AbstractUIPlug{
	
	public static final String ParamKey_InstrumentList="instrumentList";

	/**
	 * 创建汇率计算器组件. 
	 */
	@Override
	public JComponent createUI() {
		// The expected format is "A|B;C|D": entries are split on ';' and each entry on '|'.
		// Entries without exactly two parts are skipped, so "EURUSD|USDJPY;bad" yields one row.
		Object instrumentList = this.getParam( ParamKey_InstrumentList );
		if(instrumentList==null){
			// Without the parameter, null is returned and is then passed on to showAtDialog by the
			// callers.
			return null ;
		}
		List pList = new ArrayList();
		String[] sp = instrumentList.toString().split(";");
		for(int i=0;i<sp.length;i++){
			String[] sp2 = sp[i].split("\\|");
			if(sp2.length!=2){
				continue ;
			}
			pList.add( new InstrumentRatePanel( this , sp2[0] , sp2[1] ) );
		}
		
		JPanel calcPanel = new JPanel( new GridLayout(pList.size(),1) ) ;
		Iterator it = pList.iterator();
		while(it.hasNext()){
			InstrumentRatePanel p = (InstrumentRatePanel)it.next() ;
			calcPanel.add(p);
		}
		// Each row asks for 50 pixels of height, so three pairs request 300x150.
		calcPanel.setPreferredSize( new Dimension(300,pList.size() * 50) );
		
		final JPanel panel = new JPanel( new BorderLayout());
		JPanel bp = new JPanel(new FlowLayout(FlowLayout.RIGHT,3,5));
		JButton closeBut = new JButton( this.getPlugLangProvider().getText("CommLabel_Close") );
		closeBut.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// Disposes whichever window currently contains the panel.
				Window w = SwingUtilities.getWindowAncestor(panel);
				w.dispose();
			}} );
		bp.add( closeBut );
		panel.add( calcPanel );
		panel.add( bp , BorderLayout.SOUTH );
		return panel ;
	}
	
	/**
	 * 初始化汇率计算组件
	 */
	@Override
	public void initPlug() {	
		
	}

	@Override
	public UtilEventListenerWrapper[] getUtilEventListenerWrappers() {		
		return null;
	}

	@Override
	public JMenuItem getMenuItem() {
		return new JMenuItem(createPlugAction());
	}

	@Override
	public Action createPlugAction() {
		return new AbstractAction(){
			private static final long serialVersionUID = 5044367386321563505L;
			{
				// The instance initializer sets the menu label once, when the action is created.
				putValue(NAME, getPlugLangProvider().getText("RateConverter"));
			}
			public void actionPerformed(ActionEvent e){				
				String title = getPlugLangProvider().getText("RateConverter");
				PlugUIUtil.showAtDialog(getOwnerWindow(), createUI(),title,true);
			}
		};
	}	

	@Override
	public JButton getActionButton() {
		return null;
	}

	@Override
	public void showCalcDialog() {
		final String title = getPlugLangProvider().getText("RateConverter");
		Runnable run = new Runnable(){
			public void run(){	
				PlugUIUtil.showAtDialog(getOwnerWindow(), createUI(),title,true);
			}
		};
		// Runs directly on the event dispatch thread, otherwise it is queued there, so the UI is
		// always built on that thread.
		if(SwingUtilities.isEventDispatchThread()){
			run.run();
		}else{
			SwingUtilities.invokeLater(run);
		}
	}
}
