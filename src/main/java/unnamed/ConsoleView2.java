package unnamed;

/** 控制台视图. */
public interface ConsoleView2 {

	/** 将内容打印在控制台上. */
	public void logout(String text);

	/** 清空控制台. */
	public void clear();
}
