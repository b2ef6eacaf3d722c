/*
 * Thread-safe map store with per-key locks held as set membership; locking never blocks, it only
 * reports whether the key was free, and the locks do not guard map access.
 */
package server.data;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class HashLockKeyValue<K, V> implements LockKeyValue<K, V> {
	private final Map<K, V> map = new ConcurrentHashMap<>();
	private final Set<K> locked = ConcurrentHashMap.newKeySet();

	public V get(K key) {
		return map.get(key);
	}

	public boolean put(K key, V value) {
		map.put(key, value);
		return true;
	}

	public boolean delete(K key) {
		return map.remove(key) != null;
	}

	public boolean lock(K key) {
		return locked.add(key);
	}

	public boolean unlock(K key) {
		return locked.remove(key);
	}
}
