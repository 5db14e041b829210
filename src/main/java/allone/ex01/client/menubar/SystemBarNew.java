/*
 * Builds a left-aligned bar of toolbar-style buttons for the main trading window. Each button
 * wraps an Action that opens a dialog, queues a task on the Swing event thread, logs out, or shows
 * and hides named dock frames through MainFrame. The constructor must create every Action and the
 * plugin tool button before initComponent, because createWorkspace reads those fields when it adds
 * the buttons. Window toggles ask MainFrame for each frame by its string id and judge visibility
 * with isShowing. The helpers at the end build check-box window menu items that toggle the same
 * frame groups.
 */
package allone.ex01.client.menubar;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.ClientLanguageCaptain;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.config.Lang;
import allone.ex01.client.dialog.AboutDialog;
import allone.ex01.client.dialog.InforSettingDialog;
import allone.ex01.client.floatBlock.FloatBlockPopupPane;
import allone.ex01.client.frame.JEDIDockFrame;
import allone.ex01.client.frame.toolbar.LeaveWordPanel;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.util.ActionManager;
import allone.ex01.client.util.BrowserLauncher;
import allone.ex01.client.util.jasper.JasperReportDialog;

import com.jidesoft.swing.JideButton;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.plug.PlugManager;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;

import unnamed.TradeDataCache;

/**
 * Buttons are laid out with FlowLayout, so they wrap onto a new row when the panel is narrower
 * than the full set.
 */
public class SystemBarNew extends JPanel {
  private static final long serialVersionUID = 4946847993453013132L;

  /**
   * The action fields are set once in the constructor and each backs one button that
   * createWorkspace adds.
   */
  private Action openposAction;

  
  private Action orderposAction;

  private Action hidePositionWindowAction; 
  private Action constAction;

  private Action treadePosAction;

  private Action reportAction;


  /**
   * Holds the result of PlugManager.buildPlugs at construction; it decides whether toolButton is
   * placed on the bar and whether createToolMenu returns a menu.
   */
  boolean buildPlug;

  /**
   * Shows the plugin menu item's text and forwards each press to that item.
   */
  private AbstractButton toolButton;

  public SystemBarNew() {
     
    // Plugins are built first, because createWorkspace reads buildPlug to decide whether to add
    // the tool button.
    buildPlug = PlugManager.getInstance().buildPlugs();
   
    // showImage is still false here, since field initializers run before the constructor body
    // wherever they are declared, so every create method skips its icon branch and the buttons
    // show text only.
    changeLoginInforAction = createChangeLoginInforAction(showImage);
    exitAction = createLogoutAction(showImage);
    aboutAction = createAboutAction(showImage);
    openposAction = createMKTTradeAction(showImage);
    orderposAction = createCMDTradeAction(showImage);
    pricewaringAction = createPriceWarningAction(showImage);
    hqWindow = createHQWinAction(showImage);
    helpAction = createHelpInforAction(showImage);
    constAction = createConsultAction(showImage);
    treadePosAction = createTradePosAction(showImage);
    withdrawAction = createWithdrawAction(showImage);
    reportAction = createReportAction(showImage);
    changeCapitalPasswordAction = createChangeCapitalPasswordAction(showImage);
    hideQuoteWindowAction = createHideQuoteWindowAction();
    hidePositionWindowAction = createHidePositionWindowAction();
    // The tool button must exist before initComponent, because createWorkspace adds it when
    // buildPlug is true.
    initToolButton();
    initComponent();
    // 记录窗口
    JEDIDockFrame fm = MainFrame.getInstance().getJEDIDockFrame("TradeFrame");
    // showing starts as the trade frame's visibility at construction time. If that frame does not
    // exist yet, it stays false. The position toggle then sets it to whether it showed the group.
    if (null != fm)
      showing = fm.isShowing();
  }
 

  private void initToolButton() {

    // The menu item is kept only inside the button's action, and item.doClick makes the item's own
    // listeners handle each press of the bar button.
    final JMenuItem item = PlugManager.getInstance().createPlugMenu();
    PlugManager.getInstance().setOwnerWindow(MainFrame.getInstance());
    this.toolButton = new JideButton(new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent e) {
        item.doClick();
      }
    });
    // The label is copied once, so a later change to the item's text does not reach the button.
    toolButton.setText(item.getText());
    toolButton.setFont(ClientFont.Font_TableHeader);
    toolButton.setBorderPainted(true);
    // Same margin as addAction uses, so the plugin button lines up with the other buttons.
    toolButton.setMargin(new Insets(3, 8, 3, 8));

    // The icon is cleared explicitly so the button shows only its text, like the other buttons
    // while showImage is false.
    toolButton.setIcon(null);
    toolButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
    toolButton.setOpaque(false);
    toolButton.setForeground(ClientColor.Color_ForColor);
  }
 

  /**
   * createWorkspace appends without first removing components, so a second call would add a second
   * full set of buttons.
   */
  public void initComponent() {
    createWorkspace();
    this.validate();
  }

  private void createWorkspace() {
    // The order of the calls below is the left-to-right order of the buttons.
    setLayout(new FlowLayout(FlowLayout.LEFT));
    addAction(openposAction);
    addAction(orderposAction);
    addAction(hideQuoteWindowAction);
    addAction(hidePositionWindowAction);   
    addAction(changeLoginInforAction);
    // The capital password button appears only when the client config enables it.
    if (DBClientConfig.isShowCapitalPassword()) {
      addAction(changeCapitalPasswordAction);
    }
    // The withdraw button is left out when the default type equals "NULL" in any letter case;
    // getDefaultType must not return null here.
    if (!Configuration.getDefaultType().equalsIgnoreCase("NULL")) {
      addAction(withdrawAction);
    }
    
    addAction(reportAction);
    addAction(pricewaringAction);
  
    // When plugins are built, the tool button sits between the price warning and consult buttons.
    if (buildPlug) {
      add(toolButton);
    }
    addAction(constAction);
    addAction(aboutAction);
    addAction(exitAction);
  
  }

  /**
   * Each call wraps the action in a new toolbar-style JideButton, which takes its label and any
   * icon from the action, and appends it to the panel.
   */
  private void addAction(Action action) {
    JideButton toolBtn = new JideButton(action);
    toolBtn.setMargin(new Insets(3, 8, 3, 8));
    toolBtn.setButtonStyle(JideButton.TOOLBAR_STYLE);
    add(toolBtn);
  }

  /*
   * 汇率换算
   */
  private Action createCalcAction() {
    // Opens the rate converter dialog through PlugManager; no button is made from this action in
    // createWorkspace.
    Action action = new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent ev) {
        PlugManager.getInstance()._showCalcDialog();
      }
    };
    action.putValue(Action.NAME, Lang.RateConverter);
    return action;
  }

  private Action createReportAction(boolean isShowIcon) {
    Action reportAction = new AbstractAction() {
      private static final long serialVersionUID = -8724147497674033962L;

      @Override
      public void actionPerformed(ActionEvent e) {
        // The same dialog instance is reused, and updateReport is called on every press before the
        // dialog is shown.
        JasperReportDialog dialog = JasperReportDialog.getInstance();
        dialog.updateReport(1, 1);
        dialog.setVisible(true);

      }
    };

    if (isShowIcon) {
      reportAction.putValue(Action.LARGE_ICON_KEY,
          IconImageFactory.getImageIcon(ClientImage.Icon_Menu_report));
    }

    // getFontColorByStr returns its argument unchanged, so the label is the plain language string.
    reportAction.putValue(Action.NAME, getFontColorByStr(Lang.Menu_Account));

    return reportAction;

  }

  /*
   * 入金出金
   */
  private Action createWithdrawAction(boolean isShowIcon) {
    Action action = new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent ev) {
        ActionManager.showWithdrawDialog();
      }
    };
    if (isShowIcon) {
      action.putValue(Action.LARGE_ICON_KEY,
          IconImageFactory.getImageIcon(ClientImage.Icon_Menu_withdraw));
    }
    action.putValue(Action.NAME, getFontColorByStr(Lang.Menu_File_Withdraw));
    return action;
  }

  /**
   * The constructor creates this action but createWorkspace adds no button for it.
   */
  private Action createTradePosAction(boolean isShowIcon) {
    Action action = new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent ev) {
        // A missing frame counts as not showing, so a press then asks MainFrame to show it.
        JEDIDockFrame fm = MainFrame.getInstance().getJEDIDockFrame("TradeFrame");
        if (fm != null && fm.isShowing()) {
          MainFrame.getInstance().hideFrame("TradeFrame");
        } else {
          MainFrame.getInstance().showFrame("TradeFrame");
        }
      }
    };
    if (isShowIcon) {
      action.putValue(Action.LARGE_ICON_KEY,
          IconImageFactory.getImageIcon(ClientImage.Icon_Menu_pos));
    }

    action.putValue(Action.NAME, getFontColorByStr(Lang.LANG10042));
    return action;
  }

  /*
   * 显示和隐藏报价窗口
   */
  private Action createHideQuoteWindowAction() {
    Action action = new AbstractAction() {
      private static final long serialVersionUID = 4826140038644348004L;

      @Override
      public void actionPerformed(ActionEvent ev) {
        // Same toggle as the trade position action, applied to the quote frame only.
        JEDIDockFrame fm = MainFrame.getInstance().getJEDIDockFrame("PriceFrame");
        if (fm != null && fm.isShowing()) {
          MainFrame.getInstance().hideFrame("PriceFrame");
        } else {
          MainFrame.getInstance().showFrame("PriceFrame");
        }
      }
    };
    action.putValue(Action.NAME, Lang.Menu_Win_Quote);
    return action;
  }
 
  private Action createHidePositionWindowAction() {
    Action action = new AbstractAction() {
      private static final long serialVersionUID = 4826140038644348004L;

      @Override
      public void actionPerformed(ActionEvent ev) {
        // The list is rebuilt on each press and holds seven frame ids that form one group.
        List<String> hideList = new ArrayList<String>();
        hideList.add("TradeFrame");// 成交/持仓
        hideList.add("ClosedPositionFrame");// 平仓
        hideList.add("OpenPosSummaryFrame");// 开仓
        hideList.add("ForeignRequestFrame");// 质押/指定/放弃
        hideList.add("ForeignHistroyFrame");// 质押/指定/放弃历史
        hideList.add("NewsFrame");// 新闻
        hideList.add("MessageFrame");// 消息
        // show is true only when none of the seven frames is showing. If only NewsFrame is
        // visible, show is false and all seven are hidden, and the next press shows all seven.
        boolean show = !hasWindowShowing(hideList.toArray(new String[0]));
        setWindowVisible(hideList.toArray(new String[0]), show);
        // The trade frame is activated only when this press shows the group. The flag then records
        // whether this press showed the group.
        if(show){
          MainFrame.getInstance().activeFrame("TradeFrame");
        }
        showing = show;
      }
    };
    action.putValue(Action.NAME, Lang.LANG10089);
    return action;
  }
 
  /*
   * 显示和隐藏行情窗口
   */
  private Action createHQWinAction(boolean isShowIcon) {
    Action action = new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent ev) {
        // The three market frames are toggled as one group: if any of them is showing, all three
        // are hidden, otherwise all three are shown.
        JEDIDockFrame priceFrame = MainFrame.getInstance().getJEDIDockFrame("PriceFrame");
        JEDIDockFrame recentTradeFrame =
            MainFrame.getInstance().getJEDIDockFrame("RecentTradeFrame");
        JEDIDockFrame focusMktFrame = MainFrame.getInstance().getJEDIDockFrame("FocusMKTFrame");
        
        if (!((priceFrame != null && priceFrame.isShowing()) || (recentTradeFrame != null && recentTradeFrame
                .isShowing()) || (focusMktFrame != null && focusMktFrame
                .isShowing()))) {
          // When showing, PriceFrame is shown last; when hiding, it is hidden first.
          MainFrame.getInstance().showFrame("RecentTradeFrame");
          MainFrame.getInstance().showFrame("FocusMKTFrame");
          MainFrame.getInstance().showFrame("PriceFrame");
        } else {
          MainFrame.getInstance().hideFrame("PriceFrame");
          MainFrame.getInstance().hideFrame("RecentTradeFrame");
          MainFrame.getInstance().hideFrame("FocusMKTFrame");
        }
      }
    };

    if (isShowIcon) {
      action.putValue(Action.LARGE_ICON_KEY,
          IconImageFactory.getImageIcon(ClientImage.Icon_Menu_quote));
    }

    action.putValue(Action.NAME, getFontColorByStr(Lang.LANG10041));
    return action;
  }

  /*
   * 显示 和隐藏走势窗口
   */
  private Action createWin_ChartAction() {
    Action action = new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent ev) {
        // Flips the docking workspace by passing the opposite of its current isShowing value.
        MainFrame.getInstance().getDockPanel().getDockingManager()
            .setShowWorkspace(!MainFrame.getInstance().getDockPanel().getDockingManager().getWorkspace().isShowing());
      }
    };
    action.putValue(Action.NAME, Lang.Menu_Win_Chart);
    return action;
  }

  private Action hideQuoteWindowAction; // 报价窗口显示切换

  Action charframeAction; // 走势窗口切换

  private Action changeLoginInforAction;// 修改密码

  private Action changeCapitalPasswordAction;// 修改小金额密码、资金密码等级


  private Action withdrawAction;// 入金出金

 

  private Action aboutAction;// 关于

 

  private Action helpAction;// 帮助

  
  private Action pricewaringAction;// 价格告警

  private Action exitAction;// 退出

  private Action hqWindow;// 行情窗口

 

  /**
   * These seven flags are written only by loadFrameShowing and start as false.
   */
  private boolean tradeshowing = false;

  private boolean closeshowing = false;

  private boolean opensummaryshowing = false;

  private boolean foreignshowing = false;

  private boolean foreignhisshowing = false;

  private boolean newsshowing = false;

  private boolean messageshowing = false;

  /**
   * Set by the constructor and by the position window toggle, as the existing comments there
   * describe.
   */
  boolean showing = false;

  // 记录各窗口的激活状态
  private void loadFrameShowing() {
    // Each flag takes the frame's isActive value, not isShowing; when a frame does not exist, its
    // flag keeps its previous value.
    JEDIDockFrame fm = MainFrame.getInstance().getJEDIDockFrame("TradeFrame");
    if (null != fm)
      tradeshowing = fm.isActive();
    fm = MainFrame.getInstance().getJEDIDockFrame("ClosedPositionFrame");
    if (null != fm)
      closeshowing = fm.isActive();
    fm = MainFrame.getInstance().getJEDIDockFrame("OpenPosSummaryFrame");
    if (null != fm)
      opensummaryshowing = fm.isActive();
    fm = MainFrame.getInstance().getJEDIDockFrame("ForeignRequestFrame");
    if (null != fm)
      foreignshowing = fm.isActive();
    fm = MainFrame.getInstance().getJEDIDockFrame("ForeignHistroyFrame");
    if (null != fm)
      foreignhisshowing = fm.isActive();
    fm = MainFrame.getInstance().getJEDIDockFrame("NewsFrame");
    if (null != fm)
      newsshowing = fm.isActive();
    fm = MainFrame.getInstance().getJEDIDockFrame("MessageFrame");
    if (null != fm)
      messageshowing = fm.isActive();
  }

  /**
   * Passed to every create method with an icon parameter; while false, no LARGE_ICON_KEY is set.
   */
  boolean showImage = false;

  /*
   * 生成退出菜单
   */
  private Action createLogoutAction(boolean isShowIcon) {
    Action action = new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent ev) {
        confirmDisposeFrame();
      }
    };

    if (isShowIcon) {
      action.putValue(Action.LARGE_ICON_KEY, IconImageFactory
          .getImageIcon(ClientImage.Icon_Menu_exit));
    }

    action.putValue(Action.NAME, getFontColorByStr(Lang.Menu_File_Logout));

    return action;
  }

  /**
   * Static, so it can be called without a bar instance; the dialog is centered on MainFrame.
   */
  static void confirmDisposeFrame() {
    int i = JOptionPane.showConfirmDialog(MainFrame.getInstance(),
        Lang.Description_DoYouWantLogout, Lang.DialogTitle_Logout,
        JOptionPane.OK_CANCEL_OPTION);
    // An OK_CANCEL dialog returns OK_OPTION, which has the same value as YES_OPTION, so OK goes
    // on; Cancel or closing the dialog leaves everything as it was.
    if (i == JOptionPane.YES_OPTION) {
      // The float block state and the dock layout are saved before the main frame is disposed.
      FloatBlockPopupPane.saveCurrentState();
      MainFrame.getInstance().saveLayout();
      MainFrame.getInstance().dispose();
    }
  }

  /*
   * 价格告警
   */
  private Action createPriceWarningAction(boolean isShowIcon) {
    Action action = new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent ev) {
        // Inside the anonymous class, this is the action itself, not the bar panel, so the task
        // receives the action. invokeLater runs the task after the current event has been handled.
        SwingUtilities.invokeLater(new SystemBarNewPriceWarningTask(this));
      }
    };
    if (isShowIcon) {
      action.putValue(Action.LARGE_ICON_KEY, IconImageFactory
          .getImageIcon(ClientImage.Icon_Menu_pricewaring));
    }
    action.putValue(Action.NAME, getFontColorByStr(Lang.Menu_Trade_PriceWarning));
    return action;
  }

  private Action createCMDTradeAction(boolean isShowIcon) {
    Action action = new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent ev) {
        // Same deferred pattern as the price warning action; the task again receives this action.
        SwingUtilities.invokeLater(new SystemBarNewOptionTradeTask2(this));
      }
    };
    if (isShowIcon) {
      action.putValue(Action.LARGE_ICON_KEY, IconImageFactory
          .getImageIcon(ClientImage.Icon_Menu_orderpos));
    }
    action.putValue(Action.NAME, getFontColorByStr(Lang.LANG10044));
    return action;
  }

  private Action createMKTTradeAction(boolean isShowIcon) {
    Action action = new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent ev) {
        
      // Same pattern, with the first option trade task.
      SwingUtilities.invokeLater(new SystemBarNewOptionTradeTask1(this));
      }

    };
    if (isShowIcon) {
      action.putValue(Action.LARGE_ICON_KEY, IconImageFactory
          .getImageIcon(ClientImage.Icon_Menu_openpos));
    }
    action.putValue(Action.NAME, getFontColorByStr(Lang.LANG10043));
    return action;
  }

  /*
   * 修改密码
   */
  private Action createChangeLoginInforAction(boolean isShowIcon) {
    Action action = new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent ev) {
          // The task is queued on the event thread and receives this action, not the panel.
          SwingUtilities.invokeLater(new SystemBarNewChangePasswordTask(this));
      }
    };
    if (isShowIcon) {
      action.putValue(Action.LARGE_ICON_KEY, IconImageFactory
          .getImageIcon(ClientImage.Icon_Menu_changepwd));
    }
    action.putValue(Action.NAME, getFontColorByStr(Lang.Menu_File_PSW));
    return action;
  }

/*
 * 修改小金额密码、资金密码等级
 */
private Action createChangeCapitalPasswordAction(boolean isShowIcon) {
  Action action = new AbstractAction() {
    @Override
    public void actionPerformed(ActionEvent ev) {
      
      // Queued like the other password task; the label comes from Lang.LANG10090 and the icon key
      // would be the same one the login password action uses.
      SwingUtilities.invokeLater(new SystemBarNewChangeCapitalPasswordTask(this));

    }
  };
  if (isShowIcon) {
    action.putValue(Action.LARGE_ICON_KEY, IconImageFactory
        .getImageIcon(ClientImage.Icon_Menu_changepwd));
  }
  action.putValue(Action.NAME, getFontColorByStr(Lang.LANG10090));
  return action;
}
 

  /*
   * 帮助手册
   */
  private Action createHelpInforAction(boolean isShowIcon) {
    Action action = new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent ev) {
        String result = "";
        // The config entry is looked up by the handbook root key for the current locale.
        OtherClientConfig otherConfigInfo = TradeDataCache
            .getClientConfig(DBClientConfig.getHandbookRoot(ClientLanguageCaptain.getCurrentLocale()));

        // A null entry shows the not-found error and stops before any link is read.
        if (otherConfigInfo == null) {
          // The event source is the pressed button, which serves as the parent of the message
          // dialog.
          JOptionPane.showMessageDialog((Component) ev.getSource(),
              Lang.Error_HandbookRootCfgNotFound, Lang.CommLabel_Handbook,
              JOptionPane.ERROR_MESSAGE);
          return;
        }
        try {
          String tmp = otherConfigInfo.getLink();
          // A blank or all-space link shows the lose error. A null link makes trim throw, and the
          // catch below shows the same error.
          if (tmp.trim().length() == 0) {
            JOptionPane.showMessageDialog((Component) ev.getSource(),
                Lang.Error_HandbookRootCfgLose, Lang.CommLabel_Handbook,
                JOptionPane.ERROR_MESSAGE);
            return;
          }
          // The link is handed to the browser launcher with an empty second argument.
          BrowserLauncher.launchBrowserWindow(tmp, "");

        } catch (Exception e) {
          // Any failure in reading or launching the link is reported with the lose message and its
          // stack trace is printed.
          JOptionPane.showMessageDialog((Component) ev.getSource(),
              Lang.Error_HandbookRootCfgLose, Lang.CommLabel_Handbook,
              JOptionPane.ERROR_MESSAGE);
          e.printStackTrace();
        }

      }
    };
    if (isShowIcon) {
      action.putValue(Action.LARGE_ICON_KEY, IconImageFactory
          .getImageIcon(ClientImage.Icon_Menu_help));
    }
    action.putValue(Action.NAME, getFontColorByStr(Lang.Menu_Help_Book));
    return action;
  }

  /*
   * 在线咨询
   */
  private Action createConsultAction(boolean isShowIcon) {
    Action action = new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent ev) {

        // The dialog is a shared instance, and each press replaces its content with a new
        // LeaveWordPanel.
        InforSettingDialog dialog = InforSettingDialog.getInstance();
        dialog.changeContentComponent(new LeaveWordPanel());

        dialog.setVisible(true);
        // Layout is refreshed and the dialog repainted after it is made visible, so the new
        // content is drawn.
        dialog.validate();
        dialog.repaint();
      }
    };
    if (isShowIcon) {
      action.putValue(Action.LARGE_ICON_KEY, IconImageFactory
          .getImageIcon(ClientImage.Icon_Menu_online));
    }
    action.putValue(Action.NAME, getFontColorByStr(Lang.Menu_Help_Consult));
    return action;
  }

  /**
   * Created on the first About press and reused on later presses.
   */
  AboutDialog dialog;

  private Action createAboutAction(boolean isShowIcon) {
    Action action = new AbstractAction() {

      @Override
      public void actionPerformed(ActionEvent ev) {
        if (dialog == null) {
          dialog = new AboutDialog(MainFrame.getInstance(), Lang.Menu_Help_About, true);
        }
        // The dialog is packed on each press and then centered on the main frame. For a frame at
        // (100, 50) of size 1000x800 and a dialog of 400x300, the dialog goes to (100 + 300, 50 +
        // 250) = (400, 300).
        dialog.pack();
        Point p = MainFrame.getInstance().getLocation();
        Dimension frameSize = MainFrame.getInstance().getSize();
        Dimension dialogSize = dialog.getSize();
        dialog.setLocation(p.x + (frameSize.width - dialogSize.width) / 2, p.y + (frameSize.height - dialogSize.height) / 2);
        dialog.setVisible(true);
      }
    };
    if (isShowIcon) {
      action.putValue(Action.LARGE_ICON_KEY, IconImageFactory
          .getImageIcon(ClientImage.Icon_Menu_about));
    }
    action.putValue(Action.NAME, getFontColorByStr(Lang.Menu_Help_About));
    return action;
  }

  /**
   * Returns its input unchanged, so every label passes through as given.
   */
  private String getFontColorByStr(String str) {
    return str;
  }

  // 系统栏的菜单创建
  private JMenuItem createToolMenu() {
    // Returns null when plugins were not built or when creating the menu throws, so callers must
    // check for null. Unlike toolButton, the menu text is replaced with Lang.Tool.
    try {
      if (!buildPlug) {
        return null;
      }
      JMenuItem mnu = PlugManager.getInstance().createPlugMenu();
      mnu.setText(Lang.Tool);
      return mnu;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }

  }

  private JMenu createWindowCtrlMenu() {
    // The menu is created empty here, and the listener receives both this bar and the menu.
    JMenu menu = new JMenu(Lang.Menu_Win);
    menu.addMenuListener(new SystemBarNewWindowMenuListener(this, menu));
    return menu;
  }

  /**
   * The initial check state shows whether any frame in the group is showing when the item is made;
   * nothing here updates it later.
   */
  final JMenuItem createWindowCtrlMenuItem(final String[] modelId, String name) {
    JCheckBoxMenuItem item = new JCheckBoxMenuItem(createWindowCtrlAction(modelId, name));
    item.setSelected(hasWindowShowing(modelId));
    return item;
  }

  private Action createWindowCtrlAction(final String[] modelId, String name) {
    Action action = new AbstractAction() {

      @Override
      public void actionPerformed(ActionEvent e) {
        // If any frame in the group is showing, the whole group is hidden; otherwise the whole
        // group is shown.
        setWindowVisible(modelId, !hasWindowShowing(modelId));
      }
    };
    action.putValue(Action.NAME, name);
    return action;
  }

  /**
   * Shows or hides each id in array order; an empty array does nothing.
   */
  final void setWindowVisible(String[] modelID, boolean show) {
    for (String element : modelID) {
      if (show) {
        MainFrame.getInstance().showFrame(element);
      } else {
        MainFrame.getInstance().hideFrame(element);
      }
    }
  }

  /**
   * Returns true at the first frame that exists and is showing; missing frames are skipped, and an
   * empty array gives false.
   */
  final boolean hasWindowShowing(String[] modelID) {
    for (String element : modelID) {
      JEDIDockFrame fm = MainFrame.getInstance().getJEDIDockFrame(element);
      if (fm != null && fm.isShowing()) {
        return true;
      }
    }
    return false;
  }

  /**
   * True when at least one id maps to an existing frame, whether or not that frame is visible; an
   * empty array gives false.
   */
  public boolean hasWindow(String[] modelID) {
    for (String element : modelID) {
      if (MainFrame.getInstance().getJEDIDockFrame(element) != null) {
        return true;
      }
    }
    return false;
  }


  
 
}
