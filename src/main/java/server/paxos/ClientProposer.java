/*
 * Remote interface through which clients read, write and delete string values under integer keys.
 */
package server.paxos;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Messages sent by client to  Proposer
 */
public interface ClientProposer extends Remote {

	public String get( Integer key ) throws RemoteException;
	/**
	 * Unlike get, put and delete return nothing to the caller.
	 */
	public void put( Integer key , String value ) throws RemoteException;
	public void delete( Integer key ) throws RemoteException;

}
