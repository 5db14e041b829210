package allone.ex01.client.panel;

/**
 * 占位类,暂无成员
 */
public class BlankPanel {
	
}
