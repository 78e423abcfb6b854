package obvatia.proxy;

import obvatia.bl.customer.IContractMgr;

/**
 * Client-side proxy of the remote contract manager. ProxyAppServer builds it once per connection.
 */
public class ProxyContractMgr {

	private IContractMgr contractMgr;

	public ProxyContractMgr(IContractMgr contractMgr) {
		this.contractMgr = contractMgr;
	}
}
