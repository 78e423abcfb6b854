package obvatia.proxy;

import obvatia.bl.delivery.IStockCountingMgr;

/**
 * Client-side proxy of the remote stock counting manager. ProxyAppServer builds it once per connection.
 */
public class ProxyStockCountingMgr {

	private IStockCountingMgr stockCountingMgr;

	public ProxyStockCountingMgr(IStockCountingMgr stockCountingMgr) {
		this.stockCountingMgr = stockCountingMgr;
	}
}
