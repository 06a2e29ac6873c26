/*
 * Names five inlined int constants, 2131689472 through 2131689476, declared out of order, and its
 * private constructor prevents instances.
 */
package app.resource;

public final class XmlIds {
  public static final int appwidget = 2131689472;

  public static final int network_security_config = 2131689474;

  public static final int custom_word = 2131689473;

  public static final int ng_word = 2131689475;

  public static final int searchable = 2131689476;

  private XmlIds() {
  }
}
