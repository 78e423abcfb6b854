/*
 * Stand-in for the application server: what its registry hands the client.
 */
package appserver;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.ServerException;

/**
 * Hands each call on to the exported server. RMI wraps a RemoteException that the server throws,
 * such as AppServerStoppedException, in a ServerException; this gives the client the server's own
 * exception, as the server's transport does.
 */
class AppServerStub implements InvocationHandler, Serializable {

	private final Object server;

	AppServerStub(AppServer server) {
		this.server = server;
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(server, args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			throw cause instanceof ServerException && cause.getCause() instanceof RemoteException ? cause.getCause() : cause;
		}
	}
}
