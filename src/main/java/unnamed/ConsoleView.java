package unnamed;

/**
 * 控制台视图接口.
 * 
 */
public interface ConsoleView
{
	/**
	 * 输出程序日志.
	 * 
	 * @param out
	 *            文本输出
	 */
	public void logout(String out);

	/**
	 * 清屏.
	 */
	public void clear();
}
