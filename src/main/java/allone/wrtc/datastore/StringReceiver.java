package allone.wrtc.datastore;

import java.util.EventListener;

/**
 * 定义一个字符串接受器.
 */
public interface StringReceiver extends EventListener {

    /**
     * 接收一个字符数组数据,
     * @param s 字符数组数据
     */
    void receive(String s);
}
