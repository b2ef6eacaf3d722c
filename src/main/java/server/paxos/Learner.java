package server.paxos;

import java.rmi.Remote;
import java.rmi.RemoteException;

import server.helpers.AcceptAcknowledgment;

/**
 * Paxos Learner interface
 */
public interface Learner extends Remote{

	/**
	 * Receive accept acknowledgement from Acceptors.
	 * @throws RemoteException
	 */
	public void accept( AcceptAcknowledgment acceptAckMessage ) throws RemoteException;

	/**
	 * Receive get requests from client
	 * @throws RemoteException
	 */
	public String get(Integer key) throws RemoteException;

	/**
	 * Learner, Acceptor and ServerProposer use distinct id getter names, so one NodePaxos object
	 * can implement all three.
	 */
	public int getLearnerId() throws RemoteException;


}
