package obvatia.bl.plant;

import obvatia.bl.PersistentObject;

/**
 * A business unit of a plant, the context that the user works in.
 */
public class BusinessUnit extends PersistentObject {

	private Plant plant;

	public BusinessUnit(long ID, Plant plant) {
		super(ID);
		this.plant = plant;
	}

	public Plant getPlant() {
		return plant;
	}
}
