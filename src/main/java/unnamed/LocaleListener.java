package unnamed;

import java.util.Locale;

/**
 * 
 * 语言变化的通知 收到通知后应自行处理语言变化
 * 
 */
public interface LocaleListener {
	/**
	 * 切换语言区域
	 */
	public void setLocale(Locale locale);
}
