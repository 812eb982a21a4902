/*
 * Holds a slider with its label so both can be passed around together; neither reference is
 * checked for null.
 */
package ledControl.gui;

import javax.swing.JLabel;
import javax.swing.JSlider;

/**
 * A slider together with the label which names it
 */
public class SliderLabelPair {
	private final JSlider slider;
	private final JLabel label;

	public SliderLabelPair(JSlider slider, JLabel label) {
		this.slider = slider;
		this.label = label;
	}

	public JSlider getSlider() {
		return slider;
	}

	public JLabel getLabel() {
		return label;
	}
}
