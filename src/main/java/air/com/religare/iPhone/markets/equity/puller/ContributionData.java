/*
 * Holds one scrip's contribution figures: the contribution, the weightage, an ORD number, and low
 * and high values, each with a getter and setter. Every field but ORD is nullable and starts as
 * null, while ORD is a primitive that starts at 0. The class is final and annotated for Compose
 * stability inference.
 */
package air.com.religare.iPhone.markets.equity.puller;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ContributionData {
    public static final int $stable = 8;
    @Nullable
    private Double ScripContribution;
    /**
     * The weightage is kept as a String while the other measures are Double, so a caller must
     * parse it before doing arithmetic with it.
     */
    @Nullable
    private String ScripWeightage;
    /**
     * ORD cannot be null, so an unset ORD cannot be told apart from a real value of 0.
     */
    private int ORD;
    @Nullable
    private Double low;
    @Nullable
    private Double high;

    @Nullable
    public final Double getHigh() {
        return this.high;
    }

    public final void setHigh(@Nullable Double high) {
        this.high = high;
    }

    @Nullable
    public final Double getLow() {
        return this.low;
    }

    public final void setLow(@Nullable Double low) {
        this.low = low;
    }

    public final int getORD() {
        return this.ORD;
    }

    public final void setORD(int ord) {
        this.ORD = ord;
    }

    @Nullable
    public final Double getScripContribution() {
        return this.ScripContribution;
    }

    public final void setScripContribution(@Nullable Double scripContribution) {
        this.ScripContribution = scripContribution;
    }

    @Nullable
    public final String getScripWeightage() {
        return this.ScripWeightage;
    }

    public final void setScripWeightage(@Nullable String scripWeightage) {
        this.ScripWeightage = scripWeightage;
    }
}
