package obvatia.util;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;

/**
 * A small window owned by a frame, showing a progress bar and the name of the table in work. It
 * exports itself on creation, so that the server can call it back; its owner unexports it.
 */
public class JABSProgressBar extends JWindow implements IProgressBar {

	private JLabel lblTable = new JLabel(" ");
	private JProgressBar bar = new JProgressBar();

	public JABSProgressBar(Frame owner) {
		super(owner);
		getContentPane().add(lblTable, BorderLayout.NORTH);
		getContentPane().add(bar, BorderLayout.CENTER);
		try {
			UnicastRemoteObject.exportObject(this, 0);
		} catch (RemoteException re) {
			ExceptionHandler.handle(re, "Progress Bar not exported.");
		}
	}

	public void setMinValue(int value) throws RemoteException {
		bar.setMinimum(value);
	}

	public void setMaxValue(int value) throws RemoteException {
		bar.setMaximum(value);
	}

	public void setValue(int value) throws RemoteException {
		bar.setValue(value);
	}

	/**
	 * Shows the table name, puts the bar back to its minimum and shows the window over its owner.
	 */
	public void reset(String tableName) throws RemoteException {
		lblTable.setText(tableName);
		bar.setValue(bar.getMinimum());
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}
}
