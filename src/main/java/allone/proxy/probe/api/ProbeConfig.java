/*
 * Holds the probe's connection and identity settings. The static load method reads a
 * probe.propeties file from a given directory into a Properties table and copies the IpAddress,
 * Port, SystemID, ServiceType and ServiceID entries over the field defaults when they are present.
 * It logs each resulting value to standard output and returns the filled instance. The raw table
 * stays available through getRequiredProperty, which rejects missing or blank keys with a
 * ProbeException, and through setProperty, which adds or overrides entries.
 */
package allone.proxy.probe.api;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * 类名: ProbeConfig
 * 
 */

public class ProbeConfig {
	private Properties properties = new Properties();
	/**
	 * Defaults apply when the file omits a key: localhost, port 9998 and empty identifiers.
	 */
	private String ipAddress = "localhost";
	private int port = 9998;
	private String systemId = "";
	private String serviceType = "";
	private String serviceId = "";

	/**
	 * 加载配置文件方法
	 * 
	 * @param configFilePath
	 * @throws ProbeException
	 */
	public static ProbeConfig load(String configFilePath) throws ProbeException {
		ProbeConfig probeProperties = new ProbeConfig();
		Properties properties = probeProperties.properties;
		System.out.println("[MoniteProbe] - 初始 - 开始");
		FileInputStream in = null;
		// The file name is appended to the directory with the platform separator, so a directory
		// conf becomes conf/probe.propeties on Unix-like systems.
		try {
			in = new FileInputStream(configFilePath + File.separator + "probe.propeties");
			properties.load(in);
		} catch (Exception ex) {
			// Any failure to open or parse the file, including a missing file, is reported as code
			// 9998, and the original cause is not attached.
			System.out.println("[MoniteProbe] - 初始 - 无法读取配置文件");
			throw new ProbeException(ProbeException.TRX_EXC_CODE_9998, ProbeException.TRX_EXC_MSG_9998);
		} finally {
			// Closing in finally runs on both success and failure, and any error from close is
			// ignored so that it cannot replace the outcome of the load.
			if (in != null) {
				try {
					in.close();
				} catch (Exception ignore) {
				}
			}
		}

		System.out.println("[MoniteProbe] - 初始 - 读取系统配置文件");
		//IpAddress
		String ipAddress = properties.getProperty("IpAddress");
		if (ipAddress != null)
			probeProperties.setIpAddress(ipAddress);
		System.out.println("[MoniteProbe] - 初始 - IpAddress = [" + probeProperties.getIpAddress() + "]");
		//Port
		String port = properties.getProperty("Port");
		// A non-numeric Port value makes parseInt throw NumberFormatException out of load rather
		// than a ProbeException.
		if (port != null)
			probeProperties.setPort(Integer.parseInt(port));
		System.out.println("[MoniteProbe] - 初始 - Port = [" + probeProperties.getPort() + "]");
		//SystemID
		String systemId = properties.getProperty("SystemID");
		if (systemId != null)
			probeProperties.setSystemId(systemId);
		System.out.println("[MoniteProbe] - 初始 - SystemID = [" + probeProperties.getSystemId() + "]");
		//ServiceType
		String serviceType = properties.getProperty("ServiceType");
		if (serviceType != null)
			probeProperties.setServiceType(serviceType);
		System.out.println("[MoniteProbe] - 初始 - ServiceType = [" + probeProperties.getServiceType() + "]");
		//ServiceID
		String serviceID = properties.getProperty("ServiceID");
		if (serviceID != null)
			probeProperties.setServiceId(serviceID);
		System.out.println("[MoniteProbe] - 初始 - ServiceID = ["+ probeProperties.getServiceId() + "]");

		return probeProperties;
	}

	/**
	 * 获取配置文件属性
	 * 
	 * @param key
	 * @return
	 * @throws ProbeException
	 */
	public String getRequiredProperty(String key) throws ProbeException {
		try {
			// A missing key makes getProperty return null, so trim throws and the generic catch
			// reports a 9997 no-parameter error. A value present but blank after trimming gets the
			// 9997 not-set message instead, and a value such as " x " is returned as "x".
			String retVal = properties.getProperty(key).trim();
			if (retVal.equals(""))
				throw new ProbeException(ProbeException.TRX_EXC_CODE_9997, ProbeException.TRX_EXC_MSG_9997 + " - 未设定["+ key + "]参数值!");
			return retVal;
		} catch (ProbeException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new ProbeException(ProbeException.TRX_EXC_CODE_9997, ProbeException.TRX_EXC_MSG_9997 + " - 无["+ key + "]参数!");
		}
	}

	/**
	 * 设置属性
	 * 
	 * @param key
	 * @param value
	 */
	public void setProperty(String key, String value) {
		// Changes only the raw table read by getRequiredProperty, not the typed fields filled by
		// load.
		properties.setProperty(key, value);
	}

	/**
	 * @return ipAddress 获取ipAddress.
	 */
	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * @param ipAddress 要设置的 ipAddress.
	 */
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	/**
	 * @return port 获取port.
	 */
	public int getPort() {
		return port;
	}

	/**
	 * @param port 要设置的 port.
	 */
	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * @return systemId 获取systemId.
	 */
	public String getSystemId() {
		return systemId;
	}

	/**
	 * @param systemId 要设置的 systemId.
	 */
	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	/**
	 * @return serviceType 获取serviceType.
	 */
	public String getServiceType() {
		return serviceType;
	}

	/**
	 * @param serviceType 要设置的 serviceType.
	 */
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	/**
	 * @return serviceId 获取serviceId.
	 */
	public String getServiceId() {
		return serviceId;
	}

	/**
	 * @param serviceId 要设置的 serviceId.
	 */
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

}
