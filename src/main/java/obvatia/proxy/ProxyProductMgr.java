package obvatia.proxy;

import obvatia.bl.product.IProductMgr;

/**
 * Client-side proxy of the remote product manager. ProxyAppServer builds it once per connection.
 */
public class ProxyProductMgr {

	private IProductMgr productMgr;

	public ProxyProductMgr(IProductMgr productMgr) {
		this.productMgr = productMgr;
	}
}
