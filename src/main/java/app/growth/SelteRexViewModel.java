/*
 * Holds four nullable Double growth values as public fields; each stays null until a caller
 * assigns it.
 */
package app.growth;

import androidx.lifecycle.ViewModel;

public final class SelteRexViewModel extends ViewModel {
	public Double latestStature;
	public Double latestWeight;
	public Double latestHeadCircumference;
	public Double latestChestCircumference;
}
