/*
 * Base for report beans that wrap an original object. getValueByMethod finds a no-argument getter
 * by name, preferring one declared on the wrapper subclass and otherwise calling the original
 * bean's method. Subclasses can therefore override or add computed properties.
 */
package allone.ex01.client.util.jasper;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashSet;

public abstract class JasperBeanWrapper implements Serializable,Cloneable{
	private HashSet methodsNameSet = null;
	private Object origBean = null;
	private boolean methodSetInited = false;

	public JasperBeanWrapper() {
		methodsNameSet = new HashSet();
	}

	public void setOrigBean(Object origBean) {
		this.origBean = origBean;
	}

	public Object getOrigBean() {
		return origBean;
	}

	public final Object getValueByMethod(String name) {
		if (origBean == null) {
			return null;
		}
		synchronized (methodsNameSet) {
			// Built once per instance under the set's lock, from the concrete subclass's own
			// parameterless get/is methods.
			if (!methodSetInited) {
				methodSetInited = true;
				Method[] methodsArray = this.getClass().getDeclaredMethods();
				for (int j=0;j< methodsArray.length;j++) {
					Class[] parameterTypes = methodsArray[j].getParameterTypes();
					String methodName = methodsArray[j].getName();
					if ((parameterTypes==null)||(parameterTypes.length==0)) {
						if ((methodName.startsWith("get"))||(methodName.startsWith("is"))) {
							methodsNameSet.add(methodName);
						}
					}
				}
			}
		}
		try {
			if (methodsNameSet.contains(name)) {
				return this.getClass().getDeclaredMethod(name, (Class[])null).invoke(this, (Object[])null);
			} else {
				// Only methods declared directly on the bean's class are found; any lookup or
				// invocation failure prints the wrapper's name and returns null.
				return origBean.getClass().getDeclaredMethod(name, (Class[])null).invoke(origBean, (Object[])null);
			}
		} catch (Exception e) {
			System.out.println(this.getClass().getSimpleName());
			e.printStackTrace();
			return null;
		}
	}


	public Object clone() {
		try {
			return super.clone();
		} catch (Exception e) {
			e.printStackTrace();
			return this;
		}
	}
}
