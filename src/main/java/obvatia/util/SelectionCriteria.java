package obvatia.util;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Conditions that select objects on the server, kept in the order in which they were added.
 */
public class SelectionCriteria implements Serializable {

	private ArrayList conditions = new ArrayList();

	/**
	 * Adds the condition: field, operator, value and the value's type.
	 */
	public void addCondition(String field, int operator, Object value, int type) {
		conditions.add(new Object[] {field, new Integer(operator), value, new Integer(type)});
	}

	/**
	 * Each condition is an Object[] of field, operator, value and type.
	 */
	public ArrayList getConditions() {
		return conditions;
	}
}
