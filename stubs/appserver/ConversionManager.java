/*
 * Stand-in for the application server: its conversion manager. No data is really converted; each
 * conversion writes its table group to the open log and drives the client's progress bar.
 */
package appserver;

import obvatia.conversion.ConversionSettings;
import obvatia.dal.exceptions.StopConversionException;
import obvatia.util.IProgressBar;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Date;

/**
 * Serves every call of IConversionMgr; a session exports it behind a proxy of that interface.
 */
class ConversionManager implements InvocationHandler {

	private static final int STEPS = 3;

	private final File logFolder;
	private ConversionSettings settings;
	private PrintWriter log;

	ConversionManager(File logFolder) {
		this.logFolder = logFolder;
	}

	public synchronized Object invoke(Object proxy, Method method, Object[] args) throws Exception {
		String name = method.getName();
		if (method.getDeclaringClass() == Object.class)
			return method.invoke(this, args);
		if (name.equals("setConversionSettings"))
			settings = (ConversionSettings)args[0];
		else if (name.equals("closeLogFile"))
			closeLogFile();
		else if (name.equals("setLogFileForProcessing")) {
			closeLogFile();
			try {
				logFolder.mkdirs();
				log = new PrintWriter(new FileWriter(new File(logFolder, args[0] + ".log")), true);
			} catch (IOException e) {
				throw new RemoteException("Cannot open the log " + args[0], e);
			}
		} else {
			if (settings == null)
				throw new StopConversionException("No conversion settings were sent");
			String table = name.substring("conversion".length());
			log.println(new Date() + " Converting " + table);
			IProgressBar bar = (IProgressBar)args[0];
			bar.setMaxValue(STEPS);
			for (int value = 0; value <= STEPS; value++)
				bar.setValue(value);
			log.println(new Date() + " " + table + " converted");
		}
		return null;
	}

	private void closeLogFile() {
		if (log != null)
			log.close();
		log = null;
	}
}
