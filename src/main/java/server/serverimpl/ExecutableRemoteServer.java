/*
 * Remote interface for two-step work: prepare hands over an action under a transaction id, and
 * execute or abort later refers to it by that id alone.
 */
package server.serverimpl;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ExecutableRemoteServer extends Remote {

	public boolean prepare(Action action, String transactionId) throws RemoteException;

	public boolean execute(String transactionId) throws RemoteException;

	public boolean abort(String transactionId) throws RemoteException;
}
