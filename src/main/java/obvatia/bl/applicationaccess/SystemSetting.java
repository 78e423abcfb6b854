package obvatia.bl.applicationaccess;

import obvatia.bl.plant.Plant;

import java.io.Serializable;

/**
 * A system setting of a plant. The value is a Boolean, Integer, Character or String.
 */
public class SystemSetting implements Serializable {

	private Plant plant;
	private String name;
	private Object value;
	private boolean usedAsDefault;

	public SystemSetting(Plant plant, String name, Object value, boolean usedAsDefault) {
		this.plant = plant;
		this.name = name;
		this.value = value;
		this.usedAsDefault = usedAsDefault;
	}

	public Plant getPlant() {
		return plant;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	public boolean isUsedAsDefault() {
		return usedAsDefault;
	}
}
