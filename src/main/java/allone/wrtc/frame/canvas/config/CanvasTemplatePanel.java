/*
 * Builds a template editor with a preview chart that is separate from the container that opened
 * it. The preview sits in the middle, a template chooser and indicator table on the left, color
 * pickers on the right, and save, set-default, delete, apply and close buttons below.
 * initComponent must build the preview first (initCanvasPanel), because the combo box, table and
 * pickers read the preview's template captain and properties; the pickers and table must then
 * exist before initCompStatus copies colors into them. Each color change is written to the preview
 * container's properties and mirrored onto the chart canvas, then repainted. Picking a template
 * resets the preview and reloads colors and the indicator table; Apply pushes the selection onto
 * the opening container.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.cycle.CycleDataCaptain;
import allone.wrtc.datastore.guides.GuideStore;
import allone.wrtc.datastore.guides.GuidesCalculator;
import allone.wrtc.datastore.setting.CycleTransferStrategy;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.ChartPanel;
import allone.wrtc.frame.canvas.OrdinateAreaProperty;
import allone.wrtc.frame.canvas.WrtcCanvasProperty;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.chart.QuoteLabelProperty;
import allone.wrtc.frame.canvas.chart.QuoteLineProperty;
import allone.wrtc.frame.canvas.chart.pen.HisDataLinePainter;
import allone.wrtc.frame.canvas.chart.pen.HisDataLineProperty;
import allone.wrtc.frame.canvas.component.CrossLineProperty;
import allone.wrtc.frame.component.PanelBoxLayout;
import allone.wrtc.frame.CanvasSession;
import allone.wrtc.template.ButtonPanel;
import allone.wrtc.frame.canvas.component.ColorChangeListener;
import allone.wrtc.template.TemplateCanvasInfo;
import allone.wrtc.template.TemplateCaptain;
import allone.wrtc.template.TemplateDefaultStudies;
import allone.wrtc.template.TemplateInfoNode;
import allone.wrtc.template.TemplateStudiesInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;

public class CanvasTemplatePanel extends JPanel {

    private static final long serialVersionUID = -3304989492887705782L;

    /**
     * Preview container, created in initCanvasPanel around its own ChartPanel; every editor widget
     * reads from and writes to it, so it must exist before the side panels are built.
     */
    CanvasAreaContainer canvasContainer;

    /**
     * Container the panel was opened from; it supplies the data type, mid-price mode and starting
     * template, and receives the selected template when Apply is pressed.
     */
    CanvasAreaContainer basicContainer;

    /**
     * Instrument, cycle and bid flag taken from the opening container, used to switch the preview
     * and to fetch its history data.
     */
    private ChartDataTypeParam chartDataTypeParam;

    /**
     * Replaced by a fresh model and swapped into configTable on every initCompStatus call, so read
     * it through this field rather than keeping an old reference.
     */
    GuidesConfigTableModel guidesConfigTableModel;

    /**
     * 图形面板容器
     */
    ChartPanel chartPanel;

    /**
     * Table listing the configurable guides
     */
    JTable configTable;

    /**
     * Editor components the save dialog switches off while it overwrites an existing template:
     * the indicator table. Each maps to the state it had when registered.
     */
    Map enableComponentMap = new LinkedHashMap();

    /**
     * Color pickers, each created in createRightPanel with a listener that writes its color into
     * the preview; initCompStatus reloads most of them whenever the template changes.
     */
    private ButtonPanel axisColorButton;

    private ButtonPanel canvasBgButton;

    private ButtonPanel ordinateBgButton;

    private ButtonPanel shadowButton;

    private ButtonPanel borderButton;

    private ButtonPanel gridButton;

    private ButtonPanel crossButton;

    private ButtonPanel hisLineFallButton;

    private ButtonPanel hisLineRiseButton;

    private ButtonPanel scaleLineColorButton;

    private ButtonPanel scaleLabelColorButton;

    private ButtonPanel quoteLine_BidColorButton;

    private ButtonPanel quoteLine_AskColorButton;

    private ButtonPanel quoteLabelBgColorButton;

    private ButtonPanel quoteLabelTextColorButton;

    private ButtonPanel crossLineLableBorderColorButton;

    private ButtonPanel crossLineLableBgColorButton;

    private ButtonPanel crossLineLableFgColorButton;

    private ButtonPanel tikBidHisDataLineColorButton;

    private ButtonPanel tikAskHisDataLineColorButton;

    /**
     * The five time-share pickers are not reloaded by initCompStatus, so they keep the colors read
     * when the panel was built.
     */
    private ButtonPanel timeShareLineColorButton;

    private ButtonPanel yclosePriceLine_TimeShare_ColorButton;

    private ButtonPanel scaleColor_TimeShare_UpperYClosePriceButton;

    private ButtonPanel scaleColor_TimeShare_BelowYClosePriceButton;

    private ButtonPanel scaleLabelColor_TimeShare_YCloseButton;

    /**
     * Starts disabled in createSaveControlPanel; pressing it runs SetDefaultTemplateAction with
     * this panel.
     */
    JButton setDefaultButton = new JButton(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_SetAsDefaultTemplate));

    /**
     * Holds the TemplateInfoNode items of the preview's template captain; getSelectedTemplate
     * casts the selection back to that type.
     */
    JComboBox tempComboBox;

    /**
     * Ids of the guides added to the chart
     */
    Vector addedChartGuidesList = new Vector();

    /**
     * Ids of the common guides; refreshGuidesConfigTableModel merges them with
     * addedChartGuidesList to decide which rows are marked.
     */
    Vector addCommonGuidesList = new Vector();

    public CanvasTemplatePanel(CanvasAreaContainer basicContainer) {
        this.basicContainer = basicContainer;
        // Read before initComponent because initCanvasPanel uses it to switch the preview and to
        // load its history.
        chartDataTypeParam = basicContainer.getChartDataType();
        initComponent();
    }

    private void initComponent() {
        // Layout: a split pane with chooser and table left of the preview fills the center, color
        // pickers go EAST and the button row SOUTH.
        this.setLayout(new BorderLayout());
        // Must run first: createLeftPanel and createRightPanel both dereference canvasContainer
        // and chartPanel.
        initCanvasPanel();
        JPanel leftCenter = new JPanel(new BorderLayout());
        leftCenter.add(canvasContainer);
        JSplitPane cPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, createLeftPanel(), leftCenter);
        // The left part of the split pane starts 150 pixels wide.
        cPane.setDividerLocation(150);
        this.add(cPane);
        this.add(createRightPanel(), BorderLayout.EAST);
        this.add(createSaveControlPanel(), BorderLayout.SOUTH);

        canvasContainer.switchChartDataType(chartDataTypeParam);
        // The guide listeners receive this panel so that guide list changes on the preview can
        // reach it.
        canvasContainer.addCommonGuidesListListener(new TemplateCommonGuidesListener(this));
        canvasContainer.addChartGuidesListListener(new TemplateChartGuidesListener(this));

        // Copies the opening container's canvas settings, default studies and study list into the
        // preview, so editing starts from what that container shows.
        TemplateCanvasInfo tci = basicContainer.createTemplateCanvasInfo();

        TemplateDefaultStudies tds = basicContainer.createTemplateDefaultStudies();
        TemplateStudiesInfo[] tsi = basicContainer.createTemplateStudiesInfoArray();
        canvasContainer.resetTemplate(tci, tds, tsi);

        // Runs after resetTemplate so the pickers and indicator table show the copied template,
        // then the table rows are marked from the guide id lists.
        initCompStatus();
        refreshGuidesConfigTableModel();
    }

    /**
     * Builds the bottom row in the order Save, Set default, Delete, Apply, Close; the first three
     * delegate to action classes that receive this panel.
     */
    private JPanel createSaveControlPanel() {
        JPanel savePanel = new JPanel();
        // save
        JButton btn = new JButton(WrtcLangCaptain.getLangItem(WrtcLang.DialogTitle_SaveTemplate));
        btn.addActionListener(new SaveTemplateAction(this, btn));
        savePanel.add(btn);
        // save
        // set default
        setDefaultButton.setEnabled(false);
        setDefaultButton.addActionListener(new SetDefaultTemplateAction(this));

        savePanel.add(setDefaultButton);
        // set default

        JButton delBtn = new JButton(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_DelTemplate));
        delBtn.addActionListener(new DeleteTemplateAction(this, delBtn));
        savePanel.add(delBtn);

        JButton btnApply = new JButton(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_ApplyTemplate));
        btnApply.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                TemplateInfoNode node = getSelectedTemplate();
                // An empty combo box gives null and Apply does nothing; otherwise the template is
                // applied to the opening container, not to the preview.
                if (node != null) {
                    basicContainer.resetTemplete(node);
                }

            }
        });

        savePanel.add(btnApply);

        JButton btnExit = new JButton(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Close));
        btnExit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Releases the preview before the panel is hidden.
                destroy();
                CanvasTemplatePanel.this.setVisible(false);

            }

        });

        savePanel.add(btnExit);

        return savePanel;
    }

    /**
     * Stacks the template chooser above the scrolled indicator table; calling createGuidesCfgTable
     * here is what first sets configTable and guidesConfigTableModel.
     */
    private JPanel createLeftPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new PanelBoxLayout(panel, BoxLayout.X_AXIS));
        JPanel innerPanel = new JPanel();
        innerPanel.setLayout(new PanelBoxLayout(innerPanel, BoxLayout.Y_AXIS, 5));
        innerPanel.add(createTemplateSelectPanel(), "fix");
        JTable gTable = createGuidesCfgTable();
        innerPanel.add(new JScrollPane(gTable));
        panel.add(innerPanel);
        return panel;
    }

    /**
     * A right-aligned label sits beside the combo box on the east, followed by an empty panel.
     */
    private JPanel createTemplateSelectPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new PanelBoxLayout(panel, BoxLayout.Y_AXIS, 3));

        JPanel tp = new JPanel(new BorderLayout(3, 3));
        // Must come before tp.add, which places tempComboBox and would fail on a null field.
        initTempleteComboBox();
        final JLabel tlb = new JLabel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_CanvasTemplate));
        tlb.setHorizontalAlignment(SwingConstants.RIGHT);
        tp.add(tlb);
        tp.add(tempComboBox, BorderLayout.EAST);

        panel.add(tp, "fix");
        panel.add(new JPanel(), "fix");
        return panel;
    }

    /**
     * Copies the preview's current colors into the pickers and rebuilds the indicator table; it
     * runs after construction and after every template pick, and needs every picker and
     * configTable to exist.
     */
    final void initCompStatus() {

        WrtcCanvasProperty canvasProperty = canvasContainer.getCanvasProperty();
        canvasBgButton.setColor(canvasProperty.getCanvasAreaBackground());
        ordinateBgButton.setColor(canvasProperty.getOrdinateAreaBackground());
        shadowButton.setColor(canvasProperty.getShadowBorderColor());
        borderButton.setColor(canvasProperty.getCanvasFocusRectColor());
        gridButton.setColor(canvasContainer.getCanvasProperty().getGriddingLineProperty().getGriddingLineColor());

        HisDataLineProperty hisDataLineproperty = canvasContainer.getHisDataLineProperty();
        hisLineFallButton.setColor(hisDataLineproperty.getFallColor());
        hisLineRiseButton.setColor(hisDataLineproperty.getRiseColor());

        tikBidHisDataLineColorButton.setColor(hisDataLineproperty.getHisDataLine_Tik_Buy_Color());
        tikAskHisDataLineColorButton.setColor(hisDataLineproperty.getHisDataLine_Tik_Sell_Color());

        OrdinateAreaProperty ordinateProperty = canvasContainer.getOrdinateProperty();
        axisColorButton.setColor(ordinateProperty.getAxisColor());
        scaleLineColorButton.setColor(ordinateProperty.getScaleLineColor());
        scaleLabelColorButton.setColor(ordinateProperty.getLabelColor());

        QuoteLineProperty quoteLineProperty = canvasContainer.getQuoteLineProperty();
        quoteLine_BidColorButton.setColor(quoteLineProperty.getBidLineColor());
        quoteLine_AskColorButton.setColor(quoteLineProperty.getAskLineColor());

        // Quote label colors are read from the chart canvas, which is also the object the quote
        // label listeners edit.
        QuoteLabelProperty quoteLabelProperty = chartPanel.getChartCanvas().getQuoteLabelProperty();
        quoteLabelBgColorButton.setColor(quoteLabelProperty.getQuoteLabelbgColor());
        quoteLabelTextColorButton.setColor(quoteLabelProperty.getQuoteTextColor());

        CrossLineProperty crossLineProperty = canvasProperty.getCrossLineProperty();
        crossButton.setColor(crossLineProperty.getCrossLineColor());

        // Cross-line label colors are read from the chart canvas's main component, where each
        // cross-line listener installs the property it has edited.
        CrossLineProperty crossLineProperty1 = chartPanel.getChartCanvas().getMainArea().getMainComponent().getCrossLineProperty();
        crossLineLableBorderColorButton.setColor(crossLineProperty1.getCrossLineLabelBorderColor());
        crossLineLableBgColorButton.setColor(crossLineProperty1.getCrossLineLabel_bg());
        crossLineLableFgColorButton.setColor(crossLineProperty1.getCrossLineLabel_fg());

        guidesConfigTableModel = createGuidesCfgTableModel();

        // setModel rebuilds the table columns from the new model under JTable's default
        // auto-create setting, which drops the earlier widths, so the widths are applied again
        // below.
        configTable.setModel(guidesConfigTableModel);
        // Columns 0 and 2 are pinned at 25 pixels; the mouse listeners start editing only in these
        // two columns.
        TableColumn tc = configTable.getColumnModel().getColumn(0);
        tc.setResizable(false);
        tc.setMaxWidth(25);
        tc.setMinWidth(25);
        tc.setPreferredWidth(25);
        configTable.sizeColumnsToFit(1);

        TableColumn tc2 = configTable.getColumnModel().getColumn(2);
        tc2.setResizable(false);
        tc2.setMaxWidth(25);
        tc2.setMinWidth(25);
        tc2.setPreferredWidth(25);
        configTable.sizeColumnsToFit(1);

    }

    public TemplateInfoNode getSelectedTemplate() {

        // Returns null when the box is empty.
        return (TemplateInfoNode) tempComboBox.getSelectedItem();
    }

    private void initTempleteComboBox() {
        tempComboBox = new JComboBox();
        tempComboBox.setRenderer(new TemplateListCellRenderer(this));
        // The prototype string sets the box's width instead of the longest template name.
        tempComboBox.setPrototypeDisplayValue("AAAAAAA");
        refreshTemplateComboBox();

        // Attached only after the first fill, so adding the initial items does not run it. Later
        // selections load the template into the preview and reload the widgets; initCompStatus
        // runs even when nothing is selected.
        tempComboBox.addActionListener(new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                TemplateInfoNode node = getSelectedTemplate();
                if (node != null && canvasContainer != null) {
                    canvasContainer.resetTemplete(node);

                }
                initCompStatus();

            }
        });

    }

    /**
     * Refills the box with the user-defined templates of the preview's template captain only; a
     * null name array leaves the box empty.
     */
    final void refreshTemplateComboBox() {
        tempComboBox.removeAllItems();

        TemplateCaptain tc = canvasContainer.getTempleteCaptain();

        String[] selfDefName = tc.getUserDefineTemplateNames();
        if (selfDefName != null) {
            for (int i = 0; i < selfDefName.length; i++) {
                tempComboBox.addItem(tc.getTemplateInfo(selfDefName[i]));
            }
        }

        // Before selecting, the preview is reset to the opening container's current template when
        // both containers and its captain exist.
        if (canvasContainer != null && basicContainer != null && basicContainer.getTempleteCaptain() != null) {
            canvasContainer.resetTemplete(basicContainer.getTempleteCaptain().getSelectedTemplate());
        }
        // The selection then follows the preview captain's current template.
        TemplateInfoNode ti = tc.getSelectedTemplate();
        tempComboBox.setSelectedItem(ti);
    }

    /**
     * Builds one row for each guide id in GuideStore that has a calculator; ids without a
     * calculator are skipped, and a null id array gives an empty model.
     */
    private GuidesConfigTableModel createGuidesCfgTableModel() {

        GuidesConfigTableModel model = new GuidesConfigTableModel(this);

        // guide from Guidestore
        String[] guidsIds = GuideStore.getInstance().getGuideIDs();

        if (guidsIds != null) {
            for (int i = 0; i < guidsIds.length; i++) {
                GuidesCalculator calculator = GuideStore.getInstance().findCalculator(guidsIds[i]);
                if (calculator == null) {
                    continue;
                }
                String guiName = calculator.getName();
                GuidesConfigInfo config = new GuidesConfigInfo(this, guidsIds[i], guiName);
                model.addGuidesConfigInfo(config);
            }
        }

        return model;
    }

    /**
     * Builds the table once; initCompStatus later swaps its model. Registering it in
     * enableComponentMap with TRUE lets enableComponent turn it off and back on.
     */
    private JTable createGuidesCfgTable() {
        guidesConfigTableModel = createGuidesCfgTableModel();
        configTable = new JTable(guidesConfigTableModel);
        enableComponentMap.put(configTable, Boolean.TRUE);
        configTable.setDefaultRenderer(GuidesConfigInfo.class, new GuidesConfigCellRenderer(this));
        // Pressing over column 0 or 2 starts editing that cell when the model allows it; presses
        // in other columns are ignored.
        configTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                Point p = e.getPoint();
                int cr = configTable.rowAtPoint(p);
                int cc = configTable.columnAtPoint(p);
                if (cc != 0 && cc != 2) {
                    return;
                }
                if (guidesConfigTableModel.isCellEditable(cr, cc)) {
                    configTable.editCellAt(cr, cc);
                }
            }
        });
        // Hovering does the same as pressing, so the cell editor appears as soon as the pointer
        // moves over an editable cell in column 0 or 2.
        configTable.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent e) {
                Point p = e.getPoint();
                int cr = configTable.rowAtPoint(p);
                int cc = configTable.columnAtPoint(p);
                if (cc != 0 && cc != 2) {
                    return;
                }
                if (guidesConfigTableModel.isCellEditable(cr, cc)) {
                    configTable.editCellAt(cr, cc);
                }
            }
        });
        // Widths set here hold for the first model; initCompStatus repeats them after each model
        // swap.
        TableColumn tc = configTable.getColumnModel().getColumn(0);
        tc.setResizable(false);
        tc.setMaxWidth(25);
        tc.setMinWidth(25);
        tc.setPreferredWidth(25);
        configTable.sizeColumnsToFit(1);

        TableColumn tc2 = configTable.getColumnModel().getColumn(2);
        tc2.setResizable(false);
        tc2.setMaxWidth(25);
        tc2.setMinWidth(25);
        tc2.setPreferredWidth(25);
        configTable.sizeColumnsToFit(1);
        return configTable;
    }

    /**
     * Creates every color picker with its listener and adds them to one vertical column; the
     * time-share and quote-line pickers are added only for the configured mode. Needs chartPanel
     * and canvasContainer, so it runs after initCanvasPanel.
     */
    public JPanel createRightPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new PanelBoxLayout(panel, BoxLayout.X_AXIS));

        JPanel innerPanel = new JPanel();
        innerPanel.setLayout(new PanelBoxLayout(innerPanel, BoxLayout.Y_AXIS, 5));

        canvasBgButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_CanvasBg), canvasContainer
                .getCanvasProperty().getCanvasAreaBackground());
        canvasBgButton.addColorChangeListener(new CanvasAreaBackgroundListener(this));
        innerPanel.add(canvasBgButton, "fix");

        ordinateBgButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_OrdinateBg), canvasContainer
                .getCanvasProperty().getOrdinateAreaBackground());
        ordinateBgButton.addColorChangeListener(new OrdinateAreaBackgroundListener(this));
        innerPanel.add(ordinateBgButton, "fix");

        shadowButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_ShadowBorderColor), canvasContainer
                .getCanvasProperty().getShadowBorderColor());
        // Canvas-level colors such as shadow, focus rectangle and grid go only onto the preview's
        // canvas property, followed by a repaint; the chart canvas is not touched.
        shadowButton.addColorChangeListener(new ColorChangeListener() {
            public void colorChanged(Color newColor) {
                canvasContainer.getCanvasProperty().setShadowBorderColor(newColor);
                canvasContainer.repaint();
            }
        });
        innerPanel.add(shadowButton, "fix");

        borderButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_FocusRectColor), canvasContainer
                .getCanvasProperty().getCanvasFocusRectColor());
        borderButton.addColorChangeListener(new ColorChangeListener() {
            public void colorChanged(Color newColor) {
                canvasContainer.getCanvasProperty().setCanvasFocusRectColor(newColor);
                canvasContainer.repaint();
            }
        });
        innerPanel.add(borderButton, "fix");

        gridButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_GridColor), canvasContainer.getCanvasProperty()
                .getGriddingLineProperty().getGriddingLineColor());
        gridButton.addColorChangeListener(new ColorChangeListener() {
            public void colorChanged(Color newColor) {
                canvasContainer.getCanvasProperty().getGriddingLineProperty().setGriddingLineColor(newColor);
                canvasContainer.repaint();
            }
        });
        innerPanel.add(gridButton, "fix");

        crossButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_CrossLineColor), canvasContainer
                .getCanvasProperty().getCrossLineProperty().getCrossLineColor());
        // The cross-line property is edited, installed on the chart canvas's main component and
        // set back on the canvas property, so both hold the same object.
        crossButton.addColorChangeListener(new ColorChangeListener() {
            public void colorChanged(Color newColor) {
                CrossLineProperty crossLineProperty = canvasContainer.getCanvasProperty().getCrossLineProperty();
                crossLineProperty.setCrossLineColor(newColor);
                chartPanel.getChartCanvas().getMainArea().getMainComponent().setCrossLineProperty(crossLineProperty);
                canvasContainer.getCanvasProperty().setCrossLineProperty(crossLineProperty);
                canvasContainer.repaint();
            }
        });
        innerPanel.add(crossButton, "fix");

        // Starting label colors come from the chart canvas's main component, while the listeners
        // below edit the canvas property and install it there.
        CrossLineProperty crossLineProperty1 = chartPanel.getChartCanvas().getMainArea().getMainComponent().getCrossLineProperty();

        crossLineLableBorderColorButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_CrossLineLabelBorderColor),
                crossLineProperty1.getCrossLineLabelBorderColor());

        crossLineLableBorderColorButton.addColorChangeListener(new ColorChangeListener() {
            public void colorChanged(Color newColor) {

                CrossLineProperty crossLineProperty = canvasContainer.getCanvasProperty().getCrossLineProperty();
                crossLineProperty.setCrossLineLabelBorderColor(newColor);
                chartPanel.getChartCanvas().getMainArea().getMainComponent().setCrossLineProperty(crossLineProperty);
                canvasContainer.getCanvasProperty().setCrossLineProperty(crossLineProperty);
                canvasContainer.repaint();
            }
        });

        innerPanel.add(crossLineLableBorderColorButton, "fix");
        panel.add(innerPanel);

        crossLineLableBgColorButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_CrossLineLabelBGColor),
                crossLineProperty1.getCrossLineLabel_bg());

        crossLineLableBgColorButton.addColorChangeListener(new ColorChangeListener() {
            public void colorChanged(Color newColor) {

                CrossLineProperty crossLineProperty = canvasContainer.getCanvasProperty().getCrossLineProperty();
                crossLineProperty.setCrossLineLabel_bg(newColor);
                chartPanel.getChartCanvas().getMainArea().getMainComponent().setCrossLineProperty(crossLineProperty);
                canvasContainer.getCanvasProperty().setCrossLineProperty(crossLineProperty);
                canvasContainer.repaint();
            }
        });

        innerPanel.add(crossLineLableBgColorButton, "fix");
        panel.add(innerPanel);

        crossLineLableFgColorButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_CrossLineLabelFGColor),
                crossLineProperty1.getCrossLineLabel_fg());
        crossLineLableFgColorButton.addColorChangeListener(new ColorChangeListener() {
            public void colorChanged(Color newColor) {

                CrossLineProperty crossLineProperty = canvasContainer.getCanvasProperty().getCrossLineProperty();
                crossLineProperty.setCrossLineLabel_fg(newColor);
                chartPanel.getChartCanvas().getMainArea().getMainComponent().setCrossLineProperty(crossLineProperty);
                canvasContainer.getCanvasProperty().setCrossLineProperty(crossLineProperty);
                canvasContainer.repaint();
            }
        });

        innerPanel.add(crossLineLableFgColorButton, "fix");
        panel.add(innerPanel);

        // History-line starting colors come from the chart canvas; ordinate starting colors come
        // from the preview container.
        HisDataLineProperty hisDataLineDefaultProperty = chartPanel.getChartCanvas().getHisDataLineProperty();
        OrdinateAreaProperty ordinateProperty = canvasContainer.getOrdinateProperty();
        hisLineFallButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_HisLineFall), hisDataLineDefaultProperty
                .getFallColor());
        // Each history-line listener edits the preview's property, writes the color to the chart
        // canvas's own property, and sets the preview's object back on its canvas property.
        hisLineFallButton.addColorChangeListener(new ColorChangeListener() {

            public void colorChanged(Color newColor) {
                HisDataLineProperty hisDataLineproperty = canvasContainer.getHisDataLineProperty();
                hisDataLineproperty.setFallColor(newColor);
                chartPanel.getChartCanvas().getHisDataLineProperty().setFallColor(newColor);
                canvasContainer.getCanvasProperty().setHisDataLineProperty(hisDataLineproperty);
                canvasContainer.repaint();

            }

        });
        innerPanel.add(hisLineFallButton, "fix");

        hisLineRiseButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_HisLineRise), hisDataLineDefaultProperty
                .getRiseColor());
        hisLineRiseButton.addColorChangeListener(new ColorChangeListener() {
            public void colorChanged(Color newColor) {
                HisDataLineProperty hisDataLineproperty = canvasContainer.getHisDataLineProperty();
                hisDataLineproperty.setRiseColor(newColor);
                chartPanel.getChartCanvas().getHisDataLineProperty().setRiseColor(canvasContainer.getCanvasProperty().getHisDataLineProperty().getRiseColor());
                canvasContainer.getCanvasProperty().setHisDataLineProperty(hisDataLineproperty);
                canvasContainer.repaint();

            }
        });
        innerPanel.add(hisLineRiseButton, "fix");

        tikBidHisDataLineColorButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_TikLineBid), hisDataLineDefaultProperty
                .getHisDataLine_Tik_Buy_Color());
        tikBidHisDataLineColorButton.addColorChangeListener(new ColorChangeListener() {

            public void colorChanged(Color newColor) {
                HisDataLineProperty hisDataLineproperty = canvasContainer.getHisDataLineProperty();
                hisDataLineproperty.setHisDataLine_Tik_Buy_Color(newColor);
                chartPanel.getChartCanvas().getHisDataLineProperty().setHisDataLine_Tik_Buy_Color(newColor);
                canvasContainer.getCanvasProperty().setHisDataLineProperty(hisDataLineproperty);
                canvasContainer.repaint();
            }
        });
        innerPanel.add(tikBidHisDataLineColorButton, "fix");

        tikAskHisDataLineColorButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_TikLineAsk), hisDataLineDefaultProperty
                .getHisDataLine_Tik_Sell_Color());
        tikAskHisDataLineColorButton.addColorChangeListener(new ColorChangeListener() {
            public void colorChanged(Color newColor) {
                HisDataLineProperty hisDataLineproperty = canvasContainer.getHisDataLineProperty();
                hisDataLineproperty.setHisDataLine_Tik_Sell_Color(newColor);
                chartPanel.getChartCanvas().getHisDataLineProperty().setHisDataLine_Tik_Sell_Color(newColor);
                canvasContainer.getCanvasProperty().setHisDataLineProperty(hisDataLineproperty);

                canvasContainer.repaint();
            }
        });
        innerPanel.add(tikAskHisDataLineColorButton, "fix");

        // The time-share pickers are built in every mode so their fields are never null, but they
        // are added to the panel only in time-share mode.
        timeShareLineColorButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.TimeShareLine),
                hisDataLineDefaultProperty.getHisDataLine_TimeShare_Color());
        timeShareLineColorButton.addColorChangeListener(new ColorChangeListener() {
            public void colorChanged(Color newColor) {
                HisDataLineProperty hisDataLineproperty = canvasContainer.getHisDataLineProperty();
                hisDataLineproperty.setHisDataLine_TimeShare_Color(newColor);
                chartPanel.getChartCanvas().getHisDataLineProperty().setHisDataLine_TimeShare_Color(newColor);
                canvasContainer.getCanvasProperty().setHisDataLineProperty(hisDataLineproperty);

                canvasContainer.repaint();
            }
        });

        yclosePriceLine_TimeShare_ColorButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.YClosePrice),
                hisDataLineDefaultProperty.getHisDataLine_YClosePrice());
        yclosePriceLine_TimeShare_ColorButton.addColorChangeListener(new ColorChangeListener() {
            public void colorChanged(Color newColor) {
                HisDataLineProperty hisDataLineproperty = canvasContainer.getHisDataLineProperty();
                hisDataLineproperty.setHisDataLine_YClosePrice(newColor);
                chartPanel.getChartCanvas().getHisDataLineProperty().setHisDataLine_YClosePrice(newColor);
                canvasContainer.getCanvasProperty().setHisDataLineProperty(hisDataLineproperty);

                canvasContainer.repaint();
            }

        });
        scaleColor_TimeShare_UpperYClosePriceButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.ScaleColor_UpperYClose),
                ordinateProperty.getTimeShareColor_Upper_YClose());
        // Ordinate listeners follow the same pattern: the preview's ordinate property, then the
        // chart canvas's ordinate property, then set back on the canvas property.
        scaleColor_TimeShare_UpperYClosePriceButton.addColorChangeListener(new ColorChangeListener() {

            public void colorChanged(Color newColor) {
                OrdinateAreaProperty ordinateProperty = canvasContainer.getOrdinateProperty();
                ordinateProperty.setTimeShareColor_Upper_YClose(newColor);
                chartPanel.getChartCanvas().getOrdinateAreaProperty().setTimeShareColor_Upper_YClose(newColor);
                canvasContainer.getCanvasProperty().setOrdinateProperty(ordinateProperty);
                canvasContainer.repaint();
            }
        });

        scaleColor_TimeShare_BelowYClosePriceButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.ScaleColor_BelowYClose),
                ordinateProperty.getTimeShareColor_Below_YClose());
        scaleColor_TimeShare_BelowYClosePriceButton.addColorChangeListener(new ColorChangeListener() {
            public void colorChanged(Color newColor) {
                OrdinateAreaProperty ordinateProperty = canvasContainer.getOrdinateProperty();
                ordinateProperty.setTimeShareColor_Below_YClose(newColor);
                chartPanel.getChartCanvas().getOrdinateAreaProperty().setTimeShareColor_Below_YClose(newColor);
                canvasContainer.getCanvasProperty().setOrdinateProperty(ordinateProperty);
                canvasContainer.repaint();
            }
        });

        scaleLabelColor_TimeShare_YCloseButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.ScaleColor_YClose),
                ordinateProperty.getTimeShareColor_YClose_Label());
        scaleLabelColor_TimeShare_YCloseButton.addColorChangeListener(new ColorChangeListener() {
            public void colorChanged(Color newColor) {
                OrdinateAreaProperty ordinateProperty = canvasContainer.getOrdinateProperty();
                ordinateProperty.setTimeShareColor_YClose_Label(newColor);
                chartPanel.getChartCanvas().getOrdinateAreaProperty().setTimeShareColor_YClose_Label(newColor);
                canvasContainer.getCanvasProperty().setOrdinateProperty(ordinateProperty);
                canvasContainer.repaint();
            }
        });

        // time-share colors are only offered in time-share mode
        if (WrtcConfig.getCycleTransferStrategy() == CycleTransferStrategy.TIMESHARE) {
            // Shown in this order: above previous close, below previous close, previous-close
            // label, previous-close line, time-share line.
            innerPanel.add(scaleColor_TimeShare_UpperYClosePriceButton, "fix");
            innerPanel.add(scaleColor_TimeShare_BelowYClosePriceButton, "fix");
            innerPanel.add(scaleLabelColor_TimeShare_YCloseButton, "fix");
            // fenshi line
            innerPanel.add(yclosePriceLine_TimeShare_ColorButton, "fix");
            innerPanel.add(timeShareLineColorButton, "fix");
        }

        axisColorButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_OrdinateAxisColor), ordinateProperty.getAxisColor());
        axisColorButton.addColorChangeListener(new ColorChangeListener() {
            public void colorChanged(Color newColor) {
                OrdinateAreaProperty ordinateProperty = canvasContainer.getOrdinateProperty();
                ordinateProperty.setAxisColor(newColor);
                chartPanel.getChartCanvas().getOrdinateAreaProperty().setAxisColor(newColor);
                canvasContainer.getCanvasProperty().setOrdinateProperty(ordinateProperty);
                canvasContainer.repaint();

            }
        });
        innerPanel.add(axisColorButton, "fix");

        scaleLineColorButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_ScaleLineColor), ordinateProperty
                .getScaleLineColor());
        scaleLineColorButton.addColorChangeListener(new ColorChangeListener() {
            public void colorChanged(Color newColor) {
                OrdinateAreaProperty ordinateProperty = canvasContainer.getOrdinateProperty();
                ordinateProperty.setScaleLineColor(newColor);
                chartPanel.getChartCanvas().getOrdinateAreaProperty().setScaleLineColor(newColor);
                canvasContainer.getCanvasProperty().setOrdinateProperty(ordinateProperty);
                canvasContainer.repaint();
            }
        });
        innerPanel.add(scaleLineColorButton, "fix");

        scaleLabelColorButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_ScaleLabelColor),
                ordinateProperty.getLabelColor());
        scaleLabelColorButton.addColorChangeListener(new ColorChangeListener() {
            public void colorChanged(Color newColor) {
                OrdinateAreaProperty ordinateProperty = canvasContainer.getOrdinateProperty();
                ordinateProperty.setLabelColor(newColor);
                chartPanel.getChartCanvas().getOrdinateAreaProperty().setLabelColor(newColor);
                canvasContainer.getCanvasProperty().setOrdinateProperty(ordinateProperty);
                canvasContainer.repaint();
            }

        });
        innerPanel.add(scaleLabelColorButton, "fix");

        quoteLine_BidColorButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_QuoteBidLineColor), chartPanel
                .getChartCanvas().getQuoteLineProperty().getBidLineColor());
        quoteLine_BidColorButton.addColorChangeListener(new ColorChangeListener() {

            public void colorChanged(Color newColor) {

                QuoteLineProperty quoteLineProperty = canvasContainer.getQuoteLineProperty();
                quoteLineProperty.setBidLineColor(newColor);
                chartPanel.getChartCanvas().getQuoteLineProperty().setBidLineColor(newColor);
                canvasContainer.getCanvasProperty().setQuoteLineProperty(quoteLineProperty);
                canvasContainer.repaint();
            }

        });

        quoteLine_AskColorButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_QuoteAskLineColor), chartPanel
                .getChartCanvas().getQuoteLineProperty().getBidLineColor());
        quoteLine_AskColorButton.addColorChangeListener(new ColorChangeListener() {

            public void colorChanged(Color newColor) {

                QuoteLineProperty quoteLineProperty = canvasContainer.getQuoteLineProperty();
                quoteLineProperty.setAskLineColor(newColor);
                chartPanel.getChartCanvas().getQuoteLineProperty().setAskLineColor(newColor);
                canvasContainer.getCanvasProperty().setQuoteLineProperty(quoteLineProperty);
                canvasContainer.repaint();
            }
        });
        // BID shows only the bid picker, ASK only the ask picker and BID_ASK both.
        switch (WrtcConfig.getQuoteLineType()) {
            case BID:
                innerPanel.add(quoteLine_BidColorButton, "fix");
                break;
            case ASK:
                innerPanel.add(quoteLine_AskColorButton, "fix");
                break;
            case BID_ASK:
                innerPanel.add(quoteLine_BidColorButton, "fix");
                innerPanel.add(quoteLine_AskColorButton, "fix");
                break;
        }

        // Each change fetches the chart canvas's current instance, edits it and pushes it onto both
        // the chart canvas and the preview container, so both share the current template's object.
        quoteLabelBgColorButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_QuoteLabelColor), chartPanel.getChartCanvas()
                .getQuoteLabelProperty().getQuoteLabelbgColor());
        quoteLabelBgColorButton.addColorChangeListener(new ColorChangeListener() {

            public void colorChanged(Color newColor) {
                QuoteLabelProperty quoteLabelProperty = chartPanel.getChartCanvas().getQuoteLabelProperty();
                quoteLabelProperty.setQuoteLabelbgColor(newColor);
                chartPanel.getChartCanvas().setQuoteLabelProperty(quoteLabelProperty);
                canvasContainer.setQuoteLabelProperty(quoteLabelProperty);
                canvasContainer.repaint();
            }

        });
        innerPanel.add(quoteLabelBgColorButton, "fix");

        quoteLabelTextColorButton = new ButtonPanel(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_QuoteLabelTextColor), chartPanel
                .getChartCanvas().getQuoteLabelProperty().getQuoteTextColor());
        quoteLabelTextColorButton.addColorChangeListener(new ColorChangeListener() {

            public void colorChanged(Color newColor) {
                QuoteLabelProperty quoteLabelProperty = chartPanel.getChartCanvas().getQuoteLabelProperty();
                quoteLabelProperty.setQuoteTextColor(newColor);
                chartPanel.getChartCanvas().setQuoteLabelProperty(quoteLabelProperty);
                canvasContainer.setQuoteLabelProperty(quoteLabelProperty);
                canvasContainer.repaint();
            }
        });
        innerPanel.add(quoteLabelTextColorButton, "fix");
        panel.add(innerPanel);
        return panel;
    }

    /**
     * Builds a template captain for the session's template directory and registers each session
     * template under its name, then hands it to a new ChartPanel in the opening container's
     * mid-price mode.
     */
    private void initCanvasPanel() {
        TemplateCaptain tc = TemplateCaptain.getTemplateCaptain(CanvasSession.templateDir);
        String[] selfDef = CanvasSession.getTemplateNames();
        for (int i = 0; i < selfDef.length; i++) {
            tc.addTempletePath(selfDef[i], CanvasSession.getTemplateNode(selfDef[i]));
        }

        chartPanel = new ChartPanel(tc, basicContainer.isMidPriceMode());

        // The preview's chart panel gets its own history-line painter.
        HisDataLinePainter p = new HisDataLinePainter();
        chartPanel.setHisLinePen(p);

        // The preview container is created with true as its first argument and the same mid-price
        // mode, then bound to chartPanel.
        canvasContainer = new CanvasAreaContainer(true, basicContainer.isMidPriceMode());
        canvasContainer.init(chartPanel);

        if (chartDataTypeParam != null) {
            canvasContainer.switchChartDataType(chartDataTypeParam);
        }
        // Loads history for the same instrument, cycle and bid/ask side, so the preview shows the
        // opening chart's data.
        canvasContainer.recHisData(CycleDataCaptain.getInstance().getHistoryDataArray(
                new HistoryDataType(chartDataTypeParam.getInstrument().getInstrument(), chartDataTypeParam.getCycle(), chartDataTypeParam.isBid())));
    }

    /**
     * Marks each indicator row on when its id is in either guide list and off otherwise. Example:
     * chart list [g1], common list [g3] and rows g1, g2, g3 give on, off, on. Rows whose column 0
     * is not a GuidesConfigInfo are left unchanged.
     */
    final void refreshGuidesConfigTableModel() {

        ArrayList guidsIDList = new ArrayList();
        guidsIDList.addAll(addedChartGuidesList);
        guidsIDList.addAll(addCommonGuidesList);

        int rc = guidesConfigTableModel.getRowCount();
        for (int i = 0; i < rc; i++) {
            Object o = guidesConfigTableModel.getValueAt(i, 0);
            if (o instanceof GuidesConfigInfo) {
                GuidesConfigInfo gci = (GuidesConfigInfo) o;
                guidesConfigTableModel.setGuidesConfigInfoState(gci.getGuidesID(), guidsIDList.contains(gci.getGuidesID()));
            }
        }

        // A single full-data event after all updates makes the table redraw once.
        guidesConfigTableModel.fireTableDataChanged();
    }

    /**
     * Switches the given components on or off; a component registered as off stays off.
     */
    void enableComponent(Map components, boolean enabled) {
        Iterator it = components.entrySet().iterator();
        while (it.hasNext()) {
            // Every value must be a Boolean; any other type fails the cast and a null value throws
            // when unboxed.
            Map.Entry entry = (Map.Entry) it.next();
            ((Component) entry.getKey()).setEnabled(enabled && ((Boolean) entry.getValue()).booleanValue());
        }
    }

    /**
     * Releases the preview container; the opening container is not touched. Close calls this
     * before hiding the panel.
     */
    public void destroy() {
        canvasContainer.destroy();
    }

}
