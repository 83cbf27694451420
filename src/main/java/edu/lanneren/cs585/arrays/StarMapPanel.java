/*
 * Swing panel that paints stars as soft coloured discs on a black background, projecting each one
 * with a pluggable converter that is ecliptic by default. Added stars are wrapped as MappedStar,
 * which derives opacity and disc size from visual magnitude. Only stars within the minimum and
 * maximum magnitude limits are drawn, and a changed limit shows only after a repaint.
 */
package edu.lanneren.cs585.arrays;

import com.apoapsys.astronomy.coords.EquatorialRightAscension;
import com.apoapsys.astronomy.math.MathExt;
import com.google.common.collect.Lists;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RadialGradientPaint;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.util.List;

import javax.swing.JPanel;

public class StarMapPanel extends JPanel {
	/**
	 * Painted in insertion order, so later stars overlap earlier ones.
	 */
	private List<MappedStar> stars = Lists.newArrayList();
	/**
	 * −2 is also the magnitude that MappedStar treats as fully bright.
	 */
	private double minimumDrawMagnitude = -2;
	private double maximumDrawMagnitude = 8;
	/**
	 * Fully transparent end colour for the radial fade at each disc's edge.
	 */
	private static Color transparent = new Color(0, 0, 0, 0);
	private CoordinateToXYConverter coordinateConverter = new EclipticCoordinateToXYConverter();

	@Override
	public void paint(Graphics g) {
		Graphics2D g2d = (Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setColor(Color.BLACK);
		// Clears the whole panel on each paint before any star is drawn.
		g2d.fillRect(0, 0, this.getWidth(), this.getHeight());

		final double maxStarWidth = 10d;

		for(MappedStar star : stars) {
			// Both limits are inclusive, so a star exactly at either limit is drawn.
			if(star.getVisualMagnitude() < minimumDrawMagnitude) continue;
			if(star.getVisualMagnitude() > maximumDrawMagnitude) continue;

			int x = coordinateConverter.getX(star, this.getWidth());
			int y = coordinateConverter.getY(star, this.getHeight());
			
			Color c = star.getMapColor();
			
			double alpha = star.getColorAlpha();
			
			// Brightness drives size as well: alpha 1 gives a 10-pixel disc, and magnitude 8's
			// alpha of 0.2 gives 2 pixels.
			double radius = maxStarWidth * alpha;
			int size = (int)Math.ceil(radius);

			// The oval's bounding box starts at the projected point, so the gradient centre is
			// offset by half the radius; for example, x 100 with radius 4 gives centre 102.
			Point2D center = new Point2D.Double(x + radius / 2, y + radius / 2);
			Paint defaultPaint = g2d.getPaint();
			// The colour stays solid out to 40% of the gradient radius, then fades to transparent
			// at the edge.
			float[] dist = { 0f, .4f, 1.0f };
			Color[] colors = { c, c, transparent };
			RadialGradientPaint p = new RadialGradientPaint(center, (float)radius / 2.0f, dist, colors);
			g2d.setPaint(p);
			
			g2d.fillOval(x, y, size, size);
			g2d.setPaint(defaultPaint);
		}
	}
	
	/**
	 * Get the coordinate converter for this map
	 * @return
	 */
	public CoordinateToXYConverter getCoordinateConverter() {
		return coordinateConverter;
	}
	
	public void setCoordinateConverter(CoordinateToXYConverter coordinateConverter) {
		this.coordinateConverter = coordinateConverter;
	}
	
	public double getMinimumDrawMagnitude() {
		return minimumDrawMagnitude;
	}

	public void setMinimumDrawMagnitude(double minimumDrawMagnitude) {
		this.minimumDrawMagnitude = minimumDrawMagnitude;
	}

	public double getMaximumDrawMagnitude() {
		return maximumDrawMagnitude;
	}

	public void setMaximumDrawMagnitude(double maximumDrawMagnitude) {
		this.maximumDrawMagnitude = maximumDrawMagnitude;
	}
	
	public void addStar(Star star) {
		stars.add(new MappedStar(star));
	}
	
	/**
	 * Each star is wrapped in a new MappedStar that shares its coordinates with the source star.
	 */
	public void addStars(List<Star> stars) {
		for(Star star : stars) {
			addStar(star);
		}
	}
	
	/**
	 * Represents a star which knows how to draw itself
	 *
	 */
	class MappedStar extends Star {
		public MappedStar(Star star) {
			super(star);
		}
		
		public MappedStar(EquatorialRightAscension coordinates, String spectralClass, double visualMagnitude) {
			super(coordinates, spectralClass, visualMagnitude);
		}
		
		public MappedStar(EquatorialRightAscension coordinates, SpectralClassEnum spectralClass, double visualMagnitude) {
			super(coordinates, spectralClass, visualMagnitude);
		}
		
		/**
		 * Get the color of this star with its map alpha value applied
		 * @return
		 */
		public Color getMapColor() {
			Color c = this.getSpectralClass().getAwtColor();
			
			double alpha = getColorAlpha();
			int a = (int)Math.round(alpha * 255.0);
			Color color = new Color(c.getRed(), c.getGreen(), c.getBlue(), a);
			
			return color;
		}
		
		/**
		 * Get the alpha value for the color of this star on the map.
		 * Brightness correlates with alpha value.
		 * @return
		 */
		public double getColorAlpha() {
			// Maps magnitude −2 to 1 and magnitude 8 to 0 linearly, and clamps anything brighter
			// than −2 or fainter than 8.
			double initialAlpha = 1 - ((this.getVisualMagnitude() - -2.0) / 10.0);
			initialAlpha = MathExt.clamp(initialAlpha, 0, 1);
			double alpha = scaleAlphaLog(initialAlpha);
			return alpha;
		}
		
		/**
		 * Apply logarithmic distribution to alpha value
		 * @param alpha
		 * @return
		 */
		private double scaleAlphaLog(double alpha) {
			// Computes 10^alpha / 10 + 0.1, clamped to 0–1: alpha 0 gives 0.2, 0.5 gives about
			// 0.42, and 1 gives 1.
			double range = 1.0;
			double rangeLog = Math.pow(10.0, range);
			double alphaLog = Math.pow(10.0, alpha);
			double alphaLogRatio = alphaLog / rangeLog;
			return MathExt.clamp(alphaLogRatio + 0.1, 0, 1);
		}
	}
}
