/*
 * Builds and stores the user's rail and station bookmarks kept through PrefConfigHelper, and
 * derives report lists keyed by those bookmarks. Rail entries are keyed by makeRailKey, which
 * joins name and direction and drops the direction for lines RailnameUtil reports as beltline;
 * station entries are keyed by station name. These keys link stored bookmarks, incoming reports
 * and nearby-station suggestions. buildReportBookmarkMap gives each key a list holding one dummy
 * report, and populateReports then appends real reports under keys that already exist, removing a
 * lone dummy first. getBookmarkInRange turns nearby stations into at most ten station and ten rail
 * suggestions.
 */
package app.rail;

import android.content.Context;

import app.common.collect.CollectionUtil;
import app.common.collect.HashMapFactory;
import app.pref.PrefConfigHelper;
import app.util.StringUtils;

import com.sysazo.provider.entity.ExtendRailEntity;
import com.sysazo.provider.entity.ExtendStationEntity;
import com.sysazo.provider.query.RailQueries;
import com.sysazo.provider.query.StationQueries;
import com.sysazo.value.BookmarkValue;
import com.sysazo.value.MyStationValue;
import com.sysazo.value.MyStationValueList;
import com.sysazo.value.MyTrainValue;
import com.sysazo.value.MyTrainValueList;
import com.sysazo.value.ReportType;
import com.sysazo.value.ReportValue;
import com.sysazo.value.ReportValueBookmarkListMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BookmarkFactory {

    /**
     * Removes the placeholder only when it is the sole entry, so the first real report added
     * replaces the dummy; lists with two or more entries are left as they are.
     */
    private static void trimDummy(List<ReportValue> reports) {
        if (reports != null && reports.size() > 1) {
            return;
        }
        if (reports.get(0).isDummy()) {
            reports.remove(0);
        }
    }

    private static MyStationValue createStationValue(String code, String name) {
        MyStationValue bookmark = new MyStationValue();
        bookmark.setCode(code);
        bookmark.setName(name);
        // Station bookmarks always carry an empty direction, because station keys use the name
        // alone.
        bookmark.setDirection("");
        return bookmark;
    }

    private static Map<String, List<ReportValue>> buildStationBookmarks(Context context) {
        // The linked map keeps the stored order; two stations with the same name share one key,
        // and the later list replaces the earlier one.
        Map<String, List<ReportValue>> map = HashMapFactory.newLinkedHashMap();
        MyStationValueList list = PrefConfigHelper.getMyStation(context);

        if (list != null && list.getStation() != null) {
            for (MyStationValue station : list.getStation()) {
                List<ReportValue> reports = reportsForStation(station);
                map.put(station.getName(), reports);
            }
        }
        return map;
    }

    /**
     * Returns a one-element list with a dummy report that carries only the station name; it stands
     * for a bookmark that has no real report yet.
     */
    public static List<ReportValue> createDummyStationReports(String stationName) {
        ReportValue report = new ReportValue();
        report.setStationname(stationName);
        report.setDummy(true);
        return wrapInList(report);
    }

    private static Map<String, List<ReportValue>> buildRailReportMap(Context context) {
        Map<String, List<ReportValue>> reportMap = HashMapFactory.newLinkedHashMap();
        MyTrainValueList trainList = PrefConfigHelper.getMyRail(context);

        if (trainList != null && trainList.getTrain() != null) {
            for (MyTrainValue v : trainList.getTrain()) {
                // Trains that produce the same key share one entry, and the later one wins; for
                // example, both directions of a beltline line map to "Name_".
                String key = makeRailKey(context, v.getName(), v.getDirection());
                reportMap.put(key, reportsForTrain(v));
            }
        }
        return reportMap;
    }

    public static BookmarkValue getTrainBookmarks(Context context) {
        return combineBookmark(PrefConfigHelper.getMyRail(context), null);
    }

    public static BookmarkValue getAllBookmarks(Context context) {
        return combineBookmark(PrefConfigHelper.getMyRail(context), PrefConfigHelper.getMyStation(context));
    }

    /**
     * Sets the flag to the string "false" on every stored rail and station bookmark, saves both
     * lists, and returns the same lists combined into one BookmarkValue.
     */
    public static BookmarkValue clearNotificationFlags(Context context) {
        MyTrainValueList rail = PrefConfigHelper.getMyRail(context);

        if (rail != null && rail.getTrain() != null) {
            for (MyTrainValue train : rail.getTrain()) {
                train.setNotificationSendFlg("false");
            }
        }
        PrefConfigHelper.setMyRail(context, rail);

        MyStationValueList station = PrefConfigHelper.getMyStation(context);
        if (station != null && station.getStation() != null) {
            for (MyStationValue v : station.getStation()) {
                v.setNotificationSendFlg("false");
            }
        }
        PrefConfigHelper.setMyStation(context, station);

        return combineBookmark(rail, station);
    }

    public static Map<String, MyTrainValue> getTrainMap(Context context) {
        // Keys are built exactly as in buildRailReportMap, so a map read here and written back by
        // saveTrains keeps the same entries and insertion order.
        Map<String, MyTrainValue> trainMap = HashMapFactory.newLinkedHashMap();
        MyTrainValueList list = PrefConfigHelper.getMyRail(context);

        // データなし
        if (list == null || list.getTrain() == null || list.getTrain().isEmpty()) {
            return trainMap;
        }
        // 取得
        for (MyTrainValue v : list.getTrain()) {
            String key = makeRailKey(context, v.getName(), v.getDirection());
            trainMap.put(key, v);
        }
        return trainMap;
    }

    public static Map<String, MyStationValue> getStationMap(Context context) {
        Map<String, MyStationValue> stationMap = HashMapFactory.newLinkedHashMap();
        MyStationValueList list = PrefConfigHelper.getMyStation(context);

        // データなし
        if (list == null || list.getStation() == null || list.getStation().isEmpty()) {
            return stationMap;
        }
        // 取得
        for (MyStationValue v : list.getStation()) {
            stationMap.put(v.getName(), v);
        }
        return stationMap;
    }

    /**
     * Both maps start with one dummy report per bookmark; populateReports fills in real reports
     * later.
     */
    public static ReportValueBookmarkListMap buildReportBookmarkMap(Context context) {
        Map<String, List<ReportValue>> railMap = buildRailReportMap(context);
        Map<String, List<ReportValue>> stationMap = buildStationBookmarks(context);
        ReportValueBookmarkListMap listMap = new ReportValueBookmarkListMap();
        listMap.setRailListMap(railMap);
        listMap.setStationListMap(stationMap);
        return listMap;
    }

    private static List<ReportValue> reportsForStation(MyStationValue station) {
        return createDummyStationReports(station.getName());
    }

    private static List<ReportValue> reportsForTrain(MyTrainValue train) {
        return createTrainReports(train.getCode(), train.getName(), train.getDirection());
    }

    public static List<ReportValue> createTrainReports(String code, String name, String direction) {
        ReportValue report = new ReportValue();
        report.setRailcode(code);
        report.setRailname(name);
        report.setDirection(direction);
        report.setDummy(true);
        return wrapInList(report);
    }

    public static BookmarkValue createBookmark(Context context, ReportType type, ReportValue report) {
        MyTrainValueList trainList = new MyTrainValueList();
        MyStationValueList stationList = new MyStationValueList();
        // RAIL adds one train entry; every other report type adds one station entry built from the
        // report's node id and station name.
        if (ReportType.RAIL == type) {
            List<MyTrainValue> trains = CollectionUtil.newArrayList();
            trains.add(toTrainValue(context, report));
            trainList.setTrain(trains);
        } else {
            List<MyStationValue> stations = CollectionUtil.newArrayList();
            stations.add(toStationValueFromReport(context, report));
            stationList.setStation(stations);
            toStationValueFromReport(context, report);
        }
        return combineBookmark(trainList, stationList);
    }

    /**
     * A null list leaves that side of the bookmark unset.
     */
    private static BookmarkValue combineBookmark(MyTrainValueList trainList, MyStationValueList stationList) {
        BookmarkValue bookmark = new BookmarkValue();
        if (trainList != null) {
            bookmark.setTrains(trainList.getTrain());
        }
        if (stationList != null) {
            bookmark.setStations(stationList.getStation());
        }
        return bookmark;
    }

    public static void populateReports(Context context, ReportValueBookmarkListMap reportMap, List<ReportValue> reports) {
        indexReports(context, reports, reportMap.getRailListMap(), reportMap.getStationListMap());
    }

    /**
     * Each report is offered to both maps; keys that are missing are ignored, so reports attach
     * only to bookmarked lines and stations. Example: a report for "A_North" with station "B"
     * lands in both maps only if both keys exist.
     */
    private static void indexReports(Context context, List<ReportValue> reports,
                                     Map<String, List<ReportValue>> map, Map<String, List<ReportValue>> stationMap) {
        if (reports == null || reports.isEmpty()) {
            return;
        }
        for (ReportValue r : reports) {
            appendReport(map, getReportKey(context, r), r);
            appendReport(stationMap, getStationKey(context, r), r);
        }
    }

    public static String getReportKey(Context context, ReportValue report) {
        return makeRailKey(context, report.getRailname(), report.getDirection());
    }

    /**
     * 路線のキーを取得する.
     *
     * @param name 路線名
     * @param direction 方面情報
     * @return キー
     */
    public static String makeRailKey(Context context, String name, String direction) {
        // Example: name "A" with direction "North" gives "A_North", a null direction gives "A_",
        // and a beltline name gives "A_" for any direction. The name must not be null, because the
        // StringBuilder(String) constructor rejects null.
        StringBuilder buffer = new StringBuilder(name);
        buffer.append("_");
        if (!RailnameUtil.isBeltlineRailName(context, name)) {
            buffer.append(StringUtils.nullToEmpty(direction));
        }
        return buffer.toString();
    }

    public static void saveTrains(Context context, Map<String, MyTrainValue> trainMap) {
        if (trainMap == null) {
            return;
        }
        // The list follows the map's iteration order, which is insertion order for the linked maps
        // this class builds.
        LinkedList<MyTrainValue> list = CollectionUtil.toLinkedList(trainMap.values());
        MyTrainValueList trainList = new MyTrainValueList();
        trainList.setTrain(list);
        PrefConfigHelper.setMyRail(context, trainList);
    }

    public static void saveStations(Context context, Map<String, MyStationValue> stationMap) {
        if (stationMap == null) {
            return;
        }
        LinkedList<MyStationValue> list = CollectionUtil.toLinkedList(stationMap.values());
        MyStationValueList stationList = new MyStationValueList();
        stationList.setStation(list);
        PrefConfigHelper.setMyStation(context, stationList);
    }

    /**
     * True once the map holds six or more entries; a null map counts as not enough.
     */
    public static boolean hasEnoughTrains(Map<String, MyTrainValue> targetMap) {
        if (targetMap == null) return false;
        return targetMap.size() >= 6;
    }

    /**
     * True once the map holds five or more entries; a null map counts as not enough.
     */
    public static boolean hasEnoughStations(Map<String, MyStationValue> targetMap) {
        if (targetMap == null) return false;
        return targetMap.size() >= 5;
    }

    private static List<ReportValue> wrapInList(ReportValue report) {
        List<ReportValue> list = CollectionUtil.newArrayList();
        list.add(report);
        return list;
    }

    /**
     * Only the first (10 - destMap.size()) source entries are examined. Example: with 7 entries
     * already present, just source[0..2] are tried, and duplicates among them are skipped, so
     * fewer than three may be added. source must not be null.
     */
    private static void fillTrains(Context context, List<MyTrainValue> source, Map<String, MyTrainValue> destMap) {
        if (source.isEmpty()) {
            return;
        }
        int max = 10 - destMap.size();
        int size = source.size();
        for (int i = 0; i < max && i < size; i++) {
            MyTrainValue first = source.get(i);
            String key = makeRailKey(context, first.getName(), first.getDirection());
            if (!destMap.containsKey(key)) {
                destMap.put(key, first);
            }
        }
    }

    /**
     * Directions that StringUtils.isEmpty reports as empty are skipped; for a beltline line both
     * directions produce one key, so at most one entry is added for it.
     */
    private static void addDirections(Context context, Map<String, MyTrainValue> map, String railcode, String railname, String[] directions) {
        for (String d : directions) {
            if (StringUtils.isEmpty(d)) {
                continue;
            }
            String key = makeRailKey(context, railname, d);
            if (!map.containsKey(key)) {
                MyTrainValue v = createTrainValue(context, railcode, railname, d);
                map.put(key, v);
            }
        }
    }

    /**
     * Reports whose key has no list in the map are dropped; existing lists are changed in place.
     */
    private static void appendReport(Map<String, List<ReportValue>> map, String key, ReportValue report) {
        if (map.containsKey(key)) {
            List<ReportValue> reports = map.get(key);
            trimDummy(reports);
            reports.add(report);
        }
    }

    public static MyStationValue toStationValueFromReport(Context context, ReportValue report) {
        return createStationValue(report.getNodeid(), report.getStationname());
    }

    private static MyStationValue toStationValue(ExtendStationEntity entity) {
        return createStationValue(entity.getStationCode(), entity.getStationName());
    }

    private static List<MyStationValue> toStationValues(List<ExtendStationEntity> entities) {
        List<MyStationValue> list = CollectionUtil.newArrayList();
        if (entities != null && !entities.isEmpty()) {
            // Only the first ten entities are converted, in query order.
            int max = entities.size() <= 10 ? entities.size() : 10;
            for (int i = 0; i < max; i++) {
                ExtendStationEntity entity = entities.get(i);
                list.add(toStationValue(entity));// ExtendStationEntity ===> MyStationValue
            }
        }
        return list;
    }

    /**
     * ExtendRailEntityのリストから路線リストを取得する.
     */
    private static List<MyTrainValue> collectTrains(Context context, List<ExtendRailEntity> rails) {
        // The linked map removes duplicate keys across rails while keeping first-seen order.
        Map<String, MyTrainValue> map = HashMapFactory.newLinkedHashMap();
        for (ExtendRailEntity entity : rails) {
            String railcode = entity.getRailCode();
            String railname = entity.getRailName();
            String[] directions = {entity.getDirectionUp(), entity.getDirectionDown()};
            addDirections(context, map, railcode, railname, directions);

            // The limit is checked only after a whole rail, so the map can end with 11 entries (9
            // plus two directions); fillTrains applies the final cap.
            if (map.size() >= 10) {
                break;
            }
        }
        return CollectionUtil.toLinkedList(map.values());
    }

    /**
     * 近隣駅リストから路線リストを取得する.
     *
     * @param context コンテキスト
     * @param stations 駅リスト
     * @return 路線リスト
     */
    private static List<MyTrainValue> buildTrainsFromStations(Context context, List<ExtendStationEntity> stations) {
        if (stations == null || stations.isEmpty()) {
            return CollectionUtil.newArrayList();
        }
        final Map<String, MyTrainValue> trainMap = HashMapFactory.newLinkedHashMap();

        for (ExtendStationEntity entity : stations) {
            // Runs one rail query per nearby station and stops once ten train entries have been
            // gathered.
            List<ExtendRailEntity> rails = RailQueries.findRailsByStationCode(context, entity.getStationCode());
            List<MyTrainValue> trains = collectTrains(context, rails);
            fillTrains(context, trains, trainMap);
            if (trainMap.size() >= 10) {
                break;
            }
        }
        return CollectionUtil.toLinkedList(trainMap.values());
    }

    public static String getStationKey(Context context, ReportValue report) {
        return report.getStationname();
    }

    private static MyTrainValue createTrainValue(Context context, String railcode, String railname, String direction) {
        MyTrainValue bookmark = new MyTrainValue();
        bookmark.setCode(railcode);
        bookmark.setName(railname);
        // Beltline lines get an empty direction, which matches makeRailKey ignoring the direction
        // for them.
        bookmark.setDirection(RailnameUtil.isBeltlineRailName(context, railname) ? "" : direction);
        return bookmark;
    }

    public static MyTrainValue toTrainValue(Context context, ReportValue report) {
        return createTrainValue(context, report.getRailcode(), report.getRailname(), report.getDirection());
    }

    /**
     * 駅リストを取得する.
     *
     * @param context コンテキスト
     * @param latitude 緯度
     * @param longitude 経度
     * @return 駅リスト
     */
    public static List<ExtendStationEntity> getStationEntities(Context context, int latitude, int longitude) {
        // A null query result becomes an empty list; otherwise at most the first ten stations are
        // returned in a new linked list.
        List<ExtendStationEntity> stations = StationQueries.findNearbyStations(context, latitude, longitude);
        if (stations == null) {
            return CollectionUtil.newArrayList();
        }
        int max = stations.size() <= 10 ? stations.size() : 10;
        return CollectionUtil.toLinkedList(stations.subList(0, max));
    }

    public static BookmarkValue getBookmarkInRange(Context context, int lat, int lng) {
        // A null station list is handled by both helpers, which then produce empty station and
        // train lists.
        List<ExtendStationEntity> stationEntities = StationQueries.findNearbyStations(context, lat, lng); // 駅
        List<MyStationValue> stations = toStationValues(stationEntities);
        List<MyTrainValue> trains = buildTrainsFromStations(context, stationEntities);

        BookmarkValue bookmark = new BookmarkValue();
        bookmark.setStations(stations);
        bookmark.setTrains(trains);
        return bookmark;
    }

    public static BookmarkValue copyBookmark(BookmarkValue bookmark) {
        BookmarkValue bookmarkCopy = new BookmarkValue();
        // A null bookmark yields an empty BookmarkValue; otherwise each non-null list is passed
        // through CollectionUtil.copyToArrayList.
        if (bookmark == null) {
            return bookmarkCopy;
        }
        if (bookmark.getTrains() != null) {
            bookmarkCopy.setTrains(CollectionUtil.copyToArrayList(bookmark.getTrains()));
        }
        if (bookmark.getStations() != null) {
            bookmarkCopy.setStations(CollectionUtil.copyToArrayList(bookmark.getStations()));
        }
        return bookmarkCopy;
    }
}
