package obvatia.proxy;

import obvatia.bl.scan.IScanMgr;

/**
 * Client-side proxy of the remote scan manager. ProxyAppServer builds it once per connection.
 */
public class ProxyScanMgr {

	private IScanMgr scanMgr;

	public ProxyScanMgr(IScanMgr scanMgr) {
		this.scanMgr = scanMgr;
	}
}
