/*
 * Applies one write to a store, turning a null value into a delete.
 */
package server.serverimpl;

import server.data.KeyValue;

/** A null value means delete. */
public record StoreAction(Integer key, String value) implements Action {
	public boolean execute(KeyValue<Integer, String> store) {
		return value == null ? store.delete(key) : store.put(key, value);
	}
}
