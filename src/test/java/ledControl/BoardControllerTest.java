/*
 * Exercises the controller through the real emulator window, so it needs a display. It gets the
 * shared controller, finds the GUIFrame that controller opened among the live frames, and paints
 * the panel into an offscreen image to read the drawn colors. All tests share one singleton array,
 * slider and KeyBuffer, so each test writes its own LEDs and restores whatever global state it
 * changes.
 */
package ledControl;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.JSlider;

import org.junit.Test;

import ledControl.gui.EmulatorPanel;
import ledControl.gui.GUIFrame;
import ledControl.gui.KeyBuffer;

public class BoardControllerTest {
	private final BoardController controller = BoardController.getBoardController();
	private final int[][][] colors = controller.getColors();
	/**
	 * This lookup only works because the field above already created the controller and its
	 * window; get() throws if no GUIFrame is open.
	 */
	private final GUIFrame frame = (GUIFrame) Arrays.stream(Frame.getFrames())
			.filter(GUIFrame.class::isInstance).findFirst().get();
	private final Container content = frame.getContentPane();

	/** The colour painted at the centre of LED (x, y): the inner dot, twice the shown value */
	private Color shownAt(int x, int y) {
		// Assumes the frame layout puts the panel first and, as the slider test does, a container
		// holding the slider second.
		EmulatorPanel panel = (EmulatorPanel) content.getComponent(0);
		BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
		panel.paint(image.getGraphics());
		// Each LED cell is 75 pixels wide after a 50-pixel margin, and 37 reaches its centre: for
		// (1, 6) that is pixel (162, 537).
		return new Color(image.getRGB(50 + x * 75 + 37, 50 + y * 75 + 37));
	}

	@Test
	public void updateBoardShowsTheColors() {
		colors[1][6] = new int[]{10, 60, 127};
		controller.updateBoard();
		// The stored values 10, 60 and 127 are painted doubled as 20, 120 and 254.
		assertEquals(new Color(20, 120, 254), shownAt(1, 6));
	}

	@Test
	public void sliderScalesTheColorsAtOnce() {
		JSlider slider = (JSlider) ((Container) content.getComponent(1)).getComponent(0);
		colors[4][2] = new int[]{100, 40, 0};
		controller.updateBoard();
		try {
			// No updateBoard follows, so this relies on the slider's listener updating the board
			// at once; 100, 40, 0 halved to 50, 20, 0 is painted doubled as 100, 40, 0.
			slider.setValue(50);
			assertEquals(new Color(100, 40, 0), shownAt(4, 2));
		} finally {
			// Restoring the slider to 100 leaves gamma at 1.0 for the other tests.
			slider.setValue(100);
		}
	}

	@Test
	public void keysTypedInTheWindowReachTheKeyBuffer() {
		// The buffer is shared, so earlier events must be cleared for the exact array comparison
		// below.
		KeyBuffer.getKeyBuffer().clear();
		KeyEvent pressed = new KeyEvent(frame, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a');
		KeyEvent typed = new KeyEvent(frame, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'a');
		KeyEvent released = new KeyEvent(frame, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a');
		// Calling the frame's listeners directly avoids real focus and dispatch, and the assertion
		// requires all three event kinds to be kept in order.
		for (KeyListener listener : frame.getKeyListeners()) {
			listener.keyPressed(pressed);
			listener.keyTyped(typed);
			listener.keyReleased(released);
		}
		assertArrayEquals(new KeyEvent[]{pressed, typed, released}, KeyBuffer.getKeyBuffer().popAll());
	}

	@Test
	public void checkColorsNamesEachFaultyValue() {
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes the printed lines readable from the byte stream right away.
		System.setErr(new PrintStream(printed, true));
		try {
			colors[1][2][0] = 128;
			colors[3][4][2] = -1;
			assertFalse(controller.checkColors());
			assertTrue(printed.toString().contains("x=1, y=2, channel 0"));
			assertTrue(printed.toString().contains("x=3, y=4, channel 2"));
			// Putting in-range values back clears both faults for the second check and for later
			// tests that share the array.
			colors[1][2][0] = 127;
			colors[3][4][2] = 0;
			assertTrue(controller.checkColors());
		} finally {
			System.setErr(err);
		}
	}
}
