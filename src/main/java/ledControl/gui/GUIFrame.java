/*
 * Shows an emulator panel beside a vertical column of gamma sliders in a fixed-size window. Each
 * addGammaSlider call records a slider labelled with the board's name, then rebuilds the whole
 * layout through arrangeContent.
 */
package ledControl.gui;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

import ledControl.Board_Abstract;

public class GUIFrame extends JFrame {
	private static final long serialVersionUID = -731135840210027739L;
	/**
	 * The slider runs from 0 to this value and starts at it, so major ticks fall every 25 and
	 * minor ticks every 5.
	 */
	static final int GAMMA_SLIDER_MAX_VALUE = 100;
	
	private EmulatorPanel emulatorCanvas;
	private ArrayList<SliderLabelPair> sliders;

	public GUIFrame(String name, EmulatorPanel emulatorCanvas) {
		super(name);
		this.emulatorCanvas = emulatorCanvas;
		setResizable(false);
		sliders = new ArrayList<>();
	}
	
	/**
	 * Arranges the emulator panel and the sliders in the content pane
	 */
	public void arrangeContent(){
		JPanel content = (JPanel)getContentPane();
		// Clearing first lets arrangeContent run after every added slider without duplicating
		// components.
		content.removeAll();
		
		content.add(emulatorCanvas, BorderLayout.BEFORE_LINE_BEGINS);
		
		JPanel sliderContainer = new JPanel();
		content.add(sliderContainer, BorderLayout.AFTER_LINE_ENDS);
		sliderContainer.setLayout(new BoxLayout(sliderContainer, BoxLayout.PAGE_AXIS));
		
		for (SliderLabelPair slp : sliders) {
			sliderContainer.add(slp.getSlider());
			sliderContainer.add(slp.getLabel());
		}
		
		validate();
		pack();
	}
	
	public void addGammaSlider(Board_Abstract board) {
		// A null board adds no slider, but the layout is still rebuilt.
		if (board != null) {
			JSlider gamma = new JSlider(JSlider.HORIZONTAL, 0, GAMMA_SLIDER_MAX_VALUE, GAMMA_SLIDER_MAX_VALUE);
			gamma.setMajorTickSpacing(GAMMA_SLIDER_MAX_VALUE/4);
			gamma.setMinorTickSpacing(GAMMA_SLIDER_MAX_VALUE/4/5);
			gamma.setPaintTicks(true);
			gamma.setPaintLabels(true);
			gamma.setFocusable(false);
			// Boards whose name contains "Emulator" get a listener built with the extra true flag.
			if (board.getName().contains("Emulator")) {
				gamma.addChangeListener(new GammaSliderChangeListener(board, true));
			} else {
				gamma.addChangeListener(new GammaSliderChangeListener(board));
			}
			sliders.add(new SliderLabelPair(gamma, new JLabel(board.getName())));		
		}
		arrangeContent();
	}
}
