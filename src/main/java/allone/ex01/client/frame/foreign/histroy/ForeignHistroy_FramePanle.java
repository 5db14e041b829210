/*
 * Frame that hosts a single ForeignHistroyContentPanel. The constructor builds and registers the
 * content panel, then applies colors and resets the frame configuration. All four title methods
 * return the same Lang label, and the frame key equals the content panel's title and the table ID.
 * The config handler and the initial config file are null.
 */
package allone.ex01.client.frame.foreign.histroy;

import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.DefaultFramePanelCfgHandler;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.panel.FramePanel;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;

import java.io.File;

import javax.swing.Icon;

public class ForeignHistroy_FramePanle extends FramePanel
{

    private static final long serialVersionUID = -7572123552094678671L;
    private ForeignHistroyContentPanel tablePanel;

    public ForeignHistroy_FramePanle(DockPanel dockPanel)
    {
        super(dockPanel);
        // The content panel must exist before updateColor and resetFramePanelCfg run, since those
        // calls come after it in the constructor.
        initComponent();
        updateColor();
        resetFramePanelCfg();
    }

    /**
     * 
     * 功能：初始化组件
     * 
     */
    private void initComponent()
    {
        // dockPanel is not declared in this class, so it is the field inherited from FramePanel.
        tablePanel = new ForeignHistroyContentPanel(dockPanel);
        // Registers the content panel with the API data-change proxy singleton before the panel is
        // added to the frame.
        APIDataChangeListenerProxy.getInstance().addListener(tablePanel);
        addContentPanel(tablePanel);
        // Selects the panel by its title, which requires that addContentPanel has already
        // registered it.
        changeCurentContentPanel(tablePanel.getTitle());
    }

    @Override
    public DefaultFramePanelCfgHandler createFramePanelCfgHandler(
            File configFile)
    {
        return null;
    }

    @Override
    public File getInitCfgFile(boolean useDefault)
    {
        return null;
    }

    @Override
    public String getFrameTitle()
    {
        return Lang.LANG10077;
    }

    @Override
    public String getFrameKey()
    {
        return "ForeignHistroyFrame";
    }

    @Override
    public String getFrameTabTitle()
    {
        return Lang.LANG10077;
    }

    @Override
    public String getFrameSideTitle()
    {
        return Lang.LANG10077;
    }

    @Override
    public String getFrameTooltip()
    {
        return Lang.LANG10077;
    }

    @Override
    protected Icon getFramePanelIcon()
    {
        return IconImageFactory
                .getImageIcon(ClientImage.Icon_FrameIcon_ForeignHistroy);
    }
}
