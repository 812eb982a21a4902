/*
 * Turns slider moves into a board gamma, reading the slider from each event's source rather than
 * holding a reference to it. With isEmulator set, every move also redraws the board at once.
 */
package ledControl.gui;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ledControl.Board_Abstract;

/**
 * Sets the gamma of a board to the value of its slider, divided by GUIFrame.GAMMA_SLIDER_MAX_VALUE
 */
public class GammaSliderChangeListener implements ChangeListener {
	private final Board_Abstract board;
	private final boolean isEmulator;

	/**
	 * The new gamma takes effect at the board's next update
	 * @param board the board whose gamma is set
	 */
	public GammaSliderChangeListener(Board_Abstract board) {
		this(board, false);
	}

	/**
	 * @param board the board whose gamma is set
	 * @param isEmulator if true, the board is updated at each change, so the new gamma is shown at once
	 */
	public GammaSliderChangeListener(Board_Abstract board, boolean isEmulator) {
		this.board = board;
		this.isEmulator = isEmulator;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// The cast requires that this listener is only registered on a JSlider.
		JSlider slider = (JSlider) e.getSource();
		// Casting to float before dividing avoids integer division, which would give 0 for every
		// value below the maximum; 50 of a maximum of 100 gives 0.5.
		board.setGamma((float) slider.getValue() / GUIFrame.GAMMA_SLIDER_MAX_VALUE);
		if (isEmulator) {
			board.update();
		}
	}
}
