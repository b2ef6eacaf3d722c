package server.data;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * 
 * Remote key value store
 *
 * @param <K> key type
 * @param <V> Value type
 */
public interface RemoteKeyValue < K, V> extends Remote{

	/**
	 * Not a KeyValue subtype, because RMI requires every remote method to declare RemoteException.
	 */
	boolean put( K key , V value ) throws RemoteException;
	V get ( K key ) throws RemoteException;
	boolean delete( K key ) throws RemoteException;

}
