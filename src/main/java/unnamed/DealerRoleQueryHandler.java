/*
 * Looks up dealer roles for a QG1004 request. When a role name is given it fetches that one role,
 * otherwise it fetches every role. The roles go out on a success reply, or the reply carries
 * ERR_TradeFailed if the DAO throws.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_DealerRole;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG1004;
import allone.quote.terminal.v01.comm.ipop.OP_QG1004;

public class DealerRoleQueryHandler extends TransactionalHandler {

  @Override
  protected OPFather4QT doExecute(IPFather4QT ip) {
    IP_QG1004 ip1 = (IP_QG1004) ip;
    OP_QG1004 op = new OP_QG1004(ip1);

    QT_DealerRole[] roles = null;
    try {
      DealerRoleDao dao = (DealerRoleDao) getService(DealerRoleDao.class);
      // A null name selects the full list. The single lookup's result is wrapped in a one-element
      // array even if that result is null.
      if (ip1.getRoleName() != null) {
        QT_DealerRole role = dao.findByRoleName(ip1.getRoleName());
        roles = new QT_DealerRole[] { role };
      } else {
        roles = dao.findAll();
      }
    } catch (Exception e) {
      e.printStackTrace();
      op.setErrCode("ERR_TradeFailed");
      op.setErrMessage(e.getMessage());
      return op;
    }
    op.setSucceed(true);
    op.setDealerRoles(roles);
    return op;
  }

}
