/*
 * Draws a red gradient on row y=0, a green diagonal and a blue gradient on row y=7, checks and
 * shows them, then polls the KeyBuffer forever. Later writes win: the diagonal overwrites cell
 * [0][0], and row 7 overwrites [7][7].
 */
package ledControl;

import java.awt.event.KeyEvent;

import ledControl.gui.KeyBuffer;

/**
 * Shows a few LEDs on the emulator and prints the keys pressed in its window until it is closed.
 */
public class Example {
	public static void main(String[] args) throws InterruptedException {
		BoardController controller = BoardController.getBoardController();
		int[][][] colors = controller.getColors();
		for (int x = 0; x < colors.length; x++) {
			// The largest value, at x=7, is 8 * 15 = 120, inside the 0-127 range.
			colors[x][0] = new int[]{(x + 1) * 15, 0, 0};
			colors[x][x] = new int[]{0, 127, 0};
			colors[x][7] = new int[]{0, 40, (x + 1) * 15};
		}
		controller.checkColors();
		controller.updateBoard();

		KeyBuffer buffer = KeyBuffer.getKeyBuffer();
		while (true) {
			KeyEvent event = buffer.pop();
			// pop gives null when nothing is queued; sleeping 20 ms avoids a busy loop, and typed
			// or released events are popped and dropped.
			if (event == null) {
				Thread.sleep(20);
			} else if (event.getID() == KeyEvent.KEY_PRESSED) {
				System.out.println("Key pressed: " + KeyEvent.getKeyText(event.getKeyCode()));
			}
		}
	}
}
