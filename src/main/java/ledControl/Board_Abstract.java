/*
 * Base for boards, keeping a name, the caller's color-array by reference and a gamma factor that
 * subclasses apply in update. Gamma starts at 1.0, so values pass unscaled until setGamma is
 * called.
 */
package ledControl;

/**
 * A board of LEDs which shows the colors of a color-array.
 * The array is indexed [x][y][r,g,b], each channel in the range 0-127.
 */
public abstract class Board_Abstract {
	private final String name;
	protected final int[][][] colors;
	protected float gamma = 1.0f;

	/**
	 * @param name the name of the board
	 * @param colors the color-array which the board shows
	 */
	public Board_Abstract(String name, int[][][] colors) {
		this.name = name;
		this.colors = colors;
	}

	public String getName() {
		return name;
	}

	/**
	 * Sets the factor by which each channel is scaled when the board shows it
	 * @param gamma the factor from 0.0 to 1.0
	 */
	public void setGamma(float gamma) {
		// The value is stored as given, without a range check.
		this.gamma = gamma;
	}

	/**
	 * Shows the current colors of the color-array, each channel scaled by the gamma
	 */
	public abstract void update();
}
