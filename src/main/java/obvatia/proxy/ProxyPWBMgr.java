package obvatia.proxy;

import obvatia.bl.pwb.IPWBMgr;

/**
 * Client-side proxy of the remote PWB manager. ProxyAppServer builds it once per connection.
 */
public class ProxyPWBMgr {

	private IPWBMgr pwbMgr;

	public ProxyPWBMgr(IPWBMgr pwbMgr) {
		this.pwbMgr = pwbMgr;
	}
}
