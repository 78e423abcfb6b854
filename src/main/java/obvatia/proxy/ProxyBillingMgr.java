package obvatia.proxy;

import obvatia.bl.billing.IBillingMgr;

/**
 * Client-side proxy of the remote billing manager. ProxyAppServer builds it once per connection.
 */
public class ProxyBillingMgr {

	private IBillingMgr billingMgr;

	public ProxyBillingMgr(IBillingMgr billingMgr) {
		this.billingMgr = billingMgr;
	}
}
