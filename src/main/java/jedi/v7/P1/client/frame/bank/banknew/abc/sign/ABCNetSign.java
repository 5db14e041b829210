/*
 * Signs an account and a data string through a native library loaded from config/dlllib under the
 * working directory. signData initializes the native control, adds the two items in order, makes
 * an attached signature and returns it. Init codes 1 and 2 and an empty result are turned into
 * exceptions.
 */
package jedi.v7.P1.client.frame.bank.banknew.abc.sign;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.basic.abc.ABC_SignFailException;
import allone.station.bank.frame.basic.abc.ABC_SignInitFailException;

import java.io.File;

/**
 * 农行数字证书签名工具类
 */
public class ABCNetSign {

    static {
        // 加载Dll
        String dllPath = System.getProperty("user.dir")
                + File.separator + "config"
                + File.separator + "dlllib"
                + File.separator + "JediNetSgin_w32.dll";

        // Runs when the class is initialized; if the library cannot be loaded, class
        // initialization fails and no method here can be used.
        System.load(dllPath);
    }

    private static native int initControl();

    public native static void addFormItem(String formdata);

    private native static void makeAttachedSign();

    private native static String getAttachedSign();

    private native static String getSignerDN();

    public native static void destroy();

    public static String signData(String account, String data) throws ABC_SignFailException, ABC_SignInitFailException {
        String retSign = "";
        int iInit = 0;

        iInit = initControl();

        // Codes 1 and 2 are init failures with different messages; any other code goes on to
        // signing.
        if (iInit == 1) {
            // 初始化失败
            throw new ABC_SignInitFailException(BankClientLang.LANG1135);
        } else if (iInit == 2) {
            // 初始化失败
            throw new ABC_SignInitFailException(BankClientLang.LANG1136);
        }

        addFormItem(account); // 准备待签名的第一项信息

        addFormItem(data); // 准备待签名的其他信息

        makeAttachedSign(); // 对前两项信息进行签名

        String tmpStr = getAttachedSign(); // 获取签名后的结果

        if (null == tmpStr || tmpStr.trim().equals("")) {
            // 数字签名失败：签名结果为空
            throw new ABC_SignFailException(BankClientLang.LANG1137);
        } else {
            retSign = tmpStr;
        }

        return retSign;// 返回签名后数据
    }

    /**
     * 查询证书拥有者的DN
     */
    public static String querySignerDN() {
        try {
            return getSignerDN();
        } catch (Exception e) {
            return null;
        }
    }

}
