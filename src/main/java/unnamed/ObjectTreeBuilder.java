/*
 * Walks an object graph by reflection into a DumpNode tree, with buildNode recursing at level+1
 * for each step down. Lists, maps and Object arrays get a size summary plus one child per element.
 * Classes in java packages become leaves. Any other object gets its public static fields as
 * attributes and one child for each public no-argument getter. maxDepth and maxListSize must be
 * set before building to cap depth and fan-out.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ObjectTreeBuilder {

	/**
	 * Levels 0 through maxDepth are expanded. With the default of 5, a node at level 6 gets the
	 * value ...... and no children.
	 */
	private int maxDepth = 5;
	/**
	 * A collection or array with more elements than this keeps its size summary but gets no
	 * children. With the default, 10 elements still expand and 11 do not.
	 */
	private int maxListSize = 10;
	
	/**
	 * 从一个对象向子节点层层分解 使之成为树状结构
	 * 
	 * @param obj
	 *            对象，可以是普通JavaBean,可以是List或Map
	 * 
	 * @param path
	 *            当前对象的路径名称
	 * 
	 * @param parent
	 *            当前对象的父节点
	 * 
	 * @param level
	 *            当前对象所在的层数
	 * 
	 * @return
	 */
	DumpNode buildNode(Object obj, String path, DumpNode parent, int level) {
		DumpNode node = new DumpNode();
		
		node.parent = parent;
		node.tagName = path;

		// This check comes before the null check, so a null beyond the limit also shows .......
		if (level > maxDepth) {
			node.value = "......";
			return node;
		}
		
		// -- if is null
		if (obj == null) {
			node.value = "null";
			return node;
		}

		// -- if is List
		if (isList(obj)) {
			List al = (List) obj;
			node.value = "[List].size=" + al.size();
			if (al.size() > maxListSize)
				return node;
			for (Object d : al) {
				node.children.add(buildNode(d, "node", node, level + 1));
			}
			return node;
		}

		// -- if is Map
		if (isMap(obj)) {
			Map mp = (Map) obj;
			node.value = "[Map].size=" + mp.size();
			if (mp.size() > maxListSize)
				return node;
			Iterator iter = mp.keySet().iterator();
			while (iter.hasNext()) {
				Object key = iter.next();
				Object d = mp.get(key);
				// Each map child is tagged with String.valueOf of its key, so a null key becomes
				// the tag null.
				node.children.add(buildNode(d, String.valueOf(key), node, level + 1));
			}
			return node;

		}
		 
		// -- if is Array
		if (isArray(obj)) {
			// Only Object[] reaches here; primitive arrays fall through to the later checks.
			Object[] al = (Object[]) obj;
			node.value = "[Array].size=" + al.length;
			if (al.length > maxListSize)
				return node;

			for (int i = 0; i < al.length; i++) {
				node.children.add(buildNode(al[i], "node", node, level + 1));
			}
			return node;
		}


		// -- if is Java type
		if (isJavaType(obj)) {
			node.value = obj;
			return node;
		}
		
		node.value = obj;
		// -- add public static fields as attributes
		Field[] fds = obj.getClass().getFields();
		for (int i = 0; i < fds.length; i++) {
			Field fd = fds[i];
			if (!Modifier.isStatic(fd.getModifiers()))
				continue;
			if (!Modifier.isPublic(fd.getModifiers()))
				continue;
			try {
				node.attributes.put(fd.getName(), fd.get(obj));
			} catch (Exception ex) {
				System.out.println(node.getPath() + "." + fd.getName());
				ex.printStackTrace();
			}

		}

		if (obj == null)
			return node;
		
		// -- if is javabean
		Method[] mds = obj.getClass().getMethods();
		for (int i = 0; i < mds.length; i++) {
			Method md = mds[i];
			String mypath = toPropertyName(md.getName());

			// getClass maps to class and is skipped. Method names not starting with get or is map
			// to an empty name and are skipped too.
			if (mypath.length() < 1 || mypath.equals("class")) // ignore method
																// which is not
																// a getter
				continue;

			Class[] cas = md.getParameterTypes();
			if (cas != null && cas.length > 0) // ignore method which has input
												// parameters
				continue;

			if (!Modifier.isPublic(md.getModifiers()))
				continue;
			Object valu = null;
			try {
				// If the getter throws, valu stays null and the child is still added, with the
				// value null.
				valu = md.invoke(obj, new Object[0]);
			} catch (Exception ex) {
				System.out.println(node.getPath() + "." + mypath);
				ex.printStackTrace();
			}
			node.children.add(buildNode(valu, mypath, node, level + 1 ));

		}

		return node;
	}
	private boolean isMap(Object obj){
		if(obj instanceof Map)
			return true;
		else return false;
	}
	private boolean isList(Object obj){
		if(obj instanceof List)
			return true;
		else
			return false;
	}
	private boolean isArray(Object obj){
		if(obj instanceof Object[])
			return true;
		else return false;
	}
	private boolean isJavaType(Object obj){
		if(obj == null)
			return true;
		else {
			try{
				String pkg = obj.getClass().getPackage().getName();
				if(pkg.startsWith("java"))
					return true;
				else  
					return false;
			}catch(Exception ex){
				// Any failure to read the package name makes the object a leaf.
				return true;
			}
		}
	}
	/**
	 * Strips a leading get or is and lowercases the next letter, so getDealerName gives dealerName
	 * and isReady gives ready.
	 */
	private String toPropertyName(String name) {
		char[] cs;
		if (name.startsWith("get"))
			cs = name.substring(3).toCharArray();
		else if (name.startsWith("is"))
			cs = name.substring(2).toCharArray();
		else
			return "";
		// a bare "get" or "is" is not a property
		if (cs.length == 0)
			return "";
		cs[0] = Character.toLowerCase(cs[0]);
		return new String(cs);
	}
	void setMaxDepth(int maxDepth){
		this.maxDepth = maxDepth;
	}
	void setMaxListSize(int maxListSize){
		this.maxListSize = maxListSize;
	}
	int getMaxDepth(){ return maxDepth;}
	int getMaxListSize(){ return maxListSize;}
}
