package unnamed;

/**
 * 站点事件服务
 */
public interface StationEventService {
    /**
     * 订阅站点事件
     */
    void subscribe(StationEventListener l, String eventName);

    /**
     * 取消订阅站点事件
     */
    void unsubscribe(StationEventListener l, String eventName);

    /**
     * 移除监听器的全部订阅
     */
    void removeListener(StationEventListener l);

    /**
     * 异步通知站点事件
     */
    void post(StationEvent e);
}
