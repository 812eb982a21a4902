package ledControl.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
	 * The EmulatorPanel is a field in which the colors of the LEDs on the board are painted.
 */
public class EmulatorPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private final int N_LEDS_X, N_LEDS_Y, PREFERRED_SIZE_X, PREFERRED_SIZE_Y;
	private final int MAX_LED_ROOM = 600;
	private final int LED_SPACE, LED_INNER_RADIUS, LED_MAX_OUTER_RADIUS;
	private final int MARGIN = 50;
	private final int[][][] colors;
	
	public EmulatorPanel(int[][][] colors) {
		this.colors = colors;
		this.N_LEDS_X = colors.length;
		// The first index is the column (x), the second the row (y); at least one column is
		// required.
		this.N_LEDS_Y = colors[0].length;
		int maxLEDs = Math.max(N_LEDS_X, N_LEDS_Y);
		// For an 8x8 board: LED_SPACE 75, inner radius 7, outer radius 30, preferred size 700x700.
		this.LED_SPACE = MAX_LED_ROOM/maxLEDs;

		//radius equals 10% of the LED_SPACE
		LED_INNER_RADIUS = (MAX_LED_ROOM/10)/maxLEDs;
		// The maximum radius is 40% of LED_SPACE, so even the largest aura stays inside its own
		// cell.
		LED_MAX_OUTER_RADIUS = (MAX_LED_ROOM*2/5)/maxLEDs;
		
		PREFERRED_SIZE_X = N_LEDS_X * LED_SPACE + 2*MARGIN;
		PREFERRED_SIZE_Y = N_LEDS_Y * LED_SPACE + 2*MARGIN;

		setBackground(Color.BLACK);
	}
	
	/**
	 * Overriding repaint to make sure that this panel is painted on the Event-Dispatch-Thread
	 */
	@Override
	public void repaint() {
		if(SwingUtilities.isEventDispatchThread()) {
			super.repaint();
		} else {
			SwingUtilities.invokeLater(new Runnable(){
				@Override
				public void run() {
					// Qualified with the outer class, because inside the Runnable "this" is not
					// the panel.
					EmulatorPanel.super.repaint();
				}
			});
		}
	}
	
	/**
	 * Paints the colors of the LEDs on the panel
	 */
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		try {
			for (int x = 0; x < N_LEDS_X; x++) {
				for(int y = 0; y < N_LEDS_Y; y++) {

					//paint an outer aura corresponding to the maximal intensity of the LED
					g.setColor(new Color(
							colors[x][y][0],
							colors[x][y][1],
							colors[x][y][2]
					));
					float max_intensity = intensity(colors[x][y]);
					// At full intensity the aura reaches LED_MAX_OUTER_RADIUS; a black LED still
					// gets the inner radius.
					int aura = (int)((LED_MAX_OUTER_RADIUS - LED_INNER_RADIUS)*max_intensity + LED_INNER_RADIUS);

					// Subtracting the radius from the half-cell offset centres the circle in its
					// cell.
					g.fillOval(x*LED_SPACE + (LED_SPACE/2 - aura) + MARGIN,
							y*LED_SPACE + (LED_SPACE/2 - aura) + MARGIN,
							2*aura, 2*aura);

					//paint the color of the LED as given in the color-array, brightened up to avoid painting black LEDs
					g.setColor(new Color(
							2*colors[x][y][0],
							2*colors[x][y][1],
							2*colors[x][y][2]
					));

					//paint an inner circle in the color of the LED only
					g.fillOval(x*LED_SPACE + (LED_SPACE/2 - LED_INNER_RADIUS) + MARGIN,
								y*LED_SPACE + (LED_SPACE/2 - LED_INNER_RADIUS) + MARGIN,
								2*LED_INNER_RADIUS, 2*LED_INNER_RADIUS);

				}
			}
		} catch (IllegalArgumentException ex) {
			// Color rejects channels outside 0-255, and doubled values stay legal only up to 127.
			// Painting stops at the first bad value.
			System.err.println("One of the color-values in the color-array is out of the range of legal values [0-127]."
							+ "\nUse the method BoardController.checkColors() to check the array for faulty values."
			);
		}
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(PREFERRED_SIZE_X, PREFERRED_SIZE_Y);
	}

	private float intensity(int[] color) {
		int max = 0;
		for (int i = 0; i < color.length; i++) {
			if(color[i] > max) {
				max = color[i];
			}
		}
		// The brightest channel decides, so (0, 64, 127) gives 1.0; an empty array gives 0.
		return max/127f;
	}
}
