package unnamed;

/**
 * 统一的日志服务接口
 */
public interface LogStore extends LogDataService {

    /**
     * 启动日志服务.
     * <p>
     * 可由子类重载.
     */
    public boolean start();

    /**
     * 全局日志配置服务
     */
    LogFacade2 getConfig();

    /**
     * 关闭日志服务.
     */
    public void close();
}
