/*
 * Serializable message a node broadcasts to learners after accepting a proposal.
 */
package server.helpers;

import java.io.Serializable;

import server.serverimpl.Action;

public record AcceptAcknowledgment(long id, Action action) implements Serializable {
}
