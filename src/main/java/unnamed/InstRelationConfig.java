/*
 * Reads contract relations from config/instRelation/instrMsg.xml under the working directory into
 * two static collections: a list in file order and a map keyed by main contract. Each child of the
 * root becomes one InstRelation. Its contract codes and default flag come from attributes, and its
 * two functions come from child elements. load prints and swallows any failure, so callers get
 * empty or partial data rather than an error, and the getters return whatever has been loaded.
 */
package unnamed;

import allone.xml.parser.XMLNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * 合约关系配置
 */
public class InstRelationConfig {
	//配置文件名
	public static final String INSTR_FILE_NAME = "instrMsg.xml";
	//配置文件中的标记
	private static final String MAIN_INST_KEY = "mainInst";
	private static final String REF_INST_KEY = "refInst";
	private static final String CURR_INST_KEY = "currInst";
	private static final String MAIN_INST_DEFAULT_KEY = "isMainInstDefault";
	private static final String FUN_MAIN2REF_KEY = "FunMain2Ref";
	private static final String FUN_REF2MAIN_KEY = "FunRef2Main";
	
	//冗余存储一份数据，以列表和HashMap两种方式
	private static List instances = new ArrayList();
	/**
	 * Keyed by main contract. When two entries share a main contract, the later one wins here
	 * while the list keeps both.
	 */
	private static HashMap instancesByMainInst = new HashMap();
	
	/**
	 * Each call appends to the existing collections without clearing them, so loading twice lists
	 * each relation twice.
	 */
	public static void load(){
		try {
			parseFile();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private static void parseFile() throws IOException, ParserConfigurationException, SAXException {
		String filePath = System.getProperty("user.dir") + File.separator + "config" + File.separator+"instRelation"+File.separator+INSTR_FILE_NAME;		
		XMLNode root = allone.xml.parser.XMLCaptain.parseFile(filePath);
		int size = root.getSubNodeSize();
		for(int i=0;i<size;i++){
			XMLNode currInst = root.getSubNode(i);
			InstRelation inst = new InstRelation();
			inst.setMainInst(currInst.getPro(MAIN_INST_KEY));
			inst.setRefInst(currInst.getPro(REF_INST_KEY));
			inst.setCurrInst(currInst.getPro(CURR_INST_KEY));
			// Only the text TRUE, in any letter case, sets the flag; a missing attribute or any
			// other value gives false.
			inst.setMainInstDefault("TRUE".equalsIgnoreCase(currInst.getPro(MAIN_INST_DEFAULT_KEY)));
			int s = currInst.getSubNodeSize();
			for(int j=0;j<s;j++){
				XMLNode node = currInst.getSubNode(j);
				// Element names are matched ignoring case, and other children are skipped. A
				// repeated element overrides the earlier value.
				if(node.getName().equalsIgnoreCase(FUN_MAIN2REF_KEY)) inst.setFunMain2Ref(node.getValue());
				else if(node.getName().equalsIgnoreCase(FUN_REF2MAIN_KEY)) inst.setFunRef2Main(node.getValue());
			}
			instances.add(inst);
			instancesByMainInst.put(inst.getMainInst(), inst);
		}		
	}
	
	/**
	 * 获取当前的所有合约关系对象
	 * @return 合约关系对象的列表
	 */
	public static List getInstances(){
		// Returns the stored list itself, not a copy.
		return instances;
	}

	/**
	 * 以主合约为主键,获取合约关系对象
	 */
	public static InstRelation getInstance(String mainInst){
		return (InstRelation) instancesByMainInst.get(mainInst);
	}
	
	/**
	 * 某合约是否有合约关系对象存在
	 */
	public static boolean containsInstance(String mainInst){
		return instancesByMainInst.containsKey(mainInst);
	}
	
}
