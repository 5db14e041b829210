package unnamed;

/**
 * 命令服务接口，定义命令执行的方法、帮助信息和关闭方法
 * 
 */
public interface CommandService
{
    /**
     * 执行命令.
     * 
     * @param commandline 命令行
     * @param parameters 参数组
     * @return 返回执行结果
     */
    public String execute(String commandline, String[] parameters);

    /**
     * 执行关闭操作.
     */
    public void shutdown();

    /**
     * 获得帮助信息.
     * 
     * @return 帮助信息
     */
    public String getHelp();
}
