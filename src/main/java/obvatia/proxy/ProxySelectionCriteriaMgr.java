package obvatia.proxy;

import obvatia.bl.ISelectionCriteriaMgr;

/**
 * Client-side proxy of the remote selection criteria manager. ProxyAppServer builds it once per connection.
 */
public class ProxySelectionCriteriaMgr {

	private ISelectionCriteriaMgr selectionCriteriaMgr;

	public ProxySelectionCriteriaMgr(ISelectionCriteriaMgr selectionCriteriaMgr) {
		this.selectionCriteriaMgr = selectionCriteriaMgr;
	}
}
