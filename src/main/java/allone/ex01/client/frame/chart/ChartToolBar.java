/*
 * Builds and owns the chart command bar and keeps its controls tied to one chart container at a
 * time. The constructor creates the dockable bar once through getCommandBar, and every button
 * action reads this object's container field at click time. setCanvas swaps containers: it
 * detaches listeners from the old one, rebuilds the cycle and guides menus for the new one,
 * reattaches listeners, enables the controls and copies the new container's indent, grid and
 * cross-hair states into the toggles. Until a non-null container is set, every control stays
 * disabled. Period buttons share a ButtonGroup and a highlight list, so only the active period is
 * shown in black.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.MainFrameDockableBar;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.search.InstrumentItem;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.util.JEDIUIUtil;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.component.CycleMenu;
import allone.wrtc.frame.canvas.component.GuidesMenu;
import allone.wrtc.frame.canvas.config.GlobeParamSet;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import com.jidesoft.action.CommandBar;
import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.JideSplitButton;
import com.jidesoft.swing.JideToggleButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import unnamed.ChartConfig;
import unnamed.ChartDataTypeListener;
import unnamed.FlagListener;
import unnamed.GuidesListener;
import unnamed.ToggleListener;

/**
 * 用以管理曲线工具栏
 */
public class ChartToolBar {


    //统一的对象锁
    private static Object lock = new Object();

    /**
     * 缩进/不缩进步骤
     */
    JideToggleButton indentToggle;

    /**
     * 网格线开关
     */
    JideToggleButton griddingToggle;
    /**
     * 准星线开关
     */
    JideToggleButton crossLineToggle;

    /**
     * Its OrdinateAction starts a new ordinate document for the current container.
     */
    private JideButton ordinateButton;

    /**
     * 曲线缩放
     */
    private JideButton zoomOutButton;
    /**
     * Its ZoomInAction lowers the container's zoom factor by one per click.
     */
    private JideButton zoomInButton;

    /**
     * 删除动作
     */
    private JideButton delButton;

    /**
     * 分析线绘制
     */
    private JideButton dypassButton;
    /**
     * The drawing-tool buttons below each add one new analysis shape to the container per click.
     */
    private JideButton gannDownButton;
    private JideButton gannUpButton;
    private JideButton goldenArchButton;
    private JideButton horizontalButton;
    private JideButton regressionButton;
    private JideButton tangentButton;
    private JideButton textRectButton;

    /**
     * 曲线类型选择
     */
    private JideButton klineButton;
    /**
     * Shares ChartSelectAction with klineButton and differs only by the "POLELINE" key.
     */
    private JideButton poleLineButton;

    /**
     * 周期选择
     */
    private JideButton weekButton;
    /**
     * Period fields are declared as JideButton but built as JideToggleButton in initButtons, so
     * they keep a selected state inside cycleGroup.
     */
    private JideButton m5Button;
    private JideButton m10Button;
    private JideButton m15Button;
    private JideButton m30Button;
    private JideButton dayButton;
    private JideButton m1Button;
    private JideButton h1Button;
    private JideButton h2Button;
    /**
     * Each period button is matched to a cycle code both in TimeSelectAction and in
     * syncCycleSelection, so the two must change together.
     */
    private JideButton h4Button;

    //区域分析
    private JideButton analyzeRegionButton;


    //黄金分割线

    private JideButton goldenSectionButton;

    /**
     * Added to the bar and to cycleGroup only when ChartConfig.isMnLineBtnVisible() is true, but
     * it is still created and enabled or disabled with the rest.
     */
    private JideButton monthButton;
    private JideButton fibonacciButton;

    /**
     * 模板button
     */
    private JideSplitButton templateButton;

    /**
     * 包含所有周期button的ButtonGroup
     */
    private ButtonGroup cycleGroup;

    //工具条
    private CommandBar commandBar;

    //对应的画布视图
    CanvasAreaContainer container;

    //监听器
    private ToggleListener griddingListener;
    /**
     * The four listener fields keep the exact instances setCanvas registers, so the same objects
     * can be removed from the old container on a switch.
     */
    private unnamed.DrawCrossStateListener crossListener;
    private FlagListener indentListener;
    private ChartDataTypeListener hisDataTypeListener;
    /**
     * Split button whose popup, from ExtraMenuCustomizer, is given this toolbar; newChartMenu
     * holds the instrument entries.
     */
    private JideSplitButton newChartButton;

    /**
     * Guides and cycle split buttons get their popup content from customizers that are handed this
     * toolbar.
     */
    private JideSplitButton guidesButton;
    private JideSplitButton cycleButton;

    //guides menu
    GuidesMenu guidesMenu;
    /**
     * Rebuilt for every new container in initCycleMenu; its data-type listener is registered on
     * that container and removed again in setCanvas.
     */
    CycleMenu cycleMenu;
    /**
     * Filled once at construction from the instrument tree by addInstrumentMenuItems.
     */
    JMenu newChartMenu;


    /**
     * The top panel passed to the constructor.
     */
    ChartTopPanel chartPanel;
    /**
     * Raw list of the period toggles that highlightButton recolors; only JideButtons are added to
     * it, which the casts in highlightButton rely on.
     */
    ArrayList buttons = new ArrayList();

    /**
     * 构造器
     */
    public ChartToolBar(ChartTopPanel chartCenterPanel) {
        this.chartPanel = chartCenterPanel;
        // getCommandBar builds the bar on this first call. The container is still null here, so
        // every control ends up disabled.
        getCommandBar();
    }

    /**
     * 生成工具条条目
     */
    private void buildToolBar() {
        //初始化各按钮
        initNewChartButton();
        // All four init steps must run before the adds below, because Container.add throws on a
        // null component.
        initGuidesAndCycleButtons();
        initButtons();
        initListeners();

        // The order of the adds is the on-screen order: view toggles, delete and zoom, drawing
        // tools, line type, the menu buttons, then the period buttons. Struts are 3 px between
        // tools, 2 px between period buttons and 5 px before the new-chart button.
        commandBar.add(indentToggle);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(crossLineToggle);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(griddingToggle);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(delButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(zoomOutButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(zoomInButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(tangentButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(dypassButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(gannDownButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(gannUpButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(goldenArchButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(horizontalButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(ordinateButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(goldenSectionButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(fibonacciButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(analyzeRegionButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(regressionButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(textRectButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(klineButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(poleLineButton);
        commandBar.add(Box.createHorizontalStrut(5));
        commandBar.add(newChartButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(guidesButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(cycleButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(templateButton);
        commandBar.add(Box.createHorizontalStrut(3));
        commandBar.add(m1Button);
        commandBar.add(Box.createHorizontalStrut(2));
        commandBar.add(m5Button);
        commandBar.add(Box.createHorizontalStrut(2));
        commandBar.add(m15Button);
        commandBar.add(Box.createHorizontalStrut(2));
        commandBar.add(m30Button);
        commandBar.add(Box.createHorizontalStrut(2));
        commandBar.add(h1Button);
        commandBar.add(Box.createHorizontalStrut(2));

        //增加2小时和4小时
        commandBar.add(h2Button);
        commandBar.add(Box.createHorizontalStrut(2));
        commandBar.add(h4Button);
        commandBar.add(Box.createHorizontalStrut(2));

        commandBar.add(dayButton);
        commandBar.add(Box.createHorizontalStrut(2));
        commandBar.add(weekButton);
        commandBar.add(Box.createHorizontalStrut(2));
        // Same config check as in initButtons, so the month button is on the bar exactly when it
        // is in cycleGroup.
        if (ChartConfig.getInstance().isMnLineBtnVisible())
            commandBar.add(monthButton);
    }

    /**
     * Creates the guides and cycle split buttons with 1 px margins; the cycle button also gets a
     * black line border.
     */
    private void initGuidesAndCycleButtons() {
        guidesButton = new JideSplitButton(IconImageFactory.getImageIcon(ClientImage.Icon_Chart_GuidesButton));
        guidesButton.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Guides));
        guidesButton.setMargin(new Insets(1, 1, 1, 1));
        cycleButton = new JideSplitButton(IconImageFactory.getImageIcon(ClientImage.Icon_Chart_CycleButton));
        cycleButton.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Cycles));
        cycleButton.setMargin(new Insets(1, 1, 1, 1));
        guidesButton.setPopupMenuCustomizer(new GuidesMenuCustomizer(this));
        cycleButton.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        cycleButton.setPopupMenuCustomizer(new CycleMenuCustomizer(this));
    }

    /**
     * Builds the new-chart menu from JEDIUIUtil.createInstrumentRoot once, so it shows the
     * instruments that exist in OrigDataCaptain at construction time.
     */
    private void initNewChartButton() {
        newChartButton = new JideSplitButton(IconImageFactory.getImageIcon(ClientImage.Icon_NewChart));
        newChartButton.setToolTipText(Lang.MENU_NEWCHART);
        newChartMenu=new JMenu(Lang.MENU_NEWCHART);
        TreeNode root=JEDIUIUtil.createInstrumentRoot();
        addInstrumentMenuItems(this.newChartMenu,root);
        newChartButton.setMargin(new Insets(1, 1, 1, 1));
        newChartButton.setPopupMenuCustomizer(new ExtraMenuCustomizer(this));
    }
    /**
     * Needs a non-null container; setCanvas calls it only after assigning one. It registers the
     * new menu's data-type listener so the container can notify that menu.
     */
    private void initCycleMenu() {
        cycleMenu=container.getMenuFactory().createCycleMenu();
        ChartDataTypeListener hisDataListener=cycleMenu.getChartDataTypeListener();
        container.addHisDataTypeListener(hisDataListener);
    }

    /**
     * Needs a non-null container. It registers the guides menu's chart-level and common guides
     * listeners on that container.
     */
    private void initGuidesMenu() {
        guidesMenu=container.getMenuFactory().buildGuidesMenu();
        GuidesListener ifs=guidesMenu.getChartGuidesListListener();
        container.addChartGuidesListListener(ifs);
        container.addCommonGuidesListListener(guidesMenu.getCommonGuidesListListener());
    }

    /**
     * Creates each listener once, with this toolbar; setCanvas later adds them to or removes them
     * from containers.
     */
    private void initListeners() {
        griddingListener = new ToolBarToggleListener(this);
        crossListener = new DrawCrossStateListener(this);
        indentListener = new FlagToggleListener(this);
        hisDataTypeListener = new ChartParamRefreshListener(this);
    }

    //初始化各按钮
    private void initButtons() {
        //add each button action
        indentToggle = new JideToggleButton(new ChangIndentAction(this));
        indentToggle.setMargin(new Insets(1, 1, 1, 1));
        // Each tool button wraps one action built with this toolbar, and a 1 px margin keeps the
        // bar compact.
        griddingToggle = new JideToggleButton(new GriddingAction(this));
        griddingToggle.setMargin(new Insets(1, 1, 1, 1));
        crossLineToggle = new JideToggleButton(new CrossLineAction(this));
        crossLineToggle.setMargin(new Insets(1, 1, 1, 1));
        delButton = new JideButton(new DelAction(this));
        delButton.setMargin(new Insets(1, 1, 1, 1));
        zoomOutButton = new JideButton(new ZoomOutAction(this));
        zoomOutButton.setMargin(new Insets(1, 1, 1, 1));
        zoomInButton = new JideButton(new ZoomInAction(this));
        zoomInButton.setMargin(new Insets(1, 1, 1, 1));
        dypassButton = new JideButton(new DypassAction(this));
        dypassButton.setMargin(new Insets(1, 1, 1, 1));
        gannDownButton = new JideButton(new GannDownAction(this));
        gannDownButton.setMargin(new Insets(1, 1, 1, 1));
        gannUpButton = new JideButton(new GannUpAction(this));
        gannUpButton.setMargin(new Insets(1, 1, 1, 1));
        goldenArchButton = new JideButton(new GoldenArchAction(this));
        goldenArchButton.setMargin(new Insets(1, 1, 1, 1));
        horizontalButton = new JideButton(new HorizontalAction(this));
        horizontalButton.setMargin(new Insets(1, 1, 1, 1));
        regressionButton = new JideButton(new RegressionAction(this));
        regressionButton.setMargin(new Insets(1, 1, 1, 1));
        tangentButton = new JideButton(new TangentAction(this));
        tangentButton.setMargin(new Insets(1, 1, 1, 1));
        textRectButton = new JideButton(new TextRectAction(this));
        textRectButton.setMargin(new Insets(1, 1, 1, 1));
        // One ChartSelectAction class serves both line-type buttons; the key string picks icon,
        // tooltip and the value sent to the container.
        klineButton = new JideButton(new ChartSelectAction(this, "KLINE"));
        klineButton.setMargin(new Insets(1, 1, 1, 1));
        poleLineButton = new JideButton(new ChartSelectAction(this, "POLELINE"));
        poleLineButton.setMargin(new Insets(1, 1, 1, 1));

        goldenSectionButton = new JideButton(new GoldenSectionAction(this));
        goldenSectionButton.setMargin(new Insets(1, 1, 1, 1));

        fibonacciButton = new JideButton(new FibonacciLineAction(this));
        fibonacciButton.setMargin(new Insets(1, 1, 1, 1));

        ordinateButton = new JideButton(new OrdinateAction(this));
        ordinateButton.setMargin(new Insets(1, 1, 1, 1));

        // Makes the period toggles mutually exclusive, so selecting one deselects the previous
        // one.
        cycleGroup = new ButtonGroup();

        // The cycle code given to each TimeSelectAction is the value written into the chart data
        // type when the button is chosen, and the value syncCycleSelection matches against.
        weekButton = new JideToggleButton(new TimeSelectAction(this, 310));
        // The fixed 28x15 preferred size keeps the short period labels uniform.
        weekButton.setPreferredSize(new Dimension(28, 15));
        weekButton.setMargin(new Insets(1, 1, 1, 1));
        buttons.add(weekButton);
        //月线按钮
        monthButton = new JideToggleButton(new TimeSelectAction(this, 311));
        monthButton.setPreferredSize(new Dimension(28, 15));
        buttons.add(monthButton);
        monthButton.setMargin(new Insets(1, 1, 1, 1));

        m5Button = new JideToggleButton(new TimeSelectAction(this, 302));
        m5Button.setPreferredSize(new Dimension(28, 15));
        buttons.add(m5Button);
        m5Button.setMargin(new Insets(1, 1, 1, 1));

        m10Button = new JideToggleButton(new TimeSelectAction(this, 303));
        m10Button.setPreferredSize(new Dimension(28, 15));
        m10Button.setMargin(new Insets(1, 1, 1, 1));
        buttons.add(m10Button);

        //15分钟按钮
        m15Button = new JideToggleButton(new TimeSelectAction(this, 304));
        m15Button.setPreferredSize(new Dimension(28, 15));
        m15Button.setMargin(new Insets(1, 1, 1, 1));
        buttons.add(m15Button);

        m30Button = new JideToggleButton(new TimeSelectAction(this, 305));
        m30Button.setPreferredSize(new Dimension(28, 15));
        m30Button.setMargin(new Insets(1, 1, 1, 1));
        buttons.add(m30Button);

        dayButton = new JideToggleButton(new TimeSelectAction(this, 309));
        dayButton.setPreferredSize(new Dimension(28, 15));
        dayButton.setMargin(new Insets(1, 1, 1, 1));
        buttons.add(dayButton);


        m1Button = new JideToggleButton(new TimeSelectAction(this, 301));
        m1Button.setPreferredSize(new Dimension(28, 15));
        m1Button.setMargin(new Insets(1, 1, 1, 1));
        buttons.add(m1Button);

        h1Button = new JideToggleButton(new TimeSelectAction(this, 306));
        h1Button.setPreferredSize(new Dimension(28, 15));
        h1Button.setMargin(new Insets(1, 1, 1, 1));
        buttons.add(h1Button);

        //2小时线按钮
        h2Button = new JideToggleButton(new TimeSelectAction(this, 313));
        h2Button.setPreferredSize(new Dimension(28, 15));
        h2Button.setMargin(new Insets(1, 1, 1, 1));
        buttons.add(h2Button);

        //4小时按钮
        h4Button = new JideToggleButton(new TimeSelectAction(this, 314));
        h4Button.setPreferredSize(new Dimension(28, 15));
        h4Button.setMargin(new Insets(1, 1, 1, 1));
        buttons.add(h4Button);
        // The month toggle joins the group only when it is also shown, so a hidden month button
        // never holds the group's selection.
        if (ChartConfig.getInstance().isMnLineBtnVisible()) {
            cycleGroup.add(monthButton);
            buttons.add(monthButton);
        }
        cycleGroup.add(weekButton);
        cycleGroup.add(m5Button);
        cycleGroup.add(m10Button);
        cycleGroup.add(m15Button);
        cycleGroup.add(m30Button);
        cycleGroup.add(dayButton);
        cycleGroup.add(h4Button);
        cycleGroup.add(h2Button);
        cycleGroup.add(h1Button);
        cycleGroup.add(m1Button);

        //区域分析按钮
        analyzeRegionButton = new JideToggleButton(new AnalyzeRegionAction(this));
        // A toggle outside cycleGroup, so its selected state is independent of the period buttons.
        analyzeRegionButton.setMargin(new Insets(1, 1, 1, 1));


        //模板控制按钮

        ImageIcon templeteIcon = IconImageFactory.getImageIcon(ClientImage.Icon_ChartTemplete);
        // Split button whose popup comes from TemplateMenuCustomizer; EmptyActionListener is
        // attached to its main click.
        templateButton = new JideSplitButton(templeteIcon);
        templateButton.setMargin(new Insets(1, 1, 1, 1));
        templateButton.setToolTipText(Lang.Tooltip_Templete);
        templateButton.setPopupMenuCustomizer(new TemplateMenuCustomizer(this));
        templateButton.addActionListener(new EmptyActionListener(this));


        // Tool buttons use TOOLBAR_STYLE, while the period and region toggles below use
        // FLAT_STYLE.
        indentToggle.setButtonStyle(JideButton.TOOLBAR_STYLE);
        griddingToggle.setButtonStyle(JideButton.TOOLBAR_STYLE);
        crossLineToggle.setButtonStyle(JideButton.TOOLBAR_STYLE);
        delButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
        zoomOutButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
        zoomInButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
        dypassButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
        gannDownButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
        gannUpButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
        goldenArchButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
        horizontalButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
        regressionButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
        tangentButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
        textRectButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
        klineButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
        poleLineButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
        templateButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
        ordinateButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
        goldenSectionButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
        fibonacciButton.setButtonStyle(JideButton.TOOLBAR_STYLE);

        weekButton.setButtonStyle(JideButton.FLAT_STYLE);
        monthButton.setButtonStyle(JideButton.FLAT_STYLE);
        m5Button.setButtonStyle(JideButton.FLAT_STYLE);
        m10Button.setButtonStyle(JideButton.FLAT_STYLE);
        m15Button.setButtonStyle(JideButton.FLAT_STYLE);
        m30Button.setButtonStyle(JideButton.FLAT_STYLE);
        dayButton.setButtonStyle(JideButton.FLAT_STYLE);
        m1Button.setButtonStyle(JideButton.FLAT_STYLE);
        h1Button.setButtonStyle(JideButton.FLAT_STYLE);
        h2Button.setButtonStyle(JideButton.FLAT_STYLE);
        h4Button.setButtonStyle(JideButton.FLAT_STYLE);
        analyzeRegionButton.setButtonStyle(JideButton.FLAT_STYLE);

        //无图表时,disable控件
        indentToggle.setEnabled(false);
        // No container exists yet, so every control starts disabled; setControlsEnabled later
        // switches the same set together.
        griddingToggle.setEnabled(false);
        crossLineToggle.setEnabled(false);
        delButton.setEnabled(false);
        zoomOutButton.setEnabled(false);
        zoomInButton.setEnabled(false);
        delButton.setEnabled(false);
        zoomOutButton.setEnabled(false);
        zoomInButton.setEnabled(false);
        dypassButton.setEnabled(false);
        gannDownButton.setEnabled(false);
        gannUpButton.setEnabled(false);
        goldenArchButton.setEnabled(false);
        horizontalButton.setEnabled(false);
        regressionButton.setEnabled(false);
        tangentButton.setEnabled(false);
        textRectButton.setEnabled(false);
        klineButton.setEnabled(false);
        poleLineButton.setEnabled(false);
        monthButton.setEnabled(false);
        weekButton.setEnabled(false);
        m5Button.setEnabled(false);
        m10Button.setEnabled(false);
        m15Button.setEnabled(false);
        m30Button.setEnabled(false);
        dayButton.setEnabled(false);
        m1Button.setEnabled(false);
        h1Button.setEnabled(false);
        h2Button.setEnabled(false);
        h4Button.setEnabled(false);
        analyzeRegionButton.setEnabled(false);
        templateButton.setEnabled(false);

        ordinateButton.setEnabled(false);
        goldenSectionButton.setEnabled(false);
        fibonacciButton.setEnabled(false);
        newChartButton.setEnabled(false);
        guidesButton.setEnabled(false);
        cycleButton.setEnabled(false);
        // Resets every period button to the default foreground color, so none looks active yet.
        clearHighlight();
    }

    /**
     * 清除选中效果
     */
    private void clearHighlight() {
        // Passing null to highlightButton means no button is marked.
        highlightButton(null);
    }


    /**
     * 选中某个周期,在界面上有所反映
     *
     * @param analyzeButton
     */
    private void highlightButton(JideButton analyzeButton) {
        // With null, every listed button gets ClientColor.Color_ChartToolForColor. Otherwise the
        // button that is the same object as the argument turns black and the rest get the default
        // color. For example, highlightButton(h1Button) leaves only H1 black.
        if (buttons != null) {

            if (analyzeButton == null) {
                for(JideButton btn:(ArrayList<JideButton>)buttons) {
                    btn.setForeground(ClientColor.Color_ChartToolForColor);
                }
            } else {
                for(JideButton btn:(ArrayList<JideButton>)buttons) {
                    if(analyzeButton==btn){
                        btn.setForeground(Color.BLACK);
                    }else{
                        btn.setForeground(ClientColor.Color_ChartToolForColor);
                    }
                }
            }
        }
    }

    /**
     * 创建保存模板菜单
     *
     * @return 菜单条目
     */
    final JMenuItem createSaveTemplateItem() {
        // Each call returns a new item whose SaveTemplateListener is bound to this toolbar.
        String itemName = WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_SaveTemplate);
        JMenuItem item = new JMenuItem(itemName);
        item.addActionListener(new SaveTemplateListener(this));
        return item;
    }

    /**
     * 修改当前视图容器
     *
     * @param canvas 画布容器
     */
    public void setCanvas(CanvasAreaContainer canvas) {
        // Setting the same container again does nothing, so listeners are never registered twice.
        if (this.container != canvas) {
            if (container != null) {
                container.removeIndentStateListener(indentListener);
                container.removeGriddingStateListener(griddingListener);
                container.removeCrossStateListener(crossListener);
                container.removeHisDataTypeListener(hisDataTypeListener);
                // The old cycle menu's listener is removed here because initCycleMenu registers a
                // new menu's listener on the new container.
                if (cycleMenu != null)
                    container.removeHisDataTypeListener(cycleMenu.getChartDataTypeListener());
            }

            // Assigned before the menus are built, because initCycleMenu, syncCycleSelection and
            // initGuidesMenu all read this.container.
            this.container = canvas;
            if (container != null) {
                // Drops the previous menus from the command bar before new ones are built.
                if (cycleMenu != null)
                    this.commandBar.remove(cycleMenu);
                if (guidesMenu != null)
                    this.commandBar.remove(guidesMenu);
                //初始化周期菜单和标示线菜单
                initCycleMenu();
                // Runs after initCycleMenu so the period buttons match the new container's current
                // data cycle.
                this.syncCycleSelection();
                initGuidesMenu();

                container.addIndentStateListener(indentListener);
                container.addGriddingStateListener(griddingListener);
                container.addCrossStateListener(crossListener);
                container.addHisDataTypeListener(hisDataTypeListener);
                // Controls are enabled first, then the toggles copy the container's state.
                // setSelected fires no action event, so this does not send the state back to the
                // container.
                setControlsEnabled(true);
                indentToggle.setSelected(container.isSetIndent());
                griddingToggle.setSelected(container.isDrawGridding());
                crossLineToggle.setSelected(container.isDrawCrossing());
            } else {
                // A null container leaves every control disabled, so no action can fire without a
                // container.
                setControlsEnabled(false);
            }
        }
    }


    /**
     * 同步周期选择button的状态
     */
    final void syncCycleSelection() {
        // Without a container or a history data type, the buttons are left as they are.
        if (container != null) {
            HistoryDataType historyDataType = container.getHistroyDataType();
            if (historyDataType == null) {
                return;
            }
            int cycle = historyDataType.getDataCycle();
            //清除所有cycle button的Selection
            ButtonModel selectedButton = cycleGroup.getSelection();
            if (selectedButton != null) {
                selectedButton.setSelected(false);
            }

            // Example: cycle 306 marks h1Button black and selects it. An unmatched code reaches
            // default, so this call highlights and selects nothing.
            switch (cycle) {
                case 302: {
                    highlightButton(m5Button);
                    m5Button.setSelected(true);
                }
                break;
                case 303: {
                    highlightButton(m10Button);
                    m10Button.setSelected(true);
                }
                break;
                case 304: {
                    highlightButton(m15Button);
                    m15Button.setSelected(true);
                }
                break;
                case 305: {
                    highlightButton(m30Button);
                    m30Button.setSelected(true);
                }
                break;
                case 306: {
                    highlightButton(h1Button);
                    h1Button.setSelected(true);
                }
                break;
                case 301: {
                    m1Button.setSelected(true);
                    highlightButton(m1Button);
                }
                break;
                case 311: {
                    highlightButton(monthButton);
                    monthButton.setSelected(true);
                }
                break;
                case 310: {
                    highlightButton(weekButton);
                    weekButton.setSelected(true);
                }
                break;
                case 309: {
                    highlightButton(dayButton);
                    dayButton.setSelected(true);
                }
                break;
                case 313: {
                    highlightButton(h2Button);
                    h2Button.setSelected(true);
                }
                break;
                case 314: {
                    highlightButton(h4Button);
                    h4Button.setSelected(true);
                }
                break;
                default:
                    break;
            }
        }
    }


    /**
     * 设置整个toolbar的状态
     *
     * @param enabled 是否启用
     */
    private void setControlsEnabled(boolean enabled) {
        // Covers the same controls initButtons disables, plus the cycle and guides menus once
        // setCanvas has built them.
        indentToggle.setEnabled(enabled);
        griddingToggle.setEnabled(enabled);
        crossLineToggle.setEnabled(enabled);
        zoomOutButton.setEnabled(enabled);
        zoomInButton.setEnabled(enabled);
        delButton.setEnabled(enabled);
        delButton.setEnabled(enabled);
        zoomOutButton.setEnabled(enabled);
        zoomInButton.setEnabled(enabled);
        dypassButton.setEnabled(enabled);
        gannDownButton.setEnabled(enabled);
        gannUpButton.setEnabled(enabled);
        goldenArchButton.setEnabled(enabled);
        horizontalButton.setEnabled(enabled);
        regressionButton.setEnabled(enabled);
        tangentButton.setEnabled(enabled);
        textRectButton.setEnabled(enabled);
        klineButton.setEnabled(enabled);
        poleLineButton.setEnabled(enabled);
        monthButton.setEnabled(enabled);
        weekButton.setEnabled(enabled);
        m5Button.setEnabled(enabled);
        m10Button.setEnabled(enabled);
        m15Button.setEnabled(enabled);
        m30Button.setEnabled(enabled);
        dayButton.setEnabled(enabled);
        m1Button.setEnabled(enabled);
        h1Button.setEnabled(enabled);
        h2Button.setEnabled(enabled);
        h4Button.setEnabled(enabled);
        analyzeRegionButton.setEnabled(enabled);
        templateButton.setEnabled(enabled);
        newChartButton.setEnabled(enabled);
        guidesButton.setEnabled(enabled);
        cycleButton.setEnabled(enabled);
        ordinateButton.setEnabled(enabled);
        goldenSectionButton.setEnabled(enabled);
        fibonacciButton.setEnabled(enabled);
        if (this.cycleMenu != null)
            cycleMenu.setEnabled(enabled);
        if (this.guidesMenu != null)
            guidesMenu.setEnabled(enabled);
    }

    /**
     * The lock is static, so building is serialized across all ChartToolBar instances. The null
     * check means buildToolBar runs at most once for each toolbar.
     */
    public CommandBar getCommandBar() {

        synchronized (lock) {

            if (commandBar == null) {
                commandBar = new MainFrameDockableBar("chartbar");
                commandBar.setTitle(Lang.DockableBarName_ChartToolBar);
                // Initial side, mode and index are docking placement values passed through to the
                // dockable bar.
                commandBar.setInitSide(1);
                commandBar.setInitMode(2);
                commandBar.setInitIndex(2);
                commandBar.setOrientation(SwingConstants.HORIZONTAL);
                commandBar.setMenuBar(false);
                commandBar.setFloatable(true);
                buildToolBar();
            }
        }

        return commandBar;
    }

    /**
     * Walks the instrument tree recursively. Nodes that are not DefaultMutableTreeNode are
     * skipped.
     */
    private void addInstrumentMenuItems(JMenu menu, TreeNode root) {
        if (root.isLeaf()) {
            if (root instanceof DefaultMutableTreeNode) {
                DefaultMutableTreeNode item = (DefaultMutableTreeNode) root;
                Object userObject = item.getUserObject();
                // Only leaves carrying an InstrumentItem become menu entries. Instruments that
                // OrigDataCaptain does not know are left out, and each entry is labeled by
                // GlobeParamSet.getInstrumentTag.
                if (userObject instanceof InstrumentItem) {
                    InstrumentItem instrumentItem = (InstrumentItem) userObject;
                    if (!OrigDataCaptain.getInstance().isExistInstrument(instrumentItem.getValue().getInstrument()))//不显示交易所数据里不存在的合约
                        return;
                    String tag = GlobeParamSet.getInstrumentTag(instrumentItem.getValue().getInstrument());
                    JMenuItem item2 = new JMenuItem(tag);
                    menu.add(item2);
                    item2.addActionListener(new AddChartListener(this,instrumentItem));
                }
            }

        } else {
            if (root instanceof DefaultMutableTreeNode) {
                JMenu currentMenu = menu;
                // The tree root adds its children straight into the given menu. Any other inner
                // node becomes a submenu labeled with its user object's string form, which is
                // "null" for a null object. For example, root to group "A" to one known instrument
                // gives a submenu "A" holding that instrument's tag. A group whose leaves are all
                // filtered out still appears as an empty submenu.
                if (!((DefaultMutableTreeNode) root).isRoot()) {
                    currentMenu = new JMenu(((DefaultMutableTreeNode) root).getUserObject() + "");
                }
                if (currentMenu != menu)
                    menu.add(currentMenu);


                int childrenCount = root.getChildCount();
                for (int i = 0; i < childrenCount; i++) {
                    addInstrumentMenuItems(currentMenu, root.getChildAt(i));
                }

            }
        }
    }
}
