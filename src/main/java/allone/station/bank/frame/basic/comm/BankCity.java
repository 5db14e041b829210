/*
 * Enumerates bank city codes, each tied to a two-letter province code and a name. The one lookup
 * scans every constant and collects those of a province into an ordered map, so the result follows
 * the declaration order below rather than code or name order.
 */
package allone.station.bank.frame.basic.comm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 银行城市代码及对应名称, 按省份代码(BankProvince)分组; 代码为行政区划代码。
 * Each province lists its capital city.
 */
public enum BankCity {
    /**
     * Each province code appears once in this list, so a province lookup yields at most one entry;
     * adding a second city for a province makes it yield two.
     */
    C340100("AH", "340100", "合肥市"),
    C110100("BJ", "110100", "北京市"),
    C500100("CQ", "500100", "重庆市"),
    C350100("FJ", "350100", "福州市"),
    C440100("GD", "440100", "广州市"),
    C620100("GS", "620100", "兰州市"),
    C450100("GX", "450100", "南宁市"),
    C520100("GZ", "520100", "贵阳市"),
    C460100("HA", "460100", "海口市"),
    C420100("HB", "420100", "武汉市"),
    C130100("HE", "130100", "石家庄市"),
    C230100("HL", "230100", "哈尔滨市"),
    C430100("HN", "430100", "长沙市"),
    C410100("HS", "410100", "郑州市"),
    C220100("JL", "220100", "长春市"),
    C320100("JS", "320100", "南京市"),
    C360100("JX", "360100", "南昌市"),
    C210100("LN", "210100", "沈阳市"),
    C150100("NM", "150100", "呼和浩特市"),
    C640100("NX", "640100", "银川市"),
    C630100("QH", "630100", "西宁市"),
    C140100("SA", "140100", "太原市"),
    C510100("SC", "510100", "成都市"),
    C370100("SD", "370100", "济南市"),
    C310100("SH", "310100", "上海市"),
    C610100("SX", "610100", "西安市"),
    C120100("TJ", "120100", "天津市"),
    C650100("XJ", "650100", "乌鲁木齐市"),
    C540100("XZ", "540100", "拉萨市"),
    C530100("YN", "530100", "昆明市"),
    C330100("ZJ", "330100", "杭州市");

    private final String provinceCode;

    private final String code;

    private final String name;

    BankCity(String provinceCode, String code, String name) {
        this.provinceCode = provinceCode;
        this.code = code;
        this.name = name;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Maps city code to city name for the cities of one province, in declaration order.
     */
    public static Map getCityNameByProviceCodeMap(String provinceCode) {
        // A null or unknown province code matches no constant, because equals on a non-null code
        // with null is false; the result is then an empty map, never null. Example: "JS" gives
        // {320100=南京市}.
        Map map = new LinkedHashMap();
        for (BankCity c : BankCity.values()) {
            if (c.getProvinceCode().equals(provinceCode)) {
                map.put(c.getCode(), c.getName());
            }
        }
        return map;
    }
}
