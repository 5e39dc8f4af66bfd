/*
 * Holds one growth bottom-sheet item: a type code, an activation flag, a nullable value and a
 * function from Boolean to Double. Value-based equals, hashCode and toString cover all four
 * fields.
 */
package app.growth.picker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 成長記録ボトムシートの項目
 *
 * @property type 測定項目
 * @property activation アクティベーション状態
 * @property value 測定値
 */
public final class SelteRexBottomSheetItem {

    public final int type;

    /**
     * Mutable like value and newValue; changing any of them after storing the item in a hash-based
     * collection changes its hash and breaks lookup.
     */
    public boolean activation;

    /** 計測値（null可） */
    public Double value;

    /**
     * In equals it is compared through its own equals, which for a function object without an
     * override means identity. hashCode calls it directly, so it must not be null.
     */
    public Function1<? super Boolean, Double> newValue;

    public SelteRexBottomSheetItem(int type,
                                boolean activation,
                                Double value,
                                Function1<? super Boolean, Double> newValue) {
        this.type = type;
        this.activation = activation;
        this.value = value;
        this.newValue = newValue;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof SelteRexBottomSheetItem)) {
                return false;
            } else {
                SelteRexBottomSheetItem item = (SelteRexBottomSheetItem) other;
                if (this.type != item.type) {
                    return false;
                } else if (this.activation != item.activation) {
                    return false;
                } else if (!Intrinsics.areEqual(this.value, item.value)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.newValue, item.newValue);
                }
            }
        }
    }


    @Override
    public int hashCode() {
        // Computes ((type*31 + flag)*31 + valueHash)*31 + the function's hash. Type 2, active,
        // null value gives ((62+1)*31 + 0)*31 = 60543 before the function's hash is added.
        int result = this.type * 31;
        boolean activation = this.activation;
        int activationHash;
        if (activation) {
            activationHash = 1;
        } else {
            activationHash = 0;
        }

        result = (result + activationHash) * 31;
        Double value = this.value;
        int valueHash;
        if (value == null) {
            valueHash = 0;
        } else {
            valueHash = value.hashCode();
        }

        return (result + valueHash) * 31 + this.newValue.hashCode();
    }


    @Override
    public String toString() {
        return "SelteRexBottomSheetItem(type=" + this.type + ", activation=" + this.activation + ", value=" + this.value + ", newValue=" + this.newValue + ')';
    }
}
