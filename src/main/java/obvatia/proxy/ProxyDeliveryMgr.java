package obvatia.proxy;

import obvatia.bl.delivery.IDeliveryMgr;

/**
 * Client-side proxy of the remote delivery manager. ProxyAppServer builds it once per connection.
 */
public class ProxyDeliveryMgr {

	private IDeliveryMgr deliveryMgr;

	public ProxyDeliveryMgr(IDeliveryMgr deliveryMgr) {
		this.deliveryMgr = deliveryMgr;
	}
}
