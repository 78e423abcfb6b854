package obvatia.util;

import java.sql.Date;
import java.util.Calendar;

/**
 * Small helpers of the client.
 */
public class ABSUtil {

	/**
	 * The date moved by the number of weeks, back where it is negative.
	 */
	public static Date getDatePlusWeeks(Date date, int weeks) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.WEEK_OF_YEAR, weeks);
		return new Date(cal.getTimeInMillis());
	}

	/**
	 * The specification version, or else the implementation version, of a loaded package. A
	 * package that is not loaded gives a NullPointerException.
	 */
	public static String getVersionPackage(String packageName, boolean specification) {
		Package pkg = ABSUtil.class.getClassLoader().getDefinedPackage(packageName);
		return specification ? pkg.getSpecificationVersion() : pkg.getImplementationVersion();
	}
}
