/*
 * A menu of data cycles for a chart container, built from the cycles CycleDataCaptain reports for
 * the container's chart data type. Each cycle number is paired with its tag from GlobeParamSet,
 * and the resulting list is handed to CycleMenuRebuilder, which always runs on the Swing event
 * thread. The listener made in the constructor is kept for the menu's lifetime and handed out by
 * getChartDataTypeListener.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.datastore.cycle.CycleDataCaptain;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.config.GlobeParamSet;
import allone.wrtc.frame.comm.CycleListParam;

import java.awt.Insets;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import unnamed.ChartDataTypeListener;

public class CycleMenu extends JMenu {
	private static final long serialVersionUID = 2144395432300345419L;

	CanvasAreaContainer canvasContainer;
	
	ConcurrentHashMap cycleMenuMap = new ConcurrentHashMap();

	ButtonGroup bGroup = new ButtonGroup();

	ChartDataTypeParam origChartDataType;
	
	private ChartDataTypeListener chartDataTypeListener ;
	
	boolean isPopupMenu = false;
	
	/**
	 * 
	 * @param canvasContainer
	 * @param isPopupMenu: whether menu is popup menu
	 */
	public CycleMenu(CanvasAreaContainer canvasContainer,boolean isPopupMenu) {
		super(); 
		// Created before the first build so the getter never returns null.
		chartDataTypeListener = new CycleMenuParamListener(this);
		this.setMargin(new Insets(2,5,2,5));
		this.canvasContainer = canvasContainer;
		this.isPopupMenu = isPopupMenu;
		initMenu(canvasContainer.getChartDataType());
     }
	
	/**
	 * Runs directly when already on the event thread; otherwise invokeAndWait blocks the caller
	 * until the rebuild finishes.
	 */
	private void initMenu(final CycleListParam[] params) {
		Runnable r = new CycleMenuRebuilder(this,params);
		if(SwingUtilities.isEventDispatchThread()){
			r.run();
		}else{
			try {
				// If the wait is interrupted or the rebuilder throws, the stack trace is printed
				// and the caller carries on as if the build had finished.
				SwingUtilities.invokeAndWait(r);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public ChartDataTypeListener getChartDataTypeListener() {
		return chartDataTypeListener;
	}

	void initMenu(final ChartDataTypeParam chartDataType) {
	 
		// A null data type leaves the menu as it is, with no rebuild.
		if(chartDataType != null) { 
			// Which cycles are listed depends on the data type's isBid flag.
			int[] dataCycle = CycleDataCaptain.getInstance().getAllDataCycle(chartDataType.isBid()) ;
			ArrayList cycleParams = new ArrayList();
			
			for(int i=0 ;i < dataCycle.length ;i++){
				// Order follows the returned cycle array, one entry per cycle value.
				CycleListParam cp = new CycleListParam(dataCycle[i],GlobeParamSet.getCycleTag(dataCycle[i]));
				cycleParams.add(cp);
			}
			
			initMenu((CycleListParam[])cycleParams.toArray(new CycleListParam[]{}));
		} else  {
			 return ;
		}
	}
	
}
