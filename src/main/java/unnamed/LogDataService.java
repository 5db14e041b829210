package unnamed;

import allone.component.log.bank.comm.db.LogData;

import java.sql.SQLException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 日志服务 接口
 */
public interface LogDataService {

    /**
     * 记录普通日志.
     * <br/> log={ logTime=curTime, logSpec=logSpec, orderUid=orderUid, orderHandler=getConfig().getLogType(), 
     * orderOperate=operate, orderStatus=status, orderHandlerSpec= config.getItemSpec(orderHandler)
     * orderOperateSpec= config.getOperateSpec(operate), orderStatusSpec=config.getStatusMessage(status),
     * orderOtherSpec=operSpec, bankMsg}
     * 
     * @param logSpec 附加记录信息,可以为null.
     * @param orderUid 订单主键.
     * @param operate 操作类型
     * @param status 订单状态.
     * @param operSpec 操作附加信息，可以为null.
     * @param bankMsg 银行提示信息.
     */
    public boolean saveLog(long account,String logSpec, String orderUid, int operate, int status, String operSpec, String bankMsg);

    /**
     * 记录含状态说明(扩展)的日志. 结果集：
     * <br/> log={ logTime=curTime, logSpec=logSpec, orderUid=orderUid, orderHandler=getConfig().getLogType(), 
     * orderOperate=operate, orderStatus=status, orderHandlerSpec= config.getItemSpec(orderHandler)
     * orderOperateSpec= config.getOperateSpec(operate), orderStatusSpec=config.getStatusMessage(status)[statusSpec],
     * orderOtherSpec=operSpec, bankMsg}
     * 
     * @param logSpec 附加记录信息,可以为null.
     * @param orderUid 订单主键.
     * @param operate 操作类型
     * @param status 订单状态.
     * @param operSpec 操作附加信息，可以为null.
     * @param bankMsg 银行提示信息.
     * @param statusSpec 订单状态附加信息.
     * @return 保存成功返回true
     */
    public boolean recordWithStatusSpec(long account,String logSpec, String orderUid, int operate, int status, String operSpec, String bankMsg, String statusSpec);

    /**
     * 记录日志，规定orderHandler(扩展)的日志.
     * <br/> log={ logTime=curTime, logSpec=logSpec, orderUid=orderUid, orderHandler=orderHandler, 
     * orderOperate=operate, orderStatus=status, orderHandlerSpec= config.getItemSpec(orderHandler)
     * orderOperateSpec= config.getOperateSpec(operate), orderStatusSpec=config.getStatusMessage(status),
     * orderOtherSpec=operSpec, bankMsg}
     * 
     * @param logSpec 附加记录信息,可以为null.
     * @param orderUid 订单主键.
     * @param operate 操作类型
     * @param status 订单状态.
     * @param operSpec 操作附加信息，可以为null.
     * @param bankMsg 银行提示信息.
     * @param orderHandler 操作主体.
     * @return 保存成功返回true
     */
    public boolean recordWithHandler(long account,String logSpec, String orderUid, int operate, int status, String operSpec, String bankMsg, int orderHandler);

    /**
     * 记录日志，规定orderHandler(扩展)的日志以及状态附加信息.
     * <br/> log={ logTime=curTime, logSpec=logSpec, orderUid=orderUid, orderHandler=orderHandler, 
     * orderOperate=operate, orderStatus=status, orderHandlerSpec= config.getItemSpec(orderHandler)
     * orderOperateSpec= config.getOperateSpec(operate), orderStatusSpec=config.getStatusMessage(status)[statusSpec],
     * orderOtherSpec=operSpec, bankMsg}
     * 
     * @param logSpec 附加记录信息,可以为null.
     * @param orderUid 订单主键.
     * @param operate 操作类型
     * @param status 订单状态.
     * @param operSpec 操作附加信息，可以为null.
     * @param bankMsg 银行提示信息.
     * @param orderHandler 操作主体.
     * @param statusSpec 订单状态附加.
     * @return 保存成功返回true.
     */
    public boolean recordWithHandlerStatusSpec(long account,String logSpec, String orderUid, int operate, int status, String operSpec, String bankMsg, int orderHandler, String statusSpec);

    /**
     * 记录日志，规定bankCode(扩展)的日志.
     * <br/> log={ logTime=curTime, logSpec=logSpec, orderUid=orderUid, orderHandler=getConfig().getLogType(), 
     * orderOperate=operate, orderStatus=status, orderHandlerSpec= config.getItemSpec(orderHandler)
     * orderOperateSpec= config.getOperateSpec(operate), orderStatusSpec=config.getStatusMessage(status),
     * orderOtherSpec=operSpec, bankMsg, bankCode}
     * 
     * @param logSpec 附加记录信息,可以为null.
     * @param orderUid 订单主键.
     * @param operate 操作类型
     * @param status 订单状态.
     * @param operSpec 操作附加信息，可以为null.
     * @param bankMsg 银行提示信息.
     * @param bankCode 银行编码.
     * @return 保存成功返回true.
     */
    public boolean recordWithBankCode(long account,String logSpec, String orderUid, int operate, int status, String operSpec, String bankMsg, String bankCode);

    /**
     * 记录日志，规定bankCode、statusSpec(扩展)的日志.
     * <br/> log={ logTime=curTime, logSpec=logSpec, orderUid=orderUid, orderHandler=getConfig().getLogType(), 
     * orderOperate=operate, orderStatus=status, orderHandlerSpec= config.getItemSpec(orderHandler)
     * orderOperateSpec= config.getOperateSpec(operate), orderStatusSpec=config.getStatusMessage(status)[statusSpec],
     * orderOtherSpec=operSpec, bankMsg, bankCode}
     * 
     * @param logSpec 附加记录信息,可以为null.
     * @param orderUid 订单主键.
     * @param operate 操作类型
     * @param status 订单状态.
     * @param operSpec 操作附加信息，可以为null.
     * @param bankMsg 银行提示信息.
     * @param bankCode 银行编码.
     * @param statusSpec 订单状态附加信息.
     * @return 保存成功返回true.
     */
    public boolean recordWithBankCodeStatusSpec(long account,String logSpec, String orderUid, int operate, int status, String operSpec, String bankMsg, String bankCode, String statusSpec);

    /**
     * 记录日志，规定orderHandler、bankCode(扩展)的日志.
     * <br/> log={ logTime=curTime, logSpec=logSpec, orderUid=orderUid, orderHandler=orderHandler, 
     * orderOperate=operate, orderStatus=status, orderHandlerSpec= config.getItemSpec(orderHandler)
     * orderOperateSpec= config.getOperateSpec(operate), orderStatusSpec=config.getStatusMessage(status),
     * orderOtherSpec=operSpec, bankMsg, bankCode}
     * 
     * @param logSpec 附加记录信息,可以为null.
     * @param orderUid 订单主键.
     * @param operate 操作类型
     * @param status 订单状态.
     * @param operSpec 操作附加信息，可以为null.
     * @param bankMsg 银行提示信息.
     * @param orderHandler 操作主体.
     * @param bankCode 银行编码.
     * @return 保存成功返回true.
     */
    public boolean recordWithHandlerBankCode(long account,String logSpec, String orderUid, int operate, int status, String operSpec, String bankMsg, int orderHandler, String bankCode);

    /**
     * 保存日志，规定orderHandler、bankCode(扩展)的日志.
     * <br/> log={ logTime=curTime, logSpec=logSpec, orderUid=orderUid, orderHandler=orderHandler, 
     * orderOperate=operate, orderStatus=status, orderHandlerSpec= config.getItemSpec(orderHandler)
     * orderOperateSpec= config.getOperateSpec(operate), orderStatusSpec=config.getStatusMessage(status)[statusSpec],
     * orderOtherSpec=operSpec, bankMsg, bankCode}
     * 
     * @param logSpec 附加记录信息,可以为null.
     * @param orderUid 订单主键.
     * @param operate 操作类型
     * @param status 订单状态.
     * @param operSpec 操作附加信息，可以为null.
     * @param bankMsg 银行提示信息.
     * @param orderHandler 操作主体.
     * @param bankCode 银行编码.
     * @param statusSpec 订单状态附加信息.
     * @return true if the record is successfully written, otherwise false.
     */
    public boolean recordFull(long account,String logSpec, String orderUid, int operate, int status, String operSpec, String bankMsg, int orderHandler, String bankCode, String statusSpec);

    /**
     * 保存日志.
     */
    public boolean save(final LogData log);

    /**
     * 保存日志集合.
     */
    public boolean saveAll(final List logs);

    /**
     * 根据日志编号查询日志记录.
     * 
     * @param uid 日志记录编号.
     * @return 返回日志记录对象.
     */
    public LogData findByUid(long uid) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException;

    /**
     * 根据 orderUid 查询日志数据.
     * 
     * @return 返回日志列表.
     */
    public List findByOrderUid(final String orderUid) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException;

    /**
     * 查询时间范围内的日志数据包含 startTime, endTime.
     * 
     * @param startTime 起始时间.
     * @param endTime 结束时间.
     * @return 返回日志列表.
     */
    public List findByTimeRange(Date startTime, Date endTime) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException;

    /**
     * 根据orderUid和时间范围查询日志记录.
     * 
     * @param startTime 起始时间.
     * @param endTime 结束时间.
     * @param orderUid 订单主键.
     * @return 返回日志列表.
     */
    public List findByRangeAndOrderUid(Date startTime, Date endTime, String orderUid) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException;

    /**
     * 根据相关条件查询日志数据.
     * 
     * @param startTime 起始时间.
     * @param endTime 结束时间.
     * @param criteria 查询条件.
     * @return 返回日志列表.
     */
    public List findByRangeAndCriteria(Date startTime, Date endTime, LinkedHashMap criteria) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException;

    /**
     * 根据指定表名、时间范围查询日志.
     * 
     * @param tableName 表名.
     * @param startTime 起始时间.
     * @param endTime 结束时间.
     * @return 返回日志列表.
     */
    public List findInTableByRange(String tableName, Date startTime, Date endTime) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException;

    /**
     * 根据用户编号和时间范围查询相关日志数据.
     * 
     * @param account 用户编号.
     * @param startTime 起始时间
     * @param endTime 结束时间.
     * @return 返回日志列表.
     */
    public List findByAccountRange(long account, Date startTime, Date endTime) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException;

    /**
     * 查询指定时间(含)之前的日志数据.
     * 
     * @return 返回日志列表.
     */
    public List findBefore(final Date time, final LinkedHashMap criteria) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException;

    /**
     * 查询指定时间(含)之后的日志数据.
     * 
     * @return 返回日志列表
     */
    public List findAfter(final Date time, final LinkedHashMap criteria) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException;
}
