package obvatia.bl.applicationaccess;

import obvatia.bl.PersistentObject;

/**
 * The profile of the logged-in system user.
 */
public class SysUserProfile extends PersistentObject {

	public SysUserProfile(long ID) {
		super(ID);
	}
}
