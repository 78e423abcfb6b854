package obvatia.proxy;

import obvatia.bl.customer.ICustomerMgr;

/**
 * Client-side proxy of the remote customer manager. ProxyAppServer builds it once per connection.
 */
public class ProxyCustomerMgr {

	private ICustomerMgr customerMgr;

	public ProxyCustomerMgr(ICustomerMgr customerMgr) {
		this.customerMgr = customerMgr;
	}
}
