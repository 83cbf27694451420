/*
 * Swing window that implements StarRenderer by passing stars and the coordinate converter to a
 * StarMapPanel, plus a vertical slider that sets the faintest magnitude drawn. Setters can be
 * called before create(), which only makes the window visible.
 */
package edu.lanneren.cs585.arrays;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class StarMapApp extends JFrame implements StarRenderer
{
	private StarMapPanel map;
	private JSlider slider;

	public StarMapApp() {
		super("Star Map");
		// Closing the window ends the whole program.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(1000, 500);

		// A null argument centres the window on the screen.
		setLocationRelativeTo(null);
		setLayout(new BorderLayout());
		map = new StarMapPanel();

		// Program window layout
		add(map, BorderLayout.CENTER);
		
		slider = new JSlider(JSlider.VERTICAL);
		// Value 100 matches the panel's default maximum magnitude of 8.
		slider.setValue(100);
		slider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				double r = slider.getValue() / 100.0;
				// Maps the slider's default 0–100 range onto magnitudes −2 to 8; for example,
				// value 50 gives r 0.5 and a limit of 3.
				double maxMagnitude = (-2 + (r * 10)); 
				map.setMaximumDrawMagnitude(maxMagnitude);
				map.repaint();
			}
		});
		
		add(slider, BorderLayout.EAST);
	}

	@Override
	public CoordinateToXYConverter getCoordinateConverter() {
		return map.getCoordinateConverter();
	}

	@Override
	public void setCoordinateConverter(CoordinateToXYConverter coordinateConverter) {
		map.setCoordinateConverter(coordinateConverter);
	}
	
	/* (non-Javadoc)
	 * @see StarRenderer#addStar(edu.lanneren.cs585.arrays.Star)
	 */
	@Override
	public void addStar(Star star) {
		map.addStar(star);
	}

	/* (non-Javadoc)
	 * @see StarRenderer#addStar(java.util.List)
	 */
	@Override
	public void addStar(List<Star> stars) {
		map.addStars(stars);
	}

	/* (non-Javadoc)
	 * @see StarRenderer#create()
	 */
	@Override
	public void create() {
		this.setVisible(true);
	}
}
