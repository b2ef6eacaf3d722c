import static org.junit.Assert.*;

import java.rmi.registry.*;

import org.junit.*;

import server.paxos.*;

public class KeyValueTest {
	private static final int PORT = 41099;
	private static Registry registry;

	@BeforeClass
	public static void createRegistry() throws Exception {
		registry = LocateRegistry.createRegistry(PORT);
	}

	@Test
	public void paxos() throws Exception {
		for (int id = 1; id <= 3; id++) {
			NodePaxosImpl node = new NodePaxosImpl(id);
			registry.rebind("node" + id, node);
			for (int other = 1; other <= 3; other++) {
				node.registerNode("localhost", "node" + other, PORT);
			}
		}
		NodePaxos first = (NodePaxos) registry.lookup("node1"), second = (NodePaxos) registry.lookup("node2");
		first.put(1, "one");
		first.put(2, "two");
		second.delete(1);
		assertNull(first.get(1));
		assertEquals("two", second.get(2));
	}
}
