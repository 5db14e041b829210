/*
 * Lists provinces as enum constants, each pairing a short code with its Chinese name. Three static
 * helpers build a fresh collection on every call. They return the names in declaration order, the
 * constants in declaration order, and a code-to-name map. CITICSignPanel uses that map to fill and
 * render its province combo.
 */
package allone.station.bank.frame.basic.comm;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 用于维护银行省份代码及对应名称。
 */
public enum BankProvince {
    AH("AH", "安徽省"),
    BJ("BJ", "北京市"),
    CQ("CQ", "重庆市"),
    FJ("FJ", "福建省"), GD("GD", "广东省"),

    GS("GS", "甘肃省"), GX("GX", "广西壮族自治区"),
    GZ("GZ", "贵州省"),

    HA("HA", "海南省"), HB("HB", "湖北省"),
    HE("HE", "河北省"), HL("HL", "黑龙江省"), HN("HN", "湖南省"),

    HS("HS", "河南省"),

    JL("JL", "吉林省"), JS("JS", "江苏省"), JX("JX", "江西省"),

    LN("LN", "辽宁省"),

    NM("NM", "内蒙古自治区"), NX("NX", "宁夏回族自治区"),

    QH("QH", "青海省"),

    SA("SA", "山西省"), SC("SC", "四川省"), SD("SD", "山东省"),
    SH("SH", "上海市"), SX("SX", "陕西省"),

    TJ("TJ", "天津市"),

    XJ("XJ", "新疆维吾尔自治区"), XZ("XZ", "西藏自治区"),

    YN("YN", "云南省"),

    ZJ("ZJ", "浙江省");

    /**
     * Each constant's code is the same text as the constant identifier.
     */
    private final String code;

    private final String name;

    BankProvince(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    /**
     * 获取省份名称
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * 获取列表
     * @return
     */
    public static List getProNameList() {
        List rst = new LinkedList();
        BankProvince[] provs = BankProvince.values();
        for (BankProvince p : provs) {
            rst.add(p.getName());
        }

        return rst;
    }

    /**
     * 获取列表
     * @return
     */
    public static List getProList() {
        List rst = new LinkedList();
        BankProvince[] provs = BankProvince.values();
        for (BankProvince p : provs) {
            rst.add(p);
        }

        return rst;
    }


    public static Map getProMap() {
        // A HashMap keeps no declaration order, so callers iterating it see provinces in hash
        // order; the codes are unique, so no entry is overwritten.
        Map map = new HashMap();

        BankProvince[] provs = BankProvince.values();
        for (BankProvince p : provs) {
        	map.put(p.getCode(),p.getName());
        }

        return map;
    }
}
