/*
 * Checks the bookmark helpers under Robolectric with the app's real resources. The tests cover how
 * a rail key is built from a line and a direction, how a report list is grouped under the rail and
 * station bookmarks stored in preferences, and which stations and rails a coordinate lookup finds
 * in the master database.
 */
package app.rail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;

import app.location.CoordinateConverter;
import app.pref.PrefConfigHelper;

import com.sysazo.app.HomeScreen;
import com.sysazo.value.BookmarkValue;
import com.sysazo.value.MyStationValue;
import com.sysazo.value.MyStationValueList;
import com.sysazo.value.MyTrainValue;
import com.sysazo.value.MyTrainValueList;
import com.sysazo.value.ReportValue;
import com.sysazo.value.ReportValueBookmarkListMap;
import com.sysazo.value.ReportValueList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/** The bookmark rules the timeline rests on: keys, grouping of reports, nearby lookup. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkFactoryTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aBeltLineKeyAndBookmarkDropTheDirection() {
        // A key is the line name, "_" and the direction, and a null direction leaves the trailing
        // "_". For the loop line the direction is dropped whatever it says, so both of its
        // directions share the key "山手線_".
        assertEquals("中央線快速_東京", BookmarkFactory.makeRailKey(app, "中央線快速", "東京"));
        assertEquals("中央線快速_", BookmarkFactory.makeRailKey(app, "中央線快速", null));
        assertEquals("山手線_", BookmarkFactory.makeRailKey(app, "山手線", "内回り"));
        assertEquals("山手線_", BookmarkFactory.getReportKey(app, report("山手線", "外回り", "品川")));

        assertEquals("東京", BookmarkFactory.toTrainValue(app, report("中央線快速", "東京", "新宿")).getDirection());
        // The loop line's train value gets an empty direction, matching its key.
        assertEquals("", BookmarkFactory.toTrainValue(app, report("山手線", "外回り", "品川")).getDirection());
    }

    @Test
    public void reportsAreGroupedUnderTheBookmarksTheyMatch() {
        // Bookmarks go into preferences through the context before grouping, because the grouping
        // is read against them.
        PrefConfigHelper.setMyRail(app, new MyTrainValueList(Arrays.asList(
                HomeScreen.train("00000002", "中央線快速", "東京"), HomeScreen.train("00000001", "山手線", ""))));
        PrefConfigHelper.setMyStation(app, new MyStationValueList(Arrays.asList(
                HomeScreen.station("1000008", "新宿"), HomeScreen.station("1000001", "東京"))));
        ReportValue chuoTokyo = report("中央線快速", "東京", "新宿");
        ReportValue yamanote = report("山手線", "外回り", "品川");
        ReportValue chuoTakao = report("中央線快速", "高尾", "新宿");
        ReportValueList list = new ReportValueList();
        list.setRailCongestionList(new ArrayList<>(Arrays.asList(chuoTokyo, yamanote, chuoTakao)));

        ReportValueBookmarkListMap map = list.getReportValueBookmarkListMap(app);

        Map<String, List<ReportValue>> rails = map.getRailListMap();
        // chuoTakao's key "中央線快速_高尾" is not bookmarked, so only two rail keys appear. The station
        // map keys by station name and keeps report order, so both Chūō reports land under "新宿".
        assertEquals(2, rails.size());
        assertEquals(Arrays.asList(chuoTokyo), rails.get("中央線快速_東京"));
        assertEquals(Arrays.asList(yamanote), rails.get("山手線_"));
        Map<String, List<ReportValue>> stations = map.getStationListMap();
        assertEquals(Arrays.asList(chuoTokyo, chuoTakao), stations.get("新宿"));
        // a bookmark with no report keeps its placeholder, shown as "no report"
        assertEquals(1, stations.get("東京").size());
        assertTrue(stations.get("東京").get(0).isDummy());
        // A second call returns the same object, so the grouping is built once per list.
        assertSame(map, list.getReportValueBookmarkListMap(app));
    }

    @Test
    public void nearbyLookupFindsTheStationsAndTheirRailsInTheMasterDb() {
        Location shinjuku = new Location("gps");
        shinjuku.setLatitude(35.690921);
        shinjuku.setLongitude(139.700258);

        // The lookup takes the encoded x and y from CoordinateConverter, not raw degrees.
        BookmarkValue nearby = BookmarkFactory.getBookmarkInRange(app,
                CoordinateConverter.encodeX(shinjuku), CoordinateConverter.encodeY(shinjuku));

        List<String> stations = new ArrayList<>();
        for (MyStationValue station : nearby.getStations()) {
            stations.add(station.getName());
        }
        // Station order is checked as well, with the nearer station listed first.
        assertEquals(Arrays.asList("新宿", "代々木"), stations);
        TreeSet<String> trains = new TreeSet<>();
        for (MyTrainValue train : nearby.getTrains()) {
            trains.add(BookmarkFactory.makeRailKey(app, train.getName(), train.getDirection()));
        }
        // A TreeSet makes the rail check independent of order. Both Chūō directions appear, but
        // only one loop key.
        assertEquals(new TreeSet<>(Arrays.asList("中央線快速_東京", "中央線快速_高尾", "山手線_")), trains);
    }

    private static ReportValue report(String railname, String direction, String stationname) {
        ReportValue report = new ReportValue();
        report.setRailname(railname);
        report.setDirection(direction);
        report.setStationname(stationname);
        return report;
    }
}
