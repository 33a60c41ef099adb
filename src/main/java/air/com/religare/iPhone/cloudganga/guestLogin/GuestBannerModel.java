/*
 * Holds a guest banner response: a nullable status flag plus one nested Datum record describing a
 * single banner. Every field starts null and stays null until set, so callers must null-check the
 * record and each value before use.
 */
package air.com.religare.iPhone.cloudganga.guestLogin;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class GuestBannerModel {
    public static final int $stable = 8;

    @Nullable
    private Datum data;

    @Nullable
    private Boolean status;

    @StabilityInferred(parameters = 0)
    public static final class Datum {
        public static final int $stable = 8;

        @Nullable
        private String _id;

        @Nullable
        private String actionLinkUrl;

        @Nullable
        private String bannerImageUrl;

        /**
         * The sequence number is a string, so comparing two values directly is lexical: "10" sorts
         * before "2" unless the caller parses them first.
         */
        @Nullable
        private String bannerSeqNo;

        @Nullable
        private String linkActionType;

        /**
         * The processed time is stored as raw text; any parsing or time-zone handling is left to
         * the caller.
         */
        @Nullable
        private String processedTime;

        @Nullable
        private String uuid;

        @Nullable
        public final String getActionLinkUrl() {
            return this.actionLinkUrl;
        }

        @Nullable
        public final String getBannerImageUrl() {
            return this.bannerImageUrl;
        }

        @Nullable
        public final String getBannerSeqNo() {
            return this.bannerSeqNo;
        }

        @Nullable
        public final String getLinkActionType() {
            return this.linkActionType;
        }

        @Nullable
        public final String getProcessedTime() {
            return this.processedTime;
        }

        @Nullable
        public final String getUuid() {
            return this.uuid;
        }

        @Nullable
        public final String get_id() {
            return this._id;
        }

        public final void setActionLinkUrl(@Nullable String str) {
            this.actionLinkUrl = str;
        }

        public final void setBannerImageUrl(@Nullable String str) {
            this.bannerImageUrl = str;
        }

        public final void setBannerSeqNo(@Nullable String str) {
            this.bannerSeqNo = str;
        }

        public final void setLinkActionType(@Nullable String str) {
            this.linkActionType = str;
        }

        public final void setProcessedTime(@Nullable String str) {
            this.processedTime = str;
        }

        public final void setUuid(@Nullable String str) {
            this.uuid = str;
        }

        public final void set_id(@Nullable String str) {
            this._id = str;
        }
    }

    /**
     * Returns null when no banner record is held, so callers must check it before reading any
     * Datum field.
     */
    @Nullable
    public final Datum getData() {
        return this.data;
    }

    /**
     * A boxed Boolean, so null (no status) is distinct from false; unboxing it straight into a
     * boolean throws NullPointerException when it is null.
     */
    @Nullable
    public final Boolean getStatus() {
        return this.status;
    }

    public final void setStatus(@Nullable Boolean bool) {
        this.status = bool;
    }
}
