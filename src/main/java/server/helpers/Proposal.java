/*
 * Serializable prepare message carrying number, action and the proposer to receive promises.
 */
package server.helpers;

import java.io.Serializable;

import server.paxos.ServerProposer;
import server.serverimpl.Action;

public record Proposal(long id, Action action, ServerProposer proposer) implements Serializable {
}
