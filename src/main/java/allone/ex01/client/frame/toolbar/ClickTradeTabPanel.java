/*
 * Settings tab whose content is a ClickTradeFormPanel bound back to this tab.
 */
package allone.ex01.client.frame.toolbar;

/**
 * 
 * <p>Title: 一键交易设置</p>
 */

public class ClickTradeTabPanel
    extends SettingTabPanel {

  public ClickTradeTabPanel() {
    super();

  }

  protected TabbedPanel createTabbedPanel() {
    return new ClickTradeFormPanel(this);
  }

  
  
}
