package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import lombok.SneakyThrows;

/**
 * Base for handlers without a source name; same transaction helpers, but execute always ends with
 * a rollback.
 */
public abstract class TransactionalHandler {

  private UserTransaction transaction;

  private ThreadLocal transactionStarted = new ThreadLocal();

  @SneakyThrows
  protected void beginTransaction() {
    // Begin only when no transaction is associated; otherwise mark this call as a joiner so commit
    // leaves the outer one alone.
    if (transaction.getStatus() == Status.STATUS_NO_TRANSACTION) {
      transaction.begin();
      transactionStarted.set(true);
    } else {
      transactionStarted.set(false);
    }
  }

  /**
   * Only commit when current transaction is valid and also the transaction is
   * started by current action. Otherwise it does nothing.
   */
  @SneakyThrows
  protected void commitTransaction() {
    Boolean started = (Boolean) transactionStarted.get();
    // A missing flag (begin never called on this thread) counts as not started.
    if (transaction.getStatus() == Status.STATUS_ACTIVE && started != null && started) {
      transaction.commit();
      transactionStarted.remove();
    }

  }

  /**
   * transaction.rollback
   * 
   * All the exceptions happened during rollback is ignored
   */
  protected void rollbackTransaction() {
    try {
      // With no transaction associated, rollback throws IllegalStateException, which is swallowed
      // here.
      transaction.rollback();
    } catch (IllegalStateException t) {

    } catch (SecurityException t) {

    } catch (SystemException t) {

    }
  }

  public void setTransaction(UserTransaction transaction) {
    this.transaction = transaction;
  }

  /**
   * Any exception from doExecute becomes an ERR_Unknown reply.
   */
  public OPFather4QT execute(IPFather4QT ip) {
    try {
      return doExecute(ip);
    } catch (Exception e) {
      OPFather4QT op = new OPFather4QT(ip);
      op.setSucceed(false);
      op.setErrCode("ERR_Unknown");
      op.setErrMessage("Unknow Err." + e.getMessage());
      e.printStackTrace();
      return op;
    } finally {
      // Runs after every call, success or failure; a transaction begun by this handler and left
      // uncommitted by doExecute is rolled back here. A joined outer transaction is left alone.
      Boolean started = (Boolean) transactionStarted.get();
      transactionStarted.remove();
      if (Boolean.TRUE.equals(started)) {
        this.rollbackTransaction();
      }
    }
  }

  protected abstract OPFather4QT doExecute(IPFather4QT ip);

  protected BaseDao2 getService(Class c) throws IllegalAccessException,
                                        InstantiationException {
    return QuoteGateway2.getDb().getDao(c);
  }

}
