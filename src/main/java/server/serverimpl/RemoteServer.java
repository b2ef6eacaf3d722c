/*
 * Remote interface for reading, writing and deleting string values by integer key.
 */
package server.serverimpl;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteServer extends Remote {

	public String get(Integer key) throws RemoteException;

	/**
	 * Put and delete report a boolean result, while get returns the stored value.
	 */
	public boolean put(Integer key, String value) throws RemoteException;

	public boolean delete(Integer key) throws RemoteException;
}
