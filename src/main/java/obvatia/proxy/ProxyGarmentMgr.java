package obvatia.proxy;

import obvatia.bl.garment.IGarmentMgr;

/**
 * Client-side proxy of the remote garment manager. ProxyAppServer builds it once per connection.
 */
public class ProxyGarmentMgr {

	private IGarmentMgr garmentMgr;

	public ProxyGarmentMgr(IGarmentMgr garmentMgr) {
		this.garmentMgr = garmentMgr;
	}
}
