/*
 * Paints a gamma-scaled copy of the caller's array, so scaling never alters the values the caller
 * wrote. The constructor wires the window, a key listener feeding the shared KeyBuffer and a gamma
 * slider tied to this board; update then refills the copy and asks the panel to repaint.
 */
package ledControl;

import javax.swing.JFrame;

import ledControl.gui.BoardKeyListener;
import ledControl.gui.EmulatorPanel;
import ledControl.gui.GUIFrame;
import ledControl.gui.KeyBuffer;

/**
 * A board which shows the LEDs in a window, with a gamma slider beside them.
 * The keys typed in the window are added to the KeyBuffer.
 */
public class Board_Emulator extends Board_Abstract {
	private final int[][][] displayColors;
	private final EmulatorPanel emulatorCanvas;

	/**
	 * Builds and shows the emulator window; closing it ends the program
	 * @param colors the color-array which the board shows
	 */
	public Board_Emulator(int[][][] colors) {
		super("LED-Emulator", colors);
		// The copy takes its shape from the first column and first cell, so the color-array must
		// be non-empty and rectangular.
		displayColors = new int[colors.length][colors[0].length][colors[0][0].length];
		emulatorCanvas = new EmulatorPanel(displayColors);
		GUIFrame frame = new GUIFrame(getName(), emulatorCanvas);
		frame.addKeyListener(new BoardKeyListener(KeyBuffer.getKeyBuffer()));
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.addGammaSlider(this);
		frame.setVisible(true);
	}

	/**
	 * Copies the colors, scaled by the gamma, to the window and repaints it
	 */
	@Override
	public void update() {
		for (int x = 0; x < displayColors.length; x++) {
			for (int y = 0; y < displayColors[x].length; y++) {
				for (int c = 0; c < displayColors[x][y].length; c++) {
					// The int cast truncates toward zero: at gamma 0.5, 100 becomes 50 and 41
					// becomes 20.
					displayColors[x][y][c] = (int)(colors[x][y][c] * gamma);
				}
			}
		}
		// repaint only schedules painting on the Swing thread; it does not draw before returning.
		emulatorCanvas.repaint();
	}
}
