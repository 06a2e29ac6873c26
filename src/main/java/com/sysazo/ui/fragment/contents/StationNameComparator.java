/*
 * Orders stations so that shorter names come first, for example "Ab" before "Abc". Names of equal
 * length, identical or not, compare as 0, so a stable sort keeps their existing order.
 */
package com.sysazo.ui.fragment.contents;

import com.sysazo.value.TrainStationValue;

import java.util.Comparator;

class StationNameComparator implements Comparator<TrainStationValue> {

    final RailStationSearchFragment fragment;

    StationNameComparator(RailStationSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(TrainStationValue t, TrainStationValue t1) {
        if (t.getName().equals(t1.getName())) {
            return 0;
        }
        int first = t.getName().length();
        int second = t1.getName().length();
        if (first == second) {
            return 0;
        }
        return first < second ? -1 : 1;
    }
}
