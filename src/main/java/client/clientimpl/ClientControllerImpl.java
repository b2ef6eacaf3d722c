/*
 * Reads commands from standard input and forwards each to a remote proposer found over RMI,
 * printing get results and a usage line for malformed input.
 */
package client.clientimpl;

import java.rmi.*;
import java.util.Scanner;

import server.paxos.ClientProposer;

public record ClientControllerImpl(ClientProposer proposer) implements ClientController {
	public void start() throws RemoteException {
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			// Limit 3 keeps spaces inside a value; a missing field or non-numeric key throws a
			// runtime exception that becomes the usage line.
			String[] words = in.nextLine().trim().split(" ", 3);
			try {
				Integer key = Integer.valueOf(words[1]);
				switch (words[0]) {
				case "get" -> System.out.println(proposer.get(key));
				case "put" -> proposer.put(key, words[2]);
				case "delete" -> proposer.delete(key);
				default -> throw new IllegalArgumentException();
				}
			} catch (RuntimeException e) {
				System.out.println("usage: get KEY | put KEY VALUE | delete KEY");
			}
		}
	}

	public static void main(String[] args) throws Exception {
		new ClientControllerImpl((ClientProposer) Naming.lookup("//" + args[0] + ":" + args[1] + "/NodePaxos")).start();
	}
}
