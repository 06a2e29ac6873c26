/*
 * Keeps one in-memory map of saved train or station entries, loaded from BookmarkFactory for the
 * ReportType given to the constructor. Every method branches on that type: RAIL entries are
 * MyTrainValue and any other type's entries are MyStationValue. Keys come from getKey for value
 * objects and from getReportKey for ReportValue inputs. Adding, putting or removing changes only
 * the map until saveAll writes it back through BookmarkFactory. List positions are kept apart from
 * the map, in PrefConfigHelper, per type.
 */
package app.report;

import android.content.Context;

import app.pref.PrefConfigHelper;
import app.rail.BookmarkFactory;
import app.rail.RailnameUtil;

import com.sysazo.value.IMyValue;
import com.sysazo.value.MyStationValue;
import com.sysazo.value.MyTrainValue;
import com.sysazo.value.ReportType;
import com.sysazo.value.ReportValue;

import java.util.List;
import java.util.Map;

public class ReportStore {
    private Context mContext;
    /**
     * Wildcard-typed because the value class depends on reportType; writing methods cast it to a
     * raw Map.
     */
    private Map<String, ? extends IMyValue> reports;
    private ReportType reportType;

    public ReportStore(Context context, ReportType type) {
        mContext = context;
        reportType = type;
        reports = reportType == ReportType.RAIL ?
                BookmarkFactory.getTrainMap(mContext)
                : BookmarkFactory.getStationMap(mContext);
    }

    /**
     * Only stores the position for this store's type, using the given context rather than the
     * stored one.
     */
    public void openReportList(Context context, int position) {
        if (reportType == ReportType.RAIL) {
            PrefConfigHelper.setListPositionRail(context, position);
        } else {
            PrefConfigHelper.setListPositionStation(context, position);
        }
    }

    /**
     * The value must match the store's type or the cast throws ClassCastException; an entry with
     * the same key is replaced.
     */
    public void addValue(IMyValue value) {
        // raw map: the value type depends on the report type
        Map map = reports;
        if (reportType == ReportType.RAIL) {
            map.put(getKey((MyTrainValue) value), (MyTrainValue) value);
        } else {
            map.put(getKey((MyStationValue) value), (MyStationValue) value);
        }
    }

    public List<ReportValue> getReportValues(IMyValue value) {
        if (reportType == ReportType.RAIL) {
            MyTrainValue trainValue =(MyTrainValue) value;
            return BookmarkFactory.createTrainReports(trainValue.getCode(), trainValue.getName(),
                    trainValue.getDirection());
        } else {
            MyStationValue stationValue = (MyStationValue) value;
            return BookmarkFactory.createDummyStationReports(stationValue.getName());
        }
    }

    /**
     * Station keys are the bare name, so two stations with the same name share one entry. Rail
     * keys combine name and direction, so the two directions of one line stay separate.
     */
    public String getKey(IMyValue value) {
        if (reportType == ReportType.RAIL) {
            MyTrainValue trainValue = (MyTrainValue) value;
            return BookmarkFactory.makeRailKey(mContext, trainValue.getName(),
                    trainValue.getDirection());
        } else {
            MyStationValue stationValue = (MyStationValue) value;
            return stationValue.getName();
        }
    }

    /**
     * Converts the report into the stored value class before inserting it under getReportKey, the
     * same key containsReport and removeReport look up.
     */
    public void putReport(ReportValue trainValue) {
        Map map = reports;
        if (reportType == ReportType.RAIL) {
            map.put(getReportKey(trainValue), BookmarkFactory.toTrainValue(mContext, trainValue));
        } else {
            map.put(getReportKey(trainValue),
                    BookmarkFactory.toStationValueFromReport(mContext, trainValue));
        }
    }

    /**
     * A null value gives an empty string instead of throwing.
     */
    public String getDisplayName(IMyValue value) {
        if (value == null) {
            return "";
        }
        if (reportType == ReportType.RAIL) {
            MyTrainValue trainValue = (MyTrainValue) value;
            return RailnameUtil.buildRailnameWithDirection(mContext, trainValue.getName(),
                    trainValue.getDirection(), true);
        } else {
            MyStationValue stationValue = (MyStationValue) value;
            return stationValue.getName();
        }
    }

    public boolean containsReport(ReportValue value) {
        final String key = getReportKey(value);
        return reports.containsKey(key);
    }

    public String getReportKey(ReportValue value) {
        if (reportType == ReportType.RAIL) {
            return BookmarkFactory.getReportKey(mContext, value);
        } else {
            return BookmarkFactory.getStationKey(mContext, value);
        }
    }

    /**
     * RAIL allows 6 entries and other types 5. hasReachedLimit does not read these numbers; it
     * asks BookmarkFactory instead.
     */
    public int getMaxSize() {
        if (reportType == ReportType.RAIL) {
            return 6;

        } else {
            return 5;
        }
    }

    public String getStationLabel(ReportValue value) {
        if (value == null) {
            return "";
        }
        if (reportType == ReportType.RAIL) {
            return RailnameUtil.buildRailnameWithDirection(mContext, value.getRailname(),
                    value.getDirection(), true);
        } else {
            return value.getStationname();
        }
    }

    public boolean hasReachedLimit() {
        if (reportType == ReportType.RAIL) {
            return BookmarkFactory.hasEnoughTrains((Map) reports);
        } else {
            return BookmarkFactory.hasEnoughStations((Map) reports);
        }
    }

    /**
     * Removing a key that is not present does nothing, and the removal persists only after
     * saveAll.
     */
    public void removeReport(ReportValue reportValue) {
        reports.remove(getReportKey(reportValue));
    }

    public void saveAll() {
        if (reportType == ReportType.RAIL) {
            BookmarkFactory.saveTrains(mContext, (Map) reports);
        } else {
            BookmarkFactory.saveStations(mContext, (Map) reports);
        }
    }

    /**
     * Reads the list position for this store's type through PrefConfigHelper's take methods, the
     * counterpart of what openReportList stores.
     */
    public int getHeaderResId(Context context) {
        if (reportType == ReportType.RAIL) {
            return PrefConfigHelper.takeListPositionRail(context);
        } else {
            return PrefConfigHelper.takeListPositionStation(context);
        }
    }

}
