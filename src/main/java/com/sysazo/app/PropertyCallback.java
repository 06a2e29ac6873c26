/*
 * Session listener that only stores the application passed in and declares no other members.
 */
package com.sysazo.app;

import com.sysazo.property.SessionHeaders;

class PropertyCallback implements SessionHeaders.SessionListener {

    final CrowdReportApplication application;

    PropertyCallback(CrowdReportApplication application) {
        this.application = application;
    }
}
