/*
 * Checks the shared KeyBuffer's first-in-first-out order, its full-buffer limit and that pushes on
 * one thread are seen by another. Each test clears the buffer first, because getKeyBuffer always
 * returns the same instance.
 */
package ledControl.gui;

import static org.junit.Assert.*;

import java.awt.Canvas;
import java.awt.event.KeyEvent;

import org.junit.Test;

public class KeyBufferTest {
	@Test
	public void firstInFirstOutAndAFullBufferDropsTheNewEvent() {
		KeyBuffer buffer = KeyBuffer.getKeyBuffer();
		buffer.clear();
		assertNull(buffer.pop());
		KeyEvent[] events = new KeyEvent[KeyBuffer.BUFFER_SIZE + 2];
		for (int i = 0; i < events.length; i++) {
			events[i] = new KeyEvent(new Canvas(), KeyEvent.KEY_PRESSED, i, 0, KeyEvent.VK_A, 'a');
		}
		// One event more than the capacity is pushed, so events[BUFFER_SIZE] arrives when the
		// buffer is already full.
		for (int i = 0; i <= KeyBuffer.BUFFER_SIZE; i++) {
			buffer.push(events[i]);
		}
		assertEquals(KeyBuffer.BUFFER_SIZE, buffer.eventsInBuffer());
		assertSame(events[0], buffer.pop());
		// the freed slot takes the next event, behind the older ones
		buffer.push(events[KeyBuffer.BUFFER_SIZE + 1]);
		KeyEvent[] expected = new KeyEvent[KeyBuffer.BUFFER_SIZE];
		// With a size of 4, pushing events 0 to 4 drops 4, popping removes 0 and the late push
		// adds 5, so the expected content is 1, 2, 3, 5.
		System.arraycopy(events, 1, expected, 0, KeyBuffer.BUFFER_SIZE - 1);
		expected[KeyBuffer.BUFFER_SIZE - 1] = events[KeyBuffer.BUFFER_SIZE + 1];
		assertArrayEquals(expected, buffer.popAll());
		assertNull(buffer.pop());
	}

	@Test
	public void aPollingThreadSeesTheEventsPushedOnAnotherThread() throws InterruptedException {
		KeyBuffer buffer = KeyBuffer.getKeyBuffer();
		buffer.clear();
		Thread poller = new Thread(() -> {
			// The empty loop ends only if this thread sees the count change made by the push on
			// the main thread.
			while (buffer.eventsInBuffer() == 0) {
			}
		});
		poller.start();
		// The pause lets the poller start spinning before the push.
		Thread.sleep(500);
		buffer.push(new KeyEvent(new Canvas(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
		// The join waits at most 2 seconds, so a poller that never sees the event fails the test
		// instead of hanging it.
		poller.join(2000);
		assertFalse(poller.isAlive());
	}
}
