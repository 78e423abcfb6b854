package obvatia.proxy;

import obvatia.bl.garment.IStockRoomMgr;

/**
 * Client-side proxy of the remote stock room manager. ProxyAppServer builds it once per connection.
 */
public class ProxyStockRoomMgr {

	private IStockRoomMgr stockRoomMgr;

	public ProxyStockRoomMgr(IStockRoomMgr stockRoomMgr) {
		this.stockRoomMgr = stockRoomMgr;
	}
}
