package obvatia.bl;

import java.io.Serializable;

/**
 * An object stored by the application server, known by its ID. RMI hands out copies, so two
 * objects are equal when they are of the same class and have the same ID.
 */
public class PersistentObject implements Serializable {

	private long ID;

	public PersistentObject(long ID) {
		this.ID = ID;
	}

	public long getID() {
		return ID;
	}

	public boolean equals(Object obj) {
		return obj != null && obj.getClass() == getClass() && ((PersistentObject)obj).ID == ID;
	}

	public int hashCode() {
		return Long.hashCode(ID);
	}
}
