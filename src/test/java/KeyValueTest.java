/*
 * Runs three Paxos nodes and two two-phase-commit servers on one shared RMI registry, checking
 * replication through a node other than the writer.
 */
import static org.junit.Assert.*;

import java.io.*;
import java.rmi.registry.*;
import java.util.List;

import org.junit.*;

import client.clientimpl.ClientControllerImpl;
import server.paxos.*;
import server.serverimpl.*;

public class KeyValueTest {
	private static final int PORT = 41099;
	private static Registry registry;

	@BeforeClass
	public static void createRegistry() throws Exception {
		registry = LocateRegistry.createRegistry(PORT);
	}

	@Test
	public void paxosThroughClient() throws Exception {
		for (int id = 1; id <= 3; id++) {
			NodePaxosImpl node = new NodePaxosImpl(id);
			registry.rebind("node" + id, node);
			for (int other = 1; other <= 3; other++) {
				node.registerNode("localhost", "node" + other, PORT);
			}
		}
		// Only get prints, so output is the value of key 2 plus one usage line for the non-numeric
		// key x.
		System.setIn(new ByteArrayInputStream("put 1 one\nput 2 two\ndelete 1\nget 2\nget x\n".getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		new ClientControllerImpl((ClientProposer) registry.lookup("node1")).start();
		assertEquals("two\nusage: get KEY | put KEY VALUE | delete KEY\n", out.toString());
		NodePaxos other = (NodePaxos) registry.lookup("node2");
		// node2 learned the delete of key 1 because every node applies an action once a majority
		// acknowledges it.
		assertNull(other.get(1));
		assertEquals("two", other.get(2));
	}

	@Test
	public void twoPhaseCommit() throws Exception {
		List<String> urls = List.of("//localhost:" + PORT + "/first", "//localhost:" + PORT + "/second");
		RemoteServerImpl first = new RemoteServerImpl(urls), second = new RemoteServerImpl(urls);
		registry.rebind("first", first);
		registry.rebind("second", second);
		assertTrue(second.prepare(new StoreAction(3, "held"), "held"));
		// Second already locks key 3, so the prepare round fails and both replicas abort, leaving
		// key 3 unset.
		assertFalse(first.put(3, "three"));
		assertNull(first.get(3));
		assertTrue(second.abort("held"));
		assertTrue(first.put(3, "three"));
		assertEquals("three", second.get(3));
		assertTrue(first.delete(3));
		// Prepare succeeds but deleting a missing key returns false.
		assertFalse(first.delete(3));
	}
}
