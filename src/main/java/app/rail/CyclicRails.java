/*
 * Loads the cyclic-rail table from the bundled asset "cyclicrails.tsv" into two static fields, and
 * answers lookups against it. Each data row becomes a CyclicRail of six tab-separated columns,
 * which yields two Train values numbered 1 and 2. The list and the id set stay null until
 * loadCyclicRails finishes reading the file, and both are then set together. isCyclicRail
 * tolerates an unloaded table. findRail and findRailByIndex loop over cyclicRails directly, so
 * getTrains and getTrainsAt need loadCyclicRails to have completed first.
 */
package app.rail;

import android.content.Context;
import android.content.res.AssetManager;

import com.sysazo.value.Train;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CyclicRails {
	private static final String TAG = "p";
	private static Set<String> cyclicRailIds;
	private static List<CyclicRail> cyclicRails;

	/**
	 * Meant for internal use.
	 */
	private static class CyclicRail {
		public String railId;
		public String railName;
		public String directionKey;
		public String stationKey;
		public String firstTrainNumber;
		public String secondTrainNumber;
		
		/**
		 * Needs at least six columns: a shorter array throws ArrayIndexOutOfBoundsException, and
		 * columns past the sixth are ignored.
		 */
		public CyclicRail(String[] parts) {
			railId = parts[0];
			railName = parts[1];
			directionKey = parts[2];
			stationKey = parts[3];
			firstTrainNumber = parts[4];
			secondTrainNumber = parts[5];
		}

		public Train getFirstTrain() {
			return new Train(railId, railName, firstTrainNumber, 1);
		}

		public Train getSecondTrain() {
			return new Train(railId, railName, secondTrainNumber, 2);
		}
	}
	
	private static CyclicRail findRail(String railId, String direction) {
		for (CyclicRail rail : cyclicRails) {
			if (rail.railId.equals(railId) && rail.directionKey.equals(direction)) {
				return rail;
			}
		}
		return null;
	}

	/**
	 * what is a zero-based position among the rows sharing railId, in file order. With rows A/x,
	 * B/y, A/z, ("A", 1) returns A/z. If there are fewer matches than that, it returns null.
	 */
	private static CyclicRail findRailByIndex(String railId, int what) {
		int i = 0;
		for (CyclicRail rail : cyclicRails) {
			if (rail.railId.equals(railId)) {
				if (i == what) {
					return rail;
				}
				i++;
			}
		}
		return null;
	}

	/**
	 * Determines whether the rail with cyclicRailId is cyclic rail.
	 * May return false before loading is complete! To avoid problems,
	 * load the cyclic rails first.
	 */
	public static boolean isCyclicRail(String cyclicRailId) {
		return cyclicRailIds != null && cyclicRailIds.contains(cyclicRailId);
	}

	/**
	 * Returns null when no row matches both railId and direction, unlike getTrainsAt, which
	 * returns an empty list.
	 */
	public static List<Train> getTrains(String railId, String direction) {
		CyclicRail rail = findRail(railId, direction);
		if (rail != null) {
			List<Train> trains = new ArrayList<Train>();
			trains.add(rail.getFirstTrain());
			trains.add(rail.getSecondTrain());
			return trains;
		}
		return null;
	}

	public static List<Train> getTrainsAt(String railId, int what) {
		List<Train> trains = new ArrayList<Train>();
		CyclicRail rail = findRailByIndex(railId, what);
		if (rail != null) {
			trains.add(rail.getFirstTrain());
			trains.add(rail.getSecondTrain());
		}
		return trains;
	}
	
	public static void loadCyclicRails(Context context) {
		DebugLog.debug(context, TAG, "loadCyclicRails()");
		// Loads only once per process. A call after a complete load returns at once.
		if (cyclicRailIds != null || cyclicRails != null) {
			return;
		}
		
		// The file is read into locals, and the fields are assigned only after the whole file is
		// read. A read that fails leaves both fields null, so a later call tries again.
		Set<String> ids = new HashSet<String>();
		List<CyclicRail> rails = new ArrayList<CyclicRail>();
		
		try {
			AssetManager assets = context.getResources().getAssets();
			BufferedReader br = null;
			try {
				InputStream is = assets.open("cyclicrails.tsv");
				br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
				
				// Throw away header
				br.readLine();
				
				String line = null;
				while ((line = br.readLine()) != null) {
					// String.split drops trailing empty strings, so a row whose last columns are
					// blank gives fewer than six parts.
					CyclicRail rail = new CyclicRail(line.split("\t"));
					rails.add(rail);
					// The set removes duplicates, so a rail listed for several directions appears
					// once.
					ids.add(rail.railId);
				}
				cyclicRails = rails;
				cyclicRailIds = ids;
			} finally {
				if (br != null) br.close();
			}
		} catch (IOException e) {
			DebugLog.error(context, TAG, e.getMessage());
			throw new RuntimeException(e);
		}
	}
}
