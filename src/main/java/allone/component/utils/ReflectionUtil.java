package allone.component.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 
 * 反射工具类
 * 
 * @see java.lang.reflect
 * 
 */
public class ReflectionUtil {

	/**
	 * 调用内部方法
	 * 
	 * @param obj
	 *            类的实例
	 * @param methodName
	 *            方法名称
	 * @param booleanValue
	 *            方法参数
	 * @throws IllegalAccessException
	 *             -
	 * @throws NoSuchMethodException
	 *             -
	 * @throws InvocationTargetException
	 *             -
	 */
	public static void invokeBoolean(Object obj, String methodName,
			boolean booleanValue) throws
			IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		// Looks up the primitive boolean.class, so the target must take boolean, not Boolean.
		// getMethod finds public methods only, inherited ones included.
		Class classes[] = new Class[1];
		classes[0] = boolean.class;
		Object[] two = new Object[1];
		two[0] = booleanValue ? Boolean.TRUE : Boolean.FALSE;
		Class cls = obj.getClass();
		Method method = cls.getMethod(methodName, classes);
		method.invoke(obj, two);
	}

	/**
	 * 调用内部方法
	 * 
	 * @param obj
	 *            类的实例
	 * @param methodName
	 *            方法名称
	 * @param n
	 *            方法参数
	 * @throws IllegalAccessException
	 *             -
	 * @throws NoSuchMethodException
	 *             -
	 * @throws InvocationTargetException
	 *             -
	 */
	public static void invokeInt(Object obj, String methodName, int n)
			throws IllegalAccessException,
			NoSuchMethodException, InvocationTargetException {
		Class classes[] = new Class[1];
		classes[0] = int.class;
		Object[] two = new Object[1];
		// Autoboxed to Integer; invoke unboxes it for the int parameter.
		two[0] = n;
		Class cls = obj.getClass();
		Method method = cls.getMethod(methodName, classes);
		method.invoke(obj, two);
	}

	/**
	 * 调用内部方法
	 * 
	 * @param obj
	 *            类的实例
	 * @param methodName
	 *            方法名称
	 * @param param
	 *            方法参数
	 * @throws IllegalAccessException
	 *             -
	 * @throws NoSuchMethodException
	 *             -
	 * @throws InvocationTargetException
	 *             -
	 */
	public static void invokeObject(Object obj, String methodName, Object param)
			throws IllegalAccessException,
			NoSuchMethodException, InvocationTargetException {
		Class classes[] = new Class[1];
		// Lookup uses the argument's runtime class. A method declared with a supertype, interface
		// or primitive parameter is not found. A null param throws NullPointerException.
		classes[0] = param.getClass();
		Object[] two = new Object[1];
		two[0] = param;
		Class cls = obj.getClass();
		Method method = cls.getMethod(methodName, classes);
		method.invoke(obj, two);
	}

	/**
	 * 调用带返回值的内部方法
	 * 
	 * @param obj
	 *            类的实例
	 * @param methodName
	 *            方法名称
	 * @return 方法运行后的值
	 * @throws NoSuchMethodException
	 *             -
	 * @throws IllegalAccessException
	 *             -
	 * @throws InvocationTargetException
	 *             -
	 */
	public static Object callForResult(Object obj, String methodName)
			throws NoSuchMethodException,
			IllegalAccessException,
			InvocationTargetException {
		// A null type array selects the public no-argument method.
		Class[] types = null;
		Method method = obj.getClass().getMethod(methodName, types);
		return method.invoke(obj, (Object[]) null);
	}

	/**
	 * 调用无返回值的方法
	 * 
	 * @param obj
	 *            类的实例
	 * @param methodName
	 *            方法名称
	 * @throws NoSuchMethodException
	 *             -
	 * @throws IllegalAccessException
	 *             -
	 * @throws InvocationTargetException
	 *             -
	 */
	public static void callVoid(Object obj, String methodName)
			throws NoSuchMethodException,
			IllegalAccessException,
			InvocationTargetException {
		Class[] types = null;
		Method method = obj.getClass().getMethod(methodName, types);
		method.invoke(obj, (Object[]) null);
	}

	/**
	 * 调用构造函数初始化类
	 * 
	 * @param clazz
	 *            类的类型
	 * @param parameters
	 *            方法的参数类型
	 * @param args
	 *            方法的参数的实例
	 * @return 类的实例
	 * @throws InstantiationException
	 *             -
	 * @throws NoSuchMethodException
	 *             -
	 * @throws IllegalAccessException
	 *             -
	 * @throws InvocationTargetException
	 *             -
	 */
	@SuppressWarnings("unchecked")
	public static Object newInstance(Class clazz, Class[] parameters,
			Object[] args) throws
			InstantiationException, NoSuchMethodException,
			IllegalAccessException, InvocationTargetException {
		// getConstructor finds public constructors only, matched exactly on parameter types.
		Constructor constructor = clazz.getConstructor(parameters);
		return constructor.newInstance(args);
	}


	/**
	 * 反射调方法
	 * 
	 * @param obj
	 *            类的实例
	 * @param methodName
	 *            方法名称
	 * @param args
	 *            方法的参数的实例
	 * @return 方法执行后的结果
	 * @throws NoSuchMethodException
	 *             -
	 * @throws IllegalAccessException
	 *             -
	 * @throws InvocationTargetException
	 *             -
	 */
	public static Object invokeWithArgs(Object obj, String methodName,
			Object[] args) throws NoSuchMethodException,
			IllegalAccessException, InvocationTargetException {
		Class[] parameters = null;
		if (args != null) {
			parameters = new Class[args.length];
			for (int i = 0; i < args.length; i++) {
				// Same runtime-class lookup as invokeObject: a null element throws
				// NullPointerException. A null args array means a no-argument method.
				parameters[i] = args[i].getClass();
			}
		}
		return invokeMethod(obj, methodName, parameters, args);
	}

	/**
	 * 反射调方法
	 * 
	 * @param obj
	 *            类的实例
	 * @param methodName
	 *            方法名称
	 * @param parameters
	 *            方法的参数实例
	 * @param args
	 *            方法的参数的实例
	 * @return 方法执行后的结果
	 * @throws IllegalAccessException
	 *             -
	 * @throws NoSuchMethodException
	 *             -
	 * @throws InvocationTargetException
	 *             -
	 */
	@SuppressWarnings("unchecked")
	public static Object invokeMethod(Object obj, String methodName,
			Class[] parameters, Object[] args) throws
			IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		Class cls = obj.getClass();
		Method method = cls.getMethod(methodName, parameters);
		return method.invoke(obj, args);
	}

	/**
	 * 唯有此方法可调类中只声明的方法
	 * 
	 * @param obj
	 *            类的实例
	 * @param cls
	 *            类的类型
	 * @param methodName
	 *            方法的名称
	 * @param parameters
	 *            方法的参数类型
	 * @param args
	 *            方法的参数的实例
	 * @return 方法执行后的值
	 */
	@SuppressWarnings("unchecked")
	public static Object invokeDeclaredMethod(Object obj, Class cls,
			String methodName, Class[] parameters, Object[] args) {
		// Uses getDeclaredMethod on cls only, so private methods are found but inherited ones are
		// not. Every failure is swallowed and returns null. A null result therefore cannot be told
		// apart from a void or null-returning method.
		Object returnObj = null;
		Method method = null;
		try {
			method = cls.getDeclaredMethod(methodName, parameters);
		} catch (Exception e) {
			method = null;
		} // 不理睬，如果调用失败，就返回返回值为null
		if (method != null) {
			try {
				method.setAccessible(true);
				returnObj = method.invoke(obj, args);
			} catch (Exception e) {
				returnObj = null;
			} // 不处理异常
			finally {
				method.setAccessible(false);
			}
		}
		return returnObj;
	}

	/**
	 * 反射静态方法
	 * 
	 * @param cls
	 *            类的类型
	 * @param methodName
	 *            方法名称
	 * @param parameters
	 *            方法参数类型
	 * @param args
	 *            参数实例
	 * @return 方法执行完的结果
	 * @throws IllegalAccessException
	 *             -
	 * @throws NoSuchMethodException
	 *             -
	 * @throws InvocationTargetException
	 *             -
	 */
	@SuppressWarnings("unchecked")
	public static Object invokeStaticMethod(Class cls, String methodName,
			Class[] parameters, Object[] args) throws
			IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		Object returnObj = null;
		// getMethod finds only public methods. The null first argument to invoke is what a static
		// call requires.
		Method method = cls.getMethod(methodName, parameters);
		if (method != null) {
			try {
				method.setAccessible(true);
				returnObj = method.invoke(null, args);// 调用静态方法，第一个参数是null
			} finally {
				method.setAccessible(false);
			}
		}
		return returnObj;
	}

	/**
	 * 初始化类
	 * 
	 * @param className
	 *            类名
	 * @param parameters
	 *            方法的参数类型
	 * @param args
	 *            参数实例
	 * @return 类的实例
	 */
	@SuppressWarnings("unchecked")
	public static Object newInstanceByName(String className, Class[] parameters,
			Object[] args) {
		Object retObj = null;
		try {
			Class cls = Class.forName(className);
			// With null or empty parameters the no-argument constructor is used and args are
			// ignored. Any failure, including a missing class, returns null.
			if (parameters == null || parameters.length == 0) {
				retObj = cls.newInstance();
			} else {
				Constructor constructor = cls.getConstructor(parameters);
				retObj = constructor.newInstance(args);
			}
		} catch (Exception e) {
			retObj = null;
		}
		return retObj;
	}

	/**
	 * 检测一个对象的类型名称中是否包含某个字符串
	 * 
	 * @param obj
	 *            类的实例
	 * @param namePart
	 *            名称
	 * @return 存在 true ，否则 false
	 */
	@SuppressWarnings("unchecked")
	public static boolean classNameContains(Object obj, String namePart) {
		if (obj == null) {
			return false;
		} else {
			Class cls = obj.getClass();
			// Walks the superclass chain but not interfaces. The match is a substring of the fully
			// qualified name, so package names can match too.
			while (cls != null) {
				if (cls.getName().contains(namePart)) {
					return true;
				}
				cls = cls.getSuperclass();
			}
		}
		return false;
	}

}
