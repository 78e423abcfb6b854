package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

/**
 * A language of the user interface.
 */
public class Language extends PersistentObject {

	public Language(long ID) {
		super(ID);
	}
}
