package obvatia.proxy;

import obvatia.bl.IHelperMgr;

/**
 * Client-side proxy of the remote helper manager. ProxyAppServer builds it once per connection.
 */
public class ProxyHelperMgr {

	private IHelperMgr helperMgr;

	public ProxyHelperMgr(IHelperMgr helperMgr) {
		this.helperMgr = helperMgr;
	}
}
