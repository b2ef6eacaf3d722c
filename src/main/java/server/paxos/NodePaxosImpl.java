/*
 * Runs one RMI node that acts as proposer, acceptor and learner for a replicated map. A put picks
 * a proposal number, broadcasts it to every registered node (itself too when registered), and
 * counts the promises that acceptors send back through promise during those calls. With a majority
 * it broadcasts an accept request; each acceptor that has not promised higher relays an
 * acknowledgment to all nodes, and each learner applies the action once its count for that number
 * reaches a majority. Reads come straight from the local store.
 */
package server.paxos;

import java.rmi.*;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.*;
import java.util.concurrent.*;

import server.data.HashLockKeyValue;
import server.helpers.*;
import server.serverimpl.StoreAction;

public class NodePaxosImpl extends UnicastRemoteObject implements NodePaxos {
	private final int id;
	private final HashLockKeyValue<Integer, String> store = new HashLockKeyValue<>();
	private final List<String> nodes = new CopyOnWriteArrayList<>();
	private final Map<Long, Integer> promises = new ConcurrentHashMap<>(), acknowledgments = new ConcurrentHashMap<>();
	private volatile long promised;

	public NodePaxosImpl(int id) throws RemoteException {
		this.id = id;
	}

	public void registerNode(String host, String name, int port) {
		nodes.add("//" + host + ":" + port + "/" + name);
	}

	private int majority() {
		return nodes.size() / 2 + 1;
	}

	/**
	 * Failures are logged per node, so one unreachable node does not stop delivery to the rest.
	 */
	private void sendAll(Object message) {
		for (String url : nodes) {
			try {
				NodePaxos node = (NodePaxos) Naming.lookup(url);
				if (message instanceof Proposal proposal) {
					node.propose(proposal);
				} else if (message instanceof AcceptRequest request) {
					node.accept(request);
				} else {
					node.accept((AcceptAcknowledgment) message);
				}
			} catch (Exception e) {
				System.err.println(url + " skipped: " + e.getClass().getSimpleName());
			}
		}
	}

	public void put(Integer key, String value) throws RemoteException {
		// Takes the next hundred above the highest promise and adds the node id, e.g. promised 101
		// on node 1 gives 201; ids below 100 keep numbers distinct across nodes.
		long proposal = (promised / 100 + 1) * 100 + id;
		StoreAction action = new StoreAction(key, value);
		sendAll(new Proposal(proposal, action, this));
		// Promises arrive synchronously inside sendAll, so the count is final here.
		if (promises.getOrDefault(proposal, 0) < majority()) {
			throw new RemoteException("no majority promised proposal " + proposal);
		}
		sendAll(new AcceptRequest(proposal, action));
	}

	public void delete(Integer key) throws RemoteException {
		put(key, null);
	}

	public String get(Integer key) {
		return store.get(key);
	}

	public synchronized void propose(Proposal proposal) throws RemoteException {
		if (proposal.id() > promised) {
			promised = proposal.id();
			proposal.proposer().promise(new Promise(promised));
		}
	}

	public void promise(Promise promise) {
		promises.merge(promise.id(), 1, Integer::sum);
	}

	public void accept(AcceptRequest request) {
		if (request.id() >= promised) {
			sendAll(new AcceptAcknowledgment(request.id(), request.action()));
		}
	}

	public void accept(AcceptAcknowledgment acknowledgment) {
		// Equality rather than at-least applies the action once, ignoring later acknowledgments.
		if (acknowledgments.merge(acknowledgment.id(), 1, Integer::sum) == majority()) {
			acknowledgment.action().execute(store);
		}
	}

	public int getAcceptorId() {
		return id;
	}

	public int getLearnerId() {
		return id;
	}

	public int getProposerId() {
		return id;
	}

	public static void main(String[] args) throws Exception {
		NodePaxosImpl node = new NodePaxosImpl(Integer.parseInt(args[1]));
		LocateRegistry.createRegistry(Integer.parseInt(args[0])).rebind("NodePaxos", node);
		for (int i = 2; i < args.length; i += 2) {
			node.registerNode(args[i], "NodePaxos", Integer.parseInt(args[i + 1]));
		}
	}
}
