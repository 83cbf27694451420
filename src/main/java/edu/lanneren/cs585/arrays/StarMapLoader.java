/*
 * Reads a JSON array-of-arrays star catalogue from the classpath and builds Star objects from it
 * entirely in the constructor, reporting progress on standard error. loadStarArray wraps
 * construction and returns the list.
 */
package edu.lanneren.cs585.arrays;

import com.apoapsys.astronomy.coords.EquatorialRightAscension;
import com.apoapsys.astronomy.math.Angle;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;

import org.apache.commons.io.IOUtils;

public class StarMapLoader {
	/**
	 * Stays null if reading the resource fails, and loadStarArray then returns null.
	 */
	private List<Star> stars;

	protected StarMapLoader(String path) {
		InputStream in = StarMapLoader.class.getClassLoader().getResourceAsStream(path);
		if(in == null) return;
		
		System.err.println("Reading source...");
		
		String jsonTxt = null;
		
		try (in) {
			jsonTxt = IOUtils.toString(in);
		} catch(IOException ex) {
			ex.printStackTrace();
			return;
		}
		
		System.err.println("Parsing from text...");

		JSONArray jsonStars = JSONArray.fromObject(jsonTxt);

		System.err.println("Loaded " + jsonStars.size() + " stars");

		stars = new ArrayList<Star>(jsonStars.size());

		// Row layout is magnitude, spectral class letter, then right ascension and declination in
		// degrees.
		for(int i = 0; i < jsonStars.size(); i++) {
			JSONArray starArray = jsonStars.getJSONArray(i);

			double equatorialRightAscension = starArray.getDouble(2);
			double equatorialDeclination = starArray.getDouble(3);

			String spectralClass = starArray.getString(1);

			// Falls back to 10 when the magnitude cannot be read as a number, outside the −2 to 8
			// range the slider allows, so the map never shows such stars.
			double visualMagnitude = 10;

			try {
				visualMagnitude = starArray.getDouble(0);
			} catch(Exception ex) {}

			EquatorialRightAscension coordinates = new EquatorialRightAscension(
					Angle.fromDegrees(equatorialRightAscension),
					Angle.fromDegrees(equatorialDeclination));

			// A spectral class that is not exactly one character throws here and aborts the whole
			// load.
			Star star = new Star(coordinates, spectralClass, visualMagnitude);

			stars.add(star);
		}
	}
	
	public List<Star> getStarArray() {
		return stars;
	}
	
	public static List<Star> loadStarArray(String path) {
		StarMapLoader loader = new StarMapLoader(path);
		return loader.getStarArray();
	}
}
