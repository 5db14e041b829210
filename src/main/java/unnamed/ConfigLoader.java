/*
 * Singleton that reads config.xml from a config folder under a base directory. It keeps the client
 * listening port, the log path and a debug flag, then starts file logging with them. init must run
 * before getClientPort or getConfigDir return meaningful values. It reports failure when the file
 * cannot be parsed or lacks either a client or a log element.
 */
package unnamed;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import java.io.File;

public class ConfigLoader {
    private static final ConfigLoader INSTANCE = new ConfigLoader();

    private String configDir;

    private String baseDir;

    private int clientPort;

    private String logPath;

    private boolean debug = false;

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    /**
     * For a baseDir of /srv, the file read is /srv/config/config.xml, built with the platform
     * separator. On failure this returns false before any logging settings are applied.
     */
    public boolean init(String baseDir) {
        this.baseDir = baseDir;
        this.configDir = this.baseDir + File.separator + "config";
        if (!loadConfig())
            return false; 
        applyLogSettings();
        return true;
    }

    public void reset() {}

    private void applyLogSettings() {
        LogFacade.startFileLoggingDefault(this.logPath);
        LogFacade.setEnabledStub(this.debug);
    }

    private boolean loadConfig() {
        try {
            boolean clientFound = false;
            boolean logFound = false;
            XMLNode config = XMLCaptain.parseFile(this.configDir + File.separator + "config.xml");
            // Element names match case-insensitively. A repeated client or log element overwrites
            // the earlier values, so the last one wins.
            for (int i = 0; i < config.getSubNodeSize(); i++) {
                XMLNode child = config.getSubNode(i);
                if (child.getName().equalsIgnoreCase("client")) {
                    this.clientPort = child.getProInt("port");
                    clientFound = true;
                } else if (child.getName().equalsIgnoreCase("log")) {
                    this.logPath = child.getPro("path");
                    // A missing or blank path falls back to a log folder directly under the base
                    // directory.
                    if (this.logPath == null || this.logPath.trim().length() == 0)
                        this.logPath = this.baseDir + File.separator + "log"; 
                    this.debug = child.getProBoolean("debug");
                    logFound = true;
                } 
            } 
            if (!clientFound || !logFound)
                return false; 
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } 
    }

    public String getConfigDir() {
        return this.configDir;
    }

    public int getClientPort() {
        return this.clientPort;
    }

    /**
     * Names a file in the same folder as config.xml; the file itself is not read here.
     */
    public String getSourceConfigPath() {
        return this.configDir + File.separator + "sourceConfig.xml";
    }
}
