/*
 * Lets a caller ask an implementing object to refresh, without arguments.
 */
package pdfexport;

public interface Refreshable {
   public void refresh();
}
