/*
 * Draws an indicator as one polyline per key of the current selector, and fills a select block at
 * the chosen data index when the canvas component is selected. setGuidesData stores a clone of the
 * incoming guide data, drops the store provider and selector, and asks for a canvas refresh; a
 * PenGuidesData provider from getGuidesProvider later passes a new selector in through
 * setSelector. The dirty flag links these steps: setSelector, setGuidesData and checkRefresh set
 * it, and refresh calls the subclass's refreshLines while it is set. A mouse press near a visible
 * line sets the selected index that drawSelectBlocks uses.
 */
package allone.wrtc.frame.canvas.guides.pen;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.guides.GuideStore;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataChangeListener;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.component.GuidesIndexComponent;
import allone.wrtc.frame.canvas.component.GuidesIndexProperty;
import allone.wrtc.frame.canvas.config.GlobeParamSet;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.canvas.guides.GuidesSelectBlock;
import allone.wrtc.frame.canvas.guides.GuidesTypeListener;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.component.ChartRefresher;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ChartDataListener;

public abstract class GuidesPen extends PenBase
	implements MouseListener{
	/**
	 * Its keys name the lines to draw and hit-test; while it is null, nothing is drawn and no
	 * press is accepted.
	 */
	protected GuidesData selector;
	protected Font font = new Font("Dialog",Font.PLAIN,12);
	/**
	 * addSlot, removeSlot, removeSlotAt and getSlotAt lock on this list; getSlots and getSlotCount
	 * read it without that lock.
	 */
	private ArrayList slots = new ArrayList();

	/**
	 * Line name to Point[] in screen coordinates; drawLines and drawSelectBlocks cast each value
	 * to that type.
	 */
	protected ConcurrentHashMap linePoints = new ConcurrentHashMap();
	/**
	 * Line name to DataLineProperty; its key set is what getLineNames reports.
	 */
	protected ConcurrentHashMap lineProperties = new ConcurrentHashMap();
	
	/**
	 * Line name to GuidesSelectBlock; initSelectBlocks replaces the whole map.
	 */
	protected HashMap selectBlocks = new HashMap();
	protected ValueRange paramRegistry;
	/**
	 * Starts true so the first refresh computes the lines.
	 */
	protected boolean dirty = true;
	
	protected DataUnitRange dataCursor;
	protected HistoryDataType history;
	
	/**
	 * setGuidesData can set this to null, after which copyGuidesData and getGuidesProvider return
	 * null.
	 */
	public GuidesDataType guidesData = new GuidesDataType();
	
	protected GuidesDataChangeListener guidesProvider;
	protected ChartDataListener paramListener;
	protected GuidesTypeListener updater;
	
	/**
	 * createParam runs before the subclass's field initializers, so it must not depend on subclass
	 * instance fields.
	 */
	public GuidesPen(){
		updateClientColor();
		initDefaultSlots();
		
		GuidesParam param = createParam();
		guidesData.setGuidesParam(param);
	}
	
	public abstract GuidesParam createParam();
	
	/**
	 * Three default slots; addSlot ignores null and any slot the list already contains.
	 */
	protected void initDefaultSlots(){
		addSlot(new GuidesIndexComponent());
		addSlot(new GuidesIndexComponent());
		addSlot(new GuidesIndexComponent());
	}
	
	public void putLineProperty(String name, DataLineProperty property){
		lineProperties.put(name, property);
	}
	
	public DataLineProperty getLineProperty(String name){
		return (DataLineProperty)lineProperties.get(name);
	}
	
	public final String getNameTag(){
		return GlobeParamSet.getGuidesNameTag(getGuidesTag());
	}
	
	public abstract String getGuidesTag();
	
	protected abstract void refreshLines();
	
	/**
	 * Every cast of canvasComponent to GuidesDataLine in this class depends on this having been
	 * called first.
	 */
	public void attachCanvas(GuidesDataLine canvas){
		setComponent(canvas);
	}
	
	public synchronized void setGuidesData(GuidesDataType data){
		// With no data held yet, the incoming value is cloned without applying its param; a null
		// data leaves guidesData null. In both cases the provider, updater and selector are
		// dropped and a canvas refresh is requested.
		if(guidesData == null){
			if(data != null){
				try{
					guidesData = (GuidesDataType)data.clone();
				}catch(Exception e){}
			}
			
			unregisterCache();
			guidesProvider = null;
			updater = null;
			selector = null;
			dirty = true;
			
			refreshCanvas();
			return;
		}
		
		// A failed clone here is swallowed and leaves the old data in place.
		if(!guidesData.equals(data)){
			dirty = true;
			if(data != null){
				try{
					guidesData = (GuidesDataType)data.clone();
					applyGuidesParam(data);
					dirty = true;
				}catch(Exception e){}
			}
			unregisterCache();
			guidesProvider = null;
			selector = null;
		}
		
		// A null data clears guidesData and returns without a canvas refresh, unlike the
		// null-start branch above.
		if(data == null){
			guidesData = null;
			unregisterCache();
			guidesProvider = null;
			selector = null;
			return;
		}
		
		// Any non-null data ends up cloned here; applyGuidesParam receives the clone, so it sets
		// the clone's own param on itself. Clearing guidesProvider makes the next
		// getGuidesProvider build a provider from this data.
		try{
			guidesData = (GuidesDataType)data.clone();
			applyGuidesParam(guidesData);
			dirty = true;
		}catch(Exception e){
			e.printStackTrace();
		}
		unregisterCache();
		guidesProvider = null;
		selector = null;
		
		refreshCanvas();
	}
	
	/**
	 * Removes the current provider from GuideStore; callers run this before nulling guidesProvider
	 * so that the old listener is the one removed.
	 */
	public void unregisterCache(){
		GuideStore.getInstance().removeListener(guidesProvider);
	}
	
	/**
	 * Returns null when no data is held or when clone throws.
	 */
	public GuidesDataType copyGuidesData(){
		if(guidesData == null){
			return null;
		}
		try{
			return (GuidesDataType)guidesData.clone();
		}catch(Exception e){
			return null;
		}
	}
	
	/**
	 * Copies data's param onto the held guidesData, so guidesData must be non-null.
	 */
	protected void applyGuidesParam(GuidesDataType data){
		//应用指标参数
		GuidesParam gp = data.getGuidesParam();
		guidesData.setGuidesParam(gp);
	}
	
	/**
	 * Order follows the map's iteration, not the selector's key order.
	 */
	public String[] getLineNames(){
		return (String[])lineProperties.keySet().toArray(new String[0]);
	}
	
	/**
	 * One block per selector key; when the selector or its keys are null, the existing map is
	 * kept.
	 */
	protected void initSelectBlocks(){
		if(selector == null){
			return;
		}
		String[] names = selector.getKeys();
		if(names == null){
			return;
		}
		selectBlocks = new HashMap();
		for(int i = 0;i < names.length;i++){
			GuidesSelectBlock block = new GuidesSelectBlock(
				(GuidesDataLine)canvasComponent);
			selectBlocks.put(names[i], block);
		}
	}
	
	public GuidesDataLine getCanvas(){
		return (GuidesDataLine)canvasComponent;
	}
	
	/**
	 * Blocks are drawn after the lines so that they sit on top.
	 */
	@Override
	public void paint(Graphics g){
		drawLines((Graphics2D)g);
		drawSelectBlocks((Graphics2D)g);
	}
	
	/**
	 * Created on first use and then reused.
	 */
	public ChartDataListener getParamListener(){
		if(paramListener == null){
			paramListener = new ParamChangeListener(this);
		}
		return paramListener;
	}
	
	/**
	 * Each call removes the current provider from GuideStore, but an existing provider object is
	 * still returned as it is; a new one, built from a copy of the data, is made only when none
	 * exists.
	 */
	public synchronized GuidesDataChangeListener getGuidesProvider(){
		unregisterCache();
		GuidesDataType data = copyGuidesData();
		if(data == null){
			return null;
		}
		
		if(guidesProvider == null){
			guidesProvider = new PenGuidesData(
				this, data);
		}
		return guidesProvider;
	}
	
	/**
	 * Gives each selector key a default property, replacing the map; when the selector or its keys
	 * are null, the map is left as it is.
	 */
	protected void initLineProperties(){
		if(selector == null){
			return;
		}
		String[] names = selector.getKeys();
		if(names == null){
			return;
		}
		lineProperties = new ConcurrentHashMap();
		for(int i = 0;i < names.length;i++){
			DataLineProperty prop = new DataLineProperty(names[i]);
			lineProperties.put(names[i], prop);
		}
	}
	
	/**
	 * A visible line with n points is drawn as n-1 segments between neighbours, for example 4
	 * points give 3 segments. A line without a property counts as visible and keeps whatever
	 * colour and stroke g already holds, which can come from the previous line.
	 */
	protected void drawLines(Graphics2D g){
		if(!hasSelectableLines()){
			return;
		}
		g.setColor(Color.BLACK);
		g.setColor(Color.GREEN);
		
		String[] lineNames = selector.getKeys();
		for(int i = 0;i < lineNames.length;i++){
			Point[] points = (Point[])linePoints.get(lineNames[i]);
			
			DataLineProperty lineProp = getLineProperty(lineNames[i]);
			boolean visible = true;
			if(lineProp != null){
				visible = lineProp.isVisible();
			}
			
			if(visible){				
				if(lineProp != null){
					g.setColor(lineProp.getLineColor());
				}
				// No segment can be formed from zero or one point.
				if(points == null || points.length <= 1){
					continue;
				}
				
				applyLineStyle(lineProp, g);
				
				for(int j = 0;j < points.length - 1;j++){
					Point p1 = points[j];
					Point p2 = points[j + 1];
					g.drawLine(p1.x,p1.y,p2.x,p2.y);
				}
			}
		}
	}
	
	public abstract int[] computePoints(Graphics2D g);
	
	/**
	 * Sets colour and stroke only where the property has them; otherwise g keeps its current
	 * values, because the stroke is never reset between lines.
	 */
	private void applyLineStyle(DataLineProperty prop, Graphics g){
		Graphics2D g2 = (Graphics2D)g;
		if(prop == null || g == null){
			return;
		}
		
		Color color = prop.getLineColor();
		Stroke stroke = prop.getLineStroke();
		if(color != null){
			g2.setColor(color);
		}
		
		if(stroke != null){
			g2.setStroke(stroke);
		}
	}
	
	protected abstract void drawContent(Graphics g);
	
	/**
	 * selectedIndex is an absolute data index, and the viewport's first data unit is subtracted to
	 * get a position in points. For example, selectedIndex 120 with first unit 100 uses
	 * points[20], and the line is skipped when it has fewer than 21 points or the offset is
	 * negative.
	 */
	protected void drawSelectBlocks(Graphics2D g){
		if(!canvasComponent.isDisplayed() || !canvasComponent.isSelected() ||
			selector == null)
		{
			return;
		}
	
		String[] lineNames = selector.getKeys();
		for(int i = 0;i < lineNames.length;i++){
			DataLineProperty lineProp = getLineProperty(lineNames[i]);
			boolean visible = true;
			if(lineProp != null){
				visible = lineProp.isVisible();
			}
			if(!visible){
				continue;
			}
			
			Point[] points = (Point[])linePoints.get(lineNames[i]);
			DataUnitRange unitRange =
				((GuidesDataLine)canvasComponent).getCanvas().getViewport();
			
			int index = selectedIndex - unitRange.getFirstDataUnit();
			if(points == null || points.length < index + 1 || index < 0){
				continue;
			}
			GuidesSelectBlock block =
				(GuidesSelectBlock)selectBlocks.get(lineNames[i]);
			
			if(block == null){
				continue;
			}
			block.setOperatorBlock(points[index], 1.0);			
			Color color = lineProp == null ? null : lineProp.getLineColor();
			if(color != null){
				g.setColor(color);
			}
			g.fill(block);
		}
	}
	
	/**
	 * Moves p into canvas coordinates by subtracting the locations of the canvas and its parent,
	 * and rejects points outside the canvas size. Then, for each visible line, the series value at
	 * the data index under x is mapped to a pixel y over the clipped value range and the canvas
	 * height. A hit needs a vertical gap of at most 6 pixels: y1 50 against y2 55 hits, against y2
	 * 57 it misses.
	 */
	public boolean isNearPoint(Point p){
		//最小距离
		int minDiff = 6;
		if(selector == null){
			return false;
		}
		ChartCanvas canvas = ((GuidesDataLine)canvasComponent).getCanvas();
		ValueRange range = canvas.getClippedRange();
		float vMax = range.getMaxValue();
		float vMin = range.getMinValue();
		
		//画布大小
		Dimension size = canvas.getSize();
		Point canvasPoint = canvas.getLocation();
		Point viewportPoint = canvas.getCanvas().getLocation();
		int x1 = p.x - canvasPoint.x - viewportPoint.x;
		int y1 = p.y - canvasPoint.y - viewportPoint.y;
		if(x1 < 0 || x1 > size.width || y1 < 0 || y1 > size.height){
			return false;
		}
		
		int dataIndex = ChartUtil.findIndex(x1,canvas,false);
		String[] lineNames = selector.getKeys();
		for(int i = 0;i < lineNames.length;i++){
			DataLineProperty lineProp = getLineProperty(lineNames[i]);
			if(lineProp != null && lineProp.isVisible() ==
				false){
				
				continue;
			}
			
			GuidesSeries[] result = selector.getSeries(lineNames[i]);
			
			GuidesSeries series = null;
			int seriesLength = 0;
			if(result != null){
				seriesLength = result.length;
			}
			if(seriesLength <= dataIndex || dataIndex < 0){
				continue;
			}
			
			int y2 = ChartUtil.interpolateRound(
				result[dataIndex].getValue(),vMax,vMin,0,size.height);
			
			if(Math.abs(y1 - y2) <= minDiff){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Created on first use; the null-start branch of setGuidesData clears it, so a later call
	 * builds a new one.
	 */
	public GuidesTypeListener getUpdater(){
		if(updater == null){
			updater = new PenGuidesUpdater(this);
		}
		return updater;
	}
	
	/**
	 * Blocks and properties are built only while their maps are empty, so existing line styles
	 * survive a new selector. Keys added by a later selector get no block or property from this
	 * call. Requires an attached canvas component.
	 */
	public final void setSelector(GuidesData selector){
		this.selector = selector;
		
		if(selectBlocks.size() == 0){
			initSelectBlocks();
		}
		if(lineProperties.size() == 0){
			initLineProperties();
		}
		
		((GuidesDataLine)canvasComponent).getCanvas().setLayoutDirty(true);
		dirty = true;
	}
	
	public void setHistory(HistoryDataType history){
		this.history = history;
	}
			
	/**
	 * Lines are recomputed once per dirty period. The two exact class names checked below
	 * recompute on every refresh; subclasses of those classes do not match the check.
	 */
	@Override
	public void refresh(){
		if(dirty){
			refreshLines();
			dirty = false;
		}
		
		if(getClass().getName().equals("allone.wrtc.frame.canvas.trendsResults.TrendLinePen")){
			refreshLines();
		}
		if(getClass().getName().equals("allone.wrtc.frame.canvas.trendAllGuides.TrendAllLinePen")){
			refreshLines();
		}

	}
	
	/**
	 * A changed canvas marks the pen dirty so the next refresh recomputes.
	 */
	@Override
	public void checkRefresh(){
		if(((GuidesDataLine)canvasComponent).getCanvas().isChanged()){
			dirty = true;
		}
	}
	
	public void addSlot(GuidesIndexComponent slot){
		synchronized(slots){
			if(slot == null || slots.contains(slot)){
				return;
			}
			slots.add(slot);
		}
	}
	
	public void removeSlot(GuidesIndexComponent slot){
		synchronized(slots){
			slots.remove(slot);
		}
	}
	
	/**
	 * An index at or beyond the size gives null; a negative index reaches ArrayList.remove and
	 * throws IndexOutOfBoundsException.
	 */
	public GuidesIndexComponent removeSlotAt(int index){
		synchronized(slots){
			if(slots.size() > index){
				return (GuidesIndexComponent)slots.remove(index);
			}
			return null;
		}
	}
	
	public GuidesIndexComponent[] getSlots(){
		return (GuidesIndexComponent[])slots.toArray(
			new GuidesIndexComponent[0]);
	}
	
	public int getSlotCount(){
		return slots.size();
	}
	
	public GuidesIndexComponent getSlotAt(int index){
		synchronized(slots){
			if(slots.size() > index){
				return (GuidesIndexComponent)slots.get(index);
			}
			
			return null;
		}
	}
	
	/**
	 * Does nothing when there is no slot at that index.
	 */
	public void setSlotProperty(int index, GuidesIndexProperty prop){
		GuidesIndexComponent slot = getSlotAt(index);
		if(slot != null){
			slot.setIndexProperty(prop);
		}
	}
	
	public GuidesIndexProperty getSlotProperty(int index){
		GuidesIndexComponent slot = getSlotAt(index);
		if(slot != null){
			return slot.getIndexProperty();
		}	
		return null;
	}

	/**
	 * Needs more than one line, so a one-line selector is neither drawn here nor selectable.
	 */
	public boolean hasSelectableLines(){
		if(selector == null){
			return false;
		}		
		int lineCount = selector.getLineCount();
		if(!canvasComponent.isDisplayed() || lineCount <= 1){
			return false;
		}
		
		return true;
	}
	
	public void mouseClicked(MouseEvent e){
	}
	/**
	 * Uses the same coordinate shift as isNearPoint to find the data index; a press away from
	 * every line leaves selectedIndex unchanged, and nothing here repaints.
	 */
	public void mousePressed(MouseEvent e){
		if(hasSelectableLines()){
			Point p = e.getPoint();
			if(isNearPoint(p)){
				ChartCanvas canvas = ((GuidesDataLine)canvasComponent).getCanvas();
				Point canvasPoint = canvas.getLocation();
				Point viewportPoint = canvas.getCanvas().getLocation();
				
				int dataIndex = ChartUtil.findIndex(
					p.x - canvasPoint.x - viewportPoint.x,canvas,false);
				
				selectedIndex = dataIndex;
			}
		}
	}
	public void mouseReleased(MouseEvent e){}
	public void mouseEntered(MouseEvent e){}
	public void mouseExited(MouseEvent e){}
	
	/**
	 * Package-private so that PenGuidesData can call it; without a component or canvas it does
	 * nothing.
	 */
	void refreshCanvas(){
		GuidesDataLine canvasComponent = getCanvas();	
		if(canvasComponent == null){
			return;
		}
		ChartCanvas canvas = canvasComponent.getCanvas();
		if(canvas == null){
			return;
		}
		canvas.setLayoutDirty(true);	
		ChartRefresher.getInstance().refresh(canvas.getCanvas());
	}
	
	public DataLineCfgPanel getConfigPanel(){
		return null;
	}
}
