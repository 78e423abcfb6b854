package obvatia.bl.applicationaccess;

import java.rmi.Remote;

/**
 * Remote configuration manager of the application server.
 */
public interface IConfigurationMgr extends Remote {
}
