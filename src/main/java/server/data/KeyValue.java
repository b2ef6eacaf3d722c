package server.data;

/**
 * Simple Key value store
 * @param <K> key type
 * @param <V> Value type
 */
public interface KeyValue <K,V> extends ImmutableKeyValue<K,V> {

	/**
	 * Both mutators report their outcome as a boolean rather than throwing.
	 */
	boolean put( K key, V value);

	boolean delete ( K key );

}
