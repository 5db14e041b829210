/*
 * Hosts one stock-chart view: a main ChartPanel stacked with indicator sub-panels (GuidesPanel)
 * and trend panels (TrendPanel) in a vertical split pane, over a horizontal coordinate strip
 * (HCoorPanel). Each sub-panel is kept both in a map keyed by guide ID and in a list in insertion
 * order. The broadcast methods apply the main chart's settings (zoom, cross line, gridding,
 * indent, nail, data units) to the chart first and then to each panel in the lists. Template
 * methods snapshot and replay that state through templateCaptain. Swing work is wrapped in helper
 * Runnables that run on the event dispatch thread, and initComponent, initListener and
 * initWrtcCanvas all dereference chartPanel, so chartPanel must be assigned before any of them is
 * called.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataListener;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteReceiver;
import allone.wrtc.datastore.cycle.CycleDataCaptain;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.datastore.trendjudge.GuideTrendParam;
import allone.wrtc.datastore.trendjudge.GuideTrendStore;
import allone.wrtc.datastore.trendjudge.TrendCacheManager;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.datastore.trendjudge.TrendResultListener;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.chart.ChartWindow;
import allone.wrtc.frame.canvas.chart.QuoteLabelProperty;
import allone.wrtc.frame.canvas.chart.QuoteLineProperty;
import allone.wrtc.frame.canvas.chart.pen.HisDataLinePainter;
import allone.wrtc.frame.canvas.chart.pen.HisDataLineProperty;
import allone.wrtc.frame.canvas.component.BaseCanvasComponent;
import allone.wrtc.frame.canvas.component.CrossLineProperty;
import allone.wrtc.frame.canvas.component.HCoordinateProperty;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.OrdinateDoc;
import allone.wrtc.frame.canvas.doc.OrdinateDocManager;
import allone.wrtc.frame.canvas.doc.RegionDoc;
import allone.wrtc.frame.canvas.doc.RegionDocManager;
import allone.wrtc.frame.canvas.guides.GuidesCanvasItem;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.canvas.guides.GuidesPanel2;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.ma.MADataCalculator;
import allone.wrtc.frame.canvas.guides.pen.GuidesDataLineProperty;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;
import allone.wrtc.frame.canvas.news.PriceLineCanvas;
import allone.wrtc.frame.canvas.trendAllGuides.TrendAllGuidesCanvas;
import allone.wrtc.frame.canvas.trendAllGuides.TrendAllGuidesPanel;
import allone.wrtc.frame.canvas.trendAllGuides.TrendAllGuidesPen;
import allone.wrtc.frame.canvas.trendsResults.TrendGuidesPen;
import allone.wrtc.frame.canvas.trendsResults.TrendPanel;
import allone.wrtc.frame.canvas.trendsResults.TrendResultsCanvas;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.component.WrtcSplitPane;
import allone.wrtc.frame.tools.KeyStrokeUtil;
import allone.wrtc.frame.tools.MenuFactory;
import allone.wrtc.template.TemplateCanvasInfo;
import allone.wrtc.template.TemplateCaptain;
import allone.wrtc.template.TemplateDefaultStudies;
import allone.wrtc.template.TemplateInfoNode;
import allone.wrtc.template.TemplateStudiesInfo;

import allone.wrtc.datastore.comm.AbstractHistoryDataLoadProgressListener;
import allone.wrtc.datastore.comm.HistoryDataLoadResult;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import unnamed.DataEventDispatcher2;
import unnamed.CrossLineLocateListener;
import unnamed.ToggleListener;
import unnamed.GuidesDataTypeListener;
import unnamed.ChartDataTypeListener;
import unnamed.CanvasAreaListener;
import unnamed.HistoryDataListener2;
import unnamed.FlagListener;
import unnamed.EnabledListener;
import unnamed.GuidesService;
import unnamed.GuidesResultListener;
import unnamed.ToggleCrossKeyAction;
import unnamed.DeleteSelectionAction;
import unnamed.ToggleGriddingKeyAction;
import unnamed.ZoomOutKeyAction;
import unnamed.ZoomInKeyAction;
import unnamed.WeightedGuideTrend;
import unnamed.KeyBinding;
import unnamed.GuidesListener;
import unnamed.DrawCrossStateListener;

/**
 * <p>Description: 画布容器类</p>
 */
public class CanvasAreaContainer extends JPanel implements ChartWindow,
		GuidesCanvasItem, MouseListener, MouseMotionListener,GuidesDataTypeListener{
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -7088978068166508117L;
	/** 整体容器 */
	JPanel container = new JPanel(new BorderLayout());
	/**
	 * Vertical split pane that stacks the canvas panels; delTrendPanel finds a trend panel's pane
	 * in it by index and removes that pane.
	 */
	protected WrtcSplitPane canvasPanel;
	/**
	 * Registered on the chart canvas in initListener, so it only starts receiving data-unit range
	 * events after that call.
	 */
	private CanvasAreaListener dataUnitRangeListener=new CanvasHCoorSyncListener(this);
	protected JPanel canvasAreaPanel;
	protected ChartPanel chartPanel;
	protected JPanel coorAreaPanel;
	protected HCoorPanel coorPanel;
	/**
	 * Maps a guide ID to its GuidesPanel and is used for lookups and duplicate checks;
	 * guidesPanelList holds the same panels in insertion order and drives every broadcast loop, so
	 * an add or remove must update both.
	 */
	protected ConcurrentHashMap guidesPanelMap = new ConcurrentHashMap();
	ArrayList guidesPanelList = new ArrayList();
	/**
	 * Scratch buffer that getAllGuidesDataLine clears and refills on every call; it holds no state
	 * between calls.
	 */
	private ArrayList guidesDataLineList=new ArrayList();
	/**
	 * The panel currently marked selected; change it only through setSelectedCanvasPanel so the
	 * old panel's selected flag is cleared.
	 */
	CanvasPanel selectedCanvasPanel;
	boolean inited = false;//是否已经初始化
	/**统一单位*/
	private int unit=0;
	/**
	 * Container-level dispatcher, separate from the chart canvas's own eventSpeaker: history-unit
	 * listeners and common guides-list listeners register here, and addGuidesPanel and
	 * replaceGuidesPanel fire the guides list through it.
	 */
	public DataEventDispatcher2 _eventSpeaker = new DataEventDispatcher2();
	/**
	 * Load-progress listener that destroy detaches from CycleDataCaptain.
	 */
	HisDataOfferStatusListenerForCanvasContainer hisOfferStautsListener;
	/** 画布区域的键盘监听器 */
	private ActionListener leftKeyListener = new LeftArrowCrossAction(this);
	private ActionListener rightKeyListener = new RightArrowCrossAction(this);
	JLabel loadHisStatusLab = new JLabel();
	MenuFactory menuFactory = new MenuFactory(this);
	/**
	 * 模板管理者
	 */
	TemplateCaptain templateCaptain;
	/**
	 * Set once by the constructor.
	 */
	boolean isTemplateCanvas;
	
	/**删除对话框*/
	private DelPanel delPanel;
	private boolean midPriceMode;
	/**监听ma值发生变化改变监听*/
	private MaChangeListener maValueChangerListener=new MaChangeListener(this);
	/**
	 * Trend panels keyed by guide ID, or by the pen's guides ID key for all-guides panels;
	 * trendPanelList holds the same panels in the order they were added.
	 */
	protected Map trendPanelMap = new ConcurrentHashMap();// 分析窗口
	ArrayList trendPanelList=new ArrayList();//分析窗口
	/**
	 * One cached thread pool shared by every instance of this class; addAllGuidesPanelDataListener
	 * runs its notify tasks on it, off the event dispatch thread.
	 */
	static ExecutorService execService = Executors.newCachedThreadPool();
	/** 主图的数据类型 */
	ChartDataTypeParam hisDataType;
	boolean setDefault = false;
	public MenuFactory getMenuFactory() {
		return this.menuFactory;
	}
	public boolean isMidPriceMode() {
		return midPriceMode;
	}
	/**
	 * Creates the delete dialog on first use and reuses the same instance on later calls.
	 */
	public void editDelPanel(){
		if(delPanel==null){
			delPanel = new DelPanel(this);
		}
		delPanel.doWork();
	}
	/**
	 * 构造一个图形组件
	 */
	public CanvasAreaContainer(boolean isTemplateCanvas,boolean midPriceMode) {
		super();
		this.midPriceMode=midPriceMode;
		this.isTemplateCanvas = isTemplateCanvas;
		this.setFocusable(true);//允许成为焦点
	}
	
	/**
	 * Dereferences chartPanel and its canvases, so it must run after init has assigned chartPanel;
	 * calling it twice registers every listener twice.
	 */
	public void initListener(){
		this.addHisDataUnitsChangeListener(dataUnitRangeListener);//主图
		this.addHistoryDataUnitChangeListener(chartPanel.canvas.getTrackPenListener());//主图跟踪笔线
		chartPanel.canvas.setUnitChangeListener(getUnitChangeListener());//跟踪笔
		// The cast requires the main area to be the chart package's ChartCanvas; any other area
		// type throws ClassCastException here.
		this.addHistoryDataUnitChangeListener(((allone.wrtc.frame.canvas.chart.ChartCanvas) chartPanel.canvas.getMainArea()).getGuidesTrackListener());//指标跟踪笔
		((allone.wrtc.frame.canvas.chart.ChartCanvas) chartPanel.canvas.getMainArea()).setUnitListener(getUnitChangeListener());//指标明细
		this.addHistoryDataUnitChangeListener(chartPanel.canvas.primaryOrdinateArea.getUnitListener());//独立指标
		this.addHistoryDataUnitChangeListener(chartPanel.canvas.secondaryOrdinateArea.getUnitListener());//辅助线
		// Key bindings go on the inner container, not on this panel, and use the bindings' own
		// focus conditions.
		registerKeyBoardAction(this.container);
		// Two separate CanvasMouseListener instances serve mouse motion and the mouse wheel.
		addMouseMotionListener(new CanvasMouseListener(this));
		addMouseWheelListener(new CanvasMouseListener(this));
	}

	/**
	 * 返回是否存在指定标识的主图指标
	 * @param guidesID 指标标识
	 * @return
	 */
	public boolean containsGuides(String guidesID){
		if(guidesPanelMap.containsKey(guidesID)||chartPanel.getChartCanvas().hasGuidesLine(guidesID)){
			return true;
		}
		return false;
	}

	/**
	 * 返回是否存在指定标识的分析
	 * @param guidesID 指标标识
	 * @return
	 */
	public boolean containsAnalyzes(String guidesID){
		return chartPanel.containsAnalyzes(guidesID);
	}
	
	public void setUnit(int unit) {
		this.unit = unit;
	}
	public int getUnit() {
		return unit;
	}
	/**
	 * Clears the flag on the old panel before setting it on the new one; passing null just clears
	 * the selection.
	 */
	void setSelectedCanvasPanel(CanvasPanel canvas) {
		if (this.selectedCanvasPanel != null)
			selectedCanvasPanel.setSelected(false);
		this.selectedCanvasPanel = canvas;
		if (this.selectedCanvasPanel != null)
			selectedCanvasPanel.setSelected(true);
	}
		
	public ChartDataTypeParam getChartDataType(){
		return this.chartPanel.getChartDataType();
	}
/**
 * 设置主图的K线样式
 * @param type
 */
	public void changeHisDataLineType(String type){
		// The K-line style change only shows after the GUI data is recomputed by the next call.
		this.chartPanel.changeHisDataLineType(type);
		this.chartPanel.canvasGUIDataRefresh();
	}
	public GuidesDataType[] getAllGuidesDataTypeParam(){
		return this.chartPanel.getAllGuidesDataTypeParam();
	}
	public CanvasPanel getSelectedCanvasPanel() {
		return selectedCanvasPanel;
	}
	
	public TemplateCaptain getTempleteCaptain() {
		
		return this.templateCaptain;
	}
	public ChartCanvas getCanvasArea(){
		return this.chartPanel.getChartCanvas().getMainArea();
	}

	/**
	 * 保存画布的当前界面状态为模板。
	 */
	public void saveCanvasStatus(String tmpName){
		if(this.templateCaptain.isInitSucceed()==false){
			return;
		}
		TemplateStudiesInfo[] tsi1 = createTemplateStudiesInfoArray();
		TemplateCanvasInfo tci = createTemplateCanvasInfo();
		TemplateDefaultStudies tds = createTemplateDefaultStudies();
		templateCaptain.createTemplate(tmpName, tsi1, tci, tds);
		
	}

	/**
	 * 保存画布的当前界面状态到当前模板。
	 */
	public void saveCanvasStatus(){
		if(this.templateCaptain.isInitSucceed()==false){
			return;
		}
		saveCanvasStatus(templateCaptain.getSelectedTemplate());
	}
	/**
	 * 把画布的当前界面状态保存到某个模板
	 * @param node	模板节点
	 */
	public void saveCanvasStatus(TemplateInfoNode node){
		if(this.templateCaptain.isInitSucceed()==false){
			return;
		}
		TemplateStudiesInfo[] tsi1 = createTemplateStudiesInfoArray();
		TemplateCanvasInfo tci = createTemplateCanvasInfo();
		TemplateDefaultStudies tds = createTemplateDefaultStudies();
		this.templateCaptain.modifyTemplate(node.getTemplateName(), tsi1, tci, tds);
		
	}
	/**
	 * 删除全部指标界面
	 */
	private void deleteAllGuidesPanel(){
		Set set = this.guidesPanelMap.keySet();
		Iterator iter = set.iterator();
		while(iter.hasNext()){
			String guidesID = (String)iter.next();
			delGuidesPanel(guidesID);
		}
	}
	
	public void setQuoteLineProperty(QuoteLineProperty property){
		this.chartPanel.getChartCanvas().setQuoteLineProperty(property);
	}
   
    /**
     * 统计画布中所有类型的shape类型。
     * @param cl
     * @return
     */
    public int analyzeShapeCategory(Class cl){
    	int count=this.chartPanel.getChartCanvas().countAnalyzeShapes(cl);
    	return count;
    }
    
    /**
     * 删除不同于指定类型的Shape。
     * @param cl
     */
    public void delDiffAnalyzeShape(Class cl){
        this.chartPanel.getChartCanvas().addAnalyzeShapeType(cl);
    }
	
    /**
     * 设置最新报价线旁边的label的属性
     * @param property
     */
	public void setQuoteLabelProperty(QuoteLabelProperty property){
		this.chartPanel.getChartCanvas().setQuoteLabelProperty(property);
	}

	/**
	 * 重新加载一个模板，但不会保存当前的修改。
	 * @param cti
	 * @param studies
	 */
	public void resetTemplate(TemplateCanvasInfo cti
			, TemplateDefaultStudies studies, TemplateStudiesInfo[] cfgs){
		//模板参数配置信息
		HashMap cfgMap = new HashMap();
		if(cfgs!=null){
			for(TemplateStudiesInfo cfg:cfgs){
				cfgMap.put(cfg.getID(), cfg);
			}
		}
		
		// Removing everything first means re-adding a study cannot hit the duplicate-ID checks in
		// addGuidesPanel or the main chart.
		delAllGuidesLine();//移除所有指标
		
		if(cti!=null){
			if(cti!=null){
				this.chartPanel.getChartCanvas().setQuoteLabelProperty(cti.getQuoteLabelProperty());
				this.chartPanel.getChartCanvas().setQuoteLineProperty(cti.getQuoteLineProperty());
				this.chartPanel.getChartCanvas().setCanvasProperty(cti.getWrtcCanvasProperty());
				this.chartPanel.getChartCanvas().setOrdinateAreaProperty(cti.getOrdinateAreaProperty());
				this.chartPanel.getChartCanvas().setHisDataLineProperty(cti.getHisDataLineProperty());
				this.chartPanel.getChartCanvas().getMainArea().getMainComponent().setCrossLineProperty(cti.getCrossLineProperty());
				this.coorPanel.setHCoordinateProperty(cti.getHCoordinateProperty());
				this.coorPanel.getCanvas().setCanvasProperty(cti.getWrtcCanvasProperty());
			}
			if(studies!=null){
				String[] ids = studies.getStudiesList();
				for(String id:ids){
					// IDs with no registered GuidesUI are skipped silently.
					GuidesUI guidesUi = GuidesUI.getGuidesUI(id);
					if(guidesUi!=null){
						//指标线
						GuidesPen gdl = guidesUi.createGuidesDataLinePen();
						addGuidesDataLine(gdl);
						//参数配置信息
						TemplateStudiesInfo cfg = (TemplateStudiesInfo)cfgMap.get(id);
						if(cfg!=null){
							Object savedProperty = cfg.getProperty("GuidesDataLineProperty");
							if(savedProperty instanceof GuidesDataLineProperty){
								GuidesParam guidesParam = ((GuidesDataLineProperty)savedProperty).getGuidesType();
								//设置指标参数属性
								if(guidesParam!=null){
									// Type 1 gets its property on the main chart canvas and type 2
									// on the sub-panel that addGuidesDataLine just created; other
									// types only get the parameter switch below.
									int type = GuidesUI.getGuidesUI(gdl.getGuidesTag()).getType();
									if(type==1) {//主图指标
										this.chartPanel.getChartCanvas().setGuidesDataLineProperty(guidesParam.getGuideID()
												, (GuidesDataLineProperty)savedProperty);
									}else if(type==2) {//副图指标
										// The panel exists only if addGuidesDataLine created it,
										// which does not happen for a tick-cycle chart, hence the
										// null check.
										GuidesPanel panel = (GuidesPanel)this.guidesPanelMap.get(guidesParam.getGuideID());
										if(panel!=null) {
											panel.getGuidesCanvas().setDataLineProperty((GuidesDataLineProperty)savedProperty);
											if(cti!=null) {
												panel.getGuidesCanvas().setCanvasProperty(cti.getWrtcCanvasProperty());
												panel.getGuidesCanvas().setOrdinateAreaProperty(cti.getOrdinateAreaProperty());
											}
										}
									}
									//参数属性切换
									switchGuidesType(gdl.copyGuidesData().getGuidesParam(), guidesParam);
								}
							}
						}
					}
				}
			}
			// Runs after the studies are re-added, because adjustZoomX and the state toggles loop
			// over guidesPanelList and would miss panels created later.
			if(cti!=null){
				changeHisDataLineType(cti.getParam());
				adjustZoomX(cti.getZoomX());
				
				changeDrawCrossState(cti.isShowCrossLine());
				changeDrawGriddingState(cti.isShowGridLine());
				changeIndentState(cti.isShowIndent());
			}
		}
	}
	
	
	/**
	 * 重设画布，在默认情况下有删除已创建的指标。
	 * @param node
	 */
	public void resetTemplete(TemplateInfoNode node){
		if(this.templateCaptain.isInitSucceed()==false){
			return;
		}
		if(node == null){
			return;
		}
		this.templateCaptain.setSelectedTemplate(node.getTemplateName());
		TemplateCanvasInfo tci = this.templateCaptain.loadCanvasInfo(node
				.getTemplateName());
		TemplateDefaultStudies tds = this.templateCaptain
		        .loadStudiesList(node.getTemplateName());
		TemplateStudiesInfo[] tsis = this.templateCaptain
				.loadStudiesCfg(node.getTemplateName());
		tsis = this.templateCaptain.loadStudiesCfg(node.getTemplateName());
		this.resetTemplate(tci, tds, tsis);
		
	}
	/**
	 * Lists sub-panel study IDs in panel order and then the main chart's IDs; a null main-chart
	 * array just leaves those out.
	 */
	public TemplateDefaultStudies createTemplateDefaultStudies(){
		TemplateDefaultStudies tds = new TemplateDefaultStudies();
		//副图指标
		for(int i=0;i<this.guidesPanelList.size();i++) {
			GuidesDataType type = ((GuidesPanel)guidesPanelList.get(i)).getGuidesCanvas().getDataType();
			tds.addStudies(type.getGuidesParam().getGuideID());
		}
		//主图的指标
		GuidesDataType[] types = this.chartPanel.getChartCanvas().getGuidesDataTypes();
		if(types!=null){
			for(int i=0;i<types.length;i++){
				tds.addStudies(types[i].getGuidesParam().getGuideID());
			}
			return tds;
		}else{
			return tds;
		}
	}
	public HisDataLineProperty getHisDataLineProperty(){
		return this.chartPanel.getChartCanvas().getHisDataLineProperty();
	}
	public QuoteLineProperty getQuoteLineProperty(){
		return this.chartPanel.getChartCanvas().getQuoteLineProperty();
	}
	public QuoteLabelProperty getQuoteLabelProperty(){
		return this.chartPanel.getChartCanvas().getQuoteLabelProperty();
	}
	/**
	 * Copies each property from the live chart, coordinate strip and cross line, with the view
	 * flags, zoom and K-line type, so that resetTemplate can restore them through the matching
	 * setters and adjustZoomX and changeHisDataLineType.
	 */
	public TemplateCanvasInfo createTemplateCanvasInfo(){
		TemplateCanvasInfo tci = new TemplateCanvasInfo();
		tci.setHisDataLineProperty(this.chartPanel.getChartCanvas().getHisDataLineProperty());
		tci.setOrdinateAreaProperty(this.chartPanel
				.getChartCanvas().getOrdinateAreaProperty());
		tci.setHCoordinateProperty(this
				.getHCoordinateProperty());
		tci.setQuoteLabelProperty(this.chartPanel
				.getChartCanvas().getQuoteLabelProperty());
		tci.setQuoteLineProperty(this.chartPanel
				.getChartCanvas().getQuoteLineProperty());
		tci.setCrossLineProperty(this.chartPanel
				.getChartCanvas().getMainArea().getMainComponent().getCrossLineProperty());
		tci.setShowCrossLine(this.isDrawCrossing());
		tci.setShowGridLine(this.isDrawGridding());
		tci.setShowIndent(this.isSetIndent());
		tci.setWrtcCanvasProperty(this.chartPanel
				.getChartCanvas().getCanvasProperty());
		// 设置图形缩放比例
		tci.setZoomX(this.getZoomX());
		tci.setParam(this.chartPanel.getChartCanvas().getHisLinePen().getLineType());
		return tci;
	}
	
	
	
	/**
	 * Builds one entry per study under the key "GuidesDataLineProperty", which resetTemplate and
	 * the add methods read back. Sub-panel studies always get an entry, even with an empty
	 * property map, while main-chart studies are included only when the chart holds a line
	 * property for them.
	 */
	public TemplateStudiesInfo[] createTemplateStudiesInfoArray() {
		// 副图的指标
		ArrayList al = new ArrayList();
		Iterator it = guidesPanelList.iterator();
		while(it.hasNext()){
			GuidesPanel panel = (GuidesPanel)it.next();
			GuidesParam gp = panel.getGuidesCanvas().getDataType().getGuidesParam();
			String id = gp.getGuideID();
			//参数属性信息
			HashMap propertyMap = new HashMap();
			GuidesDataLineProperty cp = panel.getGuidesCanvas().getDataLineProperty();
			if(cp!=null){
				propertyMap.put("GuidesDataLineProperty", cp);
			}
			TemplateStudiesInfo tsi = new TemplateStudiesInfo(id,propertyMap);
			al.add(tsi);
		}
		
		// 主图的指标
		GuidesDataType[] types = this.chartPanel.getChartCanvas().getGuidesDataTypes();
		if(types!=null){
			for(GuidesDataType type:types){
				GuidesParam gp = type.getGuidesParam();
				String id = gp.getGuideID();
				
				HashMap propertyMap = new HashMap();
				GuidesDataLineProperty gue = this.chartPanel.getChartCanvas().getGuidesDataLineProperty(id);
				if(gue!=null){
					propertyMap.put("GuidesDataLineProperty", gue);
					TemplateStudiesInfo tsi = new TemplateStudiesInfo(id,propertyMap);
					al.add(tsi);
				}
			}
			
		}
		return (TemplateStudiesInfo[])al.toArray(new TemplateStudiesInfo[0]);
	}
	
	/**
	 * 注册主图和指标都会触发的事件
	 * @param gl
	 */
	public void addCommonGuidesListListener(GuidesListener gl){
		this._eventSpeaker.addGuidesListener(gl);
	}
	
	/**
	 * 添加主图指标列表监听器
	 * @param gl
	 */
	public void addChartGuidesListListener(GuidesListener gl){
		this.chartPanel.addChartGuidesListListener(gl);
	}
	
	public void removeChartGuidesListListener(GuidesListener gl){
		this.chartPanel.removeChartGuidesListListener(gl);
	}
	
	/**
	 * Builds the layout: the split pane at the centre of canvasAreaPanel, and the coordinate strip
	 * to the south. It needs templateCaptain for HCoorPanel and an existing chartPanel for the two
	 * listener registrations, so both must be set before this runs.
	 */
	final void initComponent() {
		loadHisStatusLab.setHorizontalAlignment(JLabel.CENTER);
		// Style of the loading-status label that the load-progress tasks show in place of the
		// canvas.
		loadHisStatusLab.setFont(new Font("Arial", Font.BOLD, 36));
		loadHisStatusLab.setForeground(Color.decode("#183483"));
		//画布区域
		this.canvasAreaPanel = new JPanel();
		this.canvasAreaPanel.setLayout(new BorderLayout());
		this.canvasPanel = new WrtcSplitPane(JSplitPane.VERTICAL_SPLIT); 
		canvasPanel.setFocusable(true);
		canvasPanel.setShowGripper(true);
		canvasPanel.setDividerSize(1);
		canvasPanel.setBackground(Color.WHITE);
		this.canvasAreaPanel.add(canvasPanel, BorderLayout.CENTER);
		coorAreaPanel = new JPanel();
		coorAreaPanel.setFocusable(true);
		coorAreaPanel.setLayout(new BorderLayout());
		canvasAreaPanel.add(coorAreaPanel, BorderLayout.SOUTH);
		// 横坐标
		coorPanel = new HCoorPanel(this.templateCaptain);
		coorPanel.addComponentListener(new CanvasResizeAdapter(this));
		this.addCrossLineLocateChangeListener(coorPanel);
		this.addCrossStateListener(coorPanel);
		// A width of 0 leaves the width to BorderLayout, while 30 fixes the strip's height.
		coorPanel.setPreferredSize(new Dimension(0, 30));
		coorAreaPanel.add(coorPanel, BorderLayout.NORTH);
		this.setLayout(new BorderLayout());
		container.add(canvasAreaPanel, BorderLayout.CENTER);
		
		this.add(container);
	}


	/**
	 * Runs the chart initialiser synchronously on the event dispatch thread. The thread check
	 * matters because invokeAndWait throws an Error if it is called from that thread; from any
	 * other thread the caller blocks until the work is done, and failures are only printed.
	 */
	public void init(ChartPanel aPanel){
		
		Runnable uiThreadBlocker = new ChartPanelInitializer(this, aPanel);
		if (SwingUtilities.isEventDispatchThread()){ 
			uiThreadBlocker.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(uiThreadBlocker);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		}
	}
	
	public BaseCanvasComponent getSelectedComponent(){		
		return this.chartPanel.canvas.getSelectedComponent();
	}
	
	final void addMouseListenerToChartPanel(){
		this.chartPanel.addMouseListener(new CanvasContextMenuHandler(this));	
	}
	
	public boolean isInited() {
		return inited;
	}
	/**
	 * Only sub-panel guides are looked up; for a main-chart guide or an unknown ID this returns
	 * null.
	 */
	public GuidesParam getGuidesType(String id) {
		GuidesPanel guidePl = ((GuidesPanel)guidesPanelMap.get(id));
		if(guidePl!=null) {
			return guidePl.getGuidesCanvas().getDataType().getGuidesParam();
		}
		return null;
	}
	//切换指标
	public void switchGuidesType(GuidesParam oldType, GuidesParam newType) {
		Runnable uiThreadBlocker = new GuidesSwitchTask(this,oldType,newType);
		if (SwingUtilities.isEventDispatchThread()){ 
			uiThreadBlocker.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(uiThreadBlocker);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Rebuilds the split-pane layout on the event dispatch thread; the add methods call it after
	 * updating their collections so the new panel is included.
	 */
	public void resetLayout(){
		Runnable uiThreadBlocker = new CanvasPanelLayoutTask(this);
		if (SwingUtilities.isEventDispatchThread()){ 
			uiThreadBlocker.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(uiThreadBlocker);
			} catch (Exception e) {
				
			}
		}
	}
	
	/**
	 * Gives the chart and the coordinate strip a back-reference to this container, and points the
	 * strip at the chart canvas it follows.
	 */
	protected void initWrtcCanvas() {
		this.chartPanel.setCanvasAreaContainer(this);
		this.coorPanel.setCanvasAreaContainer(this);
		this.coorPanel.setChartCanvas(this.chartPanel.getChartCanvas());
	}
	
	@Override
	public void adjustHisDataUnits(int units) {
		if (chartPanel != null) {
			chartPanel.adjustHisDataUnits(units);
			for(int i=0;i<this.guidesPanelList.size();i++) {//副图同步
				((GuidesPanel)(this.guidesPanelList.get(i))).adjustHisDataUnits(units);
			}
			for(int i=0;i<this.trendPanelList.size();i++){
				((TrendPanel)(this.trendPanelList.get(i))).adjustHisDataUnits(units);
			}
		}
	}
	
	public void rePaintWrtc() {
		if (chartPanel != null) {
			chartPanel.rePaintWrtc();
			for(int i=0;i<this.guidesPanelList.size();i++) {//副图同步
				((GuidesPanel)(this.guidesPanelList.get(i))).rePaintWrtc();
			}
		}
	}
	
	public void calcAllCanvasPanelGUIData(){
		this.chartPanel.canvasGUIDataRefresh();
		for(int i=0;i<this.guidesPanelList.size();i++) {
			((GuidesPanel)(this.guidesPanelList.get(i))).canvasGUIDataRefresh();
		}
	}
	
	/**
	 * The chart's zoom is the one getZoomX reports; sub-panels are set to match so their bars line
	 * up horizontally.
	 */
	@Override
	public void adjustZoomX(int zoom) {
		this.chartPanel.adjustZoomX(zoom);
		for(int i=0;i<this.guidesPanelList.size();i++) {
			((GuidesPanel)(this.guidesPanelList.get(i))).adjustZoomX(zoom);
		}
	}
	public int getZoomX(){
		return this.chartPanel.getZoomX();
	}
	@Override
	public void changeCanvasPinState(boolean pinState) {
		this.chartPanel.changeCanvasPinState(pinState);
		for(int i=0;i<this.guidesPanelList.size();i++) {
			((GuidesPanel)(this.guidesPanelList.get(i))).changeCanvasPinState(pinState);
		}
	}
	
	@Override
	public void changeDrawCrossState(boolean drawCrossing) {
		this.chartPanel.changeDrawCrossState(drawCrossing);
		for(int i=0;i<this.guidesPanelList.size();i++) {
			((GuidesPanel)(this.guidesPanelList.get(i))).changeDrawCrossState(drawCrossing);
		}
	}
	
	public boolean isDrawCrossing() {
		
		return this.chartPanel.isDrawCrossing();
	}
	
	public boolean isDrawGridding() {
		
		return this.chartPanel.isDrawGridding();

	}
	
	/**
	 * Turning gridding on also resynchronises the coordinate strip through synCanvasHCoor; turning
	 * it off skips that.
	 */
	@Override
	public void changeDrawGriddingState(boolean drawGridding) {
		this.chartPanel.changeDrawGriddingState(drawGridding);
		
		for(int i=0;i<this.guidesPanelList.size();i++) {
			((GuidesPanel)(this.guidesPanelList.get(i))).changeDrawGriddingState(drawGridding);
		}
		if(drawGridding) {
			this.synCanvasHCoor();
		}
	}
	
	@Override
	public void changeIndentState(boolean indent) {
		this.chartPanel.changeIndentState(indent);
		for(int i=0;i<this.guidesPanelList.size();i++) {
			((GuidesPanel)(this.guidesPanelList.get(i))).changeIndentState(indent);
		}
		for(int i=0;i<this.trendPanelList.size();i++){
			((TrendPanel)(this.trendPanelList.get(i))).changeIndentState(indent);
		}
		validate();
		repaint();
	}
	
	public boolean isSetIndent() {
		
		return this.chartPanel.isSetIndent();

	}
	
	public boolean isNail(){
		return this.chartPanel.isNail();
	}
	
	public void resestAnalyzeStatus(){
	    this.chartPanel.getChartCanvas().getMainArea().removeIncompleteShape();
	}
	
	public void resestAnalyzeRegionStatus(){
	    this.chartPanel.getChartCanvas().getMainArea().clearActiveShape();
	}
	
	public void resestOrdinateStatus(){
	    this.chartPanel.getChartCanvas().getMainArea().clearActiveLine();
	}

	/**
	 * Applies the nail state to the chart, each guides panel and each trend panel, then relayouts.
	 */
	public void changeNailState(boolean nail) {
		this.chartPanel.changeNailState(nail);
		for(int i=0;i<this.guidesPanelList.size();i++) {
			((GuidesPanel)(this.guidesPanelList.get(i))).changeNailState(nail);
		}
		for(int i=0;i<this.trendPanelList.size();i++){
			((TrendPanel)(this.trendPanelList.get(i))).changeNailState(nail);
		}
		validate();
		repaint();
	}
	
	public HCoordinateProperty getHCoordinateProperty() {
		
		return this.coorPanel.getHCoordinateProperty();

	}
	
	public void setHCoordinateProperty(HCoordinateProperty hp) {
			
			this.coorPanel.setHCoordinateProperty(hp);
			this.repaint();
	}
	
	@Override
	public void destroy() {
		this.removeHistoryDataUnitChangeListener(this.maValueChangerListener);
		try{
			this.removeHisDataListenerFromCycleDataCaptain();
		}catch(Exception e){}
	
		try{
			this.removeQuoteChangeListenerToOrigDataCaptain();
		}catch(Exception e){}
		CycleDataCaptain.getInstance().removeHistoryDataLoadProgressListener(
				hisOfferStautsListener);
		try{
			this.chartPanel.destroy();
		}catch(Exception e){}

		for (int i = 0; i < this.guidesPanelList.size(); i++)
			try{
				((GuidesPanel) (this.guidesPanelList.get(i))).destroy();
			}catch(Exception e){}
		for (int i = 0; i < this.trendPanelList.size(); i++)
			try{
				removeTrendListeners((TrendPanel) (this.trendPanelList.get(i)));
			}catch(Exception e){}
	}
	
    @Override
    public void addAnalyzeShape(AnalyzeShape aShape) {
    	if (this.getHistroyDataType().getDataCycle() == HistoryDataType.TIK_CYCLE) {
    		chartPanel.getChartCanvas().clearShapes();
    		chartPanel.canvasGUIDataRefresh();
    		return;
    	}
    	
		this.chartPanel.addAnalyzeShape(aShape);
		this.chartPanel.canvasGUIDataRefresh();
		
	}
    public boolean containsTrends(String title){
    	return trendPanelMap.containsKey(title);
    }
	/**
	 * 增加主图指标线, 如果是独立窗口则调用独立窗口的方法
	 */
	@Override
	public void addGuidesDataLine(GuidesPen guidesPen) {
		if (this.getHistroyDataType().getDataCycle() == HistoryDataType.TIK_CYCLE) {
			return;
		}
		
		GuidesDataType guidesDataType = guidesPen.copyGuidesData();
		if (guidesDataType == null) {
			guidesDataType = new GuidesDataType();
		}
		// Keeps an existing parameter set and creates default parameters from the pen's tag only
		// when none is present.
		guidesDataType
				.setGuidesParam(guidesDataType.getGuidesParam() == null ? new GuidesParam(
						guidesPen.getGuidesTag())
						: guidesDataType.getGuidesParam());

		ChartDataTypeParam hisDataType = this.chartPanel.getChartDataType();
		String instrumentID = hisDataType.getInstrument().getInstrument();
		int futuresCycle = hisDataType.getCycle();
		guidesDataType.setHisDataType(new HistoryDataType(instrumentID,
				futuresCycle, hisDataType.isBid()));
		
		guidesPen.setGuidesData(guidesDataType);
		int type=GuidesUI.getGuidesUI(guidesPen.getGuidesTag()).getType();
		if(type==1) {//主图指标
			this.chartPanel.addGuidesLine(guidesPen);
			// MA values depend on the current data unit, so the MA listener is attached to
			// _eventSpeaker only while the MA guide is shown.
			if(guidesPen.getGuidesTag().equals(MADataCalculator.GUIDES_ID)){
				this.addHistoryDataUnitChangeListener(this.maValueChangerListener);
			}
			//设置指标属性
			TemplateStudiesInfo cfg = this.templateCaptain.loadStudies(guidesPen.getGuidesTag());
			if(cfg!=null){
				try{
					Object savedProperty = cfg.getProperty("GuidesDataLineProperty");
					if(savedProperty instanceof GuidesDataLineProperty){
						this.switchGuidesType(((GuidesDataLineProperty) savedProperty).getGuidesType(), ((GuidesDataLineProperty)savedProperty).getGuidesType());
						//添加指标属性
						this.chartPanel.getChartCanvas().setGuidesDataLineProperty(guidesPen.getGuidesTag()
								, (GuidesDataLineProperty)savedProperty);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			this.chartPanel.canvasGUIDataRefresh();
		}else if(type==2) {//副图指标
			this.addGuidesAsPanel(guidesPen);
		}
	}
	/**
	 * Passes the value to the chart canvas as its line style.
	 */
	public void changeMaValue(int value){
		this.chartPanel.getChartCanvas().setLineStyle(value);
	}
	/**
	 * 删除主图指标线
	 * 
	 * @param guidesTag
	 *            指标标志
	 */
	@Override
	public void delGuidesLine(String guidesTag) {
		this.delGuidesPanel(guidesTag);
		this.chartPanel.delGuidesLine(guidesTag);
		if(guidesTag.equals(MADataCalculator.GUIDES_ID)){
			this.removeHistoryDataUnitChangeListener(this.maValueChangerListener);
		}
		this.chartPanel.canvasGUIDataRefresh();
	}
	
	/**
	 * Removes all sub-panels first, then each non-null main-chart guide; returns early when the
	 * chart reports no guides array.
	 */
	public void delAllGuidesLine() {
		this.deleteAllGuidesPanel();
		GuidesDataType[] types = this.chartPanel.getChartCanvas().getGuidesDataTypes();
		if(types==null){
			return;
		}
		for(int i=0;i<types.length;i++){
			if(types[i]!=null){
				this.chartPanel.delGuidesLine(types[i].getGuidesParam().getGuideID());
			}
		}	
		
	}
	
	public void canvasGUIDataRefresh() {
		
		this.chartPanel.canvasGUIDataRefresh();	
		for(int i=0;i<this.guidesPanelList.size();i++) {
			((GuidesPanel)(this.guidesPanelList.get(i))).canvasGUIDataRefresh();
		}
	}
	
	@Override
	public void delSelectedAnalyzeShape() {
		this.chartPanel.delSelectedAnalyzeShape();
		this.chartPanel.canvasGUIDataRefresh();
		
	}
	
	@Override
	public void delAnalyzePicture(String id) {
		this.chartPanel.delAnalyzePicture(id);
		this.chartPanel.canvasGUIDataRefresh();
		
	}
	/**
	 * Nothing is deleted or refreshed unless a main-chart guides line is selected.
	 */
	public void delSelectedGuidesLine(){
		if(this.chartPanel.getSelectedGuidesLineType()!=null){
			this.chartPanel.delSelectedGuidesLine();
			this.chartPanel.canvasGUIDataRefresh();
		}
	}
	
	/**
	 * Drops the panel from the map and the list and detaches its data listeners before removing
	 * its pane from the split pane, and then relayouts.
	 */
	public void delTrendPanel(String title){
		TrendPanel panel=(TrendPanel)trendPanelMap.get(title);
		if(panel!=null){
			trendPanelMap.remove(title);
			trendPanelList.remove(panel);
			removeTrendListeners(panel);
		}
		int index=canvasPanel.indexOfPane(panel);
		if(index>=0){
			canvasPanel.removePane(index);
		}
		canvasPanel.validate();
		canvasPanel.repaint();
	}

	@Override
	public void setHisLinePen(HisDataLinePainter painter) {

		this.chartPanel.setHisLinePen(painter);
		this.chartPanel.canvasGUIDataRefresh();

	}
	/**
	 * Binds the pen to the instrument held in the hisDataType field. When the guide ID already has
	 * a panel it returns false without building anything; otherwise it wires a new GuidesPanel to
	 * a GuidesPanel2 canvas and hands it to addGuidesPanel.
	 */
	public boolean addGuidesAsPanel(GuidesPen gdp) {		
		GuidesDataType guidesDataType = gdp.copyGuidesData();
		GuidesParam guidesParam = guidesDataType.getGuidesParam();
		guidesDataType.setGuidesParam(guidesParam);
		guidesDataType.setHisDataType(new HistoryDataType(
				hisDataType.getInstrument().getInstrument(), hisDataType
						.getCycle(), hisDataType.isBid()));
		gdp.setGuidesData(guidesDataType);
		Instrument instrument = OrigDataCaptain.getInstance().getInstrument(hisDataType.getInstrument().getInstrument());
		if (!guidesPanelMap.containsKey(guidesParam.getGuideID())) {
			GuidesPanel panel = new GuidesPanel();
			GuidesPanel2 guidesPanel2=new GuidesPanel2(this.templateCaptain,chartPanel.getChartCanvas());
			guidesPanel2.bindComponent(panel);
			panel.setGuidesCanvas(guidesPanel2);
			panel.setCanvasAreaContainer(this);
			// The key includes this container's hashCode, which ties the panel to this container;
			// isSelectComponentCanDel builds its DocRegistry keys the same way.
			panel.setKey("_" + this.hashCode());
			panel.switchGuidesDataStyle(guidesDataType, instrument);
			guidesPanel2.applyPen(gdp);
			return this.addGuidesPanel(panel);
		}
		return false;
	}
	/**
	 * Prepares the pen's data exactly as addGuidesDataLine does, but always routes it to a trend
	 * panel and has no tick-cycle check.
	 */
	public void addTrendataLine(TrendGuidesPen guidesPen) {

		GuidesDataType guidesDataType = guidesPen.copyGuidesData();
		if (guidesDataType == null) {
			guidesDataType = new GuidesDataType();
		}
		guidesDataType
				.setGuidesParam(guidesDataType.getGuidesParam() == null ? new GuidesParam(
						guidesPen.getGuidesTag())
						: guidesDataType.getGuidesParam());

		ChartDataTypeParam hisDataType = this.chartPanel.getChartDataType();
		String instrumentID = hisDataType.getInstrument().getInstrument();
		int futuresCycle = hisDataType.getCycle();
		guidesDataType.setHisDataType(new HistoryDataType(instrumentID,
				futuresCycle, hisDataType.isBid()));

		guidesPen.setGuidesData(guidesDataType);
		this.addTrendAsPanel(guidesPen);
	}
	/**
	 * Returns false for a guide ID that already has a trend panel; otherwise it builds a
	 * TrendResultsCanvas-backed panel and registers it through addTrendPanel.
	 */
	public boolean addTrendAsPanel(TrendGuidesPen gdp) {		
		GuidesDataType guidesDataType = gdp.copyGuidesData();
		GuidesParam guidesParam = guidesDataType.getGuidesParam();
		guidesDataType.setGuidesParam(guidesParam);
		guidesDataType.setHisDataType(new HistoryDataType(
				hisDataType.getInstrument().getInstrument(), hisDataType
						.getCycle(), hisDataType.isBid()));
		gdp.setGuidesData(guidesDataType);
		Instrument instrument = OrigDataCaptain.getInstance().getInstrument(hisDataType.getInstrument().getInstrument());
		if (!trendPanelMap.containsKey(guidesParam.getGuideID())) {
			TrendPanel panel = new TrendPanel();
			TrendResultsCanvas rc = new TrendResultsCanvas(
					this.templateCaptain,
					chartPanel.getChartCanvas());
			rc.setPanel(panel);
			panel.setTrendCanvas(rc);
			panel.switchGuidesDataStyle(guidesDataType, instrument);
			rc.setAllDataLinePen(gdp);
			return this.addTrendPanel(panel);
		}
		return false;
	}
	/**
	 * Rejects a null panel and charts whose cycle is 317. It then rebinds the panel to the chart's
	 * current instrument and cycle, stores it under its guide ID, subscribes it to GuidesService
	 * and copies the chart's view state to it.
	 */
	public boolean addTrendPanel(TrendPanel panel){
		ChartDataTypeParam targetHisDataType = this.chartPanel
				.getChartDataType();
		if (panel == null
				|| targetHisDataType.getCycle() == 317) {
			return false;
		}
		panel.setCanvasAreaContainer(this);
		GuidesDataType guidesDataType=panel.getGuidesDataType();
		guidesDataType.setHisDataType(new HistoryDataType(targetHisDataType
				.getInstrument().getInstrument(), targetHisDataType.getCycle(),
				targetHisDataType.isBid()));
		panel.switchGuidesDataStyle(guidesDataType, targetHisDataType.getInstrument());
		if (!trendPanelMap.containsKey(guidesDataType.getGuidesParam().getGuideID())) {
			trendPanelMap.put(guidesDataType.getGuidesParam().getGuideID(), panel);
			trendPanelList.add(panel);
			this.resetLayout();
			this.addTrendDataListenerToGuidesDataCaption(panel);
			panel.changeIndentState(isSetIndent());
			synCanvasPanel(panel);
			panel.canvasGUIDataRefresh();
			this.validate();
			this.repaint();
			return true;
		}
		return false;
	}
	
	/**
	 * The subscription lets GuidesService push guide results to the panel; removeTrendListeners
	 * reverses it.
	 */
	private void addTrendDataListenerToGuidesDataCaption(TrendPanel panel){
		if(panel!=null){
			GuidesResultListener grl=panel.getTrendDataChangeListener();
			GuidesService.getInstance().subscribe(grl);
		}
	}

	/**
	 * Undoes the subscription the add made: the trend cache listener of an all-guides panel, or
	 * the guides service listener of a trend panel.
	 */
	private void removeTrendListeners(TrendPanel panel){
		if(panel.getCanvas() instanceof TrendAllGuidesPanel){
			GuideTrendStore store=((TrendAllGuidesCanvas)panel.getCanvas().getMainArea()).getGuidesData().getTrendJudge();
			TrendCacheManager.getInstance().removeResultListener(store.getId(), panel.getTrendResultChangeListener());
			panel.destroyTrendResultChangeListener();
		}else{
			GuidesService.getInstance().unsubscribe(panel.getTrendDataChangeListener());
			panel.destroyTrendForecastListener();
		}
	}
	
	/**
	 * All-guides panels are keyed by the pen's guides ID key rather than a single guide ID; a
	 * duplicate key or a cycle-317 chart returns false.
	 */
	public boolean addTrendAllAsPanel(TrendAllGuidesPen pen){
		ChartDataTypeParam targetHisDataType = this.chartPanel
				.getChartDataType();
		if (targetHisDataType.getCycle() == 317) {
			return false;
		}
		if (!trendPanelMap.containsKey(pen.getGuidesIDKey())) {
			TrendPanel panel = new TrendPanel();
			TrendAllGuidesPanel rc = new TrendAllGuidesPanel(
					this.templateCaptain,
					chartPanel.getChartCanvas());
			rc.attachTo(panel);
			panel.setTrendAllCanvas(rc);
			panel.switchGuidesDataStyle();
			rc.setGuidesData(pen);
			return this.addTrendAllGuidesPanel(panel);
		}
		return false;
	}
	
	/**
	 * Like addTrendPanel, but it reads the key from the panel's TrendAllGuidesCanvas and wires the
	 * panel to TrendCacheManager instead of GuidesService.
	 */
	public boolean addTrendAllGuidesPanel(TrendPanel panel){
		ChartDataTypeParam targetHisDataType = this.chartPanel
		.getChartDataType();
		
		if (panel == null||targetHisDataType.getCycle() == 317) {
			return false;
		}
		panel.setCanvasAreaContainer(this);
		panel.switchGuidesDataStyle();
		
		String key = ((TrendAllGuidesCanvas)panel.getCanvas().getMainArea()).getGuidesData().getGuidesIDKey();
		if (!trendPanelMap.containsKey(key)) {
			trendPanelMap.put(key, panel);
			trendPanelList.add(panel);
			this.resetLayout();
			this.addTrendResultChangeListenerToGuides(panel);
			panel.changeIndentState(isSetIndent());
			synCanvasPanel(panel);
			panel.canvasGUIDataRefresh();
			this.validate();
			this.repaint();
			return true;
		}
		return false;
	}
	
	/**
	 * Sets a WeightedGuideTrend as the shared TrendCacheManager's computer and adds one MACD
	 * parameter set to the panel's store. It then registers the store, and passes the result
	 * returned by addResultListener straight to the panel so it has data before the first change
	 * event.
	 */
	private void addTrendResultChangeListenerToGuides(TrendPanel panel){
		if(panel!=null){
			TrendResultListener trl=panel.getTrendResultChangeListener();
			GuideTrendStore store=((TrendAllGuidesCanvas)panel.getCanvas().getMainArea()).getGuidesData().getTrendJudge();
			WeightedGuideTrend guideTrend = new WeightedGuideTrend();
			TrendCacheManager.getInstance().setComputer(guideTrend);
			GuidesDataType guidesData=new GuidesDataType();
			HistoryDataType hdt=this.getHistroyDataType();
			GuidesParam guidesParam = new GuidesParam("MACD");
			// MACD periods 12, 26 and 9, bound to the chart's current history type and passed to
			// GuideTrendParam with a second argument of 1.
			guidesParam.setParam("LowerPeriod", 12.0);
			guidesParam.setParam("UpperPeriod", 26.0);
			guidesParam.setParam("SignalPeriod", 9.0);
			guidesData.setGuidesParam(guidesParam);
			guidesData.setHisDataType(hdt);
			store.putParam(new GuideTrendParam(guidesData, 1d));
			TrendCacheManager.getInstance().addStore(store);
			store.getParams();
			
			panel.updataTrendResult(TrendCacheManager.getInstance().addResultListener(store.getId(), trl));
		}
	}
	/**
	 * Registers a sub-panel under its guide ID after rebinding it to the chart's instrument and
	 * cycle. It returns false for null or a duplicate ID, and otherwise wires the tracking
	 * listeners, syncs the view state, publishes the new guides list and applies any saved
	 * template property.
	 */
	public boolean addGuidesPanel(GuidesPanel panel) {		
		if (panel == null) {
			return false;
		}
		panel.canvas.setCanvasProperty(this.getCanvasProperty());
		panel.setCanvasAreaContainer(this);
		GuidesDataType guidesDataType=panel.getGuidesDataType();
		ChartDataTypeParam targetHisDataType = this.chartPanel.getChartDataType();
		guidesDataType.setHisDataType(new HistoryDataType(targetHisDataType
				.getInstrument().getInstrument(), targetHisDataType.getCycle(),
				targetHisDataType.isBid()));
		panel.switchGuidesDataStyle(guidesDataType, targetHisDataType.getInstrument());
		if (!guidesPanelMap.containsKey(guidesDataType.getGuidesParam().getGuideID())) {
			guidesPanelMap.put(guidesDataType.getGuidesParam().getGuideID(), panel);
			guidesPanelList.add(panel);
			this.resetLayout();
			// The tracking pen follows the container's data unit, and unit changes on this panel
			// flow back through the shared unit listener.
			this.addHistoryDataUnitChangeListener(panel.canvas.getTrackPenListener());//画布容器
			panel.canvas.setUnitChangeListener(this.getUnitChangeListener());//跟踪笔
			panel.changeIndentState(isSetIndent());
			synCanvasPanel(panel);
			synCanvasHCoor();
			panel.canvasGUIDataRefresh();
			this.validate();
			this.repaint();
			// 设置GuidesPanel其它的GuidesDataType信息
			ArrayList alTmp = new ArrayList();
			Collection c = this.guidesPanelMap.values();
			Iterator it = c.iterator();
			while (it.hasNext()) {
				GuidesPanel gp1 = (GuidesPanel) it.next();
				if (gp1.getGuidesDataType() != null)
					alTmp.add(gp1.getGuidesDataType());
			}
			// Type changes made on this panel reach guidesDataTypeChanged, which switches the
			// guide's parameters.
			panel.canvas.eventSpeaker.addGuidesDataTypeListener(this);
			this._eventSpeaker.fireGuidesListChanged((GuidesDataType[]) (alTmp
					.toArray(new GuidesDataType[0])));
			panel.addMouseListener(new GuidesPanelPopupListener(this,panel));
			//设置指标属性
			TemplateStudiesInfo cfg=null;
			// A template lookup failure is printed and the panel is kept with default styling.
			try{
				cfg = this.templateCaptain.loadStudies(guidesDataType.getGuidesParam().getGuideID());
			}catch(Exception e){
				e.printStackTrace();
			}
			WrtcCanvasProperty tci=this.getCanvasProperty();
			if(cfg!=null){
				try{
					Object savedProperty = cfg.getProperty("GuidesDataLineProperty");
					if(savedProperty instanceof GuidesDataLineProperty){
						GuidesParam gpar = ((GuidesDataLineProperty) savedProperty).getGuidesType();
						//设置指标参数属性
						if(gpar!=null&&panel!=null) {
							panel.getGuidesCanvas().setDataLineProperty((GuidesDataLineProperty) savedProperty);
							this.switchGuidesType(gpar, ((GuidesDataLineProperty) savedProperty).getGuidesType());
							//设置画布属性
							if(tci!=null) {
								panel.getGuidesCanvas().setCanvasProperty(tci);
								panel.getGuidesCanvas().setOrdinateAreaProperty(this.getOrdinateProperty());
							}
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			return true;
		}
		return false;
	}
	
	public HistoryDataType getHistroyDataType() {
		
		return this.chartPanel.getHisDataType();
	}
	
	public DataUnitRange getCanvasDataUnitsRange() {
		return this.chartPanel.getChartCanvas().getDataSource();
	}
	/**
	 * Copies the chart's position and view state to one panel. The start unit is the canvas unit
	 * when that is zero or less, and the first data unit otherwise: for example, canvas unit 0
	 * passes 0, while canvas unit 120 with first data unit 35 passes 35.
	 */
	private void synCanvasPanel(CanvasPanel canvasP){
		//起始单位
		DataUnitRange dur=this.getCanvasDataUnitsRange();
		int unit=dur.getCanvasUnit();
		if(unit>0){
			unit=dur.getFirstDataUnit();
		}
		if (canvasP != null) {
			canvasP.adjustHisDataUnits(unit);
			canvasP.changeDrawCrossState(this.isDrawCrossing());
			canvasP.changeDrawGriddingState(this.isDrawGridding());
			canvasP.adjustZoomX(this.getZoomX());
			canvasP.changeIndentState(this.isSetIndent());
			//铅直线距离起始单位
			canvasP.canvas.setCrossLineUnit(this.chartPanel.getCrossLineHisDataUnit());
			canvasP.canvas.setOrdinateAreaProperty(this.getOrdinateProperty());
			canvasP.canvas.setCanvasProperty(this.getCanvasProperty());
			canvasP.canvas.setCrossLineProperty(this
					.getCrossLineLabelProperty());
			canvasP.repaint();
		}
		
	}
	/**
	 * Rekeys an existing panel under the new guide ID and restyles it; the list entry is the same
	 * object, so it needs no change. Nothing happens when the old ID has no panel.
	 */
	public void replaceGuidesPanel(GuidesDataType oldGuidesData, GuidesDataType newGuidesData) {
		GuidesPanel panel=(GuidesPanel)(this.guidesPanelMap.remove(oldGuidesData.getGuidesParam().getGuideID()));
		
		if (panel == null)
			return;

		panel.switchGuidesDataStyle(newGuidesData,panel.getInstrument());
		this.guidesPanelMap.put(newGuidesData.getGuidesParam().getGuideID(),
				panel);
		ArrayList alTmp = new ArrayList();
		Collection c = this.guidesPanelMap.values();
		Iterator it = c.iterator();
		while (it.hasNext()) {
			GuidesPanel gp1 = (GuidesPanel) it.next();
			if (gp1.getGuidesDataType() != null)
				alTmp.add(gp1.getGuidesDataType());
		}
		this._eventSpeaker.fireGuidesListChanged((GuidesDataType[]) (alTmp
				.toArray(new GuidesDataType[0])));
	}
	
	/**
	 * Unregisters the chart's history and cumulate listeners from CycleDataCaptain before
	 * destroying them, so the captain holds no destroyed listener.
	 */
	final void removeHisDataListenerFromCycleDataCaptain() {
		HistoryDataListener hisDataListener = this.chartPanel
				.getHisDataListener();
		HistoryDataCumulateListener hisDataCumulateListener = this.chartPanel
				.getHisDataCumulateListener();
		CycleDataCaptain.getInstance().removeHistoryDataListener(hisDataListener);
		CycleDataCaptain.getInstance().removeHistoryDataCumulateListener(hisDataCumulateListener);//移除叠加监听
		this.chartPanel.destroyHisDataListener();//销毁数据监听器
		this.chartPanel.destroyHisDataCumulateListener();
	}
	
	/**
	 * Registration failures are printed, and the chart then gets no history updates.
	 */
	final void addHisDataListenerToCycleDataCaptain() {
		 HistoryDataListener hisDataListener = this.chartPanel.getHisDataListener();
		 HistoryDataCumulateListener  hisDataCumulateListener=this.chartPanel.getHisDataCumulateListener();
		 try {
		 CycleDataCaptain.getInstance().addHistoryDataListener(hisDataListener);//初始数据
		 CycleDataCaptain.getInstance().addHistoryDataCumulateListener(hisDataCumulateListener);//增加叠加监听器
		 } catch (Exception ex) {
			 ex.printStackTrace();
		 }
	}
	
	public HistoryData getHistoryDataFormUnit(int aUnit) {
		return this.chartPanel.getChartCanvas().getHistoryData(aUnit);
	}
	
	/**
	 * After registering, it pushes the instrument's current quote at once, so the chart shows a
	 * price before the next quote arrives.
	 */
	final void addQuoteChangeListenerToOrigDataCaptain() {
		
		QuoteReceiver quoteDataListener = this.chartPanel.getQuoteDataListener();
		OrigDataCaptain.getInstance().addQuoteReceiver(quoteDataListener);
		String instrumentID = quoteDataListener.getInstrument();
		QuoteData quoteData = OrigDataCaptain.getInstance().getQuoteData(
				instrumentID);
		this.chartPanel.receiveQuote(quoteData);
	}

	
	/**
	 * Unregisters before destroying, as with the history listeners.
	 */
	final void removeQuoteChangeListenerToOrigDataCaptain() {

		  QuoteReceiver aOrigDataListener =
		           this.chartPanel.getQuoteDataListener();
		    OrigDataCaptain.getInstance().removeQuoteReceiver(aOrigDataListener);
		  this.chartPanel.destroyQuoteDataListener();
	
	}
	
	/**
	 * The list is copied to an array so the background task sees a fixed set even if panels are
	 * added or removed meanwhile.
	 */
	final void addAllGuidesPanelDataListener() {
		// 副图
		GuidesPanel[] guidesPanelArray= (GuidesPanel[]) this.guidesPanelList.toArray(new GuidesPanel[0]);
		GuidesDataNotifyTask notifyTask = new GuidesDataNotifyTask(this,guidesPanelArray);
		execService.execute(notifyTask);
	}
	
	/**
	 * 切换数据主类型
	 */
	@Override
	public void switchChartDataType(ChartDataTypeParam hisDataType) {
		Runnable uiThreadBlocker = new ChartDataTypeChangeTask(this,hisDataType);
		if (SwingUtilities.isEventDispatchThread()){ 
			uiThreadBlocker.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(uiThreadBlocker);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
    
    /**
     * Reapplies the stored hisDataType field through switchChartDataType.
     */
    public void refreshCanvasChartDataType(){
    	this.switchChartDataType(this.hisDataType);
    }
	public void recHisData(HistoryData[] hisDatas) {
		// Null is replaced by an empty array, so the chart is cleared rather than left with old
		// data.
		this.chartPanel.updateHisData(hisDatas == null ? new HistoryData[0]
				: hisDatas);
		this.chartPanel.canvasGUIDataRefresh();
	}
	
	/**
	 * Blocking event-dispatch-thread wrapper around the coordinate-strip update.
	 */
	protected void synCanvasHCoor() {
		Runnable uiThreadBlocker = new GriddingCoorUpdateTask(this);
		if (SwingUtilities.isEventDispatchThread()){ 
			uiThreadBlocker.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(uiThreadBlocker);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Any exception from the removal task is discarded.
	 */
	public void delSelectedGuidesPanel(){
		Runnable uiThreadBlocker = new GuidesPanelRemover(this);
		if (SwingUtilities.isEventDispatchThread()){ 
			uiThreadBlocker.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(uiThreadBlocker);
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Removes the sub-panel for one guide tag on the event dispatch thread; failures are printed.
	 */
	private void delGuidesPanel(String guidesTag){
		Runnable uiThreadBlocker = new GuidesPanelIdRemover(this,guidesTag);
		if (SwingUtilities.isEventDispatchThread()){ 
			uiThreadBlocker.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(uiThreadBlocker);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {

	}

	
	@Override
	public void mouseEntered(MouseEvent e) {

	}

	
	@Override
	public void mouseExited(MouseEvent e) {

	}

	
	@Override
	public void mousePressed(MouseEvent e) {
		if (this.selectedCanvasPanel != null) {
			if (this.selectedCanvasPanel != this.chartPanel)
				this.chartPanel.mousePressed(e);
			for (int i = 0; i < guidesPanelList.size(); i++)
				if ((CanvasPanel) guidesPanelList.get(i) != this.selectedCanvasPanel) {
					((CanvasPanel) guidesPanelList.get(i)).mousePressed(e);
				}
		}
		this.coorPanel.repaint();
	}

	
	@Override
	public void mouseReleased(MouseEvent e) {

	}
	
	/**
	 * These add and remove pairs register on the chart canvas's own eventSpeaker or dispatcher,
	 * not on the container's _eventSpeaker.
	 */
	public void addCrossStateListener(DrawCrossStateListener drawCrossStateListener) {
		chartPanel.getChartCanvas().eventSpeaker.addDrawCrossStateListener(drawCrossStateListener);
	}

	public void removeCrossStateListener(DrawCrossStateListener drawCrossStateListener) {
		chartPanel.getChartCanvas().eventSpeaker.removeDrawCrossStateListener(drawCrossStateListener);
	}

	public void addGriddingStateListener(ToggleListener drawGriddingStateListener) {
		chartPanel.getChartCanvas().eventSpeaker.addShowStateListener(drawGriddingStateListener);
	}
	
	public void removeGriddingStateListener(ToggleListener drawGriddingStateListener) {
		chartPanel.getChartCanvas().eventSpeaker.removeShowStateListener(drawGriddingStateListener);
	}
	
	public void analyzeShapeDataChange(TrendResult[] trs,String id){
		this.chartPanel.analyzeShapeDataChange(trs,id);
	}

	public void addIndentStateListener(FlagListener indentStateListener) {
		chartPanel.getChartCanvas().eventSpeaker.addEnableStateListener(indentStateListener);
	}

	public void removeIndentStateListener(FlagListener indentStateListener) {
		chartPanel.getChartCanvas().eventSpeaker.removeEnableStateListener(indentStateListener);
	}

	public void addNailStateListener(EnabledListener nailStateListener) {
		chartPanel.getChartCanvas().eventSpeaker.addLockStateListener(nailStateListener);
	}

	public void removeNailStateListener(EnabledListener nailStateListener) {
		chartPanel.getChartCanvas().eventSpeaker.removeLockStateListener(nailStateListener);
	}

	public void addHisDataTypeListener(ChartDataTypeListener hisDataTypeListener) {
		chartPanel.getChartCanvas().dispatcher
				.addChartDataUpdateListener(hisDataTypeListener);
	}

	public void removeHisDataTypeListener(ChartDataTypeListener hisDataTypeListener) {
		chartPanel.getChartCanvas().dispatcher.removeChartDataUpdateListener(hisDataTypeListener);
	}

	public void addHisDataUnitsChangeListener(CanvasAreaListener canvasAreaListener) {
		chartPanel.getChartCanvas().eventSpeaker.addCommDataListener(canvasAreaListener);
	}

	public void addGuidesDataTypeChangeListenerToChart(GuidesDataTypeListener dataTypeListener) {
		chartPanel.getChartCanvas().eventSpeaker.addGuidesDataTypeListener(dataTypeListener);
	}

	public void removeGuidesDataTypeChangeListenerFromChart(GuidesDataTypeListener dataTypeListener) {
		chartPanel.getChartCanvas().eventSpeaker.removeGuidesDataTypeListener(dataTypeListener);
	}

	public void addGuidesDataTypeChangeListenerToGuides(GuidesPanel currentGuidesPanel,GuidesDataTypeListener dataTypeListener) {
		currentGuidesPanel.canvas.eventSpeaker.addGuidesDataTypeListener(dataTypeListener);
	}
	
	/**
	 * Listeners added here are notified by fireHistoryDataUnitChanged and
	 * fireCurrentUnitHisDataChanged below.
	 */
	public void addHistoryDataUnitChangeListener(HistoryDataListener2 listener) {
		 this._eventSpeaker.addHistoryListener(listener);
	}
	
	public void removeHistoryDataUnitChangeListener(HistoryDataListener2 listener) {
		 this._eventSpeaker.removeHistoryListener(listener);
	}
	
	public void fireHistoryDataUnitChanged(int aUnit) {
		this._eventSpeaker.fireUnitsChanged(aUnit);
	}
	
	public void fireCurrentUnitHisDataChanged(HistoryData data) {
		this._eventSpeaker.fireHistoryDataChanged(data);
	}
	
	public void removeGuideDataTypeChangeListenerFromGuides(GuidesPanel currentGuidesPanel, GuidesDataTypeListener dataTypeListener) {
		currentGuidesPanel.canvas.eventSpeaker.removeGuidesDataTypeListener(dataTypeListener);
	}

	public void addCrossLineLocateChangeListener(CrossLineLocateListener listener) {
		
		chartPanel.getChartCanvas().eventSpeaker.addCrossLineLocateListener(listener);
	}
	

	public void removeCrossLineLocateChangeListener(CrossLineLocateListener listener) {
		
		chartPanel.getChartCanvas().eventSpeaker.removeCrossLineLocateListener(listener);
	}
	
	public void removeHisDataUnitsChangeListener(CanvasAreaListener canvasAreaListener) {
		chartPanel.getChartCanvas().eventSpeaker.removeCommDataListener(canvasAreaListener);
	}

	/**
	 * Main-chart guides take priority; the sub-panel map is checked only when the chart has no
	 * line with that ID, and null is returned when neither has it.
	 */
	public GuidesDataLine getGuidesDataLine(String guidesID){
		GuidesDataLine gdl = chartPanel.getChartCanvas().getGuidesLine(guidesID);
		if(gdl==null){
			GuidesPanel panel = (GuidesPanel)guidesPanelMap.get(guidesID);
			if(panel!=null){
				return panel.getGuidesCanvas().getDataLine();
			}
		}
		return gdl;
	}
	
	/**
	 * Main-chart lines come first, then one line per sub-panel in list order; a null chart array
	 * just contributes nothing.
	 */
	public GuidesDataLine[] getAllGuidesDataLine(){
		// 每次重新收集，避免重复累积
		this.guidesDataLineList.clear();
		GuidesDataLine[] gdls = this.chartPanel.getAllGuidesDataLine();
		if(gdls!=null){
			for(int i=0;i<gdls.length;i++){
				this.guidesDataLineList.add(gdls[i]);
			}
		}
		for(int i=0;i<this.guidesPanelList.size();i++){
			GuidesDataLine gdl = ((GuidesPanel)guidesPanelList.get(i)).getGuidesCanvas().getDataLine();
			this.guidesDataLineList.add(gdl);
		}
		return (GuidesDataLine[])this.guidesDataLineList.toArray(new GuidesDataLine[0]);
	}
	
	HistoryData getHistoryDataByIndex(int ind){
		return this.chartPanel.getHistoryDataByIndex(ind);
	}
	
	int getCrossLineHisDataUnit() {
		return this.chartPanel.getCrossLineHisDataUnit();
	}
	
	public void setCrossDrawState(boolean drawCross) {
		this.chartPanel.setCrossDrawState(drawCross);
	}
	
	public void setCrossLabelDrawState(boolean drawCrossLabel) {
		this.chartPanel.setCrossLabelDrawState(drawCrossLabel);	
	}

	public int getHistoryDataUnitFormMouse(Point location) {

       return this.chartPanel.getChartCanvas().getIndexAt(location);	
	}
	
	Point getCrossLineLocation() {
		return this.chartPanel.getCrossLineLocation();
	}
	
	/**
	 * A type change on a sub-panel is handled as a parameter switch from the current to the new
	 * parameters.
	 */
	@Override
	public void guidesDataTypeChanged(GuidesDataType currentGuidesDataType,GuidesDataType newGuidesDataType) {
		this.switchGuidesType(currentGuidesDataType.getGuidesParam(), newGuidesDataType.getGuidesParam());
	}
	
	public OrdinateAreaProperty getOrdinateProperty(){
		return this.chartPanel.getChartCanvas().getOrdinateAreaProperty();
	}
	
	public HistoryData[] getHistoryDatas(){
		return this.chartPanel.getHistoryDatas();
	}
	/**
	 * Updates the chart and each guides panel, refreshing each panel's GUI data; trend panels are
	 * not touched.
	 */
	public void setOrdinateProperty(OrdinateAreaProperty property){
		this.chartPanel.getChartCanvas().setOrdinateAreaProperty(property);
		for(int i=0;i<guidesPanelList.size();i++){
			GuidesPanel panel=(GuidesPanel)guidesPanelList.get(i);
			panel.canvas.setOrdinateAreaProperty(property);
			panel.canvasGUIDataRefresh();
		}
	}
	public WrtcCanvasProperty getCanvasProperty(){
		return this.chartPanel.getChartCanvas().getCanvasProperty();
	}
	/**
	 * Also reapplies the chart's cross-line property to each guides panel and passes the property
	 * to the coordinate strip's canvas.
	 */
	public void setCanvasProperty(WrtcCanvasProperty property){
		this.chartPanel.getChartCanvas().setCanvasProperty(property);
		for(int i=0;i<guidesPanelList.size();i++){
			GuidesPanel panel=(GuidesPanel)guidesPanelList.get(i);
			panel.canvas.setCanvasProperty(property);
			panel.canvas.setCrossLineProperty(this.getCrossLineLabelProperty());
		}
		this.coorPanel.getCanvas().setCanvasProperty(property);
	}
	public CrossLineProperty getCrossLineLabelProperty(){
		return this.chartPanel.getChartCanvas().getMainArea().getMainComponent().getCrossLineProperty();
	}
	
	@Override
	public void mouseDragged(MouseEvent e) {

	}

	
	@Override
	public void mouseMoved(MouseEvent aEvent) {
		if (aEvent.getSource() != this.chartPanel) {
			this.chartPanel.mouseMoved(aEvent);
			this.chartPanel.setFocusOwner(false);//去掉主图焦点
			
		}
		for (int i = 0; i < guidesPanelList.size(); i++)
			if ((CanvasPanel) guidesPanelList.get(i) != aEvent.getSource()) {
				((CanvasPanel) guidesPanelList.get(i)).mouseMoved(aEvent);
			}
		this.coorPanel.repaint();
	}
	
	/**
	 * The five KeyBinding actions bring their own keystrokes and conditions; the arrow keys fire
	 * while any descendant of the component has focus.
	 */
	private void registerKeyBoardAction(JComponent component) {		
		this.registerKeyStroke(component,new DeleteSelectionAction(this));		
		this.registerKeyStroke(component,new ZoomInKeyAction(this));		
		this.registerKeyStroke(component,new ZoomOutKeyAction(this));		
		this.registerKeyStroke(component,new ToggleCrossKeyAction(this));		
		this.registerKeyStroke(component,new ToggleGriddingKeyAction(this));		
		
		component.registerKeyboardAction(this.leftKeyListener,
				 KeyStrokeUtil.createKeyStroke(KeyEvent.VK_LEFT,0),
				 JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		component.registerKeyboardAction(this.rightKeyListener,
				KeyStrokeUtil.createKeyStroke(KeyEvent.VK_RIGHT,0),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	}
	
	public void registerKeyStroke(JComponent comp,KeyBinding keyBinding){
		// The binding's getModifiers value is passed as the focus-condition argument of
		// registerKeyboardAction.
		comp.registerKeyboardAction(keyBinding, keyBinding.getKeyStroke(), keyBinding.getModifiers());
	}
	
	/**
	 * Created lazily and reused, so the chart and every sub-panel share one unit-change listener.
	 */
	final HistoryDataListener2 getUnitChangeListener(){
		if(this.historyDataUnitChangeListener==null){
			this.historyDataUnitChangeListener=new UnitChangeListener(this);
		}
		return this.historyDataUnitChangeListener;
	}
	private HistoryDataListener2 historyDataUnitChangeListener=null;
	
	/**
	 * True when an analysis shape or guides line is selected, or a guides panel is selected. For
	 * the chart panel it is true only when the current ordinate or region document is visible,
	 * with both managers looked up by name plus this container's hashCode. In every other case it
	 * returns false.
	 */
	public boolean isSelectComponentCanDel(){
		BaseCanvasComponent comp = this.getSelectedComponent();
		CanvasPanel canvasPanel = this.selectedCanvasPanel;
		if(comp==null&&canvasPanel==null){
			return false;
		}
		if(comp instanceof AnalyzeShape||(comp instanceof GuidesDataLine)
				||(canvasPanel instanceof GuidesPanel)){
			return true;
		}else if(canvasPanel instanceof ChartPanel){
			OrdinateDocManager ordinateDocManager = (OrdinateDocManager)DocRegistry
			.getInstance().get(OrdinateDocManager.docName+"_"+this.hashCode());
			OrdinateDoc ordinateDoc = ordinateDocManager.getCurrent();
			RegionDocManager regionDocManager = (RegionDocManager)DocRegistry
			.getInstance().get(RegionDocManager.docName + "_" + this.hashCode());
			RegionDoc regionDoc = regionDocManager.getCurrent();
			if (ordinateDoc != null && ordinateDoc.isVisible()) {
				return true;
			}else if (regionDoc != null && regionDoc.isVisible()) {
				return true;
			}else{
				return false;
			}
		}
		if(comp!=null&&canvasPanel!=null){
			return false;
		}
		return false;
	}
	/**
	 * Hands the price-line canvas to the main chart area's addPriceLine.
	 */
	public void addLinePicture(PriceLineCanvas canvas){
		// The canvas area must be a chart ChartCanvas, because the cast fails otherwise.
		allone.wrtc.frame.canvas.chart.ChartCanvas chartArea=(allone.wrtc.frame.canvas.chart.ChartCanvas)chartPanel.getChartCanvas().getMainArea();
		chartArea.addPriceLine(canvas);
	}

	/**
	 * Shows "Loading..." in place of the canvas area while history data loads, and puts the canvas
	 * back or shows the failure text when loading ends.
	 */
	class HisDataOfferStatusListenerForCanvasContainer extends AbstractHistoryDataLoadProgressListener {
		/**
		 * Lets the load tasks reach the enclosing container through this listener.
		 */
		final CanvasAreaContainer canvasAreaContainer = CanvasAreaContainer.this;

		/**
		 * Tracks loading progress for the given history data type.
		 */
		HisDataOfferStatusListenerForCanvasContainer(HistoryDataType type) {
			super(type);
		}

		/**
		 * invokeLater queues the label change on the event dispatch thread and returns at once, so
		 * the loader does not wait for Swing.
		 */
		public void startLoadHistoryData() {
			SwingUtilities.invokeLater(new HisDataLoadingTask(this));
		}

		/**
		 * The result is handed to the task, which decides between restoring the canvas and showing
		 * the failure text.
		 */
		public void loadHistoryDataFinished(HistoryDataLoadResult result) {
			SwingUtilities.invokeLater(new HisDataLoadResultTask(this, result));
		}
	}
}
