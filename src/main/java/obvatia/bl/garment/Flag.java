package obvatia.bl.garment;

import obvatia.bl.PersistentObject;

/**
 * A garment flag; the server sets some of them automatically.
 */
public class Flag extends PersistentObject {

	public Flag(long ID) {
		super(ID);
	}
}
