/*
 * Entry point of the log component. start loads configuration and applies the caller's buffering
 * and clear flags, then builds the DaoManager, the storage and the clear task in that order,
 * stopping at the first failure. After that, finder methods pass straight to storage and let its
 * exceptions through, while record and save methods and the account and table range lookups catch
 * everything, print it and return false or an empty list. shutdown closes storage and stops the
 * task. Config-backed accessors rely on start having loaded config.
 */
package unnamed;

import allone.component.log.bank.comm.db.LogData;
import allone.component.log.bank.task.Task;
import allone.component.log.bank.task.RecordClearTask;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import javax.sql.DataSource;

public class LogFacade2 implements LogDataService{

    /**
     * Either a BufferedLogRecorder wrapping a LogDbService or a bare LogDbService, chosen in
     * initStorage from the buffered flag.
     */
    private LogStore storage;

    /**
     * Created in initTaskRunner and stopped in shutdown.
     */
    private Task taskRunner;

    private DataSource dataSource;

    private DaoManager daoManager;

    private LogConfig config;

    /**
     * Stays -1 until start stores the caller's value.
     */
    private int logType = -1;

    private String serviceName = "";

    private String handlerName;

    private String configDir;

    public LogFacade2(String handlerName, String configDir) {
        super();
        this.handlerName = handlerName;
        this.configDir = configDir;
    }

    public boolean start(int logType, String serviceName, boolean isBuffered,
                  boolean isLogClear, DataSource dataSource) {
        this.dataSource = dataSource;
        this.logType = logType;
        this.serviceName = serviceName;
        // Config must be loaded first, because the two setters below write into it and initStorage
        // reads the buffered flag from it.
        if (!loadConfig())
            return false;
        // The caller's flags override config.xml: bufferedEnabled="false" in the file with
        // isBuffered true ends up buffered.
        this.setBufferedEnabled(isBuffered);
        this.setLogClearEnabled(isLogClear);
        // Steps run left to right and the first false ends start, so the clear task is created
        // only after storage has started.
        if (!initDaoManager()  || !initStorage()|| !initTaskRunner()) {
            return false;
        }
        return true;
    }

    private boolean initDaoManager() {
        // Passes this facade along, so each DAO built later receives it through setFacade.
        this.daoManager = new DaoManager(this);
        return daoManager.init(this.dataSource);
    }

    private boolean initStorage() {
        if (this.isBufferedEnabled()) {
            // The buffered recorder wraps its own LogDbService, so writes pass through
            // BufferedLogRecorder before reaching the database writer.
            this.storage = new BufferedLogRecorder(new LogDbService(this));
        } else {
            this.storage = new LogDbService(this);
        }
        return this.storage.start();
    }

    private boolean initTaskRunner() {
        this.taskRunner = new RecordClearTask(this);
        // Whether start succeeds depends on what execute reports.
        return taskRunner.execute();
    }

    /**
     * 获得配置文件对象
     */
    public LogConfig getConfig() {
        return this.config;
    }

    private boolean loadConfig() {
        config = new LogConfig(this.handlerName, this.configDir);
        return this.config.load();
    }

    public DaoManager getDaoManager() {
        return daoManager;
    }

    public LogStore getStorage() {
        return storage;
    }

    /**
     * 获得是否清除超过期限的日志
     */
    public boolean isLogClearEnabled() {
        // Reads from config, which holds the live values, so a change made here is also seen
        // through getConfig().
        return this.config.isLogClearEnabled();
    }

    /**
     * 设置是否清除超过期限的日志
     */
    public void setLogClearEnabled(boolean logClearEnabled) {
        this.config.setLogClearEnabled(logClearEnabled);
    }

    public void setKeepDataDays(int keepDataDays) {
        // LogConfig ignores non-positive values.
        this.config.setKeepDataDays(keepDataDays);
    }

    public int getKeepDataDays() {
        return this.config.getKeepDataDays();
    }

    public boolean isBufferedEnabled() {
        return this.config.isBufferedEnabled();
    }

    public void setBufferedEnabled(boolean isBufferedEnabled) {
        this.config.setBufferedEnabled(isBufferedEnabled);
    }

    public int getLogType() {
        return this.logType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void shutdown() {
        // The null checks let shutdown run after a partial or failed start; storage is closed
        // before the task is stopped.
        if(this.storage != null ) {
            this.storage.close();
        }
        if (this.taskRunner!= null ) {
            this.taskRunner.stop();
        }
    }

    @Override
    public LogData findByUid(long uid)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
        // The finders from here through findAfter forward directly and let the declared exceptions
        // reach the caller.
        return this.storage.findByUid(uid);
    }

    @Override
    public List findByOrderUid(String orderUid)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
        return this.storage.findByOrderUid(orderUid);
    }

    @Override
    public List findByTimeRange(Date beginTime, Date endTime)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
        return this.storage.findByTimeRange(beginTime, endTime);
    }

    @Override
    public List findByRangeAndCriteria(Date beginTime, Date endTime, LinkedHashMap orderMap)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
        return this.storage.findByRangeAndCriteria(beginTime, endTime, orderMap);
    }

    @Override
    public List findByRangeAndOrderUid(Date beginTime, Date endTime, String orderUid)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
        return this.storage.findByRangeAndOrderUid(beginTime, endTime, orderUid);
    }

    @Override
    public List findBefore(Date date, LinkedHashMap orderMap) 
            throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
        return this.storage.findBefore(date, orderMap);
    }

    @Override
    public List findAfter(Date date, LinkedHashMap orderMap) 
            throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
        return this.storage.findAfter(date, orderMap);
    }

    @Override
    public boolean saveLog(long userId, String orderUid, String serialNum, int type, int status, String remark, String tradeData) {
        try {
            // Before storage exists, writes return false instead of throwing, and any exception
            // from storage is printed and turned into false.
            if (this.storage == null)
                return false;
            return this.storage.saveLog(userId, orderUid, serialNum, type, status, remark, tradeData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean recordWithStatusSpec(long userId, String orderUid, String serialNum, int type, int status, String remark, String tradeData, String spec) {
        try {
            if (this.storage == null)
                return false;
            return this.storage.recordWithStatusSpec(userId, orderUid, serialNum, type, status, remark, tradeData, spec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean recordWithHandler(long userId, String orderUid, String serialNum, int type, int status, String remark, String tradeData, int handler) {
        try {
            if (this.storage == null)
                return false;
            return this.storage.recordWithHandler(userId, orderUid, serialNum, type, status, remark, tradeData, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean recordWithHandlerStatusSpec(long userId, String orderUid, String serialNum, int type, int status, String remark, String tradeData, int handler, String spec) {
        try {
            if (this.storage == null)
                return false;
            return this.storage.recordWithHandlerStatusSpec(userId, orderUid, serialNum, type, status, remark, tradeData, handler, spec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean recordWithBankCode(long userId, String orderUid, String serialNum, int type, int status, String remark, String tradeData, String bankCode) {
        try {
            if (this.storage == null)
                return false;
            return this.storage.recordWithBankCode(userId, orderUid, serialNum, type, status, remark, tradeData, bankCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean recordWithBankCodeStatusSpec(long userId, String orderUid, String serialNum, int type, int status, String remark, String tradeData, String bankCode, String spec) {
        try {
            if (this.storage == null)
                return false;
            return this.storage.recordWithBankCodeStatusSpec(userId, orderUid, serialNum, type, status, remark, tradeData, bankCode, spec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean recordFull(long userId, String orderUid, String serialNum, int type, int status, String remark, String tradeData, int handler, String bankCode, String spec) {
        try {
            if (this.storage == null)
                return false;
            return this.storage.recordFull(userId, orderUid, serialNum, type, status, remark, tradeData, handler, bankCode, spec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean recordWithHandlerBankCode(long userId, String orderUid, String serialNum, int type, int status, String remark, String tradeData, int handler, String bankCode) {
        try {
            if (this.storage == null)
                return false;
            return this.storage.recordWithHandlerBankCode(userId, orderUid, serialNum, type, status, remark, tradeData, handler, bankCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public List findInTableByRange(String tableName, Date beginTime, Date endTime) {
        try {
            if (this.storage == null)
                return new ArrayList(0);
            return this.storage.findInTableByRange(tableName, beginTime, endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList(0);
    }

    @Override
    public List findByAccountRange(long accountId, Date beginTime, Date endTime) {
        try {
            if (this.storage == null)
                return new ArrayList(0);
            return this.storage.findByAccountRange(accountId, beginTime, endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList(0);
    }

    @Override
    public boolean save(LogData log) {
        try {
            if (this.storage == null)
                return false;
            return this.storage.save(log);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean saveAll(List logBatch) {
        try {
            if (this.storage == null)
                return false;
            return this.storage.saveAll(logBatch);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
