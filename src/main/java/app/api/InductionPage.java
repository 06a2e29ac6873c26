/*
 * Page identifiers for induction URLs; UrlBuilder sends path as the page_id query value.
 */
package app.api;

public enum InductionPage {
    TRAIN_OPERATION("train_operation_induction"),
    NONE("");

    final String path;
    private final String absolutePath;

    InductionPage(String path) {
        this.path = path;
        this.absolutePath = "/" + path;
    }
}
