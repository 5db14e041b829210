package unnamed;

/**
 * 
 * 全局站点状态变化的事件名称
 * 
 */
public interface StationEventNames {

    // 网络断开
    String NAME_NETLOST = "NAME_NETLOST";

    // 再次连接
    String NAME_CONNECTED = "NAME_CONNECTED";

    // 服务器回复心跳包
    String NAME_PING = "NAME_PING";

    // 爆仓
    String NAME_LIQUIDATION = "NAME_LIQUIDATION";

    // 强平
    String NAME_MARGINCALL = "NAME_MARGINCALL";

    // 行情断开
    String NAME_QTNETLOST = "NAME_QTNETLOST";

    // 行情重连
    String NAME_QTCONNECTED = "NAME_QTCONNECTED";
}
