package server.data;

/**
 *
 * Read only store
 * @param <K> key's type
 * @param <V> values's type
 */
public interface ImmutableKeyValue < K, V >{

	/**
	 * Only reads are exposed here; writes come through the KeyValue subinterface.
	 */
	V get ( K key );

}
