package server.paxos;

import java.rmi.Remote;
import java.rmi.RemoteException;

import server.helpers.Promise;

/**
 * Proposer interface used to validate proposals between proposers.
 *
 */
public interface ServerProposer extends Remote
{
	/**
	 * Proposer-to-proposer messages, kept apart from the client calls in ClientProposer.
	 */
	public void promise(Promise promise) throws RemoteException;

	public int getProposerId() throws RemoteException;

}
