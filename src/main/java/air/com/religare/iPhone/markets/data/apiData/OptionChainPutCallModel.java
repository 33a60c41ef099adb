/*
 * Holds one option chain row: two parallel sets of six fields, one prefixed c and one prefixed p,
 * around a single shared strikePrice. Each value's type matches the corresponding Item getter in
 * OptionChainModel (Long for open interest and its change, Double for prices, String for key and
 * description), so values copy across without conversion. Every field starts null and stays null
 * until its setter runs, so a row filled from only one side leaves the other side's fields null.
 */
package air.com.religare.iPhone.markets.data.apiData;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class OptionChainPutCallModel {
    public static final int $stable = 8;
    @Nullable
    private Long cChangeInOI;
    @Nullable
    private String cDesc;
    @Nullable
    private Long cOpenInterest;
    /**
     * Getter names follow the fields' irregular casing (getCkey, getClastTradedPrice,
     * getCpreviousClose beside getCChangeInOI, getCDesc), so look names up rather than deriving
     * them from a pattern.
     */
    @Nullable
    private String ckey;
    @Nullable
    private Double clastTradedPrice;
    @Nullable
    private Double cpreviousClose;
    @Nullable
    private Long pChangeInOI;
    @Nullable
    private String pDesc;
    @Nullable
    private Long pOpenInterest;
    @Nullable
    private Double pPreviousClose;
    @Nullable
    private String pkey;
    @Nullable
    private Double plastTradedPrice;
    @Nullable
    private Double strikePrice;

    @Nullable
    public final Long getCChangeInOI() {
        return this.cChangeInOI;
    }

    @Nullable
    public final String getCDesc() {
        return this.cDesc;
    }

    @Nullable
    public final Long getCOpenInterest() {
        return this.cOpenInterest;
    }

    @Nullable
    public final String getCkey() {
        return this.ckey;
    }

    @Nullable
    public final Double getClastTradedPrice() {
        return this.clastTradedPrice;
    }

    @Nullable
    public final Double getCpreviousClose() {
        return this.cpreviousClose;
    }

    @Nullable
    public final Long getPChangeInOI() {
        return this.pChangeInOI;
    }

    @Nullable
    public final String getPDesc() {
        return this.pDesc;
    }

    @Nullable
    public final Long getPOpenInterest() {
        return this.pOpenInterest;
    }

    @Nullable
    public final Double getPPreviousClose() {
        return this.pPreviousClose;
    }

    @Nullable
    public final String getPkey() {
        return this.pkey;
    }

    @Nullable
    public final Double getPlastTradedPrice() {
        return this.plastTradedPrice;
    }

    @Nullable
    public final Double getStrikePrice() {
        return this.strikePrice;
    }

    public final void setCChangeInOI(@Nullable Long cChangeInOI) {
        this.cChangeInOI = cChangeInOI;
    }

    public final void setCDesc(@Nullable String cDesc) {
        this.cDesc = cDesc;
    }

    public final void setCOpenInterest(@Nullable Long cOpenInterest) {
        this.cOpenInterest = cOpenInterest;
    }

    public final void setCkey(@Nullable String ckey) {
        this.ckey = ckey;
    }

    public final void setClastTradedPrice(@Nullable Double clastTradedPrice) {
        this.clastTradedPrice = clastTradedPrice;
    }

    public final void setCpreviousClose(@Nullable Double cpreviousClose) {
        this.cpreviousClose = cpreviousClose;
    }

    public final void setPChangeInOI(@Nullable Long pChangeInOI) {
        this.pChangeInOI = pChangeInOI;
    }

    public final void setPDesc(@Nullable String pDesc) {
        this.pDesc = pDesc;
    }

    public final void setPOpenInterest(@Nullable Long pOpenInterest) {
        this.pOpenInterest = pOpenInterest;
    }

    public final void setPPreviousClose(@Nullable Double pPreviousClose) {
        this.pPreviousClose = pPreviousClose;
    }

    public final void setPkey(@Nullable String pkey) {
        this.pkey = pkey;
    }

    public final void setPlastTradedPrice(@Nullable Double plastTradedPrice) {
        this.plastTradedPrice = plastTradedPrice;
    }

    public final void setStrikePrice(@Nullable Double strikePrice) {
        this.strikePrice = strikePrice;
    }
}
