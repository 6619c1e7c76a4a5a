/*
 * Keeps, per ServiceType, a shared list of server addresses fetched as XML from a numbered address
 * server, with a backup server and configured defaults as fallbacks. fetchAddresses picks a server
 * number through advanceIndex, requests it with buildParams, and lets parseResponse store the
 * addresses, serverCount and timeout that later calls reuse until the list goes stale.
 * getStatisticAddresses is the public entry point and derives stat/ URLs from the http addresses.
 */
package com.a.b.a.address;

import com.app.core.env.config.AppConfig;
import com.a.a.e.log.Logger;
import com.a.a.e.log.LoggerFactory2;
import com.a.b.a.http.HttpClientFactory;
import com.app.net.service.http.HttpService;
import com.app.net.service.http.RequestParam;
import com.app.parser.xml.XmlReader;
import com.app.parser.xml.error.XmlParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**   
 * 	服务器地址提供者
 */
public class ServerAddressProvider implements AddressProvider {
	private static final Logger log = LoggerFactory2.getLogger(ServerAddressProvider.class);

	private static Map<ServiceType, AddressProvider> instances = new HashMap<ServiceType, AddressProvider>();

	private int					serverCount	= 2;
	private int					currentIndex	= -1;
	/**
	 * Lifetime of the cached list in seconds; zero or below forces a fetch on every fetchAddresses
	 * call.
	 */
	private int					timeout			= -1;
	private long				lastUpdate		= System.currentTimeMillis();
	private String				baseUrl			= null;
	private HttpService			httpClient		= HttpClientFactory.getClient();
	private List<String>		addresses		= new ArrayList<String>();
	private Map<String, String>	params			= null;
	private ServiceType			type;

	/**
	 * 获取 {@link AddressProvider} 单例
	 * @param type
	 * @return instance
	 */
	public static AddressProvider getInstance(ServiceType type) {
		AddressProvider instance;
		if (instances.containsKey(type)) {
			instance = instances.get(type);
		}
		else {
			instance = new ServerAddressProvider(type);
			instances.put(type, instance);
		}
		return instance;
	}

	private ServerAddressProvider(ServiceType type) {
		super();
		this.type = type;
		this.baseUrl = AppConfig.getAddressServerUrl() + this.type.name() + '/';
		this.serverCount = 2;
		this.timeout = 600;
		log.debug("get ServerAddressProvider instance server:{}", this.baseUrl);
	}

	private void parseResponse(String source) throws XmlParseException {

		XmlReader reader = new XmlReader(source);
		if (!reader.isRootElement("body")) { throw new XmlParseException("Can't parser result without body root element"); }
		int n = 0;
		try {
			// Both attributes are parsed in one try block, so if n is missing or not a number, n
			// stays 0 and timeout keeps its old value too.
			n = Integer.parseInt(reader.getAttribute("n"));
			this.timeout = Integer.parseInt(reader.getAttribute("timeout"));
		}
		catch (Exception e) {
			// 属性缺失或不是数字时保留原值
		}
		try {
			// The list is cleared before reading, so a reply that fails from here on leaves it
			// holding only the addresses read so far.
			this.addresses.clear();
			if (reader.moveToChild("address")) {
				do {
					this.addresses.add(reader.getText());
				} while (reader.moveToNextSibling("address"));
			}
		}
		catch (Exception e) {
			throw new XmlParseException(e);
		}
		// A reply is accepted only with n > 0 and at least one address. When n is 0, the addresses
		// already read stay in the list but serverCount is unchanged.
		if (n > 0 && this.addresses.size() > 0) {
			this.serverCount = n;
		}
		else {
			throw new XmlParseException("Can't parser result without address element");
		}

	}

	private List<RequestParam> buildParams() {
		// The parameter map is built once and reused, and being a HashMap, it gives no fixed order
		// to the query parameters.
		if (params == null) {
			params = new HashMap<String, String>();
			if (AppConfig.getClientId() != null) {
				params.put("id", AppConfig.getClientId());
			}
			else {
				params.put("id", "0");
			}

			params.put("p", "a");
			params.put("v", "4");
			params.put("sv", AppConfig.getSoftwareVersion());
		}
		List<RequestParam> list = new ArrayList<RequestParam>();
		for (String key : params.keySet()) {
			list.add(new RequestParam(key, params.get(key)));
		}

		return list;

	}

	/**
	 * 轮换到下一个服务器编号(1..serverCount), 首次按当前时间随机选取
	 */
	private int advanceIndex() {
		if (this.serverCount <= 1) {
			this.serverCount = 1;
			this.currentIndex = 1;
		}
		else {
			// The first pick comes from the clock. For example, serverCount 3 at 1000 ms gives
			// 1000 % 3 + 1 = 2, and later picks step up and wrap, giving 3, then 1.
			if (this.currentIndex <= 0) {
				long ms = System.currentTimeMillis();
				this.currentIndex = (int) ((ms % this.serverCount) + 1);
			}
			else {
				if (++this.currentIndex > this.serverCount) {
					this.currentIndex = 1;
				}
			}
		}
		return this.currentIndex;
	}

	/**
	 * 获取地址列表
	 * @return addresses
	 */
	private String[] fetchAddresses() {
		// Refreshes when the list is empty, the timeout is not positive, or the list is older than
		// timeout seconds; 600 means 600000 ms.
		if (addresses.size() <= 0 || this.timeout <= 0 || System.currentTimeMillis() - this.lastUpdate > this.timeout * 1000) {

			String result = null;
			int number = advanceIndex();
			boolean fetched = false;
			int attempt = 0;
			// 依次请求各编号的服务器, 仅在网络异常时重试
			while (this.baseUrl != null) {
				try {
					String baseUrl = this.baseUrl.replaceFirst("n", String.valueOf(currentIndex));
					String url = httpClient.buildUrl(baseUrl, buildParams());
					log.debug("url:{}", url);
					result = httpClient.get(url);
					log.debug("result:{}", result);
					parseResponse(result);
					fetched = true;
					this.lastUpdate = System.currentTimeMillis();
					break;
				}
				catch (IOException e) {
					// Network errors move to the next number and retry. The loop ends once attempt
					// exceeds the first number, so starting at number 2 it makes up to four
					// requests.
					advanceIndex();
					log.debug("", e);
				}
				catch (XmlParseException e) {
					// A malformed reply also advances the number but ends the loop at once,
					// leaving the backup server to try.
					advanceIndex();
					log.debug("", e);
					break;
				}
				log.debug("number:{},current:{}", number, currentIndex);
				if (attempt > number) {
					break;
				}
				attempt++;
			}

			// The backup server is tried once, with no number in its URL, and its failures are
			// only logged.
			if (!fetched) {
				try {
					String url = httpClient.buildUrl(AppConfig.getBackupAddressServerUrl() + this.type.name() + '/', buildParams());
					log.debug("url:{}", url);
					result = httpClient.get(url);
					log.debug("result:{}", result);
					parseResponse(result);
					this.lastUpdate = System.currentTimeMillis();
				}
				catch (IOException e) {
					log.debug("", e);
				}
				catch (XmlParseException e) {
					log.debug("", e);
				}

			}

			if (this.addresses.size() == 0) {
				// 使用配置中的默认地址
				switch (this.type) {
				case server:
					this.addresses.add(AppConfig.getDefaultServerAddress());
					break;
				case download:
					this.addresses.add(AppConfig.getDefaultDownloadAddress());
					break;
				default:
					break;
				}
			}

			log.info("{}:{}", this.type, this.addresses.size());

			for (String address : this.addresses) {
				log.debug(address);
			}
			return addresses.toArray(new String[this.addresses.size()]);
		}
		else {
			return addresses.toArray(new String[this.addresses.size()]);
		}
	}

	/**
	 * 获取统计地址(此地址只能走http)
	 */
	@Override
	public final String[] getStatisticAddresses() {
		log.trace("getStatisticAddress ing!");

		// 如果地址列表为0那么就去获取一次
		if (this.addresses.size() <= 0) {
			log.trace("get default adress");
			fetchAddresses();
		}
		String[] address = addresses.toArray(new String[this.addresses.size()]);

		List<String> statAddresses = new ArrayList<String>();
		// 增加stat路径
		for (String string : address) {
			// 只保留http地址
			if (string.startsWith("http")) {
				// startsWith("http") also keeps https addresses, and "stat/" is appended directly
				// with no separator added.
				log.debug("StatisticAddress item :{}stat/", string);
				statAddresses.add(string + "stat/");
			}
		}
		if (statAddresses.size() <= 0) {
			statAddresses.add(AppConfig.getDefaultStatisticAddress());
		}
		return statAddresses.toArray(new String[statAddresses.size()]);
	}
}
