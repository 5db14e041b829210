/*
 * The dockable Trade frame, whose content is an OpenPositionPanel registered for API data changes
 * and shown first. Trade changes and incoming quotes are passed on to each content panel able to
 * take them. The layout config file is chosen between a prefixed file and DefaultOpenPosFrame.xml,
 * both under config/clientUICfg in the working directory.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.DefaultFramePanelCfgHandler;
import allone.ex01.client.config.InitCaptainInfo;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.price.QuoteDataListener;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.panel.AbstractContentPanel;
import allone.ex01.client.panel.FramePanel;
import allone.ex01.client.panel.LabelKeyPair;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;

import java.io.File;

import javax.swing.Icon;

import jedi.v7.quote.common.QuoteData;

import unnamed.ConfigManager;

public class TradeFramePanel extends FramePanel
{

	public TradeFramePanel(DockPanel dockPanel)
	{
		super(dockPanel);
		initComponent();
		updateColor();
		resetFramePanelCfg();
	}

	private void initComponent()
	{
		openOrderPanel = new OpenPositionPanel(dockPanel);
		APIDataChangeListenerProxy.getInstance().addListener(openOrderPanel);
		addContentPanel(openOrderPanel);
		changeCurentContentPanel(openOrderPanel.getTitle());
	}

	public void onTradeChanged(Long accountId)
	{
		LabelKeyPair allPanelInfo[] = getAllContentPanelInfo();
		if(allPanelInfo != null)
		{
			for(int i = 0; i < allPanelInfo.length; i++)
			{
				AbstractContentPanel cp = getContentPanel(allPanelInfo[i].getKey());
				// Only OpenPositionPanel content receives trade changes, and every other panel is
				// skipped.
				if(cp instanceof OpenPositionPanel)
					((OpenPositionPanel)cp).onTradeChanged(accountId);
			}

		}
	}

	public void onNewQuote(QuoteData qData)
	{
		// A null quote is dropped before any panel sees it.
		if(qData == null)
			return;
		LabelKeyPair allPanelInfo[] = getAllContentPanelInfo();
		if(allPanelInfo != null)
		{
			for(int i = 0; i < allPanelInfo.length; i++)
			{
				AbstractContentPanel cp = getContentPanel(allPanelInfo[i].getKey());
				// Any content panel that implements QuoteDataListener receives the quote, not only
				// the open-position panel.
				if(cp instanceof QuoteDataListener)
					((QuoteDataListener)cp).recQuoteData(qData);
			}

		}
	}

	@Override
	protected Icon getFramePanelIcon()
	{
		return IconImageFactory.getImageIcon(ClientImage.Icon_FrameIcon_Trade);
	}

	@Override
	public String getFrameKey()
	{
		return "TradeFrame";
	}

	@Override
	public String getFrameTitle()
	{
		return Lang.FrameTitle_Trade;
	}

	@Override
	public String getFrameSideTitle()
	{
		return Lang.FrameTitle_Trade;
	}

	@Override
	public String getFrameTabTitle()
	{
		return Lang.FrameTitle_Trade;
	}

	@Override
	public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File tmpFile)
	{
		return new DefaultFramePanelCfgHandler(this, tmpFile);
	}

	@Override
	public File getInitCfgFile(boolean requesetFileExist)
	{
		// The entry is looked up under the key OpenPosFrame, not under this frame's key
		// TradeFrame.
		InitCaptainInfo initOpenPosConfigFileInfo = Configuration.getInitCaptainInfo("OpenPosFrame");
		if(initOpenPosConfigFileInfo != null && initOpenPosConfigFileInfo.isEnable())
		{
			String opfn = initOpenPosConfigFileInfo.getFileName();
			// For example, prefix A and file name trade.xml give <working
			// dir>/config/clientUICfg/A_trade.xml.
			String fnamePath = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg" + File.separator + ConfigManager.getCfgFilePrefix() + "_" + opfn;
			File resultFile = new File(fnamePath);
			// When requesetFileExist is true, the prefixed path is returned as is, without
			// checking that the file exists.
			if(requesetFileExist)
				return resultFile;
			// fall back to the default layout when no per-prefix file exists
			if(!resultFile.exists() || !resultFile.isFile())
			{
				String fname = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg" + File.separator + "DefaultOpenPosFrame.xml";
				return new File(fname);
			} else
			{
				return resultFile;
			}
		}
		// When there is no enabled entry, true gives null and false gives the
		// DefaultOpenPosFrame.xml path.
		if(!requesetFileExist)
		{
			String fname = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg" + File.separator + "DefaultOpenPosFrame.xml";
			return new File(fname);
		} else
		{
			return null;
		}
	}

	@Override
	public String getFrameTooltip()
	{
		return Lang.FrameTooltip_Trades;
	}

	private OpenPositionPanel openOrderPanel;
}
