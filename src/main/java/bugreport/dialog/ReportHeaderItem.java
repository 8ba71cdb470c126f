/*
 * ReportItem subtype that adds no fields or behaviour of its own.
 */
package bugreport.dialog;

public final class ReportHeaderItem extends ReportItem {
}
