package unnamed;

/**
 * 异步接收者，所有的都将被串行的分派给它
 */
public interface StationEventListener {
    /**
     * 事件通知触发，不能执行任何阻塞线程的代码
     */
    void onStationEvent(StationEvent event);
}
