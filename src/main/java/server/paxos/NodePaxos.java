/*
 * Merges the acceptor, learner, server proposer and client proposer roles into one remote node
 * interface.
 */
package server.paxos;

import java.rmi.RemoteException;

/**
 * General multi paxos instance interface
 */
public interface NodePaxos extends Acceptor, Learner, ServerProposer , ClientProposer {

	/**
	 * Identifies the node to register by host, name and port.
	 */
	public void registerNode( String host, String name, int port) throws RemoteException;

}
