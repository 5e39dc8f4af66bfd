/*
 * Callback for the picker: the first argument is ignored, and the second is a Pair of start and
 * end DateTime, or null.
 */
package bottomsheet.mivevo;

/**
 * Stores the chosen start and end times and tries saving at once; a null result, as from a cancel,
 * does nothing.
 */
public final class PickerResultListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final BaseMiveVoBottomSheet owner;

    @Override
    public Object invoke(Object p1, Object p2) {
        kotlin.Pair range = (kotlin.Pair) p2;
        if (range != null) {
            this.owner.setRangeStart((org.joda.time.DateTime) range.getFirst());
            this.owner.setRangeEnd((org.joda.time.DateTime) range.getSecond());
            // Both ends are set before launchSave, so its check sees the new pair together.
            this.owner.launchSave();
        }
        return kotlin.Unit.INSTANCE;
    }

    public PickerResultListener(BaseMiveVoBottomSheet baseMiveVoBottomSheet) {
        super(2);
        this.owner = baseMiveVoBottomSheet;
    }
}
