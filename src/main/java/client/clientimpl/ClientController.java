/*
 * Declares a single entry point whose start call may throw RemoteException.
 */
package client.clientimpl;

import java.rmi.RemoteException;

public interface ClientController {
	public void start() throws RemoteException;
}
