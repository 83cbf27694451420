/*
 * Tests the star map: loading the catalogue, galactic and ecliptic conversions, pixel placement,
 * horizon coordinates and spectral class parsing. Drawing is checked by painting the panel
 * off-screen and sampling one pixel near the brightest star's position.
 */
package edu.lanneren.cs585.arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.apoapsys.astronomy.coords.EquatorialRightAscension;
import com.apoapsys.astronomy.coords.Horizon;
import com.apoapsys.astronomy.geo.Coordinate;
import com.apoapsys.astronomy.math.Angle;
import com.apoapsys.astronomy.time.DateTime;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class StarMapTest {
	/**
	 * Fixed second and third arguments mean that only the position differs between test stars.
	 */
	private static Star star(double rightAscension, double declination) {
		return new Star(new EquatorialRightAscension(Angle.fromDegrees(rightAscension), Angle.fromDegrees(declination)), "A", 1.0);
	}

	/**
	 * Paints the panel into an image of the panel's current size. A fresh TYPE_INT_RGB image
	 * starts as all zero, so a result of 0 means nothing non-black landed on that pixel.
	 */
	private static int paintedRgb(StarMapPanel panel, int x, int y) {
		BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		panel.paint(g);
		g.dispose();
		// getRGB puts alpha in the top byte, so the mask keeps only the 24 colour bits.
		return image.getRGB(x, y) & 0xFFFFFF;
	}

	@Test
	public void testCatalogueDrawnOnGalacticMap() {
		List<Star> stars = StarMapLoader.loadStarArray("bright_star_db_v5-2_rest.json");
		assertEquals(108, stars.size());
		// A lower visual magnitude means a brighter star, so the minimum is the brightest.
		Star brightest = Collections.min(stars, Comparator.comparingDouble(Star::getVisualMagnitude));

		StarMapPanel panel = new StarMapPanel();
		// The size is set first because paintedRgb and the converter calls use these same width
		// and height values.
		panel.setSize(1000, 500);
		panel.setCoordinateConverter(new GalacticCoordinateToXYConverter());
		panel.addStars(stars);

		// The disc's bounding box starts at the converted point and is about 10 pixels wide.
		int x = panel.getCoordinateConverter().getX(brightest, 1000) + 4;
		int y = panel.getCoordinateConverter().getY(brightest, 500) + 4;
		assertNotEquals(0, paintedRgb(panel, x, y));

		// A limit just below the brightest star's magnitude should hide that star, so the sampled
		// pixel falls back to 0.
		panel.setMaximumDrawMagnitude(brightest.getVisualMagnitude() - 0.1);
		assertEquals(0, paintedRgb(panel, x, y));
	}

	@Test
	public void testMissingCatalogueLoadsNothing() {
		// A missing resource is expected to give null rather than an exception.
		assertEquals(null, StarMapLoader.loadStarArray("no_such_catalogue.json"));
	}

	@Test
	public void testSiriusEclipticAndGalactic() {
		Star sirius = star(101.287, -16.716);
		assertEquals(-132.8, sirius.getGalacticCoordinates().getLongitude().getDegrees(), 0.2);
		assertEquals(-8.9, sirius.getGalacticCoordinates().getLatitude().getDegrees(), 0.2);
		assertEquals(104.1, sirius.getEclipticCoordinates().getLongitude().getDegrees(), 0.2);
		assertEquals(-39.6, sirius.getEclipticCoordinates().getLatitude().getDegrees(), 0.2);

		// +180 maps to x 0, -180 to the full width; +90 to y 0, -90 to the full height.
		CoordinateToXYConverter galactic = new GalacticCoordinateToXYConverter();
		// Tracing the mapping: galactic longitude -132.8 gives 180 + 132.8 = 312.8, about 313, and
		// latitude -8.9 gives 90 + 8.9 = 98.9, about 99. For the ecliptic, 180 - 104.1 ≈ 76 and 90
		// + 39.6 ≈ 130.
		assertEquals(313, galactic.getX(sirius, 360), 1);
		assertEquals(99, galactic.getY(sirius, 180), 1);
		CoordinateToXYConverter ecliptic = new EclipticCoordinateToXYConverter();
		assertEquals(76, ecliptic.getX(sirius, 360), 1);
		assertEquals(130, ecliptic.getY(sirius, 180), 1);
	}

	@Test
	public void testEveryLongitudeStaysOnTheMap() {
		// Covers 24 right ascensions by 7 declinations (-75 to 75 in steps of 25), 168 positions
		// in all. Both x values must stay within 0 to 1000 inclusive.
		for(double rightAscension = 0; rightAscension < 360; rightAscension += 15) {
			for(double declination = -75; declination <= 75; declination += 25) {
				Star star = star(rightAscension, declination);
				int galacticX = new GalacticCoordinateToXYConverter().getX(star, 1000);
				int eclipticX = new EclipticCoordinateToXYConverter().getX(star, 1000);
				assertTrue(galacticX >= 0 && galacticX <= 1000);
				assertTrue(eclipticX >= 0 && eclipticX <= 1000);
			}
		}
	}

	@Test
	public void testPolarisStandsAtTheObserversLatitude() {
		Star polaris = star(37.95, 89.264);
		// Samples eight moments, every three hours across one day. Polaris sits 0.736° from the
		// pole, so its altitude stays within that of the 40° latitude, inside the 1.0 tolerance.
		for(long millis = 0; millis < 86400000L; millis += 3 * 3600000L) {
			Horizon horizon = polaris.getHorizonCoordinates(new DateTime(1797552000000L + millis), new Coordinate(40.0), new Coordinate(-75.0));
			assertEquals(40.0, horizon.getAltitude().getDegrees(), 1.0);
			double azimuth = horizon.getAzimuth().getDegrees();
			// Azimuth wraps at 360, so a star near north reads either just above 0 or just below
			// 360.
			assertTrue("azimuth " + azimuth, azimuth <= 1.5 || azimuth >= 358.5);
		}
	}

	@Test
	public void testSpectralClassFromString() {
		// Lookup ignores case, and an unknown single letter maps to DEFAULT. Null, empty and
		// multi-character input must throw IllegalArgumentException.
		assertEquals(SpectralClassEnum.G, SpectralClassEnum.getSpectralClassFromString("g"));
		assertEquals(SpectralClassEnum.DEFAULT, SpectralClassEnum.getSpectralClassFromString("X"));
		assertThrows(IllegalArgumentException.class, () -> SpectralClassEnum.getSpectralClassFromString(null));
		assertThrows(IllegalArgumentException.class, () -> SpectralClassEnum.getSpectralClassFromString(""));
		assertThrows(IllegalArgumentException.class, () -> SpectralClassEnum.getSpectralClassFromString("G2"));
	}
}
