/*
 * Serializable reply by which an acceptor promises a proposal number.
 */
package server.helpers;

import java.io.Serializable;

public record Promise(long id) implements Serializable {
}
