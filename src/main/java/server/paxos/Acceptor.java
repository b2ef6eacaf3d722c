package server.paxos;

import java.rmi.Remote;
import java.rmi.RemoteException;

import server.helpers.AcceptRequest;
import server.helpers.Proposal;

/**
 * Interface for the acceptor node during paxos protocol communication
 */
public interface Acceptor extends Remote {

	/**
	 * Receive a proposal from a Proposer.
	 * @throws RemoteException
	 */
	public void propose( Proposal proposal ) throws RemoteException;

	/**
	 * receive accept request for a proposal
	 * @throws RemoteException
	 */
	public void accept( AcceptRequest acceptRequest ) throws RemoteException;

	/**
	 * Each role has its own id getter. Even reading an id goes over RMI and can throw
	 * RemoteException.
	 */
	public int getAcceptorId() throws RemoteException;
}
