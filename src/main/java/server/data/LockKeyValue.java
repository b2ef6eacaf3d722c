package server.data;

/**
 * Simple Key value store - ensure key is locked before editing
 * @param <K> key type
 * @param <V> Value type
 */

public interface LockKeyValue < K, V> extends KeyValue<K,V>{

	/**
	 * Per the interface doc, a key should be locked before it is edited.
	 */
	public boolean lock( K key );

	public boolean unlock( K key );
}
