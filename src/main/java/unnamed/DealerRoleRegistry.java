/*
 * Keeps two lookups keyed by name: dealer profiles that callers register, and dealer roles fetched
 * from the quote terminal. load and reload both fetch the roles through the trade manager and set
 * the ready flag only when that fetch succeeds. isReady is therefore false while a fetch runs and
 * after a failed one. checkDealer and checkLimit find the dealer by name and refuse an unknown
 * dealer before they check any level.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_DealerRole;
import allone.quote.terminal.v01.comm.ipop.IP_QG1004;
import allone.quote.terminal.v01.comm.ipop.OP_QG1004;
import allone.quote.terminal.v01.dealer.comm.DealerProfile;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;

import java.util.HashMap;

/**
 * 经销商角色管理器.
 * 
 * <p>角色信息由报价终端(QTerminal) 提供. {@link #load() 加载} 时通过报价终端获取角色信息
 * {@link QT_DealerRole QT_DealerRole}，并放在此管理器中 ({@link #rolesByName 按角色名称对应}).</p>
 *
 */
public class DealerRoleRegistry {
    private HashMap dealersByName = new HashMap();
    private HashMap rolesByName = new HashMap();
    private boolean loaded = false;

    public boolean load() {
        loaded = false;

        if (!loadRoles()) { return false; }

        loaded = true;
        return true;
    }

    public void refresh() {
    }


    /**
     * 通过报价终端重新加载数据.
     *
     * @return true 如果加载成功, false 如果加载失败
     */
    public boolean reload() {
        loaded = false;

        if (!loadRoles()) { return false; }

        loaded = true;
        return true;
    }

    /**
     * 重新加载经销商角色信息，即报价终端的 {@link QT_DealerRole QT_DealerRole}.
     *
     * @return true 如果加载成功, false 如果加载失败
     */
    public boolean loadRoles() {
        // The map is cleared before the query, so a failed query leaves no roles at all. A role
        // name that appears twice keeps the last role. getRole and getRoles lock the same map, so
        // they never see it half filled.
        synchronized (rolesByName) {
            rolesByName.clear();
            final QT_DealerRole[] roles = queryRoles();
            if (roles != null) {
                for (int r = 0; r < roles.length; r++) {
                    rolesByName.put(roles[r].getRoleName(), roles[r]);
                }
            } else {
                return false;
            }
        }

        return true;
    }

    private QT_DealerRole[] queryRoles() {
        final IP_QG1004 ip = new IP_QG1004();

        OP_QG1004 op = null;

        // Any exception from the call becomes a failed reply with code ERR_OTHER, so the logging
        // and the success check below always have a reply to work with.
        try {
            op = (OP_QG1004) ManagerRegistry.getTradeManager().execute(ip, null, null);
        } catch (Exception ex) {
            op = new OP_QG1004(ip);
            op.setSucceed(false);
            op.setErrCode("ERR_OTHER");
            op.setErrMessage(ex.getMessage());
        }

        // log the result
        LogFacade.logRecordWithStatus(ip.get_ID(), ip, op, op.isSucceed());

        if (op.isSucceed()) {
            return op.getDealerRoles();
        } else {
            return null;
        }
    }

    public boolean checkDealer(final IPFather4Dealer ip) {
        final DealerProfile profile = (DealerProfile) dealersByName.get(ip.getDealerName());
        if (profile == null) { return false; }

        return DealerFunctionLimiter.getInstance().checkFunctionLevel(ip, profile.getLevels());
    }

    public boolean checkLimit(String dealerName, int limitItem, int limitValue) {
        final DealerProfile profile = (DealerProfile) dealersByName.get(dealerName);
        if (profile == null) { return false; }

        // A requested value at or below the dealer's level passes: with level 5, a value of 3 or 5
        // gives true and a value of 6 gives false.
        if (limitValue <= profile.getLevel(limitItem)) { return true; } else { return false; }
    }

    public void registerDealer(DealerProfile profile) {
        // A second profile with the same dealer name replaces the first.
        dealersByName.put(profile.getDealer().getDealerName(), profile);
    }

    public DealerProfile getDealer(String dealerName) {
        return (DealerProfile) dealersByName.get(dealerName);
    }

    public DealerProfile[] getDealers() {
        return (DealerProfile[]) dealersByName.values().toArray(new DealerProfile[0]);
    }

    public QT_DealerRole getRole(String roleName) {
        synchronized (rolesByName) {
            return (QT_DealerRole) rolesByName.get(roleName);
        }
    }

    public QT_DealerRole[] getRoles() {
        synchronized (rolesByName) {
            return (QT_DealerRole[]) rolesByName.values().toArray(new QT_DealerRole[0]);
        }
    }

    public boolean isReady() {
        return loaded;
    }
}
