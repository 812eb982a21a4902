package ledControl.gui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * A KeyListener which is used to capture keyboard-events.
 * The captured events get added to the KeyBuffer and can be accessed with methods from the KeyBuffer class
 */
public class BoardKeyListener implements KeyListener {
	private KeyBuffer buffer;
	
	public BoardKeyListener(KeyBuffer buffer) {
		super();
		this.buffer = buffer;
	}

	/**
	 * Adds the given KeyEvent to the KeyBuffer
	 * @param event the KeyEvent
	 * @see KeyBuffer
	 */
	@Override
	public void keyPressed(KeyEvent event) {
		// Every key event type is stored, so one keystroke usually yields pressed, typed and
		// released entries; readers can tell them apart with KeyEvent.getID().
		buffer.push(event);
	}

	/**
	 * Adds the given KeyEvent to the KeyBuffer
	 * @param event the KeyEvent
	 * @see KeyBuffer
	 */
	@Override
	public void keyReleased(KeyEvent event) {
		buffer.push(event);
	}
	
	/**
	 * Adds the given KeyEvent to the KeyBuffer
	 * @param event the KeyEvent
	 * @see KeyBuffer
	 */
	@Override
	public void keyTyped(KeyEvent event) {
		buffer.push(event);
	}

}
