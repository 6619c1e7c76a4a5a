package com.app.core.env.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings read from app-config.properties on the class path; a Java system property of the same
 * key overrides each value.
 */
public class AppConfig {
	private static final String CONFIG_FILE = "/app-config.properties";
	private static final Properties properties = new Properties();

	static {
		// A missing file leaves the settings empty, so only system properties give values.
		InputStream input = AppConfig.class.getResourceAsStream(CONFIG_FILE);
		if (input != null) {
			try {
				properties.load(input);
				input.close();
			} catch (IOException e) {
				// Failing here fails class loading, so AppConfig can't be used at all afterwards.
				throw new IllegalStateException("Can't read " + CONFIG_FILE, e);
			}
		}
	}

	/**
	 * @return the system property named key, else the setting, else null
	 */
	public static String getValue(String key) {
		return System.getProperty(key, properties.getProperty(key));
	}

	/** 文件根目录, 以 / 结尾 */
	public static String getFileRoot() {
		String root = getValue("file.root");
		// Throws NullPointerException when file.root is set nowhere. Example: /data/ stays, /data
		// becomes /data/.
		return root.endsWith("/") ? root : root + "/";
	}

	public static String getAddressServerUrl() {
		return getValue("address.server.url");
	}

	public static String getBackupAddressServerUrl() {
		return getValue("backup.address.server.url");
	}

	/** 客户端id, 未设置时为null */
	public static String getClientId() {
		String id = getValue("client.id");
		// An empty value counts the same as an unset one.
		return id == null || id.length() == 0 ? null : id;
	}

	public static String getSoftwareVersion() {
		return getValue("software.version");
	}

	public static String getDefaultServerAddress() {
		return getValue("default.server.address");
	}

	public static String getDefaultDownloadAddress() {
		return getValue("default.download.address");
	}

	public static String getDefaultStatisticAddress() {
		return getValue("default.statistic.address");
	}

	/** 代理主机, 为空时不使用代理 */
	public static String getProxyHost() {
		return getValue("proxy.host");
	}

	public static int getProxyPort() {
		// Throws NumberFormatException when proxy.port is missing or not a whole number.
		return Integer.parseInt(getValue("proxy.port"));
	}
}
