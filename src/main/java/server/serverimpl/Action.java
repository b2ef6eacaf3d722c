/*
 * A serializable operation that runs against an integer-to-string store and exposes its key.
 */
package server.serverimpl;

import java.io.Serializable;

import server.data.KeyValue;

public interface Action extends Serializable {

	public boolean execute( KeyValue<Integer, String> store );
	public Integer key();
}
