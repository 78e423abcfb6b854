package obvatia.bl.applicationaccess;

import java.io.Serializable;

/**
 * What the client keeps of a system setting in its list per plant.
 */
public class SystemSettingMin implements Serializable {

	private Object value;
	private boolean usedAsDefault;

	public SystemSettingMin(SystemSetting ss) {
		value = ss.getValue();
		usedAsDefault = ss.isUsedAsDefault();
	}

	public Object getValue() {
		return value;
	}

	public boolean isUsedAsDefault() {
		return usedAsDefault;
	}
}
