/*
 * Abstract base for handlers that configure one content panel from a user setting file. The file
 * is handed to AbstractUserSettingHandler, while the panel is kept for subclasses, which must
 * describe the setting and initialise the panel.
 */
package allone.ex01.client.config;

import com.ximpleware.VTDNav;

import java.io.File;

import allone.ex01.client.panel.AbstractContentPanel;

/**
 * 各个主界面的配置处理类
 *	
 */

public abstract class ContentPanelCfgHandler extends AbstractUserSettingHandler{

	private static final long serialVersionUID = -67868988406682537L;
	
	private AbstractContentPanel contentPanel;
	
	/**
	 * @param _contentPanel 需要初始化设置的数据窗口
	 * @param _cfgFile 配置文件
	 */
	public ContentPanelCfgHandler(AbstractContentPanel _contentPanel,File _cfgFile){
		super(_cfgFile);
		this.contentPanel = _contentPanel;
	}
	
	public AbstractContentPanel getContentPanel()
	{
		return contentPanel;
	}
	
	/**
	 * 返回主界面配置说明
	 * @return
	 */
	public abstract String getUserSettingInfo();
	
	/**
	 * 根据界面配置XML 初始化ContentPanel 属性
	 * 如表格初始化列，每列属性等等
	 * @return
	 */
	protected boolean parseUserSetting(VTDNav vn) {
		// The default accepts any document without reading it.
		return true;
	}
	
	/**
	 * 根据配置初始化容器中的数据表格
	 * 设置每列属性
	 * @return
	 */
	public abstract boolean initContentPanel();
	

}
