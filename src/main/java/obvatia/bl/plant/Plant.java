package obvatia.bl.plant;

import obvatia.bl.PersistentObject;

/**
 * A plant. Modules and system settings are kept per plant.
 */
public class Plant extends PersistentObject {

	private String code;

	public Plant(long ID, String code) {
		super(ID);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
