/*
 * Coordinates two-phase commit over a fixed list of replica URLs, which may include this server.
 * The coordinator's put looks up every replica, asks each to prepare by locking the key and
 * recording the action under a fresh transaction id, then tells all to execute if every prepare
 * succeeded, otherwise to abort. Reads are served from the local store only.
 */
package server.serverimpl;

import java.rmi.*;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import server.data.*;

public class RemoteServerImpl extends UnicastRemoteObject implements RemoteServer, ExecutableRemoteServer, RemoteKeyValue<Integer, String> {
	private final HashLockKeyValue<Integer, String> store = new HashLockKeyValue<>();
	private final Map<String, Action> prepared = new ConcurrentHashMap<>();
	private final List<String> replicas;

	public RemoteServerImpl(List<String> replicas) throws RemoteException {
		this.replicas = replicas;
	}

	public String get(Integer key) {
		return store.get(key);
	}

	/** A null value means delete. */
	public boolean put(Integer key, String value) throws RemoteException {
		List<ExecutableRemoteServer> servers = new ArrayList<>();
		for (String url : replicas) {
			try {
				servers.add((ExecutableRemoteServer) Naming.lookup(url));
			} catch (Exception e) {
				throw new RemoteException(url, e);
			}
		}
		String transactionId = UUID.randomUUID().toString();
		boolean all = true;
		for (ExecutableRemoteServer server : servers) {
			// Non-short-circuit &= still prepares every replica, so each lock taken is released by
			// the abort round.
			all &= server.prepare(new StoreAction(key, value), transactionId);
		}
		boolean done = all;
		for (ExecutableRemoteServer server : servers) {
			// A replica whose prepare failed has nothing recorded, so its abort returns false and
			// the put reports false.
			done &= all ? server.execute(transactionId) : server.abort(transactionId);
		}
		return done;
	}

	public boolean delete(Integer key) throws RemoteException {
		return put(key, null);
	}

	public boolean prepare(Action action, String transactionId) {
		// Fails when another prepared transaction holds this key.
		if (!store.lock(action.key())) {
			return false;
		}
		prepared.put(transactionId, action);
		return true;
	}

	public boolean execute(String transactionId) {
		Action action = prepared.remove(transactionId);
		boolean done = action.execute(store);
		store.unlock(action.key());
		return done;
	}

	public boolean abort(String transactionId) {
		Action action = prepared.remove(transactionId);
		return action != null && store.unlock(action.key());
	}

	public static void main(String[] args) throws Exception {
		LocateRegistry.createRegistry(Integer.parseInt(args[0])).rebind("RemoteServer", new RemoteServerImpl(List.of(args).subList(1, args.length)));
	}
}
