/*
 * Builds the buttons, toggle buttons and vertical toolbars for one canvas area. Each button takes
 * its Swing action from a single ActionFactory created over the same canvas area, and every
 * createAction call here passes the flags true, false. Toggles are first set from the canvas
 * area's current state, then wrapped in a listener object registered with the area.
 * createBasicToolBar and createFullToolBar assemble these pieces; each call builds new components
 * and registers new listeners, so separately built toolbars share no buttons.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.component.ToolBarButton;
import allone.wrtc.frame.component.ToolBarToggleButton;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JToolBar;

/**
 * 工具条工厂，建立普通工具条
 */
public class ToolBarFactory {
    // 画布区域
    private CanvasAreaContainer canvasArea;
    // 命令工厂
    private ActionFactory actionFactory;

    /**
     * 构造器
     */
    public ToolBarFactory(CanvasAreaContainer canvasArea) {
        // Kept for reading toggle state and registering listeners; actions reach the area through
        // actionFactory.
        this.canvasArea = canvasArea;
        actionFactory = new ActionFactory(canvasArea);
    }

    // 创建单个工具条按钮
    public ToolBarButton createTangentLineButton() {
        ToolBarButton btn = new ToolBarButton();
        btn.setAction(actionFactory
                .createAction(ActionFactory.TANGENT_ACTION, true, false));
        // The tooltip text is looked up once here, so a later change of language item does not
        // update an existing button.
        btn.setToolTipText(WrtcLangCaptain
                .getLangItem(WrtcLang.NameAction_TangentLine));
        return btn;
    }

    /**
     * Unlike its neighbours, this button is given no tooltip text here.
     */
    public ToolBarButton createPlainButton() {
        ToolBarButton btn = new ToolBarButton();
        btn.setAction(actionFactory
                .createAction(ActionFactory.RSI_ACTION, true, false));
        return btn;
    }

    public ToolBarButton createDypassButton() {
        ToolBarButton btn = new ToolBarButton();
        btn.setAction(actionFactory
                .createAction(ActionFactory.DYPASS_ACTION, true, false));
        btn.setToolTipText(WrtcLangCaptain
                .getLangItem(WrtcLang.NameAction_Dypass));
        return btn;
    }

    public ToolBarToggleButton createIndentToggle() {
        ToolBarToggleButton toggleBtn = new ToolBarToggleButton();
        // Focus painting off and a zero margin keep the border tight around the content; the nail,
        // cross-line and grid-line toggles repeat these same setup lines.
        toggleBtn.setFocusPainted(false);
        toggleBtn.setMargin(new Insets(0, 0, 0, 0));
        toggleBtn.setAction(actionFactory
                .createAction(ActionFactory.CHANGE_INDENT_ACTION, true, false));
        toggleBtn.setToolTipText(WrtcLangCaptain
                .getLangItem(WrtcLang.NameAction_Indent));
        // The selection is copied from the canvas area before any listener exists, so the button
        // starts in step with the area; later changes made on the area reach the button through
        // the binder registered next.
        toggleBtn.setSelected(canvasArea.isSetIndent());
        // The binder receives this factory and the button, and is kept only by the canvas area
        // after addIndentStateListener.
        ToolBarToggleBinder binder = new ToolBarToggleBinder(this, toggleBtn);
        canvasArea.addIndentStateListener(binder);
        return toggleBtn;
    }

    /**
     * 创建图钉切换按钮
     */
    public ToolBarToggleButton createNailToggle() {
        ToolBarToggleButton toggleBtn = new ToolBarToggleButton();
        toggleBtn.setFocusPainted(false);
        toggleBtn.setMargin(new Insets(0, 0, 0, 0));
        toggleBtn.setAction(actionFactory
                .createAction(ActionFactory.CHANGE_NAIL_ACTION, true, false));
        toggleBtn.setToolTipText(WrtcLangCaptain
                .getLangItem(WrtcLang.NameAction_Nail));
        toggleBtn.setSelected(canvasArea.isNail());
        // Same pattern as the indent toggle, with its own listener class registered for nail
        // state.
        ToolBarToggleSync binder = new ToolBarToggleSync(this, toggleBtn);
        canvasArea.addNailStateListener(binder);
        return toggleBtn;
    }

    public ToolBarToggleButton createCrossLineToggle() {
        ToolBarToggleButton toggleBtn = new ToolBarToggleButton();
        toggleBtn.setFocusPainted(false);
        toggleBtn.setMargin(new Insets(0, 0, 0, 0));
        toggleBtn.setAction(actionFactory
                .createAction(ActionFactory.CROSS_LINE_ACTION, true, false));
        toggleBtn.setToolTipText(WrtcLangCaptain
                .getLangItem(WrtcLang.NameAction_CrossLine));
        // Seeded from isDrawCrossing, then ToolBarCrossToggleBinder is registered through
        // addCrossStateListener.
        toggleBtn.setSelected(canvasArea.isDrawCrossing());
        ToolBarCrossToggleBinder binder = new ToolBarCrossToggleBinder(this,
                toggleBtn);
        canvasArea.addCrossStateListener(binder);
        return toggleBtn;
    }

    public ToolBarToggleButton createGridLineToggle() {
        ToolBarToggleButton toggleBtn = new ToolBarToggleButton();
        toggleBtn.setFocusPainted(false);
        toggleBtn.setMargin(new Insets(0, 0, 0, 0));
        toggleBtn.setAction(actionFactory
                .createAction(ActionFactory.GRIDDING_ACTION, true, false));

        toggleBtn.setToolTipText(WrtcLangCaptain
                .getLangItem(WrtcLang.NameAction_GridLine));
        // Seeded from isDrawGridding, then ToolBarToggleUpdater is registered through
        // addGriddingStateListener.
        toggleBtn.setSelected(canvasArea.isDrawGridding());
        ToolBarToggleUpdater binder = new ToolBarToggleUpdater(this,
                toggleBtn);
        canvasArea.addGriddingStateListener(binder);
        return toggleBtn;
    }

    public ToolBarButton[] createChartTypeButtons() {
        // Fixed length two; both toolbar builders loop over btns.length, so another chart type
        // only needs a larger array here.
        ToolBarButton[] buttons = new ToolBarButton[2];
        buttons[0] = new ToolBarButton();
        // The component name doubles as the key: it is read back, trimmed and passed to
        // createChartSelectAction, so "KLINE" yields createChartSelectAction("KLINE") and renaming
        // the button changes which chart action it gets.
        buttons[0].setName("KLINE");
        ChartSelectAction magicACT = actionFactory
                .createChartSelectAction(buttons[0].getName().trim());
        buttons[0].setAction(magicACT);
        buttons[0].setToolTipText(WrtcLangCaptain
                .getLangItem(WrtcLang.KDJDataName_KLine));

        buttons[1] = new ToolBarButton();
        buttons[1].setName("POLELINE");
        ChartSelectAction poleACT = actionFactory
                .createChartSelectAction(buttons[1].getName().trim());
        buttons[1].setAction(poleACT);
        buttons[1].setToolTipText(WrtcLangCaptain
                .getLangItem(WrtcLang.KDJDataName_PLine));
        return buttons;
    }

    public ToolBarButton createGoldenButton() {
        ToolBarButton btn = new ToolBarButton();
        btn.setAction(actionFactory
                .createAction(ActionFactory.GOLDEN_SECTION_ACTION, true, false));
        btn.setToolTipText(WrtcLangCaptain
                .getLangItem(WrtcLang.NameAction_Golden));
        return btn;
    }

    public ToolBarButton createTextRectButton() {
        ToolBarButton btn = new ToolBarButton();
        btn.setAction(actionFactory
                .createAction(ActionFactory.TEXT_RECT_ACTION, true, false));
        btn.setToolTipText(WrtcLangCaptain
                .getLangItem(WrtcLang.NameAction_TextRect));
        return btn;
    }

    public ToolBarButton createZoomInButton() {
        ToolBarButton btn = new ToolBarButton();
        btn.setAction(actionFactory
                .createAction(ActionFactory.ZOOM_IN_ACTION, true, false));
        btn.setToolTipText(WrtcLangCaptain
                .getLangItem(WrtcLang.NameAction_ZoomIn));
        return btn;
    }

    public ToolBarButton createZoomOutButton() {
        ToolBarButton btn = new ToolBarButton();
        btn.setAction(actionFactory
                .createAction(ActionFactory.ZOOM_OUT_ACTION, true, false));
        btn.setToolTipText(WrtcLangCaptain
                .getLangItem(WrtcLang.NameAction_ZoomOut));
        return btn;
    }

    public ToolBarButton createDeleteButton() {
        WrtcAction deleteACT = actionFactory
                .createAction(ActionFactory.DEL_ACTION, true, false);
        ToolBarButton btn = new ToolBarButton();
        btn.setAction(deleteACT);
        btn.setToolTipText(WrtcLangCaptain
                .getLangItem(WrtcLang.NameAction_Delete));
        return btn;
    }

    /**
     * 生成空白切换按钮
     */
    public ToolBarToggleButton createBlankToggleButton() {
        // A toggle with no action, tooltip or listener, so its selection is tied to no canvas-area
        // state.
        ToolBarToggleButton btn = new ToolBarToggleButton();
        return btn;
    }

    /**
     * Identical to createBlankToggleButton.
     */
    public ToolBarToggleButton createSpareToggleButton() {
        ToolBarToggleButton btn = new ToolBarToggleButton();
        return btn;
    }

    public ToolBarButton createSpareButton() {
        ToolBarButton btn = new ToolBarButton();
        // Passes a literal action code rather than a named ActionFactory constant; createAction
        // alone decides what 23 selects, and no tooltip is set.
        btn.setAction(actionFactory.createAction(23, true, false));
        return btn;
    }

    public ToolBarButton createOptionButton() {
        ToolBarButton btn = new ToolBarButton();
        // Same form as createSpareButton, with literal code 33.
        btn.setAction(actionFactory.createAction(33, true, false));
        return btn;
    }

    public ToolBarButton createSecondaryButton() {
        ToolBarButton btn = new ToolBarButton();
        // Same form again, with literal code 24.
        btn.setAction(actionFactory.createAction(24, true, false));
        return btn;
    }

    /**
     * 选择工具栏选择按钮
     */
    public ToolBarButton createSelectButton() {
        // Literal code 7 rather than a named constant; this button gets no tooltip.
        WrtcAction selectACT = actionFactory
                .createAction(7, true, false);
        ToolBarButton btn = new ToolBarButton();
        btn.setAction(selectACT);
        return btn;
    }

    public ToolBarButton[] createTimeButtons() {
        ToolBarButton[] buttons = new ToolBarButton[2];
        buttons[0] = new ToolBarButton();
        // Unlike the chart-type buttons, MIN5 and MIN30 are never read back: the action comes only
        // from the number given to createTimeSelectAction, so changing a name does not change its
        // action.
        buttons[0].setName("MIN5");
        TimeSelectAction min5 = actionFactory
                .createTimeSelectAction(302);
        buttons[0].setAction(min5);
        buttons[1] = new ToolBarButton();
        buttons[1].setName("MIN30");
        TimeSelectAction min30 = actionFactory
                .createTimeSelectAction(305);
        buttons[1].setAction(min30);
        return buttons;
    }

    /**
     * 基本工具条
     */
    public JToolBar createBasicToolBar() {
        // Vertical, floatable toolbar with rollover borders and no margin; createFullToolBar opens
        // with the same six setup lines.
        JToolBar toolbar = new JToolBar(JToolBar.VERTICAL);
        toolbar.setBorder(BorderFactory.createEtchedBorder());
        toolbar.setDoubleBuffered(true);
        toolbar.setRollover(true);
        toolbar.setFloatable(true);
        toolbar.setMargin(new Insets(0, 0, 0, 0));

        // 缩紧按钮
        toolbar.add(createIndentToggle());
        // 网格线
        toolbar.add(createGridLineToggle());
        // 十字线
        toolbar.add(createCrossLineToggle());
        // 分隔栏
        toolbar.addSeparator();

        // 删除按钮
        toolbar.add(createDeleteButton());

        // Components appear top to bottom in the order added, with separators splitting the
        // toggle, delete, zoom and chart-type groups.
        toolbar.addSeparator();
        // 缩放
        toolbar.add(createZoomInButton());
        toolbar.add(createZoomOutButton());
        toolbar.addSeparator();
        // 增加切换按钮
        ToolBarButton[] btns = createChartTypeButtons();
        // Adds both chart-type buttons in array order, KLINE above POLELINE.
        for (int i = 0; i < btns.length; i++) {
            toolbar.add(btns[i]);
        }
        return toolbar;
    }

    /**
     * 全部工具条
     */
    public JToolBar createFullToolBar() {
        // Same setup and groups as createBasicToolBar, plus tangent, dypass, golden and text-rect
        // buttons before delete and the time buttons at the end.
        JToolBar toolbar = new JToolBar(JToolBar.VERTICAL);
        toolbar.setBorder(BorderFactory.createEtchedBorder());
        toolbar.setDoubleBuffered(true);
        toolbar.setRollover(true);
        toolbar.setFloatable(true);
        toolbar.setMargin(new Insets(0, 0, 0, 0));

        // 缩紧按钮
        toolbar.add(createIndentToggle());

        // 网格线
        toolbar.add(createGridLineToggle());

        // 十字线
        toolbar.add(createCrossLineToggle());

        //分隔栏
        toolbar.addSeparator();
        // These drawing-tool buttons sit between the first separator and delete; none has a state
        // listener, so none carries a selected state.
        toolbar.add(createTangentLineButton());
        toolbar.add(createDypassButton());
        toolbar.add(createGoldenButton());
        toolbar.add(createTextRectButton());

        // 删除按钮
        toolbar.add(createDeleteButton());
        //分隔栏
        toolbar.addSeparator();
        //缩放
        toolbar.add(createZoomInButton());
        toolbar.add(createZoomOutButton());

        //分隔栏
        toolbar.addSeparator();
        //增加K线按钮
        ToolBarButton[] btns = createChartTypeButtons();
        for (int i = 0; i < btns.length; i++) {
            toolbar.add(btns[i]);
        }
        //分隔栏
        toolbar.addSeparator();
        //增加时间按钮
        ToolBarButton[] times = createTimeButtons();
        // The time buttons, MIN5 then MIN30, close the toolbar after their own separator.
        for (int i = 0; i < times.length; i++) {
            toolbar.add(times[i]);
        }
        return toolbar;
    }

}
