package obvatia.proxy;

import obvatia.bl.plant.IPlantMgr;

/**
 * Client-side proxy of the remote plant manager. ProxyAppServer builds it once per connection.
 */
public class ProxyPlantMgr {

	private IPlantMgr plantMgr;

	public ProxyPlantMgr(IPlantMgr plantMgr) {
		this.plantMgr = plantMgr;
	}
}
