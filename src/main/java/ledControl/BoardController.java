/*
 * Holds one shared 8x8 grid of red, green and blue channel values and hands it out for direct
 * writing. The board is built on the same array and reads it only when updateBoard is called, so
 * writes stay invisible until then. checkColors can be run before an update to report every
 * channel outside 0-127. The single instance is made on first request, and making it also opens
 * the emulator window.
 */
package ledControl;

/**
 * The BoardController gives the color-array of the LED board and shows it on the board.
 * Usage:
 * 	Creation: BoardController.getBoardController()
 * 	Setting a color: getColors()[x][y] = new int[]{r, g, b}, each channel in the range 0-127
 * 	Showing the colors: updateBoard()
 * 	Finding faulty values: checkColors()
 */
public class BoardController {
	static final int N_LEDS_X = 8, N_LEDS_Y = 8;

	private static BoardController boardController;

	/**
	 * The board receives this same array reference, so values written through getColors reach the
	 * board without any copy step.
	 */
	private final int[][][] colors;
	private final Board_Abstract board;

	/**
	 * The first call creates the color-array, all LEDs off, and the emulator which shows it;
	 * later calls return the same controller
	 * @return the BoardController
	 */
	public static BoardController getBoardController() {
		// Only the first call runs the constructor, so only one board window is ever opened by
		// this method.
		if (boardController == null) {
			boardController = new BoardController();
		}
		return boardController;
	}

	private BoardController() {
		colors = new int[N_LEDS_X][N_LEDS_Y][3];
		board = new Board_Emulator(colors);
	}

	/**
	 * @return the color-array [x][y][r,g,b] which the board shows
	 */
	public int[][][] getColors() {
		return colors;
	}

	/**
	 * Shows the current colors of the color-array on the board
	 */
	public void updateBoard() {
		board.update();
	}

	/**
	 * Checks every value of the color-array and prints each one outside 0-127 on System.err
	 * @return true if all values lie in the range 0-127
	 */
	public boolean checkColors() {
		boolean legal = true;
		// Bounds come from each sub-array's own length, so a cell replaced by an array of another
		// length is checked over the values it really has.
		for (int x = 0; x < colors.length; x++) {
			for (int y = 0; y < colors[x].length; y++) {
				for (int c = 0; c < colors[x][y].length; c++) {
					if (colors[x][y][c] < 0 || colors[x][y][c] > 127) {
						System.err.println("Faulty color-value " + colors[x][y][c]
								+ " at x=" + x + ", y=" + y + ", channel " + c);
						// The loop does not stop at the first fault, so every faulty value gets
						// its own line on System.err.
						legal = false;
					}
				}
			}
		}
		return legal;
	}
}
