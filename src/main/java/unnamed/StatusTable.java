/*
 * Maps status codes to description text and tracks which codes count as success. loadStatuses
 * first parses the common /status_comm.xml resource, then a per-handler file named after the
 * handler, taken from the classpath or else from the config directory. getMessage prefers handler
 * entries over common ones, and success flags from both files go into one shared set.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class StatusTable {

    public static final String orderStatusTag = "OrderStatus";

    public static final String itemTag = "Item";

    public static final String codeKey = "code";

    public static final String specKey = "spec";

    public static final String successKey = "success";

    private String handlerName;

    /**
     * Filled from status_comm.xml; handlerMessages holds the per-handler entries plus the
     * overrides added by putMessage.
     */
    private Map commonMessages = new ConcurrentHashMap();

    private Map handlerMessages = new ConcurrentHashMap();

    private String configDir;

    /** 成功状态码集合 */
    private Set successCodes = new HashSet();

    public StatusTable(String handlerName, String configDir) {
        super();
        this.handlerName = handlerName;
        this.configDir = configDir;
    }

    public boolean loadStatuses() {

        InputStream commStatuses = this.getClass().getResourceAsStream("/status_comm.xml");
        // Without the common file nothing is loaded and the result is false.
        if (commStatuses == null)
            return false;
        boolean result;
        try {
            result = this.parseStatusFile(commStatuses, commonMessages);
        } finally {
            closeStream(commStatuses);
        }

        // Handler statuses are read only after the common file parsed; if no handler file is found
        // anywhere, result stays true.
        if (result) {
            InputStream handlersStatuses = this.getClass().getResourceAsStream("/" + this.handlerName + ".xml");
            if (handlersStatuses != null) {
                try {
                    result = this.parseStatusFile(handlersStatuses, handlerMessages);
                } finally {
                    closeStream(handlersStatuses);
                }
            } else if (configDir != null && configDir.trim().length() > 0) {
                String configFile = configDir + File.separator + this.handlerName + ".xml";
                File file = new File(configFile);
                if (file.exists()) {
                    try {
                        handlersStatuses = new BufferedInputStream(new FileInputStream(file));
                        // Errors here are printed and loading continues with whatever entries were
                        // parsed.
                        this.parseStatusFile(handlersStatuses, handlerMessages);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        closeStream(handlersStatuses);
                    }
                }
            }
        }

        return result;
    }

    private void closeStream(InputStream in) {
        try {
            if (in != null)
                in.close();
        } catch (Exception e) {
        }
    }

    private boolean parseStatusFile(InputStream configFile, Map messages) {
        XmlNode root;
        try {
            root = XmlDocIO.parseStream(configFile);
            int count = root.getChildCount();
            XmlNode child;
            for (int i = 0; i < count; i++) {
                child = root.getChild(i);
                // Tag names match case-insensitively, unlike LogConfig's exact match, and only
                // OrderStatus sections are read.
                if (child.getName().equalsIgnoreCase(orderStatusTag)) {
                    parseItems(messages, child);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void parseItems(Map messages, XmlNode node) {
        int count = node.getChildCount();
        XmlNode child;
        int key;
        for (int i = 0; i < count; i++) {
            child = node.getChild(i);
            if (child.getName().equalsIgnoreCase(itemTag)) {
                key = child.getIntAttribute(codeKey);
                messages.put(key, child.getAttribute(specKey));
                // An item counts as a success code only when the success attribute is present and
                // true; for example, code 7 with success="true" makes isSuccess(7) true.
                if (child.hasAttribute(this.successKey)
                        && child.getBooleanAttribute(successKey)) {
                    this.successCodes.add(key);
                }
            }
        }
    }

    public boolean isSuccess(int code) {
        return this.successCodes.contains(code);
    }

    /**
     * 获得成功状态码集合
     */
    public Set getSuccessCodes() {
        // Returns a copy, so callers cannot change the set that isSuccess reads.
        Set result = new HashSet();
        result.addAll(this.successCodes);
        return result;
    }

    /**
     * 获取对应code的状态描述
     */
    public String getMessage(int code) {
        // Example: a code found in both files returns the handler text, a code found only in the
        // common file returns the common text, and a code in neither returns null.
        String result = (String)handlerMessages.get(code);
        if (result == null)
            result = (String)commonMessages.get(code);
        return result;
    }

    public void putMessage(int code, String msg) {
        // Writes to the handler map, so the new text wins over a common entry for the same code.
        handlerMessages.put(code, msg);
    }
}
