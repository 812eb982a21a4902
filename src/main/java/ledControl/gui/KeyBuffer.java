package ledControl.gui;

import java.awt.event.KeyEvent;

/**
 * The KeyBuffer can be used to access KeyEvents. 
 * It is designed to implement a First-In-First-Out (FIFO)-behaviour and is synchronized using synchronized methods
 * Usage:
 * 	Creation: KeyBuffer.getKeyBuffer() or KeyBuffer.getKeyBuffer(boolean, int)
 * 	Getting events out of the buffer: pop() or popAll()
 * 	Empty buffer without reading: clear()
 * 	Get amount of events out of the buffer: eventsInBuffer()
 */
public class KeyBuffer {
	static final int BUFFER_SIZE = 256;
	
	private static KeyBuffer keyBuffer;

	private int size;
	private boolean overwrite;
	private KeyEvent[] events;
	private int first, last;
	private int n_elements;
	
	public static KeyBuffer getKeyBuffer() {
		if (keyBuffer == null) {
			// Lazily created on first access with overwrite off and 256 slots; later calls return
			// the same instance.
			keyBuffer = new KeyBuffer(false, BUFFER_SIZE);
		}
		return keyBuffer;
	}
	
	public static KeyBuffer getKeyBuffer(boolean overwrite) {
		if (keyBuffer == null) {
			keyBuffer = new KeyBuffer(overwrite, BUFFER_SIZE);
		} else {
			// The existing buffer is returned unchanged and the requested settings are ignored.
			System.err.println("The KeyBuffer is already initialized. "
					+ "The configuration cannot be changed after the first call. "
					+ "Please use KeyBuffer.getKeyBuffer() for further access");
		}
		return keyBuffer;
	}
	
	public static KeyBuffer getKeyBuffer(boolean overwrite, int size) {
		if (keyBuffer == null) {
			keyBuffer = new KeyBuffer(overwrite, size);
		} else {
			System.err.println("The KeyBuffer is already initialized. "
					+ "The configuration cannot be changed after the first call. "
					+ "Please use KeyBuffer.getKeyBuffer() for further access");
		}
		return keyBuffer;
	}
	
	private KeyBuffer(boolean overwrite, int size) {
		this.size = size;
		this.overwrite = overwrite;
		events = new KeyEvent[size];
		first = 0;
		last = 0;
		n_elements = 0;
	}
	
	synchronized void push(KeyEvent event) {
		// With overwrite off, a full buffer silently drops the new event.
		if (n_elements < size || overwrite) {
			// when full, the oldest event is dropped
			if (n_elements == size) {
				first = (first + 1) % size;
				n_elements--;
			}
			events[last] = event;
			last = (last + 1) % size;
			n_elements ++;		
		}
	}

	public synchronized KeyEvent pop() {
		// Slots outside the stored range are always null, so an empty buffer returns null and
		// stays unchanged.
		KeyEvent event = events[first];
		if (n_elements > 0) {
			events[first] = null;
			first = (first + 1) % size;
			n_elements --;
		}
		return event;
	}
	
	public synchronized KeyEvent[] popAll() {
		KeyEvent[] array = new KeyEvent[n_elements];
		for (int i = 0; i < n_elements; i++) {
			array[i] = events[first];
			events[first] = null;
			first = (first + 1) % size;
		}
		// The buffer is empty now, so both indices can restart at zero.
		first = 0;
		last = 0;
		n_elements = 0;
		return array;
	}
	
	public synchronized void clear(){
		for(int i = 0; i < size; i++) {
			events[i] = null;
		}
		first = 0;
		last = 0;
		n_elements = 0;
	}
	
	public synchronized int eventsInBuffer() {
		return n_elements;
	}
}
