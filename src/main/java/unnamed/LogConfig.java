/*
 * Holds the log component's settings. load reads attributes and the Handler and Operate item lists
 * from the /config.xml resource, keeping the built-in defaults for any absent attribute. It then
 * loads status messages through a StatusTable built from the handler name and config directory.
 * Spec maps are keyed by integer code, and status lookups and success checks are passed on to the
 * table. load should run before lookups so the maps are filled; setters can later override loaded
 * values.
 */
package unnamed;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 日志组件的配置实体，使用此对象可存取日志配置项及日志状态描述
 */
public class LogConfig {
    /**
     * Attribute names read from the root element of config.xml.
     */
    public static final String logClearEnabledKey = "logClearEnabled";

    public static final String clearExecSuccessDataKey = "clearExecSuccessData";

    public static final String clearTimeGapKey = "clearTimeGap";

    public static final String bufferedEnabledKey = "bufferedEnabled";

    public static final String keepDataDaysKey = "keepDataDays";
    public static final String codeKey = "code";

    public static final String specKey = "spec";

    public static final String handlerTag = "Handler";

    public static final String operateTag = "Operate";

    public static final String itemTag = "Item";

    /** key=code -- value= spec */
    private Map operateSpecs = new ConcurrentHashMap();

    /** key=code -- value= spec */
    private Map handlerSpecs = new ConcurrentHashMap();

    private StatusTable statusTable;

    /**
     * These initial values are the defaults kept when config.xml leaves the matching attribute
     * out.
     */
    private boolean logClearEnabled = false;

    private boolean bufferedEnabled = true;

    private int keepDataDays = 90;

    private int clearTimeGap = 8 * 60;

    private boolean clearExecSuccessData = true;

    private String handlerName;

    public LogConfig(String handlerName, String configDir) {
        super();
        this.handlerName = handlerName;
        statusTable = new StatusTable(handlerName, configDir);
    }

    public String getHandlerName() {
        return this.handlerName;
    }

    public boolean load() {
        InputStream configFile = this.getClass().getResourceAsStream("/config.xml");
        try {
            XmlNode root = XmlDocIO.parseStream(configFile);

            if (root.hasAttribute(logClearEnabledKey)) {
                logClearEnabled = root.getBooleanAttribute(logClearEnabledKey);
            }
            if (root.hasAttribute(clearExecSuccessDataKey)) {
                clearExecSuccessData = root.getBooleanAttribute(clearExecSuccessDataKey);
            }
            if (root.hasAttribute(clearTimeGapKey)){
                clearTimeGap = root.getIntAttribute(clearTimeGapKey);
            }
            if (root.hasAttribute(bufferedEnabledKey)) {
                bufferedEnabled = root.getBooleanAttribute(bufferedEnabledKey);
            }
            // Non-positive values are ignored, so 0 or -5 keeps the 90-day default;
            // setKeepDataDays follows the same rule.
            if (root.hasAttribute(keepDataDaysKey)) {
                int days = root.getIntAttribute(keepDataDaysKey);
                if (days > 0)
                    keepDataDays = days;
            }

            int count = root.getChildCount();
            XmlNode child;
            // Only direct children named exactly Handler or Operate are read. Repeated sections
            // add into the same map, and later codes overwrite earlier ones.
            for (int i = 0; i < count; i++) {
                child = root.getChild(i);
                if (child.getName().equals(handlerTag)) {
                    loadHandlerItems(child);
                } else if (child.getName().equals(operateTag)) {
                    loadOperateItems(child);
                }
            }

            // Once parsing succeeds, the result depends only on the status table loading; any
            // exception above is printed and load returns false.
            return this.loadStatusTable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void loadHandlerItems(XmlNode handlerNode) {
        this.readItems(handlerSpecs, handlerNode);
    }

    private void loadOperateItems(XmlNode operateNode) {
        this.readItems(operateSpecs, operateNode);
    }

    private boolean loadStatusTable() {
        return statusTable.loadStatuses();
    }

    private void readItems(Map specMap, XmlNode node) {
        int count = node.getChildCount();
        XmlNode child;
        for (int i = 0; i < count; i++) {
            child = node.getChild(i);
            if (child.getName().equals(itemTag)) {
                // The code is boxed to an Integer key, which matches the get(code) lookups; a
                // repeated code keeps the last spec seen.
                specMap.put(child.getIntAttribute(codeKey), child.getAttribute(specKey));
            }
        }
    }

    /**
     * 获取对应code的状态描述
     * @param code
     */
    public String getStatusMessage(int code) {
        return this.statusTable.getMessage(code);
    }

    public void setStatusMessage(int code, String msg) {
        this.statusTable.putMessage(code, msg);
    }

    /**
     * 获取处理器描述
     */
    public String getHandlerSpec(int code) {
        // A negative code gives an empty string, while an unknown non-negative code gives null.
        if (code < 0)
            return "";
        return (String)handlerSpecs.get(code);
    }

    public void setHandlerSpec(int code, String spec) {
        handlerSpecs.put(code, spec);
    }

    /**
     * 获取操作描述
     */
    public String getOperateSpec(int code) {
        if (code < 0)
            return "";
        return (String)operateSpecs.get(code);
    }

    public void setOperateSpec(int code, String spec) {
        operateSpecs.put(code, spec);
    }

    /**
     * 获取项目描述
     */
    public String getItemSpec(int code) {
        if (code < 0)
            return "";
        return (String)handlerSpecs.get(code);
    }

    public void setItemSpec(int code, String spec) {
        handlerSpecs.put(code, spec);
    }


    /**
     * 获取是否清除超过期限的日志
     */
    public boolean isLogClearEnabled() {
        return logClearEnabled;
    }


    /**
     * 设置是否清除超过期限的日志
     */
    public void setLogClearEnabled(boolean logClearEnabled) {
        this.logClearEnabled = logClearEnabled;
    }


    /**
     * 清除日志的执行时间间隔，默认480
     */
    public int getClearTimeGap() {
        return clearTimeGap;
    }

    /**
     * 清除日志的执行时间间隔
     */
    public void setClearTimeGap(int clearTimeGap) {
        this.clearTimeGap = clearTimeGap;
    }

    /**
     * 获取是否开启批量保存日志
     */
    public boolean isBufferedEnabled() {
        return bufferedEnabled;
    }

    /**
     * 设置是否开启批量保存日志
     */
    public void setBufferedEnabled(boolean bufferedEnabled) {
        this.bufferedEnabled = bufferedEnabled;
    }

    public boolean isClearExecSuccessData() {
        return clearExecSuccessData;
    }

    public void setClearExecSuccessData(boolean clearExecSuccessData) {
        this.clearExecSuccessData = clearExecSuccessData;
    }

    public int getKeepDataDays() {
        return keepDataDays;
    }

    public void setKeepDataDays(int keepDataDays) {
        // Non-positive values are ignored and the current value stays.
        if (keepDataDays <= 0)
            return;
        this.keepDataDays = keepDataDays;
    }

    public boolean isSuccessCode(int code) {
        return this.statusTable.isSuccess(code);
    }

    /**
     * 获得成功状态码集合
     */
    public Set getSuccessCodes() {
        // StatusTable returns a copy, so changes to this set don't affect isSuccessCode.
        Set result;
        result = this.statusTable.getSuccessCodes();
        return result;
    }
}
