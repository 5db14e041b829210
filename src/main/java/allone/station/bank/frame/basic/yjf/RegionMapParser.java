/*
 * Builds lookup maps from the "pro" and "city" strings of a settings map: province code to
 * province name, and province code to a map of city code to city name. Items are split on '+',
 * code from name on '|', and bracketed cities on '*'.
 */
package allone.station.bank.frame.basic.yjf;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 解析地区配置
 *
 */
public class RegionMapParser {

	/**
	 * 
	 * CN|中国[AF|阿富汗*AL|阿尔巴尼亚*DZ|阿尔及利亚*AN|荷属安的列斯……]
	 * 
	 * __ANHUI|安徽[HEFEI|合肥*WUHU|芜湖*BENGBU|蚌埠……]
	 * 
	 */
	public static Map parseProCityMap(Map otherInfoMap){
		Map map=new HashMap();
		
		String proStr=(String)otherInfoMap.get("pro");
		String cities=(String)otherInfoMap.get("city");
		String[] proItem=proStr.split("[+]") ;
		String[] cityList=cities.split("[+]") ;
		String[] cls;
		
		for(String proName:proItem){
			
			String head=proName.split("[|]")[0];
			for(String p:cityList){
				// Matching is by prefix, so a later matching block replaces an earlier one for the
				// same code; e.g. __ANHUI|安徽[HEFEI|合肥*WUHU|芜湖] under head __ANHUI gives {HEFEI=合肥,
				// WUHU=芜湖}.
				if(p.startsWith(head)) {
					String cityInfoStr=p.substring(p.indexOf("[")+1, p.indexOf("]"));
					cls=cityInfoStr.split("[*]");
					Map subMap=new HashMap();
					
					for(String cc:cls){
						String[] st=cc.split("[|]");
						subMap.put(st[0], st[1]);
					}
					
					map.put(head, subMap);
				}
			}
			
		}
		
		
		return map;
	}
	
	public static Map parseProvinceMap(Map otherInfoMap){
		String prov=(String)otherInfoMap.get("pro");
		String[] proItems=prov.split("[+]");
		
		Map map=new HashMap();
		for(int i=0;i<proItems.length;i++){
			String[] proArry=proItems[i].split("[|]");
			map.put(proArry[0], proArry[1]);
		}
		
		return map;
	}
	
	
	public static Map findCityMap(Map proCityMap,String provinceCode){
		Iterator it=proCityMap.keySet().iterator();
		
		while(it.hasNext()){
			String code=(String)it.next();
			// Case-insensitive match; returns null when no key matches.
			if(code.equalsIgnoreCase(provinceCode)){
				return (Map)proCityMap.get(code);
			}
			
		}
		return null;
		
	}
	
	
}
