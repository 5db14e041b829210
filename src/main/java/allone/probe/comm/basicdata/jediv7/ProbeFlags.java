/*
 * Integer flag constants giving on as 1 and off as 0.
 */
package allone.probe.comm.basicdata.jediv7;

/**
 * 
 * Probe的标识常量
 */
public interface ProbeFlags {
	public static final int ON = 1;
	public static final int OFF = 0;
}
