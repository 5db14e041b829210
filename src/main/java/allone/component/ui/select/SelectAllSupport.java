package allone.component.ui.select;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Component;
import java.awt.event.FocusListener;

import javax.swing.text.JTextComponent;

/**
 * 自動選取元件內容支援類別.
 * <pre>
 * 可讓使用者暫時取得元件焦點時
 * 可讓使用者快速取代原先的資料.
 *
 * 主要是針對有支援輸入文字標準介面的元件:
 * 如 JTextField, JTextArea 等等
 *
 * 若為文字元件,這個類別提供監聽接受焦點的事件
 * 自動全選內容.
 * 其他元件則對其下的文字元件進行相同的處理.
 * </pre>
 */
public class SelectAllSupport {

	/**
	 * Client property marking a text component whose select-all listener is removed after its
	 * first focus gain. Only Boolean.TRUE counts.
	 */
	public static final String ONLY_ONCE_KEY = "SelectAll.onlyOnce";

	/**
	 * One shared instance, so removeFocusListener finds the same object that any install path
	 * added.
	 */
	static FocusListener focusListener = new SelectAllFocusListener();

	/**
	 * 安裝全選內容的功能至指定元件,且只全選一次.
	 * 
	 * @param component
	 *            元件
	 */
	public static void install(Component component) {
		installSelectAll(component, true);
	}

	/**
	 * 安裝全選內容的功能至指定元件.
	 * 
	 * @param component
	 *            元件
	 * @param onlyOnce
	 *            為true時, 當使用者第一次全選後, 則移除相關的監聽者
	 */
	public static void installSelectAll(Component component, boolean onlyOnce) {
		if (component instanceof JTextComponent) {
			// Passing false never clears a flag set by an earlier install, so that component stays
			// only-once.
			if (onlyOnce) {
				((JTextComponent) component).putClientProperty(ONLY_ONCE_KEY,
						Boolean.TRUE);
			}
			component.addFocusListener(focusListener);
		} else {
			// 非文字元件時, 對其下的文字元件進行安裝
			JideSwingUtilities.setRecursively(component, new SelectAllInstaller(onlyOnce));
		}
	}

	/**
	 * 卸載全選內容的功能至指定元件.
	 * 
	 * @param component
	 *            元件
	 */
	public static void uninstall(Component component) {
		if (component instanceof JTextComponent) {
			component.removeFocusListener(focusListener);
		} else {
			JideSwingUtilities.setRecursively(component, new SelectAllRemover());
		}
	}

}
