/*
 * Maps each UUID integration kind to the SQLite file name its DatabaseHelper opens, so each kind
 * keeps a separate UUID table.
 */
package com.sysazo.uuid;

public enum IntegrationType {
    /** 統合対象外 */
    NotIntegration("uuid_integration_private"),
    /** ナビタイム */
    Sysazo("uuid_integration"),
    /** au */
    Kddi("uuid_integration_kddi"),
    /** docomo */
    Docomo("uuid_integration_docomo");

    private final String databaseName;

    IntegrationType(String databaseName) {
        this.databaseName = databaseName;
    }

    String getDatabaseName() {
        return databaseName;
    }
}
