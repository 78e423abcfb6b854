package obvatia.proxy;

import obvatia.bl.applicationaccess.IConfigurationMgr;

/**
 * Client-side proxy of the remote configuration manager. ProxyAppServer builds it once per connection.
 */
public class ProxyConfigurationMgr {

	private IConfigurationMgr configurationMgr;

	public ProxyConfigurationMgr(IConfigurationMgr configurationMgr) {
		this.configurationMgr = configurationMgr;
	}
}
